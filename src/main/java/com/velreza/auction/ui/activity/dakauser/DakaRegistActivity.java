/*
 * Drives the phone-number registration screen: it collects a country code, phone number, SMS
 * verification code, nickname and password, then sends them to the server. initViews must set the
 * layout before initTopBar looks up views and attaches the text watchers, and initTitle must run
 * after both because it registers click handlers on those fields. The shared countryCode field is
 * written by the country picker and read by both the verification-code request and the
 * registration request. A successful registration stores the returned tokens and user id in
 * AppPrefs, connects messaging, posts EventBus events and closes this screen.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.HttpCallback;
import base.PickerItem;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.RepRegistData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountDatePopup;

import app.util.CountdownButton;
import app.util.AppUtils;
import app.util.ScreenUtils;
import app.util.StringValidator;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import http.UserRequests;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册
 */

public class DakaRegistActivity extends IkanToolBarActivity {

    //用户须知
    private RelativeLayout rl_regist_agreement;

    private TextView countryCodeText, agreementText, loginText;
    private Button sendCodeButton;
    private AppPrefs appPrefs;
    /**
     * Read from the "TagState" intent extra (0 when absent); after a successful registration, 1
     * selects DakaLoginEvent(13) and any other value selects DakaLoginEvent(2).
     */
    private int tagState;
    /**
     * Taken from the application-wide "countdata" extra; null when nothing was stored there, in
     * which case tapping the country code fetches the list from the server instead.
     */
    private List<CountData.DataBean> countryList;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private Button registButton;
    private Activity activity;
    private ImageView passwordEye;
    private ImageView countryIndicator;
    private ClearEditText codeEdit;
    private ClearEditText nicknameEdit;
    /**
     * Set by the first showCountryPicker call with a non-null list and never replaced afterwards;
     * it is used only to find the row whose prefix equals countryCode for the popup's initial
     * scroll.
     */
    private List<CountData.DataBean> cachedCountryList = null;
    /**
     * Holds the prefix without the "+" sign. It stays empty until the user picks a country, and
     * each request builder then writes the default "86" into this field.
     */
    String countryCode = "";

    @Override
    protected void initViews() {
        // The layout must be inflated here, because initTopBar's findViewById calls return views
        // from it.
        setContentView(R.layout.daka_activity_regist);
    }

    @Override
    public void initTopBar() {
        // Kept as the context for the UserRequests calls made inside anonymous callbacks.
        activity = this;
        rl_regist_agreement = (RelativeLayout) findViewById(R.id.rl_regist_agreement);
        loginText = (TextView) findViewById(R.id.tv_daka_logoin_go);
        countryCodeText = (TextView) findViewById(R.id.tv_count_regist);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        phoneEdit = (EditText) findViewById(R.id.ed_regist_number);
        sendCodeButton = (Button) findViewById(R.id.regist_bt_yanzhen);
        registButton = (Button) findViewById(R.id.daka_regist_bt);
        codeEdit = (ClearEditText) findViewById(R.id.regist_ed_yanzhenma);
        nicknameEdit = (ClearEditText) findViewById(R.id.regist_nickname);
        passwordEdit = (EditText) findViewById(R.id.regist_password);
        passwordEye = (ImageView) findViewById(R.id.regist_password_ear);
        countryIndicator = (ImageView) findViewById(R.id.iv_country_regist_indicator);
        // Starts with the same drawable the phone watcher uses for an empty phone field.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        // Attached only after all four inputs are found, because every watcher calls
        // areAllFieldsEmpty, which reads all of them.
        initInputWatchers();
    }

    private void initInputWatchers() {
        // ClearEditText has its own listener interface, so the code and nickname fields use
        // setTextChangeListener, while phone and password use a standard TextWatcher.
        codeEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The register button gets #dedede only while all four trimmed fields are empty;
                // any single non-empty field switches it to #252525. Only the colour changes, and
                // a click still goes through full validation.
                if (areAllFieldsEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send-code button is only restyled, never disabled: an empty phone gives
                // send_validate_code with #595757 text, anything else gives send_validate_code_bg.
                // A tap with an empty phone is caught by validatePhoneInput.
                String mPhone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#595757"));
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }
                if (areAllFieldsEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }


        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mPassWord = passwordEdit.getText().toString().trim();
                // This warns only when the trimmed text is longer than 16 characters and leaves
                // the text as it is. Passwords that are too short are rejected only at submit
                // time, by isValidPassword.
                if (mPassWord.length() > 16) {
                    showLongToast((CharSequence) "密码为6-16位数字、字母组合");
                }
                if (areAllFieldsEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }

        });

        nicknameEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (areAllFieldsEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

    }

    /**
     * Returns true only when every field is empty after trimming, so a nickname of "   " counts as
     * empty.
     */
    private boolean areAllFieldsEmpty() {
        return TextUtils.isEmpty(nicknameEdit.getText().toString().trim()) &&
                TextUtils.isEmpty(passwordEdit.getText().toString().trim()) &&
                TextUtils.isEmpty(phoneEdit.getText().toString().trim()) &&
                TextUtils.isEmpty(codeEdit.getText().toString().trim());
    }

    @Override
    public void loadData() {
        setTitle(getString(R.string.regist_title));
        stopRotation();
        Intent intent = getIntent();
        // This is an unchecked cast: whatever was stored under "countdata" is assumed to be a list
        // of CountData.DataBean.
        countryList = (List<CountData.DataBean>) IkanApplication.getInstance().getExtra("countdata");
        appPrefs = new AppPrefs();
        tagState = intent.getIntExtra("TagState", 0);


    }

    private void stopRotation() {
    }

    @Override
    public void initTitle() {
        // The activity is the listener for every view, and onClick routes each tap by view id.
        loginText.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        passwordEye.setOnClickListener(this);
        rl_regist_agreement.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_daka_logoin_go:
                finish();
                break;
            case R.id.tv_count_regist:
                hideSoftKeyboard(this);
                // Changes the arrow icon first; countryIndicator is also the view the popup is
                // anchored to.
                countryIndicator.setImageResource(R.mipmap.syn_positive_sequence);
                // A list fetched by fetchCountryList is not stored in countryList, so without the
                // extra every tap fetches again.
                if (countryList != null) {
                    showCountryPicker(countryList);
                } else {
                    fetchCountryList();
                }
                break;

            //验证码
            case R.id.regist_bt_yanzhen:
                // Passes the untrimmed phone text with checkFields false, so only the phone is
                // checked: empty gives the given message, and a number rejected by
                // ScreenUtils.isValidPhone gives a generic toast.
                requestVerificationCode(phoneEdit.getText().toString(), "手机号为空", false);
                break;

            //密码隐藏与显示
            case R.id.regist_password_ear:
                // Only this exact flag combination counts as hidden. Any other input type,
                // including plain text after a toggle, switches back to password mode, e.g. hidden
                // → TYPE_CLASS_TEXT with the daka_logoin_password icon.
                if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    passwordEye.setImageResource(R.mipmap.daka_logoin_password);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordEye.setImageResource(R.mipmap.daka_paw_ear_cancen);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the caret back to the end of the text after the input type change.
                Editable etable = passwordEdit.getText();
                Selection.setSelection(etable, etable.length());
                break;
            //注册按钮
            case R.id.daka_regist_bt:
                submitRegistration();
                break;

            default:
                break;

        }
    }


    private void submitRegistration() {
        // A null map means validation failed and a toast was already shown, so no request is sent.
        HashMap map = buildRegisterParams();
        if(map!=null) {
            UserRequests.register(activity, map, "https://api2.auction.example/Register/register", new HttpCallback<RepRegistData>() {

                @Override
                public void onStart() {
                    // Each callback that follows, onSuccess or onFailure, dismisses this loading
                    // dialog.
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }

                @Override
                public void onSuccess(RepRegistData m) {
                    dismissLoadingDialog();
                    showLongToast((CharSequence) "注册成功");
                    AppUtils.initAppSession();
                    // Closes any open login screen on the app's activity stack before the new
                    // session values are stored.
                    ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);
                    // The login flag, session token, user id and messaging token are all saved
                    // before connectRongyun is given that same messaging token.
                    appPrefs.putSetting(DakaRegistActivity.this, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                    appPrefs.putSetting(DakaRegistActivity.this, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), m.data.token);
                    appPrefs.putSetting(DakaRegistActivity.this, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), m.data.user_id);
                    appPrefs.putSetting(DakaRegistActivity.this,AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(),m.data.rongyunToken);
                    IkanApplication.getInstance().connectRongyun(m.data.rongyunToken);
                    // Both branches post MyUserInfo(100) and finish; they differ only in the
                    // DakaLoginEvent code, 13 for tagState 1 and 2 otherwise.
                    if (tagState == 1) {
                        EventBus.getDefault().post(new MyUserInfo(100));
                        EventBus.getDefault().post(new DakaLoginEvent(13));
                        finish();
                    } else {
                        EventBus.getDefault().post(new MyUserInfo(100));
                        EventBus.getDefault().post(new DakaLoginEvent(2));
                        finish();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    dismissLoadingDialog();
                    // The server message is shown unchanged, and the input fields keep their
                    // contents so the user can retry.
                    showLongToast((CharSequence) msg);
                }

            });
        }

    }


    private void requestVerificationCode(String phone, String phoneEmptyMessage, boolean checkFields) {
        if (validatePhoneInput(phone, null, null, null, phoneEmptyMessage, null, null, null, checkFields)) {
            // The default is written back into countryCode, so a later picker scroll and the
            // registration request both see "86".
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }
            HashMap map = new HashMap();
            map.put("country_code", countryCode);
            map.put("tel", phone);
            map.put("type", "2");
            UserRequests.getVerificationCode(activity,map,"https://api2.auction.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {

                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }

                @Override
                public void onSuccess(VerficationCodeData m) {
                    dismissLoadingDialog();
                    showLongToast((CharSequence) "发送成功");
                    // The countdown starts only after the server reports success; after a failure
                    // the button keeps its current state.
                    startCodeCountdown();
                }

                @Override
                public void onFailure(int code, String msg) {
                    dismissLoadingDialog();
                    showLongToast((CharSequence) msg);
                }

            });
        }
    }

    /**
     * 验证码发送后开始倒计时
     */
    private void startCodeCountdown() {
        // Switches to the inactive look while CountdownButton drives the button.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));
        CountdownButton downButton = new CountdownButton(sendCodeButton,
                "", 60, 1);
        downButton.setListener(new CountdownButton.CountdownListener() {

            @Override
            public void onFinished() {
                // When the countdown ends, the button is re-enabled with the active style,
                // whatever the phone field now contains.
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");
                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));
            }
        });
        downButton.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared extra so that the next instance of this screen finds countryList null
        // and fetches the list from the server.
        IkanApplication.getInstance().putExtra("countdata",null);
    }

    /**
     * 显示国家选择框
     */
    private void showCountryPicker(List<CountData.DataBean> countlist) {
        // The first list passed in is kept; lists passed on later calls do not replace the cache.
        if (cachedCountryList == null) {
            cachedCountryList = countlist;
        }
        CountDatePopup countDatePopup = new CountDatePopup(countryIndicator, countlist, getApplication(), new CountDatePopup.CountSelectListener() {

            @Override
            public void onSelected(PickerItem count) {
                CountData.DataBean dataBean = (CountData.DataBean) count;
                countryCode = dataBean.getMobile_prefix();
                countryCodeText.setText("+" + dataBean.getMobile_prefix());
            }
        });

        // This branch is reached only when both the cache and countlist are null, since a non-null
        // countlist was cached just above.
        if (cachedCountryList == null) {
            countDatePopup.scrollToItem(0);
        } else {
            // The loop has no break, so when several entries share a prefix the last match sets
            // the scroll position; with no match, for example while countryCode is still empty, no
            // scroll is requested.
            for (int i = 0; i < cachedCountryList.size(); i++) {
                CountData.DataBean model = cachedCountryList.get(i);
                if (model.getMobile_prefix().equals(countryCode)) {
                    countDatePopup.scrollToItem(i);
                }
            }
        }
        // The popup is shown only after its scroll position has been set.
        countDatePopup.showWithAnimation(this);
    }


    /**
     * 获取国家编号
     */
    private void fetchCountryList() {
        // Sends an empty parameter map; the list comes back through onSuccess straight into
        // showCountryPicker.
        UserRequests.getCount(activity, new HashMap(), "https://api2.auction.example/Login/getCountryCode", new HttpCallback<CountData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData m) {
                dismissLoadingDialog();
                List<CountData.DataBean> list = m.getData();
                showCountryPicker(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast((CharSequence) msg);
            }

        });
    }

    @Override
    protected void onReload() {

    }

    private HashMap buildRegisterParams() {
        HashMap mapdata = new HashMap();
        // Same fallback as requestVerificationCode, in case no verification code was ever
        // requested.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }
        // Values are passed through StringValidator.removeSpaces here, whereas the watchers only
        // trim when deciding button styles.
        String mPhone = StringValidator.removeSpaces(phoneEdit.getText().toString());
        String mYzm = StringValidator.removeSpaces(codeEdit.getText().toString());
        String mNicklename = StringValidator.removeSpaces(nicknameEdit.getText().toString());
        String mPassWord = StringValidator.removeSpaces(passwordEdit.getText().toString());

        // A failed validation returns null, and submitRegistration treats null as "do not send".
        if (validateRegistInput(mPhone, mYzm, mNicklename, mPassWord)) {
            mapdata.put("country_code", countryCode);
            mapdata.put("username", mPhone);
            mapdata.put("verification_code", mYzm);
            mapdata.put("nick_name", mNicklename);
            mapdata.put("password", mPassWord);

        } else {
            mapdata = null;
        }
        return mapdata;
    }


    /**
     * 注册、规则校验
     * mPhone、mYzm、mNicklename、mPassWord
     */
    private boolean validateRegistInput(String phone, String yzm, String nicklename, String password) {
        //判断是否为空
        if (TextUtils.isEmpty(phone)) {
            // Checks run in a fixed order (phone, code, nickname, password presence, password
            // format), and the first failure shows its toast and stops. Here the phone is only
            // checked for emptiness, not format.
            showLongToast((CharSequence) "手机号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(yzm)) {
            showLongToast((CharSequence) "验证码不能为空");
            // Only the code and nickname fields receive the error style, with gray and red colours
            // and two hint strings.
            codeEdit.setErrorStyle(getResources().getColor(R.color.gray), Color.RED, getString(R.string.conform_pwd_hint), getString(R.string.daka_error_hint_conform_pwd_2));
            return false;
        }

        if (TextUtils.isEmpty(nicklename)) {
            showLongToast((CharSequence) "昵称不能为空");
            nicknameEdit.setErrorStyle(getResources().getColor(R.color.gray), Color.RED, getString(R.string.conform_pwd_hint), getString(R.string.daka_error_hint_conform_pwd_2));
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showLongToast((CharSequence) "密码不能为空");
            return false;
        }

        //判断密码格式
        else if (!isValidPassword(password)) {

            // Reached when the password is non-empty but fails the pattern, e.g. "abc12" is too
            // short and "abc_123" has an underscore.
            showLongToast((CharSequence) "密码为6-16位数字、字母组合");
            return false;
        }
        return true;
    }


    /**
     * 密码格式验证
     */
    public boolean isValidPassword(String text) {
        // Matches 6 to 16 ASCII letters or digits only, with no mix required: "123456" and
        // "abcdef" pass, "abc12" fails. The pattern is compiled on each call, and an exception
        // from the matcher, such as a null text, yields false.
        boolean flag = false;
        try {
            String zl = "^[0-9a-zA-Z]{6,16}$";
            Pattern regex = Pattern.compile(zl);
            Matcher matcher = regex.matcher(text);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }


    /**
     * 校验手机号；validate 为 true 时还校验其余三项是否为空
     */
    private boolean validatePhoneInput(String phone, String password, String repeat_pwd, String yzn,
                                       String phoneEmptyMessage, String passwordEmptyMessage, String repeatPwdEmptyMessage, String codeEmptyMessage, boolean validate) {
        // With validate false, the result is true only when the phone is non-empty and passes
        // ScreenUtils.isValidPhone. With validate true, password, repeat password and code must
        // also be non-empty, checked in that order.
        boolean valid = false;
        if (TextUtils.isEmpty(phone)) {
            showLongToast((CharSequence) phoneEmptyMessage);
        } else if (!ScreenUtils.isValidPhone(phone)) {
            showLongToast((CharSequence) "请输入正确的手机号");
        } else {
            if (validate) {
                if (TextUtils.isEmpty(password)) {
                    showLongToast((CharSequence) passwordEmptyMessage);
                    return false;
                } else if (TextUtils.isEmpty(repeat_pwd)) {
                    showLongToast((CharSequence) repeatPwdEmptyMessage);
                    return false;
                } else if (TextUtils.isEmpty(yzn)) {
                    showLongToast((CharSequence) codeEmptyMessage);
                    return false;
                }
            }
            // Reached only after the phone format check and, when requested, all three emptiness
            // checks have passed.
            valid = true;
        }
        return valid;
    }

}
