/*
 * Callbacks for an item's click and long click, with its adapter position.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.view.View;

public interface ItemActionListener {
    public void onItemClick(View v, int position);
    public void onItemLongClick(View v, int position);
}
