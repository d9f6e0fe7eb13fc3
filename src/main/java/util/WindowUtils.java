/*
 * Passes the context to ScreenUtils.getScreenWidth and returns its width unchanged.
 */
package util;

import android.content.Context;

import app.util.ScreenUtils;

/**
 * Window sizing for dialogs.
 */
public class WindowUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
