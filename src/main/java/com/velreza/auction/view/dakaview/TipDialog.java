package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * Short message in a dark rounded box in the middle of the screen, like a toast; with
 * autoDismiss it closes by itself after two seconds, otherwise on a tap.
 */
public class TipDialog {

    private static final long SHOW_MS = 2000;

    private final String message;
    private final boolean autoDismiss;

    private TipDialog(String message, boolean autoDismiss) {
        this.message = message;
        this.autoDismiss = autoDismiss;
    }

    public static TipDialog create(Context context, String message, boolean autoDismiss) {
        return new TipDialog(message, autoDismiss);
    }

    public static TipDialog make(Context context, String message, boolean autoDismiss) {
        return create(context, message, autoDismiss);
    }

    public static TipDialog build(Context context, String message, boolean autoDismiss) {
        return create(context, message, autoDismiss);
    }

    public static TipDialog makeText(Context context, String message, boolean autoDismiss) {
        return create(context, message, autoDismiss);
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Activity host = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        int padH = (int) (20 * density);
        int padV = (int) (12 * density);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(6 * density);
        text.setBackground(bg);
        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.show();
        if (autoDismiss) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing() && !host.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }, SHOW_MS);
        }
    }
}
