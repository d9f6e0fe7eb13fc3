package util;

import android.widget.TextView;

/**
 * Text setters that show "" for a missing value.
 */
public class MainHandler {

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
