// Stand-in for com.jude:swipebackhelper SwipeListener (shrunk name e_2).
package com.jude.swipbackhelper;

public interface e_2 {
    /** While dragging: the fraction of the screen width and the distance in px. */
    void a(float fractionScreen, int distanceScreen);

    /** A drag started at the edge. */
    void M();

    /** The drag passed the close point; the activity is finishing. */
    void N();
}
