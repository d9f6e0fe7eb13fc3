/*
 * Lets a signed-in user change the bound phone number by combining a country code picked from a
 * server list, the number and a verification code into a form post. Text watchers restyle the
 * send-code and submit buttons as the fields fill, and onClick routes taps to loading country
 * codes, requesting a code or submitting. countryCode is shared state: the picker writes it, and
 * both network calls read it, defaulting it to "86" when empty. The token is read from preferences
 * in initData and read again at submit time if still empty. On success an EventBus message
 * carrying the new number is posted and the screen closes.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakarsp.CountData;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.VerficationCodeData;
import com.velreza.auction.dakabean.NationData;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountryPicker;
import com.squareup.okhttp.FormEncodingBuilder;

import de.greenrobot.event.EventBus;

import http.ApiClient2;

import base.PickerItem;
import callback.ResponseCallback;

import util.CountdownTimer;

import prefs.PrefsStore;

import log.Logger;

import java.util.List;

public class DakaUserUpDataTelActivity extends IkanToolBarActivity {
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_user_update_tel);
    }

    /**
     * Holds the first nation list received; later fetches do not replace it, and showCountryPicker
     * searches it to find the index of the current code.
     */
    private List<NationData> nationList = null;
    @Bind(R.id.tv_country_code)
    TextView mTvCountryCode;
    @Bind(R.id.ct_update_user_tel)
    EditText mCtUpdateUserTel;
    @Bind(R.id.bt_send_update_user_tel)
    Button mBtSendUpdateUserTel;
    @Bind(R.id.ll_regist_1)
    LinearLayout mLlRegist1;
    @Bind(R.id.ct_update_user_code)
    ClearEditText mCtUpdateUserCode;
    @Bind(R.id.rl_update_user_tel)
    LinearLayout mRlUpdateUserTel;
    @Bind(R.id.bt_user_update_tel)
    Button mBtUserUpdateTel;
    /**
     * Session token read from preferences in initData and read again in updateTel when empty.
     */
    String token;
    @Bind(R.id.iv_country_tel_indicator)
    ImageView mIvCountryTelIndicator;
    PrefsStore session;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // The watchers use the bound fields, so this call must follow ButterKnife.bind.
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        mCtUpdateUserCode.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button turns dark only when both trimmed fields are non-empty. For
                // example, phone "13800000000" with code "   " keeps "#dedede", because the
                // trimmed code is empty.
                if (!isInputEmpty()) {
                    mBtUserUpdateTel.setBackgroundColor(Color.parseColor("#252525"));
                } else {
                    mBtUserUpdateTel.setBackgroundColor(Color.parseColor("#dedede"));
                }
            }
        });

        mCtUpdateUserTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher restyles only the send-code button. The submit button's colour is
                // recomputed only from the code field's listener above.
                String inputString = mCtUpdateUserTel.getText().toString().trim();
                if (TextUtils.isEmpty(inputString)) {
                    mBtSendUpdateUserTel.setBackgroundResource(R.drawable.send_validate_code);
                    mBtSendUpdateUserTel.setTextColor(Color.parseColor("#595757"));
                } else {
                    mBtSendUpdateUserTel.setBackgroundResource(R.drawable.send_validate_code_bg);
                    mBtSendUpdateUserTel.setTextColor(Color.parseColor("#dedede"));
                }
            }
        });
    }

    /**
     * True when either trimmed field is empty, which is when the submit button keeps its light
     * look.
     */
    private boolean isInputEmpty() {
        return TextUtils.isEmpty(mCtUpdateUserTel.getText().toString().trim())
                || TextUtils.isEmpty(mCtUpdateUserCode.getText().toString().trim());
    }

    @Override
    public void initData() {
        session = new PrefsStore();
        // The stored preference value is cast to String; updateTel repeats this read if the token
        // is still empty.
        token = (String) session.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The generated binder calls this for the three listed ids. The same method also overrides the
     * base activity's onClick.
     */
    @OnClick({R.id.bt_send_update_user_tel,
            R.id.bt_user_update_tel,
            R.id.tv_country_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country_code:
                loadCountryCodes();
                break;

            case R.id.bt_send_update_user_tel:
                sendCode();
                break;
            case R.id.bt_user_update_tel:
                submit();
                break;
        }
    }

    private void sendCode() {
        // The number is used untrimmed here; Uri.encode escapes spaces and symbols so they cannot
        // split the query string.
        String tel = mCtUpdateUserTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号为空");
            return;
        }
        // With no picker selection yet, countryCode is "" and becomes "86", and that value stays
        // in the field for later calls.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }
        // The same type value 2 is also sent with the edit request in updateTel.
        String url = "https://api.auction-shop.example/v2/user/send_code?country_code=" + countryCode + "&tel=" + Uri.encode(tel) + "&type=2";
        //请求

        ApiClient2.get(url, new ResponseCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData data) {
                dismissLoadingDialog();
                showToast("发送成功");
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button as it was.
                startCountdown(data);
            }

            @Override
            public void onFailure(int errorCode, String info) {
                dismissLoadingDialog();
                showToast(info);
            }
        });
    }

    /**
     * Gives the button its inactive look and hands it to a CountdownTimer built with 60 and 1.
     * When the timer finishes, the listener sets the button enabled, resets its text and restores
     * the active colours.
     */
    private void startCountdown(VerficationCodeData data) {

        mBtSendUpdateUserTel.setBackgroundResource(R.drawable.send_validate_code);
        mBtSendUpdateUserTel.setTextColor(Color.parseColor("#595757"));

        CountdownTimer timer = new CountdownTimer(mBtSendUpdateUserTel, "", 60, 1);
        timer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                mBtSendUpdateUserTel.setEnabled(true);
                mBtSendUpdateUserTel.setText("验证");
                mBtSendUpdateUserTel.setBackgroundResource(R.drawable.send_validate_code_bg);
                mBtSendUpdateUserTel.setTextColor(Color.parseColor("#dedede"));
            }
        });
        timer.start();
    }

    /**
     * Both fields are trimmed before the checks, so input of only spaces is rejected with a toast
     * and no request is sent.
     */
    private void submit() {
        String tel = mCtUpdateUserTel.getText().toString().trim();
        String code = mCtUpdateUserCode.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        updateTel(tel, code);
    }

    private void updateTel(final String tel, String code) {
        // Rereads the preference when initData's read left the token empty. The branch with a
        // local store covers the case where session was never set.
        if (TextUtils.isEmpty(token)) {
            if (session != null) {
                token = (String) session.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                PrefsStore session = new PrefsStore();
                token = (String) session.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }
        // country_code carries the bare prefix, such as "86", without the "+" shown in the label.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("tel", tel);
        builder.add("type", "2");
        builder.add("verfication_code", code);
        builder.add("country_code", countryCode);

        //请求
        ApiClient2.postForm(builder, "https://api.auction-shop.example/v2/user/edit_user_tel", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();
                showToast("修改成功");
                // The message is built with 2, code 2 and the new number as msg; the nickname
                // screen posts the same type with 1, which lets subscribers tell the two updates
                // apart.
                MyUserInfo msgBody = new MyUserInfo(2);
                msgBody.setMsg(tel);
                msgBody.setCode(2);
                EventBus.getDefault().post(msgBody);
                // The screen closes only on success; after a failure it stays open so the user can
                // try again.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String info) {
                dismissLoadingDialog();
                showToast(info);
            }
        });
    }


    /**
     * Posts an empty form. Each tap on the country code fetches the list again and opens a new
     * picker on success.
     */
    private void loadCountryCodes() {

        FormEncodingBuilder builder = new FormEncodingBuilder();
        ApiClient2.post(builder, "https://api.auction-shop.example/v3/user/get_country_code", new ResponseCallback<CountData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData data) {
                dismissLoadingDialog();
                showToast("获取成功");
                showCountryPicker(data.data);
            }

            @Override
            public void onFailure(int errorCode, String info) {
                dismissLoadingDialog();
                showToast(info);
            }
        });
    }

    /**
     * Bare prefix of the chosen country, such as "86"; empty until a pick is made or a network
     * call fills in the default.
     */
    String countryCode = "";

    private void showCountryPicker(List<NationData> nation) {
        // Only the first list is kept. Later lists are still shown in the picker, but the
        // selection index comes from the cached one.
        if (nationList == null) {
            this.nationList = nation;
        }

        // The listener stores the prefix and shows it with a leading "+", so prefix "44" displays
        // as "+44".
        CountryPicker scenePicker = new CountryPicker(mIvCountryTelIndicator, nation, getApplication(), new CountryPicker.CountryPickerListener() {
            @Override
            public void onSelected(PickerItem select_result) {
                Logger.log("select_result =========: " + select_result);
                NationData nationData = (NationData) select_result;
                countryCode = nationData.mobile_prefix;
                mTvCountryCode.setText("+" + nationData.mobile_prefix);
            }
        });
        if (nationList == null) {
            scenePicker.setSelection(0);
        } else {
            // The loop does not stop at the first match, so if several entries share the prefix,
            // the last one ends up selected.
            for (int i = 0; i < nationList.size(); i++) {
                if (nationList.get(i).mobile_prefix.equals(countryCode)) {
                    scenePicker.setSelection(i);
                }
            }
        }
        scenePicker.show(this);
    }

}
