/*
 * Lets a wallet user change the six-character wallet password in two steps on one screen. initData
 * loads the saved token. Pressing tv_new_pwd validates the old password, encodes it and posts it
 * with the token, and a successful reply hides the old-password panel and shows the new-password
 * panel. Pressing tv_determine_paw checks that the two new entries are six characters and equal,
 * then sends the old and new passwords, each through PasswordEncoder.encode, and closes the screen
 * on success. The oldPassword field carries the first step's input into the second.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * 钱包修改密码
 */
public class DakaUserUpdataPassWordActivity extends IkanToolBarActivity {


    @Bind(R.id.tv_desc_update_name)
    TextView mTvDescUpdateName;
    @Bind(R.id.cet_inpout_paw)
    ClearEditText mCetInpoutPaw;
    @Bind(R.id.tv_new_pwd)
    TextView mTvNewPwd;
    @Bind(R.id.tv_inpout_new_paw)
    TextView mTvInpoutNewPaw;
    @Bind(R.id.cet_inpout_one_paw)
    ClearEditText mCetInpoutOnePaw;
    @Bind(R.id.cet_inpout_nex_paw)
    ClearEditText mCetInpoutNexPaw;
    @Bind(R.id.tv_determine_paw)
    TextView mTvDeterminePaw;
    @Bind(R.id.ll_update_password)
    LinearLayout mLlUpdatePassword;
    @Bind(R.id.ll_check_oldpaw)
    LinearLayout mLlCheckOldpaw;
    /**
     * Session token sent with every request; read in initData and read again by checkOldPassword
     * and updatePassword whenever it is still empty.
     */
    private String token;
    private PrefsStore tokenStore; // token存储


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_update_paw);
    }

    @Override
    public void initView() {
        // The binder requires every bound id to exist in the layout that initContentView sets.
        ButterKnife.bind(this);
        titleView.setText("修改钱包密码");

    }

    @Override
    public void initData() {

        tokenStore = new PrefsStore();
        // The stored value is cast straight to String.
        token = (String) tokenStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
    }

    @Override
    public void initListener() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Trimmed old password from the first step, kept as a field so the confirm step can encode it
     * again and resend it.
     */
    String oldPassword;

    @Override
    @OnClick({R.id.tv_new_pwd, R.id.tv_determine_paw})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_new_pwd:
                // Trimming first means input made only of spaces counts as empty.
                oldPassword = mCetInpoutPaw.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    showToast((CharSequence) "请输入旧密码");
                    return;
                }
                // Only the length is checked here, not whether the characters are digits. For
                // example, "12345" shows the six-digit toast, while "123456" is encoded and sent.
                if (oldPassword.length() == 6) {
                    try {
                        checkOldPassword(PasswordEncoder.encode(oldPassword));
                    } catch (Exception e) {
                        // An encoding failure is only printed; no request is sent and the user
                        // sees no message.
                        e.printStackTrace();
                    }
                } else {
                    showToast((CharSequence) "请输入6位数字密码");
                }

                break;
            case R.id.tv_determine_paw:
                String originalPassword = mCetInpoutOnePaw.getText().toString().trim();
                String passwordAgain = mCetInpoutNexPaw.getText().toString().trim();
                // Both new entries must pass checkPasswordInput before anything is encoded or
                // sent.
                if (checkPasswordInput(originalPassword, passwordAgain)) {
                    try {
                        // Issues the old-password check and then the update request one after the
                        // other, both built from the same encoded old password; the update is not
                        // started from the check's callback.
                        checkOldPassword(PasswordEncoder.encode(oldPassword));
                        updatePassword(PasswordEncoder.encode(oldPassword),
                                PasswordEncoder.encode(originalPassword),
                                PasswordEncoder.encode(passwordAgain));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 检查密码输入
     *
     * @param originalPassword 原密码字符串
     * @param passwordAgain    再次输入密码字符串
     * @return 密码是否输入正确 true:输入一致性密码; false:密码不一致
     */
    private boolean checkPasswordInput(String originalPassword, String passwordAgain) {
        // Checks run in order and only the first failure is toasted. For example, new "123456"
        // with confirm "12345" reports the confirm length, not the mismatch.
        boolean isTrue = false;
        if (TextUtils.isEmpty(originalPassword)) {
            showToast((CharSequence) "密码不能为空");
        } else if (TextUtils.isEmpty(passwordAgain)) {
            showToast((CharSequence) "确认密码不能为空");
        } else if (originalPassword.length() != 6) {
            showToast((CharSequence) "密码长度因为6位");
        } else if (passwordAgain.length() != 6) {
            showToast((CharSequence) "确认密码长度因为6位");
        } else if (!originalPassword.equals(passwordAgain)) {
            showToast((CharSequence) "两次输入不一致");
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    private void checkOldPassword(String oldPassword) {
        // tokenStore is still null if initData has not run, so a fresh PrefsStore is used for the
        // read instead.
        if (TextUtils.isEmpty(token)) {
            if (null != tokenStore) {
                token = (String) tokenStore.get(DakaUserUpdataPassWordActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(DakaUserUpdataPassWordActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        String path = "https://api.walletshop.example/v1/wallet/check_oldPassword";
        // The form carries the token and the encoded old password.
        FormEncodingBuilder builders = new FormEncodingBuilder();
        builders.add("token", token);
        builders.add("oldpassword", oldPassword);

        // onStart shows the loading dialog, and both onSuccess and onFailure dismiss it before
        // showing a message.
        ApiClient5.postForm(builders, path, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();
                showToast((CharSequence) data.message);
                // Swapping the panels is the only way the new-password inputs become visible; the
                // server's message is shown as returned.
                mLlCheckOldpaw.setVisibility(View.GONE);
                mLlUpdatePassword.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                showToast((CharSequence) message);
            }
        });
    }

    private void updatePassword(String oldPassword, String originalPassword, String passwordAgain) {
        if (TextUtils.isEmpty(token)) {
            if (null != tokenStore) {
                token = (String) tokenStore.get(DakaUserUpdataPassWordActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(DakaUserUpdataPassWordActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        String path = "https://api.walletshop.example/v1/wallet/edit_security_password";
        FormEncodingBuilder builders = new FormEncodingBuilder();
        // The update form repeats the token and the old password alongside both encoded copies of
        // the new password.
        builders.add("token", token);
        builders.add("oldpassword", oldPassword);
        builders.add("newpassword", originalPassword);
        builders.add("renewpassword", passwordAgain);

        ApiClient5.sendForm(builders, path, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();
                showToast((CharSequence) "修改成功");
                // Closes the screen only after a successful update; on failure the user stays on
                // the new-password panel.
                DakaUserUpdataPassWordActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                // The failure message from the callback is shown unchanged, and the code is not
                // used.
                showToast((CharSequence) message);
            }
        });
    }
}
