package com.velreza.auction.view.wheel;

/**
 * Told when the user starts turning the wheel and when it has come to rest on an item.
 */
public interface WheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
