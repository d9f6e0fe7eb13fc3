/*
 * A ScrollView that, during a drag, lets its parent intercept while horizontal movement from the
 * touch-down point dominates and forbids interception otherwise. It also reports every scroll
 * position change to the optional ThemeRoomScrollListener set through setScrollViewListener.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.listeners.ThemeRoomScrollListener;

public class ThemeRoomScrollView extends ScrollView {
	
	 private ThemeRoomScrollListener listener=null;  
	 
	public ThemeRoomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ThemeRoomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThemeRoomScrollView(Context context) {
		super(context);
	}
	
	/**
     * 设置滚动接口
     * @param scrollViewListener
     */
    public void setScrollViewListener(ThemeRoomScrollListener scrollViewListener) {
    	listener = scrollViewListener;
    }
    
    private float lastX = 0;
	private float lastY = 0;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// Distances are measured from the ACTION_DOWN point, because lastX and lastY are set
			// only on down. From (0,0), a move to (30,10) lets the parent intercept, while a tie
			// keeps interception forbidden.
			if (Math.abs(x - lastX) > Math.abs(y - lastY)) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null){
			listener.onScrolled(this, l, t, oldl, oldt);
		}
	}
}
