/*
 * Signs a user in by phone number and password, by WeChat through the Umeng share API, or by Weibo
 * through the Weibo SSO handler. After any successful login it writes the login flag, token, user
 * id and Rongyun token to AppPrefs, posts EventBus events and finishes with a result code. The
 * "TagState" and "html_login" extras read in initData decide which events are posted and which
 * result code is set. WeChat login runs in two steps: shareAuthListener requests the profile, and
 * profileAuthListener passes it to loginWithWechat. Weibo authorization comes back through
 * onActivityResult into ssoHandler, then WeiboAuthCallback, then loginWithWeibo.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.DakaLoginData;
import com.velreza.auction.bean.dakabean.LoginNewData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakalogin.DakaRegisterActivity;
import com.velreza.auction.ui.activity.dakalogin.LoginSeleCountry;
import com.velreza.auction.ui.activity.dakalogin.NoteLoginActivity;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.dakaview.LoginPopup;
import com.velreza.auction.view.dakaview.TipDialog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.AppUtils;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DakaLoginActivity extends IkanToolBarActivity {
    @BindView(R.id.iv_three_login)
    ImageView mIvThreeLogin;
    @BindView(R.id.rl_three_login)
    LinearLayout mRlThreeLogin;
    @BindView(R.id.tv_login_line)
    TextView mTvLoginLine;
    @BindView(R.id.ced_country_number)
    ClearEditText mCedCountryNumber;
    @BindView(R.id.ced_pwd_name)
    ClearEditText mCedPwdName;
    @BindView(R.id.daka_txtregister)
    TextView mDakaTxtregister;
    @BindView(R.id.daka_txtforgetPwd)
    TextView mDakaTxtforgetPwd;
    @BindView(R.id.tv_three_login_line_tit)
    TextView mTvThreeLoginLineTit;
    @BindView(R.id.iv_weibo_login)
    ImageView mIvWeiboLogin;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    @BindView(R.id.rl_sele_country)
    RelativeLayout mRlSeleCountry;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_country_number_name)
    TextView mTvCountryNumberName;
    @BindView(R.id.tv_pwd_name)
    TextView mTvPwdName;
    @BindView(R.id.tv_sele_country_name)
    TextView mTvSeleCountryName;
    @BindView(R.id.iv_pwd_eye)
    ImageView mIvPwdEye;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * Settings store that every successful login path writes to; it is created in initData.
     */
    private AppPrefs dakaPrefs;
    /**
     * userId, accessToken, loginType and unionId are filled by shareAuthListener from the
     * authorization map; for WeChat, userId ends up holding the openid, not the uid.
     */
    String userId = "";
    String accessToken = "";
    String loginType = "";
    String unionId = "";
    private Activity activity;
    private UMShareAPI shareApi;
    /**
     * Value of the "TagState" extra, 0 when absent; it is forwarded to every activity started here
     * and, when 1, changes the result code and the events posted on success.
     */
    private int tagState;
    /**
     * Value of the "html_login" extra, 0 when absent; when 1, password login takes the result-1077
     * path whatever tagState is.
     */
    private int htmlLogin;
    /**
     * Weibo authorization only reaches WeiboAuthCallback if onActivityResult hands its results to
     * this handler.
     */
    private SsoHandler ssoHandler;
    String platformName;
    /**
     * Built by loginWithWechat in fixed index order (0 unionid, 1 openid, 2 gender, 3 nickname, 4
     * province, 5 city, 6 country, 7 head image URL) and sent to NoteLoginActivity as
     * "wechat_dada"; privilege is not added.
     */
    ArrayList<String> wechatInfo;
    String userName = "";

    @Override
    protected void initContentView() {
        // Window features have to be requested before setContentView; Android throws if they are
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_new_login);
    }

    @Override
    public void initView() {
        setNavigationIcon(R.mipmap.evluate_close_icon);
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    public void initData() {
        setToolbarVisible(false);
        shareApi = UMShareAPI.get(this);
        dakaPrefs = new AppPrefs();
        // Both extras default to 0, so launching without them takes the plain path that ends with
        // result 208.
        tagState = getIntent().getIntExtra("TagState", 0);
        htmlLogin = getIntent().getIntExtra("html_login", 0);
        ssoHandler = new SsoHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initListener() {
        // The login button background is daka_color_2 only when both trimmed fields have text,
        // otherwise daka_color_16; both fields get the same listener because either one can change
        // that state.
        mCedCountryNumber.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means spaces-only input counts as empty: phone "abc" with password "
                // " still gives daka_color_16.
                if (!TextUtils.isEmpty(mCedCountryNumber.getText().toString().trim()) && !TextUtils.isEmpty(mCedPwdName.getText().toString().trim())) {
                    mTvLogin.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvLogin.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                }
            }
        });
        mCedPwdName.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(mCedCountryNumber.getText().toString().trim()) && !TextUtils.isEmpty(mCedPwdName.getText().toString().trim())) {
                    mTvLogin.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvLogin.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.daka_txtforgetPwd, R.id.daka_txtregister, R.id.iv_weibo_login, R.id.iv_three_login, R.id.tv_login, R.id.iv_pwd_eye, R.id.rl_sele_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sele_country:
                // Request code 1072 is matched in onActivityResult, which only reads the chosen
                // country when the result code is 1073.
                startActivityForResult(new Intent(activity, LoginSeleCountry.class), 1072);
                break;
            case R.id.tv_login:
                // The label holds text such as "+ 44" set by onActivityResult; removing "+" here
                // gives " 44", and loginWithPassword then removes the space, sending "44".
                String countryNumber = mTvCountryNumberName.getText().toString().trim();
                String userPhone = mCedCountryNumber.getText().toString().trim();
                String userPwd = mCedPwdName.getText().toString().trim();
                // The username is checked first, so with both fields empty only the username
                // dialog is shown; the password is trimmed too, so leading and trailing spaces are
                // never sent.
                if (TextUtils.isEmpty(userPhone)) {
                    TipDialog.create(activity, "用户名不能为空", true).show(activity);
                    return;
                }
                if (TextUtils.isEmpty(userPwd)) {
                    TipDialog.create(activity, "密码不能为空", true).show(activity);
                    return;
                }
                loginWithPassword("1", countryNumber.replace("+", ""), userPhone, userPwd);
                break;
            case R.id.iv_pwd_eye:
                // Only this exact text-password type counts as hidden; any other input type counts
                // as visible, so the click switches the field to text-password.
                if (mCedPwdName.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mIvPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedPwdName.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedPwdName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mCedPwdName.setSelection(mCedPwdName.getText().length());
                break;
            case R.id.daka_txtforgetPwd:
                // The popup opens NoteLoginActivity in both cases; the find-password choice also
                // adds "findpwd" = 1.
                final LoginPopup mPopupMine = new LoginPopup(activity, new LoginPopup.LoginPopupListener() {
                    @Override
                    public void onNoteLogin() {
                        Intent intent = new Intent(activity, NoteLoginActivity.class);
                        intent.putExtra("TagState", tagState);
                        startActivity(intent);
                    }

                    @Override
                    public void onFindPassword() {
                        Intent intent = new Intent(activity, NoteLoginActivity.class);
                        intent.putExtra("TagState", tagState);
                        intent.putExtra("findpwd", 1);
                        startActivity(intent);
                    }
                });
                mPopupMine.show(activity);
                break;
            case R.id.daka_txtregister:
                Intent dataintent = new Intent(activity, DakaRegisterActivity.class);
                dataintent.putExtra("TagState", tagState);
                startActivity(dataintent);
                break;
            case R.id.iv_three_login:
                // WeChat authorization starts only when the client is installed; otherwise a toast
                // is shown and nothing is requested.
                if (shareApi.isInstall(DakaLoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                    shareApi.doOauthVerify(DakaLoginActivity.this, platform, shareAuthListener);
                } else {
                    showToast((CharSequence) "您还没安装微信客户端呢！");
                }
                break;
            case R.id.iv_weibo_login:
                // The Weibo result arrives through onActivityResult, which passes it to
                // ssoHandler.authorizeCallBack and so to WeiboAuthCallback.
                ssoHandler.authorize(new WeiboAuthCallback());
                break;
        }
    }

    /**
     * First WeChat step: it takes access_token and uid from the authorization map, then for WeChat
     * replaces userId with openid, records unionid, and asks for the user profile, which arrives
     * in profileAuthListener.
     */
    private UMAuthListener shareAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null map is treated as failure: a toast is shown and any loading dialog is
            // dismissed.
            if (data == null) {
                showToast((CharSequence) "授权失败");
                dismissLoadingDialog();
            } else {
                accessToken = data.get("access_token");
                userId = data.get("uid");
                switch (platform) {
                    case WEIXIN:
                        platformName = "微信";
                        unionId = data.get("unionid");
                        userId = data.get("openid");
                        loginType = "wechat";
                        shareApi.getPlatformInfo(DakaLoginActivity.this.activity, platform, profileAuthListener);
                        break;
                    case SINA:
                        platformName = "微博";
                        loginType = "sinaweibo";
                        userName = data.get("userName");
                        break;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            showToast((CharSequence) "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast((CharSequence) "取消授权");
        }
    };

    /**
     * Second WeChat step: loginWithWechat receives unionid and openid from this profile map, not
     * from the fields saved in the first step.
     */
    private UMAuthListener profileAuthListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data == null) {
                showToast((CharSequence) "授权失败");
                dismissLoadingDialog();
            } else {
                switch (platform) {
                    case WEIXIN:
                        userName = data.get("nickname");
                        loginWithWechat(data.get("unionid"), data.get("openid"), data.get("sex"), data.get("nickname"), data.get("province"), data.get("city"), data.get("country")
                                , data.get("headimgurl"), data.get("privilege"));
                        break;
                    case SINA:
                        userName = data.get("screen_name");
                        break;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            showToast((CharSequence) "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast((CharSequence) "取消授权");
        }
    };

    /**
     * Handles the country picker result first, then always passes the call to ssoHandler, because
     * Weibo SSO also returns through here with its own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1072:
                if (resultCode == 1073) {
                    // The picker returns the chosen country as a serialized CountData.DataBean
                    // under "country".
                    CountData.DataBean countryInfo = (CountData.DataBean) intent.getSerializableExtra("country");
                    mTvCountryName.setText(countryInfo.getCountry());
                    // The "+ " prefix is only for display; the "+" and the space are removed
                    // before the value is sent.
                    mTvCountryNumberName.setText("+ " + countryInfo.getMobile_prefix());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != ssoHandler) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
        }
    }

    /**
     * Sends type, country_code, username and password through UserRequests.loginNew; onStart shows
     * the loading dialog and both onSuccess and onFailure dismiss it.
     */
    private void loginWithPassword(String lgopertype, String countryNumber, String userPhone, String userPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("type", lgopertype);
        // Removes the space left by the "+ " display format, so " 44" becomes "44".
        params.put("country_code", countryNumber.replace(" ", ""));
        params.put("username", userPhone);
        params.put("password", userPwd);
        UserRequests.loginNew(activity, params, "https://api2.app.example/Login/login", new HttpCallback<LoginNewData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(R.string.ikan_logining);
                    }

                    @Override
                    public void onSuccess(LoginNewData model) {
                        dismissLoadingDialog();
                        showToast((CharSequence) "登录成功");
                        // Success stores the login flag 1, the token, the user id and the Rongyun
                        // token before initAppSession runs and before any events are posted.
                        dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                        dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), model.getData().getToken());
                        dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), model.getData().getUser_id());
                        dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), model.getData().getRongyunToken());
                        AppUtils.initAppSession();
                        // When htmlLogin or tagState is 1, posts MyUserInfo(100) and
                        // DakaLoginEvent(13) and finishes with 1077; otherwise it also posts
                        // DakaLoginEvent(1) and finishes with 208.
                        if (htmlLogin == 1) {
                            EventBus.getDefault().post(new MyUserInfo(100));
                            EventBus.getDefault().post(new DakaLoginEvent(13));
                            setResult(1077);
                            finish();
                        } else {
                            if (tagState == 1) {
                                EventBus.getDefault().post(new MyUserInfo(100));
                                EventBus.getDefault().post(new DakaLoginEvent(13));
                                setResult(1077);
                                finish();
                            } else {
                                EventBus.getDefault().post(new MyUserInfo(100));
                                EventBus.getDefault().post(new DakaLoginEvent(13));
                                EventBus.getDefault().post(new DakaLoginEvent(1));
                                setResultAndFinish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        // The server's failure message is shown as-is in a dialog.
                        TipDialog.create(activity, msg, true).show(activity);
                    }
                }
        );
    }

    private void setResultAndFinish() {
        // Uses the same result code, 208, as goBack and onBackPressed.
        setResult(208);
        finish();
    }


    @Override
    protected void goBack() {
        // Closing from the toolbar and pressing back both finish with 208, so no login data is
        // written on these paths.
        setResult(208);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(208);
        finish();
    }

    /**
     * 微信三方登录
     */
    private void loginWithWechat(String unionid, String openid, String gender, String nickname, String province, String city, String country, String headImgUrl, String privilege) {
        // Indexes are fixed because NoteLoginActivity receives the list by position.
        wechatInfo = new ArrayList<>();
        wechatInfo.add(0, unionid);
        wechatInfo.add(1, openid);
        wechatInfo.add(2, gender);
        wechatInfo.add(3, nickname);
        wechatInfo.add(4, province);
        wechatInfo.add(5, city);
        wechatInfo.add(6, country);
        wechatInfo.add(7, headImgUrl);
        // Only unionid and openid are sent; the openid goes under the key "wechat_id".
        Map<String, String> prams = new HashMap<>();
        prams.put("unionid", unionid);
        prams.put("wechat_id", openid);
        UserRequests.loginDaka(activity, prams, "https://api2.app.example/Login/wechatLogin", new HttpCallback<DakaLoginData>() {

                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaLoginData model) {
                        dismissLoadingDialog();
                        // Only message_code "0" completes login here; "1" and any other value
                        // store the returned token as DAKA_MY_TMP_TOKEN and open NoteLoginActivity
                        // with ithree 1 or 2, so "5" gives 2.
                        if (model.getData().getMessage_code().equals("0")) {
                            showToast((CharSequence) "登录成功");
                            AppUtils.initAppSession();
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), model.getData().getToken());
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), model.getData().getUser_id());
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), model.getData().getRongyunToken());
                            // Connects to Rongyun right after its token is stored.
                            IkanApplication.getInstance().connectRongyun(model.getData().getRongyunToken());
                            // With tagState 1 the events are MyUserInfo(100) and
                            // DakaLoginEvent(13) and the result is 1066; otherwise
                            // DakaLoginEvent(2) replaces 13 and the result is 208.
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
                        } else if (model.getData().getMessage_code().equals("1")) {
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_TMP_TOKEN.getKey(), model.getData().getToken());
                            openNoteLoginForWechat(1);
                        } else {
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_TMP_TOKEN.getKey(), model.getData().getToken());
                            openNoteLoginForWechat(2);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        showToast((CharSequence) msg);
                    }
                }
        );
    }

    /**
     * Passes TagState, the ithree value and the saved WeChat profile list; this activity is not
     * finished, so it stays under NoteLoginActivity.
     */
    private void openNoteLoginForWechat(int i) {
        Intent intent = new Intent(activity, NoteLoginActivity.class);
        intent.putExtra("TagState", tagState);
        intent.putExtra("ithree", i);
        intent.putStringArrayListExtra("wechat_dada", wechatInfo);
        startActivity(intent);
    }

    private void loginWithWeibo(final Oauth2AccessToken oauth2AccessToken) {
        Map<String, String> params = new HashMap<>();
        // Only the Weibo uid is sent to the server.
        params.put("wb_uid", oauth2AccessToken.getUid());
        UserApi.fetchDakaLogin(activity, params, "https://api2.app.example/Login/weiboLogin", new HttpCallback<DakaLoginData>() {

                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaLoginData model) {
                        // getData is checked before message_code, so a response without data falls
                        // through to the "登录失败" toast.
                        if (model.getData() != null && model.getData().getMessage_code().equals("0")) {
                            showToast((CharSequence) "登录成功");
                            AppUtils.initAppSession();
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), model.getData().getToken());
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), model.getData().getUser_id());
                            dakaPrefs.putSetting(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), model.getData().getRongyunToken());
                            IkanApplication.getInstance().connectRongyun(model.getData().getRongyunToken());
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
                        } else if (model.getData() != null && model.getData().getMessage_code().equals("1")) {
                            // For message_code "1", the loading dialog stays up for 500 ms; then
                            // it is dismissed and NoteLoginActivity opens with "weibotag" = 1 and
                            // the token's Bundle as "weibouser".
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    Bundle token = oauth2AccessToken.getBundle();
                                    Intent intent = new Intent(DakaLoginActivity.this, NoteLoginActivity.class);
                                    intent.putExtra("TagState", tagState);
                                    intent.putExtra("weibotag", 1);
                                    intent.putExtra("weibouser", token);
                                    startActivity(intent);
                                }
                            }, 500L);
                        } else {
                            dismissLoadingDialog();
                            showToast((CharSequence) "登录失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        TipDialog.create(activity, msg, true).show(activity);
                    }
                }
        );
    }

    /**
     * Only a successful authorization goes on to loginWithWeibo; cancel and failure just show a
     * toast.
     */
    private class WeiboAuthCallback implements WbAuthListener {

        @Override
        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
            showToast((CharSequence) "授权成功");
            loginWithWeibo(oauth2AccessToken);
        }

        @Override
        public void cancel() {
            showToast((CharSequence) "取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            showToast((CharSequence) "授权失败");
        }
    }
}
