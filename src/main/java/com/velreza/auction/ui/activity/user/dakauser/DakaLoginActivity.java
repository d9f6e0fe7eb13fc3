/*
 * Drives a login screen with two modes, account plus password or phone plus SMS code, and a WeChat
 * sign-in through the Umeng share API. Tab clicks swap the visible input rows and rewrite the
 * login button's label, and onClick later reads that label to choose password login (type 5) or
 * code login (type 6 or 7). sendSmsCode stores the server's status in serverCode, which the click
 * handler and doLogin read later to decide whether a new password must be sent too. Each
 * successful path stores a login flag and token in PrefsStore, then either just finishes (TagState
 * 1) or posts EventBus events before finishing.
 */
package com.velreza.auction.ui.activity.user.dakauser;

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

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.EventRefreshUser;
import com.velreza.auction.bean.dakarsp.CountData;
import com.velreza.auction.bean.dakarsp.VerficationCodeData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bean.rsp.RspLoginBean;
import com.velreza.auction.dakabean.NationData;
import com.velreza.auction.dakabean.WeiXinBean;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountryPicker;
import com.velreza.auction.view.WeixinLoginHelper;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import api.CartManager;

import http.ApiClient2;

import base.PickerItem;
import callback.ResponseCallback;

import util.CountdownTimer;
import util.Validator;

import prefs.PrefsStore;

import log.Logger;

import dialog.DialogUtil;

import java.util.List;
import java.util.Map;

/**
 * All form state lives in fields shared by the click handler and the network callbacks; callbacks
 * run when requests complete, so values such as serverCode and countryCode reflect the latest
 * response or picker choice, not the moment a button was tapped.
 */
public class DakaLoginActivity extends IkanToolBarActivity {

    /**
     * Clickable area of the account tab; its click shows the account rows and sets the button
     * label to 登录.
     */
    private RelativeLayout rlDakaLogin;
    private RelativeLayout rlPhoneNumber;//手机号
    private RelativeLayout rlPhonePasswordRow;//用手机登录得验证码
    private RelativeLayout rlDakaNumberRow;//用大咖得登录账号
    private RelativeLayout rlDakaPasswordRow;//用大咖得登录密码
    private RelativeLayout rlPhoneLoginPasswordRow;//使用手机验证码登录 未注册 的情况  需要输入密码
    private View lineDakaLogin;
    /**
     * Clickable area of the phone tab; its click shows the phone rows and sets the button label to
     * 验证登录.
     */
    private RelativeLayout rlPhoneLogin;
    private View linePhoneLogin;
    private LinearLayout llDakaContainer;

    private TextView tvCountryCode;
    private ClearEditText etPhone;//账号 - 手机号
    private ClearEditText etPassword;// 密码 - 手机登录
    private ClearEditText etCode;//验证码 - 手机登录
    private EditText etPhonePlain;//手机号 - 手机登录
    private EditText etLoginPassword;//大咖登录 - 密码

    private Button btnLogin;//登录

    private Button btnSendCode;//发送验证码

    private TextView tvRegister;
    private TextView tvForgetPwd;
    private ImageView ivPasswordToggle;//是否显示密码
    private TextView tvDakaLoginTab;
    private TextView tvPhoneLoginTab;

    private ImageView ivWeixinLogin;
    private ImageView ivCountryIndicator;

    /**
     * Created in initData, so every click or callback that writes a pref relies on initData having
     * run first.
     */
    private PrefsStore tokenStore;
    private int tagState;//启动来源标记，为1时登录后直接关闭
    /**
     * Only assigned in initWxLogin; the success callback of wxBindLogin dismisses it, so it must
     * be set before that request goes out.
     */
    WeixinLoginHelper wxLoginHelper;

    int serverCode = 0;// 发送验证码返回的状态码，6009 时需要设置登录密码
    /**
     * Filled by startCodeCountdown from the send-code response; doLogin sends what the user typed
     * into etCode, not this value.
     */
    String verificationCode = "";//验证码
    String pendingValue = "";
    String wxAccessToken = "";//微信登录授权返回的accessToken
    String loginSource = "";//wechat

    /**
     * Obtained in initData; used to check that WeChat is installed, to start authorization and to
     * receive onActivityResult.
     */
    private UMShareAPI shareApi;

    /**
     * The same listener is passed to doOauthVerify and to getPlatformInfo, so onComplete runs
     * twice per WeChat login: first with action 0, which keeps the access token and chains into
     * getPlatformInfo, then with action 2, whose profile map is sent to the server.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (i == 0) {
                switch (share_media) {
                    case WEIXIN:
                        wxAccessToken = map.get("access_token");
                        loginSource = "wechat";
                        break;
                    default:
                        break;
                }
                // Runs for any platform reaching action 0, not only WEIXIN; the switch only
                // decides what gets stored.
                shareApi.getPlatformInfo(DakaLoginActivity.this, share_media, DakaLoginActivity.this.wxAuthListener);
            } else if (i == 2) {
                // The unionid is saved before the server call, so it stays stored even if
                // submitWxLogin fails.
                tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.WEIXIN_UNIONID.getKey(), map.get("unionid"));
                submitWxLogin(map.get("unionid"), map.get("openid"), map.get("sex"), map.get("nickname"), map.get("province"), map.get("city"), map.get("country"), map.get("headimgurl"), map.get("privilege"));
            }
            // Logs only the key set, never the values; the null check only matters for actions
            // other than 0 and 2, because those branches read the map first.
            Logger.log("daka三方登录data==" + (map == null ? null : map.keySet()));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Only a toast is shown and no field is reset, so the user can simply tap the WeChat
            // icon again.
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_login);
    }

    @Override
    public void initViews() {
        // Each cast must match the view type in daka_activity_login, or a ClassCastException is
        // thrown here at startup.
        rlDakaLogin = (RelativeLayout) findViewById(R.id.rl_daka_logoin);
        rlPhoneNumber = (RelativeLayout) findViewById(R.id.rl_phone_number);
        rlPhonePasswordRow = (RelativeLayout) findViewById(R.id.rl_phone_paw);
        rlDakaNumberRow = (RelativeLayout) findViewById(R.id.rl_daka_number);
        rlDakaPasswordRow = (RelativeLayout) findViewById(R.id.rl_daka_paw);
        rlPhoneLoginPasswordRow = (RelativeLayout) findViewById(R.id.rl_phone_login_password);

        lineDakaLogin = findViewById(R.id.line_daka_logoin);
        rlPhoneLogin = (RelativeLayout) findViewById(R.id.rl_daka_phonenumber);
        linePhoneLogin = findViewById(R.id.line_daka_phone);
        llDakaContainer = (LinearLayout) findViewById(R.id.ll_daka);

        tvCountryCode = (TextView) findViewById(R.id.tv_count);
        etPhone = (ClearEditText) findViewById(R.id.daka_mobile_number);
        etPassword = (ClearEditText) findViewById(R.id.ed_phone_login_password);
        etCode = (ClearEditText) findViewById(R.id.ed_yanzhenma);
        etPhonePlain = (EditText) findViewById(R.id.ed_phone_);
        etLoginPassword = (EditText) findViewById(R.id.daka_editPwd);

        btnSendCode = (Button) findViewById(R.id.bt_yanzhen);
        ivPasswordToggle = (ImageView) findViewById(R.id.daka_password_ear);

        btnLogin = (Button) findViewById(R.id.daka_btnLogin);

        tvRegister = (TextView) findViewById(R.id.daka_txtRegister);
        tvForgetPwd = (TextView) findViewById(R.id.daka_txtForgetPwd);

        tvDakaLoginTab = (TextView) findViewById(R.id.tv_daka_logoin);
        tvPhoneLoginTab = (TextView) findViewById(R.id.tv_daka_mobile);
        ivWeixinLogin = (ImageView) findViewById(R.id.id_img_WeixinLogin);
        ivCountryIndicator = (ImageView) findViewById(R.id.iv_country_code_indicator);

        // Starts the send-code button in the same look the etPhonePlain watcher uses for an empty
        // number.
        btnSendCode.setBackgroundResource(R.drawable.send_validate_code);
        // Watchers are attached only after every lookup, because their callbacks read other fields
        // such as btnLogin and etLoginPassword.
        setupLoginWatchers();
        setupPhoneWatchers();
    }

    @Override
    public void initData() {
        shareApi = UMShareAPI.get(this);
        setMenuVisibility(View.GONE);
        Intent intent = getIntent();
        // Defaults to 0; only the value 1 changes behaviour, making each successful login close
        // the screen without posting events.
        tagState = intent.getIntExtra("TagState", 0);

        tokenStore = new PrefsStore();
        setTitle(getString(R.string.login));
    }

    @Override
    public void initListeners() {
        // Every listener is this activity, so all taps route through onClick's switch on the view
        // id.
        ivPasswordToggle.setOnClickListener(this);
        rlDakaLogin.setOnClickListener(this);
        rlPhoneLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        ivWeixinLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daka_btnLogin:
                hideSoftKeyboard(this);
                // The mode is taken from the button's own label, which only the two tab branches
                // set; a label matching neither literal makes the tap do nothing beyond hiding the
                // keyboard.
                String btn_login = btnLogin.getText().toString().trim();
                if (btn_login.equals("登录")) {

                    // Account mode copies etPhone and etLoginPassword into the fields phone and
                    // password, then logs in with type 5 and isPwd true so validation demands a
                    // password.
                    phone = etPhone.getText().toString();
                    password = etLoginPassword.getText().toString();

                    doLogin(phone, password, "5", true);
                } else if (btn_login.equals("验证登录")) {
                    // Phone mode reads the number and code here; etPassword is read later inside
                    // doLogin, and only when serverCode is 6009.
                    String userPhone = etPhonePlain.getText().toString();
                    String code = etCode.getText().toString();
                    // 发送验证码返回 6009 时使用类型 7 登录
                    if (serverCode == 6009) {
                        doLogin(userPhone, code, "7", false);
                    } else {
                        doLogin(userPhone, code, "6", false);
                    }
                }
                break;
            case R.id.id_img_WeixinLogin:
                // Authorization starts only when WeChat is installed; otherwise just a toast is
                // shown.
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    SHARE_MEDIA mPlatform = SHARE_MEDIA.WEIXIN;
                    shareApi.doOauthVerify(this, mPlatform, wxAuthListener);
                } else {
                    showToast((CharSequence) "您还没安装微信客户端呢！");
                }
                break;
            case R.id.rl_daka_logoin:
                // Account tab: account rows and forgot-password become visible, phone rows are
                // hidden, and the label checked in the login branch becomes 登录.
                lineDakaLogin.setVisibility(View.VISIBLE);
                linePhoneLogin.setVisibility(View.GONE);
                rlDakaNumberRow.setVisibility(View.VISIBLE);
                rlDakaPasswordRow.setVisibility(View.VISIBLE);
                rlPhoneNumber.setVisibility(View.GONE);
                rlPhonePasswordRow.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                btnLogin.setText("登录");
                tvDakaLoginTab.setTextColor(Color.parseColor("#000000"));
                tvPhoneLoginTab.setTextColor(Color.parseColor("#595757"));
                hideSoftKeyboard(this);
                break;
            case R.id.rl_daka_phonenumber:
                // Phone tab: the reverse of the account tab, with forgot-password hidden and the
                // label set to 验证登录.
                lineDakaLogin.setVisibility(View.GONE);
                linePhoneLogin.setVisibility(View.VISIBLE);
                rlDakaNumberRow.setVisibility(View.GONE);
                rlDakaPasswordRow.setVisibility(View.GONE);
                rlPhoneNumber.setVisibility(View.VISIBLE);
                rlPhonePasswordRow.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.GONE);
                btnLogin.setText("验证登录");
                tvPhoneLoginTab.setTextColor(Color.parseColor("#000000"));
                tvDakaLoginTab.setTextColor(Color.parseColor("#595757"));
                hideSoftKeyboard(this);
                break;
            case R.id.tv_count:
                hideSoftKeyboard(this);
                // A cached country list is reused; the first tap fetches it, and showCountryPicker
                // caches it for later taps.
                ivCountryIndicator.setImageResource(R.mipmap.daka_country_code);
                if (countryData != null) {
                    showCountryPicker(countryData);
                } else {
                    loadCountryCodes();
                }
                break;
            case R.id.bt_yanzhen:
                // The typed code is passed along, but isPwd is false, so validatePhoneInput checks
                // only the phone number.
                sendSmsCode(etPhonePlain.getText().toString(), etCode.getText().toString(), "手机号为空", "验证码为空", false);
                break;
            case R.id.daka_password_ear:
                // 129 equals TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 | 128), the hidden
                // state the else branch sets; at 129 the field switches to plain text, and any
                // other type, including plain 1, switches back to hidden.
                int inputType = etLoginPassword.getInputType();
                if (etLoginPassword.getInputType() == 129) {
                    ivPasswordToggle.setImageResource(R.mipmap.daka_logoin_password);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ivPasswordToggle.setImageResource(R.mipmap.daka_paw_ear_cancen);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text.
                etLoginPassword.setSelection(etLoginPassword.getText().length());
                break;
            case R.id.daka_txtRegister:
                Intent intent = new Intent(getApplicationContext(), DakaRegistActivity.class);
                intent.putExtra("TagState", tagState);
                // With a cached list, its data is put in the application-wide store under
                // countdata before starting the screen; without one, the screen starts and nothing
                // is stored.
                if (countryData != null) {
                    List<NationData> nationData = countryData.data;
                    IkanApplication.getInstance().putData("countdata", nationData);
                    startActivity(intent);
                } else
                    startActivity(intent);
                break;
            case R.id.daka_txtForgetPwd:
                // Unlike the register screen, this intent carries no TagState extra.
                Intent forgetIntent = new Intent(getApplicationContext(), DakaFindPawActivity.class);
                if (countryData != null) {
                    List<NationData> nationData = countryData.data;
                    IkanApplication.getInstance().putData("countdata", nationData);
                    startActivity(forgetIntent);
                } else
                    startActivity(forgetIntent);
                break;
        }
    }

    /**
     * Validates the number, defaults an empty country code to 86 and posts it with type 5. On
     * success the response code becomes serverCode and also decides whether the extra password row
     * shows, then the countdown starts. errorMsg1 is only used when isPwd is true, and the one
     * caller passes false.
     */
    private void sendSmsCode(String tel, String code, String errorMsg, String errorMsg1, boolean isPwd) {
        if (validatePhoneInput(tel, code, errorMsg, errorMsg1, isPwd)) {
            // Writing the default back into countryCode means later doLogin calls also send 86
            // until the picker changes it.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }
            FormEncodingBuilder encodingBuilder = new FormEncodingBuilder();
            encodingBuilder.add("country_code", countryCode);
            encodingBuilder.add("tel", tel);
            encodingBuilder.add("type", "" + 5);

            ApiClient2.requestCode(encodingBuilder, "https://api.shop.example/v4/login/sendCode", new ResponseCallback<VerficationCodeData>() {
                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }

                @Override
                public void onSuccess(VerficationCodeData msg) {
                    dismissLoadingDialog();
                    showToast((CharSequence) "发送成功");
                    // Stored before the row is shown or hidden, so the next login tap picks type 7
                    // or 6 from this response.
                    serverCode = msg.code;
                    if (msg.code == 6009) {
                        rlPhoneLoginPasswordRow.setVisibility(View.VISIBLE);
                    } else {
                        rlPhoneLoginPasswordRow.setVisibility(View.GONE);
                    }
                    startCodeCountdown(msg.data.verfication_code);
                }

                @Override
                public void onFailure(int code, String error) {
                    dismissLoadingDialog();
                    showToast((CharSequence) error);
                }
            });
        }
    }

    /**
     * Keeps the returned code, gives the send button its inactive look and starts a CountdownTimer
     * on btnSendCode; onFinish re-enables the button, sets the label 验证 and restores the active
     * look.
     */
    private void startCodeCountdown(String verfication_code) {
        verificationCode = verfication_code;
        btnSendCode.setBackgroundResource(R.drawable.send_validate_code);
        btnSendCode.setTextColor(Color.parseColor("#595757"));
        CountdownTimer timer = new CountdownTimer(btnSendCode, "", 60, 1);
        timer.setOnFinishListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                btnSendCode.setEnabled(true);
                btnSendCode.setText("验证");
                btnSendCode.setBackgroundResource(R.drawable.send_validate_code_bg);
                btnSendCode.setTextColor(Color.parseColor("#dedede"));
            }
        });
        timer.start();
    }

    /**
     * Posts an empty form; success hands the list to showCountryPicker, which caches it. On
     * failure nothing is cached, so the next tap on the code label tries again.
     */
    private void loadCountryCodes() {
        FormEncodingBuilder countryBuilder = new FormEncodingBuilder();
        ApiClient2.request(countryBuilder, "https://api.shop.example/v3/user/get_country_code", new ResponseCallback<CountData>() {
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
            public void onFailure(int code, String errorMsgRes) {
                dismissLoadingDialog();
                showToast((CharSequence) errorMsgRes);
            }
        });
    }

    /**
     * Sends the WeChat profile fields to the server. Code 6008 stores the token only as a
     * temporary token and opens DakaMyDialog, leaving the rest to onActivityResult. Any other
     * success code counts as logged in: flag and token are stored and the screen closes, posting
     * only DakaLoginEvent(2), without EventRefreshUser, unless TagState is 1.
     */
    private void submitWxLogin(String unionid, String openid, String sex, String nickname, String province, String city, String country, String headimgurl, String privilege) {
        ApiClient2.requestWxLogin("https://api.shop.example/v3/wx/wxHanddle", unionid, openid, sex, nickname, province, city, country, headimgurl, privilege, new ResponseCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean data) {
                dismissLoadingDialog();
                if (data.code == 6008) {
                    tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_MY_TMP_TOKEN.getKey(), data.data.token);
                    openMyDialog();
                } else {
                    showToast((CharSequence) "登录成功");
                    tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_LOGIN.getKey(), 1);
                    tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN.getKey(), data.data.token);
                    // With TagState 1 no event is posted; the screen just closes.
                    if (tagState == 1) {
                        finish();
                    } else {
                        EventBus.getDefault().post(new DakaLoginEvent(2));
                        finishAfterLogin();
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsgRes) {
                dismissLoadingDialog();
                showToast((CharSequence) errorMsgRes);
            }
        });
    }

    private void openMyDialog() {
        Intent intent = new Intent(this, DakaMyDialog.class);
        // onActivityResult acts on this request code 201 only when the result is 202.
        startActivityForResult(intent, 201);
    }

    /**
     * Validates, defaults the country code to 86 and builds the form: type 5 sends the second
     * argument as password, types 6 and 7 send it as code. For code login with serverCode 6009 the
     * form is sent only if etPassword is non-empty and passes Validator.isValidPassword; otherwise
     * a toast shows and no request is made. Example: after a 6009 response the form holds
     * country_code=86, tel, type=7, code and password; after any other code it has type=6 and no
     * password.
     */
    private void doLogin(String tel, String code, String type, boolean isPwd) {
        if (validateLoginInput(tel, code, isPwd)) {
            FormEncodingBuilder loginBuilder = new FormEncodingBuilder();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }
            loginBuilder.add("country_code", countryCode);
            loginBuilder.add("tel", tel);
            loginBuilder.add("type", type);// 5密码登录 6验证码登录 7验证码登录并设置密码
            if (type.equals("5")){
                loginBuilder.add("password",code);
                postLogin(loginBuilder,"https://api.shop.example/v4/login/login");
            }else {
                loginBuilder.add("code",code);// 验证码
                // 需要同时设置登录密码
                if (serverCode == 6009) {
                    String password = etPassword.getText().toString().trim();
                    if (!TextUtils.isEmpty(password)) {
                        if (!Validator.isValidPassword(password)) {
                            showToast((CharSequence) "密码为6-16位数字、字母组合");
                        } else {
                            loginBuilder.add("password", password);
                            postLogin(loginBuilder,"https://api.shop.example/v4/login/login");
                        }
                    } else {
                        showToast((CharSequence) "请输入登录密码");
                    }
                } else {// 无密码 的验证码登录
                    postLogin(loginBuilder,"https://api.shop.example/v4/login/login");
                }
            }
        }
    }

    /**
     * Joins the values into a query string as given, with no encoding, and shows it in a message
     * dialog.
     */
    private void showVerifyRequestUrl(String url, String cc, String tel, String code, String type) {
        String reqUrl = url + "?type=" + type + "&code=" + code + "&country_code=" + cc + "&tel=" + tel;
        showMessageDialog(reqUrl);
    }

    /**
     * Written only by the account-mode branch of onClick just before doLogin.
     */
    private String phone;
    private String password;

    /**
     * Shared by all three login types. Success stores login flag 1 and the token, then either
     * closes (TagState 1) or posts EventRefreshUser and DakaLoginEvent(1) first. Failure clears
     * CartManager; codes -1 and 200 show the raw error as a toast, and any other code shows a
     * dialog with DialogUtil.formatError's text.
     */
    private void postLogin(FormEncodingBuilder builder, String url) {
        ApiClient2.requestLogin(builder, url, new ResponseCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(R.string.ikan_logining);
            }

            @Override
            public void onSuccess(RspLoginBean rspLoginBean) {
                dismissLoadingDialog();
                showToast((CharSequence) "登录成功");
                tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_LOGIN.getKey(), 1);
                tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN.getKey(), rspLoginBean.data.token);
                if (tagState == 1) {
                    finish();
                } else {
                    EventBus.getDefault().post(new EventRefreshUser());
                    EventBus.getDefault().post(new DakaLoginEvent(1));
                    finishAfterLogin();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                dismissLoadingDialog();
                // Runs on every failure, before the message style is chosen.
                CartManager.clear();
                if (code == -1 || code == 200) {
                    showToast((CharSequence) error);
                } else {
                    showDialog(DialogUtil.formatError(getApplicationContext(), error), null);
                }
            }
        });
    }

    /**
     * Exit step after a login when TagState is not 1; it only calls finish.
     */
    private void finishAfterLogin() {
        finish();
    }

    @Override
    protected void goBack() {
        // Both back paths set result 208 before finishing, while successful logins finish without
        // setting a result, so a caller that started this screen for a result can tell cancel
        // apart.
        setResult(208);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(208);
        finish();
    }

    /**
     * Checks in order: empty number shows msg, then the number must pass Validator.isMobileNumber,
     * then, only when isPwd, an empty code shows codeMsg. The first failing check shows its toast
     * and returns false.
     */
    private boolean validatePhoneInput(String tel, String code, String msg, String codeMsg, boolean isPwd) {
        if (TextUtils.isEmpty(tel)) {
            showToast((CharSequence) msg);
            return false;
        } else if (!Validator.isMobileNumber(tel)) {
            showToast((CharSequence) "请输入正确的手机号");
            return false;
        } else if (isPwd && TextUtils.isEmpty(code)) {
            showToast((CharSequence) codeMsg);
            return false;
        }
        return true;
    }

    /**
     * Only checks for emptiness: the number first, then the password when isPwd or the code
     * otherwise. It does not check the number's format, so password login accepts any non-empty
     * account text.
     */
    private boolean validateLoginInput(String tel, String code, boolean isPwd) {
        if (TextUtils.isEmpty(tel)) {
            showToast((CharSequence) "请输入手机号");
            return false;
        } else if (isPwd) {
            if (TextUtils.isEmpty(code)) {
                showToast((CharSequence) "请输入密码");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(code)) {
                showToast((CharSequence) "验证码不能为空!");
                return false;
            }
        }

        return true;
    }

    /**
     * Both account fields recompute the button colour from both values: grey dedede only when both
     * are empty, dark 252525 once either has text. The button stays enabled either way, so the
     * colour is only a cue and validation happens on tap.
     */
    private void setupLoginWatchers() {
        // etPhone uses ClearEditText's own listener, while etLoginPassword is a plain EditText and
        // takes a standard TextWatcher.
        etPhone.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhone.getText().toString().trim();
                String psd = etLoginPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(psd)) {
                    btnLogin.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    btnLogin.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etPhone.getText().toString().trim();
                String psd = etLoginPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(psd)) {
                    btnLogin.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    btnLogin.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    /**
     * Phone-mode watchers. All three share btnLogin, so the last watcher to fire sets its colour;
     * the etPassword watcher counts all three fields, while the other two count only number and
     * code.
     */
    private void setupPhoneWatchers() {
        etPhonePlain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty number gives the send button the same look initViews set; any text
                // switches to the other style.
                if (TextUtils.isEmpty(etPhonePlain.getText().toString().trim())) {
                    btnSendCode.setBackgroundResource(R.drawable.send_validate_code);
                    btnSendCode.setTextColor(Color.parseColor("#595757"));
                } else {
                    btnSendCode.setBackgroundResource(R.drawable.send_validate_code_bg);
                    btnSendCode.setTextColor(Color.parseColor("#dedede"));
                }
                String phone = etPhonePlain.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(code)) {
                    btnLogin.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    btnLogin.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

        etCode.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhonePlain.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(code)) {
                    btnLogin.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    btnLogin.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

        etPassword.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhonePlain.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String psd = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(code) && TextUtils.isEmpty(psd)) {
                    btnLogin.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    btnLogin.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    /**
     * Cached country list, set once by showCountryPicker, reused by later picker taps and handed
     * to the register and forgot-password screens.
     */
    private CountData countryData = null;
    /**
     * Empty until the picker sets it or sendSmsCode or doLogin defaults it to 86; sent as
     * country_code.
     */
    String countryCode = "";

    /**
     * Caches the first list it gets. Choosing an entry stores its mobile_prefix in countryCode and
     * shows it as +prefix. The loop selects the entry whose prefix equals countryCode; if several
     * match the last one wins, and with countryCode still empty none match and no selection is
     * set. Example: countryCode 86 with the entry at index 3 having prefix 86 gives
     * setSelection(3).
     */
    private void showCountryPicker(CountData nationDatas) {
        if (countryData == null) {
            this.countryData = nationDatas;
        }
        CountryPicker picker = new CountryPicker(ivCountryIndicator, nationDatas.data, getApplication(), new CountryPicker.CountryPickerListener() {
            @Override
            public void onSelected(PickerItem pickerItem) {
                NationData item = (NationData) pickerItem;
                countryCode = item.mobile_prefix;
                tvCountryCode.setText("+" + item.mobile_prefix);
            }
        });

        if (countryData == null) {
            picker.setSelection(0);
        } else {
            for (int i = 0; i < countryData.data.size(); i++) {
                if (countryData.data.get(i).mobile_prefix.equals(countryCode)) {
                    picker.setSelection(i);
                }
            }
        }
        picker.show(this);
    }

    /**
     * Shows a WeixinLoginHelper; a non-null result is logged in through wxBindLogin, while null is
     * ignored and the helper stays open.
     */
    private void initWxLogin() {
        wxLoginHelper = new WeixinLoginHelper(this.getApplication(), new WeixinLoginHelper.WeixinLoginCallback() {
            @Override
            public void onResult(WeiXinBean weixinInfo) {
                if (weixinInfo != null) {
                    wxBindLogin(weixinInfo);
                }
            }
        });
        wxLoginHelper.show(this);
    }

    /**
     * Logs in with the helper's code and phone as type 7, with no country_code and no password in
     * the form. Success dismisses the helper, stores flag and token and, unless TagState is 1,
     * posts EventRefreshUser and DakaLoginEvent(2).
     */
    private void wxBindLogin(WeiXinBean weixinInfo) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("code", weixinInfo.code);
        builder.add("tel", weixinInfo.phone);
        builder.add("type", "7");

        ApiClient2.requestLogin(builder, "https://api.shop.example/v4/login/login", new ResponseCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean data) {
                dismissLoadingDialog();
                wxLoginHelper.dismiss();
                showToast((CharSequence) "获取成功");
                tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_LOGIN.getKey(), 1);
                tokenStore.put(DakaLoginActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN.getKey(), data.data.token);
                if (tagState == 1) {
                    finish();
                } else {
                    EventBus.getDefault().post(new EventRefreshUser());
                    EventBus.getDefault().post(new DakaLoginEvent(2));
                    finishAfterLogin();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                dismissLoadingDialog();
                showToast((CharSequence) error);
            }
        });
    }

    /**
     * Only request 201 with result 202 counts as a finished login: the flag is set to 1, the token
     * extra is stored when non-empty (otherwise the earlier DAKA_MY_TOKEN stays), and the screen
     * closes, posting DakaLoginEvent(2) unless TagState is 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == 202) {
            tokenStore.put(this, PrefsStore.PrefKey.DAKA_LOGIN.getKey(), 1);
            if (!TextUtils.isEmpty(data.getStringExtra("token"))) {
                tokenStore.put(this, PrefsStore.PrefKey.DAKA_MY_TOKEN.getKey(), data.getStringExtra("token"));
            }
            if (tagState == 1) {
                finish();
            } else {
                EventBus.getDefault().post(new DakaLoginEvent(2));
                finishAfterLogin();
            }
        }
        // Every result, matched above or not, is passed to UMShareAPI, which needs it to deliver
        // its authorization callbacks to wxAuthListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }
}
