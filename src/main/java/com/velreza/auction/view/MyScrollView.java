/*
 * A ScrollView that stops intercepting a drag once the horizontal movement summed over the gesture
 * exceeds the summed vertical movement, which leaves sideways swipes to its children. In every
 * other case ScrollView's own interception decides. Every constructor calls init, which reads
 * screen density and view configuration values. onInterceptTouchEvent keeps per-gesture state in
 * totalDx, totalDy, lastX and lastY, and ACTION_DOWN resets it.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Scroller;

public class MyScrollView extends ScrollView {
	private float downX;
	private float downY;

	public MyScrollView(Context context) {
		super(context);
		init();
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private Scroller scroller;
	private int maxFlingVelocity;
	private static final int DISTANCE_DP = 600;
	private int slopLimit;
	private int touchSlop;
	private static final int INVALID_POINTER = -1;
	private static final int DURATION_MS = 500;
	private static final int VELOCITY_UNITS = 1000;
	private static final int SNAP_COUNT = 4;
	private boolean enabled = true;
	private int activePointerId = INVALID_POINTER;
	private static final int STATE_IDLE = 0;
	private static final int STATE_ACTIVE = 1;
	private int mode = STATE_IDLE;
	private int pointerIndex = -1;
	private static final int NO_POINTER = -1;
	private float lastX;
	private float lastY;
	private float totalDy;
	private float totalDx;
	private VelocityTracker velocityTracker;

	private void init() {
		scroller = new Scroller(getContext());
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		// DISTANCE_DP is scaled by screen density, so a density of 2.0 gives 1200 px.
		slopLimit = (int) (dm.density * DISTANCE_DP);
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			totalDy = 0;
			totalDx = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			// Absolute steps are summed rather than net displacement, so a zig-zag drag grows both
			// totals. Moves of (+10,+3) then (-10,+3) give totalDx 20 and totalDy 6, and the drag
			// is left to children.
			totalDx += Math.abs(curX - lastX);
			totalDy += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			// This is checked on every move, including the first, so one sideways step before any
			// vertical motion already returns false. The result can flip on later moves as the
			// totals change.
			if (totalDx > totalDy) {
				return false; // 水平滑动时不拦截，交给子View处理
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

}
