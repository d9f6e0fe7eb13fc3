/*
 * Shows a full-screen popup that collects a six-digit withdrawal password and hands it to a
 * listener once the sixth digit arrives. A hidden EditText with its cursor off is used only as a
 * keystroke source. Its text watcher moves each typed chunk into inputBuffer and clears the field,
 * while its key listener sends the delete key to deleteLastDigit. Both paths keep inputBuffer,
 * inputLength and password in step and repaint the six digit slots and underline views by index.
 * The caller builds it with the amount for the title, then calls showWithAnimation; the close
 * button or dismissWithAnimation slides it out before dismissing.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.utils.ContextHolder;

public class WithdrawPasswordPopup extends PopupWindow implements View.OnClickListener {

    ImageView closeButton;

    TextView digitView1;
    TextView digitView2;
    TextView digitView3;
    TextView digitView4;
    TextView digitView5;
    TextView digitView6;

    TextView lineView1;
    TextView lineView2;
    TextView lineView3;
    TextView lineView4;
    TextView lineView5;
    TextView lineView6;

    private TextView titleView;

    EditText passwordInput;
    private Activity activity;

    private OnPasswordCompleteListener listener;

    /**
     * Mirrors inputBuffer's length after each change and is the index deleteLastDigit trims from.
     * It starts at 6 while the buffer is empty, and deleteLastDigit resets it to 6 when a delete
     * arrives with it at 0.
     */
    private int inputLength = 6;
    /**
     * The digits entered so far, capped at six. It is the only record of the input, since the
     * EditText is cleared after every change.
     */
    private StringBuffer inputBuffer = new StringBuffer();
    /**
     * Slot i of both arrays stands for digit i of inputBuffer; bindViews fills them in order from
     * the layout's numbered views.
     */
    private TextView[] digitViews = new TextView[6];
    private TextView[] lineViews = new TextView[6];

    public View contentView;
    private String amount;
    /**
     * Holds the same text as inputBuffer and is refreshed on every append and delete.
     */
    private String password;

    public WithdrawPasswordPopup(String amount, Activity activity, OnPasswordCompleteListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.amount = amount;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.withdraw_pay_password, null);
        bindViews(contentView);
        closeButton.setOnClickListener(this);
        bindListeners();

        setTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        // Both are MATCH_PARENT, so the popup covers the whole window it is shown over.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void bindListeners() {

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below re-enters this watcher with empty text; this return
                // ends that nested call so nothing is appended twice.
                if(s.toString().equals("") ){
                    return;
                } else {
                    // With six digits already held, further input is dropped and only the field is
                    // cleared.
                    if (inputBuffer.length() > 5){
                        passwordInput.setText("");
                    } else {
                        // Appends only as many characters as there are free slots. For example,
                        // buffer "1234" plus pasted "5678" takes "56" and reaches six.
                        inputBuffer.append(s, 0, Math.min(s.length(), 6 - inputBuffer.length()));
                        passwordInput.setText("");
                        inputLength = inputBuffer.length();
                        password = inputBuffer.toString();

                        // Fires once the sixth digit lands, before the slots are repainted.
                        if (inputBuffer.length() == 6 && null != listener) {
                            listener.onComplete(password);
                        }

                        // Repaints every filled slot as a mask with the active underline colour,
                        // except the newest, which shows its digit. For "123" the slots read *, *,
                        // 3, so the digit revealed on the previous keystroke is masked again.
                        for (int i = 0; i < inputBuffer.length(); i++) {
                            digitViews[i].setText("*");

                            lineViews[i].setBackgroundColor(ContextHolder.getContext().getColor(R.color.daka_color_2));
                            if ((i + 1) == inputBuffer.length()) {
                                digitViews[i].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                            }
                        }
                    }
                }
            }


        });

        passwordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // A delete-key press is consumed (flag true) and handled by deleteLastDigit, so
                // the empty EditText never processes it itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    flag = true;
                    if (deleteLastDigit()) {

                    }
                }
                return flag;
            }
        });
    }

    private void bindViews(View contentView) {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close_withdraw);
        titleView = (TextView) contentView.findViewById(R.id.title_withdraw_number);
        digitView1 = (TextView) contentView.findViewById(R.id.tv_pwd_num1);
        digitView2 = (TextView) contentView.findViewById(R.id.tv_pwd_num2);
        digitView3 = (TextView) contentView.findViewById(R.id.tv_pwd_num3);
        digitView4 = (TextView) contentView.findViewById(R.id.tv_pwd_num4);
        digitView5 = (TextView) contentView.findViewById(R.id.tv_pwd_num5);
        digitView6 = (TextView) contentView.findViewById(R.id.tv_pwd_num6);

        lineView1 = (TextView) contentView.findViewById(R.id.tv_pwd_line1);
        lineView2 = (TextView) contentView.findViewById(R.id.tv_pwd_line2);
        lineView3 = (TextView) contentView.findViewById(R.id.tv_pwd_line3);
        lineView4 = (TextView) contentView.findViewById(R.id.tv_pwd_line4);
        lineView5 = (TextView) contentView.findViewById(R.id.tv_pwd_line5);
        lineView6 = (TextView) contentView.findViewById(R.id.tv_pwd_line6);

        passwordInput = (EditText) contentView.findViewById(R.id.withdraw_edittext);
        // The field is never shown as typed; the slot views act as the display.
        passwordInput.setCursorVisible(false);

        digitViews[0] = digitView1;
        digitViews[1] = digitView2;
        digitViews[2] = digitView3;
        digitViews[3] = digitView4;
        digitViews[4] = digitView5;
        digitViews[5] = digitView6;

        lineViews[0] = lineView1;
        lineViews[1] = lineView2;
        lineViews[2] = lineView3;
        lineViews[3] = lineView4;
        lineViews[4] = lineView5;
        lineViews[5] = lineView6;

        // The title shows the amount after the yuan sign, e.g. "¥100".
        titleView.setText("¥" + amount);

    }
    public void showWithAnimation(Activity activity) {
        // The passed activity's decor view is the anchor; with a null activity nothing is shown.
        if (activity != null) {
            // Starts one full width to the right of its final spot and slides into place.
            TranslateAnimation mShowTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.CENTER,
                    0,
                    0);
            // The slide lasts 300 ms with an accelerate-decelerate curve.
            mShowTranslateAnimation.setDuration(300);
            mShowTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            contentView.startAnimation(mShowTranslateAnimation);
        }
    }

    public void dismissWithAnimation() {
        // Reverse slide, from its place out one full width to the right, accelerating as it goes.
        TranslateAnimation mShowTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowTranslateAnimation.setDuration(300);
        mShowTranslateAnimation.setInterpolator(new AccelerateInterpolator());
        mShowTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses only when the slide finishes, so the exit stays visible.
                dismiss();
            }
        });
        contentView.startAnimation(mShowTranslateAnimation);
    }

    @Override
    public void onClick(View v) {
        // Only the close button registers this class as its click listener.
        if (v == closeButton) {
            dismissWithAnimation();
        }
    }

    /**
     * Removes the newest digit and repaints. The freed slot is blanked, its underline goes back to
     * daka_color_16, and the new last digit is revealed; e.g. "12" becomes "1", with slot 1 empty
     * and slot 0 showing 1. Returns true only when a delete arrives with inputLength at 0; that
     * call just resets inputLength to 6 and leaves the buffer alone.
     */
    public boolean deleteLastDigit() {
        boolean flag = false;
        if (inputLength == 0) {
            flag = true;
            inputLength = 6;
        } else {
            // With an empty buffer and inputLength not 0, as at start, nothing happens.
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(inputLength - 1, inputLength);
                inputLength--;
                password = inputBuffer.toString();

                digitViews[inputBuffer.length()].setText("");
                lineViews[inputBuffer.length()].setBackgroundColor(ContextHolder.getContext().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    digitViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
        }
        return flag;
    }

    /**
     * Receives the six-character password. It is set through the constructor and may be null, in
     * which case completion is silent.
     */
    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }
}
