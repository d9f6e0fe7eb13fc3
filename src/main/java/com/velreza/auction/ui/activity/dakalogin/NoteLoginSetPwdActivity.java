/*
 * Screen shown after SMS verification, where the user picks a nickname and a password and then
 * either registers or finishes a code login, depending on the "tag" extra. Intent extras read in
 * loadData choose the flow, show or hide the progress bar and decide which earlier screens are
 * closed. The text listeners only recolour the complete button; onViewClicked does the real
 * validation and the submit. Both submit paths send the same five fields, store the returned token
 * and user id in AppPrefs, connect Rongyun, post MyUserInfo and DakaLoginEvent on EventBus and
 * finish. A global layout listener keeps the form scrolled into view while the soft keyboard
 * covers the window.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;

import http.UserRequests;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信登录/注册后设置用户名和密码
 */
public class NoteLoginSetPwdActivity extends LoadingActivity {

    @BindView(R.id.regist_pb)
    ProgressBar mRegistPb;
    @BindView(R.id.tv_tit)
    TextView mTvTit;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    @BindView(R.id.ll_tit)
    LinearLayout mLlTit;
    @BindView(R.id.ced_set_name)
    ClearEditText mCedSetName;
    @BindView(R.id.ced_set_pwd)
    ClearEditText mCedSetPwd;
    @BindView(R.id.note_set_pwd_eye)
    ImageView mNoteSetPwdEye;
    @BindView(R.id.ced_confirm_pwd)
    ClearEditText mCedConfirmPwd;
    @BindView(R.id.note_confirm_pwd_eye)
    ImageView mNoteConfirmPwdEye;
    @BindView(R.id.tv_set_complete)
    TextView mTvSetComplete;
    @BindView(R.id.tv_bottom_h)
    TextView mTvBottomH;
    @BindView(R.id.ll_all_content)
    LinearLayout mLlAllContent;
    @BindView(R.id.scv_note_setpwd)
    ScrollView mScvNoteSetpwd;
    @BindView(R.id.tv_company_1)
    TextView mTvCompany1;
    @BindView(R.id.rl_note_login_setpwd_root)
    RelativeLayout mRlNoteLoginSetpwdRoot;
    /**
     * Holds this activity so the anonymous listeners and HTTP callbacks can pass it as a Context
     * without writing the outer-class this.
     */
    private Activity activity;
    /**
     * From the "TagState" extra. When it is 1, both success paths post DakaLoginEvent with one
     * code and set a result code before finishing. Any other value, including the default 0 when
     * the extra is absent, posts the other code and sets no result.
     */
    private int tagState;
    /**
     * From the "regist" extra. Only the code-login path reads it: a value of 1 also closes
     * DakaRegisterActivity and RegisteredLoginActivity.
     */
    private int registFlag;
    /**
     * From the "tag" extra. A value of 1 selects the registration flow, with the progress bar at
     * 75 and submitRegister; every other value selects the code-login flow.
     */
    private int registType;
    /**
     * Sent unchanged as country_code. It is null when the extra is missing, and the HashMap stores
     * that null as is.
     */
    private String countryCode;
    /**
     * Sent unchanged as the username field in both requests.
     */
    private String phone;
    /**
     * Created in loadData, so the success callbacks that write tokens rely on loadData having run
     * first.
     */
    private AppPrefs userStore;

    @Override
    protected void initViews() {
        // requestWindowFeature has to come before setContentView, or Android throws. Together with
        // the fullscreen flag, this gives the form the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.note_login_set_pwd);
    }

    @Override
    public void initTopBar() {
        this.activity = this;
        // Binding needs the layout that setContentView set, because every required id must already
        // be present in the window.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // Each int extra falls back to 0 when absent, so a plain launch with no extras acts as a
        // code login with tagState and registFlag off.
        tagState = getIntent().getIntExtra("TagState", 0);
        registFlag = getIntent().getIntExtra("regist", 0);
        registType = getIntent().getIntExtra("tag", 0);
        countryCode = getIntent().getStringExtra("country_code");
        phone = getIntent().getStringExtra("tel");
        userStore = new AppPrefs();
        // Example: tag=1 shows the bar filled to 75, a later step of registration; tag=0 or a
        // missing tag hides it entirely.
        if (registType == 1) {
            mRegistPb.setVisibility(View.VISIBLE);
            mRegistPb.setProgress(75);
        } else {
            mRegistPb.setVisibility(View.GONE);
        }
        watchKeyboardLayout();
    }

    private void watchKeyboardLayout() {
        // The listener runs on every global layout pass, including the passes caused by the
        // keyboard opening and closing, so the scroll position follows the keyboard state.
        mRlNoteLoginSetpwdRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取root在窗体的可视区域
                Rect rect = new Rect();
                mRlNoteLoginSetpwdRoot.getWindowVisibleDisplayFrame(rect);
                int rootHeight = mRlNoteLoginSetpwdRoot.getRootView().getHeight();
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = rootHeight - (rect.bottom - rect.top);
                //若不可视区域高度大于400，则键盘显示
                if (rootInvisibleHeight > 400) {
                    int srollHeight = rootHeight;
                    // ScrollView clamps scrollTo to its content range, so passing the full root
                    // height just scrolls to the bottom. That brings the complete button above the
                    // keyboard.
                    mScvNoteSetpwd.scrollTo(0, srollHeight);
                } else {
                    mScvNoteSetpwd.scrollTo(0, 0);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        // Each of the three listeners checks all three fields, not only its own, so the button
        // colour reflects the whole form. The colour is only a hint: the button stays clickable,
        // and onViewClicked checks the fields again.
        mCedSetName.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means a field holding only spaces counts as empty. For example, a name
                // of "  " keeps the button at daka_color_16.
                if (!TextUtils.isEmpty(mCedSetName.getText().toString().trim())
                        && !TextUtils.isEmpty(mCedSetPwd.getText().toString().trim())
                        && !TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
        mCedSetPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(mCedSetName.getText().toString().trim())
                        && !TextUtils.isEmpty(mCedSetPwd.getText().toString().trim())
                        && !TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
        mCedConfirmPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(mCedSetName.getText().toString().trim())
                        && !TextUtils.isEmpty(mCedSetPwd.getText().toString().trim())
                        && !TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }

    /**
     * Code-login submit for the non-registration flow. It sends country code, phone, nickname and
     * both passwords; the loading dialog opens in onStart and is dismissed on success or failure.
     */
    private void submitCodeLogin(String name, String pwd, String checkedPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("username", phone);
        params.put("nick_name", name);
        params.put("password", pwd);
        params.put("re_password", checkedPwd);
        UserRequests.CheckCodePhoneAlt(activity, params,
                "https://api.service.example/Login/codeLoginSetPwd",
                new HttpCallback<CheckCodePhoneData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(CheckCodePhoneData data) {
                        dismissLoadingDialog();
                        showLongToast("发送成功");
                        // The login flag, token, user id and Rongyun token are all stored before
                        // the Rongyun connect, so later screens read a complete session.
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), data.getData().getToken());
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), data.getData().getUser_id());
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), data.getData().getRongyunToken());
                        String rongyunToken = data.getData().getRongyunToken();
                        //融云连接
                        IkanApplication.getInstance().connectRongyun(rongyunToken);
                        // Closes the earlier steps of the login flow so that Back after finish
                        // does not return to them.
                        ActivityStack.getInstance().finishActivityOfClass(InputMsgCodeActivity.class);
                        ActivityStack.getInstance().finishActivityOfClass(NoteLoginActivity.class);
                        ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);
                        // Registration screens only exist on the stack when this screen was
                        // reached from registration, as signalled by registFlag.
                        if (registFlag == 1) {
                            ActivityStack.getInstance().finishActivityOfClass(DakaRegisterActivity.class);
                            ActivityStack.getInstance().finishActivityOfClass(RegisteredLoginActivity.class);
                        }
                        // The two branches differ only in the DakaLoginEvent code and the result
                        // code. Both post MyUserInfo first and then finish.
                        if (tagState == 1) {
                            EventBus.getDefault().post(new MyUserInfo(0x064));
                            EventBus.getDefault().post(new DakaLoginEvent(0x00D));
                            setResult(0x42A);
                            finish();
                        } else {
                            EventBus.getDefault().post(new MyUserInfo(0x064));
                            EventBus.getDefault().post(new DakaLoginEvent(0x0D0));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String tip) {
                        dismissLoadingDialog();
                        TipDialog.create(activity, tip, true).show(activity);
                    }

                    @Override
                    public void onNoNetwork() {
                        // Unlike onFailure, this callback does not dismiss the loading dialog
                        // before showing the tip.
                        TipDialog.create(activity, "网络不开用", true).show(activity);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_navigation, R.id.note_confirm_pwd_eye, R.id.note_set_pwd_eye,
            R.id.tv_set_complete})
    public void onViewClicked(View view) {
        // The eye icons toggle their own field between masked and plain text. The complete button
        // runs validation and then submits through one of the two flows.
        switch (view.getId()) {
            case R.id.iv_navigation:
                finish();
                break;
            case R.id.note_confirm_pwd_eye:
                // Any input type other than the masked one is treated as visible and switched to
                // masked.
                if (mCedConfirmPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mNoteConfirmPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mNoteConfirmPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor back to the end of the text after the input type change, so
                // typing continues after the existing characters.
                mCedConfirmPwd.setSelection(mCedConfirmPwd.getText().length());
                break;
            case R.id.note_set_pwd_eye:
                if (mCedSetPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mNoteSetPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedSetPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mNoteSetPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mCedSetPwd.setSelection(mCedSetPwd.getText().length());
                break;
            case R.id.tv_set_complete:
                // Checks run in a fixed order and stop at the first failure: empty name, empty
                // password, empty confirmation, mismatch, then format. Each failure shows a
                // TipDialog instead of submitting.
                final String name = mCedSetName.getText().toString().trim();
                String pwd = mCedSetPwd.getText().toString().trim();
                String checkedPwd = mCedConfirmPwd.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    TipDialog.create(activity, "请设置用户名", true).show(activity);
                } else if (TextUtils.isEmpty(pwd)) {
                    TipDialog.create(activity, "请设置密码", true).show(activity);
                } else if (TextUtils.isEmpty(checkedPwd)) {
                    TipDialog.create(activity, "确认密码不能为空", true).show(activity);
                } else if (!pwd.equals(checkedPwd)) {
                    TipDialog.create(activity, "两次密码输入不一致", true).show(activity);
                } else {
                    // The format rules come from AppUtils.isValidNickname and isValidPassword. The
                    // dialog texts give the limits as 2 to 10 characters for the name and 6 to 16
                    // for the password. Each failure returns without any request.
                    boolean registrationSatus2 = AppUtils.isValidNickname(name);
                    boolean registrationSatus3 = AppUtils.isValidPassword(pwd);
                    boolean registrationSatus4 = AppUtils.isValidPassword(checkedPwd);
                    if (!registrationSatus2) {
                        TipDialog.create(activity, "用户名2-10位数字、字母、汉字组合", true).show(activity);
                        return;
                    }
                    if (!registrationSatus3) {
                        TipDialog.create(activity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(activity);
                        return;
                    }
                    if (!registrationSatus4) {
                        TipDialog.create(activity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(activity);
                        return;
                    }
                    // Registration submits at once. The code-login path also schedules a keyboard
                    // hide.
                    if (registType == 1) {
                        submitRegister(name, pwd, checkedPwd);
                    } else {
                        // The Runnable runs on the looper of the thread that clicked, the UI
                        // thread, about 400 ms later. The request starts immediately, without
                        // waiting for the hide.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(activity);
                            }
                        }, 400L);
                        submitCodeLogin(name, pwd, checkedPwd);
                    }
                }
                break;
        }
    }

    /**
     * Registration submit, with the same parameters as submitCodeLogin. On success it closes a
     * different set of screens, ignores registFlag, and calls finish once after either event
     * branch.
     */
    private void submitRegister(String name, String pwd, String checkedPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("username", phone);
        params.put("nick_name", name);
        params.put("password", pwd);
        params.put("re_password", checkedPwd);
        UserRequests.CheckCodePhoneAlt(activity, params,
                "https://api.service.example/Register/registerV2",
                new HttpCallback<CheckCodePhoneData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(CheckCodePhoneData data) {
                        dismissLoadingDialog();
                        showLongToast("发送成功");
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), data.getData().getToken());
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), data.getData().getUser_id());
                        userStore.put(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), data.getData().getRongyunToken());
                        String rongyunToken = data.getData().getRongyunToken();
                        //融云连接
                        IkanApplication.getInstance().connectRongyun(rongyunToken);
                        // Closes the registration-side screens, not NoteLoginActivity as the
                        // code-login path does.
                        ActivityStack.getInstance().finishActivityOfClass(InputMsgCodeActivity.class);
                        ActivityStack.getInstance().finishActivityOfClass(DakaRegisterActivity.class);
                        ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);
                        if (tagState == 1) {
                            EventBus.getDefault().post(new MyUserInfo(0x064));
                            EventBus.getDefault().post(new DakaLoginEvent(0x00D));
                            setResult(0x42A);
                        } else {
                            EventBus.getDefault().post(new MyUserInfo(0x064));
                            EventBus.getDefault().post(new DakaLoginEvent(0x0D0));
                        }
                        // Runs for both tagState values, after any result code has been set, so
                        // the caller receives that code.
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String tip) {
                        dismissLoadingDialog();
                        TipDialog.create(activity, tip, true).show(activity);
                    }

                    @Override
                    public void onNoNetwork() {
                        TipDialog.create(activity, "网络不开用", true).show(activity);
                    }
                });
    }
}
