/*
 * Handles password login for a phone number handed over through the intent. initData reads the
 * country code, number and TagState, shows them and fetches the account's avatar. The login button
 * sends type "1" with the country code (with "+" and spaces removed), the number and the trimmed
 * password. On success the session values are written to AppPrefs, open login and register screens
 * are closed through ActivityStack, EventBus events notify other screens, and this screen
 * finishes. The register link opens a popup that leads to NoteLoginActivity for registration or
 * password recovery.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.ScreenUtils;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaRegistLoginData;
import com.velreza.auction.bean.dakabean.LoginNewData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.LoginPopup;
import com.velreza.auction.view.dakaview.TipDialog;

import de.greenrobot.event.EventBus;

import http.UserRequests;

import prefs.AppPrefs;

import java.util.HashMap;

public class RegisteredLoginActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.riv_user_icon)
    RoundImageView mRivUserIcon;
    @BindView(R.id.tv_regist_pwd_name)
    TextView mTvRegistPwdName;
    @BindView(R.id.ced_registpwd_name)
    ClearEditText mCedRegistpwdName;
    @BindView(R.id.iv_regist_pwd_eye)
    ImageView mIvRegistPwdEye;
    @BindView(R.id.tv_regist_login)
    TextView mTvRegistLogin;
    @BindView(R.id.daka_txtregister)
    TextView mDakaTxtregister;
    @BindView(R.id.daka_txtforgetPwd)
    TextView mDakaTxtforgetPwd;
    @BindView(R.id.iv_three_login)
    ImageView mIvThreeLogin;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    private Activity mActivity;
    private AppPrefs mPrefs;
    /**
     * Comes from the "TagState" extra and is 0 when absent. It decides which events a successful
     * login posts and is forwarded to NoteLoginActivity.
     */
    private int mTagState;
    private String mCountryCode;
    private String mTel;
    /**
     * Set by showUserIcon when the avatar request returns data. It stays null if that request
     * fails or returns no data.
     */
    private DakaRegistLoginData.DataBean mUserData;

    @Override
    protected void initContentView() {
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_registered_login);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Used as the Context for requests, dialogs and intents, so it must be set before initData
        // starts the avatar request.
        this.mActivity = this;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Extras are null when absent. The login click calls replace on the country code, so that
        // path needs a non-null "code" extra.
        mCountryCode = getIntent().getStringExtra("code");
        mTel = getIntent().getStringExtra("tel");
        mTagState = getIntent().getIntExtra("TagState", 0);
        // A "+ " is put in front of the raw code, so "86" displays as "+ 86".
        mTvCount.setText("+ " + mCountryCode);
        mTvTel.setText(mTel);
        mPrefs = new AppPrefs();
        // The avatar request starts as soon as the number is known, before any login attempt.
        loadUserInfo(mCountryCode, mTel);
    }

    /**
     * Sends country_code and tel. The loading dialog opened in onStart is dismissed on both
     * success and failure.
     */
    private void loadUserInfo(String code, String tel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", code);
        map.put("tel",tel);
        UserRequests.registerLogin(mActivity, map, "https://api.auction-app.example/Login/getNicknamePhoto", new HttpCallback<DakaRegistLoginData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaRegistLoginData dakaRegistLoginData) {
                dismissLoadingDialog();
                // A response without data leaves the image view as it was.
                if (dakaRegistLoginData.getData() != null) {
                    showUserIcon(dakaRegistLoginData.getData());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissLoadingDialog();
                showToast((CharSequence) msg);
            }
        });
    }

    /**
     * reg_type is sent as "type". Spaces are removed from the code here, so together with the
     * click handler's "+" removal a stored "+ 86" reaches the server as "86".
     */
    private void login(String reg_type, String code, String tel, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", reg_type);
        map.put("country_code", code.replace(" ",""));
        map.put("username", tel);
        map.put("password", pwd);
        UserRequests.loginNew(mActivity, map, "https://api.auction-app.example/Login/login", new HttpCallback<LoginNewData>() {
            @Override
            public void onStart() {
                showLoadingDialog(R.string.ikan_logining);
            }

            @Override
            public void onSuccess(LoginNewData data) {
                dismissLoadingDialog();
                showToast((CharSequence) "登录成功");
                // The login flag, token, user id and messaging token are all stored before
                // connectRongyun is called, so anything reading AppPrefs afterwards sees the new
                // session.
                mPrefs.put(mActivity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                mPrefs.put(mActivity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), data.getData().getToken());
                mPrefs.put(mActivity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), data.getData().getUser_id());
                mPrefs.put(mActivity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), data.getData().getRongyunToken());
                IkanApplication.getInstance().connectRongyun(data.getData().getRongyunToken());//连接融云
                // Any open login and register screens are closed, so pressing back after login
                // does not land on them.
                ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(DakaRegisterActivity.class);
                // TagState 1 posts the MyUserInfo(100) and DakaLoginEvent(13) notices. Any other
                // value, including the default 0, also posts DakaLoginEvent(1).
                if (mTagState == 1) {
                    EventBus.getDefault().post(new MyUserInfo(100));
                    EventBus.getDefault().post(new DakaLoginEvent(13));
                } else {
                    EventBus.getDefault().post(new MyUserInfo(100));
                    EventBus.getDefault().post(new DakaLoginEvent(13));
                    EventBus.getDefault().post(new DakaLoginEvent(1));
                }
                finish();

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissLoadingDialog();
                // The server message is shown in a dialog and the screen stays open for another
                // attempt.
                TipDialog.create(mActivity, msg, true).show(mActivity);
            }
        });
    }

    private void showUserIcon(DakaRegistLoginData.DataBean data) {
        mUserData = data;
        // The image URL is a fixed host prefix, then the photo path from the response, then the
        // suffix from ScreenUtils.
        ImageLoader.display(mRivUserIcon, "http://pic.auction-app.example/" + data.getPhoto() + ScreenUtils.getImageSuffix());
    }

    @Override
    public void initListener() {
        mCedRegistpwdName.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Only the login button's color changes. Non-empty trimmed text gives
                // daka_color_2, while "   " trims to empty and gives daka_color_16. The button
                // itself stays clickable.
                if (!TextUtils.isEmpty(mCedRegistpwdName.getText().toString().trim())) {
                    mTvRegistLogin.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvRegistLogin.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.daka_txtregister, R.id.iv_regist_pwd_eye, R.id.iv_three_login, R.id.tv_regist_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daka_txtregister: {
                // The keyboard is hidden before the popup opens.
                AppUtils.hideKeyboard(mActivity);
                new LoginPopup(mActivity, new LoginPopup.LoginPopupListener() {
                    @Override
                    public void onRegisterClick() {
                        // Both popup choices open NoteLoginActivity and pass TagState along. The
                        // register choice sets "regist" to 1, and password recovery sets "findpwd"
                        // and "statu" to 1.
                        Intent intent = new Intent(mActivity, NoteLoginActivity.class);
                        intent.putExtra("TagState", mTagState);
                        intent.putExtra("regist", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onFindPasswordClick() {
                        Intent intent = new Intent(mActivity, NoteLoginActivity.class);
                        intent.putExtra("TagState", mTagState);
                        intent.putExtra("findpwd", 1);
                        intent.putExtra("statu", 1);
                        startActivity(intent);
                    }
                }).show(mActivity);
                break;
            }
            case R.id.iv_regist_pwd_eye:
                // Only the exact TEXT|PASSWORD type counts as hidden. Any other input type is
                // switched to password.
                if (mCedRegistpwdName.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mIvRegistPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedRegistpwdName.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvRegistPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedRegistpwdName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type moves the cursor, so it is put back at the end, for
                // example at index 6 for a six-character password.
                mCedRegistpwdName.setSelection(mCedRegistpwdName.getText().length());
                break;
            case R.id.tv_regist_login:
                // The password is trimmed, so leading or trailing spaces are never sent as part of
                // it.
                String pwd = mCedRegistpwdName.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    TipDialog.create(mActivity, "密码不能为空", true).show(mActivity);
                    return;
                }
                // "+" is removed from the stored code, so "+86" becomes "86"; login then removes
                // any spaces.
                login("1", mCountryCode.replace("+", ""), mTel, pwd);
                break;
        }
    }
}
