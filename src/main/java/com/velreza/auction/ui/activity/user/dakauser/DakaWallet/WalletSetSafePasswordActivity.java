/*
 * Lets the user set a six-character wallet security password. Tapping the confirm view reads both
 * inputs, trims them, and checks that both are present, both are six characters long and both
 * match. The two values are then encoded with PasswordEncoder and posted, together with the stored
 * token, to the set_security_password endpoint. The generated ViewBinder fills the @Bind fields in
 * initView, and initData loads the token. On success a toast is shown and the screen closes; on
 * failure the response text is shown as a toast.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.view.ClearEditText;
import com.squareup.okhttp.FormEncodingBuilder;

import http.ApiClient5;

import callback.ResponseCallback;

import prefs.PrefsStore;

import crypto.PasswordEncoder;

public class WalletSetSafePasswordActivity extends IkanToolBarActivity {


    /**
     * These fields stay package-private because the generated binder assigns them directly; making
     * them private would break binding.
     */
    @Bind(R.id.tv_set_safe_paw)
    TextView mTvSetSafePaw;
    @Bind(R.id.cet_inpout_paw)
    ClearEditText mCetInpoutPaw;
    @Bind(R.id.cet_inpout_paw_line)
    TextView mCetInpoutPawLine;
    @Bind(R.id.cet_inpout_paw_two)
    ClearEditText mCetInpoutPawTwo;
    @Bind(R.id.tv_wallet_set_safe_paw_info)
    TextView mTvWalletSetSafePawInfo;
    @Bind(R.id.tv_set_safe_paw_define)
    TextView mTvSetSafePawDefine;


    private TextView titleView;
    private PrefsStore storage;
    private String token;
    /**
     * Hold the trimmed inputs from the most recent confirm tap.
     */
    String password;
    String confirmPassword;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_set_safe_paw);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {


        storage = new PrefsStore();
        token = (String) storage.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);


    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects values that are already encoded, and sends the two as password and repassword.
     */
    private void setSafePassword(String password, String confirmPassword) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("password", password);
        builder.add("repassword", confirmPassword);

        ApiClient5.postForm(builder, "https://api.auction.example/v1/wallet/set_security_password", new ResponseCallback<SaveFeedData>() {

            @Override
            public void onStart() {
                // Both callbacks dismiss this dialog, so it never outlives the request.
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();

                showToast("设置成功");
                finish();

            }

            @Override
            public void onFailure(int code, String jsonResult) {
                dismissLoadingDialog();
                // The failure toast shows jsonResult as given, without parsing.
                showToast(jsonResult);

            }
        });
    }

    /**
     * The annotation pairs with the listener the binder attaches to tv_set_safe_paw_define.
     */
    @Override
    @OnClick({R.id.tv_set_safe_paw_define})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_safe_paw_define:


                // Trimming means spaces around the text do not count, so " 123456 " passes as
                // 123456.
                password = mCetInpoutPaw.getText().toString().trim();
                confirmPassword = mCetInpoutPawTwo.getText().toString().trim();

                if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(confirmPassword)) {
                    showToast("确认密码不能为空！");
                    return;
                }

                // Length is counted in characters, so both "12345" and "1234567" are rejected.
                if (password.length() != 6) {
                    showToast("请确保密码是6位");
                    return;
                }

                if (confirmPassword.length() != 6) {
                    showToast("确保确认密码为6位");
                    return;
                }

                // Equality is compared on the plain trimmed text, before encoding.
                if (password.equals(confirmPassword)) {
                    try {
                        setSafePassword(PasswordEncoder.encode(password), PasswordEncoder.encode(confirmPassword));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    showToast("两次输入密码不一致");

                    return;
                }

                break;
        }
    }
}
