/*
 * Lets the user change the wallet security password in two steps on one screen. Tapping tv_new_pwd
 * sends the trimmed old password for checking. On success the old-password panel is hidden and the
 * new-password panel is shown. Tapping tv_determine_paw checks that both new entries are non-empty
 * and equal, then sends them, and a successful update closes the activity. Each request shows a
 * loading dialog on start, dismisses it on success or failure, and toasts the server's message on
 * failure.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * Fields marked with BindView are filled by ButterKnife.bind in initTopBar, so they are null
 * before that call.
 */
public class WalletSetSafetyPasswordUpdate extends IkanToolBarActivity {

    @BindView(R.id.tv_desc_update_name)
    TextView mTvDescUpdateName;
    @BindView(R.id.cet_inpout_paw)
    ClearEditText mCetInpoutPaw;
    @BindView(R.id.tv_new_pwd)
    TextView mTvNewPwd;
    @BindView(R.id.tv_inpout_new_paw)
    TextView mTvInpoutNewPaw;
    @BindView(R.id.cet_inpout_one_paw)
    ClearEditText mCetInpoutOnePaw;
    @BindView(R.id.cet_inpout_nex_paw)
    ClearEditText mCetInpoutNexPaw;
    @BindView(R.id.tv_determine_paw)
    TextView mTvDeterminePaw;
    /**
     * The two panels change only after a successful old-password check: mLlCheckOldpaw is hidden
     * and mLlUpdatePassword is shown.
     */
    @BindView(R.id.ll_update_password)
    LinearLayout mLlUpdatePassword;
    @BindView(R.id.ll_check_oldpaw)
    LinearLayout mLlCheckOldpaw;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind runs, because binding looks up each
        // required view in it and throws if any is missing.
        setContentView(R.layout.daka_wallet_update_paw);

    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("修改钱包密码");

    }

    @Override
    public void initTitle() {

    }

    /**
     * Holds the last old password the user submitted for checking; it is overwritten on each tap
     * of tv_new_pwd, even when the entry is empty.
     */
    String oldPassword;

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_determine_paw, R.id.tv_new_pwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_determine_paw:
                // Trimming means an entry of only spaces counts as empty, and entries such as "
                // abc " and "abc" compare equal.
                String newPassword = mCetInpoutOnePaw.getText().toString().trim();
                String reNewPassword = mCetInpoutNexPaw.getText().toString().trim();
                // Nothing is sent unless validation passes, and in that case validatePasswords has
                // already shown a toast giving the reason.
                if (validatePasswords(newPassword, reNewPassword)) {
                    updatePassword(newPassword, reNewPassword);
                }
                break;
            case R.id.tv_new_pwd:
                oldPassword = mCetInpoutPaw.getText().toString().trim();

                // An empty old password produces a prompt toast and no request.
                if (TextUtils.isEmpty(oldPassword)) {
                    showLongToast((CharSequence) "请输入旧密码");
                } else {
                    checkOldPassword(oldPassword);
                }
                break;
        }
    }

    /**
     * 判断密码
     *
     * @return 两次密码均不为空且输入一致则返回true，否则返回false
     */
    private boolean validatePasswords(String newPassword, String reNewPassword) {
        // The checks run in order and stop at the first failure, so only one toast appears: empty
        // new password, then empty confirmation, then mismatch. For example, "abc" and "abd" pass
        // the first two checks and fail the third, returning false.
        if (TextUtils.isEmpty(newPassword)) {
            showLongToast((CharSequence) "密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(reNewPassword)) {
            showLongToast((CharSequence) "确认密码不能为空");
            return false;
        } else if (!newPassword.equals(reNewPassword)) {
            showLongToast((CharSequence) "两次输入不一致");
            return false;
        }
        return true;
    }

    private void checkOldPassword(String oldPassword) {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("old_password", oldPassword);
        // onStart shows the loading dialog, and both onSuccess and onFailure dismiss it, so every
        // outcome clears it.
        UserApi.fetchDakaOut7(this, params, "https://api2.auction-app.example/User/checkOldSecurityPassword", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                // The toast shows the message field from the server's response.
                showLongToast((CharSequence) dakaOut.message);
                // Swapping the panels here is what makes the new-password fields reachable.
                mLlCheckOldpaw.setVisibility(View.GONE);
                mLlUpdatePassword.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // On failure the panels stay as they are, so the user can correct the old password
                // and try again.
                showLongToast((CharSequence) strMsg);
            }
        });
    }

    private void updatePassword(String newPassword, String reNewPassword) {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("new_password", newPassword);
        // The confirmation is sent alongside the new password, even though the two were already
        // checked to be equal.
        params.put("re_new_password", reNewPassword);
        UserApi.fetchDakaOut8(this, params, "https://api2.auction-app.example/User/updateSecurityPassword", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                showLongToast((CharSequence) "修改成功");
                // Success closes the screen, while failure keeps it open with the entered values.
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast((CharSequence) strMsg);
            }
        });
    }
}
