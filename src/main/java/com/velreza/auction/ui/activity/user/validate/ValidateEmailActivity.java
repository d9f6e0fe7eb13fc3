/*
 * Shows a phone number or email with its verification state and offers a next button and a change
 * button. Both buttons start ValidateCodeSendActivity with the address, its kind and a
 * validateType computed in initData, except that changing an unverified address goes straight to
 * ValidateNewBindActivity. Extras are read by string literals that match
 * ValidateCodeSendActivity's EXTRA_ keys. A validate value of 2 switches the screen to occupied
 * mode, where the change button becomes an unbind action. An ActivityFinishEvent closes the
 * screen.
 */
package com.velreza.auction.ui.activity.user.validate;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

import de.greenrobot.event.EventBus;

import di.ActivityFinishEvent;

public class ValidateEmailActivity extends IkanToolBarActivity {
    public static final int TYPE_PLAIN = 1;//纯显示 不能点击
    public static final int TYPE_UNVERIFIED = 2;//未验证
    public static final int TYPE_VERIFIED = 3;//已经验证
    private TextView emailInput;//邮箱
    private TextView nameText;//标题 邮箱或手机
    private TextView adviceText;//提示语
    /**
     * Holds one of the TYPE_* constants read from the Intent; 0 is only the value before initData.
     */
    private int type = 0;   //2 未验证 3 已验证 1纯显示
    private int contentType;
    private String content;
    private Button nextButton;//下一步
    private Button changeButton;//更换邮箱
    private TextView alreadyValidateText;//已经验证
    /**
     * Uses ValidateCodeSendActivity's state numbers: 0 unverified, 1 verified, 3 unbind; it stays
     * 0 only for TYPE_UNVERIFIED when the address is not occupied.
     */
    private int validateType = 0;//传给验证码页面的验证类别

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_validate_email);
    }

    @Override
    public void initView() {
        emailInput = (TextView) findViewById(R.id.et_email);
        nameText = (TextView) findViewById(R.id.txt_validate_email4_name);
        adviceText = (TextView) findViewById(R.id.txt_validate_email4_advice);
        alreadyValidateText = (TextView) findViewById(R.id.tv_already_validate);
        nextButton = (Button) findViewById(R.id.btn_validate_next);//下一步
        changeButton = (Button) findViewById(R.id.btn_validate_change);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // A value of 2 marks the address as occupied; it comes from the server check in
        // ValidateNewBindActivity.
        int validate = intent.getIntExtra("validate", 0);//是否占用
        // Falls back to TYPE_PLAIN, which hides the state label and the change button.
        type = intent.getIntExtra("type", TYPE_PLAIN);//验证状态
        content = intent.getStringExtra("content");
        // 1 is email and 2 is phone, matching ValidateCodeSendActivity's CONTENT_TYPE_* constants.
        contentType = intent.getIntExtra("content_type", 1);

        boolean isPhoneMode = contentType == 2;

        setTitle(getString(isPhoneMode ? R.string.validate_phone : R.string.validate_email));
        nameText.setText(isPhoneMode ? "手机：" : "邮箱：");
        changeButton.setText(isPhoneMode ? "更换手机" : "更换邮箱");
        adviceText.setText(isPhoneMode ? "*小提示：手机验证后，可用于快速找回密码、接收订单及资产变动提醒" : "*小提示：设置邮箱验证后，可用于快速找回密码、接收订单及资产变动提醒");
        // Runs before the occupied branch so that branch can override the label and the button
        // texts set here and above.
        applyValidateState();
        fillEmail();//填充内容

        // Example: ValidateNewBindActivity sends type 3 and validate 2. applyValidateState shows
        // the verified label and hides next. This branch then relabels the screen as occupied,
        // turns the change button into unbind and sets validateType to 3, so the button opens the
        // code screen in unbind mode.
        if (validate == 2)//已经占用
        {
            validateType = 3;
            alreadyValidateText.setText("已占用");
            changeButton.setText("解绑");
            nextButton.setVisibility(View.GONE);

        } else {
            // TYPE_PLAIN and TYPE_VERIFIED both map to the verified state 1.
            if (type != TYPE_UNVERIFIED) {
                validateType = 1;
            }
        }
    }

    //填充数据源
    private void fillEmail() {
        if (!TextUtils.isEmpty(content)) {
            emailInput.setText(content);
        }
    }

    //设置验证状态
    private void applyValidateState() {
        // An unknown type matches no case and leaves the layout's default visibility.
        switch (type) {
            case TYPE_PLAIN:
                alreadyValidateText.setVisibility(View.GONE);
                changeButton.setVisibility(View.GONE);
                break;

            case TYPE_UNVERIFIED://还没有验证的
                emailInput.setTextColor(Color.RED);
                alreadyValidateText.setVisibility(View.VISIBLE);//显示文本框 未验证
                alreadyValidateText.setText("未验证");
                nextButton.setText("立即验证");
                changeButton.setVisibility(View.VISIBLE);//显示 更改邮箱
                break;

            case TYPE_VERIFIED://当是 类别是 已经验证
                alreadyValidateText.setVisibility(View.VISIBLE);
                alreadyValidateText.setText("已验证");
                changeButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void initListener() {
        nextButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built once for both buttons; the change case may retarget it with setClass while keeping
        // the same extras.
        Intent intent = new Intent(ValidateEmailActivity.this, ValidateCodeSendActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("content_type", contentType);
        intent.putExtra("validate_type", validateType);
        switch (v.getId()) {
            case R.id.btn_validate_next://下一步
                startActivity(intent);
                break;

            case R.id.btn_validate_change://更换邮箱   或者更换手机
                // With validateType 0 the address is unverified, so no code is needed before
                // entering a new one; otherwise the code screen comes first. The Intent is started
                // for a result with request code 30001.
                if (validateType == 0) {//若是未验证则直接跳到输入新邮箱界面
                    intent.setClass(this, ValidateNewBindActivity.class);
                }
                startActivityForResult(intent, 30001);
                break;
        }
    }

    public void onEventMainThread(ActivityFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
