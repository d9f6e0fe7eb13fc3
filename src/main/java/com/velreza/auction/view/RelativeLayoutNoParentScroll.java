/*
 * A RelativeLayout that, whenever it is asked to intercept a touch event, tells its parent not to
 * intercept the rest of that gesture. Its own interception stays the RelativeLayout default.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RelativeLayoutNoParentScroll extends RelativeLayout {

	public RelativeLayoutNoParentScroll(Context context) {
		super(context);
		init();
	}

	public RelativeLayoutNoParentScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}

}
