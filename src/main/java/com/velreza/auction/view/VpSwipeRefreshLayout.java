/*
 * SwipeRefreshLayout subclass that stops intercepting a gesture once it has moved sideways farther
 * than the system touch slop, so horizontally scrolling children keep the touch. It records the x
 * position of each down event and compares every move against it.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/****
 * 解决系统的SwipeRefreshLayout与滑动控件冲突问题
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;
    private float mPrevX;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the x position at the down event is kept; each later move is measured
                // against it, not against the previous move.
                mPrevX = MotionEvent.obtain(event).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // For example, with a slop of 16 px, a move 20 px left or right returns false and
                // the child keeps the gesture, while a 10 px shift still lets SwipeRefreshLayout
                // decide.
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        // Small sideways moves and all other actions fall through to the normal refresh
        // interception.
        return super.onInterceptTouchEvent(event);
    }
}
