package util;

import android.content.Context;

import app.util.ScreenUtils;

/**
 * Whether the device has a connected network.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        return ScreenUtils.isNetworkConnected(context);
    }
}
