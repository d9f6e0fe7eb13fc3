/*
 * Shows the user's margin summary screen. The amount passed in the launching intent's
 * "margintotal" extra fills both the frozen-margin row and the total line. The toolbar menu opens
 * a rules page in IkanWebActivity, and tapping the frozen-margin row opens
 * MarginMoneyListActivity. Views are bound through ButterKnife in both onCreate and initTopBar.
 * The other overrides hook into IkanToolBarActivity, and that base class decides the order they
 * run in.
 */
package com.velreza.auction.ui.activity.wallet;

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
import com.velreza.auction.ui.activity.web.IkanWebActivity;

/**
 * 我的保证金信息界面
 */

public class MarginMoneyActivity extends IkanToolBarActivity {

    @BindView(R.id.iv_frozen_margin)
    ImageView mIvFrozenMargin;
    @BindView(R.id.tv_frozen_margin_num)
    TextView mTvFrozenMarginNum;
    @BindView(R.id.iv_frozen_margin_next)
    ImageView mIvFrozenMarginNext;
    @BindView(R.id.rl_frozen_margin)
    RelativeLayout mRlFrozenMargin;
    @BindView(R.id.iv_manage_margin)
    ImageView mIvManageMargin;
    @BindView(R.id.tv_manage_margin_num)
    TextView mTvManageMarginNum;
    @BindView(R.id.iv_manage_margin_next)
    ImageView mIvManageMarginNext;
    @BindView(R.id.rl_manage_margin)
    RelativeLayout mRlManageMargin;
    /**
     * Like the fields above, this stays null until ButterKnife.bind has run against the inflated
     * margin_money_mode layout.
     */
    @BindView(R.id.tv_margin_total)
    TextView mTvMarginTotal;

    @Override
    protected void initViews() {
        setContentView(R.layout.margin_money_mode);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText(" 我的保证金");
        menuTextView.setText("保证金规则");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        // The extra is read as a String and never parsed, so the label shows exactly the text the
        // caller sent. If the extra is absent, getStringExtra returns null and concatenation
        // prints the sign followed by "null".
        String marginTotal = intent.getStringExtra("margintotal");
        // The frozen amount and the total show the same value: an extra of "500.00" sets both
        // labels to ¥500.00.
        mTvFrozenMarginNum.setText("¥"+marginTotal);
        mTvMarginTotal.setText("¥"+marginTotal);
    }

    @Override
    public void initTitle() {
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MarginMoneyActivity.this,IkanWebActivity.class);
                // The page address is handed to the web screen under the "uri" extra key.
                intent.putExtra("uri","http://www.auction-site.example/help/buyer_help.html");
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_frozen_margin, R.id.rl_manage_margin})
    public void onViewClicked(View view) {
        // Both bound rows are dispatched here by view id; only the frozen-margin row starts
        // another screen.
        switch (view.getId()) {
            case R.id.rl_frozen_margin:
                Intent intent = new Intent(MarginMoneyActivity.this,MarginMoneyListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_manage_margin:
                break;
        }
    }
}
