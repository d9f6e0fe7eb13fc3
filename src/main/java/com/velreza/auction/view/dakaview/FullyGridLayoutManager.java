/*
 * Measures a RecyclerView grid as the sum of its rows, or of its columns when it scrolls
 * horizontally, instead of the parent's limit. onMeasure passes every item through measureChild,
 * which fills the shared measuredSize array with that child's size plus margins. onMeasure adds
 * one child's size for each row start, and the first child alone sets the cross-axis size. An
 * EXACTLY spec overrides the summed size on that axis.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 用于RecycleView 让GridView 如同ListView 那样全部展开
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused across measureChild calls: index 0 holds the width and index 1 the
     * height, both including margins.
     */
    private int[] measuredSize=new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span=getSpanCount();


        // In a vertical grid only items at the start of a row add height, so the total is one
        // child height per row. Example: 7 items with span 3 add heights for items 0, 3 and 6,
        // giving three rows.
        for (int i = 0; i < count; i++) {
            // If measureChild cannot measure, it leaves measuredSize as it was, so the previous
            // child's size is counted again.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),measuredSize);

            //水平滚动
            if (getOrientation() == HORIZONTAL) {
                //统计宽
                if (i % span==0) {
                    width = width + measuredSize[0];
                }
                if (i == 0) {
                    height = measuredSize[1];
                }

            } else {
                //竖直滚动
                //统计高
                if (i % span==0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }

            }
        }

        // With no break, EXACTLY falls through into the empty cases; only EXACTLY replaces the
        // summed width, while AT_MOST and UNSPECIFIED keep the sum even if it exceeds the given
        // size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:

        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:

        }

        setMeasuredDimension(width, height);

    }



    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {

        // Positions past the item count leave measuredDimension untouched.
        if (position>=getItemCount()){
            return;
        }

        try {
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Child specs subtract the manager's padding and follow the child's own layout
                // width and height.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The view goes back to the recycler after measuring, so later layout can reuse
                // it.
                recycler.recycleView(view);
            }
        }catch (Exception e){
            // Any exception is only printed, and measuredDimension keeps its earlier contents.
            e.printStackTrace();
        }
    }
}
