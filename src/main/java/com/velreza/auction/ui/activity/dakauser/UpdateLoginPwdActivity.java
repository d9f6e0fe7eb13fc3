/*
 * Lets a user set a new login password for the account tied to the country code and phone number
 * passed in the intent. loadData looks up that account's nickname and photo and shows them, and it
 * starts a layout listener that scrolls the form when the visible window shrinks. The two password
 * fields recolour the complete button whenever either changes. A tap on complete checks both
 * entries and posts them to the password update endpoint. On success it closes
 * UpdateMsgCodeActivity, posts an UpdataMobileEvent on EventBus and finishes.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.velreza.auction.bean.event.dakaevent.UpdataMobileEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;
import app.util.ScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class UpdateLoginPwdActivity extends IkanToolBarActivity {

    @BindView(R.id.tv_tit)
    TextView mTvTit;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.riv_user_icon)
    RoundImageView mRivUserIcon;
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
    @BindView(R.id.slv_find_pwd)
    ScrollView mSlvFindPwd;
    @BindView(R.id.rl_find_pwd)
    RelativeLayout mRlFindPwd;
    /**
     * Set to this in initTopBar; the text listeners, dialogs and requests all use it as their
     * context, so they rely on that hook having run first.
     */
    private Activity activity;

    /**
     * Holds the profile from the lookup; stays null until a response arrives with a non-null data
     * object.
     */
    private DakaRegistLoginData.DataBean userData;
    /**
     * Both values come from intent extras and feed only the profile lookup, not the password
     * update.
     */
    private String countryCode;
    private String tel;

    @Override
    protected void initViews() {
        setContentView(R.layout.find_pwd_set_pwd);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
    }

    // Scrolls the form to the bottom while the soft keyboard is shown, back to the top otherwise
    private void watchKeyboardLayout() {
        mRlFindPwd.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        mRlFindPwd.getWindowVisibleDisplayFrame(r);
                        // Difference between the full root height and the visible frame, for
                        // example root 1920 with a visible frame from 0 to 1100 gives 820, which
                        // is over 400 and scrolls to the bottom.
                        int heightDiff = mRlFindPwd.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 400) { // if more than 400 pixels, its probably a keyboard...
                        // ScrollView clamps scrollTo to its furthest position, so passing the root
                        // height works as scroll to the end.
                        mSlvFindPwd.scrollTo(0, mRlFindPwd.getRootView().getHeight());
                    } else {
                        // The listener fires on every layout pass, so while the keyboard is closed
                        // any scroll the user makes is put back to the top.
                        mSlvFindPwd.scrollTo(0, 0);
                    }

                }
        });
    }

    @Override
    public void loadData() {
        countryCode = getIntent().getStringExtra("country_code");
        tel = getIntent().getStringExtra("tel");
        watchKeyboardLayout();

        // A missing extra arrives as null and goes into the request map as a null value.
        loadUserInfo(countryCode, tel);
    }

    private void loadUserInfo(String countryCode, String tel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put("tel", tel);
        // onStart opens the loading dialog and both success and failure close it, so it never
        // stays up after a reply.
        UserRequests.registerLogin(activity, map, "https://api.shop.example/Login/getNicknamePhoto", new HttpCallback<DakaRegistLoginData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaRegistLoginData data) {
                dismissLoadingDialog();
                // A response without data leaves the name and icon as laid out and userData unset.
                if (data.getData() != null) {
                    showUserInfo(data.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    private void showUserInfo(DakaRegistLoginData.DataBean data) {
        userData = data;
        mTvUserName.setText(data.getNick_name());
        // The image address joins a fixed host prefix, the photo path from the response and a
        // screen-dependent size suffix, in that order.
        ImageLoader.display(mRivUserIcon, "http://pic.shop.example/" + data.getPhoto() + ScreenUtils.getImageSizeSuffix());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {

        // Each field's watcher tests both fields, so the button colour reflects the pair whichever
        // one was edited.
        mCedSetPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes a field of only spaces count as empty; the colour is only a hint,
                // since the button stays clickable and onViewClicked repeats the checks.
                if (TextUtils.isEmpty(mCedSetPwd.getText().toString().trim()) || TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                } else {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                }
            }
        });

        // Same test as the first field's watcher, kept in step so both edits give the same colour.
        mCedConfirmPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mCedSetPwd.getText().toString().trim()) || TextUtils.isEmpty(mCedConfirmPwd.getText().toString().trim())) {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                } else {
                    mTvSetComplete.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                }
            }
        });
    }


    /**
     * Sends the new password and its repeat only; no phone number or country code goes with this
     * request.
     */
    private void updateLoginPassword(String newPassword, String reNewPassword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("new_password", newPassword);
        map.put("re_new_password", reNewPassword);
        UserRequests.loginAlt(activity, map, "https://api.shop.example/User/updateLoginPassword", new HttpCallback<RspLoginBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RspLoginBean bean) {
                dismissLoadingDialog();
                showLongToast("修改成功");
                // Closes any UpdateMsgCodeActivity held by ActivityStack before this screen itself
                // finishes.
                ActivityStack.getInstance().finishActivityOfClass(UpdateMsgCodeActivity.class);
                // Subscribers to UpdataMobileEvent receive the value 1 from this screen.
                EventBus.getDefault().post(new UpdataMobileEvent(1));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                // Server errors are shown in a dialog with the server's message rather than in a
                // toast.
                TipDialog.create(activity, msg, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.create(activity, "网络不开用", true).show(activity);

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
            case R.id.note_set_pwd_eye:
                // The test is an exact match against text plus password, so any other input type,
                // including one with extra flags, takes the else branch and becomes masked.
                if (mCedSetPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // The eye icon with the trailing underscore marks the state where the password
                    // is shown as plain text.
                    mNoteSetPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedSetPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mNoteSetPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor after the last character once the input type has changed.
                mCedSetPwd.setSelection(mCedSetPwd.getText().length());
                break;
            case R.id.note_confirm_pwd_eye:
                if (mCedConfirmPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mNoteConfirmPwdEye.setImageResource(R.mipmap.daka_login_eye_);
                    mCedConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mNoteConfirmPwdEye.setImageResource(R.mipmap.daka_login_eye);
                    mCedConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mCedConfirmPwd.setSelection(mCedConfirmPwd.getText().length());
                break;
            case R.id.tv_set_complete:
                // Both values are trimmed, so leading and trailing spaces are never checked or
                // sent.
                String setPwd = mCedSetPwd.getText().toString().trim();
                String confirmPwd = mCedConfirmPwd.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: empty new password,
                // empty confirmation, mismatch, then format.
                if (TextUtils.isEmpty(setPwd)) {
                    TipDialog.create(activity, "请设置密码", true).show(activity);
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    TipDialog.create(activity, "确认密码不能为空", true).show(activity);
                    return;
                }
                if (!setPwd.equals(confirmPwd)) {
                    TipDialog.create(activity, "两次密码输入不一致", true).show(activity);
                    return;
                }

                // Reached only after the two strings compare equal, so both format checks see the
                // same text; for example abc typed twice passes the match and stops here.
                boolean isPwd = AppUtils.isValidPassword(setPwd);
                boolean isPwdTwo = AppUtils.isValidPassword(confirmPwd);
                if (!isPwd) {
                    TipDialog.create(activity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(activity);
                    return;
                }
                if (!isPwdTwo) {
                    TipDialog.create(activity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(activity);
                    return;
                }
                // Only input that passed every check above reaches the request.
                updateLoginPassword(setPwd, confirmPwd);
                break;
        }
    }
}
