/*
 * Login screen with username and password fields, a link to registration, and three social sign-in
 * icons driven by the Umeng share API. onClick dispatches every registered view: the login button
 * hides the keyboard and calls doLogin, and each social icon starts an OAuth check whose result
 * arrives in authListener. When the action code is 0, the listener stores the platform's ids and
 * token in the activity's fields and then requests the user's profile through the same listener.
 * onActivityResult forwards results to the share API for these flows. The back, toolbar-back and
 * finishWithResult exits all set result code 208 before finishing.
 */
package com.velreza.auction.ui.activity.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import prefs.PrefsStore;

import log.Logger;

import filter.InputCharFilter;

import crypto.PasswordEncoder;

import java.util.Map;

public class LoginActivity extends IkanToolBarActivity
{

    private ClearEditText userNameEdit, passwordEdit;
    private Button loginButton;
    private TextView registerText, forgetPwdText;
    private String userName, password;
    private PrefsStore preferenceHelper;

    private ImageView weixinLoginIcon, sinaLoginIcon, qqLoginIcon;

    private UMShareAPI shareApi;

    /**
     * Start as empty strings and are overwritten by authListener. Fields a platform does not
     * supply keep their earlier values; after a SINA authorisation, for example, openId and
     * accessToken stay as they were.
     */
    String openId = "", accessToken = "", platform = "", unionId = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        userNameEdit = (ClearEditText) findViewById(R.id.id_editUser);
        passwordEdit = (ClearEditText) findViewById(R.id.id_editPwd);
        loginButton = (Button) findViewById(R.id.daka_btnLogin);
        registerText = (TextView) findViewById(R.id.id_txtRegister);
        forgetPwdText = (TextView) findViewById(R.id.id_txtForgetPwd);

        sinaLoginIcon = (ImageView) findViewById(R.id.id_img_SinaLogin);
        qqLoginIcon = (ImageView) findViewById(R.id.id_img_QQLogin);
        weixinLoginIcon = (ImageView) findViewById(R.id.id_img_WeixinLogin);

    }

    @Override
    public void initData() {

        // shareApi must be set here before any icon click or onActivityResult, because both call
        // it.
        shareApi = UMShareAPI.get(this);

        setNavigationVisible(false);

        preferenceHelper = new PrefsStore();
        setTitle(getString(R.string.login));
    }

    @Override
    public void initListener() {
        userNameEdit.setOnClickListener(this);
        // InputCharFilter is applied to the username field only; the password field keeps default
        // input.
        userNameEdit.setFilters(new InputFilter[]{new InputCharFilter()});
        passwordEdit.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);

        sinaLoginIcon.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        weixinLoginIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daka_btnLogin:
                // The keyboard is hidden before doLogin runs.
                hideSoftKeyboard(this);
                doLogin();
                break;
            case R.id.id_txtRegister://注册

                // Opens registration without waiting for a result from it.
                Intent registIntent = new Intent(getApplicationContext(), RegistActivity.class);
                startActivity(registIntent);
                break;
            case R.id.id_img_SinaLogin:
                SHARE_MEDIA SINA = SHARE_MEDIA.SINA;
                // Each icon passes its own platform with the shared authListener; the outcome
                // arrives later in onComplete, onError or onCancel.
                shareApi.doOauthVerify(this, SINA, authListener);
                break;
            case R.id.id_img_QQLogin:
                SHARE_MEDIA QQ = SHARE_MEDIA.QQ;
                shareApi.doOauthVerify(this, QQ, authListener);
                break;
            case R.id.id_img_WeixinLogin:
                SHARE_MEDIA WEIXIN = SHARE_MEDIA.WEIXIN;
                shareApi.doOauthVerify(this, WEIXIN, authListener);
                break;
            default:
                break;
        }
    }

    private void doLogin() {
    }

    private void finishWithResult() {
        // All three exit methods here use 208 as the result code, so a caller can match on that
        // one value.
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
        // Unlike the other two exits, this one attaches an empty Intent as result data, so the
        // caller receives non-null data on this path.
        setResult(208, new Intent());
        LoginActivity.this.finish();
    }

    private boolean validateLoginInput() {
        boolean validate = false;
        // Raw text is checked without trimming, so a name made only of spaces passes the empty
        // check.
        userName = userNameEdit.getText().toString();
        password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast((CharSequence) "请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            showToast((CharSequence) "请输入密码");
        } else {
            try {
                password = PasswordEncoder.encode(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            validate = true;
        }
        return validate;
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
        {
            // Fields are filled and the profile requested only when the action code i is 0. For
            // any other code those steps are skipped, but the log and the success toast below
            // still run.
            if (i == 0)
            {
                switch (share_media)
                {
                    case QQ:
                        accessToken = map.get("access_token");
                        openId = map.get("uid");
                        platform = "qq";
                        break;
                    // This branch records only the platform name; the token and id fields keep
                    // their previous values.
                    case SINA:
                        platform = "sinaweibo";
                        break;
                    case WEIXIN:
                        // Keys read from the map differ per platform: this branch reads unionid,
                        // access_token and openid, while the QQ branch reads access_token and uid.
                        unionId = map.get("unionid");
                        accessToken = map.get("access_token");
                        openId = map.get("openid");
                        platform = "wechat";
                        break;
                    default:
                        break;

                }

                // Requests the profile through the same listener, so that reply also reaches
                // onComplete.
                shareApi.getPlatformInfo(LoginActivity.this, share_media, authListener);
            }
            // 只记录返回的字段名,不记录令牌等内容
            Logger.log("三方登录data==" + (map == null ? null : map.keySet()));
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results of the screens the share API launched; the share API needs them to
        // finish its sign-in flows.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

}
