/*
 * Builds a full-screen PopupWindow in code: a translucent dark layer with a grey sheet at its
 * bottom holding three white rows. Each row closes the popup; the first two then call the
 * listener, whose default methods forward onNoteLogin to onRegisterClick and onFindPassword to
 * onFindPasswordClick. show() attaches the window at the bottom of the activity's decor view and
 * slides the sheet up.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet on the login screens: 短信验证码登录, 找回密码, 取消.
 */
public class LoginPopup extends PopupWindow {

    /**
     * Implement either name of each choice.
     */
    public interface LoginPopupListener {
        /**
         * Called by the first row; a listener overriding only onRegisterClick still gets it
         * through this default, and one overriding neither sees nothing happen.
         */
        default void onNoteLogin() {
            onRegisterClick();
        }

        default void onRegisterClick() {
        }

        /**
         * Same forwarding for the second row, to onFindPasswordClick.
         */
        default void onFindPassword() {
            onFindPasswordClick();
        }

        default void onFindPasswordClick() {
        }
    }

    private final Activity activity;
    private final LinearLayout sheet;

    public LoginPopup(Activity activity, final LoginPopupListener listener) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        // A tap on the dark area above the sheet closes the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Clickable so taps on the sheet's gaps are consumed here and do not fall through to the
        // root's dismiss.
        sheet.setClickable(true);
        addItem("短信验证码登录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onNoteLogin();
                }
            }
        });
        // A 1 px top margin lets the sheet's grey show as a thin line between the first two rows.
        addItem("找回密码", 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onFindPassword();
                }
            }
        });
        // The cancel row sits 8dp lower, e.g. 16 px at density 2, leaving a wider grey band above
        // it.
        addItem("取消", (int) (8 * activity.getResources().getDisplayMetrics().density), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Transparent, so only the content's own colours show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItem(String text, int topMargin, View.OnClickListener onClick) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        item.setOnClickListener(onClick);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density));
        lp.topMargin = topMargin;
        sheet.addView(item, lp);
    }

    /**
     * The window is anchored to the activity passed here, not the constructor's; nothing happens
     * if it is null or finishing.
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Moves the sheet from one own height below its place (1.0 of itself) to 0 over 300 ms;
        // the dark layer appears at once.
        TranslateAnimation slideUp = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(300);
        sheet.startAnimation(slideUp);
    }
}
