/*
 * Keeps the pull-to-refresh layout from taking a gesture once the finger moves sideways past the
 * touch slop, so horizontal swipes reach the children. ACTION_DOWN stores the starting x, and each
 * ACTION_MOVE compares its x with that value. Otherwise SwipeRefreshLayout decides as usual.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决ViewPage和SwipeRefrenshLayout嵌套带来的滑动冲突
 */
public class MyCenterSwipeRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;
    private float mPrevX;

    public MyCenterSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(ev).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // Only horizontal distance counts. Example: with a slop of 16 px, a start at x 100
                // and a move to 120, the difference is 20, so the event is not intercepted.
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
