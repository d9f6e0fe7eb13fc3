/*
 * Edits the user's nickname. The current value arrives as the "nickname" intent extra, and a
 * watcher shows the typed length as a count over 8. The toolbar's "done" text posts the trimmed
 * value together with the stored token. On success it toasts, posts a MyUserInfo event carrying
 * the new nickname over EventBus, and closes. On failure it toasts the server's description and
 * stays open.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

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

import http.UserRequests;

import callback.ResponseCallback;

import prefs.PrefsStore;

public class DakaWalletUpdataPasswordActivity extends IkanToolBarActivity {
    @Bind(R.id.ed_user_nickname)
    EditText mEdUserNickname;
    @Bind(R.id.tv_nickname_number)
    TextView mTvNicknameNumber;
    private TextView menuText;
    private String token;
    /**
     * nickname is the starting value from the intent; pendingNickname holds what was last
     * submitted so the success callback can report it.
     */
    String   nickname;
    String pendingNickname;
    private PrefsStore sharedPrefs;
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_user_updata_nickname);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The toolbar's menu text serves as the submit button, labelled "done".
        menuText = (TextView) findViewById(R.id.menu_text);
        menuText.setText("完成");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        sharedPrefs = new PrefsStore();
        // The token may be null here if nothing is stored; submitNickname retries the lookup
        // before sending.
        token = (String) sharedPrefs.get(this,
                PrefsStore.PrefKey.DAKA_MY_TOKEN);
        nickname = getIntent().getStringExtra("nickname");
        mEdUserNickname.setText(nickname);
    }

    @Override
    public void initListeners() {
        menuText.setOnClickListener(this);
        mEdUserNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The count is the raw length, spaces included, so five characters show "5/8".
            @Override
            public void afterTextChanged(Editable s) {
             int number  =  s.length();
                mTvNicknameNumber.setText(number+"/8");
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
                // The trimmed text is sent without any local check on its content or length.
                submitNickname(mEdUserNickname.getText().toString().trim());
                break;

        }
    }
    private void submitNickname(final String s) {
        // The success callback reports this field, not the parameter.
        pendingNickname = s;
        // If initData left the token empty, it is read from prefs again. sharedPrefs is null only
        // if initData has not run, hence the fresh PrefsStore.
        if (TextUtils.isEmpty(token)) {
            if (sharedPrefs!=null) {
                token = (String) sharedPrefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }else {
                token = (String) new PrefsStore().get(this,
                        PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        // The form carries exactly two fields, token and nickname.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("nickname", s);
        UserRequests.postForm(builder, "https://api.bidhouse.example/v1/user/edit_user_nickname",
                new ResponseCallback<SaveFeedData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }
                    @Override
                    public void onSuccess(SaveFeedData SaveFeedData) {
                        hideLoading();
                        showToast((CharSequence) "修改成功");
                        // The event carries the submitted nickname in msg with code 1, so EventBus
                        // subscribers receive the new value before this screen finishes.
                        final MyUserInfo info = new MyUserInfo(1);
                        info.setMsg(pendingNickname);
                        info.setCode(1);
                        EventBus.getDefault().post(info);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        hideLoading();
                        showToast((CharSequence) desc);
                    }
                });
    }
}
