/*
 * Shows one bank card's details, read from the "bank_item" intent extra, and offers an unbind
 * action. Tapping unbind starts WalletPayPassWord with tag 2 and the card's id, so the password
 * screen, not this one, sends the unbind request. When that request succeeds, the password screen
 * closes this activity through ActivityStack.
 */
package com.velreza.auction.ui.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.BankCardListData;

public class UnbindBankCard extends IkanToolBarActivity {
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_account_num)
    TextView mTvAccountNum;
    @BindView(R.id.tv_bankcard_name)
    TextView mTvBankcardName;

    @BindView(R.id.tv_bankcard_number)
    TextView mTvBankcardNumber;

    @BindView(R.id.tv_openingbank_name)
    TextView mTvOpeningbankName;
    @BindView(R.id.tv_openingbank)
    TextView mTvOpeningbank;
    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;
    /**
     * Set in loadData from the intent and read again when unbind is tapped.
     */
    private BankCardListData.DataBean.CardInfoBean cardInfo;
    @Override
    protected void initViews() {
        setContentView(R.layout.unbind_bank_card);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initTopBar() {
        // Views are bound here, so these fields stay null in any code that runs before initTopBar.
        ButterKnife.bind(this);
        titleView.setText("银行卡信息");
    }

    @Override
    public void loadData() {
        // The "bank_item" extra has to be present, because the next line dereferences cardInfo
        // without a null check.
        cardInfo = (BankCardListData.DataBean.CardInfoBean) getIntent().getSerializableExtra("bank_item");
        mTvAccountNum.setText(cardInfo.getName());
        mTvBankcardNumber.setText(cardInfo.getCard_no());
        mTvOpeningbank.setText(cardInfo.getBank_name());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_unbind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind://解绑
                Intent intent = new Intent(UnbindBankCard.this,WalletPayPassWord.class);
                // Tag 2 selects the unbind path and title in WalletPayPassWord.
                intent.putExtra("tag",2);
                // Without a card, "cardid" is left out and WalletPayPassWord reads its default of
                // 0.
                if (cardInfo!=null){
                    intent.putExtra("cardid",cardInfo.getId());
                }
                startActivity(intent);
                break;
        }
    }
}
