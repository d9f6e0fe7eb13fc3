/*
 * Adapter setter that DragRecyclerView implements to wire drag support whenever an adapter is set.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.support.v7.widget.RecyclerView;

public interface DragRecyclerHost {
    public void setAdapter(RecyclerView.Adapter adapter);
}
