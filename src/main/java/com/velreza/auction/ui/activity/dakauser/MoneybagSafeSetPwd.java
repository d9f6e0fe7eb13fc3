/*
 * Screen for setting a six-character security password. The confirm button checks both fields in a
 * fixed order, showing a toast for the first problem it finds, and sends both values to the server
 * only when every check passes. On success the screen sets result 1052 and closes. The navigation
 * arrow and the back key both set result 1051 and close. Views are bound by ButterKnife in
 * initTopBar.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.view.ClearEditText;

import java.util.HashMap;

/***
 *设置安全密码页面
 */

public class MoneybagSafeSetPwd extends IkanToolBarActivity {

    @BindView(R.id.tv_set_safe_paw)
    TextView mTvSetSafePaw;
    @BindView(R.id.cet_inpout_paw)
    ClearEditText mCetInpoutPaw;
    @BindView(R.id.cet_inpout_paw_two)
    ClearEditText mCetInpoutPawTwo;
    @BindView(R.id.tv_wallet_set_safe_paw_info)
    TextView mTvWalletSetSafePawInfo;
    @BindView(R.id.tv_set_safe_paw_define)
    TextView mTvSetSafePawDefine;
    private TextView titleView3;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_wallet_set_safe_paw);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("设置安全密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initTitle() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These hold the trimmed inputs from the most recent confirm tap.
     */
    String payPassword;
    String confirmPassword;

    /**
     * 设置安全密码
     */
    private void requestSetPassword(String payPassword, String confirmPassword) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both entries are sent, even though the client has already checked that they are equal.
        hashMap.put("password", payPassword);
        hashMap.put("re_password", confirmPassword);

        UserApi.fetchDakaOut6(this, hashMap, "https://api2.auction.example/User/addSecurityPassword", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                hideLoading();
                showToast((CharSequence) "设置成功");
                // Result 1052 marks a successful set, as opposed to the 1051 used when the user
                // leaves.
                setResult(1052);
                finish();
            }

            @Override
            public void onFailure(int statusCode, String throwable) {
                hideLoading();
                showToast((CharSequence) throwable);
            }
        });

    }

    @Override
    @OnClick({R.id.iv_navigation, R.id.tv_set_safe_paw_define})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navigation:
                // Leaving by the arrow sets result 1051, the same as the back key.
                setResult(1051);
                finish();
                break;
            case R.id.tv_set_safe_paw_define:
                payPassword = mCetInpoutPaw.getText().toString().trim();
                confirmPassword = mCetInpoutPawTwo.getText().toString().trim();
                // Checks run in order and only the first failure is reported. For example, "12345"
                // with "123456" fails the first length check.
                if (TextUtils.isEmpty(payPassword)) {
                    showToast((CharSequence) "密码不能为空！");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    showToast((CharSequence) "确认密码不能为空！");
                } else if (payPassword.length() != 6) {
                    showToast((CharSequence) "请确保密码是6位");
                } else if (confirmPassword.length() != 6) {
                    showToast((CharSequence) "确保确认密码为6位");
                } else {
                    if (payPassword.equals(confirmPassword)) {
                        // The catch only covers exceptions thrown while the request is being
                        // started; server errors arrive in onFailure.
                        try {
                            requestSetPassword(payPassword, confirmPassword);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        showToast((CharSequence) "两次输入密码不一致");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key so the result code is set before finishing;
            // other keys go to the superclass.
            case KeyEvent.KEYCODE_BACK:
                setResult(1051);
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
