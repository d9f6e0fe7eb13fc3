/*
 * Shows the wallet balance passed in by the caller, takes a recharge amount from the user and
 * hands that amount to WalletRechargeModeActivity. The balance arrives as the string extra
 * total_num. A watcher on the amount field swaps the button background between an empty look and a
 * filled look. The button click forwards the trimmed amount as the extra number, together with
 * title_stute 2.
 */
package com.velreza.auction.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

/**
 * 我的钱包--充值页面
 *
 */

public class WalletRecharge extends IkanToolBarActivity {

    @BindView(R.id.tv_tag_money)
    TextView mTvTagMoney;//充值Tag
    @BindView(R.id.ed_recharge_number)
    EditText mEdRechargeNumber;//充值金额
    @BindView(R.id.current_money_num)
    TextView mCurrentMoneyNum;//当前余额
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;//立即充值

    @Override
    protected void initViews() {
        setContentView(R.layout.wallet_recharge_num);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("充值");
    }

    @Override
    public void initTitle() {
        mEdRechargeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = mEdRechargeNumber.getText().toString().trim();
                // The check runs on the trimmed text. Input of only spaces such as "  " counts as
                // empty and keeps daka_line_b2_contes_b2, while "50" switches to
                // daka_line_b_contes_b. Only the background changes; the button stays clickable.
                if (TextUtils.isEmpty(str)) {
                    mTvRecharge.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                } else {
                    mTvRecharge.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                }
            }
        });
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        String number = intent.getStringExtra("total_num");
        // getStringExtra yields null when total_num is absent, and the concatenation then shows
        // the text null after the currency sign.
        mCurrentMoneyNum.setText("当前余额：￥" + number);
    }

    @Override
    protected void onReload() {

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

    @OnClick(R.id.tv_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge://立即充值
                Intent mIntent=new Intent(this,WalletRechargeModeActivity.class);
                // The amount is sent as the raw trimmed string with no numeric check, so an empty
                // field forwards an empty string.
                String mNumber=mEdRechargeNumber.getText().toString().trim();
                mIntent.putExtra("number",mNumber);
                mIntent.putExtra("title_stute",2);
                startActivity(mIntent);
                break;
        }
    }
}
