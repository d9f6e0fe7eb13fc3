package com.velreza.auction.view.dakaview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为RecyclerView增加边距
 * 使用方法：
 * <p>
 * RecyclerView.ItemDecoration space = new SpaceItemDecoration3(16);
 * recyleView.addItemDecoration(space);
 * <p>
 * 如果是自使用GridLayoutMananger，则需要另作处理
 */
public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration
{

    private int spacing;

    public SpaceItemDecoration3(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Only the item where parent.getChildAdapterPosition(view) returns 0 gets top spacing; the others get bottom
        // spacing only, so stacked items are not spaced twice.
        if (parent.getChildAdapterPosition(view) == 0)
        {
            outRect.top = spacing;
        }
    }
}
