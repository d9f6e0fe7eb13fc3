/*
 * Lets the host recycler view pass itself and the drag-handle view id to its adapter.
 */
package com.velreza.auction.view.dragrecyclerview;

public interface DragAdapterConfig {
    void setRecyclerView(DragRecyclerView recyclerView);
    void setHandleViewId(int handleViewId);
}
