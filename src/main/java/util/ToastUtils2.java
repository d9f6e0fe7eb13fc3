package util;

import android.content.Context;

import app.util.ToastUtils;

/**
 * Toasts for the older user screens; shown through the app's single reused toast.
 */
public class ToastUtils2 {

    public static void show(Context context, CharSequence message) {
        ToastUtils.showShort(context, message);
    }

    public static void showToast(Context context, CharSequence message) {
        ToastUtils.showShort(context, message);
    }

    public static void showLong(Context context, CharSequence message) {
        ToastUtils.showLong(context, message);
    }
}
