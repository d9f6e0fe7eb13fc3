package com.velreza.auction.view.dragrecyclerview;

/**
 * 拖拽与滑动删除的回调
 *
 */
public interface ItemMoveListener {
    // 移动过程中持续回调
    void onItemMoving(int prevPosition, int newPosition);

    /* 参数为删除项的位置 */
    void onItemRemoved(int position);

    // 拖拽结束后提供给列表重新设置显示顺序的机会
    void onItemMoved(int prevPosition, int newPosition);
}
