/*
 * Three names for one dp-to-pixel conversion, each passing the context and dp value straight to
 * ScreenUtils.dpToPx and returning its result unchanged.
 */
package util;

import android.content.Context;

import app.util.ScreenUtils;

/**
 * dp to pixels on the device's screen.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }
}
