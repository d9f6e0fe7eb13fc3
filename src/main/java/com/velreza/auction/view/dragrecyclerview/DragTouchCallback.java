/*
 * Turns ItemTouchHelper gestures into ItemMoveListener calls. Each drag step reports onItemMoving,
 * a finished drag reports one onItemMoved with its first start and last target, and a swipe
 * reports onItemRemoved. Grids drag in four directions with no swipe, while other layouts drag
 * vertically and swipe horizontally, subject to the swipeEnabled and longPressEnabled switches.
 * During a swipe the item fades with distance, and clearView restores its opacity.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 支持Drag的RecyclerView的DragTouch的回调
 *
 */
public class DragTouchCallback extends ItemTouchHelper.Callback {
    private ItemMoveListener listener;
    /**
     * -1 in both means no drag is in progress; onMove sets them and the idle state resets them.
     */
    private int moveFromPosition = -1;
    private int moveToPosition = -1;
    private boolean swipeEnabled = true;
    private boolean longPressEnabled = true;

    DragTouchCallback(ItemMoveListener itemMoveListener) {
        listener = itemMoveListener;
    }

    //通过我们得到的状态皆可以得到返回的标记
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        //判断是否是GridLayoutManager如果是GridLayoutManager，那么将拖拽标志设置
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.LEFT
                    | ItemTouchHelper.UP
                    | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;//拖拽的flag
            return makeMovementFlags(dragFlags, 0);//将flags传入
        }
        /* 此处ItemTouchHelper.START和END标志开启左右滑动删除功能 */
        else {
            //如果是其他布局那么只能上下拖动
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);//将flags传入
        }
    }

    //状态改要想实现拖拽只需要实现这个方法
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // 不同Type之间不能拖放
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            // Returning false refuses the swap, so an item cannot pass items of another view type.
            return false;
        }
        // 只记录拖拽开始时和结束时的位置
        int fromPosition = viewHolder.getAdapterPosition();
        // Example: dragging from 1 to 3 calls onMove for 1→2, then 2→3. The start stays 1, the
        // target becomes 3, and on release onItemMoved(1, 3) is sent.
        if (moveFromPosition == -1) {
            moveFromPosition = fromPosition;
        }
        moveToPosition = target.getAdapterPosition();
        listener.onItemMoving(fromPosition, moveToPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemRemoved(viewHolder.getAdapterPosition());
    }

    //滑动是要实现的函数
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Opacity falls linearly with distance: a dX of half the item width gives 0.5 and a full
        // width gives 0. Translation is set here directly, without the superclass.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //实现滑动
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            //其他状态调用源码自带的的方法
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    //执行完拖拽或滑动操作后调用的方法
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the swipe fade, since the view may be reused.
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        switch (actionState) {
            // A drag with no accepted onMove sends nothing. Otherwise one onItemMoved is sent and
            // the positions reset for the next drag.
            case ItemTouchHelper.ACTION_STATE_IDLE:
                // 当拖拽结束时，通知界面可正常更新了
                if (moveFromPosition != -1 && moveToPosition != -1) {
                    listener.onItemMoved(moveFromPosition, moveToPosition);
                    moveFromPosition = -1;
                    moveToPosition = -1;
                }
                break;
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressEnabled;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.longPressEnabled = longPressEnabled;
    }
}
