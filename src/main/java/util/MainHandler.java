package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.velreza.auction.utils.ContextHolder;

/**
 * Work posted to the main thread, the app context, and text setters that show "" for a missing
 * value.
 */
public class MainHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** The application context. */
    public static Context a() {
        return ContextHolder.getContext();
    }

    public static void a(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** label followed by the value, e.g. "订单号：" + "1024". */
    public static void setLabeledText(TextView view, String label, String value) {
        view.setText(label + (value == null ? "" : value));
    }

    public static void setPrefixedText(TextView view, String prefix, String value) {
        setLabeledText(view, prefix, value);
    }
}
