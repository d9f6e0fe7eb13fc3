/*
 * Runs the withdrawal form. It loads the default bank card and the available balance from the
 * server, lets the user pick another card, and checks the typed amount against the balance and a
 * minimum. It then asks for the pay password in a popup and submits the withdrawal. The shared
 * state is mdata, which holds the server's bank data and is changed in place when a card is
 * picked, and agentType, which chooses between the company-account path and the personal-card
 * path. On success the screen hands mdata, agentType and the amount to WalletWithdrawComplete and
 * finishes; on failure a dialog offers a password reset or a retry.
 */
package com.velreza.auction.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.BankCardApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.BankCardListData;
import com.velreza.auction.bean.dakabean.DefaultBankInfoData;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPasswordForget;
import com.velreza.auction.view.paypwd.PayPasswordPopup;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 提现
 */

public class WalletWithdraw extends IkanToolBarActivity {
    @BindView(R.id.tv_withdraw_bank_desc)
    TextView mTvWithdrawBankDesc;
    @BindView(R.id.tv_withdraw_bank_num)
    TextView mTvWithdrawBankNum;
    @BindView(R.id.ll_select_bank)
    LinearLayout mLlSelectBank;
    @BindView(R.id.tv_tag_money)
    TextView mTvTagMoney;
    @BindView(R.id.ed_withdraw_number)
    EditText mEdWithdrawNumber;
    @BindView(R.id.tv_current_money_num)
    TextView mTvCurrentMoneyNum;
    @BindView(R.id.tv_all_withdraw_number)
    TextView mTvAllWithdrawNumber;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.ll_withdraw_root)
    LinearLayout mLlWithdrawRoot;
    /**
     * Read from the "agent" extra, defaulting to 0. Only the value 1 selects the company-account
     * path; any other value uses the personal bank card path.
     */
    private int agentType;
    private PayPasswordPopup passwordPopup;
    /**
     * Null until the default bank info arrives, and stays null if the response has no data. Card
     * selection overwrites its card_info fields, so submit and the completion screen see the
     * chosen card.
     */
    private DefaultBankInfoData.DataBean mdata;
    /**
     * Both fields are rebuilt on every failed submit, so each failure gets a new dialog.
     */
    private View popupView;
    private AlertDialog passwordDialog;

    @Override
    protected void initViews() {
        setContentView(R.layout.wallet_withdraw_num);
    }

    @Override
    public void initTitle() {
        // The watcher only swaps the submit button's background between the empty and non-empty
        // look. It does not disable the button, so the empty check is repeated in onViewClicked.
        mEdWithdrawNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String trim = mEdWithdrawNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    mTvWithdraw.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                } else {
                    mTvWithdraw.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through WalletWithdraw_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("提现");
    }

    @Override
    public void loadData() {
        // agentType must be set before loadDefaultBankInfo, because showBankInfo branches on it.
        agentType = getIntent().getIntExtra("agent", 0);

        loadDefaultBankInfo();
    }


    /**
     * 获取默认银行卡及可提现余额
     */
    private void loadDefaultBankInfo() {
        // The default-card request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();

        BankCardApi.fetchDefaultBankInfo(this, map, "https://api.shop.example/BankCard/defaultBankCard", new HttpCallback<DefaultBankInfoData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));

            }

            @Override
            public void onSuccess(DefaultBankInfoData DefaultBankInfoData) {
                dismissLoadingDialog();
                // With no data, mdata stays null, so a later submit stops at the over-limit
                // message.
                if (DefaultBankInfoData.getData() != null) {
                    showBankInfo(DefaultBankInfoData.getData());
                }

            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoadingDialog();
                showToast((CharSequence) s);
            }
        });
    }


    /**
     * 请求提现
     */
    private void submitWithdrawal(String withdrawal_money, String user_type, String cardid, String system) {
        HashMap<String, Object> map = new HashMap<>();
        // The amount is sent as the trimmed text the user typed, not the truncated int from
        // validation. For example, "150.5" is sent as "150.5".
        map.put("withdrawals_amount", withdrawal_money);
        map.put("user_type", user_type);
        map.put("card_id", cardid);
        // system is the password string returned by the pay password popup.
        map.put("password", system);

        BankCardApi.fetchDefaultBankInfoAlternate(this, map, "https://api.shop.example/Wallet/withdrawals", new HttpCallback<DefaultBankInfoData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DefaultBankInfoData DefaultBankInfoData) {
                dismissLoadingDialog();
                // These events are posted on the default EventBus so that subscribers can refresh
                // the balance and user info.
                EventBus.getDefault().post(new MoneyEvent(1));
                EventBus.getDefault().post(new MyUserInfo(100));
                Intent intent = new Intent(WalletWithdraw.this, WalletWithdrawComplete.class);
                // mdata already carries any card picked in BankCardList, so the completion screen
                // shows that card.
                intent.putExtra("completedata", mdata);
                intent.putExtra("agent", agentType);
                intent.putExtra("withdrawnum", withdrawal_money);
                startActivity(intent);
                // Finishing removes the form, so going back from the completion screen skips it.
                WalletWithdraw.this.finish();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoadingDialog();
                showToast((CharSequence) s);
                // Every failure code opens the retry dialog, not only a wrong password.
                showPasswordRetryDialog();
                hideKeyboardIfFocused();
            }
        });
    }

    /**
     * 提现失败时弹出忘记密码/重新输入对话框
     */
    private void showPasswordRetryDialog() {
        // The layout is inflated with no parent, because it is set on the dialog's window directly
        // below.
        popupView = LayoutInflater.from(WalletWithdraw.this).inflate(R.layout.wallet_pwd_popup, null);

        passwordDialog = new AlertDialog.Builder(WalletWithdraw.this).create();
        TextView mTvForget = (TextView) popupView.findViewById(R.id.tv_forget_bt);
        mTvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletWithdraw.this, WalletSetSafetyPasswordForget.class);
                startActivity(intent);
                passwordDialog.dismiss();
            }
        });
        TextView tvForgetBt = (TextView) popupView.findViewById(R.id.tv_afresh_bt);
        tvForgetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryWithdrawal();
                passwordDialog.dismiss();
            }
        });
        // The window attributes and content are changed after show(), when the dialog's window is
        // set up. Setting the content on the window puts popupView in place of the AlertDialog's
        // own content.
        passwordDialog.show();
        WindowManager.LayoutParams p = passwordDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // Example: on a 1080 px wide display the dialog is (int)(1080 * 0.95) = 1026 px wide.
        p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.95);    //宽度设置为屏幕的0.95
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        passwordDialog.getWindow().setAttributes(p);
        passwordDialog.getWindow().setContentView(popupView);


    }


    private void showBankInfo(DefaultBankInfoData.DataBean data) {
        mdata = data;
        // The balance is shown as the raw string from the server; a null or empty value is
        // replaced by "0" further down.
        mTvCurrentMoneyNum.setText("可提现余额￥" + data.getAvailable());

        // For agent 1 no card number is shown and the number label is cleared.
        if (agentType == 1) {
            mTvWithdrawBankDesc.setText("提现到预留企业帐户中");
            mTvWithdrawBankNum.setText("");
        } else {
            mTvWithdrawBankDesc.setText("到账银行卡");
            if (data.getCard_info() != null) {
                String cardNum = data.getCard_info().getCard_no();
                // Shows the bank name and the last four digits of card_no, which must have at
                // least four characters. For example, "6222020000001234" gives "(1234)".
                mTvWithdrawBankNum.setText(data.getCard_info().getBank_name() + "(" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + ")");
            }
        }
        if (data.getAvailable() == null || TextUtils.isEmpty(data.getAvailable())) {
            mTvCurrentMoneyNum.setText("可提现余额￥0");
        }
    }


    @Override
    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_select_bank, R.id.tv_all_withdraw_number, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bank:
                //选择银行卡
                Intent intentBank = new Intent(WalletWithdraw.this, BankCardList.class);
                // 1070 is the request code that onActivityResult matches, together with result
                // code 1071.
                intentBank.putExtra("status", 2);
                startActivityForResult(intentBank, 1070);
                break;
            case R.id.tv_all_withdraw_number:
                // Puts the whole balance string into the field with the cursor at the end; the
                // text watcher then updates the button background.
                if (mdata != null && mdata.getAvailable() != null && !TextUtils.isEmpty(mdata.getAvailable())) {
                    String available = mdata.getAvailable();
                    mEdWithdrawNumber.setText(available);
                    mEdWithdrawNumber.setSelection(available.length());
                }
                break;
            case R.id.tv_withdraw:
                String trim = mEdWithdrawNumber.getText().toString().trim();

                if (TextUtils.isEmpty(trim)) {
                    showToast((CharSequence) "提现金额不能为空");
                    break;
                }
                int withdrawal_money;
                try {
                    // The cast truncates toward zero, so "150.75" becomes 150 and "99.99" becomes
                    // 99.
                    withdrawal_money = (int) Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    showToast((CharSequence) "提现金额格式不正确");
                    break;
                }

                // The limit is checked before the minimum. The limit compares the full amounts,
                // the minimum uses whole units. A null mdata or empty balance
                // gives the same over-limit message.
                if (mdata == null || TextUtils.isEmpty(mdata.getAvailable()) || Double.parseDouble(mdata.getAvailable()) < Double.parseDouble(trim)) {
                    showToast((CharSequence) "提现金额超过最大额度");
                    break;
                } else if (withdrawal_money < 100) {
                    showToast((CharSequence) "提现金额不能少于100");
                    break;
                }
               // The popup is reached only for a non-empty, numeric amount that is within the
               // balance and at least 100 whole units.
               showPayPasswordPopup();

                break;
        }
    }

    /**
     * 弹出支付密码输入框
     */
    private void showPayPasswordPopup() {
        // Hides the keyboard so that it does not cover the bottom-anchored password popup.
        hideKeyboardIfFocused();
        // The popup gets the trimmed amount text, and onInputFinish receives the password once
        // entry is complete.
        passwordPopup = new PayPasswordPopup(mEdWithdrawNumber.getText().toString().trim(), this, new PayPasswordPopup.PasswordInputListener() {

            @Override
            public void onInputFinish(final String system) {
                if (agentType == 1) {
                    // Company path: user_type is "1" and the card id is the id of mdata itself,
                    // not of card_info.
                    submitWithdrawal(mEdWithdrawNumber.getText().toString().trim(), agentType + "", mdata.getId() + "", system);
                } else {
                    // Personal path: a card is required, and the popup input is dropped if none is
                    // set.
                    if (mdata.getCard_info() == null) {
                        showToast((CharSequence) "请选择到账银行卡");
                        return;
                    }
                    // user_type is always "0" here, whatever value other than 1 agentType holds.
                    submitWithdrawal(mEdWithdrawNumber.getText().toString().trim(), "0", mdata.getCard_info().getId() + "", system);
                }

            }
        });
        // The popup is anchored to the bottom centre of the root layout.
        passwordPopup.showAtLocation(mLlWithdrawRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 重试提现
     */
    private void retryWithdrawal() {
        // Retry only reopens the password popup; the amount field keeps its earlier value and is
        // not validated again.
        showPayPasswordPopup();
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboardIfFocused() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise nothing happens.
        if (imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the card picker's 1071 result is handled; every result is still passed to super
        // afterwards.
        if (requestCode == 1070 && resultCode == 1071) {
            // When the result is 1071, the intent is expected to carry a non-null "itemdata" with
            // a card_no of at least four characters.
            BankCardListData.DataBean.CardInfoBean itemdata = (BankCardListData.DataBean.CardInfoBean) data.getSerializableExtra("itemdata");
            String cardNum = itemdata.getCard_no();
            // Updating card_info makes a later submit use the chosen card's id. When mdata or its
            // card_info is null, only the label changes.
            if (mdata != null && mdata.getCard_info() != null) {
                mdata.getCard_info().setBank_name(itemdata.getBank_name());
                mdata.getCard_info().setCard_no(itemdata.getCard_no());
                mdata.getCard_info().setId(itemdata.getId());
            }
            // The label is updated even when mdata has no card_info to hold the choice.
            mTvWithdrawBankNum.setText(itemdata.getBank_name() + "(" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + ")");

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
