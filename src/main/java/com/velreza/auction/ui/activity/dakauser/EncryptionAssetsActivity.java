/*
 * Lists eight coin holdings as tappable rows: ELA, USDT, ETH, BCH, BTC, XRP, ADT and HT. Tapping a
 * row opens EncryptionAssetsDescActivity with that coin's symbol in the "name_title" extra.
 * initTopBar binds the views and sets the page title and the "交易明细" menu label. loadData is empty,
 * so this class writes no names, amounts or values into the rows.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

public class EncryptionAssetsActivity extends IkanToolBarActivity {


    /**
     * The fields form one group per coin: an icon, a name, an amount, a CNY value and the row
     * container. ELA, USDT, ETH and BCH also have a divider TextView. Only the eight row
     * containers take clicks.
     */
    @BindView(R.id.riv_ela_icon)
    ImageView mRivElaIcon;
    @BindView(R.id.tv_ela_name)
    TextView mTvElaName;
    @BindView(R.id.tv_ela_number)
    TextView mTvElaNumber;
    @BindView(R.id.tv_ela_number_cny)
    TextView mTvElaNumberCny;
    @BindView(R.id.rl_tv_line_mid4)
    TextView mRlTvLineMid4;
    @BindView(R.id.rl_ela)
    RelativeLayout mRlEla;
    @BindView(R.id.riv_usdt_icon)
    ImageView mRivUsdtIcon;
    @BindView(R.id.tv_usdt_name)
    TextView mTvUsdtName;
    @BindView(R.id.tv_usdt_number)
    TextView mTvUsdtNumber;
    @BindView(R.id.tv_usdt_number_cny)
    TextView mTvUsdtNumberCny;
    @BindView(R.id.rl_tv_line_mid5)
    TextView mRlTvLineMid5;
    @BindView(R.id.rl_usdt)
    RelativeLayout mRlUsdt;
    @BindView(R.id.riv_eth_icon)
    ImageView mRivEthIcon;
    @BindView(R.id.tv_eth_name)
    TextView mTvEthName;
    @BindView(R.id.tv_eth_number)
    TextView mTvEthNumber;
    @BindView(R.id.tv_eth_number_cny)
    TextView mTvEthNumberCny;
    @BindView(R.id.rl_tv_line_mid7)
    TextView mRlTvLineMid7;
    @BindView(R.id.rl_eth)
    RelativeLayout mRlEth;
    @BindView(R.id.tv_bch_name)
    TextView mTvBchName;
    @BindView(R.id.tv_bch_number)
    TextView mTvBchNumber;
    @BindView(R.id.tv_bch_number_cny)
    TextView mTvBchNumberCny;
    @BindView(R.id.rl_tv_line_mid8)
    TextView mRlTvLineMid8;
    @BindView(R.id.riv_bch_icon)
    ImageView mRivBchIcon;
    @BindView(R.id.rl_bch)
    RelativeLayout mRlBch;
    @BindView(R.id.tv_btc_name)
    TextView mTvBtcName;
    @BindView(R.id.tv_btc_number)
    TextView mTvBtcNumber;
    @BindView(R.id.tv_btc_number_cny)
    TextView mTvBtcNumberCny;
    @BindView(R.id.riv_btc_icon)
    ImageView mRivBtcIcon;
    @BindView(R.id.rl_btc)
    RelativeLayout mRlBtc;
    @BindView(R.id.tv_xrp_name)
    TextView mTvXrpName;
    @BindView(R.id.tv_xrp_number)
    TextView mTvXrpNumber;
    @BindView(R.id.tv_xrp_number_cny)
    TextView mTvXrpNumberCny;
    @BindView(R.id.riv_xrp_icon)
    ImageView mRivXrpIcon;
    @BindView(R.id.rl_xrp)
    RelativeLayout mRlXrp;
    @BindView(R.id.riv_adt_icon)
    ImageView mRivAdtIcon;
    @BindView(R.id.tv_adt_name)
    TextView mTvAdtName;
    @BindView(R.id.tv_adt_number)
    TextView mTvAdtNumber;
    @BindView(R.id.tv_adt_number_cny)
    TextView mTvAdtNumberCny;
    @BindView(R.id.rl_adt)
    RelativeLayout mRlAdt;
    @BindView(R.id.tv_ht_name)
    TextView mTvHtName;
    @BindView(R.id.tv_ht_number)
    TextView mTvHtNumber;
    @BindView(R.id.tv_ht_number_cny)
    TextView mTvHtNumberCny;
    @BindView(R.id.riv_ht_icon)
    ImageView mRivHtIcon;
    @BindView(R.id.rl_ht)
    RelativeLayout mRlHt;

    @Override
    protected void initViews() {
        setContentView(R.layout.encryption_assets_activity);
    }


    @Override
    public void initTopBar() {
        // The @BindView fields stay null until this runs, and the @OnClick handler below is wired
        // by this same call.
        ButterKnife.bind(this);
        //----------------顶部标题--------------------------
        titleView.setText("加密资产");
        //----------------交易明细--------------------------
        menuTextView.setText("交易明细");
        // The menu label colour is taken from the app's colour resources.
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    }

    @Override
    public void loadData() {

    }


    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves all eight row ids; a row id missing from this list would not navigate.
     */
    @OnClick({R.id.rl_eth, R.id.rl_btc, R.id.rl_xrp, R.id.rl_usdt, R.id.rl_adt, R.id.rl_bch, R.id.rl_ela, R.id.rl_ht})
    public void onViewClicked(View view) {
        Intent intent;
        // The cases differ only in the symbol put into "name_title", and there is no default case,
        // so an unlisted id does nothing. The records screen in this document reads the same key
        // and only an exact "ETH" gets entries there.
        switch (view.getId()) {
            case R.id.rl_eth:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "ETH");
                startActivity(intent);
                break;
            case R.id.rl_btc:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "BTC");
                startActivity(intent);
                break;
            case R.id.rl_xrp:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "XRP");
                startActivity(intent);
                break;

            case R.id.rl_usdt:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "USDT");
                startActivity(intent);
                break;
            case R.id.rl_adt:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "ADT");
                startActivity(intent);
                break;
            case R.id.rl_bch:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "BCH");
                startActivity(intent);
                break;
            case R.id.rl_ela:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "ELA");
                startActivity(intent);
                break;
            case R.id.rl_ht:
                intent = new Intent(EncryptionAssetsActivity.this, EncryptionAssetsDescActivity.class);
                intent.putExtra("name_title", "HT");
                startActivity(intent);
                break;
        }
    }

}
