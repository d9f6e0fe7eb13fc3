/*
 * A ViewPager that shares touches with its parent and tracks drag direction for a
 * ChangeViewCallback. dispatchTouchEvent claims the gesture on down, and on each move hands it
 * back to the parent only when that step is more vertical than horizontal. The pageListener
 * installed in init infers left or right movement from changes in positionOffsetPixels while
 * dragging. It reports that direction when the pager starts settling and reports page changes
 * through onPageSelected2. The one-argument setCurrentItem always jumps without animation.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ThemeRoomViewPager extends ViewPager {

	/**
	 * 两个布尔变量表示移动的方向
	 */
	private boolean moveLeft = false;
	private boolean moveRight = false;

	private boolean scrolling = false;
	private int lastOffsetPixels = -1;

	private float lastRawX;
	private float lastRawY;

	private ChangeViewCallback callback = null;

	public ThemeRoomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ThemeRoomViewPager(Context context) {
		super(context);
		init();
	}

	private void init() {
		this.setOnPageChangeListener(pageListener);
	}

	public boolean getMoveRight() {
		return moveRight;
	}

	public boolean getMoveLeft() {
		return moveLeft;
	}

	public void setChangeViewCallback(ChangeViewCallback callback) {
		this.callback = callback;
	}

	private float downX;
	private float downY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			this.getParent().requestDisallowInterceptTouchEvent(true);
			lastRawX = x;
			lastRawY = y;
			break;
		}

		default:
			break;
		case MotionEvent.ACTION_MOVE: {

			int deltaX = 0;
			int deltaY = 0;

			// Deltas are per event, because lastRawX and lastRawY advance after each move, and raw
			// coordinates do not shift as the pager moves. A step of (3,8) returns the gesture to
			// the parent, while (8,3) or a tie keeps it.
			deltaX += Math.abs(x - lastRawX);
			deltaY += Math.abs(y - lastRawY);

			if (deltaX < deltaY) {
				this.getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				this.getParent().requestDisallowInterceptTouchEvent(true);
			}

			lastRawX = x;
			lastRawY = y;
			break;
		}

		case MotionEvent.ACTION_UP:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	public interface ChangeViewCallback {
		public void onPageSelected2(int position);

		public void onDirectionChanged(boolean moveLeft, boolean moveRight);
	}

	public OnPageChangeListener pageListener = new OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {
			// scrolling is true only in the dragging state, so direction is tracked only while a
			// finger moves the pages, not while they settle.
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				scrolling = true;
			} else {
				scrolling = false;
			}
			// Settling follows release, so the direction seen during the drag is reported once. It
			// is then cleared so the next gesture starts with neither flag set.
			if (state == ViewPager.SCROLL_STATE_SETTLING) {
				if (callback != null) {
					callback.onDirectionChanged(moveLeft, moveRight);
				}
				moveLeft = moveRight = false;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			if (scrolling) {
				// For example, an offset of 120 px followed by 80 px sets moveRight.
				if (lastOffsetPixels > positionOffsetPixels) {// 手指向右滑动
					moveRight = true;
					moveLeft = false;
				} else if (lastOffsetPixels < positionOffsetPixels) {// 手指向左滑动
					moveRight = false;
					moveLeft = true;
				} else if (lastOffsetPixels == positionOffsetPixels) {
					moveRight = moveLeft = false;
				}
			}
			// The offset is recorded even outside dragging, so the first dragging callback
			// compares against the latest offset.
			lastOffsetPixels = positionOffsetPixels;
		}

		@Override
		public void onPageSelected(int position) {
			// Any change of page updates currentPage and fires onPageSelected2 once. Reselecting
			// the current page fires nothing.
			if (position != currentPage) {
				if (position > currentPage) {
					currentPage = position;
				} else if (position < currentPage) {
					currentPage = position;
				} else {

					if (callback != null) {
						callback.onPageSelected2(position);
					}

				}
				if (callback != null) {
					callback.onPageSelected2(position);
				}
			}
		}
	};

	private int currentPage = 0;

	@Override
	public void setCurrentItem(int item) {
		// Every call of this overload jumps without animation. The two-argument overload is not
		// overridden and animates as the caller asks.
		super.setCurrentItem(item, false);
	}
}
