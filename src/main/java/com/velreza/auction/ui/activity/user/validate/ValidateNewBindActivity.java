/*
 * Collects a new phone number or email and checks its format with InputFormatter. It then asks the
 * server, through PhoneApi.checkPhoneValidate or EmailApi.checkEmailValidate, whether the address
 * is already taken. A response validate of 2 opens ValidateEmailActivity showing the address as
 * verified and occupied. Any other value opens ValidateCodeSendActivity in the unverified state so
 * a code is sent to the new address. Either way this screen finishes after starting the next one.
 */
package com.velreza.auction.ui.activity.user.validate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspEmailCommitBean;
import com.velreza.auction.bean.rsp.RspIsPhoneValidateBean;

import de.EmailApi;
import de.greenrobot.event.EventBus;
import de.PhoneApi;

import di.ActivityFinishEvent;

import callback.ResponseCallback;

import util.InputFormatter;
import util.ToastUtils2;

//输入邮箱号 或者 手机号
public class ValidateNewBindActivity extends IkanToolBarActivity {
    EditText emailInput;//邮箱或手机号输入框
    /**
     * True only when content_type is 1; every other value is treated as phone for the title, hint
     * and format check.
     */
    boolean isEmailMode;//是否邮箱模式
    private TextView nameText;//邮箱地址文本
    private TextView adviceText;
    private int contentType;
    private String content;//保存上一个内容参数

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_validate_new_bind);
    }

    @Override
    public void initView() {
        nameText = (TextView) findViewById(R.id.txt_validate_email4_name);
        adviceText = (TextView) findViewById(R.id.txt_validate_email4_advice);
        emailInput = (EditText) findViewById(R.id.et_email);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        // Defaults to 1, so a missing extra means email mode.
        contentType = intent.getIntExtra("content_type", 1);
        isEmailMode = contentType == 1;
        setTitle(getString(isEmailMode ? R.string.validate_email : R.string.validate_phone));
        nameText.setText(isEmailMode ? "邮箱：" : "手机：");
        emailInput.setHint(isEmailMode ? "请输入新邮箱号" : "请输入新手机号");
        adviceText.setText(isEmailMode ? "*小提示：设置邮箱验证后，可用于快速找回密码、接收订单及资产变动提醒" : "*小提示：手机验证后，可用于快速找回密码、接收订单及资产变动提醒");
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_validate_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed before every check, so input of only spaces counts as empty.
        String email = emailInput.getText().toString().trim();//输入的邮箱或手机号
        // Checks run in order: empty first, then the phone or email format, and only the one
        // matching the current mode.
        if (TextUtils.isEmpty(email)) {
            ToastUtils2.show(this, isEmailMode ? "邮箱不能空" : "手机号不能空");
        } else if (!isEmailMode && !InputFormatter.isValidPhone(email)) {
            ToastUtils2.show(this, "请输入正确的手机号");
        } else if (isEmailMode && !InputFormatter.isValidEmail(email)) {
            ToastUtils2.show(this, "请输入正确邮箱");
        } else {
            // Final because both server callbacks add to it; they may change its target, but the
            // address and its kind stay attached.
            final Intent nextIntent = new Intent(getApplicationContext(), ValidateEmailActivity.class);
            nextIntent.putExtra("content", email);
            nextIntent.putExtra("content_type", contentType);

            // Only content_type 2 queries the phone API; any other value queries the email API.
            if (contentType == 2)//电话
            {
                showLoadingDialog("校验中…");
                PhoneApi.checkPhoneValidate(email, new ResponseCallback<RspIsPhoneValidateBean>() {
                    @Override
                    public void onSuccess(RspIsPhoneValidateBean rspIsPhoneValidateBean) {
                        dismissLoadingDialog();
                        // Example: an address the server reports with validate 2 opens
                        // ValidateEmailActivity with type 3 and validate 2, which shows it as
                        // occupied with an unbind button.
                        if (rspIsPhoneValidateBean.validate == 2)//已经占用直接跳转到 已经激活页面
                        {
                            nextIntent.putExtra("type", ValidateEmailActivity.TYPE_VERIFIED);
                            nextIntent.putExtra("validate", rspIsPhoneValidateBean.validate);
                        } else {

                            // setClass retargets the prepared Intent; its content and content_type
                            // extras are kept and validate_type is added for the code screen.
                            nextIntent.setClass(ValidateNewBindActivity.this, ValidateCodeSendActivity.class);
                            nextIntent.putExtra("validate_type", ValidateCodeSendActivity.VALIDATE_TYPE_UNVERIFIED);
                        }
                        startActivity(nextIntent);
                        // Finishing after the next screen starts keeps this input screen off the
                        // back stack.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismissLoadingDialog();
                        // On error the screen stays open with the input intact so the user can
                        // retry.
                        ToastUtils2.show(ValidateNewBindActivity.this, TextUtils.isEmpty(message) ? "校验失败" : message);
                    }
                });

            } else {//邮箱
                showLoadingDialog("校验中…");
                EmailApi.checkEmailValidate(email, new ResponseCallback<RspEmailCommitBean>() {
                    @Override
                    public void onSuccess(RspEmailCommitBean rspEmailCommitBean) {
                        dismissLoadingDialog();
                        // Same rule as the phone branch: 2 means the email is taken, and any other
                        // value sends the user to the code screen.
                        if (rspEmailCommitBean.validate == 2)//已经占用直接跳转到 已经激活页面
                        {
                            nextIntent.putExtra("type", ValidateEmailActivity.TYPE_VERIFIED);
                            nextIntent.putExtra("validate", rspEmailCommitBean.validate);
                        } else {
                            nextIntent.setClass(ValidateNewBindActivity.this, ValidateCodeSendActivity.class);
                            nextIntent.putExtra("validate_type", ValidateCodeSendActivity.VALIDATE_TYPE_UNVERIFIED);
                        }

                        startActivity(nextIntent);
                        finish();

                    }

                    @Override
                    public void onError(int code, String message) {
                        dismissLoadingDialog();
                        ToastUtils2.show(ValidateNewBindActivity.this, TextUtils.isEmpty(message) ? "校验失败" : message);
                    }
                });
            }
        }
    }

    /**
     * Closes this screen when any ActivityFinishEvent is posted on the EventBus.
     */
    public void onEventMainThread(ActivityFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call at the top of initData.
        EventBus.getDefault().unregister(this);
    }
}
