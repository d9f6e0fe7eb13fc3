/*
 * Collects a 4-digit SMS code to reset the payment password, then opens SetPayCodeActivity once
 * the server accepts the code. initData reads the user's phone data from the "mdata" extra and
 * requests a code, and a successful send starts a 60-second countdown. A hidden EditText takes
 * each keystroke: afterTextChanged moves the characters into inputBuffer and empties the field.
 * The four cells are then redrawn from the buffer, and at four digits the code is sent for
 * checking. The delete key is handled through deleteLastDigit, which shares inputBuffer,
 * cursorIndex and the cell arrays with the text watcher and clearTypedCode. onDestroy expects
 * initData to have created the timer and the handler.
 */
package com.velreza.auction.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserTelData;
import com.velreza.auction.view.dakaview.CodeCountdownTimer;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;

import java.util.HashMap;

/**
 * 重置支付密码-短信验证码短信验证码
 */
public class FindPayMsgCodeActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_tit)
    TextView mTvTit;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    /**
     * Each of the four positions has a digit view and an underline view; the underline colour
     * shows whether that position is filled.
     */
    @BindView(R.id.tv_pwd_num1)
    TextView mTvPwdNum1;
    @BindView(R.id.tv_pwd_line1)
    TextView mTvPwdLine1;
    @BindView(R.id.rl_pass1)
    RelativeLayout mRlPass1;
    @BindView(R.id.tv_pwd_num2)
    TextView mTvPwdNum2;
    @BindView(R.id.tv_pwd_line2)
    TextView mTvPwdLine2;
    @BindView(R.id.rl_pass2)
    RelativeLayout mRlPass2;
    @BindView(R.id.tv_pwd_num3)
    TextView mTvPwdNum3;
    @BindView(R.id.tv_pwd_line3)
    TextView mTvPwdLine3;
    @BindView(R.id.rl_pass3)
    RelativeLayout mRlPass3;
    @BindView(R.id.tv_pwd_num4)
    TextView mTvPwdNum4;
    @BindView(R.id.tv_pwd_line4)
    TextView mTvPwdLine4;
    @BindView(R.id.rl_pass4)
    RelativeLayout mRlPass4;
    @BindView(R.id.ll_input_pwd)
    LinearLayout mLlInputPwd;
        /**
         * The only real input; its text is emptied after every keystroke, so it never holds more
         * than what was just typed.
         */
        @BindView(R.id.item_edittext)
        EditText mItemEdittext;
        /**
         * Shows the countdown and also acts as the resend button.
         */
        @BindView(R.id.tv_countdown)
        TextView mTvCountdown;

    /**
     * Equals inputBuffer's length once a digit has been typed. It is 4 before the first digit and
     * again after a delete on an empty buffer; the length check in deleteLastDigit then keeps it
     * from deleting anything.
     */
    private int cursorIndex = 4; // 光标所在的位置索引
    /**
     * Holds 0 to 4 typed digits and is the source for the cell display and for the code that is
     * checked.
     */
    private StringBuffer inputBuffer = new StringBuffer();
    /**
     * Both arrays are indexed 0 to 3 to match buffer positions and are filled in initData.
     */
    private TextView[] pwdNumViews = new TextView[4];
    private TextView[] pwdLineViews = new TextView[4];

    private UserTelData.DataBean userData;
    private CodeCountdownTimer countDownTimer;
    /**
     * Mirrors inputBuffer after every append or delete.
     */
    private String code;
    /**
     * Posts the delayed keyboard hide; its pending messages are dropped in onDestroy.
     */
    private Handler handler;
    private Activity activity;

    @Override
    protected void initContentView() {
        setContentView(R.layout.update_mobile_message_code);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    public void initData() {

        // The cursor is hidden because the field is always emptied; the digits show in the cells
        // instead.
        mItemEdittext.setCursorVisible(false);

        // When this extra is missing or has no phone number, no code is sent and the info text
        // keeps its layout value.
        userData = (UserTelData.DataBean) getIntent().getSerializableExtra("mdata");

        pwdNumViews[0] = mTvPwdNum1;
        pwdNumViews[1] = mTvPwdNum2;
        pwdNumViews[2] = mTvPwdNum3;
        pwdNumViews[3] = mTvPwdNum4;

        pwdLineViews[0] = mTvPwdLine1;
        pwdLineViews[1] = mTvPwdLine2;
        pwdLineViews[2] = mTvPwdLine3;
        pwdLineViews[3] = mTvPwdLine4;

        // Runs for 60 s in 1 s ticks on mTvCountdown; it starts only after a send succeeds.
        countDownTimer = new CodeCountdownTimer(this, mTvCountdown, 60000L, 1000L);
        handler = new Handler();

        if (userData != null && !TextUtils.isEmpty(userData.getTel())) {
            mTvNumberInfo.setText("请输入我们给注册手机号 + " + userData.getCountry_code() + " " + userData.getTel() + "发送的4位数验证码。");
            sendVerificationCode(userData.getCountry_code(), userData.getTel());
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so it does not keep updating the view, and
        // removeCallbacksAndMessages(null) drops a pending keyboard-hide runnable.
        countDownTimer.cancel();
        handler.removeCallbacks(null);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void initListener() {

        mItemEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText("") calls below fire this callback again with empty text, and this
                // check ignores those calls.
                if (!s.toString().equals("")) {
                    // With four digits already stored, any further input is thrown away.
                    if (inputBuffer.length() > 3) {
                        mItemEdittext.setText("");
                    } else {
                        // Appends only as many characters as there are free cells. For example,
                        // with "12" in the buffer, pasting "5678" appends min(4, 2) = 2 characters
                        // and gives "1256".
                        inputBuffer.append(s, 0, Math.min(s.length(), 4 - inputBuffer.length()));
                        mItemEdittext.setText("");
                        cursorIndex = inputBuffer.length();
                        code = inputBuffer.toString();

                        // At four digits the check request starts right away, and the keyboard is
                        // hidden 400 ms later.
                        if (inputBuffer.length() == 4) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.hideKeyboard(activity);
                                                }
                            }, 400);
                            checkVerificationCode(inputBuffer.toString());
                        }

                        // Every filled cell is masked with "*" and its line recoloured, and then
                        // the newest cell shows its real digit. For "123", cells 0 and 1 show "*"
                        // and cell 2 shows "3".
                        for (int i = 0; i < inputBuffer.length(); i++) {
                            pwdNumViews[i].setText("*");
                            pwdLineViews[i].setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                            if (i + 1 == inputBuffer.length()) {
                                pwdNumViews[i].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                            }
                        }
                    }
                }
            }
        });
        mItemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Acts on ACTION_DOWN only, so one press removes one digit; the event is always
                // reported as handled, so the EditText never processes the delete itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    handled = deleteLastDigit();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Posts the country code, phone number and a fixed type value. On success it clears any typed
     * digits and starts the countdown; on failure it re-enables the resend view and shows the
     * server message.
     */
    private void sendVerificationCode(int country_code, String tel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", "" + country_code);
        params.put("tel", tel);
        params.put("type", "3");
        UserApi.requestSendCode(this, params, "https://api2.auction.example/Login/getVerificationCode", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();

                showLongToast((CharSequence) "已发送到您的手机");
                clearTypedCode();

                mTvCountdown.setTextColor(Color.parseColor("#bfbfbf"));
                countDownTimer.start();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();

                // The resend click disables this view before sending, so a failed send has to
                // enable it again for a retry.
                mTvCountdown.setEnabled(true);

                TipDialog.create(activity, msg, true).show(activity);
            }
        });

    }

    /**
     * Sends the typed code together with the stored phone data. On success it opens
     * SetPayCodeActivity with tag 1 and leaves this screen open; on failure it shows the message
     * and keeps the digits, so the user must delete one and retype to trigger another check.
     */
    private void checkVerificationCode(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", "" + userData.getCountry_code());
        params.put("tel", userData.getTel());
        params.put("verification_code", code);

        UserApi.requestCheckCode(this, params, "https://api2.auction.example/Register/checkVerficationCode", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();

                Intent intent = new Intent(activity, SetPayCodeActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();

                TipDialog.create(activity, msg, true).show(FindPayMsgCodeActivity.this);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back finishes the screen. The countdown view is disabled before a resend so repeated taps
     * don't fire duplicate requests; this class enables it again only when the send fails.
     */
    @OnClick({R.id.iv_navigation, R.id.tv_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:
                finish();
                break;

            case R.id.tv_countdown:
                mTvCountdown.setEnabled(false);
                if (userData != null && !TextUtils.isEmpty(userData.getTel())) {
                    sendVerificationCode(userData.getCountry_code(), userData.getTel());
                }

                break;
        }
    }

    /**
     * Removes the digit before cursorIndex and redraws the freed cell and the new last cell. For
     * "123" with cursorIndex 3, it deletes index 2, leaving "12" and cursorIndex 2, clears cell 2
     * and shows "2" in cell 1. When cursorIndex is 0 it only resets it to 4 and returns true;
     * otherwise it returns false.
     */
    public boolean deleteLastDigit() {
        boolean isEnable = false;
        if (cursorIndex == 0) {
            cursorIndex = 4;
            isEnable = true;
        } else {
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(cursorIndex - 1, cursorIndex);
                cursorIndex -= 1;//左移一格
                code = inputBuffer.toString();
                pwdNumViews[inputBuffer.length()].setText("");
                pwdLineViews[inputBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    pwdNumViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
            isEnable = false;
        }
        return isEnable;
    }

    /**
     * 清空已输入的验证码
     */
    private void clearTypedCode() {
        for (int i = 0; i < 4; i++) {
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(cursorIndex - 1, cursorIndex);
                cursorIndex -= 1;//左移一格
                code = inputBuffer.toString();
                pwdNumViews[inputBuffer.length()].setText("");
                pwdLineViews[inputBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    pwdNumViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
        }
    }
}
