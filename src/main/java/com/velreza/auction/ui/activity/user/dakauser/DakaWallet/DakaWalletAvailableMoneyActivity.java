/*
 * Shows the wallet balance passed in by the caller and offers two actions. Recharge opens
 * DakaPayChangeActivity, and withdraw opens DakaWalletWithdrawActivity with the same balance.
 * initData stores the "availableprice" extra in availableMoney, which a later withdraw click
 * forwards.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;

/**
 * 可用零钱
 */
public class DakaWalletAvailableMoneyActivity extends IkanToolBarActivity {


    @Bind(R.id.money_number)
    TextView mMoneyNumber;
    @Bind(R.id.rl_pay)
    RelativeLayout mRlPay;
    @Bind(R.id.rl_withdraw)
    RelativeLayout mRlWithdraw;
    String availableMoney;


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_available_money);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        titleView.setText("可用零钱");
        Intent intent = getIntent();
        // If the extra is missing, getStringExtra returns null and the label reads "¥ null".
        availableMoney = intent.getStringExtra("availableprice");
        mMoneyNumber.setText("¥ " + availableMoney);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.rl_pay, R.id.rl_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            //充值
            case R.id.rl_pay:
                Intent intent = new Intent(DakaWalletAvailableMoneyActivity.this, DakaPayChangeActivity.class);
                // The recharge screen gets fixed extras: tag 3, pay 1 and price "0";
                // DakaPayChangeActivity decides what they mean.
                intent.putExtra("tag", 3);
                intent.putExtra("pay", 1);
                intent.putExtra("price", "0");
                startActivity(intent);
                break;
            case R.id.rl_withdraw:
                Intent intent1 = new Intent(DakaWalletAvailableMoneyActivity.this, DakaWalletWithdrawActivity.class);
                // The withdraw screen receives the balance string unchanged under the key "price".
                intent1.putExtra("price",availableMoney);
                startActivity(intent1);
                break;
        }
    }

}
