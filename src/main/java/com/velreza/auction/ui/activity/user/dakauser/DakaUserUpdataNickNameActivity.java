/*
 * Edits the user's nickname. The current value arrives as an Intent extra and prefills the field,
 * a watcher shows the live length against 8, and tapping the menu text posts the trimmed name with
 * the session token. On success it posts an EventBus MyUserInfo carrying code 1 and the new name,
 * then finishes. initView must run before initListener, because menuText is only looked up in
 * initView.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.squareup.okhttp.FormEncodingBuilder;

import de.greenrobot.event.EventBus;

import http.ApiClient2;

import callback.ResponseCallback;

import prefs.PrefsStore;

public class DakaUserUpdataNickNameActivity extends IkanToolBarActivity {
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_user_updata_nickname);
    }

    private TextView menuText;
    private PrefsStore session;

    @Bind(R.id.ed_user_nickname)
    EditText mEdUserNickname;
    @Bind(R.id.tv_nickname_number)
    TextView mTvNicknameNumber;
    private String token;
    String nickname;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // menu_text is not in the generated binder, so it is found by hand here.
        menuText = (TextView) findViewById(R.id.menu_text);
        menuText.setText("完成");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        session = new PrefsStore();
        token = (String) session.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        // If the extra is absent, getStringExtra returns null and setText(null) leaves the field
        // empty.
        nickname = getIntent().getStringExtra("nickname");
        mEdUserNickname.setText(nickname);
    }

    @Override
    public void initListener() {
        // The activity itself is the listener, so taps on the menu text arrive in onClick below.
        menuText.setOnClickListener(this);

        mEdUserNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, so "Ann " shows "4/8"; this watcher
                // only displays the count and does not block input past 8.
                int length = s.length();
                String lengthString = String.valueOf(length);
                mTvNicknameNumber.setText(lengthString + "/8");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_text:
                // The trimmed text is sent, so "Ann " goes to the server as "Ann" even though the
                // counter showed 4.
                String newNickname = mEdUserNickname.getText().toString().trim();
                submitNickname(newNickname);
                break;
        }
    }

    /**
     * Kept in a field so the success callback can read the submitted name after the request
     * finishes.
     */
    String newNickname;

    private void submitNickname(String newNickname) {
        this.newNickname = newNickname;
        // Rereads the preference when initData's read left the token empty, using a local store if
        // session was never set.
        if (TextUtils.isEmpty(token)) {
            if (session != null) {
                token = (String) session.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                PrefsStore session = new PrefsStore();
                token = (String) session.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("nickname", newNickname);
        //请求
        ApiClient2.postForm(builder, "https://api.auction-shop.example/v1/user/edit_user_nickname", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();
                showToast("修改成功");
                // Code 1 marks a nickname change for EventBus subscribers, where the phone-number
                // screen uses 2.
                MyUserInfo msgBody = new MyUserInfo(1);
                msgBody.setMsg(DakaUserUpdataNickNameActivity.this.newNickname);
                msgBody.setCode(1);
                EventBus.getDefault().post(msgBody);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String info) {
                dismissLoadingDialog();
                showToast(info);
            }
        });
    }
}
