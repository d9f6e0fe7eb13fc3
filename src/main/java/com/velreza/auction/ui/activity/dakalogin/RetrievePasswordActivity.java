/*
 * Drives the first step of password recovery. The user picks a country and enters a phone number,
 * and the action button requests a verification code of type "2". The country picker returns
 * through onActivityResult and rewrites the prefix text, which the button handler later reads back
 * as the country code. On success the code, number and TagState go to InputMsgCodeActivity; on
 * failure a TipDialog is shown, with a different form for error 10017.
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

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.dakaview.TipDialog;

import http.UserRequests;

import java.util.HashMap;

public class RetrievePasswordActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_country_number)
    TextView mTvCountryNumber;
    @BindView(R.id.ced_mobile)
    ClearEditText mCedMobile;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.rl_sele_country)
    RelativeLayout mRlSeleCountry;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_policy)
    TextView mTvPolicy;
    @BindView(R.id.regist_pb)
    ProgressBar mRegistPb;
    @BindView(R.id.daka_txtregister)
    TextView mDakaTxtregister;
    @BindView(R.id.daka_txtforgetPwd)
    TextView mDakaTxtforgetPwd;
    @BindView(R.id.iv_weibo_login)
    ImageView mIvWeiboLogin;
    @BindView(R.id.iv_three_login)
    ImageView mIvThreeLogin;
    @BindView(R.id.tv_three_login_line_tit)
    TextView mTvThreeLoginLineTit;
    @BindView(R.id.rl_three_login)
    LinearLayout mRlThreeLogin;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    @BindView(R.id.tv_sele_country_name)
    TextView mTvSeleCountryName;

    /**
     * Comes from the TagState extra and is 0 when absent. It is passed on to the next screen and
     * to the error-10017 dialog.
     */
    private int mTagState;
    private Activity mActivity;

    @Override
    protected void initContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_register_login);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        this.mActivity = this;
    }

    @Override
    public void initData() {
        mTagState = getIntent().getIntExtra("TagState", 0);
        // With ProgressBar's default max of 100, a value of 25 shows the bar a quarter full.
        mRegistPb.setProgress(25);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mCedMobile.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Only the button color follows the trimmed phone text. Empty input is caught
                // again in the click handler.
                if (!TextUtils.isEmpty(mCedMobile.getText().toString().trim())) {
                    mTvLogin.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvLogin.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1075 with result 1073 reads the "country" extra. Any other result leaves
        // the shown country unchanged.
        switch (requestCode) {
            case 1075://选择国家返回
                if (resultCode == 1073) {
                    CountData.DataBean bean = (CountData.DataBean) data.getSerializableExtra("country");
                    mTvCountryName.setText(bean.getCountry());
                    // The text is stored as "+ " plus the prefix. The tv_login handler trims it
                    // and removes "+" to get the code it sends.
                    mTvCountryNumber.setText("+ " + bean.getMobile_prefix());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendVerificationCode(final String code, final String tel) {
        HashMap<String, String> map = new HashMap<>();
        // Spaces are removed only in the request map. For example, " 86" is sent as "86", while
        // the unchanged string is passed on in the intent.
        map.put("country_code", code.replace(" ", ""));
        map.put("tel", tel);
        map.put("type", "2");
        UserRequests.getVerificationCode(mActivity, map, "https://api.auction-app.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData verficationCodeData) {
                dismissLoadingDialog();
                showToast((CharSequence) "发送成功");
                // The next screen receives tag 1 and code_type 2, along with the same code and
                // number used in this request.
                Intent intent = new Intent(mActivity, InputMsgCodeActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("code_type", 2);
                intent.putExtra("country_code", code);
                intent.putExtra("tel", tel);
                intent.putExtra("TagState", mTagState);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissLoadingDialog();
                // Error 10017 gets the dialog form that also carries the code, number and
                // TagState. Every other failure shows the server message.
                if (errorCode == 10017) {
                    TipDialog.create(mActivity, "手机号已注册，请输入新号或", code, tel, mTagState, false).show(mActivity);
                } else {
                    TipDialog.create(mActivity, msg, true).show(mActivity);
                }
            }
        });

    }

    @OnClick({2131231257, 2131232686, 2131233089, 2131232205, 2131232898, 2131230913, 2131231379})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The navigation icon and the register link both just close this screen.
            case R.id.iv_navigation:
                finish();
                break;
            case R.id.daka_txtregister:
                finish();
                break;
            case R.id.rl_sele_country:
                // Request code 1075 has to match the case handled in onActivityResult.
                startActivityForResult(new Intent(mActivity, LoginSeleCountry.class), 1075);
                break;
            case R.id.tv_login:
                // For example, the displayed "+ 86" stays "+ 86" after trim, and removing "+"
                // below leaves " 86".
                String code = mTvCountryNumber.getText().toString().trim();
                String tel = mCedMobile.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    TipDialog.create(mActivity, "手机号不能为空", true).show(mActivity);
                    return;
                }
                sendVerificationCode(code.replace("+", ""), tel);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
