/*
 * Changes the login password and then logs the user out. Each field is limited by a password
 * filter and a 20-character cap. validateInput checks the three values in a fixed order, and
 * onMenuClick encodes them with PasswordEncoder before sending them through CartManager. A
 * successful change leads straight into logout, which clears the session, posts a DakaLoginEvent
 * and removes this screen from ActivityStack. The loading dialog opened for the change stays up
 * until logout answers.
 */
package com.velreza.auction.ui.activity.user.account;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bean.req.ReqModifyLogonPwdBean;
import com.velreza.auction.bean.rsp.RspLogoutBean;
import com.velreza.auction.bean.rsp.RspModifyLogonPwdBean;
import com.velreza.auction.view.ClearEditText;

import de.greenrobot.event.EventBus;
import api.CartManager;

import callback.ResponseCallback;

import util.InputFormatter;

import filter.PasswordInputFilter;

import crypto.PasswordEncoder;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends IkanToolBarActivity {

    private ClearEditText oldPwdEdit;
    private ClearEditText newPwdEdit;
    private ClearEditText confirmPwdEdit;

    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    public void initView() {
        oldPwdEdit = (ClearEditText) findViewById(R.id.et_old_pwd);
        newPwdEdit = (ClearEditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (ClearEditText) findViewById(R.id.et_conform_pwd);
    }

    @Override
    public void initData() {
        setTitleRes(R.string.modify_pwd);
        setMenu(1, 0, getString(R.string.commit));
        setInputFilters();
    }

    /**
     * 为输入框设置密码过滤器，最长20位
     */
    private void setInputFilters() {
        // Each field gets the same pair of filters: PasswordInputFilter first, then a LengthFilter
        // that rejects input beyond 20 characters.
        oldPwdEdit.setFilters(new InputFilter[]{new PasswordInputFilter(), new
                InputFilter.LengthFilter(20)});
        newPwdEdit.setFilters(new InputFilter[]{new PasswordInputFilter(), new
                InputFilter.LengthFilter(20)});
        confirmPwdEdit.setFilters(new InputFilter[]{new PasswordInputFilter(), new
                InputFilter.LengthFilter(20)});
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onMenuClick() {
        // All three values are encoded and sent, including the confirmation, which validateInput
        // has already found equal to the new password.
        if (validateInput()) {
            ReqModifyLogonPwdBean bean = new ReqModifyLogonPwdBean();
            try {
                bean.oldpassword = PasswordEncoder.encode(oldPwd);
                bean.password = PasswordEncoder.encode(newPwd);
                bean.password2 = PasswordEncoder.encode(confirmPwd);
            } catch (Exception e) {
                e.printStackTrace();
            }

            CartManager.modifyPassword(bean, new ResponseCallback<RspModifyLogonPwdBean>() {
                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.commiting));
                }

                @Override
                public void onSuccess(RspModifyLogonPwdBean result) {
                    // The loading dialog is not closed here; the callbacks in logout close it.
                    logout();
                }

                @Override
                public void onFailure(int code, String message) {
                    dismissLoadingDialog();
                    // A failure with code -1 only closes the dialog; any other code also shows the
                    // server message.
                    if (code != -1) {
                        showToast((CharSequence) message);
                    }
                }
            });
        }
    }

    private void logout() {
        CartManager.logout(new ResponseCallback<RspLogoutBean>() {
            @Override
            public void onSuccess(RspLogoutBean result) {
                dismissLoadingDialog();
                // By this point the password change has succeeded; the local session is cleared,
                // then DakaLoginEvent(3) is posted and this activity is removed from
                // ActivityStack.
                CartManager.clearSession();
                EventBus.getDefault().post(new DakaLoginEvent(3));

                showToast((CharSequence) getString(R.string.pwd_modify_success));
                ActivityStack.getInstance().removeActivity(ModifyPwdActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                // The change request already succeeded, but if logout fails the screen stays open
                // and only the logout failure message appears.
                dismissLoadingDialog();
                showToast((CharSequence) getString(R.string.logout_fail));
            }
        });
    }

    /**
     * 验证输入内容
     */
    private boolean validateInput() {
        boolean result = false;
        // Stores the normalized values in fields that onMenuClick encodes after validation passes.
        oldPwd = InputFormatter.normalize(oldPwdEdit.getText().toString());
        newPwd = InputFormatter.normalize(newPwdEdit.getText().toString());
        confirmPwd = InputFormatter.normalize(confirmPwdEdit.getText().toString());
        // Checks run in order and stop at the first failure: old password present, new password
        // present, new password accepted by InputFormatter.isValidPassword, confirmation present,
        // then confirmation equal to the new password. Only the failing field shows its hint.
        if (TextUtils.isEmpty(oldPwd)) {
            oldPwdEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_input_old_pwd), getString(R.string.format_old_pwd_tip));
        } else if (TextUtils.isEmpty(newPwd)) {
            newPwdEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_pwd), getString(R.string.error_hint_new_pwd));
        } else if (!InputFormatter.isValidPassword(newPwd)) {
            newPwdEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_pwd), getString(R.string.format_tip_new_pwd));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            confirmPwdEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_conform_pwd), getString(R.string.error_hint_conform_not_null));
        } else if (!newPwd.equals(confirmPwd)) {
            confirmPwdEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_conform_pwd), getString(R.string.input_pwd_not_match));
        } else {
            result = true;
        }
        return result;
    }
}
