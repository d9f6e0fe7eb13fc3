/*
 * No-op ItemMoveListener that ignores every move, removal and drag-end callback, usable where a
 * listener is required.
 */
package com.velreza.auction.view.dragrecyclerview;

public class EmptyItemMoveListener implements ItemMoveListener {
    @Override
    public void onItemMoving(int prevPosition, int newPosition) {

    }

    @Override
    public void onItemRemoved(int position) {

    }

    @Override
    public void onItemMoved(int prevPosition, int newPosition) {

    }
}
