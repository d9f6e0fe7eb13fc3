/*
 * Lets a user set a new password for an account identified by a country code and phone number.
 * Those two values and a status flag come from the launching intent, and the account's nickname
 * and photo are fetched and shown. The two typed passwords are then checked and sent to a reset
 * endpoint. Two identical text watchers only recolour the complete button, and the real checks run
 * when it is clicked. A layout listener scrolls the form when the soft keyboard takes space, and a
 * successful reset closes earlier screens through ActivityStack before this one finishes.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaRegistLoginData;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;
import util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPwdLoginActivity extends IkanToolBarActivity {
    @BindView(R.id.riv_user_icon)
    RoundImageView mRivUserIcon;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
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
    @BindView(R.id.tv_tit)
    TextView mTvTit;
    @BindView(R.id.slv_find_pwd)
    ScrollView mSlvFindPwd;
    @BindView(R.id.rl_find_pwd)
    RelativeLayout mRlFindPwd;
    /**
     * Same object as this, assigned in initTopBar and passed as the context to requests, dialogs
     * and resource lookups.
     */
    private Activity mActivity;
    /**
     * Last profile passed to showUserInfo; stays null if the lookup fails or returns no data.
     */
    private DakaRegistLoginData.DataBean userData;
    /**
     * Country code and phone number from the intent; sent to the profile lookup and, unchanged, to
     * the reset request.
     */
    private String countryCode;
    private String tel;
    /**
     * Read from the intent extra "statu" with default 0; only the value 1 makes a successful reset
     * also close the two register screens.
     */
    private int status;

    @Override
    protected void initViews() {
        // requestWindowFeature must be called before setContentView or the platform throws; the
        // fullscreen flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.find_pwd_set_pwd);
    }

    @Override
    public void initTopBar() {
        // Binds the annotated view fields; onCreate also calls ButterKnife.bind after the base
        // class onCreate.
        ButterKnife.bind(this);
        mActivity = this;
    }

    @Override
    public void loadData() {
        // A missing string extra gives null, which HashMap accepts and the request maps then carry
        // as null values; a missing status gives 0.
        countryCode = getIntent().getStringExtra("country_code");
        tel = getIntent().getStringExtra("tel");
        status = getIntent().getIntExtra("statu", 0);
        // The keyboard listener is registered before the request starts, so the form already
        // reacts while the profile is loading.
        watchKeyboardLayout();
        loadUserInfo(countryCode, tel);
    }

    //软键盘弹出时滚动界面，避免输入框被遮挡
    private void watchKeyboardLayout() {
        // Runs on each global layout pass of the root layout, so both keyboard show and hide are
        // seen.
        mRlFindPwd.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRlFindPwd.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRlFindPwd.getRootView().getHeight();//获取屏幕高度（当前布局的高度）
                // Example: root height 1920 and a visible frame from 0 to 1100 give 1920 - 1100 =
                // 820, above 400, so the form scrolls; without a keyboard the frame covers nearly
                // the whole root and the difference stays small.
                int heightDifference = screenHeight - (r.bottom - r.top);//当前布局的高度-显示的高度=键盘高度
                if (heightDifference > 400) {//如果大于400的话，则说明键盘以及起来//输入框不会被挡住
                    // ScrollView clamps the offset to its content, so passing the full root height
                    // scrolls to the bottom of the form.
                    mSlvFindPwd.scrollTo(0, screenHeight);//自动将界面，移动到键盘上面
                } else {
                    // Returns to the top once the difference drops to 400 or less.
                    mSlvFindPwd.scrollTo(0, 0);
                }
            }
        });
    }

    //加载用户信息
    private void loadUserInfo(String country_code, String tel) {
        Map<String, Object> params = new HashMap<>();
        params.put("country_code", country_code);
        params.put("tel", tel);
        // The loading dialog covers the request; a response with null data leaves the name and
        // photo unchanged, and a failure only shows the message as a toast.
        UserRequests.registerLogin(mActivity, params, "https://api.auction.example/Login/getNicknamePhoto", new HttpCallback<DakaRegistLoginData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaRegistLoginData dakaRegistLoginData) {
                dismissLoadingDialog();
                if (dakaRegistLoginData.getData() != null)
                    showUserInfo(dakaRegistLoginData.getData());
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                FindPwdLoginActivity.this.showLongToast(strMsg);
            }
        });
    }

    private void showUserInfo(DakaRegistLoginData.DataBean data) {
        userData = data;
        mTvUserName.setText(data.getNick_name());
        // The photo value is a path appended to a fixed image host, followed by a size suffix from
        // ScreenUtil.
        ImageLoader.display(mRivUserIcon, "http://pic.auction.example/" + data.getPhoto() + ScreenUtil.getImageUrlSuffix());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        // Both watchers run the same test, so the colour depends only on whether both trimmed
        // fields are non-empty. Example: "abc" in the first field and "   " in the second trims to
        // empty, giving daka_color_16. The colour is only a hint, because the button stays
        // clickable and onViewClicked repeats the checks.
        mCedSetPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mCedSetPwd.getText().toString().trim()) && !TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvSetComplete.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
        // Mirrors the first watcher so that editing the confirm field also updates the button.
        mCedConfirmPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mCedSetPwd.getText().toString().trim()) && !TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_2));
                } else {
                    mTvSetComplete.setBackgroundColor(mActivity.getResources().getColor(R.color.daka_color_16));
                }
            }
        });
    }

    //找回密码
    private void resetPassword(String password, String confirmPwd) {
        // Both values are sent even though the caller has already checked that they match;
        // countryCode and tel come from the intent.
        Map<String, Object> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("tel", tel);
        params.put("new_password", password);
        params.put("re_new_password", confirmPwd);
        UserRequests.loginAlt(mActivity, params, "https://api.auction.example/Register/forgetPassword", new HttpCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean rspLoginBean) {
                dismissLoadingDialog();
                FindPwdLoginActivity.this.showLongToast("修改成功");
                // With status 1 the register and registered-login screens are also closed; in
                // every case the login and code-entry screens close before this one finishes, so
                // back does not return through them.
                if (status == 1) {
                    ActivityStack.getInstance().finishActivityOfClass(DakaRegisterActivity.class);
                    ActivityStack.getInstance().finishActivityOfClass(RegisteredLoginActivity.class);
                }
                ActivityStack.getInstance().finishActivityOfClass(NoteLoginActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(InputMsgCodeActivity.class);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // Failures here use a TipDialog with the server message rather than the toast used
                // by the profile lookup.
                TipDialog.make(mActivity, strMsg, true).show(mActivity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.make(mActivity, "网络不开用", true).show(mActivity);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.note_set_pwd_eye, R.id.note_confirm_pwd_eye, R.id.tv_set_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.note_confirm_pwd_eye:
                // Only the exact combined flags count as hidden; any other input type is treated
                // as visible and switched to password.
                if (mCedConfirmPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mNoteConfirmPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mNoteConfirmPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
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
                // Both values are trimmed before checking and sending, so " ab12cd " is submitted
                // as "ab12cd".
                String pwd = mCedSetPwd.getText().toString().trim();
                String confirmPwd = mCedConfirmPwd.getText().toString().trim();
                // Checks run in order: empty password, empty confirmation, mismatch, then the
                // format rule from AppUtils.isValidPassword; the first failing check shows a
                // dialog and nothing is sent.
                if (TextUtils.isEmpty(pwd)) {
                    TipDialog.make(mActivity, "请设置密码", true).show(mActivity);
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    TipDialog.make(mActivity, "确认密码不能为空", true).show(mActivity);
                } else if (!pwd.equals(confirmPwd)) {
                    TipDialog.make(mActivity, "两次密码输入不一致", true).show(mActivity);
                } else {
                    boolean bool1 = AppUtils.isValidPassword(pwd);
                    boolean bool2 = AppUtils.isValidPassword(confirmPwd);
                    if (!bool1) {
                        TipDialog.make(mActivity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(mActivity);
                    } else if (!bool2) {
                        TipDialog.make(mActivity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(mActivity);
                    } else
                        resetPassword(pwd, confirmPwd);
                }
                break;
        }
    }
}
