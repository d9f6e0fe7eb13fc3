/*
 * Holder that finds its drag handle by the shared static handle id. It reports clicks and long
 * clicks, with its adapter position, to the shared static listener.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DragViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private View handleView;

    public static ItemActionListener itemActionListener;
    public static int handleViewId;

    public DragViewHolder(View itemView) {
        super(itemView);
        // Uses handleViewId as it is at construction; the handle is null when no view has that id.
        handleView = itemView.findViewById(handleViewId);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public View getHandleView() {
        return handleView;
    }

    @Override
    public void onClick(View v) {
        if (itemActionListener != null) {
            itemActionListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemActionListener != null) {
            itemActionListener.onItemLongClick(v, getAdapterPosition());
        }
        // Long clicks are always consumed, with or without a listener.
        return true;
    }
}
