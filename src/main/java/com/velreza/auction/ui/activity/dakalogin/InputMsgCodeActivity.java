/*
 * Shows a screen where the user types a four-digit SMS code sent to a phone number, collecting it
 * one character at a time from a cursorless EditText into a buffer and showing it across four
 * digit boxes. Intent extras read in initData decide which check runs once the fourth digit
 * arrives: a Weibo or wechat login check, a find-password check, a registration check, or a code
 * login. Each check goes through UserRequests with a loading dialog around the call. In the Weibo
 * flow, a background thread fetches the user's profile and stores its fields in weiboInfo, which
 * is passed on to the next screen. inputBuffer, digitIndex and the two view arrays are shared
 * state that the text watcher, the delete-key handler and clearAllDigits must keep in step.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.CheckCodePhoneData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaVerificationCodeData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.dakaview.CodeCountdownTimer;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;

import prefs.AppPrefs;

import log.Logger;

import de.greenrobot.event.EventBus;

import http.UserRequests;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InputMsgCodeActivity extends LoadingActivity {

    /**
     * The only real input field; its cursor is hidden and every character typed into it is moved
     * into inputBuffer, so it stays empty between keystrokes.
     */
    @BindView(R.id.item_edittext)
    EditText mItemEdittext;
    @BindView(R.id.tv_pwd_num1)
    TextView mTvPwdNum1;
    @BindView(R.id.tv_pwd_line1)
    TextView mTvPwdLine1;
    @BindView(R.id.rl_pass1)
    RelativeLayout mRlPass1;
    @BindView(R.id.tv_pwd_num2)
    TextView mTvPwdNum2;
    @BindView(R.id.tv_pwd_line2)
    TextView mTvPwdLine2;
    @BindView(R.id.rl_pass2)
    RelativeLayout mRlPass2;
    @BindView(R.id.tv_pwd_num3)
    TextView mTvPwdNum3;
    @BindView(R.id.tv_pwd_line3)
    TextView mTvPwdLine3;
    @BindView(R.id.rl_pass3)
    RelativeLayout mRlPass3;
    @BindView(R.id.tv_pwd_num4)
    TextView mTvPwdNum4;
    @BindView(R.id.tv_pwd_line4)
    TextView mTvPwdLine4;
    @BindView(R.id.rl_pass4)
    RelativeLayout mRlPass4;
    @BindView(R.id.ll_input_pwd)
    LinearLayout mLlInputPwd;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.regist_pb)
    ProgressBar mRegistPb;

    /**
     * Created in initData with 60000 and 1000 and started at once; restarted after a successful
     * resend and cancelled in onDestroy.
     */
    private CodeCountdownTimer countdownTimer;

    /**
     * Holds this activity so the anonymous callbacks below can pass it as a Context or Activity
     * without writing InputMsgCodeActivity.this.
     */
    private Activity activity;

    private String countryCode;
    private String phone;
    /**
     * When 1, a successful code login posts DakaLoginEvent(13) and sets result 1066 instead of
     * posting DakaLoginEvent(208); it is also forwarded to every next screen.
     */
    private int tagState;
    private int registerFlag;
    private AppPrefs userPrefs;
    /**
     * When 1, and no Weibo or wechat flow is active, the completed code goes to the find-password
     * check instead of login or registration.
     */
    private int findPwdFlag;
    /**
     * When 1, the progress bar is shown at 50 and the completed code goes to the registration
     * check rather than code login.
     */
    private int tagFlag;
    private String inputCode;
    private int status;
    /**
     * 1 means the Weibo flow: the profile fetch starts in initData and the Weibo check takes
     * priority over every other check.
     */
    private int weiboTag;
    /**
     * Values 1 and 2 send the completed code to the wechat check with that value as wechat_type;
     * any other value falls through to the phone-based checks.
     */
    private int wechatType;
    /**
     * Sent as the type field when resending a code; 5 and 12 select the wechat-login resend
     * endpoint, and every other value uses the general one.
     */
    private int codeType;
    private ArrayList<String> wechatDadaList;

    /**
     * Mirrors the number of digits held in inputBuffer once typing starts, and deleteLastDigit and
     * clearAllDigits delete at digitIndex - 1. It starts at 4 with an empty buffer, so a delete
     * before any input only finds the buffer empty and does nothing.
     */
    private int digitIndex = 4;
    /**
     * Holds the digits entered so far, at most 4; setting the EditText back to empty after each
     * keystroke means this buffer, not the field, is the source of truth.
     */
    private StringBuffer inputBuffer = new StringBuffer();
    /**
     * Created in initData on the main thread; it delays hiding the keyboard and moves the fetched
     * Weibo fields back onto the main thread.
     */
    private Handler handler;
    /**
     * Index i is the box for the (i+1)th digit; filled in initData from the four bound views in
     * order.
     */
    private TextView[] pwdNumViews = new TextView[4];
    private TextView[] pwdLineViews = new TextView[4];
    /**
     * Bundle extra supplying access_token and uid for the Weibo profile request; read only when
     * weiboTag is 1.
     */
    private Bundle weiboUserBundle;
    private String profileImageUrl;
    private String location;
    private String gender;
    private String screenName;
    private String idStr;
    /**
     * Filled on the main thread in the order profile image URL, location, gender, screen name,
     * idstr, and forwarded as the weiboinfo extra; it stays empty if the fetch fails.
     */
    private ArrayList<String> weiboInfo = new ArrayList<>();

    @Override
    protected void initContentView() {
        // requestWindowFeature must come before setContentView, or Android throws an exception;
        // the flags make the screen fullscreen with no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.input_message_code);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    public void initData() {
        // Hiding the cursor keeps the four digit boxes as the only visible input.
        mItemEdittext.setCursorVisible(false);
        countryCode = getIntent().getStringExtra("country_code");
        phone = getIntent().getStringExtra("tel");
        // Missing int extras default to 0, which turns off each optional flow below.
        tagState = getIntent().getIntExtra("TagState", 0);
        registerFlag = getIntent().getIntExtra("regist", 0);
        findPwdFlag = getIntent().getIntExtra("findpwd", 0);
        tagFlag = getIntent().getIntExtra("tag", 0);
        status = getIntent().getIntExtra("statu", 0);
        weiboTag = getIntent().getIntExtra("weibotag", 0);
        wechatType = getIntent().getIntExtra("wechat_type", 0);
        codeType = getIntent().getIntExtra("code_type", 0);
        wechatDadaList = getIntent().getStringArrayListExtra("wechat_dada");
        weiboUserBundle = getIntent().getBundleExtra("weibouser");
        // Only the registration flow (tag == 1) shows the progress bar, fixed at 50.
        if (tagFlag == 1) {
            mRegistPb.setVisibility(View.VISIBLE);
            mRegistPb.setProgress(50);
        } else {
            mRegistPb.setVisibility(View.GONE);
        }

        pwdNumViews[0] = mTvPwdNum1;
        pwdNumViews[1] = mTvPwdNum2;
        pwdNumViews[2] = mTvPwdNum3;
        pwdNumViews[3] = mTvPwdNum4;

        pwdLineViews[0] = mTvPwdLine1;
        pwdLineViews[1] = mTvPwdLine2;
        pwdLineViews[2] = mTvPwdLine3;
        pwdLineViews[3] = mTvPwdLine4;
        userPrefs = new AppPrefs();
        // The message shows the country code and number exactly as received in the extras.
        mTvNumberInfo.setText("我们已给手机号码 + " + countryCode + " " + phone + " 发送了一个4位数验证码。");
        countdownTimer = new CodeCountdownTimer(this, mTvCountdown, 60000, 1000);
        countdownTimer.start();
        handler = new Handler();
        // The profile fetch runs only in the Weibo flow, after handler exists, because the fetch
        // posts its results through handler.
        if (weiboTag == 1) {
            startWeiboUserInfoFetch();
        }
    }


    /**
     * Runs the blocking HTTP request on a new thread, since network calls are not allowed on the
     * Android main thread.
     */
    private void startWeiboUserInfoFetch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String accessToken = weiboUserBundle.getString("access_token");
                String uid = weiboUserBundle.getString("uid");
                fetchWeiboUserInfo(accessToken, uid);
            }
        }).start();
    }

    /**
     * Fetches the Weibo user profile with a plain HttpURLConnection GET and copies five JSON
     * fields into fields. A non-200 response leaves the byte buffer empty, so parsing an empty
     * string throws, the exception is logged, and weiboInfo stays empty.
     */
    private void fetchWeiboUserInfo(String accessToken, String uid) {
        HttpURLConnection conn = null;
        try {
            // The Weibo users/show URL with token and uid is passed through OkHttpManager.route
            // before being opened.
            URL url = new URL(app.http.OkHttpManager.route(
                    "https://api.weibo.com/2/users/show.json?access_token=" + accessToken + "&uid=" + uid));
            conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set; the read uses the connection's default timeout.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            int code = conn.getResponseCode();
            InputStream in;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            if (code == 200) {
                in = conn.getInputStream();
                // Reads the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = in.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                in.close();
            }
            // Decodes the bytes with the platform default charset.
            final String user = new String(baos.toByteArray());
            JSONObject obj = new JSONObject(user);
            // optString returns an empty string for missing keys, so absent fields do not throw.
            profileImageUrl = obj.optString("profile_image_url");
            location = obj.optString("location");
            gender = obj.optString("gender");
            screenName = obj.optString("screen_name");
            idStr = obj.optString("idstr");
            // The list is changed on the main thread, where the response callbacks later read it
            // to build intents.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Index order is fixed (0 image, 1 location, 2 gender, 3 screen name, 4
                    // idstr), so a receiver reading by position depends on it.
                    weiboInfo.add(0, profileImageUrl);
                    weiboInfo.add(1, location);
                    weiboInfo.add(2, gender);
                    weiboInfo.add(3, screenName);
                    weiboInfo.add(4, idStr);
                }
            });
        } catch (Exception e) {
            Logger.log("debug1" + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer from updating mTvCountdown after the activity is gone.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mItemEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText("") below fires this watcher again with empty text; returning here keeps
                // that second call from changing the buffer.
                if (s.toString().equals("")) {
                    return;
                }
                // Once four digits are held, extra input is dropped and the field is cleared
                // again.
                if (inputBuffer.length() > 3) {
                    mItemEdittext.setText("");
                    return;
                }
                // Appends only as many characters as fit in the remaining slots. For example,
                // pasting 123456 into an empty buffer appends 1234, and pasting 89 with three
                // digits held appends only 8.
                inputBuffer.append(s, 0, Math.min(s.length(), 4 - inputBuffer.length()));
                mItemEdittext.setText("");
                digitIndex = inputBuffer.length();
                inputCode = inputBuffer.toString();
                // Reaching exactly four digits triggers one check; the keyboard is hidden 400 ms
                // later through handler.
                if (inputBuffer.length() == 4) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.hideKeyboard(activity);
                        }
                    }, 400);
                    // Priority order: Weibo flow, then wechatType 1 or 2, then findPwdFlag, then
                    // tagFlag, and code login if none of them apply.
                    if (weiboTag == 1) {
                        checkWeiboLoginCode(inputBuffer.toString(), "" + weiboTag);
                    } else {
                        switch (wechatType) {
                            case 1:
                                checkWechatLoginCode(inputBuffer.toString(), "1");
                                break;
                            case 2:
                                checkWechatLoginCode(inputBuffer.toString(), "2");
                                break;
                            default:
                                if (findPwdFlag == 1) {
                                    checkRegisterVerificationCode(inputBuffer.toString());
                                } else {
                                    if (tagFlag == 1) {
                                        checkRegisterCode(inputBuffer.toString());
                                    } else {
                                        loginWithCode(inputBuffer.toString());
                                    }
                                }
                                break;
                        }
                    }
                }
                // Masks every held digit with * and shows only the newest one in clear. For
                // example, buffer 123 shows *, *, 3, and each filled box's line gets colour
                // daka_color_2.
                for (int i = 0; i < inputBuffer.length(); i++) {
                    pwdNumViews[i].setText("*");
                    pwdLineViews[i].setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                    if (i + 1 == inputBuffer.length()) {
                        pwdNumViews[i].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                    }
                }
            }
        });
        // Since the field is kept empty, the delete key never has text to remove there; it is
        // caught here and applied to inputBuffer instead.
        mItemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only the key-down event is handled, so a single press deletes one digit rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction()
                        == KeyEvent.ACTION_DOWN) {
                    if (deleteLastDigit()) {

                    }
                    // Returning true for delete consumes the event whether or not a digit was
                    // removed.
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Checks the code in the Weibo flow with type 12 and weibo_type set to the given value.
     * message_code 3 or 4 opens WeiXinUnbindActivity and 5 opens WeiXinBindPwdActivity, each with
     * the weiboinfo list; any other code or null data leaves this screen open with no navigation.
     */
    private void checkWeiboLoginCode(String s, String i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "12");
        map.put("weibo_type", "" + i);
        // Spaces are removed from the country code before sending.
        map.put("country_code", countryCode.replace(" ", ""));
        map.put("tel", phone);
        map.put("verification_code", s);
        UserRequests.getDakaVerificationCodeAlt(activity, map, "https://api.backend.example/Login/weiboLoginCheckCode", new HttpCallback<DakaVerificationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog("请求中...");
            }

            @Override
            public void onSuccess(DakaVerificationCodeData dakaVerificationCodeData) {
                dismissLoadingDialog();
                if (dakaVerificationCodeData.getData() != null) {
                    switch (dakaVerificationCodeData.getData().getMessage_code()) {
                        case 3:
                            // The country code is passed under the key code, not country_code, and
                            // wechat_type carries the message_code value.
                            Intent intent1 = new Intent(activity, WeiXinUnbindActivity.class);
                            intent1.putExtra("code", countryCode);
                            intent1.putExtra("tel", phone);
                            intent1.putExtra("wechat_type", 3);
                            intent1.putExtra("weibotag", weiboTag);
                            intent1.putExtra("TagState", tagState);
                            intent1.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            intent1.putStringArrayListExtra("weiboinfo", weiboInfo);
                            startActivity(intent1);
                            finish();
                            break;
                        case 4:
                            Intent intent2 = new Intent(activity, WeiXinUnbindActivity.class);
                            intent2.putExtra("code", countryCode);
                            intent2.putExtra("tel", phone);
                            intent2.putExtra("wechat_type", 4);
                            intent2.putExtra("weibotag", weiboTag);
                            intent2.putExtra("TagState", tagState);
                            intent2.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            intent2.putStringArrayListExtra("weiboinfo", weiboInfo);
                            startActivity(intent2);
                            finish();
                            break;
                        case 5:
                            Intent intent3 = new Intent(activity, WeiXinBindPwdActivity.class);
                            intent3.putExtra("code", countryCode);
                            intent3.putExtra("tel", phone);
                            intent3.putExtra("weibotag", weiboTag);
                            intent3.putExtra("TagState", tagState);
                            intent3.putExtra("wechat_type", 5);
                            intent3.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            intent3.putStringArrayListExtra("weiboinfo", weiboInfo);
                            startActivity(intent3);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // Shows the server's message; the entered digits are kept, so the user must delete
                // them to retry.
                TipDialog.make(activity, strMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.make(activity, "网络不可用", true).show(activity);
            }
        });
    }

    /**
     * Checks the code for the find-password flow. On success it opens FindPwdLoginActivity without
     * finishing this screen; on a server failure it clears all four digits so a new code can be
     * typed.
     */
    private void checkRegisterVerificationCode(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode.replace(" ", ""));
        map.put("tel", phone);
        map.put("verification_code", s);
        UserRequests.getVerificationCodeAlt(activity, map, "https://api.backend.example/Register/checkVerficationCode", new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData verficationCodeData) {
                dismissLoadingDialog();
                Intent intent = new Intent(activity, FindPwdLoginActivity.class);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("tel", phone);
                intent.putExtra("TagState", tagState);
                intent.putExtra("statu", status);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                clearAllDigits();
                TipDialog.make(activity, strMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.make(activity, "网络不开用", true).show(activity);
            }
        });
    }

    /**
     * tv_countdown resends a code and iv_navigation closes the screen.
     */
    @OnClick({R.id.tv_countdown, R.id.iv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_countdown:
                // Disabled for the duration of the request so the resend cannot be tapped twice;
                // the failure paths of sendVerificationCode turn it back on.
                mTvCountdown.setEnabled(false);
                if (codeType == 5 || codeType == 12) {
                    sendVerificationCode(countryCode, phone, "" + codeType, "https://api.backend.example/Login/wechatLoginGetCode");
                } else {
                    sendVerificationCode(countryCode, phone, "" + codeType, "https://api.backend.example/Login/getVerificationCode");
                }
                break;
            case R.id.iv_navigation:
                finish();
                break;
        }
    }

    /**
     * Removes the newest digit, clears its box, resets its line to daka_color_16, and shows the
     * new last digit in clear. For example, buffer 12 with digitIndex 2 becomes 1, box 1 empties
     * and box 0 shows 1. If digitIndex is 0, it only resets digitIndex to 4 and returns true.
     */
    public boolean deleteLastDigit() {
        boolean result = false;
        if (digitIndex == 0) {
            digitIndex = 4;
            result = true;
        } else {
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(digitIndex - 1, digitIndex);
                digitIndex--;
                inputCode = inputBuffer.toString();
                // After the delete, the buffer length equals the index of the box that just lost
                // its digit.
                pwdNumViews[inputBuffer.length()].setText("");
                pwdLineViews[inputBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    pwdNumViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
        }
        return result;
    }

    /**
     * Runs the same removal step up to four times to empty the buffer. It relies on digitIndex
     * matching the buffer length; for example, with 3 digits it removes at 2, 1 and 0, and the
     * fourth pass finds the buffer empty.
     */
    private void clearAllDigits() {
        for (int i = 0; i < 4; i++) {
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(digitIndex - 1, digitIndex);
                digitIndex--;
                inputCode = inputBuffer.toString();
                pwdNumViews[inputBuffer.length()].setText("");
                pwdLineViews[inputBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (inputBuffer.length() > 0) {
                    pwdNumViews[inputBuffer.length() - 1].setText(inputBuffer.substring(inputBuffer.length() - 1, inputBuffer.length()));
                }
            }
        }
    }


    /**
     * 获取手机验证码
     *
     * @param code     区号
     * @param username 手机号
     */
    private void sendVerificationCode(String code, String username, String type, String url) {
        // The country code is sent as given here, unlike the check requests, which remove spaces
        // first.
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", code);
        map.put("tel", username);
        map.put("type", type);
        UserRequests.getVerificationCode(activity, map, url, new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData verficationCodeData) {
                dismissLoadingDialog();
                showLongToast("发送成功");
                // A new code makes the old digits useless, so they are cleared before the
                // countdown restarts with grey text.
                clearAllDigits();
                mTvCountdown.setTextColor(Color.parseColor("#bfbfbf"));
                countdownTimer.start();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // Re-enabled so the user can retry after a failed send; the countdown is not
                // restarted.
                mTvCountdown.setEnabled(true);
                TipDialog.make(activity, strMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                mTvCountdown.setEnabled(true);
                TipDialog.make(activity, "网络不开用", true).show(activity);
            }
        });
    }


    /**
     * 手机验证码登录
     */
    private void loginWithCode(String code) {
        // Logs in with the phone number, sent as username, and the code.
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode.replace(" ", ""));
        map.put("username", phone);
        map.put("verification_code", code);
        UserRequests.checkCodePhone(activity, map, "https://api.backend.example/Login/codeLogin", new HttpCallback<CheckCodePhoneData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CheckCodePhoneData checkCodePhoneData) {
                dismissLoadingDialog();
                if (checkCodePhoneData.getData() != null) {
                    // quick_type 1 opens NoteLoginSetPwdActivity with the current flags and keeps
                    // this screen open; any other value completes the login here.
                    if (checkCodePhoneData.getData().getQuick_type() == 1) {
                        Intent intent = new Intent(activity, NoteLoginSetPwdActivity.class);
                        intent.putExtra("country_code", countryCode);
                        intent.putExtra("tel", phone);
                        intent.putExtra("tag", tagFlag);
                        intent.putExtra("TagState", tagState);
                        intent.putExtra("regist", registerFlag);
                        startActivity(intent);
                    } else {
                        // Saves the login flag, token, user id and connectRongyun token before
                        // connecting, so other screens can read the logged-in state.
                        userPrefs.put(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                        userPrefs.put(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), checkCodePhoneData.getData().getToken());
                        userPrefs.put(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), checkCodePhoneData.getData().getUser_id());
                        userPrefs.put(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), checkCodePhoneData.getData().getRongyunToken());
                        IkanApplication.getInstance().connectRongyun(checkCodePhoneData.getData().getRongyunToken());
                        // Closes the login screens still on the stack, and also the registration
                        // screens when registerFlag is 1, so going back does not return to them.
                        ActivityStack.getInstance().finishActivityOfClass(NoteLoginActivity.class);
                        ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);
                        if (registerFlag == 1) {
                            ActivityStack.getInstance().finishActivityOfClass(DakaRegisterActivity.class);
                            ActivityStack.getInstance().finishActivityOfClass(RegisteredLoginActivity.class);
                        }
                        // Both branches post MyUserInfo(100) and finish. Only the TagState 1
                        // branch posts DakaLoginEvent(13) and sets result 1066; the other branch
                        // posts DakaLoginEvent(208).
                        if (tagState == 1) {
                            EventBus.getDefault().post(new MyUserInfo(100));
                            EventBus.getDefault().post(new DakaLoginEvent(13));
                            setResult(1066);
                            finish();
                        } else {
                            EventBus.getDefault().post(new MyUserInfo(100));
                            EventBus.getDefault().post(new DakaLoginEvent(208));
                            finish();
                        }

                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                TipDialog.make(activity, strMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.make(activity, "网络不开用", true).show(activity);
            }
        });
    }


    /**
     * Checks the code for registration; on success it opens NoteLoginSetPwdActivity with the tag
     * and TagState flags and leaves this screen open, and on failure it only shows the message.
     */
    private void checkRegisterCode(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode.replace(" ", ""));
        map.put("tel", phone);
        map.put("verification_code", s);
        UserRequests.getUserOutC(activity, map, "https://api.backend.example/Register/registerCheckCode", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut userOut) {
                dismissLoadingDialog();
                Intent intent2 = new Intent(activity, NoteLoginSetPwdActivity.class);
                intent2.putExtra("country_code", countryCode);
                intent2.putExtra("tel", phone);
                intent2.putExtra("tag", tagFlag);
                intent2.putExtra("TagState", tagState);
                startActivity(intent2);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                TipDialog.make(activity, strMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.make(activity, "网络不开用", true).show(activity);
            }
        });
    }

    /**
     * Checks the code in the wechat flow with type 5 and wechat_type 1 or 2. message_code 3, 4 or
     * 6 opens WeiXinUnbindActivity and 5 or 7 opens WeiXinBindPwdActivity, each with the message
     * code as wechat_type; no Weibo extras are added.
     */
    private void checkWechatLoginCode(String s, String i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("wechat_type", "" + i);
        map.put("country_code", countryCode.replace(" ", ""));
        map.put("tel", phone);
        map.put("verification_code", s);
        UserRequests.getDakaVerificationCodeAlt(activity, map, "https://api.backend.example/Login/wechatLoginCheckCode", new HttpCallback<DakaVerificationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog("请求中...");
            }

            @Override
            public void onSuccess(DakaVerificationCodeData dakaVerificationCodeData) {
                dismissLoadingDialog();
                if (dakaVerificationCodeData.getData() != null) {
                    switch (dakaVerificationCodeData.getData().getMessage_code()) {
                        case 3:
                            Intent intent1 = new Intent(activity, WeiXinUnbindActivity.class);
                            intent1.putExtra("code", countryCode);
                            intent1.putExtra("tel", phone);
                            intent1.putExtra("wechat_type", 3);
                            intent1.putExtra("TagState", tagState);
                            intent1.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            startActivity(intent1);
                            finish();
                            break;
                        case 4:
                            Intent intent2 = new Intent(activity, WeiXinUnbindActivity.class);
                            intent2.putExtra("code", countryCode);
                            intent2.putExtra("tel", phone);
                            intent2.putExtra("wechat_type", 4);
                            intent2.putExtra("TagState", tagState);
                            intent2.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            startActivity(intent2);
                            finish();
                            break;
                        case 5:
                            Intent intent3 = new Intent(activity, WeiXinBindPwdActivity.class);
                            intent3.putExtra("code", countryCode);
                            intent3.putExtra("tel", phone);
                            intent3.putExtra("TagState", tagState);
                            intent3.putExtra("wechat_type", 5);
                            intent3.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            startActivity(intent3);
                            finish();
                            break;
                        case 6:
                            Intent intent4 = new Intent(activity, WeiXinUnbindActivity.class);
                            intent4.putExtra("code", countryCode);
                            intent4.putExtra("tel", phone);
                            intent4.putExtra("wechat_type", 6);
                            intent4.putExtra("TagState", tagState);
                            intent4.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            startActivity(intent4);
                            finish();
                            break;
                        case 7:
                            Intent intent5 = new Intent(activity, WeiXinBindPwdActivity.class);
                            intent5.putExtra("code", countryCode);
                            intent5.putExtra("tel", phone);
                            intent5.putExtra("TagState", tagState);
                            intent5.putExtra("wechat_type", 7);
                            intent5.putStringArrayListExtra("wechat_dada", wechatDadaList);
                            startActivity(intent5);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                TipDialog.make(activity, strMsg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.make(activity, "网络不可用", true).show(activity);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields once more after the base class's onCreate returns; initView
        // also binds them.
        ButterKnife.bind(this);
    }

}
