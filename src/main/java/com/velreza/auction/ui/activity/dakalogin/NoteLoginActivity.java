/*
 * Takes a phone number, requests an SMS verification code and then opens InputMsgCodeActivity.
 * loadData reads mode flags from the launching Intent and sets texts and visibility for one of
 * three modes: third-party verification (weiboTag 1, or threeLoginType 1 or 2), password recovery
 * (findPwd 1), or SMS login and registration. The login button's handler uses the same flags to
 * pick a request. The third-party modes go through checkTelAndSendCode, which checks the number
 * before it calls sendVerificationCode, while the other modes call sendVerificationCode directly.
 * The country prefix comes back from LoginSeleCountry as an activity result, and every flag read
 * in loadData is passed on to the next screen.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.dakaview.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 短信登录
 */
public class NoteLoginActivity extends IkanToolBarActivity {


    @BindView(R.id.tv_message_info)
    TextView mTvMessageInfo;
    @BindView(R.id.tv_sele_country_name)
    TextView mTvSeleCountryName;

    @BindView(R.id.ced_mobile)
    ClearEditText mCedMobile;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.daka_txtregister)
    TextView mDakaTxtregister;
    @BindView(R.id.daka_txtforgetPwd)
    TextView mDakaTxtforgetPwd;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_country_number)
    TextView mTvCountryNumber;
    @BindView(R.id.rl_new_forget)
    RelativeLayout mRlNewForget;
    @BindView(R.id.rl_sele_country)
    RelativeLayout mRlSeleCountry;
    @BindView(R.id.iv_three_login)
    ImageView mIvThreeLogin;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;


    /**
     * Set in initTopBar; the listener and the requests below use it as their Context, so it has to
     * be set before they run.
     */
    private Activity activity;
    /**
     * loadData fills this and the mode flags below from Intent extras, using 0 when an extra is
     * absent, and sendVerificationCode passes them on unchanged.
     */
    private int tagState;
    private int regist;
    private int findPwd;
    private int status;
    private Bundle weiboUser;
    private ArrayList<String> wechatDada;
    private int threeLoginType;
    private int weiboTag;

    @Override
    protected void initViews() {

        // As with any window feature, this has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_note_login);
    }


    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity=this;

    }


    @Override
    public void loadData() {
        Intent intent = getIntent();
        tagState = intent.getIntExtra("TagState", 0);
        regist = intent.getIntExtra("regist", 0);
        findPwd = intent.getIntExtra("findpwd", 0);
        status = intent.getIntExtra("statu", 0);
        threeLoginType = intent.getIntExtra("ithree", 0);
        weiboTag = intent.getIntExtra("weibotag", 0);
        weiboUser = intent.getBundleExtra("weibouser");
        wechatDada = intent.getStringArrayListExtra("wechat_dada");


        // weiboTag 1 is checked before threeLoginType. It shows the same layout as types 1 and 2,
        // where the register link reads "账号密码登录" and simply closes this screen.
        if (weiboTag == 1) {
            mTvMessageInfo.setText("为了你的账户安全，需要验证您的手机号码。验证后，您可以通过手机号码登录和找回密码。");
            mDakaTxtregister.setText("账号密码登录");
            mDakaTxtregister.setVisibility(View.VISIBLE);
            mDakaTxtforgetPwd.setVisibility(View.GONE);
            mTvLogin.setText("验证");

        } else {
            switch (threeLoginType) {
                case 1:
                    mTvMessageInfo.setText("为了你的账户安全，需要验证您的手机号码。验证后，您可以通过手机号码登录和找回密码。");
                    mDakaTxtregister.setText("账号密码登录");
                    mDakaTxtregister.setVisibility(View.VISIBLE);
                    mDakaTxtforgetPwd.setVisibility(View.GONE);
                    mTvLogin.setText("验证");
                    break;
                case 2:
                    mTvMessageInfo.setText("为了你的账户安全，需要验证您的手机号码。验证后，您可以通过手机号码登录和找回密码。");
                    mDakaTxtregister.setText("账号密码登录");
                    mDakaTxtregister.setVisibility(View.VISIBLE);
                    mDakaTxtforgetPwd.setVisibility(View.GONE);
                    mTvLogin.setText("验证");
                    break;
                default:
                    // Recovery mode does not set the register link's text, so the link keeps the
                    // text the layout gives it.
                    if (findPwd == 1) {
                        mTvMessageInfo.setText("请输入您注册时使用的手机号码。");
                        mRlNewForget.setVisibility(View.GONE);
                        mTvLogin.setText("验证");
                    } else {
                        mTvMessageInfo.setText("短信验证登录，未注册用户将注册成新账户。");
                        mRlNewForget.setVisibility(View.VISIBLE);
                        mDakaTxtregister.setText("新用户注册");
                        mDakaTxtregister.setVisibility(View.VISIBLE);
                        mTvLogin.setText("验证登录");
                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {

        mCedMobile.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input that is only whitespace trims to an empty string and gets the same color
                // as an empty field.
                String phone = mCedMobile.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    mTvLogin.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvLogin.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }

    @OnClick({R.id.rl_sele_country, R.id.daka_txtregister, R.id.tv_login, R.id.daka_txtforgetPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_sele_country:
                // onActivityResult matches 1074 and reads the country that LoginSeleCountry
                // returns with result code 1073.
                startActivityForResult(new Intent(activity, LoginSeleCountry.class), 1074);
                break;
            case R.id.daka_txtregister:
                // The link's action depends on its current text as set in loadData; if the text
                // matches neither string, the click does nothing.
                if (mDakaTxtregister.getText().toString().trim().equals("账号密码登录")) {
                    finish();
                } else if (mDakaTxtregister.getText().toString().trim().equals("新用户注册")) {//注册账户登录
                    Intent intent = new Intent(activity, DakaRegisterActivity.class);
                    intent.putExtra("TagState", tagState);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_login:  //验证
                String countrynumber = mTvCountryNumber.getText().toString().trim();
                String tel = mCedMobile.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    TipDialog.create(activity, "手机号不能为空", true).show(activity);
                } else {

                    // onActivityResult writes the label as "+ " plus the prefix, for example "+
                    // 44". Removing "+" gives " 44", and removing the spaces then gives "44".
                    String countryCode = countrynumber.replace("+", "");
                    // Only the default branch sends this map; checkTelAndSendCode builds its own
                    // map from the same values.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("country_code", countryCode.replace(" ", ""));
                    map.put("tel", tel);

                    // The last argument of checkTelAndSendCode sets the later code type: 1 leads
                    // to type 12 and 0 leads to type 5.
                    if (weiboTag == 1) {  //微博登录
                        checkTelAndSendCode(countryCode.replace(" ", ""), tel, 1);
                    } else {
                        switch (threeLoginType) {
                            case 1:
                                checkTelAndSendCode(countryCode.replace(" ", ""), tel, 0);
                                break;
                            case 2:
                                checkTelAndSendCode(countryCode.replace(" ", ""), tel, 0);
                                break;
                            default:
                                // Type 3 for recovery and type 1 for login or registration are
                                // sent to the server and also passed on as code_type.
                                if (findPwd == 1) {//判断是找回密码操作
                                    map.put("type", "3");
                                    sendVerificationCode(3, countryCode.replace(" ", ""), tel, map, "https://api.example/Login/getVerificationCode");
                                } else {//判断是未注册操作
                                    map.put("type", "1");
                                    sendVerificationCode(1, countryCode.replace(" ", ""), tel, map, "https://api.example/Login/getVerificationCode");
                                }
                                break;
                        }
                    }
                }
                break;
            case R.id.daka_txtforgetPwd:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1074:
                if (resultCode == 1073) {
                    // Only result code 1073 carries the "country" extra, and any other result
                    // leaves both labels as they are.
                    CountData.DataBean bean = (CountData.DataBean) data.getSerializableExtra("country");
                    mTvCountryName.setText(bean.getCountry());

                    // The tv_login handler strips this "+ " prefix again before it sends the
                    // number.
                    mTvCountryNumber.setText("+ " + bean.getMobile_prefix());
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 获取验证码，成功后跳转到输入验证码页面
     */
    private void sendVerificationCode(final int type, final String countryCode, final String tel, final HashMap<String, String> params, String url) {
        // A loading dialog shows until the response arrives. On success, InputMsgCodeActivity
        // opens without this activity finishing, so back returns here; on error, the server's
        // reason appears in a TipDialog.
        UserRequests.getVerificationCode(activity, params, url, new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData verficationCodeData) {
                dismissLoadingDialog();
                showToast((CharSequence) "发送成功");
                Intent intent = new Intent(activity, InputMsgCodeActivity.class);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("tel", tel);
                intent.putExtra("TagState", tagState);
                intent.putExtra("regist", regist);
                intent.putExtra("code_type", type);
                intent.putExtra("weibotag", weiboTag);
                intent.putExtra("findpwd", findPwd);
                intent.putExtra("weibouser", weiboUser);
                intent.putStringArrayListExtra("wechat_dada", wechatDada);
                intent.putExtra("statu", status);
                // threeLoginType was read from the extra "ithree" and is passed on under the key
                // "wechat_type".
                intent.putExtra("wechat_type", threeLoginType);
                startActivity(intent);
            }

            @Override
            public void onError(int result, String errorReason) {
                dismissLoadingDialog();
                TipDialog.create(activity, errorReason, true).show(activity);
            }
        });
    }


    /**
     * 验证手机号，通过后获取验证码
     */
    private void checkTelAndSendCode(final String countryCode, final String tel, final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put("tel", tel);
        // This runs in two steps: the number is checked first, and only a successful check
        // requests a code from wechatLoginGetCode. A failed check shows the reason and sends no
        // code request.
        UserRequests.getUserOutD(activity, map, "https://api.example/Login/wechatLoginCheckTel", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                HashMap<String, String> codemap = new HashMap<>();
                codemap.put("country_code", countryCode);
                codemap.put("tel", tel);
                // Type 1 (the weibo path) becomes code type 12 and any other value becomes 5. The
                // same value goes into the params and, as code_type, to the next screen.
                if (type == 1) {
                    codemap.put("type", "12");
                    sendVerificationCode(12, countryCode, tel, codemap, "https://api.example/Login/wechatLoginGetCode");
                } else {
                    codemap.put("type", "5");
                    sendVerificationCode(5, countryCode, tel, codemap, "https://api.example/Login/wechatLoginGetCode");
                }

            }

            @Override
            public void onError(int result, String errorReason) {
                dismissLoadingDialog();
                TipDialog.create(activity, errorReason, true).show(activity);
            }

            @Override
            public void onNetworkUnavailable() {
                // With no network available, the handler shows a tip dialog and sends no further
                // request.
                TipDialog.create(activity, "网络不可用", true).show(activity);
            }
        });
    }

}
