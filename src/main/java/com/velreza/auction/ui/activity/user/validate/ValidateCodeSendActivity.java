/*
 * Lets the user request a verification code for a phone number or email address and then submit
 * it. The address, its kind and a validation state arrive as Intent extras read in initData.
 * onClick sends a code through PhoneApi or EmailApi with a category number chosen from that state.
 * It can also check the typed code with the matching category, and on success finishes and opens
 * either the success screen or the new-binding screen. A successful send starts a 120-second
 * countdown on the send button, driven by a runnable that re-posts itself through
 * ContextHolder.postDelayed and stops once onDestroy sets a flag. The screen is registered on
 * EventBus so an ActivityFinishEvent closes it.
 */
package com.velreza.auction.ui.activity.user.validate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspBindEmailBean;
import com.velreza.auction.bean.rsp.RspEmailCodeBean;
import com.velreza.auction.bean.rsp.RspEmailValidateBean;
import com.velreza.auction.bean.rsp.RspPhoneUnBindingBean;
import com.velreza.auction.bean.rsp.RspPhoneValidateNumBean;
import com.velreza.auction.bean.rsp.RspValidatePhoneBean;
import com.velreza.auction.utils.ContextHolder;

import de.EmailApi;
import de.greenrobot.event.EventBus;
import de.PhoneApi;

import di.ActivityFinishEvent;

import callback.ResponseCallback;

import util.ToastUtils2;

public class ValidateCodeSendActivity extends IkanToolBarActivity {
    /**
     * Intent key for the validation state; its values are the VALIDATE_TYPE_* constants below, and
     * initData falls back to VALIDATE_TYPE_UNVERIFIED when it is absent.
     */
    public static final String EXTRA_VALIDATE_TYPE = "validate_type";
    public static final int VALIDATE_TYPE_UNVERIFIED = 0;//未验证
    public static final int VALIDATE_TYPE_VERIFIED = 1;//已验证
    public static final int VALIDATE_TYPE_OCCUPIED = 2;//已占用
    public static final int VALIDATE_TYPE_UNBIND = 3;//解绑
    /**
     * Intent key for the kind of address; initData treats a missing value as CONTENT_TYPE_EMAIL.
     */
    public static final String EXTRA_CONTENT_TYPE = "content_type";
    public static final int CONTENT_TYPE_EMAIL = 1;//邮箱
    public static final int CONTENT_TYPE_PHONE = 2;//电话

    /**
     * Static, so it is shared by every instance and outlives the activity; both send callbacks
     * overwrite it with the validateNum of the latest response.
     */
    private static String sentValidateCode;//缓存发给用户的验证码
    private TextView nameText;//名字文本框
    private TextView contentText;//内容 邮箱或者手机
    private TextView stateText;//状态
    private int contentType;
    private int validateType;
    /**
     * The phone number or email being verified; it is passed unchanged to every API call and
     * forwarded to the next screen.
     */
    private String content;//保存上一个内容参数
    public static final String EXTRA_CONTENT = "content";
    private TextView sendCodeButton;//获取按钮
    private TextView codeInput;//验证码
    /**
     * Decremented right after each display, so the button reads 120 first and the count reaches 0
     * one tick after showing 1.
     */
    private int countdownSeconds;//120s 计时
    /**
     * Set in onDestroy and read by the countdown runnable so it stops touching the button once the
     * screen is gone.
     */
    private boolean viewDestroyed;//页面已销毁

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_validate_code_send);
    }

    @Override
    public void initView() {
        nameText = (TextView) findViewById(R.id.txt_validate_phone2_name);
        contentText = (TextView) findViewById(R.id.txt_validate_email2_content2);
        stateText = (TextView) findViewById(R.id.txt_validate_email2_state);
        codeInput = (TextView) findViewById(R.id.et_validate_input_code);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; registration lets onEventMainThread receive
        // ActivityFinishEvent.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        contentType = intent.getIntExtra(EXTRA_CONTENT_TYPE, CONTENT_TYPE_EMAIL);
        content = intent.getStringExtra(EXTRA_CONTENT);
        validateType = intent.getIntExtra(EXTRA_VALIDATE_TYPE, VALIDATE_TYPE_UNVERIFIED);

        // An empty or missing content leaves the text that the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }

        boolean isPhoneMode = contentType == CONTENT_TYPE_PHONE;

        setTitle(getString(isPhoneMode ? R.string.validate_phone : R.string.validate_email));
        nameText.setText(isPhoneMode ? "手机：" : "邮箱：");
        // Only VALIDATE_TYPE_UNVERIFIED shows the unverified label; every other state, UNBIND
        // included, shows the verified label.
        stateText.setText(validateType == VALIDATE_TYPE_UNVERIFIED ? "未验证" : "已验证");

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_validate_email2_next).setOnClickListener(this);
        sendCodeButton = (TextView) findViewById(R.id.btn_validate_email2_code);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any content type other than CONTENT_TYPE_PHONE is handled as email in both branches
        // below.
        final boolean isPhoneMode = contentType == CONTENT_TYPE_PHONE;

        switch (v.getId()) {
            case R.id.btn_validate_email2_next://点击下一步 校验验证码
                // The input is trimmed, and an empty code returns before the loading dialog is
                // shown, so no dialog is left open.
                String trim = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils2.show(ContextHolder.getContext(), "请输入验证码");
                    return;
                }
                // The API callbacks below each dismiss this dialog on both success and error.
                showLoadingDialog("加载中……");
                if (isPhoneMode) {//电话
                    if (validateType == VALIDATE_TYPE_UNVERIFIED)//手机未验证
                    {
                        // Category 3 is the same number the send branch uses for an unverified
                        // phone, so the check targets the code that was sent; success goes to the
                        // success screen with the address and its kind.
                        PhoneApi.checkPhoneCode(content, trim, 3/*类别*/, new ResponseCallback<RspValidatePhoneBean>() {
                            @Override
                            public void onSuccess(RspValidatePhoneBean rspValidatePhoneBean) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证成功");
                                // finish() only schedules the close, so the startActivity call
                                // below still launches the next screen.
                                finish();

                                //手机验证成功 跳转到 成功页面
                                Intent intent = new Intent(ValidateCodeSendActivity.this, ValidateSuccessActivity.class);
                                intent.putExtra(EXTRA_CONTENT, content);
                                intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, TextUtils.isEmpty(message) ? "验证失败" : message);
                            }
                        });
                    } else if (validateType == VALIDATE_TYPE_VERIFIED)/*手机已验证*/ {
                        // Category 5 matches the send branch for a verified phone; success opens
                        // ValidateNewBindActivity and also forwards validateType so the new
                        // address can be entered.
                        PhoneApi.checkPhoneCode(content, trim, 5/*类别*/, new ResponseCallback<RspValidatePhoneBean>() {
                            @Override
                            public void onSuccess(RspValidatePhoneBean rspValidatePhoneBean) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证成功");
                                finish();

                                Intent intent = new Intent(ValidateCodeSendActivity.this, ValidateNewBindActivity.class);//输入要新绑定的邮箱或者手机的页面
                                intent.putExtra(EXTRA_CONTENT, content);
                                intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
                                intent.putExtra(EXTRA_VALIDATE_TYPE, validateType);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissLoadingDialog();
                                // A fixed message is shown here and the server message is ignored,
                                // telling the user to request a new code.
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证失败，请重新获取验证码");
                            }
                        });
                    } else if (validateType == VALIDATE_TYPE_OCCUPIED)//手机已占用
                    {

                    } else if (validateType == VALIDATE_TYPE_UNBIND)//手机解绑
                    {
                        // Unbinding submits the code straight to unbindPhone with category 7, the
                        // number the send branch uses for VALIDATE_TYPE_UNBIND.
                        PhoneApi.unbindPhone(content, trim, 7/*类别*/, new ResponseCallback<RspPhoneUnBindingBean>() {
                            @Override
                            public void onSuccess(RspPhoneUnBindingBean rspPhoneUnBindingBean) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证成功");
                                finish();

                                //手机验证成功 跳转到 成功页面
                                Intent intent = new Intent(ValidateCodeSendActivity.this, ValidateSuccessActivity.class);
                                intent.putExtra(EXTRA_CONTENT, content);
                                intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, TextUtils.isEmpty(message) ? "验证失败" : message);
                            }
                        });
                    }
                } else {//邮箱
                    if (validateType == VALIDATE_TYPE_UNVERIFIED) {
                        // Category 2 matches the email send branch for an unverified address.
                        EmailApi.checkEmailCode(content, trim, 2/*类别*/, new ResponseCallback<RspEmailCodeBean>() {
                            @Override
                            public void onSuccess(RspEmailCodeBean rspEmailCodeBean) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证成功");
                                finish();

                                //邮箱验证成功 跳转到 成功页面
                                Intent intent = new Intent(ValidateCodeSendActivity.this, ValidateSuccessActivity.class);
                                intent.putExtra(EXTRA_CONTENT, content);
                                intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, TextUtils.isEmpty(message) ? "验证失败" : message);
                            }
                        });
                    } else if (validateType == VALIDATE_TYPE_VERIFIED) {
                        // Category 4 matches the email send branch for a verified address; success
                        // leads to entering a new email.
                        EmailApi.checkEmailCode(content, trim, 4/*类别*/, new ResponseCallback<RspEmailCodeBean>() {
                            @Override
                            public void onSuccess(RspEmailCodeBean rspEmailCodeBean) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证成功");
                                finish();

                                Intent intent = new Intent(ValidateCodeSendActivity.this, ValidateNewBindActivity.class);//输入要新绑定的邮箱或者手机的页面
                                intent.putExtra(EXTRA_CONTENT, content);
                                intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
                                intent.putExtra(EXTRA_VALIDATE_TYPE, validateType);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证失败，请重新获取验证码");
                            }
                        });
                    } else if (validateType == VALIDATE_TYPE_UNBIND)//邮箱解绑
                    {
                        // Category 8 matches the email send branch for VALIDATE_TYPE_UNBIND.
                        EmailApi.bindEmail(content, trim, 8, new ResponseCallback<RspBindEmailBean>() {
                            @Override
                            public void onSuccess(RspBindEmailBean rspBindEmailBean) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, "验证成功");
                                finish();

                                //邮箱验证成功 跳转到 成功页面
                                Intent intent = new Intent(ValidateCodeSendActivity.this, ValidateSuccessActivity.class);
                                intent.putExtra(EXTRA_CONTENT, content);
                                intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                dismissLoadingDialog();
                                ToastUtils2.show(ValidateCodeSendActivity.this, TextUtils.isEmpty(message) ? "验证失败" : message);
                            }
                        });
                    }
                }

                break;

            case R.id.btn_validate_email2_code://点击重新获取验证码
                // Shown before either send call; each send callback dismisses it.
                showLoadingDialog("正在发送……");
                if (isPhoneMode) {//电话
                    // Category by state for phones: UNVERIFIED gives 3, VERIFIED and OCCUPIED give
                    // 5, UNBIND gives 7, and any other value falls back to 3.
                    int type;
                    if (validateType == VALIDATE_TYPE_UNVERIFIED) {
                        type = 3;
                    } else if (validateType == VALIDATE_TYPE_VERIFIED) {
                        type = 5;
                    } else if (validateType == VALIDATE_TYPE_OCCUPIED) {
                        type = 5;
                    } else if (validateType == VALIDATE_TYPE_UNBIND) {
                        type = 7;
                    }else {
                        type = 3;
                    }

                    PhoneApi.sendPhoneCode(content, type, new ResponseCallback<RspPhoneValidateNumBean>() {
                        @Override
                        public void onSuccess(RspPhoneValidateNumBean rspPhoneValidateNumBean) {
                            // Cached in the static field before the countdown starts.
                            sentValidateCode = rspPhoneValidateNumBean.validateNum;

                            dismissLoadingDialog();
                            ToastUtils2.show(ValidateCodeSendActivity.this, "验证码发送成功");

                            // The countdown starts only on success, so after an error the button
                            // stays enabled and the user can retry at once.
                            startCountdown();
                        }

                        @Override
                        public void onError(int code, String message) {
                            dismissLoadingDialog();
                            ToastUtils2.show(ValidateCodeSendActivity.this, TextUtils.isEmpty(message) ? "验证码发送失败" : message);
                        }
                    });

                } else {//邮箱
                    // Category by state for email: UNVERIFIED gives 2, VERIFIED and OCCUPIED give
                    // 4, UNBIND gives 8, and any other value falls back to 2.
                    int type;
                    if (validateType == VALIDATE_TYPE_UNVERIFIED) {
                        type = 2;
                    } else if (validateType == VALIDATE_TYPE_VERIFIED) {
                        type = 4;
                    } else if(validateType == VALIDATE_TYPE_OCCUPIED)
                    {
                        type = 4;
                    }
                    else if(validateType == VALIDATE_TYPE_UNBIND)
                    {
                        type = 8;
                    }
                    else {
                        type = 2;
                    }

                    EmailApi.sendEmailCode(content, type, new ResponseCallback<RspEmailValidateBean>() {
                        @Override
                        public void onSuccess(RspEmailValidateBean rspEmailValidateBean) {
                            sentValidateCode = rspEmailValidateBean.validateNum;

                            dismissLoadingDialog();
                            ToastUtils2.show(ValidateCodeSendActivity.this, "验证码发送成功");
                            startCountdown();
                        }

                        @Override
                        public void onError(int code, String message) {
                            dismissLoadingDialog();
                            ToastUtils2.show(ValidateCodeSendActivity.this, TextUtils.isEmpty(message) ? "验证码发送失败" : message);
                        }

                    });
                }
                break;
        }
    }

    /**
     * Disables the send button and counts it down once a second. The first label shows 120 and
     * leaves the count at 119. Ticks at 1 to 119 seconds show 119 down to 1. The tick at 120
     * seconds finds 0, re-enables the button and restores its plain text.
     */
    private void startCountdown() {
        countdownSeconds = 120;
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(String.format("重新获取(%d秒)", countdownSeconds--));
        ContextHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable is never removed from the queue, so this check ends the chain on
                // the first tick after onDestroy.
                if (viewDestroyed) {
                    return;
                }
                if (countdownSeconds <= 0) {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText("重新获取");
                } else {
                    sendCodeButton.setText(String.format("重新获取(%d秒)", countdownSeconds--));
                    // Re-posts the same runnable, keeping one pending tick at a time.
                    ContextHolder.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * EventBus calls methods with this name on the main thread; any posted ActivityFinishEvent
     * closes this screen together with the other validation screens that handle it.
     */
    public void onEventMainThread(ActivityFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy() so a tick that runs afterwards returns without
        // touching the view.
        viewDestroyed = true;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
