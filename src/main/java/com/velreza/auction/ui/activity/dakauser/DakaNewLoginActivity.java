/*
 * Drives a login screen with two in-page modes, account with password and phone with verification
 * code, plus WeChat authorization through UMShareAPI. The two tab rows toggle which input rows are
 * visible and rewrite the login button's label, and onClick later reads that label to pick the
 * mode, so the label also holds the mode state. Phone mode first requests a code, and the
 * response's message_code is kept in messageCode; it decides whether the later login must also
 * send a quick password. Every successful path writes the session into AppPrefs, connects Rongyun,
 * posts EventBus events and finishes with result 1066 when TagState was 1, otherwise 208. WeChat
 * accounts that need binding go through DakaMyDialog first and finish in onActivityResult.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.CountdownButton;
import app.util.ScreenUtils;

import http.UserRequests;

import callback.HttpCallback;

import base.PickerItem;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.DakaLoginData;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountDatePopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import prefs.AppPrefs;
import prefs.AppPrefs.SettingKey;

import log.Logger;

import dialog.DialogConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound in initTopBar and click listeners are attached in initTitle, so the bound views
 * must exist before initTitle runs, and the layout from initViews must be set before either.
 */
public class DakaNewLoginActivity extends IkanToolBarActivity {
    private RelativeLayout accountLoginLayout, phoneLoginLayout, phoneNumberRow, phonePasswordRow, dakaNumberRow, dakaPasswordRow, loginPasswordRow;
    private View accountLine, phoneLine;
    private TextView accountLoginTitle, phoneLoginTitle;
    private ImageView weixinIcon, countryCodeIcon, passwordToggleIcon;
    private LinearLayout dakaContainer;
    private TextView countryCodeText, registerText, forgetPwdText;
    private EditText phoneInput, passwordInput;
    private ClearEditText mobileInput, quickPasswordInput, codeInput;
    private Button sendCodeButton, loginButton;
    /**
     * Copied from the account inputs only when account-mode login is tapped, so they hold the last
     * submitted values, not the live text.
     */
    private String mobileNumber, passwordText;
    private UMShareAPI shareApi;
    private AppPrefs userPrefs;
    /**
     * Read from the "TagState" extra in loadData, defaulting to 0. Only the value 1 changes how a
     * successful login finishes, and the register screen receives the value unchanged.
     */
    private int tagState;
    private Activity activity;
    /**
     * Set from the verification-code response. A value of 1 shows the quick password row and makes
     * phone login require and send that password with quick_type 1. Any other value sends
     * quick_type 0. It stays 0 until a code request succeeds.
     */
    int messageCode = 0;
    String tempText = "";
    String accessToken = "";
    /**
     * Rebuilt on each WeChat login with eight profile values in fixed index order (unionid,
     * openid, sex, nickname, province, city, country, headimgurl). It is handed to the bind dialog
     * as the "wechat_dada" extra.
     */
    ArrayList<String> wechatInfo;
    String loginType = "";
    /**
     * The same listener serves both UMeng steps. The authorization result calls getPlatformInfo
     * with this listener again, and the profile result then feeds wechatLogin, so one WeChat login
     * produces two onComplete calls.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 0: authorization finished, 2: user profile received
            if (action == 0) {
                switch (platform) {
                    case WEIXIN:
                        // The access token and loginType are recorded only for WEIXIN. For any
                        // other platform the switch does nothing, but the profile request below
                        // still runs.
                        accessToken = data.get("access_token");
                        loginType = "wechat";
                        break;
                }

                shareApi.getPlatformInfo(DakaNewLoginActivity.this, platform, authListener);
            } else if (action == 2) {
                // The unionid is saved before the server call, so it stays stored even if
                // wechatLogin later fails.
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.WEIXIN_UNIONID.getKey(), data.get("unionid"));
                wechatLogin(data.get("unionid"), data.get("openid"), data.get("sex"), data.get("nickname"), data.get("province"), data.get("city"), data.get("country"), data.get("headimgurl"), data.get("privilege"));
            }
            Logger.log("daka三方登录data==" + data.keySet());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failures and cancellation from either UMeng step only show a toast. No loading
            // dialog has been opened by this code at that point, so there is nothing to dismiss.
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Cache of the country list, filled by the first showCountryPicker call. Once it is set, the
     * picker opens without a network request, and the register and forgot-password screens receive
     * its list through the application extra "countdata".
     */
    private CountData countData = null;
    /**
     * Empty until the user picks a country. sendVerificationCode and login replace an empty value
     * with "86" and keep it, so later picker opens scroll to that entry.
     */
    String countryCode = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_activity_login);
    }

    @Override
    public void initTopBar() {
        // Kept so request calls made inside the anonymous callbacks can pass this activity as
        // their context.
        activity = DakaNewLoginActivity.this;
        accountLoginLayout = (RelativeLayout) findViewById(R.id.rl_daka_logoin);
        phoneNumberRow = (RelativeLayout) findViewById(R.id.rl_phone_number);
        phonePasswordRow = (RelativeLayout) findViewById(R.id.rl_phone_paw);
        dakaNumberRow = (RelativeLayout) findViewById(R.id.rl_daka_number);
        dakaPasswordRow = (RelativeLayout) findViewById(R.id.rl_daka_paw);
        loginPasswordRow = (RelativeLayout) findViewById(R.id.rl_phone_login_password);
        accountLine = findViewById(R.id.line_daka_logoin);
        phoneLoginLayout = (RelativeLayout) findViewById(R.id.rl_daka_phonenumber);
        phoneLine = findViewById(R.id.line_daka_phone);
        dakaContainer = (LinearLayout) findViewById(R.id.ll_daka);
        countryCodeText = (TextView) findViewById(R.id.tv_count);
        mobileInput = (ClearEditText) findViewById(R.id.daka_mobile_number);
        quickPasswordInput = (ClearEditText) findViewById(R.id.ed_phone_login_password);
        codeInput = (ClearEditText) findViewById(R.id.ed_yanzhenma);
        phoneInput = (EditText) findViewById(R.id.ed_phone_);
        passwordInput = (EditText) findViewById(R.id.daka_editPwd);
        sendCodeButton = (Button) findViewById(R.id.bt_yanzhen);
        passwordToggleIcon = (ImageView) findViewById(R.id.daka_password_ear);
        loginButton = (Button) findViewById(R.id.daka_btnLogin);
        registerText = (TextView) findViewById(R.id.daka_txtRegister);
        forgetPwdText = (TextView) findViewById(R.id.daka_txtForgetPwd);
        accountLoginTitle = (TextView) findViewById(R.id.tv_daka_logoin);
        phoneLoginTitle = (TextView) findViewById(R.id.tv_daka_mobile);
        weixinIcon = (ImageView) findViewById(R.id.id_img_WeixinLogin);
        countryCodeIcon = (ImageView) findViewById(R.id.iv_country_code_indicator);
        // The send-code button starts with the same background that the phone watcher applies to
        // an empty phone field, which matches the initial empty state.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        // Watchers are attached only after every view is bound, because each callback reads
        // several inputs, not only the one it listens to.
        initAccountInputWatchers();
        initPhoneInputWatchers();

    }

    @Override
    public void loadData() {
        shareApi = UMShareAPI.get(this);
        setToolbarVisible(false);
        // A missing extra gives 0, which takes the result-208 path on success.
        tagState = getIntent().getIntExtra("TagState", 0);
        userPrefs = new AppPrefs();
        setTitle(getString(R.string.login));
    }

    @Override
    public void initTitle() {
        // The activity itself receives every click, and onClick dispatches on the view id.
        passwordToggleIcon.setOnClickListener(this);
        accountLoginLayout.setOnClickListener(this);
        phoneLoginLayout.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        weixinIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_yanzhen:
                // The code field's text is passed but not checked, because PasswordNoLogin turns
                // off the code check. Only the phone number is validated before a code is
                // requested.
                sendVerificationCode(phoneInput.getText().toString(), codeInput.getText().toString(), HaveNoPhone, NoValidateCode, PasswordNoLogin);
                break;
            case R.id.daka_btnLogin:
                hideSoftKeyboard(this);
                // The button label is the mode switch: the tab handlers set it to 登录 or 验证登录, and
                // any other label makes this case do nothing.
                String tag = loginButton.getText().toString().trim();
                if (tag.equals("登录")) {
                    mobileNumber = mobileInput.getText().toString();
                    passwordText = passwordInput.getText().toString();
                    // Account mode sends type 1 with the password. PasswordIsLogin makes an empty
                    // password show 请输入密码 instead of the code message.
                    login(mobileNumber, passwordText, "1", PasswordIsLogin);
                } else if (tag.equals("验证登录")) {
                    // Phone mode sends type 2 with the typed code as the second argument. The
                    // quick password, when required, is read later inside login.
                    login(phoneInput.getText().toString(), codeInput.getText().toString(), "2", PasswordNoLogin);

                }
                break;

            case R.id.daka_password_ear:
                passwordInput.getInputType();

                // Only the exact TEXT plus PASSWORD combination counts as hidden. Any other input
                // type is treated as visible and is switched back to hidden.
                if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    passwordToggleIcon.setImageResource(R.mipmap.daka_logoin_password);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordToggleIcon.setImageResource(R.mipmap.daka_paw_ear_cancen);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The cursor is moved back to the end of the text after the input type change, so
                // typing continues after the existing characters.
                passwordInput.setSelection(passwordInput.getText().length());
                break;

            case R.id.daka_txtForgetPwd:
                Intent dakaFindPawIntent = new Intent(getApplicationContext(), DakaFindPawActivity.class);
                // When the country list is already loaded, it is shared through the application
                // object rather than the intent. The target screen is started either way.
                if (countData != null) {
                    List<CountData.DataBean> data = countData.getData();
                    IkanApplication.getInstance().putExtra("countdata", data);
                    startActivity(dakaFindPawIntent);
                } else {
                    startActivity(dakaFindPawIntent);
                }
                break;
            case R.id.daka_txtRegister:
                Intent intent = new Intent(getApplicationContext(), DakaRegistActivity.class);
                // TagState is forwarded unchanged to the register screen.
                intent.putExtra("TagState", tagState);
                if (countData != null) {
                    List<CountData.DataBean> data = countData.getData();
                    IkanApplication.getInstance().putExtra("countdata", data);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.id_img_WeixinLogin:
                // Authorization starts only when the WeChat app is installed. The result arrives
                // in authListener through the forwarding done in onActivityResult.
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                    shareApi.doOauthVerify(this, platform, authListener);
                } else {
                    showLongToast("您还没安装微信客户端呢！");
                }
                break;


            // Account mode shows the account rows and the forgot-password link and sets the label
            // that onClick reads. Text already typed in the hidden phone rows is left in place.
            case R.id.rl_daka_logoin:
                accountLine.setVisibility(View.VISIBLE);
                phoneLine.setVisibility(View.GONE);
                dakaNumberRow.setVisibility(View.VISIBLE);
                dakaPasswordRow.setVisibility(View.VISIBLE);
                phoneNumberRow.setVisibility(View.GONE);
                phonePasswordRow.setVisibility(View.GONE);
                forgetPwdText.setVisibility(View.VISIBLE);
                loginButton.setText("登录");
                accountLoginTitle.setTextColor(Color.parseColor("#000000"));
                phoneLoginTitle.setTextColor(Color.parseColor("#595757"));
                hideSoftKeyboard(this);
                break;
            // Phone mode hides forgot-password. The quick password row is not touched here, so it
            // keeps the visibility set by the last code response.
            case R.id.rl_daka_phonenumber:
                accountLine.setVisibility(View.GONE);
                phoneLine.setVisibility(View.VISIBLE);
                dakaNumberRow.setVisibility(View.GONE);
                dakaPasswordRow.setVisibility(View.GONE);
                phoneNumberRow.setVisibility(View.VISIBLE);
                phonePasswordRow.setVisibility(View.VISIBLE);
                forgetPwdText.setVisibility(View.GONE);
                loginButton.setText("验证登录");
                phoneLoginTitle.setTextColor(Color.parseColor("#000000"));
                accountLoginTitle.setTextColor(Color.parseColor("#595757"));
                hideSoftKeyboard(this);
                break;
            // The first tap fetches the country list from the server. Later taps reuse the cached
            // countData.
            case R.id.tv_count:
                hideSoftKeyboard(this);
                countryCodeIcon.setImageResource(R.mipmap.syn_positive_sequence);
                if (countData != null) {
                    showCountryPicker(countData);
                } else {
                    fetchCountryList();
                }

                break;
            default:
                break;

        }
    }

    /**
     * Validates the phone, then asks the server to send a code of type 1 to country_code plus tel.
     * On success the returned message_code is stored, the quick password row is shown only when it
     * is 1, and the send button starts its countdown. On failure the server message is shown as a
     * toast and no countdown starts.
     */
    private void sendVerificationCode(String phoneText, String yanzhen, String haveNoPhone, String noValidateCode, boolean passwordIsLogin) {
        boolean hasFilledInputs = checkPhoneInputs(phoneText, yanzhen, haveNoPhone, noValidateCode, passwordIsLogin);
        if (hasFilledInputs) {
            // Defaulting here also writes 86 into the field, so a later login uses the same prefix
            // and the picker scrolls to it.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("country_code", countryCode);
            map.put("tel", phoneText);
            map.put("type", "1");
            UserRequests.getVerificationCode(activity, map, "https://api.service.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {
                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }

                @Override
                public void onSuccess(VerficationCodeData countData) {
                    dismissLoadingDialog();
                    showLongToast("发送成功");
                    // This parameter shadows the countData field, so the country cache is not
                    // touched here.
                    messageCode = countData.getData().getMessage_code();
                    if (messageCode == 1) {
                        loginPasswordRow.setVisibility(View.VISIBLE);
                    } else {
                        loginPasswordRow.setVisibility(View.GONE);
                    }
                    startCodeCountdown();
                }


                @Override
                public void onFailure(int responseCode, String message) {
                    dismissLoadingDialog();
                    showLongToast(message);
                }
            });
        }
    }

    /**
     * The button style is reset to the neutral look before counting. onFinished re-enables the
     * button, sets the label 验证 and restores the active background and text color.
     */
    private void startCodeCountdown() {
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));
        CountdownButton countdownButton = new CountdownButton(sendCodeButton, "", 60, 1);
        countdownButton.setListener(new CountdownButton.CountdownListener() {

            @Override
            public void onFinished() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");
                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));
            }
        });
        countdownButton.start();
    }

    /**
     * Sends an empty parameter map. On success, showCountryPicker both caches the list and opens
     * the popup.
     */
    private void fetchCountryList() {
        HashMap map = new HashMap();
        UserRequests.getCount(activity, map, "https://api.service.example/Login/getCountryCode", new HttpCallback<CountData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData countData) {
                dismissLoadingDialog();
                showCountryPicker(countData);
            }

            @Override
            public void onFailure(int responseCode, String message) {
                dismissLoadingDialog();
                showLongToast(message);
            }
        });

    }

    /**
     * Only unionid and openid (as wechat_id) are sent to the server, while the profile values are
     * kept in wechatInfo for the bind dialog. A message_code of "0" completes login here. "1" and
     * any other value store the returned token as a temporary token and open the bind dialog with
     * wechat_tag 1 or 2.
     */
    private void wechatLogin(String unionid, String openid, String sex, String nickname, String province, String city, String
            country, String headimgurl, String privilege) {
        wechatInfo = new ArrayList<>();
        wechatInfo.add(0, unionid);
        wechatInfo.add(1, openid);
        wechatInfo.add(2, sex);
        wechatInfo.add(3, nickname);
        wechatInfo.add(4, province);
        wechatInfo.add(5, city);
        wechatInfo.add(6, country);
        wechatInfo.add(7, headimgurl);
        HashMap<String, String> params = new HashMap<>();
        params.put("unionid", unionid);
        params.put("wechat_id", openid);
        UserRequests.loginDaka(activity, params, "https://api.service.example/Login/wechatLogin", new HttpCallback<DakaLoginData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaLoginData data) {
                dismissLoadingDialog();
                // message_code is a String in this response, unlike the int in
                // VerficationCodeData, so it is compared with equals.
                if (data.getData().getMessage_code().equals("0")) {
                    showLongToast("登录成功");
                    // Earlier login data is cleared first, so this call has to come before the
                    // writes that follow it.
                    AppUtils.clearLoginData();
                    userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_LOGIN.getKey(), 1);
                    userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_TOKEN.getKey(), data.getData().getToken());
                    userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_USERID.getKey(), data.getData().getUser_id());
                    userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_RONGYUN_TOKEN.getKey(), data.getData().getRongyunToken());
                    IkanApplication.getInstance().connectRongyun(data.getData().getRongyunToken());
                    // tagState 1 finishes with result 1066. Every other value goes through
                    // setResultAndFinish and returns 208. WeChat login posts DakaLoginEvent(2) here,
                    // while postLogin posts 13 and then 1.
                    if (tagState == 1) {
                        EventBus.getDefault().post(new MyUserInfo(100));
                        EventBus.getDefault().post(new DakaLoginEvent(13));
                        setResult(1066);
                        finish();
                    } else {
                        EventBus.getDefault().post(new MyUserInfo(100));
                        EventBus.getDefault().post(new DakaLoginEvent(2));
                        setResultAndFinish();
                    }

                } else if (data.getData().getMessage_code().equals("1")) {
                    // DAKA_LOGIN is not set on this path. It is written in onActivityResult, and
                    // only if the dialog returns 202.
                    userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_TMP_TOKEN.getKey(), data.getData().getToken());
                    openWechatBindDialog(1);
                } else {
                    userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_TMP_TOKEN.getKey(), data.getData().getToken());
                    openWechatBindDialog(2);
                }
            }

            @Override
            public void onFailure(int responseCode, String message) {
                dismissLoadingDialog();
                showLongToast(message);
            }
        });
    }

    /**
     * Request code 201 ties the dialog's answer to onActivityResult, which completes login only
     * when the result code is 202.
     */
    private void openWechatBindDialog(int wechat_tag) {

        Intent intent = new Intent(this, DakaMyDialog.class);
        intent.putExtra("wechat_tag", wechat_tag);
        intent.putStringArrayListExtra("wechat_dada", wechatInfo);
        startActivityForResult(intent, 201);
    }

    /**
     * Checks the inputs, fills the shared fields (country_code defaulting to 86, username and
     * type), then branches. Type 1 adds the password. Type 2 adds verification_code and, when
     * messageCode is 1, requires a quick password of valid form. For example, messageCode 1 with
     * an empty quick password shows 请输入登录密码 and sends nothing, while messageCode 0 sends
     * quick_type 0 with no password.
     */
    private void login(String phoneText, String pasString, String type, boolean passwordLogin) {
        boolean hasFilledInputs = checkLoginInputs(phoneText, pasString, passwordLogin);
        if (hasFilledInputs) {
            HashMap<String, String> map = new HashMap<>();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }
            map.put("country_code", countryCode);
            map.put("username", phoneText);
            map.put("type", type);
            if (type.equals("1")) {
                map.put("password", pasString);
                postLogin(map, "https://api.service.example/Login/login");
            } else {
                map.put("verification_code", pasString);
                if (messageCode == 1) {
                    String quickPassword = quickPasswordInput.getText().toString().trim();
                    map.put("quick_type", "1");
                    if (!TextUtils.isEmpty(quickPassword)) {
                        // ScreenUtils.isValidPassword decides the format. On a bad value the toast
                        // states the rule and no request is made.
                        if (!ScreenUtils.isValidPassword(quickPassword)) {
                            showLongToast("密码为6-16位数字、字母组合");
                        } else {
                            map.put("password", quickPassword);
                            postLogin(map, "https://api.service.example/Login/login");
                        }
                    } else {
                        showLongToast("请输入登录密码");
                    }
                } else {
                    map.put("quick_type", "0");
                    postLogin(map, "https://api.service.example/Login/login");
                }
            }
        }
    }

    /**
     * Used by both password and code login. On success it writes the login flag, token, user id
     * and Rongyun token, connects Rongyun, posts events and finishes.
     */
    private void postLogin(HashMap<String, String> map, String url) {
        UserRequests.login(activity, map, url, new HttpCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(R.string.ikan_logining);
            }

            @Override
            public void onSuccess(RspLoginBean rspLoginBean) {
                dismissLoadingDialog();
                showLongToast("登录成功");
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_LOGIN.getKey(), 1);
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_TOKEN.getKey(), rspLoginBean.data.token);
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_USERID.getKey(), rspLoginBean.data.user_id);
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_RONGYUN_TOKEN.getKey(), rspLoginBean.data.rongyunToken);
                IkanApplication.getInstance().connectRongyun(rspLoginBean.data.rongyunToken);
                // The two branches differ only in the extra DakaLoginEvent(1) and in the result
                // code.
                if (tagState == 1) {
                    EventBus.getDefault().post(new MyUserInfo(100));
                    EventBus.getDefault().post(new DakaLoginEvent(13));
                    setResult(1066);
                    finish();
                } else {
                    EventBus.getDefault().post(new MyUserInfo(100));
                    EventBus.getDefault().post(new DakaLoginEvent(13));
                    EventBus.getDefault().post(new DakaLoginEvent(1));
                    setResultAndFinish();
                }
            }

            @Override
            public void onFailure(int responseCode, String message) {
                dismissLoadingDialog();
                // Codes -1 and 200 get a short toast. Any other failure code shows the server
                // message in a dialog.
                if (responseCode == -1 || responseCode == 200) {
                    showLongToast(message);
                } else {
                    showDialog(DialogConfig.create(getApplicationContext(), message), null);
                }
            }
        });
    }

    /**
     * 208 is the result for every exit except a login success with tagState 1, including the
     * toolbar back and the back key below.
     */
    private void setResultAndFinish() {
        setResult(208);
        finish();
    }

    @Override
    protected void goBack() {
        setResult(208);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(208);
        finish();
    }

    /**
     * Returns true only when the phone is non-empty, passes ScreenUtils.isValidPhone and, if
     * isPasswordLogin is true, the code is also non-empty. Each failure shows its own toast: an
     * empty phone shows the haveNoPhone text passed in, and a malformed phone shows a fixed
     * message. Both phone failures fall through to the final false.
     */
    private boolean checkPhoneInputs(String phoneText, String yanzhen, String haveNoPhone, String noValidateCode, boolean isPasswordLogin) {
        if (TextUtils.isEmpty(phoneText)) {
            showLongToast(haveNoPhone);
        } else if (!ScreenUtils.isValidPhone(phoneText)) {
            showLongToast("请输入正确的手机号");
        } else {
            if (isPasswordLogin && TextUtils.isEmpty(yanzhen)) {
                showLongToast(noValidateCode);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike checkPhoneInputs, this does not check the phone format, only that both values are
     * non-empty. isPasswordLogin only chooses which empty-value toast is shown.
     */
    private boolean checkLoginInputs(String phoneText, String pasString, boolean isPasswordLogin) {
        if (TextUtils.isEmpty(phoneText)) {
            showLongToast("请输入手机号");
        } else {
            if (isPasswordLogin) {
                if (TextUtils.isEmpty(pasString)) {
                    showLongToast("请输入密码");
                    return false;
                } else {
                    return true;
                }

            } else {
                if (TextUtils.isEmpty(pasString)) {
                    showLongToast("验证码不能为空!");
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Messages and flags passed to the checks. PasswordIsLogin selects the password wording and,
     * in checkPhoneInputs, turns on the code check.
     */
    private static final String HaveNoPhone = "手机号为空";
    private static final String NoValidateCode = "验证码为空";
    private static final boolean PasswordIsLogin = true;
    private static final boolean PasswordNoLogin = false;

    /**
     * Caches the first list it receives, then opens a popup over comData. A selection sets
     * countryCode and the "+prefix" label.
     */
    private void showCountryPicker(CountData comData) {
        if (countData == null) {
            countData = comData;
        }
        CountDatePopup datePopup = new CountDatePopup(countryCodeIcon, comData.getData(), getApplication(), new CountDatePopup.CountSelectListener() {
            @Override
            public void onSelected(PickerItem item) {
                CountData.DataBean data1 = (CountData.DataBean) item;
                countryCode = data1.getMobile_prefix();
                countryCodeText.setText("+" + data1.getMobile_prefix());
            }
        });
        if (countData == null) {
            datePopup.scrollToItem(0);
        } else {
            // Scrolls to each entry whose prefix equals countryCode, so the last match wins. If
            // nothing matches, for example an empty countryCode before any request, no scroll is
            // requested.
            for (int i = 0; i < countData.getData().size(); i++) {
                if (countData.getData().get(i).getMobile_prefix().equals(countryCode)) {
                    datePopup.scrollToItem(i);
                }
            }
        }
        datePopup.showWithAnimation(DakaNewLoginActivity.this);
    }

    /**
     * Both account inputs share one rule: the login button turns grey (#dedede) only when both
     * fields are blank after trimming, and dark (#252525) as soon as either has text. The button
     * is never disabled here, so the checks in login decide whether anything is sent.
     */
    private void initAccountInputWatchers() {
        mobileInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mobileInput.getText().toString().trim()) && TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    loginButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    loginButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mobileInput.getText().toString().trim()) && TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    loginButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    loginButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    /**
     * The phone field also restyles the send-code button. The quick password watcher includes its
     * own field in the blank test, but the phone and code watchers do not. So editing the phone or
     * code field can turn the button grey while the quick password still has text.
     */
    private void initPhoneInputWatchers() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#595757"));
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) && TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                    loginButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    loginButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        codeInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) && TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                    loginButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    loginButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        quickPasswordInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) && TextUtils.isEmpty(codeInput.getText().toString().trim()) && TextUtils.isEmpty(quickPasswordInput.getText().toString().trim())) {
                    loginButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    loginButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

    }

    /**
     * Acts only on the bind dialog's 202 answer to request 201. Old login data is cleared, and the
     * token and user id are stored, only when a non-empty token comes back. The login flag and
     * Rongyun token are written in every 202 case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == 202) {
            if (!TextUtils.isEmpty(data.getStringExtra("token"))) {
                AppUtils.clearLoginData();
            }
            userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_LOGIN.getKey(), 1);
            userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_RONGYUN_TOKEN.getKey(), data.getStringExtra("rongyun_token"));
            IkanApplication.getInstance().connectRongyun(data.getStringExtra("rongyun_token"));
            if (!TextUtils.isEmpty(data.getStringExtra("token"))) {
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_TOKEN.getKey(), data.getStringExtra("token"));
                userPrefs.put(DakaNewLoginActivity.this, SettingKey.DAKA_MY_USERID.getKey(), data.getStringExtra("userid"));
            }

            if (tagState == 1) {
                EventBus.getDefault().post(new MyUserInfo(100));
                EventBus.getDefault().post(new DakaLoginEvent(13));
                setResult(1066);
                finish();
            } else {
                EventBus.getDefault().post(new MyUserInfo(100));
                EventBus.getDefault().post(new DakaLoginEvent(2));
                setResultAndFinish();
            }
        }
        // Every result, whatever its request code, is forwarded to UMShareAPI, which needs it to
        // deliver the WeChat authorization callbacks to authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }
}
