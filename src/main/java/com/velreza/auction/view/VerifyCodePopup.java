/*
 * Shows a centred, full-window popup for phone verification, with a phone field, a code field, a
 * button to request a code and a button to verify. Tapping the request button reads the phone text
 * and passes it through validateFields, which shows a toast hint and stops when the phone is
 * empty. Otherwise a default country code is filled in and the form fields for the request are
 * assembled. countryCode is kept between taps. Closing slides the verify layout down briefly and
 * dismisses when the slide ends.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.CountdownButton;
import app.util.ToastUtils;
import com.velreza.auction.R;
import com.squareup.okhttp.FormEncodingBuilder;
import log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VerifyCodePopup extends PopupWindow implements View.OnClickListener {

    public View rootView;
    private ClearEditText codeInput;
    public Button verifyButton;
    public Button getCodeButton;
    private EditText phoneInput;
    private RelativeLayout loginBackground, verifyLayout;
    private Context context;
    private VerifyListener listener;
    /**
     * countryCode starts as null and becomes 86 on the first valid request; later requests reuse
     * whatever it holds.
     */
    String countryCode = null, pendingPhone;

    /**
     * Declares no methods; the instance passed in is only stored.
     */
    public static abstract interface VerifyListener {
    }

    public VerifyCodePopup(Context context, VerifyListener listener) {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_login_date_picker, null);
        verifyButton = (Button) rootView.findViewById(R.id.daka_sanfang_yanzheng_bt);
        getCodeButton = (Button) rootView.findViewById(R.id.valition_phone_code);
        phoneInput = (EditText) rootView.findViewById(R.id.login_verfiy_send_code);
        loginBackground = (RelativeLayout) rootView.findViewById(R.id.rl_login_select_bg);
        verifyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_yanzheng_login);
        codeInput = (ClearEditText) rootView.findViewById(R.id.ced_input_code);
        // Only the two buttons get click handling; the root and background layouts do not.
        getCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void showAtCenter(Activity activity) {
        if (activity != null) {
            // Shown with no entry animation, centred on the activity's decor view; a null activity
            // shows nothing.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dismissWithAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1
        );
        // A 10 ms slide, so closing is almost instant while dismiss still happens from the
        // animation-end callback.
        animation.setDuration(10);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        // Only verifyLayout moves; the rest of the window stays until dismiss runs.
        verifyLayout.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        if (view == getCodeButton) {
            // Passes false, so only the phone text is checked; the given hint is the toast shown
            // when the phone is empty.
            requestSmsCode(phoneInput.getText().toString(), "手机号为空", false);
        } else if (view == verifyButton) {


        }
    }


    private void requestSmsCode(String phone, String message, boolean isHasUserName) {
        if (validateFields(phone,
                null, null,
                null,
                message, null,
                null, null, isHasUserName)) {
            // TextUtils.isEmpty treats null and empty text alike, so a null countryCode also falls
            // back to 86.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }

            FormEncodingBuilder builders = new FormEncodingBuilder()
                    .add("tel", phone)
                    .add("type", "5")
                    .add("country_code", countryCode);

        }
    }

    /**
     * 获取验证码按钮的60秒倒计时，结束后恢复按钮可用
     */
    private void startCountdown() {
        CountdownButton countdownButton = new CountdownButton(getCodeButton, "重新", 60, 1);
        countdownButton.setListener(new CountdownButton.CountdownListener() {
            @Override
            public void onFinished() {
                getCodeButton.setEnabled(true);
                Logger.log("==========完成==onSuccess");
            }
        });
        // The listener is attached before start, so the finish callback is in place for the whole
        // countdown.
        countdownButton.start();
    }

    /**
     * Checks the phone field first and shows message as a toast when it is empty. With
     * isHasUserName set, it also requires username, companyName and phone, and fails without a
     * toast if any is empty. Example: the request call passes nulls for those and false, so a
     * non-empty phone alone returns true.
     */
    private boolean validateFields(String inputPhone, String username, String companyName, String phone, String message,
                                   String email, String financier, String accountsReceivable, boolean isHasUserName) {
        boolean ok = false;
        if (TextUtils.isEmpty(inputPhone)) {
            ToastUtils.showShort(context, message);
            return false;
        }
        if (isHasUserName && (TextUtils.isEmpty(username) || TextUtils.isEmpty(companyName)
                || TextUtils.isEmpty(phone))) {
            return false;
        }
        ok = true;
        return ok;
    }


    /**
     * Returns true only when both values are non-empty. val1 is checked first, so at most one hint
     * toast shows, hint1 taking priority over hint2.
     */
    private boolean validatePair(String val1, String modifier, String val2, String hint1, String hint2) {
        if (TextUtils.isEmpty(val1)) {
            ToastUtils.showShort(context, hint1);
            return false;
        } else if (TextUtils.isEmpty(val2)) {
            ToastUtils.showShort(context, hint2);
            return false;
        } else {
            return true;
        }
    }



    /**
     * Same parsing helper as the pickers: yyyy-MM-dd text to epoch milliseconds, or -1 on failure.
     */
    public static long parseTimeMillis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : -1;
    }

    /**
     * Pads values below 10 with one zero, so 9 gives 09.
     */
    public static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
