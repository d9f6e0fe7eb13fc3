/*
 * Forwards to ScreenUtils: three names return the same image suffix from getImageSuffix, and
 * getScreenWidth passes the context through for the width.
 */
package util;

import android.content.Context;

import app.util.ScreenUtils;

/**
 * The screen-scaled image suffix and the screen width.
 */
public class ScreenUtil {

    public static String getImageUrlSuffix() {
        return ScreenUtils.getImageSuffix();
    }

    public static String imageSuffix() {
        return ScreenUtils.getImageSuffix();
    }

    public static String getImageSizeSuffix() {
        return ScreenUtils.getImageSuffix();
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
