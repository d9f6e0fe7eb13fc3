/*
 * Blocks user paging whenever scrollEnable is false by short-circuiting both touch hooks, so none
 * of ViewPager's drag or intercept logic runs.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (setScrollEnable(false)); setCurrentItem still
 * changes pages.
 */
public class FixedViewPager extends ViewPager {

    /**
     * Starts as true, so the pager acts like a plain ViewPager until it is told otherwise.
     */
    private boolean scrollEnable = true;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the page's own children free to take taps and scrolls while
        // paging is off.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }
}
