/*
 * Shows the wallet security menu with two rows, one opening the password-update screen and one
 * opening the forgot-password screen. Butter Knife binds both rows and their clicks when initViews
 * runs, which is why initListeners stays empty.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

public class DakaWalletSetPasswordActivity extends IkanToolBarActivity {

    @Bind(R.id.rl_update_wallet_paw)
    RelativeLayout mRlUpdateWalletPaw;
    @Bind(R.id.rl_forget_wallet_paw)
    RelativeLayout mRlForgetWalletPaw;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_setpaw);
    }

    @Override
    public void initViews() {
        // Binding needs the layout already set by initContentView; the generated binder attaches
        // the click listeners here.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The title reads "Security settings".
        titleView.setText("安全设置");
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @OnClick({R.id.rl_update_wallet_paw, R.id.rl_forget_wallet_paw})
    public void onClick(View v) {
        // Each row id starts its own screen without finishing this one, so back returns here; any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.rl_update_wallet_paw:
                Intent intent = new Intent(DakaWalletSetPasswordActivity.this, DakaUserUpdataPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_forget_wallet_paw:
                Intent intentforget = new Intent(DakaWalletSetPasswordActivity.this, DakaWalletForgetPasswordActivity.class);
                startActivity(intentforget);
                break;
        }
    }
}
