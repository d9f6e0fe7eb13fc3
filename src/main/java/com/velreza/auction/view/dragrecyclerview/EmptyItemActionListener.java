/*
 * No-op ItemActionListener, for places that need a non-null listener but want no reaction.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.view.View;

public class EmptyItemActionListener implements ItemActionListener {
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
