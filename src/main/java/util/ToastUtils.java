package util;

import android.content.Context;

/**
 * Short toasts for the older account screens; shown through the app's single reused toast.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence message) {
        app.util.ToastUtils.showShort(context, message);
    }
}
