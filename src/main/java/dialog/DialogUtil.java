package dialog;

import android.content.Context;

/**
 * A confirm dialog's settings (built with the setters of DialogConfig), and the ready-made
 * notices and confirmations the account screens show.
 */
public class DialogUtil extends DialogConfig {

    /** Asks to confirm an action: "取消" and "确定". */
    public static DialogConfig createDialog(Context context, String message) {
        DialogConfig config = new DialogConfig();
        config.setMessage(message).setCancelText("取消").setConfirmText("确定");
        return config;
    }

    public static DialogConfig create(Context context, String message) { return createDialog(context, message); }
    public static DialogConfig buildMessage(Context context, String message) { return createDialog(context, message); }
    public static DialogConfig buildTipDialog(Context context, String message) { return createDialog(context, message); }
    public static DialogConfig confirmMessage(Context context, String message) { return createDialog(context, message); }

    /** A notice with one "确定" button. */
    public static DialogConfig tipMessage(Context context, String message) {
        return DialogConfig.create(context, message);
    }

    /** The server's error message as a notice. */
    public static DialogConfig formatError(Context context, String error) {
        return DialogConfig.create(context, error);
    }
}
