package app.listeners;

import com.velreza.auction.view.ViewPageScrollView;

/**
 * Scroll position changes of a ViewPageScrollView.
 */
public interface PageScrollListener {
    void onScrolled(ViewPageScrollView scrollView, int x, int y, int oldx, int oldy);
}
