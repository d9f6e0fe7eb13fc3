/*
 * A ViewPager whose swiping stays off until setIsCanScroll(true). While swiping is off, it neither
 * intercepts nor handles touches, so pages change only through code. setCurrentItem(int) always
 * jumps to the page without animation.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义viewpager (可以设置是否可以滚动 默认false)
 */
public final class MyRoomViewPager  extends ViewPager {
    public MyRoomViewPager(Context context) {
        super(context);
    }

    public MyRoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);


    }


    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }


    /*
     * 是否可以滚动
     */
    public void setIsCanScroll(boolean canScroll){
        this.canScroll=canScroll;
    }

    /**
     * Starts false, so a newly made pager ignores swipes.
     */
    private boolean canScroll = false;

    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        if (canScroll) return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (canScroll) return super.onInterceptTouchEvent(ev);
        return false;
    }
}
