/*
 * Base adapter for lists whose items can be dragged and swiped away. It binds each holder's drag
 * handle so that touch-down starts a drag. As DragTouchCallback's ItemMoveListener, it updates its
 * data list and forwards each event to an optional moveListener. Every holder must be a
 * DragViewHolder. DragRecyclerView.setAdapter supplies the recycler view through setRecyclerView.
 * Handle touches, setSwipeEnabled and setLongPressEnabled use it, so they work only after that
 * call.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 拖拽List适配器，派生此类实现拖拽List项目。如果要支持拖拽功能，此类必须作为派生类使用
 *
 */
public abstract class DragListAdapter extends RecyclerView.Adapter implements DragAdapterConfig,
        ItemMoveListener {
    private List dataList;
    private ItemMoveListener moveListener;
    private final Context context;
    private boolean dragEnabled = true;
    private DragRecyclerView recyclerView;
    public List orderedItems;

    public DragListAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        /* 将拖拽手柄与其它位置分开处理 */
        final DragViewHolder dragHolder = (DragViewHolder) holder;
        View handleView = ((DragViewHolder) holder).getHandleView();
        // Recycled holders keep their old listeners, so the handle's listener is removed when
        // dragging is off.
        if (handleView != null && dragEnabled) {
            handleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = MotionEventCompat.getActionMasked(event);
                    if (action == MotionEvent.ACTION_DOWN) {
                        // 手柄项触发拖放操作
                        recyclerView.getItemTouchHelper().startDrag(dragHolder);
                    }
                    // Returning false does not consume the touch, so other handlers still receive
                    // it.
                    return false;
                }
            });
        } else if (handleView != null) {
            handleView.setOnTouchListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only animates the step; the data list changes once, in onItemMoved.
     */
    @Override
    public void onItemMoving(int fromPosition, int toPosition) {
        if (moveListener != null) {
            moveListener.onItemMoving(fromPosition, toPosition);
        }

        /* 拖放过程中触发，下面进行一些界面的动画 */
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemRemoved(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        if (moveListener != null) {
            moveListener.onItemRemoved(position);
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        List list = getDataList();
        if (list.size() != fromPosition) {
            // Applies the whole drag at once: [A,B,C,D] moved from 0 to 2 removes A and inserts it
            // at 2, giving [B,C,A,D]. orderedItems then refers to the same list object as
            // dataList.
            list.add(toPosition, list.remove(fromPosition));
            /* 拖放过后记录新的顺序 */
            orderedItems = list;
            if (moveListener != null) {
                moveListener.onItemMoved(fromPosition, toPosition);
            }
        }
    }

    public List getDisplayList() {

        // Falls back to dataList while orderedItems is unset or empty.
        return (null == orderedItems || 0 == orderedItems.size()) ? dataList : orderedItems;
    }

    public List getDataList() {
        return dataList;
    }

    /* 设置此属性才可以获取拖放的移动事件 */
    public void setMoveListener(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * The null cast only names the class. The listener goes into DragViewHolder's static field and
     * is shared by every holder.
     */
    public void setItemActionListener(ItemActionListener itemActionListener) {
        ((DragViewHolder) null).itemActionListener = itemActionListener;
    }

    /**
     * Stored the same way. Holders read it in their constructor, so only holders created after
     * this call find the handle.
     */
    @Override
    public void setHandleViewId(int handleViewId) {
        ((DragViewHolder) null).handleViewId = handleViewId;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public void setRecyclerView(DragRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** 是否允许滑动删除列表项 */
    public void setSwipeEnabled(boolean swipeEnabled) {
        recyclerView.getTouchHelperCallback().setSwipeEnabled(swipeEnabled);
    }

    /** 是否允许长按列表项拖动移动 */
    public void setLongPressEnabled(boolean longPressEnabled) {
        recyclerView.getTouchHelperCallback().setLongPressEnabled(longPressEnabled);
    }
}
