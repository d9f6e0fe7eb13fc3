package com.velreza.auction.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Endless room pager: when a page is selected it tells the callback which way the user moved
 * (updateNavigation) and then the new position (onPageChanged).
 */
public class MeityitianViewPager extends ViewPager {

    public interface PageChangeCallback {
        void updateNavigation(boolean hasNext, boolean hasPrevious);

        void onPageChanged(int pageIndex);
    }

    private PageChangeCallback callback;
    private int lastPosition;

    public MeityitianViewPager(Context context) {
        super(context);
        init();
    }

    public MeityitianViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (callback != null) {
                    callback.updateNavigation(position > lastPosition, position < lastPosition);
                }
                lastPosition = position;
                if (callback != null) {
                    callback.onPageChanged(position);
                }
            }
        });
    }

    public void setChangeViewCallback(PageChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setCurrentItem(int item) {
        // A jump made by code sets the start point; only swipes after it count as moves.
        lastPosition = item;
        super.setCurrentItem(item, false);
    }
}
