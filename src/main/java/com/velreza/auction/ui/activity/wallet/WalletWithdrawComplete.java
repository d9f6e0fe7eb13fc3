/*
 * Shows the result of a successful withdrawal from the extras that WalletWithdraw passes: the
 * amount text, the agent flag and the bank data. The service charge row is always hidden. The
 * amount is shown with a yen sign. The bank label takes open_bank and the top-level card_no for
 * agent 1, and otherwise takes bank_name and card_no from card_info. The done button only finishes
 * the activity.
 */
package com.velreza.auction.ui.activity.wallet;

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
import com.velreza.auction.bean.dakabean.DefaultBankInfoData;

/**
 * 提现完成
 */

public class WalletWithdrawComplete extends IkanToolBarActivity {
    @BindView(R.id.iv_withdraw_complete_icon)
    ImageView mIvWithdrawCompleteIcon;
    @BindView(R.id.tv_withdraw_bank)
    TextView mTvWithdrawBank;
    @BindView(R.id.tv_withdraw_num)
    TextView mTvWithdrawNum;
    @BindView(R.id.tv_withdraw_servicecharge)
    TextView mTvWithdrawServicecharge;
    @BindView(R.id.tv_withdraw_complete)
    TextView mTvWithdrawComplete;
    @BindView(R.id.rl_servicecharge)
    RelativeLayout mRlServicecharge;

    private    DefaultBankInfoData.DataBean mdata;
    private int agentType;

    @Override
    protected void initViews() {
        setContentView(R.layout.wallet_withdraw_complete);
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("提现");
    }

    @Override
    public void loadData() {
        mRlServicecharge.setVisibility(View.GONE);

        agentType = getIntent().getIntExtra("agent", 0);
        // If "completedata" is missing, mdata is null and the bank label keeps its layout text.
        mdata = (DefaultBankInfoData.DataBean) getIntent().getSerializableExtra("completedata");

        String stringExtra = getIntent().getStringExtra("withdrawnum");
        mTvWithdrawNum.setText("\u00a5" + stringExtra);

if (mdata!=null){
        if (agentType == 1) {
            // Agent 1 reads the top-level open_bank and card_no, which the withdraw screen never
            // displays. card_no needs at least four characters for the last-four cut.
            String cardNum = mdata.getCard_no();
            mTvWithdrawBank.setText(mdata.getOpen_bank() + "(" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + ")");

        } else {

                // Any agent value other than 1 reads card_info, which must be non-null and have a
                // card_no of at least four characters.
                String cardNum = mdata.getCard_info().getCard_no();
                mTvWithdrawBank.setText(mdata.getCard_info().getBank_name() + "(" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + ")");

        }


}
    }



    @Override
    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_withdraw_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_complete:
                // Finishing returns to whatever screen started the withdraw form, because that
                // form has already finished.
                finish();
                break;
        }
    }
}
