/*
 * Adds three independent features to ViewPager: a choice of page transformer, a flag that blocks
 * touch paging, and a map from page position to view. setTransitionEffect installs a rotating
 * transformer for Tablet and removes the transformer otherwise. The touch hooks return false while
 * scrolling is off. The map is written only through bindViewToPosition and read only through
 * viewAtPosition, and the setView and getView methods are aliases of those two.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager with a page transition effect, a switch for swiping, and a position-to-view map that
 * adapters fill in instantiateItem and read in destroyItem.
 */
public class JazzyViewPager extends ViewPager {

    public static int outlineColor = Color.WHITE;

    public enum TransitionEffect {
        Standard,
        Tablet
    }

    private boolean scrollEnable = true;
    /**
     * Keyed by page position. Binding a position again replaces its view, and this class removes
     * no entries.
     */
    private final HashMap<Integer, View> viewsByPosition = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Tablet) {
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Pages turn about their vertical centre line as they slide, like a tablet.
                    if (position < -1 || position > 1) {
                        // Pages more than one width away from the centre are reset to flat, so a
                        // page that was turned earlier does not stay rotated.
                        page.setRotationY(0);
                        return;
                    }
                    page.setPivotX(page.getWidth() * 0.5f);
                    page.setPivotY(page.getHeight() * 0.5f);
                    // Position 0.5, half slid off to the right, turns the page -15 degrees; across
                    // -1 to 1 the angle runs from +30 to -30.
                    page.setRotationY(-30f * position);
                }
            });
        } else {
            // Any value other than Tablet, null included, removes the transformer.
            setPageTransformer(false, null);
        }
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
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    public void bindViewToPosition(View view, int position) {
        viewsByPosition.put(position, view);
    }

    /**
     * Alias of bindViewToPosition; getViewForPosition likewise only calls viewAtPosition.
     */
    public void setViewForPosition(View view, int position) {
        bindViewToPosition(view, position);
    }

    public View viewAtPosition(int position) {
        // Returns null for a position that was never bound.
        return viewsByPosition.get(position);
    }

    public View getViewForPosition(int position) {
        return viewAtPosition(position);
    }
}
