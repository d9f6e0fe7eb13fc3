// Stand-in for com.jude:swipebackhelper SwipeListener.
package com.jude.swipbackhelper;

public interface SwipeListener {
    /** While dragging: the fraction of the screen width and the distance in px. */
    void onScroll(float fractionScreen, int distanceScreen);

    /** A drag started at the edge. */
    void onEdgeTouch();

    /** The drag passed the close point; the activity is finishing. */
    void onScrollToClose();
}
