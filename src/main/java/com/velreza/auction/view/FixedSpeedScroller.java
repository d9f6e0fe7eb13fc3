package com.velreza.auction.view;

import android.content.Context;

/**
 * ViewPager scroller with a fixed page-change duration (see FixedDurationScroller).
 */
public class FixedSpeedScroller extends FixedDurationScroller {

    public FixedSpeedScroller(Context context) {
        super(context);
    }
}
