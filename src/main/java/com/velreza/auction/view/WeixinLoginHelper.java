/*
 * Builds and shows a dialog made in code with a phone field, a verification code field and a
 * confirm bar. A confirm with both fields filled becomes a WeiXinBean that is passed to the
 * callback. The dialog stays open after a confirm. Each call to show builds a new dialog and
 * replaces the stored reference, so dismiss acts only on the most recent one.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.dakabean.WeiXinBean;

/**
 * Dialog for the WeChat login that asks for the phone number and its verification code; 确定
 * hands both to the callback, which closes the dialog with dismiss() once the login succeeds.
 */
public class WeixinLoginHelper {

    public interface WeixinLoginCallback {
        void onResult(WeiXinBean weixinInfo);
    }

    private final WeixinLoginCallback callback;
    /**
     * Holds only the dialog from the most recent call to show.
     */
    private Dialog dialog;

    public WeixinLoginHelper(Context context, WeixinLoginCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Skipped for a missing or finishing activity, since adding a dialog window to a finishing
        // activity can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, used for the padding and for the confirm bar's top margin.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        // White with 8 dp corners; the window background is made transparent further down so that
        // these corners show.
        root.setBackground(bg);

        TextView title = new TextView(activity);
        title.setText("绑定手机号");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        final EditText phoneInput = new EditText(activity);
        phoneInput.setHint("请输入手机号");
        // The phone input type brings up the phone keypad; no length or format is checked here.
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText codeInput = new EditText(activity);
        codeInput.setHint("请输入验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(codeInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundColor(Color.parseColor("#CA0A37"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        lp.topMargin = pad;
        root.addView(confirm, lp);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                // Both values are trimmed first, so whitespace-only input counts as empty and the
                // tap does nothing, with no message.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    return;
                }
                // Only phone and code are filled in, and the dialog is left open for the callback
                // to close.
                WeiXinBean bean = new WeiXinBean();
                bean.phone = phone;
                bean.code = code;
                if (callback != null) {
                    callback.onResult(bean);
                }
            }
        });

        dialog = new Dialog(activity);
        // Must come before setContentView, because Android requires window features to be
        // requested before any content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded root show its corners instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
