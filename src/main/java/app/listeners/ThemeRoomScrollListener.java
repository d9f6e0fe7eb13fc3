package app.listeners;

import com.velreza.auction.view.ThemeRoomScrollView;

/**
 * Scroll position changes of a ThemeRoomScrollView. The view reports through onScrolled, which
 * hands the change to onScrollChanged.
 */
public interface ThemeRoomScrollListener {

    void onScrollChanged(ThemeRoomScrollView scrollView, int x, int y, int oldx, int oldy);

    default void onScrolled(ThemeRoomScrollView scrollView, int x, int y, int oldx, int oldy) {
        onScrollChanged(scrollView, x, y, oldx, oldy);
    }
}
