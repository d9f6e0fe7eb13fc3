/*
 * Registration screen: it limits what each field accepts, and on the toolbar menu action reads the
 * five fields into a request bean, validates them in a fixed order, encodes both password fields
 * and sends the bean through CartManager.register. Validation stops at the first failing field and
 * marks only that field, so the user fixes one problem per tap. The loading dialog opens in the
 * callback's onStart and is closed in both onSuccess and onFailure; a failure also shows the
 * server's message or a fixed fallback text.
 */
package com.velreza.auction.ui.activity.user;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.req.ReqRegistBean;
import com.velreza.auction.bean.rsp.RspRegisterBean;
import com.velreza.auction.view.ClearEditText;

import api.CartManager;

import callback.ResponseCallback;

import util.InputFormatter;
import util.ToastUtils2;

import filter.CredentialFilter;
import filter.PhoneFilter;
import filter.UsernameFilter;

import crypto.PasswordEncoder;

/**
 * @Description: 用户注册
 * @FileName RegistActivity.java
 */

public class RegistActivity extends IkanToolBarActivity {

    /**
     * Holds the bean from the latest submit attempt; it is rebuilt on every menu tap, so each bean
     * has its passwords encoded once.
     */
    private ReqRegistBean registBean;

    private ClearEditText usernameInput, passwordInput, confirmPasswordInput, phoneInput, emailInput;

    @Override
    protected void initContentView() {
        this.setContentView(R.layout.activity_regist);
    }

    @Override
    public void initView() {
        usernameInput = (ClearEditText) findViewById(R.id.et_username);
        passwordInput = (ClearEditText) findViewById(R.id.et_pwd);
        confirmPasswordInput = (ClearEditText) findViewById(R.id.et_conform_pwd);
        phoneInput = (ClearEditText) findViewById(R.id.et_mobile);
        emailInput = (ClearEditText) findViewById(R.id.et_email);
    }

    @Override
    public void initData() {
        this.setTitle(getString(R.string.regist_title));
        setMenu(1, 0, getString(R.string.commit));

        // The filters need the fields found in initView, so initView must have run before
        // initData.
        setupInputFilters();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onMenuClick() {
        // A new bean is built from the current text on each tap, so passwords already encoded by
        // an earlier attempt are not encoded a second time.
        registBean = buildRegistBean();

        if (validateInput(registBean)) {
            // Reached only when every field passed; by then validateInput has replaced both
            // passwords in the bean with PasswordEncoder output.
            CartManager.register(registBean, new ResponseCallback<RspRegisterBean>() {
                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.registing));
                }

                @Override
                public void onSuccess(RspRegisterBean data) {
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int errorCode, String errrorMsg) {
                    dismissLoadingDialog();
                    // TextUtils.isEmpty covers both null and empty, so either falls back to the
                    // fixed failure text.
                    ToastUtils2.show(RegistActivity.this, TextUtils.isEmpty(errrorMsg) ? "注册失败" : errrorMsg);
                }
            });
        }
    }

    private void setupInputFilters() {
        // Username and both password fields are capped at 20 characters and the phone at 11; the
        // email field gets only the character filter and no length cap.
        usernameInput.setFilters(new InputFilter[]{new UsernameFilter(), new InputFilter.LengthFilter(20)});
        passwordInput.setFilters(new InputFilter[]{new CredentialFilter(), new InputFilter.LengthFilter(20)});
        confirmPasswordInput.setFilters(new InputFilter[]{new CredentialFilter(), new InputFilter.LengthFilter(20)});
        phoneInput.setFilters(new InputFilter[]{new PhoneFilter(), new InputFilter.LengthFilter(11)});
        emailInput.setFilters(new InputFilter[]{new CredentialFilter()});
    }

    /**
     * Reads every field as text and passes each through InputFormatter.format before storing it;
     * no check is made here, validateInput does all of it.
     */
    private ReqRegistBean buildRegistBean() {
        String account = usernameInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        String confirmPwd = confirmPasswordInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String email = emailInput.getText().toString();

        ReqRegistBean registBean = new ReqRegistBean();
        registBean.account = InputFormatter.format(account);
        registBean.password = InputFormatter.format(pwd);
        registBean.password2 = InputFormatter.format(confirmPwd);
        registBean.phone = InputFormatter.format(phone);
        registBean.email = InputFormatter.format(email);
        return registBean;
    }

    /**
     * Checks run in field order: account, password, confirm password, phone, email, each first for
     * emptiness and then for format. The first failure marks that field via showErrorHint with the
     * field's hint and an error string and returns false, leaving later fields unchecked. Example:
     * a valid account and passwords with an empty phone stop at the phone check, and the email is
     * not looked at.
     */
    private boolean validateInput(ReqRegistBean registBean) {

        // 账号验证
        if (TextUtils.isEmpty(registBean.account)) {
            usernameInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.regist_username_hint), getString(R.string.error_hint_username));
            return false;
        }
        if (!InputFormatter.isValidUsername(registBean.account)) {
            usernameInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.regist_username_hint), getString(R.string.format_tip_username));
            return false;
        }

        // 密码验证
        if (TextUtils.isEmpty(registBean.password)) {
            passwordInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.password_hint), getString(R.string.error_hint_pwd));
            return false;
        }
        if (!InputFormatter.isValidPassword(registBean.password)) {
            passwordInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.password_hint), getString(R.string.format_tip_pwd));
            return false;
        }

        // 确认密码验证
        if (TextUtils.isEmpty(registBean.password2)) {
            confirmPasswordInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.conform_pwd_hint), getString(R.string.error_hint_conform_pwd));
            return false;
        }
        // Compared before encoding, so the two typed values must match exactly, case included.
        if (!registBean.password.equals(registBean.password2)) {
            confirmPasswordInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.conform_pwd_hint), getString(R.string.input_pwd_not_match));
            return false;
        }

        // 手机号码验证
        if (TextUtils.isEmpty(registBean.phone)) {
            phoneInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.phone_number_hint), getString(R.string.error_hint_mobile));
            return false;
        }
        if (!InputFormatter.isValidPhone(registBean.phone)) {
            phoneInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.phone_number_hint), getString(R.string.format_tip_phone_number));
            return false;
        }

        // Email验证
        if (TextUtils.isEmpty(registBean.email)) {
            emailInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.email_hint), getString(R.string.error_hint_email));
            return false;
        }
        if (!InputFormatter.isValidEmail(registBean.email)) {
            emailInput.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.email_hint), getString(R.string.format_tip_email));
            return false;
        }

        //加密密码
        try {
            registBean.password = PasswordEncoder.encode(registBean.password);
            registBean.password2 = PasswordEncoder.encode(registBean.password2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
