/*
 * A ViewPager that can turn swiping off and reports page selection and drag direction to one
 * PageCallback. Its own OnPageChangeListener, added in both constructors, tracks whether the user
 * is dragging. During a drag it derives the direction from successive positionOffsetPixels values.
 * When the pager starts settling, it hands that direction to the callback and then clears it.
 * setCurrentItem(int) jumps without animation.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动，并回调页面选中及滑动方向的ViewPager
 */
public class SideViewPager extends ViewPager {

        private boolean isScrollingRight = false;
        private boolean isScrollingLeft = false;
        /**
         * True only while the scroll state is SCROLL_STATE_DRAGGING; the direction flags change
         * only then.
         */
        private boolean isDragging = false;
        /**
         * Drag direction compares positionOffsetPixels with the previously reported offset. Below it
         * counts as left, above as right, and equal sets neither.
         */
        private int halfOffset = 0;
        /**
         * Swiping is on by default; false makes the pager neither intercept nor handle touches.
         */
        private boolean canScroll=true;

        private PageCallback callback;

        public SideViewPager(Context context) {
            super(context);
            addOnPageChangeListener(pageChangeListener);

        }
        public SideViewPager(Context context,AttributeSet attrs) {
            super(context,attrs);
            addOnPageChangeListener(pageChangeListener);

        }

        @Override
        public void setCurrentItem(int item) {
            super.setCurrentItem(item, false);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {

            if (canScroll) return super.onTouchEvent(ev);
            return false;
        }


        /*
         * 是否可以滚动
         */
        public void setIsCanScroll(boolean cs){
            this.canScroll=cs;
        }



        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev)
        {
            if (canScroll) return super.onInterceptTouchEvent(ev);
            return false;
        }

        /**
         * As a field initializer, this runs before the constructor body, so the listener already
         * exists when the constructors register it.
         */
        protected OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if ( callback != null ) {
                    //监听到的回调函数
                    callback.onPageSelected3(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                //如果当前是拖动
                if ( isDragging ){
                    //如果是向左
                    if ( halfOffset >  positionOffsetPixels) {
                        isScrollingLeft = true;
                        isScrollingRight = false;
                    }
                    //如果是向右
                    else if (halfOffset < positionOffsetPixels) {
                        isScrollingLeft = false;
                        isScrollingRight = true;
                    }
                    //如果距离相等，都为false
                    else if (halfOffset == positionOffsetPixels) {
                        isScrollingLeft = isScrollingRight = false;
                    }
                }
                // Updated on every callback, including while settling or idle, so the first drag
                // event compares with the last reported offset.
                halfOffset = positionOffsetPixels;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // ViewPager.SCROLL_STATE_DRAGGING 时记录为正在拖动
                if (state == SCROLL_STATE_DRAGGING) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }

            /*
             * ViewPager.SCROLL_STATE_SETTLING = 2 时回调滑动方向
             */
                if (state == SCROLL_STATE_SETTLING) {

                    if ( callback != null ) {
                        //监听到的回调函数
                        callback.onScrollSettled(isScrollingRight,isScrollingLeft);
                    }

                    isScrollingRight = isScrollingLeft = false;
                }
            }
        };

        /**
         * Holds a single callback; a new call replaces it, and null stops the reports.
         */
        public void setsCallback(PageCallback callback) {
            this.callback = callback;
        }

        public interface PageCallback{

            //页面选中时回调position
            void onPageSelected3(int position);

            //页面自动滚动时回调滑动方向
            void onScrollSettled(boolean isScrollingRight,boolean isScrollingLeft);

        }



}
