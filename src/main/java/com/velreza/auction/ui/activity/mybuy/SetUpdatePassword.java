/*
 * Lets the user change the account password with three input fields and a confirm button. Setup
 * runs through base-class hooks: initViews sets the layout, initTopBar binds the views and sets
 * the title, and loadData creates an AppPrefs. A confirm click trims and checks the three inputs
 * locally, then posts them as a string map through UserRequests. The callback shows a loading
 * dialog while the request runs; on success it shows a toast and closes the screen, and on failure
 * it shows the server's message.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.view.ClearEditText;

import prefs.AppPrefs;

import java.util.HashMap;

public class SetUpdatePassword extends IkanToolBarActivity {
    @BindView(R.id.ed_old_pwd)
    ClearEditText mEdOldPwd;
    @BindView(R.id.ed_new_pwd)
    ClearEditText mEdNewPwd;
    @BindView(R.id.ed_again_new_pwd)
    ClearEditText mEdAgainNewPwd;
    @BindView(R.id.bt_confirm_updata_pwd)
    Button mBtConfirmUpdataPwd;
    private Context context;
    private AppPrefs presenter;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind in initTopBar, because the bind looks up
        // these ids in it.
        setContentView(R.layout.daka_set_update_password);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initTopBar() {
        // Binding fills the @BindView fields and attaches the @OnClick listener. Until it runs,
        // mEdOldPwd and the other fields are null.
        ButterKnife.bind(this);
        titleView.setText("修改密码");
        // Saved for the request call in updatePassword.
        context = this;
    }

    @Override
    public void loadData() {
        presenter = new AppPrefs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updatePassword(String oPwd, String nPwd, String aPwd) {
        // Keys are the form field names the request sends. The caller has already checked that
        // aPwd equals nPwd.
        HashMap<String, String> map = new HashMap<>();
        map.put("old_password", oPwd);
        map.put("new_password", nPwd);
        map.put("re_new_password", aPwd);
        UserRequests.getUserOutB(
                context,
                map,
                "https://api.shop.example/User/updatePassword",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut dakaOut) {
                        // The dialog is dismissed in both onSuccess and onFailure, so it closes
                        // whichever way the request ends.
                        dismissLoadingDialog();
                        showLongToast((CharSequence) "修改完成");
                        // The screen closes only on success; on failure it stays open with the
                        // inputs kept, so the user can retry.
                        finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String msg) {
                        dismissLoadingDialog();
                        showLongToast((CharSequence) msg);
                    }
                });
    }

    @OnClick(R.id.bt_confirm_updata_pwd)
    public void onViewClicked(View view) {
        // Only one id is bound, so there is one case. Each failed check breaks out, so at most one
        // toast is shown per click and no request is sent.
        switch (view.getId()) {
            case R.id.bt_confirm_updata_pwd:
                // trim makes whitespace-only input count as empty and strips outer spaces before
                // sending, for example " abc " is sent as "abc".
                String oPwd = mEdOldPwd.getText().toString().trim();
                String nPwd = mEdNewPwd.getText().toString().trim();
                String aPwd = mEdAgainNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(oPwd)) {
                    showLongToast((CharSequence) "原密码为空");
                    break;
                }
                if (TextUtils.isEmpty(nPwd)) {
                    showLongToast((CharSequence) "新密码为空");
                    break;
                }
                if (TextUtils.isEmpty(aPwd)) {
                    showLongToast((CharSequence) "再次确认密码为空");
                    break;
                }
                // The comparison runs on the trimmed values and is case-sensitive, so "Abc" and
                // "abc" are rejected, while "abc" and "abc " pass.
                if (!nPwd.equals(aPwd)) {
                    showLongToast((CharSequence) "两次输入密码不一致");
                    break;
                }
                updatePassword(oPwd, nPwd, aPwd);
                break;
        }
    }
}
