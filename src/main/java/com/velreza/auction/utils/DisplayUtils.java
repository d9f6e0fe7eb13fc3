package com.velreza.auction.utils;

import android.content.Context;

import app.util.ScreenUtils;

/**
 * Screen sizes for the auction rooms.
 */
public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /** Side of the square product banner: the screen width. */
    public static int getBannerSize() {
        return ScreenUtils.getScreenWidth();
    }
}
