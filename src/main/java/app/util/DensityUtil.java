package app.util;

import android.content.Context;

/**
 * Conversions between dp and the screen's pixels.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    /** A pixel size given by the server as dp on this screen: px / density, rounded. */
    public static int scaleSize(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int scaleImageSize(Context context, float px) {
        return scaleSize(context, px);
    }
}
