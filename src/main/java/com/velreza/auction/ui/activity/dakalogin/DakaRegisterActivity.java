/*
 * Registration screen that collects a country dialing prefix and a mobile number, requests a
 * verification code for them, and on success opens InputMsgCodeActivity. The country row launches
 * LoginSeleCountry for a result, and onActivityResult writes the chosen name and prefix into two
 * text views. The login click later reads the prefix back from that view, so its text is the only
 * place the selected prefix is kept. The "TagState" extra read in loadData is passed on unchanged
 * to the next screen and to the already-registered dialog.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.dakaview.TipDialog;

import java.util.HashMap;

public class DakaRegisterActivity extends LoadingActivity {

    @BindView(R.id.regist_pb)
    ProgressBar mRegistPb;
    @BindView(R.id.tv_policy)
    TextView mTvPolicy;
    @BindView(R.id.tv_sele_country_name)
    TextView mTvSeleCountryName;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.rl_sele_country)
    RelativeLayout mRlSeleCountry;
    @BindView(R.id.tv_country_number)
    TextView mTvCountryNumber;
    @BindView(R.id.ced_mobile)
    ClearEditText mCedMobile;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.daka_txtregister)
    TextView mDakaTxtregister;
    @BindView(R.id.daka_txtforgetPwd)
    TextView mDakaTxtforgetPwd;
    @BindView(R.id.tv_three_login_line_tit)
    TextView mTvThreeLoginLineTit;
    @BindView(R.id.iv_three_login)
    ImageView mIvThreeLogin;
    @BindView(R.id.iv_weibo_login)
    ImageView mIvWeiboLogin;
    @BindView(R.id.rl_three_login)
    LinearLayout mRlThreeLogin;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;


    /**
     * Assigned only in initTopBar, but the text listener, the request callbacks and the click
     * handler all use it as their context, so they depend on initTopBar having run first.
     */
    private Activity activity;

    @Override
    protected void initViews() {
        // Window features must be requested before any content is added, so this call and the
        // fullscreen flags have to come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_register_login);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
    }

    /**
     * Defaults to 0 when the launching intent has no "TagState" extra, and is forwarded as-is to
     * InputMsgCodeActivity and TipDialog.
     */
    private int tagState;


    @Override
    public void loadData() {
        tagState = getIntent().getIntExtra("TagState", 0);
        mRegistPb.setProgress(25);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        // After every edit the login button is recolored: daka_color_2 when the trimmed number is
        // non-empty, daka_color_16 when it is empty or only spaces. Only the color changes, so the
        // button stays clickable and emptiness is checked again on click.
        mCedMobile.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mCedMobile.getText().toString().trim())) {
                    mTvLogin.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvLogin.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Views are updated only for request code 1075, the code used to launch LoginSeleCountry,
        // together with result code 1073; any other code or result is passed to the superclass
        // without changes.
        switch (requestCode) {
            case 1075:
                if (resultCode == 1073) {
                    CountData.DataBean dataBean = (CountData.DataBean) data.getSerializableExtra("country");
                    mTvCountryName.setText(dataBean.getCountry());
                    // The prefix is shown with a leading "+ ", which the login click strips again
                    // before sending; for example, prefix 44 is displayed as "+ 44".
                    mTvCountryNumber.setText("+ " + dataBean.getMobile_prefix());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts country_code, tel and type "2" to the verification-code endpoint, showing a loading
     * dialog when the request starts and dismissing it on both success and failure.
     */
    private void requestVerificationCode(final String countryCode, final String tel) {

        HashMap<String, String> params = new HashMap<>();
        // Removes leftover spaces: from the displayed "+ 44", the caller's removal of "+" leaves "
        // 44", and this step turns it into "44".
        params.put("country_code", countryCode.replace(" ", ""));
        params.put("tel", tel);
        params.put("type", "2");
        UserRequests.getVerificationCode(activity, params, "https://api2.service.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData bean) {
                dismissLoadingDialog();
                showToast("发送成功");
                // The stripped country code and the number go to InputMsgCodeActivity with
                // code_type 2 and tag 1, along with tagState.
                Intent intent = new Intent(activity, InputMsgCodeActivity.class);
                intent.putExtra("code_type", 2);
                intent.putExtra("tag", 1);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("tel", tel);
                intent.putExtra("TagState", tagState);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errno, String errstr) {
                dismissLoadingDialog();
                // 10017: the number is already registered
                if (errno == 10017) {
                    TipDialog.create(activity, "手机号已注册，请输入新号或", countryCode, tel, tagState,false).show(activity);
                } else {
                    // For any other error code, the server's message text is shown in a
                    // dismissible TipDialog.
                    TipDialog.create(activity, errstr, true).show(activity);
                }
            }
        });

    }


    @OnClick({R.id.iv_navigation, R.id.daka_txtregister, R.id.tv_policy, R.id.tv_login, R.id.iv_three_login, R.id.rl_sele_country, R.id.tv_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // daka_txtregister and iv_navigation both just close this screen.
            case R.id.daka_txtregister:
                finish();
                break;
            case R.id.iv_navigation:
                finish();
                break;
            case R.id.rl_sele_country:
                Intent intent = new Intent(activity, LoginSeleCountry.class);
                // The selection comes back through onActivityResult under this same request code.
                startActivityForResult(intent, 1075);
                break;
            case R.id.tv_clause:
                Intent intentClause = new Intent(activity, IkanWebActivity.class);
                intentClause.putExtra("uri", "http://www.service.example/help/register_agreement.html");
                startActivity(intentClause);
                break;
            case R.id.tv_policy:
                Intent intentPolicy = new Intent(activity, IkanWebActivity.class);
                intentPolicy.putExtra("uri", "http://www.service.example/help/register_agreement.html");
                startActivity(intentPolicy);
                break;
            case R.id.tv_login:
                // Holds the prefix text shown in mTvCountryNumber, such as "+ 44".
                final String countryName = mTvCountryNumber.getText().toString().trim();
                final String tel = mCedMobile.getText().toString().trim();
                // A number that is empty or only spaces stops here with a dialog, and no request
                // is sent.
                if (TextUtils.isEmpty(tel)) {
                    TipDialog.create(activity, "手机号不能为空", true).show(activity);
                    return;
                }
                requestVerificationCode(countryName.replace("+", ""), tel);
                break;
        }
    }
}
