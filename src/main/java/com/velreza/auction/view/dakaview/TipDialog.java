/*
 * Each show() builds a new title-less Dialog around a horizontal box with white text on a rounded
 * dark background; the window gets a transparent background and no dim, so only the box is
 * visible. An instance does not change once made; the factories only choose between a plain tip
 * and one carrying a country code, number and tag state for the login link. With autoDismiss a
 * main-thread handler closes that dialog two seconds after it appears, checking first that it is
 * still open and its activity alive.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.ui.activity.dakalogin.RegisteredLoginActivity;

/**
 * Short message in a dark rounded box in the middle of the screen, like a toast; with
 * autoDismiss it closes by itself after two seconds, otherwise on a tap outside. The variant with
 * a phone number adds a "直接登录" link that opens the login of that registered number.
 */
public class TipDialog {

    /**
     * Auto-dismiss delay, counted from show().
     */
    private static final long SHOW_MS = 2000;

    private final String message;
    private final boolean autoDismiss;
    private String countryCode;
    private String tel;
    private int tagState;
    /**
     * Set only by the six-argument factory; decides whether show() adds the login link.
     */
    private boolean loginLink = false;

    /**
     * Private, so the static factories are the only way to get an instance.
     */
    private TipDialog(String message, boolean autoDismiss) {
        this.message = message;
        this.autoDismiss = autoDismiss;
    }

    public static TipDialog create(Context context, String message, boolean autoDismiss) {
        return new TipDialog(message, autoDismiss);
    }

    /**
     * A "this number is registered" tip whose link logs in with countryCode and tel.
     */
    public static TipDialog create(Context context, String message, String countryCode, String tel, int tagState, boolean autoDismiss) {
        TipDialog dialog = new TipDialog(message, autoDismiss);
        dialog.countryCode = countryCode;
        dialog.tel = tel;
        dialog.tagState = tagState;
        dialog.loginLink = true;
        return dialog;
    }

    /**
     * Other names for the three-argument create, each returning a plain tip without the link.
     */
    public static TipDialog make(Context context, String message, boolean autoDismiss) { return create(context, message, autoDismiss); }
    public static TipDialog build(Context context, String message, boolean autoDismiss) { return create(context, message, autoDismiss); }
    public static TipDialog makeText(Context context, String message, boolean autoDismiss) { return create(context, message, autoDismiss); }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Final copy so the click and delayed callbacks can reach the activity.
        final Activity host = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // Padding of 20dp across and 12dp down, e.g. 40 and 24 px at density 2.
        int padH = (int) (20 * density);
        int padV = (int) (12 * density);

        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(6 * density);
        box.setBackground(bg);

        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        box.addView(text);

        // The link is a second child of the same horizontal box, so it sits to the right of the
        // message.
        if (loginLink) {
            TextView link = new TextView(activity);
            link.setText("直接登录");
            link.setTextColor(Color.parseColor("#FF8A8A"));
            link.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the tip first, then opens RegisteredLoginActivity with the stored
                    // values under the extras "code", "tel" and "TagState".
                    dialog.dismiss();
                    Intent intent = new Intent(host, RegisteredLoginActivity.class);
                    intent.putExtra("code", countryCode);
                    intent.putExtra("tel", tel);
                    intent.putExtra("TagState", tagState);
                    host.startActivity(intent);
                }
            });
            box.addView(link);
        }

        dialog.setContentView(box);
        // A tap outside closes the tip in both modes; without autoDismiss that and the link are
        // the ways it closes.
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
                    // The tip may already be closed by a tap or the link, or the activity may be
                    // finishing; either case skips the dismiss.
                    if (dialog.isShowing() && !host.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }, SHOW_MS);
        }
    }
}
