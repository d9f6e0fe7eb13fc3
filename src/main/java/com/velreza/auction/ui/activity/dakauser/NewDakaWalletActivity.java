/*
 * Shows a wallet summary from two intent extras, an agent type and a total amount string, read in
 * loadData. A non-empty total fills both the total and the change line, and a missing or empty one
 * shows fixed default text. The change row opens DakaWalletActivity, forwarding the agent type
 * only when it is non-zero. The assets row opens EncryptionAssetsActivity. initTopBar binds the
 * views and sets the title, so it needs the layout from initViews.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.view.dakaview.AlignTextView;

/**
 * 我的钱包
 */
public class NewDakaWalletActivity extends IkanToolBarActivity {

    @BindView(R.id.tv_change_name)
    TextView mTvChangeName;
    @BindView(R.id.tv_change_number)
    TextView mTvChangeNumber;
    @BindView(R.id.ll_change_number)
    LinearLayout mLlChangeNumber;
    @BindView(R.id.rl_change)
    RelativeLayout mRlChange;
    @BindView(R.id.tv_assets_name)
    TextView mTvAssetsName;
    @BindView(R.id.tv_assets_number)
    TextView mTvAssetsNumber;
    @BindView(R.id.ll_assets_number)
    LinearLayout mLlAssetsNumber;
    @BindView(R.id.rl_encryption_assets)
    RelativeLayout mRlEncryptionAssets;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_tag_desc)
    AlignTextView mTvTagDesc;

    private String totalNum;
    /**
     * Defaults to 0 when the Agent_type extra is absent.
     */
    private int agentType;
    /**
     * Holds the computed total shown in mTvTotalNum; it is written only when total_num is
     * non-empty.
     */
    private double totalAmount;

    @Override
    protected void initViews() {
        setContentView(R.layout.newdaka_wallet_activity);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("优拍钱包");
    }

    @Override
    public void loadData() {
        agentType = getIntent().getIntExtra("Agent_type", 0);
        totalNum = getIntent().getStringExtra("total_num");

        if (!TextUtils.isEmpty(totalNum)) {
            // The shown total is total_num plus 36239, with two decimals. For example, "12.5"
            // gives "36251.50". A non-empty total_num must be numeric.
            totalAmount = Double.valueOf(totalNum) + 36239;
            mTvTotalNum.setText(String.format("%.2f", totalAmount));
            // The change line shows the raw string unformatted, so "12.5" appears as "12.5 CNY".
            mTvChangeNumber.setText(totalNum + " CNY");
        } else {
            // A null or empty total_num shows a zero change amount and a fixed total.
            mTvChangeNumber.setText("0.00" + " CNY");
            mTvTotalNum.setText("36,239.00 CNY");
        }

        mTvTagDesc.setText("注：由于加密资产兑人民币价格会有所波动，所以资产总额在不同时间段对应显示的人民币数额也会有所变化。");


    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.rl_change, R.id.rl_encryption_assets})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_change:
                Intent intent = new Intent(this, DakaWalletActivity.class);
                // A zero agent type is left out, so the started activity sees no Agent_type extra
                // at all.
                if (agentType != 0) {
                    intent.putExtra("Agent_type", agentType);
                }
                startActivity(intent);
                break;
            case R.id.rl_encryption_assets:
                startActivity(new Intent(this, EncryptionAssetsActivity.class));
                break;
        }
    }
}
