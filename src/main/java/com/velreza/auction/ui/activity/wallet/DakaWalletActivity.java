/*
 * Shows the wallet balance, the pending settlement count and the bound card count, and sends taps
 * to the recharge, withdraw, payment password, bank card and report screens. Wallet data comes
 * from loadWalletInfo, which runs on first load, on pull-to-refresh, and when a MoneyEvent with
 * code 1 is posted on EventBus. showWalletInfo caches the result in mMoneyBagData, which the click
 * handlers and onActivityResult read. The agent type from the launching intent decides how the
 * card count is read and which withdraw and bank screens open. When the server reports no payment
 * password, a full-screen popup offers to set one.
 */
package com.velreza.auction.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakabean.MoneyBagData;
import com.velreza.auction.ui.activity.dakauser.MoneybagDetailsActivity;
import com.velreza.auction.ui.activity.dakauser.SalesReportActivity;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPassword;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class DakaWalletActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * 余额
     */
    @BindView(R.id.tv_my_balance_name)
    TextView mTvMyBalanceName;
    /**
     * 余额总数
     */
    @BindView(R.id.tv_my_balance_number)
    TextView mTvMyBalanceNumber;
    /**
     * 充值
     */
    @BindView(R.id.daka_recharge)
    TextView mDakaRecharge;
    /**
     * 提现
     */
    @BindView(R.id.daka_withdraw)
    TextView mDakaWithdraw;
    @BindView(R.id.iv_my_buy_wallet)
    ImageView mIvMyBuyWallet;
    @BindView(R.id.iv_my_buy_next)
    ImageView mIvMyBuyNext;
    /**
     * 支付密码
     */
    @BindView(R.id.rl_my_buy_wallet)
    RelativeLayout mRlMyBuyWallet;
    @BindView(R.id.tv_info_bottom)
    TextView mTvInfoBottom;
    @BindView(R.id.iv_wallet_icon)
    ImageView mIvWalletIcon;
    /**
     * 银行卡
     */
    @BindView(R.id.iv_wallet_bank_crad_icon)
    ImageView mIvWalletBankCradIcon;
    /**
     * 银行卡个数
     */
    @BindView(R.id.tv_wallet_bank_crad_number)
    TextView mTvWalletBankCradNumber;
    @BindView(R.id.iv_wallet_bank_crad_next)
    ImageView mIvWalletBankCradNext;
    @BindView(R.id.rl_wallet_bank_crad)
    RelativeLayout mRlWalletBankCrad;
    @BindView(R.id.iv_market_report_icon)
    ImageView mIvMarketReportIcon;
    @BindView(R.id.iv_market_report_number)
    TextView mIvMarketReportNumber;
    @BindView(R.id.iv_market_report_next)
    ImageView mIvMarketReportNext;
    @BindView(R.id.rl_wallet_market_report)
    RelativeLayout mRlWalletMarketReport;
    @BindView(R.id.sw_wallet_)
    SwipeRefreshLayout mSwWallet;
    /**
     * This is set in initTopBar and used as the context for requests and intents, so it is null
     * until then.
     */
    private Activity mActivity;
    /**
     * Holds the last wallet data shown; it is null until the first successful load, and the
     * handlers that need it do nothing while it is null.
     */
    private MoneyBagData.DataBean mMoneyBagData;
    private String mCachedText;
    /**
     * Read from the intent extra Agent_type, defaulting to 0; only the value 1 gets different
     * handling below.
     */
    private int mAgentType;
    /**
     * Holds the payment password prompt so it can be replaced, dismissed from its own button, or
     * closed in onDestroy.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_wallet_activity);
    }

    @Override
    public void initTopBar() {
        // Binding must happen before the bound views are touched in loadData and initTitle.
        ButterKnife.bind(this);
        mActivity = this;
        titleView.setText("余额");
        menuTextView.setText("余额明细");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));


    }

    @Override
    public void loadData() {
        // Registration pairs with the unregister in onDestroy and lets onEventMainThread receive
        // MoneyEvent posts.
        EventBus.getDefault().register(this);
        mAgentType = getIntent().getIntExtra("Agent_type", 0);
        // The refresh indicator is turned off again in both onSuccess and onError.
        mSwWallet.setRefreshing(true);
        loadWalletInfo();
    }

    private void loadWalletInfo() {

        HashMap<String, String> params = new HashMap<>();
        // No parameters are added, so the request sends an empty map.
        UserApi.fetchMoneyBag(mActivity, params, "https://api2.auction.example/User/walletInfo", new HttpCallback<MoneyBagData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MoneyBagData entity) {
                dismissLoadingDialog();
                mSwWallet.setRefreshing(false);
                // A response without data stops the spinner but leaves the displayed values and
                // mMoneyBagData unchanged.
                if (entity.getData() != null) {
                    showWalletInfo(entity.getData());
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                mSwWallet.setRefreshing(false);
                dismissLoadingDialog();
                showLongToast(msg);
            }

        });


    }

    /**
     * 显示钱包信息
     */
    private void showWalletInfo(MoneyBagData.DataBean data) {
        // The data is cached first so that the click handlers see the same data the screen shows.
        mMoneyBagData = data;
        mTvMyBalanceNumber.setText("¥ " + data.getAvailable());
        // A count of 3, for example, shows 待结算3笔; zero hides the label entirely.
        if (data.getNot_return_num() == 0) {
            mIvMarketReportNumber.setVisibility(View.GONE);
        } else {
            mIvMarketReportNumber.setVisibility(View.VISIBLE);
            mIvMarketReportNumber.setText("待结算" + data.getNot_return_num() + "笔");
        }
        // getCard_num returns an Object whose runtime type follows the agent type: for agents it
        // is cast to String and shown as sent, otherwise it is read as a Double.
        if (mAgentType == 1) {
            mTvWalletBankCradNumber.setText((String) data.getCard_num());
        } else {
            // A value of 2.0 becomes 2 and shows 2张, and 0.0 shows 暂无绑卡; the int cast drops any
            // fraction.
            int account = (int) ((double) data.getCard_num());
            if (account == 0) {
                mTvWalletBankCradNumber.setText("暂无绑卡");
            } else {
                mTvWalletBankCradNumber.setText(account + "张");
            }
        }
        // 0 means no payment password is set. The prompt popup then appears on every load that
        // still reports 0, unless the screen was left before the answer: its window is gone then.
        if (data.getIsset_security_pwd() == 0 && !isFinishing()) {
            showSetPayPasswordPopup();
        }
    }

    private void showSetPayPasswordPopup() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.daka_wallet_set_inpout_paw, null);
        TextView tv_go_set = (TextView) view.findViewById(R.id.tv_go_set);
        // Closing a prompt that is still showing keeps at most one popup on screen when a reload
        // or a result asks for it again.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // The popup fills the screen, so the wallet behind it cannot be used until the user acts
        // on it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A ColorDrawable of colour 0 is fully transparent, so only the inflated layout is
        // visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The content view must be focusable in touch mode to receive the back key through the
        // listener below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 弹窗显示时按返回键直接关闭页面
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                // Returning false leaves the key event unconsumed, so other handlers still see it.
                return false;
            }
        });
        tv_go_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DakaWalletActivity.this, SetPayCodeActivity.class);
                intent.putExtra("tag", 3);
                startActivity(intent);
                // After this dismissal, the prompt only returns through a later reload or a 1051
                // result.
                mPopupWindow.dismiss();

            }
        });
    }

    @Override
    public void initTitle() {

        // Pull-to-refresh calls onRefresh on this activity.
        mSwWallet.setOnRefreshListener(this);


        // The toolbar menu text opens the balance detail list.
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MoneybagDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // After unregistering, no late MoneyEvent can start a request for a closing screen.
        // Dismissing the popup stops its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted MoneyEvent; only code 1 reloads, and
     * any other code is ignored.
     */
    public void onEventMainThread(MoneyEvent event) {
        if (event.getCode() == 1) {
            loadWalletInfo();
        }
    }


    /**
     * startActivityFormResult回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1050 is handled, with result codes 1051 and 1052; anything else does
        // nothing.
        switch (requestCode) {
            case 1050:
                switch (resultCode) {
                    case 1051:
                        // Result 1051 brings the prompt back if the cached data still says no
                        // password is set.
                        if (mMoneyBagData != null && mMoneyBagData.getIsset_security_pwd() == 0) {
                            showSetPayPasswordPopup();
                        }
                        break;
                    case 1052:
                        if (mMoneyBagData != null) {
                            // Result 1052 marks the password as set in the cached copy only. A
                            // later 1051 will then not reopen the prompt, until a reload returns
                            // fresh data.
                            mMoneyBagData.setIsset_security_pwd(1);
                        }
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.daka_recharge, R.id.daka_withdraw, R.id.rl_my_buy_wallet, R.id.rl_wallet_bank_crad, R.id.rl_wallet_market_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daka_recharge:
                // 钱包信息尚未加载
                if (mMoneyBagData == null) {
                    break;
                }
                Intent intent = new Intent(mActivity, WalletRecharge.class);
                // The total is passed as a string built by concatenation, so a value such as 12.5
                // would arrive as "12.5".
                intent.putExtra("total_num", "" + mMoneyBagData.getWallet_total());
                startActivity(intent);
                break;
            case R.id.daka_withdraw:
                // Agents go straight to withdraw without a card check; everyone else needs loaded
                // data and at least one bound card.
                if (mAgentType == 1) {
                    Intent intent1 = new Intent(mActivity, WalletWithdraw.class);
                    intent1.putExtra("agent", mAgentType);
                    startActivity(intent1);
                } else {
                    if (mMoneyBagData == null) {
                        break;
                    }
                    // This uses the same Double-to-int reading of the card count as
                    // showWalletInfo.
                    int i = (int) ((double) mMoneyBagData.getCard_num());
                    if (i == 0) {
                        // With no cards bound, the user is sent to the card list instead of the
                        // withdraw screen.
                        startActivity(new Intent(mActivity, BankCardList.class));
                    } else {
                        Intent intent2 = new Intent(mActivity, WalletWithdraw.class);
                        intent2.putExtra("agent", mAgentType);
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.rl_my_buy_wallet:
                startActivity(new Intent(mActivity, WalletSetSafetyPassword.class));

                break;
            case R.id.rl_wallet_bank_crad:
                //我的银行卡
                if (mAgentType == 1) {
                    startActivity(new Intent(mActivity, OrganizationBank.class));
                } else {
                    startActivity(new Intent(mActivity, BankCardList.class));
                }
                break;
            case R.id.rl_wallet_market_report:
                //我的报表
                startActivity(new Intent(mActivity, SalesReportActivity.class));

                break;
        }
    }

    @Override
    public void onRefresh() {
        // The load callbacks switch the spinner off again, whether the request succeeds or fails.
        mSwWallet.setRefreshing(true);
        loadWalletInfo();
    }
}
