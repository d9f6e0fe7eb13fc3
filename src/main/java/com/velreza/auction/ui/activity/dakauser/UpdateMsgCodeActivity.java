/*
 * Shows a four-digit verification code entry for a phone number taken from the intent, and sends
 * the finished code to one of three server checks chosen by the code_type extra. A hidden EditText
 * takes keystrokes. afterTextChanged moves each character into inputBuffer, clears the field and
 * redraws the four digit cells, while a key listener handles delete through deleteLastDigit. When
 * the fourth digit arrives, code_type 9 goes to checkOldTel, 11 goes to checkUpdatePwdCode, and
 * any other value goes to updateTel. loadData must run before any input, because it fills the cell
 * arrays, reads the extras and creates the timer and handler that the watcher and onDestroy use.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.bean.event.dakaevent.UpdataMobileEvent;
import com.velreza.auction.view.dakaview.CodeCountdownTimer;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class UpdateMsgCodeActivity extends IkanToolBarActivity {

    @BindView(R.id.tv_tit)
    TextView mTvTit;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    @BindView(R.id.rl_pass1)
    RelativeLayout mRlPass1;
    @BindView(R.id.tv_pwd_num1)
    TextView mTvPwdNum1;
    @BindView(R.id.tv_pwd_line1)
    TextView mTvPwdLine1;
    @BindView(R.id.rl_pass2)
    RelativeLayout mRlPass2;
    @BindView(R.id.tv_pwd_num2)
    TextView mTvPwdNum2;
    @BindView(R.id.tv_pwd_line2)
    TextView mTvPwdLine2;
    @BindView(R.id.rl_pass3)
    RelativeLayout mRlPass3;
    @BindView(R.id.tv_pwd_num3)
    TextView mTvPwdNum3;
    @BindView(R.id.tv_pwd_line3)
    TextView mTvPwdLine3;
    @BindView(R.id.rl_pass4)
    RelativeLayout mRlPass4;
    @BindView(R.id.tv_pwd_num4)
    TextView mTvPwdNum4;
    @BindView(R.id.tv_pwd_line4)
    TextView mTvPwdLine4;
    @BindView(R.id.ll_input_pwd)
    LinearLayout mLlInputPwd;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.item_edittext)
    EditText mItemEdittext;
    private Activity activity;
    /**
     * Holds the digits typed so far, at most four. The cells and inputCode are both derived from
     * it.
     */
    private StringBuffer inputBuffer = new StringBuffer();
    /**
     * Starts at 4 with an empty buffer. Delete does nothing until a digit exists, because
     * deleteLastDigit checks the buffer length.
     */
    private int inputIndex = 4;
    /**
     * Filled in loadData. Cell i shows digit i, and the matching line view below it changes colour
     * while the cell is filled.
     */
    private TextView[] pwdNumViews = new TextView[4];
    private TextView[] pwdLineViews = new TextView[4];
    /**
     * A 60-second countdown on the resend view. It is started in loadData and started again after
     * each successful resend.
     */
    private CodeCountdownTimer countDownTimer;
    private Handler handler;
    private String inputCode;
    private String countryCode;
    private String tel;
    /**
     * Picks where a finished code is sent (9, 11 or anything else) and is sent back as the type
     * when a code is requested again.
     */
    private int codeType;

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        // Kept as the context for requests, dialogs and keyboard hiding.
        activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.update_mobile_message_code);
    }

    @Override
    public void loadData() {
        // The EditText only receives keys, and its text is cleared after every change, so the
        // cursor is hidden and the digits appear only in the cells.
        mItemEdittext.setCursorVisible(false);
        countryCode = getIntent().getStringExtra("country_code");

        tel = getIntent().getStringExtra("tel");
        // Defaults to 0 when the extra is absent, which sends a finished code to updateTel.
        codeType = getIntent().getIntExtra("code_type",0);

        pwdNumViews[0] = mTvPwdNum1;
        pwdNumViews[1] = mTvPwdNum2;
        pwdNumViews[2] = mTvPwdNum3;
        pwdNumViews[3] = mTvPwdNum4;

        pwdLineViews[0] = mTvPwdLine1;
        pwdLineViews[1] = mTvPwdLine2;
        pwdLineViews[2] = mTvPwdLine3;
        pwdLineViews[3] = mTvPwdLine4;


        if(codeType == 11){
            mTvNumberInfo.setText("修改密码需要先验证注册手机号，已给手机号码  + "+countryCode+" "+tel+" 发送了一个4位数验证码。");
        }else {
            mTvNumberInfo.setText("我们已给手机号码 + "+countryCode+" " +tel+" 发送了一个4位数验证码。");
        }


        // 60000 ms in total with a tick every 1000 ms, so the resend view counts down through 60
        // steps.
        countDownTimer = new CodeCountdownTimer(this, mTvCountdown, 60 * 1000, 1000);
        countDownTimer.start();
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        // Relies on loadData having created the timer and the handler.
        countDownTimer.cancel();
        handler.removeCallbacks(null);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        mItemEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty check stops the second callback, caused by setText("") below, from
                // appending anything or redrawing the cells.
                if (!s.toString().equals("")) {
                    // Once four digits are held, further input is discarded.
                    if (inputBuffer.length() > 3){
                        mItemEdittext.setText("");
                        return;
                    }else {
                        // Appends only as many characters as there are free slots. For example,
                        // with "12" held and "789" pasted, only "78" is taken, giving "1278".
                        inputBuffer.append(s, 0, Math.min(s.length(), 4 - inputBuffer.length()));
                        mItemEdittext.setText("");
                    }
                    // inputIndex tracks the length so that deleteLastDigit removes the final
                    // character.
                    inputIndex = inputBuffer.length();
                    inputCode = inputBuffer.toString();
                    if (inputBuffer.length() == 4) {
                        // The request below is sent at once; only the keyboard hiding waits 400
                        // ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(activity);
                            }
                        }, 400);

                        if(codeType == 9){
                            checkOldTel(inputBuffer.toString());
                        }else if(codeType == 11){
                            checkUpdatePwdCode(inputBuffer.toString());
                        }else {
                            updateTel(inputBuffer.toString());
                        }
                    }

                    // Every filled cell shows an asterisk except the last, which shows its digit.
                    // For example, "123" shows *, *, 3.
                    for (int i = 0; i < inputBuffer.length(); i++) {
                        pwdNumViews[i].setText("*");
                        pwdLineViews[i].setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                        if(i+1 == inputBuffer.length()){
                            pwdNumViews[i].setText(inputBuffer.substring(inputBuffer.length()-1, inputBuffer.length()));
                        }
                    }
                }
            }
        });

        mItemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the delete key-down, so the EditText never handles it.
                // Every other key goes on to the EditText and reaches the watcher.
                boolean readyShake = false;
                //判断按键：删除键
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (deleteLastDigit()) {
                    }
                    readyShake = true;
                }
                return readyShake;
            }
        });
    }

    /**
     * 校验修改密码的验证码
     *
     * @param code 验证码
     */
    private void checkUpdatePwdCode(String code) {
        // On success, opens UpdateLoginPwdActivity with the same number and keeps this screen on
        // the stack. On failure, empties the entered digits so the user can type the code again.
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("tel", tel);
        params.put("verification_code", code);
        UserApi.fetchDakaOut16(activity, params, "https://api2.auction.example/User/updatePwdCheckCode", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                Intent intent = new Intent(UpdateMsgCodeActivity.this, UpdateLoginPwdActivity.class);
                intent.putExtra("country_code",countryCode);
                intent.putExtra("tel",tel);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                dismissLoadingDialog();
                clearInputCode();
                TipDialog.build(activity, errMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.build(activity, "网络不开用", true).show(activity);
            }
        });
    }


    /*修改电话*/
    private void updateTel(String verificationCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        // The tel extra is sent under the new_tel key.
        params.put("new_tel", tel);
        params.put("verification_code", verificationCode);
        UserApi.fetchDakaOut16(activity, params, "https://api2.auction.example/User/updateTel", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                // Closes the phone-entry screen and every open instance of this screen, then posts
                // UpdataMobileEvent(1) for subscribers before finishing and showing the toast.
                ActivityStack.getInstance().finishActivityOfClass(UpdateMobileActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(UpdateMsgCodeActivity.class);
                EventBus.getDefault().post(new UpdataMobileEvent(1));
                finish();
                showToast((CharSequence) "修改成功");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                dismissLoadingDialog();
                clearInputCode();
                TipDialog.build(activity, errMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.build(activity, "网络不开用", true).show(activity);
            }
        });
    }

    /**
     * 校验当前手机号
     *
     * @param verificationCode 验证码
     */
    private void checkOldTel(String verificationCode) {

        HashMap<String,String> params = new HashMap<>();
        // Only this request removes spaces from the country code; the other two send it as
        // received.
        params.put("country_code",countryCode.replace(" ",""));
        params.put("old_tel",tel);
        params.put("verification_code",verificationCode);
        UserApi.fetchDakaOut16(activity, params, "https://api2.auction.example/User/checkOldTel", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                Intent intent = new Intent(activity,UpdateMobileActivity.class);
                intent.putExtra("country_code",countryCode);
                intent.putExtra("tel",tel);
                // Forwards code_type with the number, so the next UpdateMobileActivity receives
                // the same flow value.
                intent.putExtra("code_type",codeType);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                dismissLoadingDialog();
                clearInputCode();
                TipDialog.build(activity,errMsg,true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.build(activity, "网络不开用", true).show(activity);
            }
        });
    }

    @OnClick({R.id.iv_navigation, R.id.tv_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:
                finish();
                break;
            case R.id.tv_countdown:
                // Disabled while the request runs. In this class, only the failure and
                // network-error callbacks enable it again.
                mTvCountdown.setEnabled(false);
                // The type is sent as a decimal string, for example 11 becomes "11".
                sendVerificationCode(countryCode, tel, codeType+"", "https://api2.auction.example/Login/getVerificationCode");
                break;
        }
    }

    /**
     * Returns true only when inputIndex is 0, and then it just resets the index to 4. Otherwise,
     * if a digit exists, it removes the last one, blanks that cell, restores its line colour and
     * shows the new last digit in plain text. For example, with "123" it removes "3", blanks the
     * third cell and changes the second cell from "*" to "2".
     */
    public boolean deleteLastDigit() {
        boolean result = false;
        if (inputIndex == 0) {
            inputIndex = 4;
            result = true;
        } else {
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(inputIndex - 1, inputIndex);
                inputIndex--;
                inputCode = inputBuffer.toString();
                pwdNumViews[inputBuffer.length()].setText("");
                pwdLineViews[inputBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    pwdNumViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
        }
        return result;
    }


    /**
     * 清空已输入的验证码，恢复初始显示
     */
    private void clearInputCode() {
        // Runs the same removal step four times, which empties a buffer of up to four digits;
        // passes after it is empty do nothing. It assumes inputIndex equals the buffer length, as
        // the watcher keeps it.
        for (int i = 0; i < 4; i++) {
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(inputIndex - 1, inputIndex);
                inputIndex--;
                inputCode = inputBuffer.toString();
                pwdNumViews[inputBuffer.length()].setText("");
                pwdLineViews[inputBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    pwdNumViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerificationCode(String countryCode, String tel, String type, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("tel", tel);
        params.put("type", type);
        UserRequests.getVerificationCode(activity, params, code, new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData dataResult) {
                dismissLoadingDialog();
                showToast((CharSequence) "发送成功");
                // Empties any old digits so the new code starts from a blank row.
                clearInputCode();
                // Greys the resend text and restarts the 60-second countdown.
                mTvCountdown.setTextColor(Color.parseColor("#bfbfbf"));
                countDownTimer.start();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                dismissLoadingDialog();
                mTvCountdown.setEnabled(true);
                showToast((CharSequence) errMsg);
                // A failure shows the server message twice, once as a toast and once in a dialog.
                TipDialog.build(activity, errMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                mTvCountdown.setEnabled(true);
                showToast((CharSequence) "网络不开用");
            }
        });
    }


}
