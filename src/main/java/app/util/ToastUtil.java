package app.util;

import android.content.Context;

/**
 * Short toasts from code without a screen of its own (requests, base screens).
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        ToastUtils.showShort(context, message);
    }
}
