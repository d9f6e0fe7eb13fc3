/*
 * Shows one bank account record on a page titled "绑定银行卡". Once the views are bound, loadData
 * requests the bank card list endpoint with a loading dialog. On success it copies the record's
 * account name, bank account and opening bank into text views; on failure it shows the server's
 * message as a long toast.
 */
package com.velreza.auction.ui.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.BankCardApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.OrganizationBankData;

import java.util.HashMap;

public class OrganizationBank extends IkanToolBarActivity {
    @BindView(R.id.tv_organization_account_name)
    TextView mTvOrganizationAccountName;
    @BindView(R.id.tv_organization_account_num)
    TextView mTvOrganizationAccountNum;
    @BindView(R.id.tv_openingbank_organization_name)
    TextView mTvOpeningbankOrganizationName;
    @BindView(R.id.tv_organization_openingbank)
    TextView mTvOrganizationOpeningbank;
    @BindView(R.id.tv_organization_bankcard_name)
    TextView mTvOrganizationBankcardName;
    @BindView(R.id.tv_organization_bankcard_number)
    TextView mTvOrganizationBankcardNumber;

    @Override
    protected void initViews() {
        setContentView(R.layout.organization_bank_card);
    }

    @Override
    public void initTopBar() {
        // Binding looks up each view id in the window, so it needs the layout set by initViews;
        // the view fields stay null until this runs.
        ButterKnife.bind(this);
        titleView.setText("绑定银行卡");
    }

    @Override
    public void loadData() {
        // loadOrganizationBankInfo fetches the bank card list and fills the fields.
        loadOrganizationBankInfo();

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void loadOrganizationBankInfo() {
        String REQUEST_PATH_USER_SHOUHUO = "https://api.auction.example/BankCard/bankCardList";
        // The request sends an empty parameter map. The loading dialog opened in onStart is
        // dismissed in both onSuccess and onFailure, because onFinish does nothing.
        BankCardApi.fetchOrganizationBank(this, new HashMap<String, Object>(), REQUEST_PATH_USER_SHOUHUO, new HttpCallback<OrganizationBankData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(OrganizationBankData bankData) {
                dismissLoadingDialog();
                // A response with null data leaves every view with its layout text; the dialog is
                // already dismissed either way.
                if (bankData.getData() != null) {
                    showBankInfo(bankData.getData());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    /**
     * Fills three of the six bound views; the other three keep what the layout gives them.
     */
    private void showBankInfo(OrganizationBankData.DataBean bankInfo) {
        mTvOrganizationAccountNum.setText(bankInfo.getAccount_name());
        mTvOrganizationBankcardNumber.setText(bankInfo.getBank_account());
        mTvOrganizationOpeningbank.setText(bankInfo.getOpen_bank());

    }
}
