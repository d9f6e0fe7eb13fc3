/*
 * Builds the buyer page of the user centre: ButterKnife-bound tiles that open order lists,
 * deposit, wallet, messages, agents and help, plus counters filled from UserCentreData. The data
 * comes in through setUserCentre, and bindBuyerInfo writes the frozen deposit, order counts per
 * stage, wallet balance and unread message badge into the views. bindBuyerInfo also saves the
 * available balance in preferences. onClick routes each tile by view id. The order tiles all open
 * one order screen with a page index, and the deposit and wallet tiles read the stored data, so
 * they depend on setUserCentre having received it.
 */
package com.velreza.auction.ui.fragment.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseLoadingFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import event.EventMessage;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.ui.activity.dakahome.LikeAgentListActivity;
import com.velreza.auction.ui.activity.dakauser.BuyMessageInfo;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderActivity;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.activity.wallet.MarginMoneyActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import prefs.AppPrefs;

/**
 * 我买
 */
public class MyBuyFragment extends BaseLoadingFragment {

    /*
    个人信息
     */
    @BindView(R.id.tv_mybuy_message_num)
    TextView mTvMybuyMessageNum;

    /*
    保证金区域
     */
    @BindView(R.id.iv_cash_deposit)
    ImageView mIvCashDeposit;
    @BindView(R.id.tv_buy_cash_deposit_num)
    TextView mTvBuyCashDepositNum;
    @BindView(R.id.iv_cash_deposit_next)
    ImageView mIvCashDepositNext;
    @BindView(R.id.rl_buy_cash_deposit)
    RelativeLayout mRlBuyCashDeposit;

    // 我的采购管理 头布局
    @BindView(R.id.tv_my_buy_all_order)
    TextView mTvMyBuyAllOrder;
    @BindView(R.id.tv_my_buywait_pay)
    TextView mTvMyBuywaitPay;
    @BindView(R.id.tv_my_buywait_shipments)
    TextView mTvMyBuywaitShipments;
    @BindView(R.id.tv_my_buywait_receiving)
    TextView mTvMyBuywaitReceiving;
    @BindView(R.id.tv_my_buywait_evaluate)
    TextView mTvMyBuywaitEvaluate;
    @BindView(R.id.rl_my_buy_order)
    RelativeLayout mRlMyBuyOrder;
    @BindView(R.id.tv_my_buy_all_next)
    ImageView mTvMyBuyAllNext;

    /*
    钱包区域
     */
    @BindView(R.id.iv_my_buy_wallet)
    ImageView mIvMyBuyWallet;
    @BindView(R.id.tv_my_buy_money)
    TextView mTvMyBuyMoney;
    @BindView(R.id.iv_my_buy_next)
    ImageView mIvMyBuyNext;
    @BindView(R.id.rl_my_buy_wallet)
    RelativeLayout mRlMyBuyWallet;

    /*
    我的信息
     */
    @BindView(R.id.iv_my_message_icon)
    ImageView mIvMyMessageIcon;
    @BindView(R.id.tv_my_buy_message_info)
    TextView mTvMyBuyMessageInfo;
    @BindView(R.id.tv_my_buy_message_desc)
    TextView mTvMyBuyMessageDesc;
    @BindView(R.id.iv_my_buy_message_next)
    ImageView mIvMyBuyMessageNext;
    @BindView(R.id.rl_my_buy_message_otification)
    RelativeLayout mRlMyBuyMessageOtification;

    /*
    代理
     */
    @BindView(R.id.iv_user_agent_icon)
    ImageView mIvUserAgentIcon;
    @BindView(R.id.iv_my_buy_agent_next)
    ImageView mIvMyBuyAgentNext;
    @BindView(R.id.rl_my_buy_agent)
    RelativeLayout mRlMyBuyAgent;

    /*
    帮助
     */
    @BindView(R.id.iv_my_buy_help_icon)
    ImageView mIvMyBuyHelpIcon;
    @BindView(R.id.iv_my_buy_help_next)
    ImageView mIvMyBuyHelpNext;
    @BindView(R.id.rl_my_buy_help)
    RelativeLayout mRlMyBuyHelp;

    /**
     * Created in initData; bindBuyerInfo writes the wallet balance through it, so it must exist
     * before setUserCentre is given non-null data.
     */
    private AppPrefs localStore;
    /**
     * Holds the data last given to setUserCentre and stays null until then; onClick reads it for
     * the deposit and wallet tiles.
     */
    private UserCentreData userCentre;


    /**
     * 创建View
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_my_buy, container, false);
    }

    /**
     * 将View绑定到Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills every @BindView field from the inflated layout and wires onClick to the
        // listed ids, so the views can be used only after this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {


    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        localStore = new AppPrefs();
        String bond = (String) localStore.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Taps on the ten ids listed in the annotation are routed here and dispatched by view id.
     */
    @Override
    @OnClick({R.id.rl_my_buy_order, R.id.rl_buy_cash_deposit,
            R.id.tv_my_buywait_pay, R.id.tv_my_buywait_shipments, R.id.tv_my_buywait_receiving, R.id.tv_my_buywait_evaluate,
            R.id.rl_my_buy_wallet,R.id.rl_my_buy_message_otification,R.id.rl_my_buy_agent,R.id.rl_my_buy_help})
    public void onClick(View view) {
        // Each order tile opens MyBuyOrderActivity with its own orderpage value: the all-orders
        // row passes 0, pay 1, shipments 2, receiving 3 and evaluate 4. The cases below are
        // written in the order 0, 1, 3, 4, 2, so the index comes from the extra and not from the
        // case position.
        switch (view.getId()) {
            case R.id.rl_my_buy_order://全部订单
                Intent intent = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent.putExtra("orderpage",0);
                startActivity(intent);
                break;
            case R.id.tv_my_buywait_pay://待付款
                Intent intentpay = new Intent(getActivity(), MyBuyOrderActivity.class);
                intentpay.putExtra("orderpage",1);
                startActivity(intentpay);
                break;
            case R.id.tv_my_buywait_receiving://待收货
                Intent intentreceiving = new Intent(getActivity(), MyBuyOrderActivity.class);
                intentreceiving.putExtra("orderpage",3);
                startActivity(intentreceiving);
                break;
            case R.id.tv_my_buywait_evaluate://待评价
                Intent intenevaluate = new Intent(getActivity(), MyBuyOrderActivity.class);
                intenevaluate.putExtra("orderpage",4);
                startActivity(intenevaluate);
                break;
            case R.id.tv_my_buywait_shipments://待发货
                Intent intentshipments = new Intent(getActivity(), MyBuyOrderActivity.class);
                intentshipments.putExtra("orderpage",2);
                startActivity(intentshipments);
                break;

            case R.id.rl_buy_cash_deposit://保证金
                Intent margintotal = new Intent(getActivity(), MarginMoneyActivity.class);
                // The deposit screen opens only when data is present, so before setUserCentre has
                // non-null data this tap does nothing. When it opens, it receives the frozen total
                // under margintotal.
                if(userCentre!=null) {
                    margintotal.putExtra("margintotal", userCentre.getData().getFrozen_margin_info().getFrozen_total());
                    startActivity(margintotal);
                }
                break;
            case R.id.rl_my_buy_wallet://钱包
                Intent walletintent = new Intent(getActivity(), DakaWalletActivity.class);
                // The wallet screen always opens; the Agent_type extra is added only when data is
                // present, so an early tap opens it without that extra.
                if(userCentre!=null)
                    walletintent.putExtra("Agent_type", userCentre.getData().getBase_info().getAgent_type());
                startActivity(walletintent);
                break;
            case R.id.rl_my_buy_message_otification://我的信息
                Intent messageintent = new Intent(getActivity(), BuyMessageInfo.class);
                startActivity(messageintent);
                break;
            case R.id.rl_my_buy_agent://代理
                Intent agentintent = new Intent(getActivity(), LikeAgentListActivity.class);
                startActivity(agentintent);
                break;
            case R.id.rl_my_buy_help:
                Intent helpintent = new Intent(getActivity(), IkanWebActivity.class);
                // Opens the in-app web screen and passes the buyer help page address under the uri
                // extra.
                helpintent.putExtra("uri", "http://www.auction-app.example/help/buyer_help.html");
                startActivity(helpintent);
                break;
            default:
                break;
        }
    }


    /**
     * Stores the data and fills the views only when it is non-null. A null keeps the old texts on
     * screen, but the deposit tile stops opening. Call only after onCreateView and initData,
     * because bindBuyerInfo writes to the bound views and to localStore.
     */
    public void setUserCentre(UserCentreData userCentre) {
        this.userCentre = userCentre;
        if (userCentre != null)
            bindBuyerInfo();
    }

    private void bindBuyerInfo() {
        /*
        买家信息
         */
        UserCentreData.DataBean.BuyerBean buyer = userCentre.getData().getBuyer();
        // Labels are built by concatenation; a frozen total of 500 shows "¥500", and 2 orders
        // awaiting payment show "待付款(2)".
        mTvBuyCashDepositNum.setText("¥" + userCentre.getData().getFrozen_margin_info().getFrozen_total());
        mTvMyBuywaitPay.setText("待付款(" + buyer.getPay_wait_order() + ")");//待付款
        mTvMyBuywaitShipments.setText("未发货(" + buyer.getDelivery_wait_order() + ")");//未发货（待发货）
        mTvMyBuywaitReceiving.setText("待收货(" + buyer.getDelivery_send_order() + ")");//已发货（待收货）
        mTvMyBuywaitEvaluate.setText("已收货(" + buyer.getDelivery_confirm_order() + ")");//待评价（已收货）
        mTvMyBuyMoney.setText("余额：¥" + userCentre.getData().getWallet_info().getWallet_available());
        // An unread count of 0 hides the badge; any other count, such as 7, shows "7" and makes
        // the badge visible again after an earlier hide.
        if (userCentre.getData().getMessage_info().getNot_read_message_num() == 0)
            mTvMybuyMessageNum.setVisibility(View.GONE);
        else {
            mTvMybuyMessageNum.setText(userCentre.getData().getMessage_info().getNot_read_message_num() + "");
            mTvMybuyMessageNum.setVisibility(View.VISIBLE);
        }

        // Saves the available wallet balance in preferences under the key string that getKey()
        // returns for TEMP_AVAILABLE_BALANCE_DAKA, using the store created in initData.
        localStore.putSetting(getActivity(), AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(), userCentre.getData().getWallet_info().getWallet_available());


    }

    /**
     * Does nothing; this page's data arrives only through setUserCentre.
     */
    @Override
    protected void loadData() {

    }
}
