/*
 * Runs a phone-number sign-up screen: the user fills in phone, SMS code, nickname and password,
 * optionally picks a country prefix, requests a code, then submits. Every text watcher calls
 * isInputEmpty, so the register button's colour always reflects all four fields together. The
 * send-code click checks the phone and sends a GET with countryCode, then starts the button
 * countdown. The register click builds a validated form in buildRegistForm and posts it. On
 * success it stores the login flag and token and closes. countryCode is shared by both requests
 * and changed only by the country picker or the "86" default.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.CountData;
import com.velreza.auction.bean.dakarsp.RepRegistData;
import com.velreza.auction.bean.dakarsp.VerficationCodeData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.dakabean.NationData;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountryPicker;
import com.squareup.okhttp.FormEncodingBuilder;

import de.greenrobot.event.EventBus;

import http.ApiClient2;

import base.PickerItem;
import callback.ResponseCallback;

import log.Logger;

import util.CountdownTimer;
import util.InputFormatter;
import util.Validator;

import prefs.PrefsStore;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DakaRegistActivity extends IkanToolBarActivity {

    private EditText phoneEdit;
    private ClearEditText codeEdit;
    private ClearEditText nicknameEdit;
    private EditText passwordEdit;

    private Button sendCodeButton;
    private Button registButton;
    private ImageView passwordEarIcon;
    private ImageView countryIndicator;
    private TextView loginGoText;
    private TextView countText;
    private TextView agreementText;
    private RelativeLayout agreementLayout;

    /**
     * Set once, on the first showCountryPicker call; it is then used to find the list index whose
     * prefix equals countryCode.
     */
    private List<NationData> countryList = null;
    /**
     * Read from the application cache in initData; when null, a country click fetches the list
     * from the server instead.
     */
    private List<NationData> nations;
    /**
     * Empty until a country is picked; sendVerifyCode and buildRegistForm write "86" into it when
     * empty, so the default then sticks for later calls.
     */
    String countryCode = "";

    // 数据状态
    private int tagState;
    private PrefsStore prefsStore;


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_regist);
    }

    @Override
    public void initViews() {
        agreementLayout = (RelativeLayout) findViewById(R.id.rl_regist_agreement);
        loginGoText = (TextView) findViewById(R.id.tv_daka_logoin_go);
        countText = (TextView) findViewById(R.id.tv_count_regist);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        phoneEdit = (EditText) findViewById(R.id.ed_regist_number);
        sendCodeButton = (Button) findViewById(R.id.regist_bt_yanzhen);
        registButton = (Button) findViewById(R.id.daka_regist_bt);
        codeEdit = (ClearEditText) findViewById(R.id.regist_ed_yanzhenma);
        nicknameEdit = (ClearEditText) findViewById(R.id.regist_nickname);
        passwordEdit = (EditText) findViewById(R.id.regist_password);
        passwordEarIcon = (ImageView) findViewById(R.id.regist_password_ear);
        countryIndicator = (ImageView) findViewById(R.id.iv_country_regist_indicator);
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);

        // Must run after the findViewById assignments above, because every watcher reads the four
        // input fields and the two buttons.
        initTextListeners();
    }


    private void initTextListeners() {
        // 验证码
        codeEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Dark #252525 when all four fields have non-blank text, light #dedede otherwise; only
            // the colour changes, and the click still goes through validateRegistForm.
            @Override
            public void afterTextChanged(Editable s) {
                if (!isInputEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));

                } else {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));

                }

            }
        });

        // 手机号码
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the look of the send button follows the phone field; its click handler
                // validates the number again through checkPhoneAndFields.
                String phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#595757"));
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }

                if (!isInputEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));

                } else {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));

                }

            }
        });

        // 设置密码
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String pwd = passwordEdit.getText().toString().trim();
                // Only warns: the text is not cut, so each further keystroke past 16 trimmed
                // characters shows the toast again; the real 6–16 check runs in isValidPassword on
                // submit.
                if (pwd.length() > 16) {
                    showToast("密码为6-16位数字、字母组合");
                }

                if (!isInputEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));

                } else {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));

                }

            }
        });

        // 昵称
        nicknameEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isInputEmpty()) {
                    registButton.setBackgroundColor(Color.parseColor("#252525"));

                } else {
                    registButton.setBackgroundColor(Color.parseColor("#dedede"));

                }

            }
        });

    }

    /**
     * True when any trimmed field is empty, so a nickname of only spaces counts as empty; e.g.
     * name "  ", other fields filled → true → light button.
     */
    private boolean isInputEmpty() {
        String name = nicknameEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            return true;
        }

        return false;
    }


    @Override
    public void initData() {
        setTitle(getString(R.string.regist_title));
        initStateViews();

        // Unchecked cast of the cached list; onDestroy puts null under the same key, so a fresh
        // screen may see null here and fetch on demand.
        nations = (List<NationData>) IkanApplication.getInstance().getCache("countdata");
        prefsStore = new PrefsStore();
        tagState = getIntent().getIntExtra("TagState", 0);

    }

    private void initStateViews() {


    }

    @Override
    protected void onMenuClick() {

    }

    @Override
    public void initListeners() {
        loginGoText.setOnClickListener(this);
        countText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        passwordEarIcon.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_regist_agreement:
                // 跳转协议界面
                Intent intent = new Intent(this, IkanWebActivity.class);
                intent.putExtra("uri", "http://m.shop.example/Post/agreements");
                startActivity(intent);
                break;
            case R.id.tv_daka_logoin_go:
                finish();
                break;
            case R.id.tv_count_regist:
                hideSoftKeyboard(this);
                // With a cached list the picker opens at once; otherwise loadCountryCodes requests
                // the list and opens the picker from its success callback.
                if (nations != null) {
                    showCountryPicker(nations);
                } else {
                    loadCountryCodes();
                }

                break;
            case R.id.regist_bt_yanzhen:
                // isPwdLogin is false, so only the phone is checked and the null code, name and
                // password arguments are never read.
                sendVerifyCode(phoneEdit.getText().toString(), "手机号为空", false);
                break;
            case R.id.regist_password_ear:
                // 切换输入状态
                if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    passwordEarIcon.setImageResource(R.mipmap.daka_logoin_password);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                } else {
                    passwordEarIcon.setImageResource(R.mipmap.daka_paw_ear_cancen);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // 输入框总是在最后
                passwordEdit.setSelection(passwordEdit.getText().length());
                break;
            case R.id.daka_regist_bt:
                submitRegist();
                break;
        }
    }

    private void submitRegist() {
        // A null builder means validation failed and a toast was already shown, so no request is
        // made.
        final FormEncodingBuilder formBuilder = buildRegistForm();
        if (formBuilder != null) {

            ApiClient2.postRegister(formBuilder, "https://api.shop.example/v4/user/register", new ResponseCallback<RepRegistData>() {
                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }

                @Override
                public void onSuccess(RepRegistData object) {
                    dismissLoadingDialog();
                    showToast("注册成功");

                    // Closes the login screen still on the stack and saves DAKA_LOGIN = 1 with the
                    // returned token before this screen finishes.
                    ActivityStack.getInstance().finishActivity(DakaLoginActivity.class);
                    prefsStore.put(DakaRegistActivity.this, PrefsStore.PrefKey.DAKA_LOGIN
                            .getKey(), 1);
                    prefsStore.put(DakaRegistActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN
                            .getKey(), object.data.token);

                    if (tagState == 1) {
                        finish();
                    } else {
                        EventBus.getDefault().post(new DakaLoginEvent(2));
                        finish();
                    }
                }

                @Override
                public void onFailure(int errorEvent, String message) {
                    dismissLoadingDialog();
                    showToast(message);

                }
            });

        }
    }


    String verificationCode;

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phoneNumber, String emptyPhoneMessage, boolean isPwdLogin) {

        // Reuses the shared checker with codeVaild false: only emptiness and
        // Validator.isPhoneNumber are applied to the number.
        if (!checkPhoneAndFields(phoneNumber, null, null,
                null, emptyPhoneMessage, null,
                null, null, isPwdLogin)) {
            return;
        }

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }
        // Query is built by plain concatenation of prefix and phone; type=1 is the same value sent
        // in the registration form.
        ApiClient2.getRequest("https://api.shop.example/v4/user/send_code?country_code=" + countryCode + "" +
                "&tel=" + phoneNumber + "&type=1", new ResponseCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData object) {
                dismissLoadingDialog();
                showToast("发送成功");
                startCountdown(object);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                dismissLoadingDialog();
                showToast(message);
            }
        });

    }

    /**
     * Puts the send button back to its idle look, keeps the returned code in verificationCode and
     * runs a 60-step countdown on the button; onFinish re-enables it with the "验证" label and the
     * active colours.
     */
    private void startCountdown(VerficationCodeData object) {
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));
        verificationCode = object.data.verfication_code;

        CountdownTimer countdownTimer = new CountdownTimer(sendCodeButton, "", 60, 1);
        countdownTimer.setListener(new CountdownTimer.CountdownListener() {

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");
                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));

            }
        });
        countdownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared country cache so that the next opening of this screen reads null in
        // initData and fetches again.
        IkanApplication.getInstance().putCache("countdata", null);
    }


    // 选择国家
    private void showCountryPicker(final List<NationData> nations) {
        // Only the first list passed in is kept; later calls with another list still search the
        // first one for the selected index.
        if (countryList == null) {
            countryList = nations;
        }

        final CountryPicker countryPicker = new CountryPicker(countryIndicator, nations,
                getApplication(), new CountryPicker.CountryPickerListener() {

            @Override
            public void onSelected(PickerItem select_result) {
                Logger.log("select_result =========: " + select_result);
                NationData selectCode = (NationData) select_result;

                // The picked prefix replaces countryCode for both the code request and the
                // registration form; the label shows it with a plus, e.g. "+852".
                countryCode = selectCode.mobile_prefix;
                countText.setText("+" + selectCode.mobile_prefix);

            }
        });
        // countryList is null here only if a null list was passed. The loop has no break, so the
        // last matching index wins. With countryCode "86" at index 3, setSelection(3) is called.
        // With countryCode still empty, no prefix matches and setSelection is never called.
        if (countryList == null) {
            countryPicker.setSelection(0);
        } else {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryList.get(i).mobile_prefix.equals(countryCode)) {
                    countryPicker.setSelection(i);
                }
            }
        }

        countryPicker.show(this);
    }


    private void loadCountryCodes() {
        // Posts an empty form; the returned list is shown but not stored in nations, so each later
        // click without a cache fetches again.
        ApiClient2.postRequest(new FormEncodingBuilder(), "https://api.shop.example/v3/user/get_country_code", new ResponseCallback<CountData>
                () {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData countOb) {
                dismissLoadingDialog();
                showToast("获取成功");
                showCountryPicker(countOb.data);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                dismissLoadingDialog();
                showToast(message);
            }
        });
    }

    // 加入所需数据
    private FormEncodingBuilder buildRegistForm() {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "86";
        }

        FormEncodingBuilder builder = new FormEncodingBuilder();

        String phoneNumber = InputFormatter.format(phoneEdit.getText().toString());
        String code = InputFormatter.format(codeEdit.getText().toString());
        String name = InputFormatter.format(nicknameEdit.getText().toString());
        String pwd = InputFormatter.format(passwordEdit.getText().toString());


        // Fields are added only after every check passes; country_code is always non-empty here
        // because of the default set above.
        if (validateRegistForm(phoneNumber, code, name, pwd)) {
            builder.add("country_code", countryCode);
            builder.add("tel", phoneNumber);
            builder.add("type", "1");
            builder.add("verfication_code", code);
            builder.add("nickname", name);
            builder.add("password", pwd);

            return builder;
        } else {
            return null;

        }
    }

    // 基本验证
    private boolean validateRegistForm(String phoneNumber, String code, String nickname, String password) {
        // Checks run in a fixed order and stop at the first failure with one toast; the code and
        // nickname failures also turn that field's hint red through setErrorHint.
        if (TextUtils.isEmpty(phoneNumber)) {

            showToast("手机号不能为空");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            codeEdit.setErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.conform_pwd_hint), getString(R.string
                            .daka_error_hint_conform_pwd_2));
            return false;
        } else if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            nicknameEdit.setErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.conform_pwd_hint), getString(R.string
                            .daka_error_hint_conform_pwd_2));

            return false;
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;

        } else if (!isValidPassword(password)) {
            showToast("密码为6-16位数字、字母组合");
            return false;

        }

        return true;

    }


    /**
     * Matches the whole string against 6 to 16 ASCII letters or digits: "abc123" → true, "abc12"
     * (5 chars) → false, "abc_123" → false because of the underscore.
     */
    public boolean isValidPassword(String psw) {
        boolean flag = false;
        try {
            String check = "^[0-9a-zA-Z]{6,16}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(psw);
            flag = matcher.matches();
        } catch (Exception e) {

        }

        return flag;
    }

    // 判断手机号
    private boolean checkPhoneAndFields(String phone, String code, String name, String pwd,
                                        String emptyPhone, String emptyCode, String emptyName,
                                        String emptyPwd, boolean codeVaild) {
        // The phone must be non-empty and pass Validator.isPhoneNumber. When codeVaild is true,
        // code, name and password must also be non-empty, checked in that order, and each failure
        // shows its own caller-supplied message.
        if (TextUtils.isEmpty(phone)) {
            showToast(emptyPhone);
            return false;
        }
        // 手机号码验证
        else if (!Validator.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
            return false;
        }

        if (codeVaild) {
            if (TextUtils.isEmpty(code)) {
                showToast(emptyCode);
                return false;
            } else if (TextUtils.isEmpty(name)) {
                showToast(emptyName);
                return false;
            } else if (TextUtils.isEmpty(pwd)) {
                showToast(emptyPwd);
                return false;
            }
        }

        return true;
    }
}
