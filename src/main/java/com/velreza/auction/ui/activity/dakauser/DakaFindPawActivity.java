/*
 * Runs a two-stage password recovery: first the user's phone number and an SMS code are checked,
 * then a new password is submitted. Taps reach onClick, which passes form values and a type string
 * ("3" send code, "2" check code, "1" reset) to submitForm; validateForm checks them, and one of
 * three request methods posts them with the country code. The label of nextButton holds the stage:
 * showResetPanel renames it after a good code check, and onClick reads that label to pick the
 * request. countryCode is shared by the country picker, which writes it, and submitForm, which
 * reads it and defaults it to "86".
 */
package com.velreza.auction.ui.activity.dakauser;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import http.UserRequests;

import base.PickerItem;
import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.CountDatePopup;

import app.util.CountdownButton;
import app.util.ConfirmDialogs;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import dialog.DialogConfig;
import dialog.DialogAnimation;

import java.util.HashMap;
import java.util.List;

// 重置密码界面
public class DakaFindPawActivity extends IkanToolBarActivity {

    private EditText phoneField;//手机号
    private ClearEditText codeField;//验证码
    private Button sendCodeButton;//发送验证码按钮
    private ClearEditText newPasswordField;//新密码
    private ClearEditText confirmPasswordField;//重复密码
    /**
     * 下一步 or 重置密码按钮
     */
    private Button nextButton;
    private TextView countText;//国家码
    private ImageView countryIndicator;
    /**
     * Country list taken from the application extra "countdata" in loadData; when it is null,
     * opening the picker fetches the list from the server instead.
     */
    private List<CountData.DataBean> countryList;
    /**
     * Set to the first list shown in the picker and kept after that; its indices are used to
     * scroll the picker to the country that is currently chosen.
     */
    private List<CountData.DataBean> countryData = null;
    /**
     * Code read from codeField at the moment "next" is tapped in the first stage.
     */
    private String verificationCode;
    private TextView customerPhoneView;
    /**
     * Label of nextButton, read again on each tap; it decides whether the tap checks the code or
     * resets the password.
     */
    private String buttonText;//按钮文本
    private LinearLayout findLayout;
    private LinearLayout resetLayout;
    private Activity activity;
    private LinearLayout layoutCodePanel;
    private RelativeLayout relativeLayoutTop;
    private RelativeLayout relativeLayoutBottom;
    private LinearLayout layoutPasswordPanel;
    private AppPrefs progressHelper;
    /**
     * Mobile prefix without "+", empty until a country is picked; submitForm writes "86" back into
     * it when it is still empty at submit time.
     */
    String countryCode="";//国家码


    /**
     * Sets the layout; initTopBar looks views up in it, so this must run first.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.daka_activity_findpaw);
    }

    /**
     * Binds every view field and stores the activity for the request helpers; initTitle and the
     * watchers use these fields, so this binding has to come before both.
     */
    @Override
    public void initTopBar() {
        activity = this;
        findLayout = (LinearLayout) findViewById(R.id.ll_find);
        resetLayout = (LinearLayout) findViewById(R.id.ll_rest);
        countText = (TextView) findViewById(R.id.tv_find_paw_count);
        customerPhoneView = (TextView) findViewById(R.id.tv_customer_phone);
        newPasswordField = (ClearEditText) findViewById(R.id.ed_rest_paw_one);
        codeField = (ClearEditText) findViewById(R.id.ed_yanzhenma);
        phoneField = (EditText) findViewById(R.id.find_ed_number);
        confirmPasswordField = (ClearEditText) findViewById(R.id.ed_rest_paw_two);
        sendCodeButton = (Button) findViewById(R.id.find_bt_yanzhen);
        nextButton = (Button) findViewById(R.id.daka_find_next);
        countryIndicator = (ImageView) findViewById(R.id.iv_country_indicator);
        // Starts with the same drawable the phone watcher uses for an empty phone field, so the
        // look matches the empty form.
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        initInputWatchers();
    }

    /**
     * Adds watchers that only recolour buttons: nextButton turns "#252525" when either field of a
     * pair has text and "#dedede" when both are blank. The pairs are phone/code and new/confirm
     * password. The button stays clickable in every case, and real checks happen in validateForm.
     */
    private void initInputWatchers() {
        codeField.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(phoneField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else if (!TextUtils.isEmpty(codeField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                }
            }
        });
        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the send button's drawable and text colour depending on whether the
                // trimmed phone field is empty.
                if (TextUtils.isEmpty(phoneField.getText().toString().trim())) {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
                    sendCodeButton.setTextColor(Color.parseColor("#595757"));
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                    sendCodeButton.setTextColor(Color.parseColor("#dedede"));
                }
                if (!TextUtils.isEmpty(phoneField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else if (!TextUtils.isEmpty(codeField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                }

            }
        });
        confirmPasswordField.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(confirmPasswordField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else if (!TextUtils.isEmpty(newPasswordField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                }
            }
        });
        newPasswordField.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on each edit, so typing a 17th and then an 18th character shows the
                // toast twice; the text is not cut, and the 6-character minimum is checked only in
                // validateForm.
                if (newPasswordField.getText().toString().trim().length() > 16) {
                    showLongToast("密码为6-16位数字、字母组合");
                }
                if (!TextUtils.isEmpty(confirmPasswordField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else if (!TextUtils.isEmpty(newPasswordField.getText().toString().trim())) {
                    nextButton.setBackgroundColor(Color.parseColor("#252525"));
                } else {
                    nextButton.setBackgroundColor(Color.parseColor("#dedede"));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // AppPrefs is created here; the cast below is unchecked, and countryList stays null if the
        // extra is absent.
        setSwipeBackEnabled(false);
        progressHelper = new AppPrefs();
        setTitle("找回密码");
        countryList = (List<CountData.DataBean>) IkanApplication.getInstance().getExtra("countdata");
    }

    @Override
    public void initTitle() {
        // This activity is the click listener for all four views; onClick tells them apart by view
        // id.
        countText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        customerPhoneView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_bt_yanzhen://发送验证码
                // Type "3" needs only the phone number, so every code and password argument is
                // null.
                submitForm(phoneField.getText().toString(), "手机号为空", null,
                        null, null, null, null, null, "3");
                break;
            case R.id.tv_customer_phone://客服
                showCallServiceDialog();
                break;
            case R.id.daka_find_next://下一步or重置密码
                String s = phoneField.getText().toString();
                buttonText = nextButton.getText().toString();
                // This string must match the label set in showResetPanel exactly, or the reset
                // stage can never be reached.
                if (buttonText.equals("重置密码")) {//重置
                    submitForm(s, "手机号为空",
                            null, null,
                            newPasswordField.getText().toString(),
                            "密码不能为空",
                            confirmPasswordField.getText().toString(),
                            "确认密码不能为空", "1");
                } else {
                    verificationCode = codeField.getText().toString();//验证码
                    // The empty check is made here and again in validateForm for type "2"; this
                    // one stops the request before submitForm is called.
                    if (!TextUtils.isEmpty(verificationCode)) {
                        //下一步
                        submitForm(s, "手机号为空",
                                verificationCode, "验证码不能为空",
                                null, null, null, null, "2");
                    } else {
                        showLongToast("验证码不能为空!");
                    }
                }
                break;
            case R.id.tv_find_paw_count://国家码
                openCountryPicker();
                hideSoftKeyboard(this);
                break;
        }
    }

    private void startRotation() {
    }

    /**
     * Resets the send button to its inactive look and starts a CountdownButton on it; when the
     * countdown ends the listener re-enables the button and labels it "验证".
     */
    private void startCodeCountdown() {
        sendCodeButton.setBackgroundResource(R.drawable.send_validate_code);
        sendCodeButton.setTextColor(Color.parseColor("#595757"));
        CountdownButton countdownButton = new CountdownButton(sendCodeButton, "", 60, 1);
        countdownButton.setListener(new CountdownButton.CountdownListener() {
            @Override
            public void onFinished() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("验证");
                sendCodeButton.setBackgroundResource(R.drawable.send_validate_code_bg);
                sendCodeButton.setTextColor(Color.parseColor("#dedede"));
            }
        });
        countdownButton.start();
    }

    /**
     * Builds the request only after validateForm passes. Example: phone entered, no country
     * picked, type "3" gives params country_code "86", tel the phone, type "3", sent to the code
     * request.
     */
    private void submitForm(String s,
                            String emptyPhone,
                            String code,
                            String codeEmpty,
                            String pass,
                            String passEmpty,
                            String confirmPass,
                            String confirmPassEmpty,
                            final String type) {
        HashMap<String, String> params = new HashMap<>();

        if (validateForm(s, emptyPhone, code, codeEmpty, pass, passEmpty, confirmPass, confirmPassEmpty, type)) {
            // Writing the default back into the field means later submits and the picker's scroll
            // search also use "86".
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "86";
            }
            params.put("country_code", countryCode);//+86(中国)
            params.put("tel", s);//手机号
            if (type.equals("3")) {
                params.put("type", type);//发送验证码
                requestVerificationCode(params, "https://api.auction.example/Login/getVerificationCode");
            } else if (type.equals("2")) {//检查验证码
                params.put("verification_code", code);//验证码
                checkVerificationCode(params, "https://api.auction.example/Register/checkVerficationCode");//验证验证码
            } else if (type.equals("1")) {
                params.put("new_password", pass);//新密码
                params.put("re_new_password", confirmPass);//确认密码
                if (pass.equals(confirmPass)) {
                    resetPassword(params, "https://api.auction.example/Register/forgetPassword");//重置密码
                } else {
                    showLongToast("两次密码输入不一致");
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private void requestVerificationCode(HashMap params, String url) {
        // In every callback, onStart shows the loading dialog and both success and failure dismiss
        // it, so a new request can only start from a screen without that dialog.
        UserRequests.getVerificationCode(activity, params, url, new HttpCallback<VerficationCodeData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(VerficationCodeData verficationCodeData) {
                dismissLoadingDialog();
                showLongToast("发送成功");
                // The countdown starts only after a successful send, so a failed send leaves the
                // button ready for another try.
                startCodeCountdown();
            }


            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    /**
     * 验证验证码
     */
    private void checkVerificationCode(HashMap params, String url) {
        // Same callback pattern as the send request, but success moves the screen to the password
        // stage.
        UserRequests.getVerificationCodeAlt(activity, params, url, new HttpCallback<VerficationCodeData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(VerficationCodeData verficationCodeData) {
                dismissLoadingDialog();
                showLongToast("验证成功");
                // Only a server-confirmed code switches the layouts; a failure just shows the
                // server's message.
                showResetPanel();//修改界面
            }


            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });

    }

    /**
     * 修改界面
     */
    private void showResetPanel() {
        // Hides the phone/code layout, shows the password layout and renames nextButton; that new
        // label is what makes the next tap in onClick take the reset path.
        setTitle("重置密码");
        nextButton.setText("重置密码");
        findLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.VISIBLE);
        customerPhoneView.setVisibility(View.VISIBLE);
        // Both password fields have no watcher event yet, so the button is set back to the
        // inactive colour by hand.
        nextButton.setBackgroundColor(Color.parseColor("#dedede"));
        hideSoftKeyboard(this);
    }

    /**
     * 重置密码
     */
    private void resetPassword(HashMap params, String url) {
        // The reply is parsed as RspLoginBean but only success or failure is used; success closes
        // the activity.
        UserRequests.loginAlt(activity, params, url, new HttpCallback<RspLoginBean>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(RspLoginBean rspLoginBean) {
                dismissLoadingDialog();
                showLongToast("重置成功");
                finish();
            }


            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own toast: empty
     * phone, then phone format via ScreenUtils.isMobileNumber, then checks for the type. Type "3"
     * passes after the phone checks, and a type not listed also falls through to true.
     */
    private boolean validateForm(String s, String string, String code, String codeEmpty, String pass,
                                 String passEmpty, String confirmPass, String confirmPassEmpty, String type) {
        if (TextUtils.isEmpty(s)) {
            showLongToast(string);
            return false;
        }
        if (!ScreenUtils.isMobileNumber(s)) {
            showLongToast("请输入正确的手机号");
            return false;
        }
        if (type.equals("3")) {
            return true;
        } else if (type.equals("2")) {//下一步验证验证码
            if (TextUtils.isEmpty(code)) {
                showLongToast(codeEmpty);
                return false;
            }
        } else if (type.equals("1")) {//重置密码
            if (TextUtils.isEmpty(pass)) {
                showLongToast(passEmpty);
                return false;
            }
            if (TextUtils.isEmpty(confirmPass)) {
                showLongToast(confirmPassEmpty);
                return false;
            }
            // Length is taken from the trimmed new-password field itself, not from pass. Example:
            // "abc12" has 5 characters and is rejected; "abc123" has 6 and passes; 17 characters
            // fail.
            if ((newPasswordField.getText().toString().trim().length() > 16) || newPasswordField.getText().toString().trim().length() < 6) {
                showLongToast("密码为6-16位数字、字母组合");
                return false;
            }
            // Both passwords are compared untrimmed, so a trailing space on only one of them
            // counts as a mismatch.
            if (!pass.equals(confirmPass)) {
                showLongToast("两次输入不一致!");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    //自定义View来显示
    private void openCountryPicker() {
        // Uses the list from the application when there is one; otherwise the list comes from the
        // network and is shown by the success callback.
        if (null != countryList) {
            showCountryList(countryList);
        } else {
            fetchCountryList();
        }
    }


    private void fetchCountryList() {

        // The country request sends an empty parameter map.
        UserRequests.getCount(activity, new HashMap<String, String>(), "https://api.auction.example/Login/getCountryCode", new HttpCallback<CountData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData countData) {
                dismissLoadingDialog();
                // The fetched list goes straight to the picker; showCountryList stores it in
                // countryData the first time.
                showCountryList(countData.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });

    }

    /**
     * Opens a popup anchored to countryIndicator with the given list, and selecting an item
     * updates both countryCode and the visible label.
     */
    private void showCountryList(List<CountData.DataBean> dataBeen) {//弹出国家选择
        if (null == countryData) {
            countryData = dataBeen;
        }
        CountDatePopup countDatePopup = new CountDatePopup(countryIndicator, dataBeen, getApplication(), new CountDatePopup.CountSelectListener() {
            @Override
            public void onSelected(PickerItem item) {
                CountData.DataBean dataBean = (CountData.DataBean) item;
                // The prefix is stored without "+" and shown with it, so a prefix "44" gives
                // countryCode "44" and the label "+44".
                countryCode = dataBean.getMobile_prefix();
                countText.setText("+" + dataBean.getMobile_prefix());
            }
        });
        if (null == countryData) {
            countDatePopup.scrollToItem(0);
        } else {
            // Every row whose prefix equals countryCode triggers scrollToItem, so with duplicates
            // the last match wins; with no match the popup keeps its default position.
            for (int i = 0; i < countryData.size(); i++) {
                if (countryData.get(i).getMobile_prefix().equals(countryCode)) {
                    countDatePopup.scrollToItem(i);
                }
            }
        }


        countDatePopup.showWithAnimation(this);
    }

    private void closePage() {//退出当前页面
        finish();
    }

    /**
     * The toolbar back action and the system back key both just finish the activity.
     */
    @Override
    protected void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拨打客服电话电话
     */
    private void showCallServiceDialog() {
        DialogConfig config = new DialogConfig();
        config.setMessage(getString(R.string.call_service_tip))
                .setAnimation(DialogAnimation.Slidetop)
                .setCancelText(getString(R.string.ios_dialog_cancel))
                .setConfirmText(getString(R.string.ios_dialog_confirm)).setCancelable(true);
        showDialog(config, new ConfirmDialogs.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (android.text.TextUtils.isEmpty(tm.getSimOperator())) {
                    showLongToast("没有正确安装SIM卡");
                } else {
                    // Passes a fixed support number to dialPhone.
                    dialPhone(DakaFindPawActivity.this, "01000000000");
                }

            }
        });
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param activity
     * @param phoneNum 电话号码
     */
    public void dialPhone(Activity activity, String phoneNum) {

        // An empty number returns without any message.
        if (TextUtils.isEmpty(phoneNum)) {

            return;

        }

        Intent intent = new Intent();

        //利用Intent打开拨打电话的界面

        intent.setAction(Intent.ACTION_DIAL);

        // ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in; the user still
        // has to press call.
        intent.setData(Uri.parse("tel:" + phoneNum));

        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no app accepts the intent.
        if (canHandleIntent(activity, intent)) {

            activity.startActivity(intent);

        } else {

            showLongToast("无拨号应用");

        }
    }

    /**

     * 验证是否有效的intent,防止crash。

     *

     * @param context

     * @param intent 系统的流程Intent，例如打开系统的Activity。

     */

    public static boolean canHandleIntent(Context context, Intent intent) {

        // MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which is
        // what startActivity needs to resolve an implicit intent, so a non-empty result means the
        // launch will find a target.
        return context.getPackageManager().queryIntentActivities(intent,

                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

    }

}
