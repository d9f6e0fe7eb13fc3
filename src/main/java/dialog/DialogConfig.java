package dialog;

import android.content.Context;

/**
 * What a confirm dialog shows: the message, the two button texts (or one button), the entrance
 * animation, whether a tap outside closes it, and optional text styles for the message and
 * buttons (style resource ids, 0 keeps the dialog's own).
 */
public class DialogConfig {

    private String message;
    private String cancelText;
    private String confirmText;
    private boolean singleButton;
    private boolean cancelable = true;
    private AnimationStyle animation;
    private int messageStyle;
    private int buttonStyle;

    /** A notice with one "确定" button. */
    public static DialogConfig create(Context context, String message) {
        DialogConfig config = new DialogConfig();
        config.setMessage(message).setCancelText("确定");
        config.singleButton = true;
        return config;
    }

    /** Asks whether to leave the app: the left button leaves (onCancel), the right one stays. */
    public static DialogConfig of(Context context, String message) {
        DialogConfig config = new DialogConfig();
        config.setMessage(message).setCancelText("退出").setConfirmText("取消");
        return config;
    }

    public String getMessage() {
        return message;
    }

    public DialogConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    public DialogConfig setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public DialogConfig setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public boolean isSingleButton() {
        return singleButton;
    }

    public DialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogConfig setAnimation(AnimationStyle animation) {
        this.animation = animation;
        return this;
    }

    public DialogConfig setAnimationStyle(AnimationStyle animation) {
        return setAnimation(animation);
    }

    public int getMessageStyle() {
        return messageStyle;
    }

    public int getButtonStyle() {
        return buttonStyle;
    }
}
