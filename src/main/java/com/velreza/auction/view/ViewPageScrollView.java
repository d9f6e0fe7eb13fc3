/*
 * A ScrollView that intercepts a touch gesture only after it has been classified as vertical, and
 * forwards each scroll position change to an optional PageScrollListener. onInterceptTouchEvent
 * adds up absolute horizontal and vertical movement for each gesture, resetting on ACTION_DOWN.
 * shouldIntercept fixes the direction the first time either total passes the touch slop, and the
 * result holds until the next down.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import app.listeners.PageScrollListener;

public class ViewPageScrollView extends ScrollView {

	private final int DIRECTION_VERTICAL = 0;
	private final int DIRECTION_HORIZONTAL = 1;
	private final int DIRECTION_NONE = -1;

	private PageScrollListener listener = null;

	private final int touchSlop;

	public ViewPageScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		touchSlop = viewConfiguration.getScaledTouchSlop();
	}

	public ViewPageScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPageScrollView(Context context) {
		this(context, null);
	}

	private float lastX, lastY; // 上一次触摸的坐标
	private float totalDy, totalDx; // 累计的移动距离
	private int direction; // 判断移动方向(水平还是垂直)

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			totalDy = totalDx = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			direction = DIRECTION_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			totalDx += Math.abs(curX - lastX);
			totalDy += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			break;
		}
		// ScrollView's own interception always runs first, which keeps its internal drag tracking
		// current. shouldIntercept runs only when the base class would intercept, and then vetoes
		// any gesture that is not vertical.
		return super.onInterceptTouchEvent(ev) && shouldIntercept();
	}

	/** 决定是否应当拦截该事件，只在垂直滑动时拦截 */
	private boolean shouldIntercept() {
		// The direction is decided once per gesture. With a slop of 16, totals of dx 5 and dy 20
		// lock it to vertical, and later sideways movement cannot change that.
		if ((totalDy > touchSlop || totalDx > touchSlop)
				&& direction == DIRECTION_NONE) {
			if (Math.abs(totalDy) > Math.abs(totalDx)) {
				direction = DIRECTION_VERTICAL;
			} else {
				direction = DIRECTION_HORIZONTAL;
			}
		}
		// Horizontal or still-undecided gestures are left to the children.
		return direction != DIRECTION_VERTICAL ? false : true;
	}

	/**
	 * 设置滚动接口
	 * 
	 * @param scrollViewListener
	 */
	public void setScrollViewListener(PageScrollListener scrollViewListener) {
		this.listener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null)
			listener.onScrolled(this, l, t, oldl, oldt);
	}
}
