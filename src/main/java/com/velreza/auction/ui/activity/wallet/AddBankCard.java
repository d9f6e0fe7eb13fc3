/*
 * Confirms binding a bank card. loadData shows the holder name, bank and card number passed in by
 * intent. The user types a phone number to request a verification code, then submits the card
 * details with that phone and code to the add-card endpoint. On success it posts MoneyEvent and
 * AddBankEvent with code 1 so listeners such as BankCardList reload, closes BindBankCardDesc
 * through ActivityStack and finishes. The get-code button is locked from the tap until the send
 * fails or until the countdown started by a successful send ends.
 */
package com.velreza.auction.ui.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.BankCardApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.event.dakaevent.AddBankEvent;
import com.velreza.auction.view.ClearEditText;

import app.util.CountdownButton;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Description:
 * 绑定银行卡验证
 */

public class AddBankCard extends IkanToolBarActivity {
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_account_bank)
    TextView mTvAccountBank;
    @BindView(R.id.tv_bank_card_number)
    TextView mTvBankCardNumber;
    @BindView(R.id.tv_mobile_name)
    TextView mTvMobileName;
    @BindView(R.id.ced_mobile_number)
    ClearEditText mCedMobileNumber;
    @BindView(R.id.tv_code_name)
    TextView mTvCodeName;
    @BindView(R.id.ced_code_num)
    ClearEditText mCedCodeNum;
    @BindView(R.id.tv_get_code)
    Button mTvGetCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Holder name, bank and card number are read once from the intent in loadData, shown read-only
     * and sent back unchanged on submit; each is null if its extra was not supplied.
     */
    private String realName;
    private String openBank;
    private String cardNo;
    /**
     * Stays null until a code has been sent successfully, which is why onDestroy checks it before
     * cancelling.
     */
    private CountdownButton countDownTimer;

    @Override
    protected void initViews() {
        setContentView(R.layout.add_bind_bank_card);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("验证身份信息");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void loadData() {
        // The screen that starts this one must set the extras real_name, open_bank and card_no;
        // getStringExtra yields null for any that are missing, and the matching TextView then
        // shows nothing.
        realName = getIntent().getStringExtra("real_name");
        openBank = getIntent().getStringExtra("open_bank");
        cardNo = getIntent().getStringExtra("card_no");
        mTvAccountName.setText(realName);
        mTvAccountBank.setText(openBank);
        mTvBankCardNumber.setText(cardNo);
    }

    /**
     * 发送验证码
     *
     * @param tel 手机号
     */
    public void sendVerifyCode(String tel) {
        // Request body for the code request: fixed type and country_code values plus the trimmed
        // phone number from the click handler.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "7");
        map.put("country_code", "86");
        map.put("tel", tel);
        BankCardApi.fetchDakaOut2(AddBankCard.this, map, "https://api2.service.example/Login/getVerificationCode"
                , new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut obj) {
                        dismissLoadingDialog();
                        // Only a successful send starts the countdown, so the button stays
                        // disabled from the tap until the countdown finishes.
                        startCountdown();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoadingDialog();
                        // Failure re-enables the button at once so the user can retry without
                        // waiting.
                        mTvGetCode.setEnabled(true);
                        showLongToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void startCountdown() {
        // Each successful send clears the label and builds a fresh CountdownButton, replacing the
        // countDownTimer reference; the listener below restores the send-code label and colour
        // when it finishes.
        mTvGetCode.setTextColor(Color.parseColor("#595757"));
        mTvGetCode.setText("");
        countDownTimer = new CountdownButton(mTvGetCode, "", 60, 1);
        countDownTimer.setListener(new CountdownButton.CountdownListener() {
            @Override
            public void onFinished() {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("发送验证码");
                mTvGetCode.setTextColor(Color.parseColor("#3a9bfc"));
            }
        });
        countDownTimer.start();
    }

    public void addBankCard(String realName, String bankCard, String bankName, String prefix, String phone, String code) {
        // The keys are the three card values read in loadData plus country code, phone and code,
        // so submit sends the displayed card details unchanged along with what the user typed.
        HashMap<String, String> map = new HashMap<>();
        map.put("real_name", realName);
        map.put("card_no", bankCard);
        map.put("open_bank", bankName);
        map.put("country_code", prefix);
        map.put("tel", phone);
        map.put("code", code);
        BankCardApi.fetchDakaOut3(AddBankCard.this, map, "https://api2.service.example/BankCard/addCardBank"
                , new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut obj) {
                        dismissLoadingDialog();
                        // Both events carry code 1, and BankCardList reloads its card list only
                        // for AddBankEvent code 1, so changing that value stops the refresh.
                        EventBus.getDefault().post(new MoneyEvent(1));
                        EventBus.getDefault().post(new AddBankEvent(1));
                        // Closes the BindBankCardDesc screen held by ActivityStack as well as this
                        // one, so both steps of the binding flow close on success.
                        ActivityStack.getInstance().finishActivityOfClass(BindBankCardDesc.class);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoadingDialog();
                        // On failure the screen stays open with the entered values so the user can
                        // correct the code and resubmit.
                        showLongToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Disabled before validation so a second tap cannot send another request. It is
                // re-enabled right away on an empty number, by a failed send, and by the
                // countdown's onFinished after a successful send.
                mTvGetCode.setEnabled(false);
                String mobile = mCedMobileNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showLongToast("请填写手机号");
                    mTvGetCode.setEnabled(true);
                    return;
                }
                sendVerifyCode(mobile);
                break;
            case R.id.tv_submit:
                // Submit checks the phone first, then the code, and stops at the first empty one
                // with a toast; both are trimmed, so input of only spaces counts as empty.
                String mobiles = mCedMobileNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mobiles)) {
                    showLongToast("请填写手机号");
                    return;
                }
                String codes = mCedCodeNum.getText().toString().trim();
                if (TextUtils.isEmpty(codes)) {
                    showLongToast("请填写验证码");
                    return;
                }
                // country_code is the same fixed value used when requesting the code.
                addBankCard(realName, cardNo, openBank, "86", mobiles, codes);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
