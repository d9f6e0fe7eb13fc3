/*
 * Lets the user edit their nickname and save it to the server. loadData fills the field from the
 * "nickname" intent extra, and a watcher keeps a length counter up to date. Tapping the toolbar
 * "完成" (done) text sends the trimmed name. On success the activity returns it to the caller under
 * "nick", posts a MyUserInfo event carrying it, and closes. initTopBar must run before loadData
 * and initTitle, because those use the bound views and menuText.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaOut;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class UserUpdateNickname extends IkanToolBarActivity {
    @BindView(R.id.ed_user_nickname)
    EditText mEdUserNickname;
    @BindView(R.id.tv_nickname_number)
    TextView mTvNicknameNumber;
    /**
     * Starting value from the intent; it is only used to prefill the field.
     */
    String originalNickname;
    /**
     * Set before the request is sent so that the success callback can read the submitted name.
     */
    String newNickname; //用户修改后的名称

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_user_updata_nickname);

    }

    private TextView menuText;

    @Override
    public void initTopBar() {
        // Fills mEdUserNickname and mTvNicknameNumber; they stay null until this runs.
        ButterKnife.bind(this);
        // The done button lives in the toolbar layout, not in a bound view, so it is looked up by
        // hand here.
        menuText = (TextView) findViewById(R.id.menu_text);
        menuText.setText("完成");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        originalNickname = getIntent().getStringExtra("nickname");
        mEdUserNickname.setText(originalNickname);

    }

    @Override
    public void initTitle() {
        // Routes done-button taps to this activity's onClick.
        menuText.setOnClickListener(this);

        mEdUserNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 characters of the current text. For example, typing "abc" shows
                // "3/8". The counter only displays the length and does not block longer input.
                int index = mEdUserNickname.getText().toString().length();
                mTvNicknameNumber.setText(index + "/8");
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
            case R.id.menu_text://完成
                // The text is trimmed before sending, so "  tom " is submitted as "tom".
                updateNickname(mEdUserNickname.getText().toString().trim());
                break;

            default:

                break;
        }
    }

    //修改昵称
    private void updateNickname(String name) {
        this.newNickname = name;
        HashMap map = new HashMap<>();
        map.put("nick_name",name);
        UserApi.updateNickname(this,map,"https://api.auction.example/User/updateNickname",new HttpCallback<DakaOut>(){
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut out) {
                dismissLoadingDialog();
                showLongToast((CharSequence) "修改成功");
                // The number 100 is passed through unchanged. The event's msg carries the new name
                // for EventBus subscribers.
                MyUserInfo myUserInfo = new MyUserInfo(100);
                myUserInfo.setMsg(newNickname);
                Intent intent = new Intent();
                intent.putExtra("nick",newNickname);
                // The result is set before finish so the calling activity receives the new name in
                // its result.
                UserUpdateNickname.this.setResult(RESULT_OK, intent);

                EventBus.getDefault().post(myUserInfo);
                finish();
            }

            @Override
            public void onError(int status, String errorDes) {
                // The screen stays open with the user's text intact, so they can tap done again.
                dismissLoadingDialog();
                showLongToast((CharSequence) errorDes);
            }
        });
    }




}
