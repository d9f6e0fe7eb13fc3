/*
 * Runs the forgotten wallet password flow in two steps on one screen. initData reads the saved
 * token and loads the user's bank card info, and showBankCardInfo keeps that data in bankCardData,
 * shows or hides the card-number row and fills in the phone line. In step one the user requests an
 * SMS code, enters it and taps next; checkIdentity then sends it with either the card number or
 * the username, and on success hides the first container and shows the second. In step two both
 * new passwords must match before submitNewPassword sends them, and the screen closes on success.
 * Nothing can be sent until bankCardData has loaded, because sending a code and checking identity
 * both read from it.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.BankCardData;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.view.ClearEditText;
import com.squareup.okhttp.FormEncodingBuilder;

import http.ApiClient5;

import callback.ResponseCallback;

import util.CountdownTimer;

import prefs.PrefsStore;

public class DakaWalletForgetPasswordActivity extends IkanToolBarActivity {
    @Bind(R.id.tv_mobile_num)
    TextView mTvMobileNum;
    @Bind(R.id.tv_inpout_desc)
    TextView mTvInpoutDesc;
    @Bind(R.id.ed_inpout_num)
    EditText mEdInpoutNum;
    @Bind(R.id.bt_forget_paw)
    Button mBtForgetPaw;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    @Bind(R.id.ll_forget_paw)
    LinearLayout mLlForgetPaw;
    @Bind(R.id.tv_inpout_new_paw)
    TextView mTvInpoutNewPaw;
    @Bind(R.id.cet_inpout_one_paw)
    ClearEditText mCetInpoutOnePaw;
    @Bind(R.id.cet_inpout_nex_paw)
    ClearEditText mCetInpoutNexPaw;
    @Bind(R.id.tv_determine_password)
    TextView mTvDeterminePassword;
    @Bind(R.id.ll_set_paw)
    LinearLayout mLlSetPaw;
    @Bind(R.id.tv_card_desc)
    TextView mTvCardDesc;
    @Bind(R.id.ed_card_num)
    EditText mEdCardNum;
    @Bind(R.id.rl_bank_card)
    RelativeLayout mRlBankCard;
    @Bind(R.id.ll_mobile_phone)
    LinearLayout mLlMobilePhone;
    /**
     * The token is cached in this field, and each request reads it again from the store if it is
     * still empty.
     */
    private PrefsStore sessionStore;
    private String token;
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_forget_password);

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        sessionStore = new PrefsStore();
        // The token has to be read before loadBankCardInfo runs, because that request puts it in
        // its URL.
        token = (String) sessionStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        loadBankCardInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /*
     *发送短信验证码
     */
    private void sendVerifyCode(String phoneNumber) {
        // If the token is empty, for example when this runs before initData, it is read again,
        // using a new PrefsStore when sessionStore has not been created yet.
        if (TextUtils.isEmpty(token)) {
            if (sessionStore != null) {
                token = (String) sessionStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        // Type "6" is also the operation type that onClick passes to checkIdentity for this flow.
        builder.add("type", "6");
        // The country code comes from the bank card data, the same one checkIdentity sends.
        builder.add("country_code", bankCardData.getData().getCountry_code());
        builder.add("tel", phoneNumber);
        ApiClient5.postSendCode(builder, "https://api.bidhouse.example/v1/wallet/send_code", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData rspData) {
                dismissLoadingDialog();
                showToast("已发送到您的手机");
                //验证码剩余秒数
                CountdownTimer countdownTimer = new CountdownTimer(mBtForgetPaw, "", 60, 1);
                // When the countdown ends, the button is enabled again and its label reset, so the
                // user can ask for a new code.
                countdownTimer.setListener(new CountdownTimer.CountdownListener() {
                    @Override
                    public void onFinish() {
                        mBtForgetPaw.setEnabled(true);
                        mBtForgetPaw.setText("验证");
                    }
                });
                countdownTimer.start();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoadingDialog();
                showToast(s);
            }
        });
    }

    /*
     *提交新密码
     */
    private void submitNewPassword(String newpwd, String renewpwd) {
        if (TextUtils.isEmpty(token)) {
            if (sessionStore != null) {
                token = (String) sessionStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        // The form carries only the token and the two passwords, which onClick has already checked
        // are equal after trimming.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("newpassword", newpwd);
        builder.add("renewpassword", renewpwd);
        ApiClient5.postCommitPassword(builder, "https://api.bidhouse.example/v1/wallet/forget_pwd_commit", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData rspData) {
                dismissLoadingDialog();
                // A successful commit closes the screen; a failure leaves the user on the
                // set-password step with the server's message shown.
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoadingDialog();
                showToast(s);
            }
        });
    }

    /**
     * 验证身份验证结果
     *
     * @param check_type 验证方式
     * @param card_no    卡号
     * @param type       操作类型
     * @param cuntrycode 国家代码
     * @param tel        手机号
     * @param captcha    验证码
     */
    private void checkIdentity(String check_type, String card_no, String type, String cuntrycode, String tel, String captcha) {
        if (TextUtils.isEmpty(token)) {
            if (sessionStore != null) {
                token = (String) sessionStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        // Each argument is sent as its own form field, in the order check_type, card_no, type,
        // country_code, tel, captcha.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("check_type", check_type);
        builder.add("card_no", card_no);
        builder.add("type", type);
        builder.add("country_code", cuntrycode);
        builder.add("tel", tel);
        builder.add("captcha", captcha);
        ApiClient5.postCheckIdentity(builder, "https://api.bidhouse.example/v1/wallet/forget_pwd_check", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData rspData) {
                dismissLoadingDialog();
                // Only a successful check moves on to the password step. On failure the user stays
                // on the code step and sees the server's message.
                showSetPasswordStep();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoadingDialog();
                showToast(s);
            }
        });
    }

    /*
     *身份验证通过，显示设置新密码界面
     */
    private void showSetPasswordStep() {
        mLlForgetPaw.setVisibility(View.GONE);
        mLlSetPaw.setVisibility(View.VISIBLE);
    }

    /*
     *加载银行卡数据
     */
    private void loadBankCardInfo() {
        // The token is added to the query string, so a null token would be sent as the text
        // "null".
        ApiClient5.getBankCard("https://api.bidhouse.example/v1/wallet/isset_bank_card?token=" + token, new ResponseCallback<BankCardData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(BankCardData bankCardData) {
                dismissLoadingDialog();
                showBankCardInfo(bankCardData);
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoadingDialog();
                showToast(s);
            }
        });
    }

    /*
     *显示银行卡数据
     */
    private void showBankCardInfo(BankCardData bankCardData) {
        // The data is kept so that later clicks can read the username, the country code and
        // whether a card is set.
        this.bankCardData = bankCardData;
        // Only the value 1 shows the card-number row; any other value hides it, and onClick then
        // takes the no-card branch.
        if (bankCardData.getData().getIs_set_card() == 1) {
            mRlBankCard.setVisibility(View.VISIBLE);
        } else {
            mRlBankCard.setVisibility(View.GONE);
        }
        // The username is used as the phone number. It is shown here, sent as tel, and also passed
        // as card_no to checkIdentity when no card is set.
        mTvMobileNum.setText("将向您的手机" + bankCardData.getData().getUsername() + "发送验证码");
    }

    /*
     *处理点击事件
     */
    @OnClick({R.id.bt_forget_paw, R.id.ll_mobile_phone, R.id.tv_next,R.id.tv_determine_password})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forget_paw://点击按钮发送验证码
                // Taps are ignored until the bank card data has loaded with a non-empty username,
                // since that username is the number the code is sent to.
                if (bankCardData != null && !(TextUtils.isEmpty(bankCardData.getData().getUsername()))) {
                    sendVerifyCode(bankCardData.getData().getUsername());
                }
                break;
            case R.id.tv_next://点击下一步按钮提交验证码
                // The code is trimmed before it is checked, so " 1234 " passes as "1234", while
                // "12345" fails the length check with the invalid-code toast.
                String s = mEdInpoutNum.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (s.length() != 4) {
                    showToast("验证码有误");
                    return;
                }
                // If the card data never loaded, the tap does nothing and no message is shown.
                if (bankCardData == null) {
                    return;
                }
                // This uses the same card-set test as showBankCardInfo, so the card number is only
                // read when its row was made visible.
                if (bankCardData.getData().getIs_set_card() == 1) {
                    // check_type is "1" when a card is set and "2" otherwise. The entered card
                    // number fills card_no and the username fills tel.
                    checkIdentity("1", mEdCardNum.getText().toString().trim(), "6", bankCardData.getData().getCountry_code(), bankCardData.getData().getUsername(), s);
                } else {
                    checkIdentity("2", bankCardData.getData().getUsername(), "6", bankCardData.getData().getCountry_code(), bankCardData.getData().getUsername(), s);
                }
                break;
            case R.id.ll_mobile_phone://点击客服电话
                showContactPopup();
                break;
            case R.id.tv_determine_password://点击确定按钮提交修改后的密码
                // Both entries are trimmed before they are compared, so "abc " and "abc" count as
                // a match and "abc" is what gets sent.
                String pawOne = mCetInpoutOnePaw.getText().toString().trim();
                String pawNext = mCetInpoutNexPaw.getText().toString().trim();
                if (TextUtils.isEmpty(pawOne)) {
                    showToast("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pawNext)) {
                    showToast("确认密码不能为空");
                    return;
                }
                if (!(pawOne.equals(pawNext))) {
                    showToast("两次输入不一致");
                    return;
                }
                submitNewPassword(pawOne, pawNext);
                break;
            default:
                break;
        }
    }

    /**
     * This stays null until loadBankCardInfo succeeds, and every click path that reads it checks
     * for null first.
     */
    BankCardData bankCardData;

    /**
     * Each call to showContactPopup makes a new window and replaces this reference, and the
     * dismiss handlers act on the newest one.
     */
    PopupWindow popupWindow;

    private void showContactPopup() {
        View contactPopup = LayoutInflater.from(DakaWalletForgetPasswordActivity.this).inflate(R.layout.daka_theme_contact_us, null);
        ImageView iv_us_close = (ImageView) contactPopup.findViewById(R.id.iv_us_close);
        RelativeLayout rl_login_select_bg = (RelativeLayout) contactPopup.findViewById(R.id.rl_login_select_bg);

        // The popup fills the whole screen and is focusable with a background drawable, so it can
        // receive the back key and handle taps on its backdrop.
        popupWindow = new PopupWindow(contactPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(contactPopup, Gravity.CENTER, 0, 0);
        contactPopup.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                    }
                }
                // Returning false lets the key event keep going after the popup is dismissed.
                return false;
            }
        });
        iv_us_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Tapping the backdrop also closes the popup, so there are three ways to dismiss it: back
        // key, close icon and background.
        rl_login_select_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
