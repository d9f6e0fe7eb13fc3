/*
 * Runs a screen that links a phone number to the account described by the wechatData list from the
 * launching intent. The send button validates the phone and posts a code request. The reply's
 * message code, kept in wechatType, decides which layouts show, whether loginMode demands a
 * password, and whether a countdown starts. Submit validates the form according to loginMode and
 * posts the phone, code, optional password and wechatData fields. A successful bind returns result
 * 202 with token extras and finishes; failures only toast.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.CountdownButton;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaVerificationCodeData;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.LoadingDialog2;

import http.UserRequests;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for both buttons, and onClick tells them apart by view id.
 */
public class DakaMyDialog extends Activity implements View.OnClickListener {
    /**
     * 提交
     */
    public Button submitButton;
    /**
     * 发送验证码
     */
    public Button sendCodeButton;
    /**
     * These layouts are shown or hidden by onClick and by the message code of each verification
     * reply.
     */
    private RelativeLayout verifyLoginLayout;
    private LinearLayout setPasswordLayout, userInfoLayout;
    private RelativeLayout selectBgLayout;
    boolean sendEnabled = true;
    /**
     * Holds this same activity and is used as the Context for toasts.
     */
    private Context context;
    /**
     * Assigned in onCreate and passed to the request helpers as the owning activity.
     */
    private Activity activity;
    /**
     * 加载中弹窗
     */
    private LoadingDialog2 loadingDialog;
    /**
     * 表单验证的手机号码
     */
    private EditText verifyCodeEdit;
    /**
     * 表单验证的手机验证码
     */
    private ClearEditText codeInput;
    /**
     * 表单验证的密码
     */
    private ClearEditText passwordInput;
    /**
     * 国家码
     */
    String countryCode = null;

    /**
     * Created at the end of onCreate. Only the click paths read it, and they cannot run before
     * then.
     */
    private AppPrefs helper;
    /**
     * 微信的 unionId
     */
    String unionId = null;
    /**
     * 为10时需要设置密码
     */
    int loginMode = 0;
    /**
     * 消息类型
     */
    private int wechatType = 0;
    /**
     * 微信渠道来源
     */
    private int wechatTag;
    /**
     * 微信登陆返回的数据
     */
    private ArrayList<String> wechatData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_date_picker);
        // The tag is sent as wechat_type with each code request, and it is 0 when the extra is
        // absent.
        wechatTag = getIntent().getIntExtra("wechat_tag", 0);
        // bindPhone reads indexes 0 to 7 of this list, so the caller must supply at least eight
        // entries under this exact key. A missing extra leaves the field null, and submit then
        // fails on it.
        wechatData = getIntent().getStringArrayListExtra("wechat_dada");
        activity = this;
        submitButton = findViewById(R.id.daka_sanfang_yanzheng_bt);
        sendCodeButton = findViewById(R.id.valition_phone_code);
        verifyCodeEdit = findViewById(R.id.login_verfiy_send_code);
        selectBgLayout = findViewById(R.id.rl_login_select_bg);
        userInfoLayout = findViewById(R.id.ll_user_info_megs);
        verifyLoginLayout = findViewById(R.id.rl_yanzheng_login);
        setPasswordLayout = findViewById(R.id.rl_set_login_password);
        codeInput = findViewById(R.id.ced_input_code);
        passwordInput = findViewById(R.id.ced_input_password);
        context = this;
        // Starts the send button in the same style the phone watcher applies when the phone field
        // is blank.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#252525"));
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        //初始化监听
        initListeners();

        helper = new AppPrefs();

    }

    /**
     * Both watchers recompute the submit button's background from both fields, so typing in either
     * field keeps that background consistent.
     */
    private void initListeners() {
        codeInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit takes the light shade only when both phone and code are blank. For
                // example, a phone of 13800000000 with an empty code still gives the dark shade.
                // The color never disables the button.
                if (TextUtils.isEmpty(codeInput.getText().toString().trim())
                        && TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim())) {
                    submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button's style depends only on whether the phone field has non-blank
                // text. The number format is not checked here.
                if (TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim())) {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#252525"));
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }

                if (TextUtils.isEmpty(codeInput.getText().toString().trim())
                        && TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim())) {
                    submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.valition_phone_code:
                // Before the request runs, the user info layout is hidden and submit is shown. The
                // reply's message code may reverse this.
                userInfoLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                //验证码
                requestVerifyCode(verifyCodeEdit.getText().toString(), "手机号为空", false);
                hideKeyboard(this);
                break;
            case R.id.daka_sanfang_yanzheng_bt:
                String phoneNumber = verifyCodeEdit.getText().toString();
                String code = codeInput.getText().toString();

                // loginMode is 10 only after a code reply of 5 or 7, which also revealed the
                // password layout, so the password is then required.
                if (loginMode == 10) {
                    String set_pwd = passwordInput.getText().toString();
                    if (validateBindForm(phoneNumber, null, code, "手机号不能为空",
                            "验证码不能为空", set_pwd, "密码不能为空", true))
                        bindPhone(phoneNumber, code, set_pwd);

                } else {
                    if (validateBindForm(phoneNumber, null, code, "手机号不能为空",
                            "验证码不能为空", null, "密码不能为空", false))
                        bindPhone(phoneNumber, code, null);

                }

                break;

            default:
                break;
        }
    }

    /**
     * The wechat_type sent here is the message code from the latest verification reply, or 0 if no
     * reply with data has arrived yet.
     */
    private void bindPhone(String phoneNumber, String code, String set_pwd) {
        String unionId = (String) helper.getSetting(this, AppPrefs.SettingKey.WEIXIN_UNIONID);
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("wechat_type", wechatType + "");
        map.put("country_code", "86");
        map.put("tel", phoneNumber);// 电话单独填写的
        map.put("verification_code", code);

        // Fixed positions of wechatData map to request fields in a different order from the keys.
        // For example, index 2 fills sex and index 3 fills nick_name.
        map.put("unionid", wechatData.get(0));// 微信带过来
        map.put("wechat_id", wechatData.get(1));
        map.put("nick_name", wechatData.get(3));
        map.put("sex", wechatData.get(2));
        map.put("country", wechatData.get(6));
        map.put("province", wechatData.get(4));
        map.put("city", wechatData.get(5));
        map.put("photo", wechatData.get(7));

        // The password is added only when loginMode is 10, the same condition onClick uses to
        // require it.
        if (loginMode == 10) {
            map.put("password", set_pwd);
        }
        // onStart shows the loading dialog, and both outcome callbacks dismiss it before acting.
        UserRequests.login(activity, map, "https://api2.auction.example/Login/bindingTel", new HttpCallback<RspLoginBean>() {

            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean loginBean) {
                dismissLoading();
                showToast("绑定成功");
                Intent intent = new Intent();
                // The caller reads these three extras from the result, and result code 202 marks a
                // successful bind.
                intent.putExtra("token", loginBean.data.token);
                intent.putExtra("userid", loginBean.data.user_id);
                intent.putExtra("rongyun_token", loginBean.data.rongyunToken);
                setResult(202, intent);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 表单提交验证
     */
    private boolean validateBindForm(String phone, String schoolId,
                                     String validationCode, String nullPhone, String nullCode, String pwd,
                                     String nullPwd, boolean needPwd) {

        // The checks run in order and stop at the first failure, showing only that toast: empty
        // phone, then empty code, then, only when needPwd is true, empty password, phone format
        // and password format. So with needPwd false, phone 123 and code 4567 pass.
        boolean validate = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(context, nullPhone);
        } else if (TextUtils.isEmpty(validationCode)) {
            ToastUtils.showShort(context, nullCode);
        } else {
            validate = true;
            if (needPwd) {
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(context, nullPwd);
                    validate = false;
                } else if (!ScreenUtils.isMobileNumber(phone)) {
                    showToast("请输入正确的手机号");
                    validate = false;
                } else if (!ScreenUtils.isValidPassword(pwd)) {
                    showToast("密码为6-16位数字、字母组合");
                    validate = false;

                }
            }

        }
        return validate;
    }


    /**
     * 获取验证码
     *
     * @param phoneNumber 手机号
     */
    private void requestVerifyCode(String phoneNumber, String msg, boolean needPwd) {
        unionId = (String) helper.getSetting(this, AppPrefs.SettingKey.WEIXIN_UNIONID);
        if (validateVerifyForm(phoneNumber, null, null, null, msg, null, null, null, needPwd)) {

            // The country code falls back to 86 whenever the field is null or empty at request
            // time.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }

            final HashMap<String, String> map = new HashMap<>();
            map.put("type", "5");
            map.put("wechat_type", wechatTag + "");
            map.put("country_code", countryCode);
            map.put("tel", phoneNumber);


            // On success the reply's message code replaces wechatType, which the later bind
            // request sends back.
            UserRequests.getDakaVerificationCode(activity, map, "https://api2.auction.example/Login/getVerificationCode", new HttpCallback<DakaVerificationCodeData>() {
                @Override
                public void onStart() {
                    showLoading("请求中...");
                }

                @Override
                public void onSuccess(DakaVerificationCodeData data) {
                    dismissLoading();
                    // A reply with null data only dismisses the dialog, and the layouts, loginMode
                    // and wechatType keep their previous values.
                    if (data.getData() != null) {
                        wechatType = data.getData().getMessage_code();
                        // Codes 3 and 6 show the user info layout and hide submit. Code 4 clears
                        // loginMode and hides the password layout. Codes 5 and 7 set loginMode to
                        // 10 and show it. Only 4, 5 and 7 toast and start the countdown. Any other
                        // code changes nothing but wechatType.
                        switch (wechatType) {

                            case 3:
                                userInfoLayout.setVisibility(View.VISIBLE);
                                submitButton.setVisibility(View.GONE);
                                break;
                            case 4:
                                loginMode = 0;
                                ToastUtils.showShort(context, "发送成功");
                                userInfoLayout.setVisibility(View.GONE);
                                setPasswordLayout.setVisibility(View.GONE);
                                submitButton.setVisibility(View.VISIBLE);
                                //倒计时
                                startCountdown();
                                break;
                            case 5:
                                // loginMode is set back to 0 only by a later code 4 reply. Until
                                // then, later submits keep requiring a password.
                                loginMode = 10;
                                ToastUtils.showShort(context, "发送成功");
                                userInfoLayout.setVisibility(View.GONE);
                                setPasswordLayout.setVisibility(View.VISIBLE);
                                submitButton.setVisibility(View.VISIBLE);
                                //倒计时
                                startCountdown();

                                break;
                            case 6:
                                userInfoLayout.setVisibility(View.VISIBLE);

                                submitButton.setVisibility(View.GONE);
                                break;
                            case 7:
                                loginMode = 10;
                                ToastUtils.showShort(context, "发送成功");
                                userInfoLayout.setVisibility(View.GONE);
                                setPasswordLayout.setVisibility(View.VISIBLE);
                                submitButton.setVisibility(View.VISIBLE);
                                //倒计时
                                startCountdown();
                                break;
                        }
                    }

                }

                @Override
                public void onFailure(int errorCode, String message) {
                    dismissLoading();
                    ToastUtils.showShort(context, message);
                }
            });
        }
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // Restyles the send button for the countdown. Each successful reply builds a new
        // CountdownButton on the same button.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));
        CountdownButton timerButton = new CountdownButton(sendCodeButton, "", 60, 1);
        timerButton.setListener(new CountdownButton.CountdownListener() {
            @Override
            public void onFinished() {
                // When the countdown ends the button is re-enabled, relabelled, and given the
                // style the phone watcher uses for a filled phone field.
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");
                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));
            }
        });
        timerButton.start();
    }

    /**
     * 表单验证
     */
    private boolean validateVerifyForm(String phone, String validationCode,
                                       String pwd, String confirmPwd,
                                       String nullPhone, String nullCode,
                                       String nullPwd, String nullConfirmPwd, boolean needPwd) {
        // Returns true once the phone is non-empty and passes the mobile-number check. The code
        // and password checks run only when needPwd is true, and requestVerifyCode passes false.
        boolean validate = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(context, nullPhone);
        } else {
            // A number that fails the format check gets this fixed toast instead of the caller's
            // message.
            if (!ScreenUtils.isMobileNumber(phone)) {
                showToast("请输入正确的手机号");
            } else {
                validate = true;
                if (needPwd) {
                    if (TextUtils.isEmpty(validationCode)) {
                        showToast(nullCode);
                        validate = false;
                    } else if (TextUtils.isEmpty(pwd)) {
                        showToast(nullPwd);
                        validate = false;
                    } else if (TextUtils.isEmpty(confirmPwd)) {
                        showToast(nullConfirmPwd);
                        validate = false;
                    }
                }


            }
        }
        return validate;
    }


    /**
     * 弹出Toast
     */
    public void showToast(CharSequence msg) {
        // Uses the activity itself as the toast context, unlike the helpers above, which use the
        // context field; both point to the same object.
        ToastUtils.showShort(this, msg);
    }

    protected void showLoading(String msg) {
        // A single dialog is created on first use and reused after that, with only its message
        // changed between calls.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog2(this);
        loadingDialog.setLoadingMessage(msg);
        loadingDialog.show();
    }

    /**
     * Works like the string version, but takes a string resource id, as used by the bind request.
     */
    protected void showLoading(int msgId) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog2(this);
        loadingDialog.setLoadingMessage(msgId);
        loadingDialog.show();
    }

    protected void dismissLoading() {
        // The isShowing check lets every callback call this even when the dialog was never created
        // or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context 上下文context
     */
    protected void hideKeyboard(Context context) {
        // The context must be an Activity or this cast throws. peekDecorView returns null before
        // the window has a decor, and in that case nothing is hidden.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = ((InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            // Flag 0 hides the soft keyboard with no extra conditions, using the decor view's
            // window token.
            imm.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }
}
