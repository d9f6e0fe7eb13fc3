/*
 * Collects the account holder's name, bank card number and opening bank, checks them with the
 * server, then opens the AddBankCard screen. Text listeners on the three inputs recolour the next
 * button whenever any of them changes. The emptiness check runs again when the button is clicked.
 * A click that passes it calls checkBindCard, which sends the trimmed values and, on success,
 * passes the fields returned by the server to the next screen as extras. The view fields are
 * filled by ButterKnife, so they are only usable after binding against the inflated layout.
 */
package com.velreza.auction.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CheckBindCardData;
import com.velreza.auction.view.ClearEditText;

import java.util.HashMap;

public class BindBankCardDesc extends IkanToolBarActivity {


    /**
     * 提示信息
     */
    @BindView(R.id.tv_user_name_info)
    TextView mTvUserNameInfo;
    /**
     * 姓名修改
     */
    @BindView(R.id.et_user_name)
    ClearEditText mEtUserName;
    /**
     * 银行卡
     */
    @BindView(R.id.tv_bankcard_number)
    TextView mTvBankcardNumber;
    /**
     * 银行卡号填写
     */
    @BindView(R.id.ced_bankcard_number)
    ClearEditText mCedBankcardNumber;
    /**
     * 开户行名称
     */
    @BindView(R.id.tv_openingbank_name)
    TextView mTvOpeningbankName;
    /**
     * 开户行描述
     */
    @BindView(R.id.ced_openingbank_desc)
    ClearEditText mCedOpeningbankDesc;
    /**
     *  下一步
     */
    @BindView(R.id.tv_bt_next)
    Button mTvBtNext;

    @Override
    protected void initViews() {
        // The layout has to be set before ButterKnife binds in initTopBar, because binding looks
        // each view ID up in the content view.
        setContentView(R.layout.bind_bank_card_desc);
    }

    @Override
    public void initTopBar() {
        // Binding fills every @BindView field; the listeners installed from initTitle and the
        // click handler rely on these fields being non-null.
        ButterKnife.bind(this);
        titleView.setText("添加银行卡");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initTitle() {
        bindNextButtonWatchers();
    }

    /**
     * Each input gets its own listener, and each listener rereads all three trimmed fields, not
     * just the edited one, so the colour reflects the whole form. For example, name "Li", card "
     * " and bank "X" give daka_color_16, because the card number trims to empty.
     */
    private void bindNextButtonWatchers() {

        mEtUserName.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim() makes whitespace-only input count as empty, the same way the click
                // handler treats it.
                if (TextUtils.isEmpty(mEtUserName.getText().toString().trim()) || TextUtils.isEmpty(mCedBankcardNumber.getText().toString().trim())
                        ||TextUtils.isEmpty(mCedOpeningbankDesc.getText().toString().trim())){
                    mTvBtNext.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                }else{
                    // The colour is only visual: the button stays clickable, and the click handler
                    // repeats the check with a toast.
                    mTvBtNext.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                }
            }
        });
        mCedBankcardNumber.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This is the same three-field check as the name listener, so editing the card
                // number can turn the button either way.
                if (TextUtils.isEmpty(mEtUserName.getText().toString().trim()) || TextUtils.isEmpty(mCedBankcardNumber.getText().toString().trim())
                        ||TextUtils.isEmpty(mCedOpeningbankDesc.getText().toString().trim())){
                    mTvBtNext.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                }else{
                    mTvBtNext.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                }
            }
        });
        mCedOpeningbankDesc.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the same three-field check again, kept per field so that whichever input
                // changes last decides the colour.
                if (TextUtils.isEmpty(mEtUserName.getText().toString().trim()) || TextUtils.isEmpty(mCedBankcardNumber.getText().toString().trim())
                        ||TextUtils.isEmpty(mCedOpeningbankDesc.getText().toString().trim())){
                    mTvBtNext.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                }else{
                    mTvBtNext.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                }
            }
        });
    }

    /**
     * Sends the values as parameters under the keys real_name, card_no and open_bank. The callback
     * drives the loading dialog and navigation, so the method returns before any result arrives.
     */
    public void checkBindCard(String real_name, String card_no, String open_bank) {
        HashMap<String, String> params = new HashMap<>();

        params.put("real_name", real_name);
        params.put("card_no", card_no);
        params.put("open_bank", open_bank);

        BankCardApi.fetchCheckBindCard(this, params, "https://api2.auction.example/BankCard/checkBindCard", new HttpCallback<CheckBindCardData>() {
            @Override
            public void onStart() {
                // The dialog shown here is dismissed in onSuccess and onError; onFinish does
                // nothing.
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CheckBindCardData entity) {
                dismissLoadingDialog();
                // The next screen opens even when the response has no data block, just without any
                // extras.
                Intent intent = new Intent(BindBankCardDesc.this, AddBankCard.class);
                if (entity.getData() != null) {
                    // The extras carry the values from the server's response, not the text typed
                    // on this screen.
                    intent.putExtra("real_name", entity.getData().getReal_name());
                    intent.putExtra("open_bank", entity.getData().getOpen_bank());
                    intent.putExtra("card_no", entity.getData().getCard_no());
                }
                startActivity(intent);
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoadingDialog();
                // The server's message is shown unchanged, and the user stays here with the input
                // intact, so they can correct it and tap again.
                showLongToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_bt_next)
    public void onViewClicked(View view) {
        // The next button is the only ID wired to this method, so this is the only case.
        switch (view.getId()) {
            case R.id.tv_bt_next:
                String real_name = mEtUserName.getText().toString().trim();
                String card_no = mCedBankcardNumber.getText().toString().trim();
                String open_bank = mCedOpeningbankDesc.getText().toString().trim();
                // The checks run in field order and stop at the first blank one, so with both name
                // and card empty only the name prompt appears.
                if (TextUtils.isEmpty(real_name)) {
                    showLongToast("请填写姓名");
                } else if (TextUtils.isEmpty(card_no)) {
                    showLongToast("请填写卡号");
                } else if (TextUtils.isEmpty(open_bank)) {
                    showLongToast("请填写开户行");
                }else{
                    // This is reached only when all three trimmed values are non-empty.
                    checkBindCard(real_name, card_no, open_bank);
                }
                break;
        }
    }
}
