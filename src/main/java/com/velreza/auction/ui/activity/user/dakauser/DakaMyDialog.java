/*
 * Runs a screen that binds a phone number to the union id stored in preferences under
 * WEIXIN_UNIONID. The user enters a number and requests a code through requestCode, which checks
 * the number, posts it with the union id and keeps the reply code in resultCode. That stored code
 * decides which layouts are shown and whether the verify tap must check and send a password. The
 * verify tap passes the code, and the password when needed, to bindWxPhone. Two text watchers
 * recolor the send and verify buttons as the fields change. After a successful bind, the token is
 * returned to the caller with result 202 and the screen closes; both requests share one loading
 * dialog.
 */
package com.velreza.auction.ui.activity.user.dakauser;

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

import com.velreza.auction.R;
import com.velreza.auction.bean.dakarsp.VerficationCodeData;
import com.velreza.auction.bean.rsp.RspLoginBean;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.LoadingDialog;
import com.squareup.okhttp.FormEncodingBuilder;

import http.ApiClient2;

import callback.ResponseCallback;

import util.CountdownTimer;
import util.ToastUtils;
import util.Validator;

import prefs.PrefsStore;

public class DakaMyDialog extends Activity implements View.OnClickListener{

    //验证
    public Button verifyButton;
    public Button sendCodeButton;
    private EditText verifyCodeEdit;
    private RelativeLayout selectBgLayout;
    private LinearLayout codeLayout;
    private ClearEditText codeInput;
    private ClearEditText passwordInput;
    private LinearLayout passwordLayout;
    private RelativeLayout verifyLayout;
    /**
     * Created at the end of onCreate; requestCode and bindWxPhone both read the union id from it.
     */
    private PrefsStore prefsStore;
    private LoadingDialog loadingDialog;
    private Context context;

    boolean sendEnabled = true;
    /**
     * Null at first; requestCode sets it to 86 the first time it finds it empty, and it is reused
     * after that.
     */
    String countryCode = null;
    String unionId = null;
    /**
     * Code from the last send-code reply, 0 until a reply arrives. Only 6009 makes the verify tap
     * require a password and send it; any other value, including 0 before any send, binds without
     * one.
     */
    int resultCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_login_date_picker);
        verifyButton = (Button) findViewById(R.id.daka_sanfang_yanzheng_bt);
        sendCodeButton = (Button) findViewById(R.id.valition_phone_code);
        verifyCodeEdit = (EditText) findViewById(R.id.login_verfiy_send_code);
        selectBgLayout = (RelativeLayout) findViewById(R.id.rl_login_select_bg);
        codeLayout = (LinearLayout) findViewById(R.id.ll_user_info_megs);
        verifyLayout = (RelativeLayout) findViewById(R.id.rl_yanzheng_login);
        passwordLayout = (LinearLayout) findViewById(R.id.rl_set_login_password);
        codeInput = (ClearEditText) findViewById(R.id.ced_input_code);
        passwordInput = (ClearEditText) findViewById(R.id.ced_input_password);

        // Kept so the toasts in the listeners and callbacks can use this activity as their
        // Context.
        context = this;

        //验证码
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        // Starting style matches the empty-phone branch of the phone watcher below, so the button
        // looks the same before and after the user first types.
        sendCodeButton.setTextColor(Color.parseColor("#252525"));

        sendCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        // Registered after all views are found, because both watchers read codeInput and
        // verifyCodeEdit and restyle both buttons.
        bindTextWatchers();

        prefsStore = new PrefsStore();
    }

    private void bindTextWatchers() {
        //监听输入框内容，控制button背景
        codeInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The verify button gets the first color only when both the code and the phone are
                // blank; text in either field gives the second. The phone watcher repeats this
                // check, so whichever field changes last sets the color.
                if (TextUtils.isEmpty(codeInput.getText().toString().trim()) && TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim()))
                {
                    verifyButton.setBackgroundColor(Color.parseColor("#dedede"));
                }
                else
                {
                    verifyButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        verifyCodeEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                //验证码
                if (TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim()))
                {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#252525"));
                }
                else
                {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }

                if (TextUtils.isEmpty(codeInput.getText().toString().trim()) && TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim()))
                {
                    verifyButton.setBackgroundColor(Color.parseColor("#dedede"));
                }
                else
                {
                    verifyButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.valition_phone_code:
                // Hides the code layout and shows the verify button before the request is sent;
                // the reply handler in requestCode then sets the layouts again based on the
                // returned code.
                codeLayout.setVisibility(View.GONE);
                verifyButton.setVisibility(View.VISIBLE);
                // The phone is passed untrimmed; with the last argument false, validateCode checks
                // only that it is non-empty and passes Validator.isPhone.
                requestCode(verifyCodeEdit.getText().toString(), "手机号为空", false);
                hideKeyboard(this);
                break;
            case R.id.daka_sanfang_yanzheng_bt:
                //后台返回6009时需要同时提交密码
                String phone = verifyCodeEdit.getText().toString();
                String code = codeInput.getText().toString();

                // Uses the code stored by the last send-code reply, so the password path applies
                // only once a reply of 6009 has arrived.
                if (resultCode == 6009){
                    //密码
                    String password = passwordInput.getText().toString();
                    // With checkPwd true, validateLogin also requires a password, a number that
                    // passes Validator.isPhone and a password that passes Validator.isPassword.
                    if (validateLogin(phone, null, code, "手机号不能为空", "验证码不能为空",password, "密码不能为空",true))
                    {
                        bindWxPhone(phone, code, password);
                    }
                }else {
                    // With checkPwd false, only non-empty phone and code are checked; the phone
                    // format was checked when the code was requested.
                    if (validateLogin(phone, null, code, "手机号不能为空", "验证码不能为空",null, "密码不能为空",false))
                    {
                        bindWxPhone(phone, code, null);
                    }
                }
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void bindWxPhone(String phone, String code, String password) {
        // Reads the union id from preferences again at bind time; the unionId field set in
        // requestCode is not used here.
        String unionId = (String) prefsStore.get(this, PrefsStore.PrefKey.WEIXIN_UNIONID);


        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("unionid", unionId);
        builder.add("code", code);
        // The country code is always 86 here, whatever value the countryCode field holds.
        builder.add("country_code", "86");
        builder.add("tel", phone);
        builder.add("type", "android");
        // Same condition as in onClick, so the password field is sent exactly when onClick has
        // checked a password; otherwise password is null and is left out.
        if (resultCode == 6009){
            builder.add("password", password);
        }

        ApiClient2.postForm(builder, "https://api.shop.example/v3/wx/WxbindPhone", new ResponseCallback<RspLoginBean>()
        {
            @Override
            public void onStart()
            {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean data)
            {
                hideLoading();
                showToast("绑定成功");
                //绑定之后，返回页面
                Intent intent = new Intent();
                // Reads the token from the nested data object of the reply, so a successful reply
                // must carry it.
                intent.putExtra("token", data.data.token);
                // The caller receives the token through result code 202 and the token extra;
                // finish then closes this screen.
                setResult(202, intent);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg)
            {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Returns true only when every check passes; otherwise it shows the first failing message and
     * returns false. The checks run in this order: phone empty, code empty, then, only if checkPwd
     * is set, password empty, phone format and password format. Example: a phone with an empty
     * code shows empCodeTip and returns false before any format check.
     */
    private boolean validateLogin(String phone, String counCode, String code, String empPhoneTip, String empCodeTip, String password, String empPwdTip, boolean checkPwd)
    {
        boolean result = false;
        if (TextUtils.isEmpty(phone))
        {
            ToastUtils.show(context, empPhoneTip);
            return result;
        }
        else if (TextUtils.isEmpty(code)){
            ToastUtils.show(context, empCodeTip);
            return result;
        }
        else if (checkPwd){
            if (TextUtils.isEmpty(password))
            {
                ToastUtils.show(context, empPwdTip);
                return result;
            }
            if (!Validator.isPhone(phone))
            {
                showToast("请输入正确的手机号");
                return result;
            }

            if (!Validator.isPassword(password))
            {
                showToast("密码为6-16位数字、字母组合");
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * 发送验证码
     */
    private void requestCode(String phone, String empPhoneTip, boolean checkPwd)
    {
        // Stored in the field before validation, so the request below sends the value read on this
        // tap.
        unionId = (String) prefsStore.get(this, PrefsStore.PrefKey.WEIXIN_UNIONID);
        if (!validateCode(phone, null, null, null, empPhoneTip, null, null, null, checkPwd))
        {
            return;
        }
        // 86 is used when no country code has been set.
        if (TextUtils.isEmpty(countryCode))
        {
            countryCode = "86";
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("country_code", countryCode);
        builder.add("tel", phone);
        builder.add("unionid", unionId);

        ApiClient2.postFormRaw(builder, "https://api.shop.example/v3/wx/WxGetCode", new ResponseCallback<VerficationCodeData>()
        {
            @Override
            public void onStart()
            {
                showLoading("请求中...");
            }

            @Override
            public void onSuccess(VerficationCodeData data)
            {
                // Stored before any branch runs, so the next verify tap in onClick and bindWxPhone
                // both see this reply's code.
                resultCode = data.code;
                hideLoading();
                // 6008 shows the code layout and hides the verify button, with no toast and no
                // countdown. 6009 shows the password layout. Any other code hides the password
                // layout. In both of those cases the screen shows the verify button, a sent toast
                // and starts the countdown.
                if (data.code == 6008){
                    codeLayout.setVisibility(View.VISIBLE);
                    verifyButton.setVisibility(View.GONE);
                }else if (data.code == 6009){
                    ToastUtils.show(context, "发送成功");
                    codeLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    verifyButton.setVisibility(View.VISIBLE);
                    startCountdown();
                }else {
                    ToastUtils.show(context, "发送成功");
                    codeLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.GONE);
                    verifyButton.setVisibility(View.VISIBLE);
                    startCountdown();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg)
            {
                hideLoading();
                ToastUtils.show(context, errorMsg);
            }
        });
    }

    /**
     * 启动倒计时
     */
    private void startCountdown()
    {
        // Switches the send button to the countdown style before the timer starts. The timer is
        // built on sendCodeButton with an empty string, 60 and 1.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));
        CountdownTimer countdownTimer = new CountdownTimer(sendCodeButton, "", 60, 1);
        countdownTimer.setListener(new CountdownTimer.CountdownListener()
        {
            @Override
            public void onFinish()
            {
                // When the countdown ends, the button is enabled again, its label is reset to 验证
                // and it gets the same style as a filled phone field.
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");
                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));
            }
        });
        countdownTimer.start();
    }

    /**
     * Returns true only when every check passes, showing the first failing message. Phone empty
     * and phone format are always checked; the three further emptiness checks run only when
     * register is true. requestCode passes false with null values, so only the first two checks
     * apply to it.
     */
    private boolean validateCode(String phone, String counCode, String code, String password, String empPhoneTip, String empCodeTip, String empPwdTip, String empNickTip, boolean register)
    {
        boolean result = false;
        if (TextUtils.isEmpty(phone))
        {
            ToastUtils.show(context, empPhoneTip);
            return result;
        }
        else if (!Validator.isPhone(phone))
        {
            showToast("请输入正确的手机号");
            return result;
        }
        else if (register)
        {
            if (TextUtils.isEmpty(counCode))
            {
                showToast(empCodeTip);
                return result;
            }
            else if (TextUtils.isEmpty(code))
            {
                showToast(empPwdTip);
                return result;
            }
            else if (TextUtils.isEmpty(password))
            {
                showToast(empNickTip);
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * Show Toast
     *
     * @param value
     */
    public void showToast(CharSequence value)
    {
        ToastUtils.show(this, value);
    }

    /**
     * show Loading
     *
     * @param msg
     */
    protected void showLoading(String msg)
    {
        // Creates one dialog on first use and reuses it, so showLoading and showLoadingRes share a
        // single dialog that hideLoading can dismiss.
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }


    /**
     * show Loading
     *
     * @param msg
     */
    protected void showLoadingRes(int msg)
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessageRes(msg);
        loadingDialog.show();
    }

    protected void hideLoading()
    {
        // Does nothing if no dialog was ever created or the dialog is already closed, so a failure
        // callback may call it without a matching show.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard(Context context) {
        // peekDecorView returns null when the window has no decor view yet, and then the keyboard
        // is left alone. The cast requires the given context to be an Activity.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
