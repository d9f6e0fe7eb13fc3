/*
 * Places children left to right in rows and wraps to a new row when a child would pass the
 * available width. onMeasure measures each child, computes its rectangle and stores it in
 * childBounds. onLayout only applies those stored rectangles, so it relies on onMeasure having run
 * for the current children. Columns are separated by dividerWidth pixels and rows by dividerHeight
 * pixels.
 */
package com.renvitro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Hashtable;

public class FlowLayout extends RelativeLayout {

	final String TAG = "FlowLayout";
	private int dividerHeight = 10;// 行距
	private int dividerWidth = 10;// 列距

	public int getDividerWidth() {
		return dividerWidth;
	}

	public void setDividerWidth(int dividerWidth) {
		this.dividerWidth = dividerWidth;
	}

	public int getDividerHeight() {
		return dividerHeight;
	}

	public void setDividerHeight(int dividerHeight) {
		this.dividerHeight = dividerHeight;
	}

	private class ChildBounds {
		int left;
		int top;
		int right;
		int bottom;
	}

	/**
	 * Keyed by child view. onMeasure adds or overwrites an entry on each pass and never removes
	 * one, and onLayout reads the entries back.
	 */
	Hashtable<View, ChildBounds> childBounds = new Hashtable<View, ChildBounds>();

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);
			ChildBounds bounds = this.childBounds.get(child);
			if (bounds != null) {
				child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
			} else {
				// A child with no stored rectangle is only logged and is not positioned.
				Log.i(TAG, "error");
			}
		}
	}

	/**
	 * Scratch coordinates of the child being placed, reset at the start of every onMeasure.
	 */
	int curLeft;
	int curRight;
	int padding;
	int curTop;
	int curBottom;

	// total width of the `count` children ending before index `start`, each followed by a divider
	public int measureRowWidth(int count, int start) {
		if (count > 0) {
			// Recurses once per counted child. With widths 40 and 60 and dividerWidth 10,
			// measureRowWidth(2, 2) = (40+10) + (60+10) = 120, which is the left edge of child 2.
			// Callers keep count <= start so that getChildAt never receives a negative index.
			return measureRowWidth(count - 1, start - 1) + this.getChildAt(start - 1).getMeasuredWidth() + dividerWidth;
		} else {
			return 0;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// RelativeLayout's own measurement runs first; its result is replaced by the
		// setMeasuredDimension call at the end.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		int count = getChildCount();
		// Rows wrap at the full spec size whatever the spec mode, and that size is also the
		// reported width.
		int actuallyUsedWidth = MeasureSpec.getSize(widthMeasureSpec);
		curLeft = 0;
		curRight = 0;
		curTop = 0;
		curBottom = 0;
		int lastChildIndex = 0;
		int rowHeight = 0;
		for (int i = 0; i < count; i++) {
			// current view
			ChildBounds bounds = new ChildBounds();
			View cur = this.getChildAt(i);
			// The previous layout height, used as the fallback when measurement reports 0.
			int curHeight = cur.getHeight();
			// measure current view
			int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.UNSPECIFIED);
			this.measureChild(cur, widthSpec, heightSpec);
			int realWidth = cur.getMeasuredWidth();
			int realHeight = cur.getMeasuredHeight();
			if (realHeight == 0) {
				realHeight = curHeight;
			} else {
				curHeight = realHeight;
			}
			// The left edge equals the widths plus dividers of the children already in this row,
			// from lastChildIndex up to i.
			curLeft = measureRowWidth(i - lastChildIndex, i);
			curRight = curLeft + realWidth;

			// wrap to a new row when the child does not fit
			if (curRight > actuallyUsedWidth) {
				lastChildIndex = i;
				// With lastChildIndex equal to i, the count is 0, so the result is always 0 and
				// the child starts at the left edge.
				curLeft = measureRowWidth(i - lastChildIndex, i);
				curRight = curLeft + realWidth;
				// A child wider than the whole row is clipped to the available width.
				if (curRight > actuallyUsedWidth) {
					curRight = actuallyUsedWidth;
				}
				// The new row starts below the tallest child of the previous row plus the row gap.
				curTop = curTop + rowHeight + dividerHeight;
				rowHeight = 0;
			}
			curBottom = curTop + curHeight;
			rowHeight = Math.max(rowHeight, curHeight);

			bounds.left = curLeft;
			bounds.top = curTop;
			bounds.right = curRight;
			bounds.bottom = curBottom;
			childBounds.put(cur, bounds);
		}
		// With no children the height is 0; otherwise it is the bottom of the tallest child in the last row.
		setMeasuredDimension(actuallyUsedWidth, curTop + rowHeight);
	}

}
