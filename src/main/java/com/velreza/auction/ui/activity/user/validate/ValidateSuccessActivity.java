/*
 * Shows a confirmation screen after a phone or email validation succeeds. The base activity's
 * hooks set the layout and bind five text views. initData then reads the intent extras, chooses
 * phone or email wording, shows the validated value and posts an ActivityFinishEvent on the
 * default EventBus. initViews must run before initData, because initData writes to the views that
 * initViews binds.
 */
package com.velreza.auction.ui.activity.user.validate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

import de.greenrobot.event.EventBus;

import di.ActivityFinishEvent;

public class ValidateSuccessActivity extends IkanToolBarActivity {
    TextView tvTitle;
    TextView tvHead;
    TextView tvContent;
    TextView tvState;
    TextView tvPrompt;

    private int contentType;
    private String contentText;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_validate_success);
    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvHead = (TextView) findViewById(R.id.tvHeadValidate);
        tvContent = (TextView) findViewById(R.id.tvContentValidate);
        tvState = (TextView) findViewById(R.id.tvStateValidate);
        tvPrompt = (TextView) findViewById(R.id.tvPrompt);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent, so a missing type is shown as email validation.
        // contentText is null if the "content" extra is missing.
        contentType = intent.getIntExtra("content_type", 1);
        contentText = intent.getStringExtra("content");

        // content type 2 means phone validation, anything else email
        boolean isPhone = (contentType == 2);
        setTitle(getString(isPhone ? R.string.validate_phone : R.string.validate_email));
        tvHead.setText(isPhone ? "手机：" : "邮箱：");
        tvTitle.setText(isPhone ? "手机验证成功" : "邮箱验证成功");
        tvPrompt.setText(isPhone ?
                "*小提示：手机验证后，可用于快速找回密码、接收订单及资产变动提醒" :
                "*小提示：设置邮箱验证后，可用于快速找回密码、接收订单及资产变动提醒");
        tvContent.setText(contentText);

        // Posted only after the screen text is set. The setters chain on the event, so subscribers
        // receive the same content and contentType shown here.
        EventBus.getDefault().post(new ActivityFinishEvent().setContent(contentText).setContentType(contentType));
    }

    @Override
    public void onClick(View v) {

    }
}
