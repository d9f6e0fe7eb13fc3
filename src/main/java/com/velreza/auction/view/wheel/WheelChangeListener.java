package com.velreza.auction.view.wheel;

/**
 * Told each time the wheel's current item changes, also while it is still turning.
 */
public interface WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
