/*
 * Runs a two-stage reset of the wallet payment password. On load it fetches the user's phone data
 * into userTel and shows the number. The send button requests an SMS code and starts a countdown
 * on itself. "Next" checks a 4-character code with the server, and only on success swaps the
 * verify layout for the set-password layout. The confirm button checks that the two password
 * entries match, submits them, and closes on success. The code-request and code-check steps both
 * read userTel, so the phone fetch must succeed before they run. Tapping the phone row opens a
 * full-screen contact popup.
 */
package com.velreza.auction.ui.activity.dakauser;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserTelData;
import com.velreza.auction.view.ClearEditText;

import app.util.CountdownButton;

import java.util.HashMap;

public class WalletSetSafetyPasswordForget extends IkanToolBarActivity {
    @BindView(R.id.tv_mobile_num)
    TextView mTvMobileNum;
    @BindView(R.id.ll_mobile_phone)
    LinearLayout mLlMobilePhone;
    @BindView(R.id.ed_card_num)
    EditText mEdCardNum;
    @BindView(R.id.tv_card_desc)
    TextView mTvCardDesc;
    @BindView(R.id.rl_bank_card)
    RelativeLayout mRlBankCard;
    @BindView(R.id.ed_inpout_num)
    EditText mEdInpoutNum;
    @BindView(R.id.tv_inpout_desc)
    TextView mTvInpoutDesc;
    @BindView(R.id.bt_forget_paw)
    Button mBtForgetPaw;
    @BindView(R.id.ll_forget_paw)
    LinearLayout mLlForgetPaw;
    @BindView(R.id.cet_inpout_one_paw)
    ClearEditText mCetInpoutOnePaw;
    @BindView(R.id.cet_inpout_nex_paw)
    ClearEditText mCetInpoutNexPaw;
    @BindView(R.id.tv_inpout_new_paw)
    TextView mTvInpoutNewPaw;
    @BindView(R.id.tv_determine_password)
    TextView mTvDeterminePassword;
    @BindView(R.id.ll_set_paw)
    LinearLayout mLlSetPaw;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Holds the most recent popup so its listeners can dismiss it; each tap on the phone row
     * creates a new popup.
     */
    PopupWindow contactPopup;
    /**
     * Null until loadUserTel returns data. sendResetCode and checkVerificationCode dereference it
     * without their own check.
     */
    private UserTelData.DataBean userTel;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_wallet_forget_password);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("忘记钱包密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        // Fetches the phone number that the code will be sent to.
        loadUserTel();
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //获取验证码
    private void sendResetCode() {
        HashMap map = new HashMap<>();
        // String concatenation turns the country code into text; a null value would be sent as
        // "null".
        map.put("country_code",""+userTel.getCountry_code());
        map.put("tel",userTel.getTel());
        // The type value "3" is sent as-is with the phone number.
        map.put("type","3");

        UserApi.requestVerificationCode(this,map,"https://api.auction.example/Login/getVerificationCode",new HttpCallback<DakaOut>(){

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut out) {
                dismissLoadingDialog();
                showLongToast((CharSequence) "已发送到您的手机");
                // The countdown takes over the send button's display after a successful send.
                CountdownButton button = new CountdownButton(mBtForgetPaw, "", 60, 1);
                button.setListener(new CountdownButton.CountdownListener() {
                    @Override
                    public void onFinished() {
                        // When the countdown finishes, the button is enabled again and its label
                        // is reset to "验证".
                        mBtForgetPaw.setEnabled(true);
                        mBtForgetPaw.setText("验证");
                    }
                });
                button.start();

            }

            @Override
            public void onError(int status, String errorDes) {
                dismissLoadingDialog();
                showLongToast((CharSequence) errorDes);
            }
        });
    }

    //设置支付密码
    private void resetPassword(String psw,String checkPsw) {
        HashMap map = new HashMap<>();
        map.put("new_password",psw);
        // Both entries are sent even though onClick has already checked that they are equal.
        map.put("re_new_password",checkPsw);

        UserApi.forgetSecurityPassword(this,map,"https://api.auction.example/User/forgetSecurityPassword",new HttpCallback<DakaOut>(){

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut out) {
                dismissLoadingDialog();
                // The activity closes on success with no confirmation toast.
                finish();
            }

            @Override
            public void onError(int status, String errorDes) {
                dismissLoadingDialog();
                showLongToast((CharSequence) errorDes);
            }
        });
    }

    //校验验证码
    private void checkVerificationCode(String num) {
        HashMap map = new HashMap<>();
        map.put("country_code",""+userTel.getCountry_code());
        map.put("tel",userTel.getTel());
        // Sent with the same country code and phone number that the code was requested for.
        map.put("verification_code",num);

        UserApi.checkVerificationCode(this,map,"https://api.auction.example/Register/checkVerficationCode",new HttpCallback<DakaOut>(){

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut out) {
                dismissLoadingDialog();
                // Moves on to the password stage only after the server accepts the code. On error,
                // the user stays on the verify stage.
                showSetPasswordForm();
            }

            @Override
            public void onError(int status, String errorDes) {
                dismissLoadingDialog();
                showLongToast((CharSequence) errorDes);
            }
        });
    }


    //展示设置密码
    private void showSetPasswordForm() {
        // Both stages are in one layout; hiding one and showing the other switches the step.
        mLlForgetPaw.setVisibility(View.GONE);
        mLlSetPaw.setVisibility(View.VISIBLE);
    }

    //获取用户手机号
    private void loadUserTel() {
        HashMap map = new HashMap<>();
        UserApi.fetchUserTel(this,map,"https://api.auction.example/User/userTel",new HttpCallback<UserTelData>(){

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(UserTelData userTelData) {
                dismissLoadingDialog();
                // If the data is null, userTel stays null and the prompt text keeps its layout
                // default.
                if(userTelData.getData() != null){
                    setUserData(userTelData.getData());
                }
            }

            @Override
            public void onError(int status, String errorDes) {
                dismissLoadingDialog();
                showLongToast((CharSequence) errorDes);
            }
        });

    }

    private void setUserData(UserTelData.DataBean data) {
        this.userTel = data;
        // For example, a phone "13800000000" gives "将向您的手机13800000000发送验证码".
        mTvMobileNum.setText("将向您的手机"+data.getTel()+"发送验证码");
    }

    @OnClick({R.id.ll_mobile_phone, R.id.bt_forget_paw, R.id.tv_next, R.id.tv_determine_password})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mobile_phone:
                showContactPopup();
                break;
            case R.id.bt_forget_paw:
                // Blocks sending until a phone number has loaded.
                if(userTel == null || TextUtils.isEmpty(userTel.getTel())){
                    showLongToast((CharSequence) "验证码不能为空");
                }else{
                    sendResetCode();
                }

                break;
            case R.id.tv_next:
                // The code is trimmed, so " 1234 " passes as "1234". "12345" fails the length
                // check, and an empty field fails the empty check.
                String card_num = mEdInpoutNum.getText().toString().trim();

                if(TextUtils.isEmpty(card_num)){
                    showLongToast((CharSequence) "验证码不能为空");
                }else if(card_num.length() != 4){
                    showLongToast((CharSequence) "验证码有误");
                }else{
                    checkVerificationCode(card_num);
                }
                break;
            case R.id.tv_determine_password://确定密码

                // Both entries are trimmed before comparing, so "abc " and "abc" count as
                // matching.
                final String paw = mCetInpoutOnePaw.getText().toString().trim();
                final String pawTwo = mCetInpoutNexPaw.getText().toString().trim();
                if (TextUtils.isEmpty(paw)) {
                    showLongToast((CharSequence) "密码不能为空");
                } else if (TextUtils.isEmpty(pawTwo)) {
                    showLongToast((CharSequence) "确认密码不能为空");
                } else if (!paw.equals(pawTwo)) {
                    showLongToast((CharSequence) "两次输入不一致");
                } else {
                    resetPassword(paw,pawTwo);
                }

                break;
        }
    }

    /**
     * 联系我们弹窗
     */
    private void showContactPopup() {
        // Inflated with no parent, so the popup's size comes from the PopupWindow parameters
        // below.
        View popView = LayoutInflater.from(this).inflate(
                R.layout.daka_theme_contact_us, null);

        ImageView iv_us_close = (ImageView) popView
                .findViewById(R.id.iv_us_close);
        RelativeLayout rl_login_select_bg = (RelativeLayout) popView
                .findViewById(R.id.rl_login_select_bg);

        // The popup covers the whole window, so its background area can catch taps.
        contactPopup = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        contactPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Focus is needed so the popup receives key events and taps outside it.
        contactPopup.setFocusable(true); // 取得焦点
        // 注意 要是点击外部空白处弹框消息 那么必须给弹框设置一个背景色 不然是不起作用的
        BitmapDrawable dw = new BitmapDrawable();
        contactPopup.setBackgroundDrawable(dw);

        contactPopup.showAtLocation(popView, Gravity.CENTER, 0, 0);

        // 监听物理返回键

        popView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the back key's down event and returns false, so the event is not
                // consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        contactPopup.dismiss();
                    }
                }
                return false;
            }
        });

        iv_us_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                contactPopup.dismiss();
            }
        });

        // A tap on the dimmed background dismisses the popup, just like the close icon.
        rl_login_select_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                contactPopup.dismiss();
            }
        });
    }
}
