/*
 * Runs a two-stage password recovery screen: the user enters a phone number and requests an SMS
 * code, then submits the code for checking, and on success the same screen swaps to a new-password
 * form. Submitting that form stores a login flag and token and closes the page. Every network
 * action goes through submitRequest, which checks input with validateInput using an operation code
 * ("1" send code, "2" verify code, "3" reset password), adds the country_code and tel fields, and
 * hands off to one of three post methods. The step shown is tracked only by the next button's
 * label: showResetPassword sets it to 重置密码, and onClick reads it to choose operation "3".
 * countryCode is shared state, set by the country picker and defaulted to "86" on the first
 * request if still empty.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.CountData;
import com.velreza.auction.bean.dakarsp.VerficationCodeData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bean.rsp.RspLoginBean;
import com.velreza.auction.dakabean.NationData;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountryPicker;
import com.squareup.okhttp.FormEncodingBuilder;

import de.greenrobot.event.EventBus;

import http.ApiClient2;

import base.PickerItem;
import callback.ResponseCallback;

import util.CountdownTimer;
import util.ConfirmDialog;
import util.Validator;

import prefs.PrefsStore;

import log.Logger;

import dialog.AnimationStyle;
import dialog.DialogUtil;

import java.util.List;

/**
 * 找回密码
 */

public class DakaFindPawActivity extends IkanToolBarActivity {

    /**
     * Holds the new-password fields; it is hidden at first and made visible by showResetPassword,
     * which also hides findLayout, the phone and code form.
     */
    private LinearLayout resetLayout;
    private LinearLayout findLayout;
    private EditText phoneEdit; //输入手机号
    private ClearEditText codeEdit; //验证码

    private ClearEditText passwordOneEdit; //新密码
    private ClearEditText passwordTwoEdit; //确认密码
    private TextView prefixView; //电话号码前缀

    private TextView customerPhoneView; //联系客服


    private Button sendCodeButton; //获取验证码
    private Button nextButton; //确定

    /**
     * Filled from the next button's text at click time; its value decides whether a click resets
     * the password or verifies the code.
     */
    private String actionText; //当前操作
    /**
     * Created in initData and used only after a successful reset, to store the login flag and
     * token.
     */
    private PrefsStore prefs; //share 缓存
    /**
     * Read from the application cache under "countdata" in initData and may be null; selectCountry
     * then fetches the list from the server instead.
     */
    private List<NationData> countryList;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_findpaw);
    }

    @Override
    public void initViews() {
        findLayout= (LinearLayout) findViewById(R.id.ll_find);
        resetLayout= (LinearLayout) findViewById(R.id.ll_rest);
        prefixView = (TextView) findViewById(R.id.tv_find_paw_count);
        customerPhoneView = (TextView) findViewById(R.id.tv_customer_phone);
        passwordOneEdit = (ClearEditText) findViewById(R.id.ed_rest_paw_one);
        codeEdit= (ClearEditText) findViewById(R.id.ed_yanzhenma);
        phoneEdit= (EditText) findViewById(R.id.find_ed_number);
        passwordTwoEdit= (ClearEditText) findViewById(R.id.ed_rest_paw_two);
        sendCodeButton= (Button) findViewById(R.id.find_bt_yanzhen);
        nextButton= (Button) findViewById(R.id.daka_find_next);
        countryIndicator = (ImageView) findViewById(R.id.iv_country_indicator);


        // Starts the send-code button in the same style the phone watcher uses for an empty phone
        // field.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);


        bindTextListeners();


    }

    /**
     * 根据输入内容切换按钮样式
     */
    private void bindTextListeners() {

        // The next button is greyed only when the phone and code fields are both empty; one
        // non-empty field is enough to darken it. Only the colour changes, never the enabled
        // state.
        codeEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same condition as in the phone watcher, so the button colour agrees whichever of
                // the two fields changed last.
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()) &&
                        TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                }

            }
        });


        // Switches the send-code button between its empty-phone and filled-phone styles. The
        // button stays clickable either way, so a click with an empty phone still reaches
        // validateInput, which shows the prompt.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#595757"));
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }
                //没有输入时按钮置灰
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()) &&
                        TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                }

            }
        });



        // In reset mode the next button is greyed only while both password fields are empty.
        passwordTwoEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(passwordTwoEdit.getText().toString().trim()) &&
                        TextUtils.isEmpty(passwordOneEdit.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });



        passwordOneEdit.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //最多输入密码长度为16
                if (passwordOneEdit.getText().toString().trim().length() > 16) {
                    // Warns on every keystroke past 16 characters but does not trim the input; the
                    // full 6–16 rule is enforced later in validateInput.
                    showToast("密码为6-16位数字、字母组合");
                }

                if (TextUtils.isEmpty(passwordTwoEdit.getText().toString().trim()) &&
                        TextUtils.isEmpty(passwordOneEdit.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    @Override
    public void initData() {
        prefs = new PrefsStore();
        setTitle("找回密码");

        //CountryCode  和手机号  获取验证码和再次获取的时候需要
        countryList = (List<NationData>) IkanApplication.getInstance().getCache("countdata");
    }

    @Override
    public void initListeners() {
        // All four views share this activity's onClick, which dispatches on view id.
        prefixView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        customerPhoneView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_paw_count:
                // Opens the picker from the cached list or after a fetch, then closes the keyboard
                // so it does not cover the dialog.
                selectCountry();
                hideSoftKeyboard(this);
                break;
            case R.id.find_bt_yanzhen: //获取验证码的按钮
                // Operation "1" only needs the phone number, so every other field is passed as
                // null; validateInput does not read them for this operation.
                submitRequest(phoneEdit.getText().toString(), "手机号为空", null, null,
                        null, null, null, null, "1");
                break;
            case R.id.daka_find_next:
                String phoneNum = phoneEdit.getText().toString();
                // The reset and verify steps share this one button, so its current label is the
                // only thing that tells them apart.
                actionText = nextButton.getText().toString();
                //找回与重置共用一个下一步按钮
                if (actionText.equals("重置密码")) {

                    // The first password field is passed as oldPaw and the confirmation as newPaw;
                    // both validateInput and submitRequest require them to be equal.
                    submitRequest(phoneNum, "手机号为空", null, null,
                            passwordOneEdit.getText().toString(), "密码不能为空", passwordTwoEdit.getText().toString(), "确认密码不能为空", "3");

                } else {
                    // Kept in a field and checked here first, so an empty code shows this toast
                    // and no request is sent.
                    verifyCode = codeEdit.getText().toString();
                    if (!TextUtils.isEmpty(verifyCode)) {
                        //校验短信验证码
                        submitRequest(phoneNum, "手机号为空", verifyCode, "验证码不能为空", null, null, null, null, "2");
                    } else {
                        showToast("验证码不能为空!");
                    }
                }
                break;
            case R.id.tv_customer_phone:
                callService();
                break;

        }
    }

    /**
     * Code typed by the user, set in onClick just before verification.
     */
    private String verifyCode; //输入的验证码
    /**
     * Code returned by the send-code response, assigned in startCountdown.
     */
    String verificationCode; //后台获取的验证码

    /**
     * Start countdown.
     * 验证码倒计时
     */
    private void startCountdown(VerficationCodeData data) {
        // Saves the code from the response before the button is restyled and the countdown starts.
        verificationCode = data.data.verfication_code;

        // Puts the button back into its inactive style while the countdown runs.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));

        //         基于计时逻辑对按钮进行倒计数
        CountdownTimer countDownTimer = new CountdownTimer(sendCodeButton, "", 60, 1);
        // When the countdown ends, the button is enabled again, labelled 验证 and given its active
        // style, so the user can request another code.
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");

                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));
            }
        });
        countDownTimer.start();
    }


    /**
     * @param phoneNumber       手机号
     * @param phoneNumberPrompt 提示语
     * @param code              验证码
     * @param codePrompt        提示
     */
    private void submitRequest(String phoneNumber, String phoneNumberPrompt, String code, String codePrompt,
                               String oldPaw, String oldPawPrompt, String newPaw, String newPawPrompt, String operation) {
        // The builder is created before validation and simply discarded if validation fails.
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();


        // validateInput shows its own toast on failure, so a false result just means nothing is
        // sent.
        if (validateInput(phoneNumber, phoneNumberPrompt, code, codePrompt, oldPaw, oldPawPrompt,
                newPaw, newPawPrompt, operation)) {

            //如果 countryCode  为空的话走下面默认的数值
            if (TextUtils.isEmpty(countryCode)) {
                // The default is written back into the field. If the user later opens the picker,
                // showCountryDialog looks for an entry whose prefix equals "86" and preselects it.
                countryCode = "86";
            }

            // Every operation sends these two fields; the branches below add only what their
            // endpoint also needs.
            formEncodingBuilder.add("country_code", countryCode);
            formEncodingBuilder.add("tel", phoneNumber);
            //获取验证码
            if (operation.equals("1")) {
                // Operation "1" posts only country_code and tel.
                String retrievePasswordAddress = "https://api.backend.example/v3/user/forgetPhCodeV3";

                postSendCode(formEncodingBuilder, retrievePasswordAddress);
            } else if (operation.equals("2")) {
                //输完验证码
                formEncodingBuilder.add("code", code);
                // Operation "2" adds the typed code to the same phone fields.
                String verifyCodeAddress = "https://api.backend.example/v3/user/verifyCodeV3";

                postVerifyCode(formEncodingBuilder, verifyCodeAddress);
            } else if (operation.equals("3")) {
                //重设密码

                formEncodingBuilder.add("newpassword", oldPaw);
                formEncodingBuilder.add("renewpassword", newPaw);
                // If the two passwords differ, only a toast is shown and nothing is posted.
                if (oldPaw.equals(newPaw)) {
                    String upPasswordAddress = "https://api.backend.example/v3/user/againSetPwdV3";
                    postResetPassword(formEncodingBuilder, upPasswordAddress);
                } else {
                    showToast("两次密码输入不一致");
                }

            }

        }
    }


    /**
     * @param formEncodingBuilder 输入框内容
     * @param verifyCodeAddress   网络接口
     */

    private void postSendCode(FormEncodingBuilder formEncodingBuilder, String verifyCodeAddress) {
        // The loading dialog opens in onStart and closes on both success and failure. A successful
        // send starts the countdown with the returned data.
        ApiClient2.requestCode(formEncodingBuilder, verifyCodeAddress, new ResponseCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData data) {
                dismissLoadingDialog();
                showToast("发送成功");
                startCountdown(data);

            }

            @Override
            public void onFailure(int code, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }
        });
    }


    /**
     * 校验验证码
     *
     * @param formEncodingBuilder 参数
     * @param verifyCodeAddress   接口
     */
    private void postVerifyCode(FormEncodingBuilder formEncodingBuilder, String verifyCodeAddress) {

        // A successful check does not read the response body; it only switches the screen to the
        // reset form.
        ApiClient2.requestCode(formEncodingBuilder, verifyCodeAddress, new ResponseCallback<VerficationCodeData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData data) {
                dismissLoadingDialog();
                showToast("验证成功");
                //让输入密码可见
                showResetPassword();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }
        });
    }


    /**
     * 点击下一步之后 出现要重设新密码界面
     */
    private void showResetPassword() {
        // Changing the button label is what moves the next click in onClick onto the reset branch.
        setTitle("重置密码");
        nextButton.setText("重置密码");
        // Swaps the visible form; the phone field stays filled, and its value is sent again with
        // the reset request.
        findLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.VISIBLE);
        customerPhoneView.setVisibility(View.VISIBLE);
        // Starts the next button grey, matching the empty-password style until a password watcher
        // fires.
        nextButton.setBackgroundColor(Color.parseColor("#dedede"));
        hideSoftKeyboard(DakaFindPawActivity.this);
    }


    /**
     * 重置密码
     */
    private void postResetPassword(FormEncodingBuilder formEncodingBuilder, String upPasswordAddress) {

        // Reset goes through requestLogin and is parsed as RspLoginBean, because the response
        // carries a login token.
        ApiClient2.requestLogin(formEncodingBuilder, upPasswordAddress, new ResponseCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean data) {
                dismissLoadingDialog();
                showToast("重置成功");
                // Asks ActivityStack to finish the login screen, so the user is not sent back to
                // it after the reset.
                ActivityStack.getInstance().finishActivity(DakaLoginActivity.class);
                //重置成功之后为已登录状态
                prefs.put(DakaFindPawActivity.this, PrefsStore.PrefKey.DAKA_LOGIN.getKey(),1);
                // Saves the token from the response next to the login flag of 1, so the app treats
                // the user as logged in.
                prefs.put(DakaFindPawActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN.getKey(), data.data.token);
                ActivityStack.getInstance().finishActivity(DakaLoginActivity.class);
                // Announces the login on the default EventBus with a DakaLoginEvent of 2 before
                // this page closes.
                EventBus.getDefault().post(new DakaLoginEvent(2));
                finish();

            }

            @Override
            public void onFailure(int code, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);

            }
        });
    }


    /**
     * Validate input.
     * 输入校验
     *
     * @param phoneNumber       the phone number
     * @param phoneNumberPrompt the phone number prompt
     * @param code              the code
     * @param codePrompt        the code prompt
     * @return the boolean
     */
    private boolean validateInput(String phoneNumber, String phoneNumberPrompt, String code, String codePrompt,
                                  String oldPawEditText, String oldPawTextEditPrompt,
                                  String newPaw, String newPawPrompt, String operation) {
        // Starts false; every failing branch leaves it false after showing a toast.
        boolean result = false;
        // An empty phone shows the caller's prompt; the format check runs only for a non-empty
        // number.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(phoneNumberPrompt); //手机号码为空
        } else {
            // The mobile-format check runs the same way whatever countryCode is selected.
            if (!Validator.isMobile(phoneNumber)) {
                showToast("请输入正确的手机号");
                return result;
            }
            //获取验证码
            if (operation.equals("1")) {
                // Sending a code needs nothing beyond a valid phone number.
                result = true;
            } else if (operation.equals("2")) {
                //输入验证码

                if (TextUtils.isEmpty(code)) {
                    // An empty code shows the caller's prompt and returns false.
                    showToast(codePrompt);
                } else {
                    result = true;

                }
            } else if (operation.equals("3")) {
                //重设密码
                if (TextUtils.isEmpty(oldPawEditText)) {
                    // The first password is checked before the confirmation, so at most one prompt
                    // appears per click.
                    showToast(oldPawTextEditPrompt);
                    return result;
                } else if (TextUtils.isEmpty(newPaw)) {
                    showToast(newPawPrompt);
                    return result;
                }
                //最多输入密码长度为16

                if (passwordOneEdit.getText().toString().trim().length() > 16 || passwordOneEdit.getText().toString().trim().length() < 6) {
                    // Length comes from the trimmed first password field and must be 6 to 16
                    // inclusive. For example "abc12" (5) fails, a 16-character entry passes and a
                    // 17-character one fails.
                    showToast("密码为6-16位数字、字母组合");
                    return result;
                }

                // The two entries must match exactly, with no trimming.
                if (!oldPawEditText.equals(newPaw)) {
                    showToast("两次输入不一致!");
                    return result;
                }
                result = true;
            } else {
                // Any other operation code passes once the phone number is valid.
                result = true;
            }

        }
        return result;
    }


    /**
     * Passed to CountryPicker when the country dialog is built.
     */
    private ImageView countryIndicator;
    /**
     * Empty until a country is picked, or until submitRequest fills in "86".
     */
    String countryCode = "";
    /**
     * Keeps the first list shown and is used only to work out which row to preselect.
     */
    private List<NationData> cachedCountries = null;

    /**
     * 后台  手机号前面添加国家号  不同的国家 号码不同
     */
    private void selectCountry() {

        // Uses the cached list when there is one. A fetched list is passed straight to the dialog
        // and not stored in countryList, so each open without a cache fetches again.
        if (countryList != null) {
            showCountryDialog(countryList);
        } else {
            fetchCountryCodes();
        }
    }

    private void fetchCountryCodes() {
        String address = "https://api.backend.example/v3/user/get_country_code";
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // Posts an empty form; on success the list in the response's data goes straight to the
        // picker.
        ApiClient2.requestCountryCode(formEncodingBuilder, address, new ResponseCallback<CountData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData data) {
                dismissLoadingDialog();
                showCountryDialog(data.data);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }
        });
    }

    private void showCountryDialog(List<NationData> countryData) {

        // Only the first list is kept; later calls leave the cache as it is.
        if (cachedCountries == null) {
            //把后台数据  赋值给cacheCountries
            cachedCountries = countryData;
        }

        // Picking a row updates countryCode, which the next request sends, and shows the prefix in
        // front of the phone field.
        final CountryPicker countryPicker = new CountryPicker(countryIndicator, countryData, getApplication(),
                new CountryPicker.CountryPickerListener() {
                    @Override
                    public void onSelected(PickerItem pickerItem) {
                        Logger.log("select_result =========: " + pickerItem);
                        NationData select_o = (NationData) pickerItem;
                        // The selected item is cast to NationData, since the picker is built from
                        // a NationData list.
                        countryCode = select_o.mobile_prefix;
                        //选择好+nationCode在控件前面显示
                        prefixView.setText("+" + select_o.mobile_prefix);
                    }
                });
        //判断默认选中项
        if (cachedCountries == null) {
            // Right after the assignment above, the cache is still null only if countryData was
            // null; in that case row 0 is selected.
            countryPicker.setSelected(0);
        } else {
            // Selects the row whose prefix equals countryCode. If several match, the last one
            // wins; if none match, no row is selected.
            for (int i = 0; i < cachedCountries.size(); i++) {
                if (cachedCountries.get(i).mobile_prefix.equals(countryCode)) {
                    countryPicker.setSelected(i);

                }
            }
        }
        // Shows the picker attached to this activity.
        countryPicker.show(this);
    }


    private void closePage() {
        finish();
    }

    @Override
    protected void goBack() {
        // The toolbar back button and the system back key both simply finish the page, with no
        // confirmation.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void callService() {
        DialogUtil dialog = new DialogUtil();
        dialog.setMessage(getString(R.string.call_service_tip))
                .setAnimation(AnimationStyle.Slidetop)
                .setCancelText(getString(R.string.ios_dialog_cancel))
                .setConfirmText(getString(R.string.ios_dialog_confirm))
                .setCancelable(true);
        showDialog(dialog, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // An empty SIM operator string counts as no usable SIM card, so the dialer is not
                // opened.
                String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
                if (TextUtils.isEmpty(operator)) {
                    showToast("没有正确安装SIM卡");
                } else {
                    // Goes through dialPhone, which checks that some app can handle the dial
                    // intent.
                    dialPhone(DakaFindPawActivity.this, "01000000000");
                }
            }
        });
    }


    /**
     * 打开拨号界面
     *
     * @param activity
     * @param phoneNumber
     */
    public void dialPhone(Activity activity, String phoneNumber) {
        // An empty number does nothing, with no toast.
        if (!TextUtils.isEmpty(phoneNumber)) {//尽量先判断电话号码是否为空
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            // Checks for a handler first, because startActivity throws when no activity can handle
            // the intent.
            if (isIntentResolvable(activity, intent)) {
                activity.startActivity(intent);
            } else {
                showToast("无拨号应用");
            }
        }
    }


    /**
     * 检查Intent是否可以解析
     *
     * @param context
     * @param intent
     * @return 返回true：说明可以解析，可以启动，否则，不可以启动
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        // Counts the activities that accept this intent under the default category; at least one
        // means it can be started.
        return context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        //去检查看有没有Activity可以响应这个页面
    }

}
