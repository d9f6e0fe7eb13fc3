/*
 * A Scroller that gives every scroll one configured length and ignores any duration the caller
 * passes.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    /**
     * 滑动时长，默认是1000
     */
    private int duration = 1000;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 设置滑动时长
     *
     * @param duration 滑动时长
     */
    public void setDuration(int duration) {
        // Takes effect at the next startScroll; a scroll already running keeps the length it
        // started with.
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped in favour of the field, which defaults to 1000 ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form would otherwise use Scroller's built-in default length; sending
        // it here gives it the field's value too.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
