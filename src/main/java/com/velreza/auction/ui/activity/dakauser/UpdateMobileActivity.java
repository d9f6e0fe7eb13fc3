/*
 * Starts a phone number change by asking for a new number and its country prefix on the login
 * layout, with the register and forgot password links hidden and the button relabelled. The
 * country comes from LoginSeleCountry through startActivityForResult. A tap on the button first
 * sends the number to checkNewTel. If that succeeds it requests a verification code, and then it
 * opens UpdateMsgCodeActivity with the country code, the number and code type 10. The loading
 * dialog opened by checkNewTel's onStart stays up through the code request and is closed by that
 * request's outcome.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;
import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.ui.activity.dakalogin.LoginSeleCountry;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.dakaview.TipDialog;

import java.util.HashMap;

public class UpdateMobileActivity extends IkanToolBarActivity {

    @BindView(R.id.daka_txtregister)
    TextView mDakaTxtregister;
    @BindView(R.id.daka_txtforgetPwd)
    TextView mDakaTxtforgetPwd;
    @BindView(R.id.iv_three_login)
    ImageView mIvThreeLogin;
    @BindView(R.id.tv_message_info)
    TextView mTvMessageInfo;
    @BindView(R.id.tv_country_number)
    TextView mTvCountryNumber;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.ced_mobile)
    ClearEditText mCedMobile;
    @BindView(R.id.rl_sele_country)
    RelativeLayout mRlSeleCountry;
    @BindView(R.id.tv_sele_country_name)
    TextView mTvSeleCountryName;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.rl_new_forget)
    RelativeLayout mRlNewForget;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;

    private Activity activity;
    /**
     * Read from the intent with a default of 0 when the extra is missing.
     */
    private int codeType;
    /**
     * Filled from the intent in loadData; the click handler declares its own locals with these
     * names and uses those instead.
     */
    private String countryCode;
    private String tel;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_note_login);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    public void loadData() {
        countryCode = getIntent().getStringExtra("country_code");
        tel = getIntent().getStringExtra("tel");
        codeType = getIntent().getIntExtra("code_type", 0);

        // Reuses the login layout, so the info text is replaced with a message about re-verifying
        // the new number.
        mTvMessageInfo.setText("更换手机号，需要重新验证您的新手机号码。");

        mDakaTxtregister.setVisibility(View.GONE);
        mDakaTxtforgetPwd.setVisibility(View.GONE);
        mTvLogin.setText("下一步");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        // Only the button colour changes here; the empty-number check is repeated on tap.
        mCedMobile.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mCedMobile.getText().toString().trim())) {
                    mTvLogin.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                } else {
                    mTvLogin.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                }
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.rl_sele_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Reads the prefix shown on screen, set as a plus sign, a space and the digits by
                // onActivityResult.
                String countryCode = mTvCountryNumber.getText().toString().trim();
                String tel = mCedMobile.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    TipDialog.create(activity, "手机号不能为空", true).show(activity);
                    return;
                }

                // Stripping both characters turns a label such as + 44 into 44 before it is sent.
                checkNewTel(countryCode.replace("+", "").replace(" ", ""), tel);

                break;
            case R.id.rl_sele_country:
                Intent intent = new Intent(activity, LoginSeleCountry.class);
                // request code for the country picker
                startActivityForResult(intent, 1074);
                break;
        }
    }

    private void checkNewTel(String countryCode, String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put("new_tel", mobile);
        UserApi.fetchDakaOut16(activity, map, "https://api.shop.example/User/checkNewTel", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            // Any success response moves on without inspecting the returned body, and the loading
            // dialog is left open for the next request.
            @Override
            public void onSuccess(DakaOut data) {
                // Passes the code type as the string 10, which also goes to the next screen as the
                // integer extra.
                sendVerificationCode(countryCode, mobile, "10");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                TipDialog.create(activity, msg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.create(activity, "网络不可用", true).show(activity);
            }
        });
    }


    private void sendVerificationCode(String code, String number, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", code);
        map.put("tel", number);
        map.put("type", type);
        // Has no onStart override, so no new loading dialog opens; the one from checkNewTel is
        // closed by whichever callback runs.
        UserRequests.getVerificationCode(this, map, "https://api.shop.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {
            @Override
            public void onSuccess(VerficationCodeData data) {
                dismissLoadingDialog();
                showLongToast("发送成功");
                Intent intent = new Intent(UpdateMobileActivity.this, UpdateMsgCodeActivity.class);
                // Values are read again from the views when the reply arrives and stripped the
                // same way as in the click handler.
                intent.putExtra("country_code", mTvCountryNumber.getText().toString().trim().replace("+", "").replace(" ", ""));
                intent.putExtra("tel", mCedMobile.getText().toString().trim());
                intent.putExtra("code_type", 10);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                showLongToast("网络不可用");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1074:
                // result code returned by the country picker with the chosen country
                switch (resultCode) {
                    case 1073:
                        // Only result code 1073 updates the country; any other result leaves the
                        // name and prefix as they were.
                        CountData.DataBean country = (CountData.DataBean) data.getSerializableExtra("country");
                        mTvCountryName.setText(country.getCountry());
                        // The space after the plus sign is removed again before sending, so the
                        // format shown and the one sent differ.
                        mTvCountryNumber.setText("+ " + country.getMobile_prefix());
                        break;
                }
                break;
        }
        // The base class receives every result after this screen has handled its own.
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
