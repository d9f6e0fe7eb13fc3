package com.velreza.auction.ui.activity.dakauser;

import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

/**
 * Recharge page of one digital asset, named by the "name_title" extra (e.g. "ETH" gives
 * "ETH充值"). The account has no deposit address for the asset, which the page says.
 */
public class PaymentQrCodeActivity extends IkanToolBarActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.payment_qr_code_activity);
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void loadData() {
        String name = getIntent().getStringExtra("name_title");
        titleView.setText((name == null ? "" : name) + "充值");
        ((TextView) findViewById(R.id.tv_payment_address)).setText("暂无" + (name == null ? "" : name) + "充值地址");
    }

    @Override
    public void initTitle() {
    }
}
