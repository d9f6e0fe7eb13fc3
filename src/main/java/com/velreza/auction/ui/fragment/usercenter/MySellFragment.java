/*
 * Shows the seller half of the user centre and routes taps on it to the seller activities.
 * setUserCentreData stores the account summary, and bindSellerInfo copies order counts, frozen
 * deposit, wallet balance, the unread-message badge and the agent panel into the views. The views
 * are bound by ButterKnife in onCreateView, so data can only be applied after that. Every tap goes
 * through one onClick, which starts an activity with int extras chosen by the tapped view. The
 * apply button first checks the agent type and status: it either opens showAgentApplyDialog, whose
 * agreement toggle gates both apply buttons, or calls openAgentStatusPage to choose the audit
 * screen.
 */
package com.velreza.auction.ui.fragment.usercenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseLoadingFragment;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakauser.AppleAgentActivity;
import com.velreza.auction.ui.activity.dakauser.ApplyAgentWaitAudit;
import com.velreza.auction.ui.activity.dakauser.BuyMessageInfo;
import com.velreza.auction.ui.activity.mysell.AuctionManagerActivity;
import com.velreza.auction.ui.activity.mysell.MySellOrderActivity;
import com.velreza.auction.ui.activity.mysell.ObjectsStoreActivity;
import com.velreza.auction.ui.activity.mysell.OrganizationEnterApplyActivity;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.activity.wallet.MarginMoneyActivity;

import util.ScreenUtil;

import prefs.AppPrefs;

/**
 * The context field and showToast used below are inherited, not declared in this class;
 * BaseLoadingFragment supplies the createView, loadData and onReload hooks overridden here.
 */
public class MySellFragment extends BaseLoadingFragment {
    @BindView(R.id.iv_my_sell_wallet)
    ImageView mIvMySellWallet;
    @BindView(R.id.iv_my_sell_next)
    ImageView mIvMySellNext;
    @BindView(R.id.tv_my_sell_wait_pay)
    TextView mTvMySellWaitPay;
    @BindView(R.id.tv_my_sell_wait_shipments)
    TextView mTvMySellWaitShipments;
    @BindView(R.id.tv_my_sell_wait_receiving)
    TextView mTvMySellWaitReceiving;
    @BindView(R.id.tv_my_sell_wait_evaluate)
    TextView mTvMySellWaitEvaluate;
    @BindView(R.id.tv_my_sell_all_order)
    TextView mTvMySellAllOrder;
    @BindView(R.id.tv_my_sell_all_next)
    ImageView mTvMySellAllNext;
    @BindView(R.id.iv_my_sell_auction_home_icon)
    ImageView mIvMySellAuctionHomeIcon;
    @BindView(R.id.rl_my_sell_auction_home)
    RelativeLayout mRlMySellAuctionHome;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.iv_my_sell_auction_home_next)
    ImageView mIvMySellAuctionHomeNext;
    @BindView(R.id.iv_my_sell_product_manager_icon)
    ImageView mIvMySellProductManagerIcon;
    @BindView(R.id.rl_my_sell_product_manager)
    RelativeLayout mRlMySellProductManager;
    @BindView(R.id.iv_my_sell_product_manager_next)
    ImageView mIvMySellProductManagerNext;
    @BindView(R.id.iv_my_sell_product_store)
    ImageView mIvMySellProductStore;
    @BindView(R.id.rl_my_sell_product_store)
    RelativeLayout mRlMySellProductStore;
    @BindView(R.id.iv_my_sell_product_store_next)
    ImageView mIvMySellProductStoreNext;
    @BindView(R.id.iv_my_sell_new_product_icon)
    ImageView mIvMySellNewProductIcon;
    @BindView(R.id.rl_my_sell_new_product)
    RelativeLayout mRlMySellNewProduct;
    /**
     * Panel shown for an approved agent; bindSellerInfo always shows exactly one of this and
     * mLlUnapprove.
     */
    @BindView(R.id.ll_approve)
    LinearLayout mLlApprove;
    @BindView(R.id.iv_my_sell_new_product_next)
    ImageView mIvMySellNewProductNext;
    @BindView(R.id.iv_my_sell_message_icon)
    ImageView mIvMySellMessageIcon;
    /**
     * Unread-message badge; hidden when the count is zero.
     */
    @BindView(R.id.tv_my_sell_message_num)
    TextView mTvMySellMessageNum;
    @BindView(R.id.tv_my_sell_message_desc)
    TextView mTvMySellMessageDesc;
    @BindView(R.id.tv_my_sell_message_info)
    TextView mTvMySellMessageInfo;
    @BindView(R.id.rl_my_sell_message_otification)
    RelativeLayout mRlMySellMessageOtification;
    @BindView(R.id.iv_my_sell_message_next)
    ImageView mIvMySellMessageNext;
    @BindView(R.id.rl_sell_cashdepostit)
    RelativeLayout mRlSellCashdepostit;
    /**
     * Inside the unapproved panel, this and mLlOpenDefeatedAgent are swapped by agent_status: this
     * one for -1 and 0, the other for 2 and 3.
     */
    @BindView(R.id.ll_not_open_agent)
    LinearLayout mLlNotOpenAgent;
    @BindView(R.id.iv_cash_deposit)
    ImageView mIvCashDeposit;
    @BindView(R.id.tv_sell_cash_deposit_num)
    TextView mTvSellCashDepositNum;
    @BindView(R.id.iv_cash_deposit_next)
    ImageView mIvCashDepositNext;
    @BindView(R.id.tv_my_sell_money)
    TextView mTvMySellMoney;
    @BindView(R.id.tv_iv_my_sell_product_manager_icon_desc)
    TextView mTvIvMySellProductManagerIconDesc;
    @BindView(R.id.rl_my_sell_order_manager)
    RelativeLayout mRlMySellOrderManager;
    @BindView(R.id.rl_my_sell_wallet)
    RelativeLayout mRlMySellWallet;
    @BindView(R.id.ll_open_defeated_agent)
    LinearLayout mLlOpenDefeatedAgent;
    @BindView(R.id.tv_apply_status)
    TextView mTvApplyStatus;
    /**
     * Its label is rewritten for each agent status, and its click runs the agent_type/agent_status
     * dispatch in onClick.
     */
    @BindView(R.id.tv_afresh_apply_for)
    TextView mTvAfreshApplyFor;
    @BindView(R.id.ll_unapprove)
    LinearLayout mLlUnapprove;

    /**
     * Null until setUserCentreData runs; the deposit and wallet clicks check for null, while the
     * auction-home, apply and dialog paths dereference it directly.
     */
    private UserCentreData userCentreData;
    private String firstText;
    private String secondText;
    private AppPrefs appPrefs;
    /**
     * Agreement checkbox state; it starts true and lives on the fragment, so a toggle in one
     * dialog carries over to the next time the dialog opens.
     */
    private boolean agreementAgreed = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the caller
        // attaches the view.
        return inflater.inflate(R.layout.daka_fragment_my_sell, container, false);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by the base class, so every @BindView field is null until
        // this line has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {

    }

    /**
     * Must be called only after onCreateView has bound the views and with non-null data.
     * bindSellerInfo writes to the bound views and dereferences the data without any null checks.
     */
    public void setUserCentreData(UserCentreData userCentreData) {
        // Stores the data before binding so that later clicks can read the same snapshot the views
        // show.
        this.userCentreData = userCentreData;
        bindSellerInfo();
    }

    /**
     * With is_agent 0 and agent_status 0, the approved panel is hidden, the unapproved panel and
     * its not-open section are shown, and the button and status line get the under-review texts.
     * Status 1 in this branch re-shows the approved panel and the new-product row. Any status
     * outside -1..3 leaves the sub-panels and texts as they were last set.
     */
    private void bindSellerInfo() {

        UserCentreData.DataBean.SellerBean seller = userCentreData.getData().getSeller();
        // Plain string concatenation, so a frozen total of 200 renders as "¥200", with no number
        // formatting applied.
        mTvSellCashDepositNum.setText("¥" + userCentreData.getData().getFrozen_margin_info().getFrozen_total());
        // Each counter is shown as a label followed by the count in parentheses; for example, 3
        // unpaid orders gives "未付款(3)".
        mTvMySellWaitPay.setText("未付款(" + seller.getPay_wait_order() + ")");
        mTvMySellWaitShipments.setText("待发货(" + seller.getDelivery_wait_order() + ")");
        mTvMySellWaitReceiving.setText("未收货(" + seller.getDelivery_send_order() + ")");
        mTvMySellWaitEvaluate.setText("已收货(" + seller.getDelivery_confirm_order() + ")");
        mTvMySellMoney.setText("余额：¥" + userCentreData.getData().getWallet_info().getWallet_available());
        // Only exactly zero hides the badge; any other value, including a negative one, is shown
        // as its decimal text.
        if (userCentreData.getData().getMessage_info().getNot_read_message_num() == 0) {
            mTvMySellMessageNum.setVisibility(View.GONE);
        } else {
            mTvMySellMessageNum.setVisibility(View.VISIBLE);
            mTvMySellMessageNum.setText(userCentreData.getData().getMessage_info().getNot_read_message_num() + "");
        }
        // is_agent == 1 takes precedence: agent_status is not consulted at all in that case.
        if (userCentreData.getData().getBase_info().getIs_agent() == 1) {
            mLlApprove.setVisibility(View.VISIBLE);
            mLlUnapprove.setVisibility(View.GONE);
        } else {
            mLlApprove.setVisibility(View.GONE);
            mLlUnapprove.setVisibility(View.VISIBLE);
            switch (userCentreData.getData().getBase_info().getAgent_status()) {
                case -1:
                    mLlOpenDefeatedAgent.setVisibility(View.GONE);
                    mLlNotOpenAgent.setVisibility(View.VISIBLE);
                    // Statuses -1 and 0 show the not-open section and set both the button label
                    // and the status line; statuses 2 and 3 only change the button label.
                    mTvAfreshApplyFor.setText("申请成为经纪人");
                    mTvApplyStatus.setText("你还未开通在线拍卖功能！");
                    break;
                case 0:
                    mLlOpenDefeatedAgent.setVisibility(View.GONE);
                    mLlNotOpenAgent.setVisibility(View.VISIBLE);
                    mTvAfreshApplyFor.setText("查看申请进度");
                    mTvApplyStatus.setText("您的申请正在审核中");
                    break;
                case 1:
                    mLlApprove.setVisibility(View.VISIBLE);
                    mLlUnapprove.setVisibility(View.GONE);
                    mRlMySellNewProduct.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLlOpenDefeatedAgent.setVisibility(View.VISIBLE);
                    mLlNotOpenAgent.setVisibility(View.GONE);
                    mTvAfreshApplyFor.setText("您已提交申请，需要补充资料");
                    break;
                case 3:
                    mLlOpenDefeatedAgent.setVisibility(View.VISIBLE);
                    mLlNotOpenAgent.setVisibility(View.GONE);
                    mTvAfreshApplyFor.setText("重新申请身份认证");
                    break;
            }
        }
    }

    @Override
    public void loadData() {
        appPrefs = new AppPrefs();
        // The cast assumes the stored setting is a String; if another type is stored under this
        // key, it throws ClassCastException.
        String string = (String) appPrefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);

    }

    public void setTexts(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    protected void onReload() {
    }

    public void onTaskFinish() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves every listed id. The order shortcuts all open MySellOrderActivity and
     * differ only in "orderpage": order manager 0, unpaid 1, awaiting shipment 2, not received 3,
     * received 4.
     */
    @Override
    @OnClick({R.id.rl_my_sell_product_manager, R.id.rl_my_sell_order_manager, R.id.rl_my_sell_message_otification,
            R.id.rl_my_sell_new_product, R.id.rl_sell_cashdepostit, R.id.rl_my_sell_wallet, R.id.rl_my_sell_auction_home,
            R.id.rl_my_sell_product_store, R.id.tv_my_sell_wait_pay, R.id.tv_my_sell_wait_shipments, R.id.tv_my_sell_wait_receiving,
            R.id.tv_my_sell_wait_evaluate, R.id.tv_afresh_apply_for})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_sell_product_manager:// 拍卖物管理
                Intent intent_auctionmanager = new Intent(getActivity(), AuctionManagerActivity.class);
                startActivity(intent_auctionmanager);
                break;
            case R.id.rl_my_sell_product_store:// 对象存放处
                Intent intent_productstore = new Intent(getActivity(), ObjectsStoreActivity.class);
                startActivity(intent_productstore);
                break;

            case R.id.rl_my_sell_order_manager:// 订单管理
                Intent intent = new Intent(getActivity(), MySellOrderActivity.class);
                intent.putExtra("orderpage", 0);
                startActivity(intent);
                break;
            case R.id.rl_my_sell_message_otification:// 通知
                startActivity(new Intent(getActivity(), BuyMessageInfo.class));
                break;
            case R.id.rl_my_sell_new_product:// 上架新物品
                Intent intent_reg = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                intent_reg.putExtra("organization", 1);
                startActivity(intent_reg);
                break;
            case R.id.rl_sell_cashdepostit:// 保证金
                Intent intent_cash = new Intent(getActivity(), MarginMoneyActivity.class);
                // If the data has not arrived yet, the tap does nothing, because startActivity is
                // inside the null check.
                if (userCentreData != null) {
                    intent_cash.putExtra("margintotal", userCentreData.getData().getFrozen_margin_info().getFrozen_total());
                    startActivity(intent_cash);
                }
                break;
            case R.id.rl_my_sell_wallet:// 钱包
                Intent intent_wallet = new Intent(getActivity(), DakaWalletActivity.class);
                // Unlike the deposit row, the wallet opens without data; the Agent_type extra is
                // simply omitted.
                if (userCentreData != null) {
                    intent_wallet.putExtra("Agent_type", userCentreData.getData().getBase_info().getAgent_type());
                }
                startActivity(intent_wallet);
                break;
            case R.id.rl_my_sell_auction_home://拍卖主页
                Intent intent_home = new Intent(getActivity(), HomeAgentList.class);
                // Reads the agent id with no null check, so the tap relies on setUserCentreData
                // having run.
                intent_home.putExtra("agentId", userCentreData.getData().getBase_info().getId());
                intent_home.putExtra("tag", 1);
                startActivity(intent_home);
                break;
            case R.id.tv_afresh_apply_for:
                // Type -1 means no application yet, so the choice dialog opens. Types 0 and 1 are
                // passed through as the "organization" value together with the current status. Any
                // other type makes the tap do nothing.
                switch (userCentreData.getData().getBase_info().getAgent_type()) {
                    case -1:
                        showAgentApplyDialog();
                        break;
                    case 0://个人
                        openAgentStatusPage(0, userCentreData.getData().getBase_info().getAgent_status());
                        break;
                    case 1:
                        openAgentStatusPage(1, userCentreData.getData().getBase_info().getAgent_status());
                        break;
                }
                break;
            case R.id.tv_my_sell_wait_pay:// 未付款
                Intent intent_pay = new Intent(getActivity(), MySellOrderActivity.class);
                intent_pay.putExtra("orderpage", 1);
                startActivity(intent_pay);
                break;
            case R.id.tv_my_sell_wait_shipments:// 待发货
                Intent intent_shipments = new Intent(getActivity(), MySellOrderActivity.class);
                intent_shipments.putExtra("orderpage", 2);
                startActivity(intent_shipments);
                break;
            case R.id.tv_my_sell_wait_receiving:// 未收货
                Intent intent_receiving = new Intent(getActivity(), MySellOrderActivity.class);
                intent_receiving.putExtra("orderpage", 3);
                startActivity(intent_receiving);
                break;
            case R.id.tv_my_sell_wait_evaluate:// 已收货
                Intent intent_evaluate = new Intent(getActivity(), MySellOrderActivity.class);
                intent_evaluate.putExtra("orderpage", 4);
                startActivity(intent_evaluate);
                break;
        }
    }

    private void showAgentApplyDialog() {
        // Builds a fresh dialog view on each call; the listeners below close over these locals and
        // the dialog.
        View error = View.inflate(context, R.layout.daka_sell_agent_apply, null);
        RelativeLayout company = (RelativeLayout) error.findViewById(R.id.rl_company_apply);
        RelativeLayout personage = (RelativeLayout) error.findViewById(R.id.rl_personage_apply);
        final ImageView close = (ImageView) error.findViewById(R.id.iv_bid_close);
        final ImageView agree = (ImageView) error.findViewById(R.id.iv_agree);
        // The icon is initialised from the field, so it reflects a toggle made in an earlier
        // dialog.
        if (agreementAgreed) {
            agree.setImageResource(R.mipmap.apply_agent_ok);
        } else {
            agree.setImageResource(R.mipmap.apply_agent_not);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is not cancelable, so back and outside touches are ignored; only the close
        // icon or a successful apply dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // setContentView is called after show() so that it replaces the standard alert layout that
        // show() installs.
        dialog.setContentView(error);
        // Integer division runs first: on a 1080 px wide screen, 1080 / 14 = 77 and 77 * 13 = 1001
        // px, slightly under the exact 13/14.
        dialog.getWindow().setLayout(ScreenUtil.getScreenWidth(context) / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both apply buttons check agreementAgreed at tap time; if it is false, they only
                // show a toast and the dialog stays open.
                if (agreementAgreed) {
                    // The company route passes no extras, unlike the "organization" extra sent
                    // from openAgentStatusPage.
                    Intent intent_enterType = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    startActivity(intent_enterType);
                    dialog.dismiss();
                } else {
                    showToast((CharSequence) "您还未同意在线销售协议及计算协议");
                }
            }
        });
        personage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementAgreed) {
                    Intent intent_personage = new Intent(getActivity(), AppleAgentActivity.class);
                    // Passes the user's phone number along, and starts the activity for a result
                    // with request code 1056.
                    intent_personage.putExtra("tel", userCentreData.getData().getBase_info().getTel());
                    startActivityForResult(intent_personage, 1056);
                    dialog.dismiss();
                } else {
                    showToast((CharSequence) "您还未同意在线销售协议及计算协议");
                }
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips both the field and the icon together, so the apply buttons and the
                // checkbox image stay in step.
                if (agreementAgreed) {
                    agreementAgreed = false;
                    agree.setImageResource(R.mipmap.apply_agent_not);
                } else {
                    agreementAgreed = true;
                    agree.setImageResource(R.mipmap.apply_agent_ok);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * i is the agent_type from onClick and is forwarded as "organization". For statuses 0, 2 and
     * 3, "tag" repeats the status; for example, type 1 with status 3 opens ApplyAgentWaitAudit
     * with organization 1 and tag 3.
     */
    private void openAgentStatusPage(int i, int agent_status) {
        switch (agent_status) {
            // Status -1 falls back to the same choice dialog as agent_type -1.
            case -1:
                showAgentApplyDialog();
                break;
            case 0://审核中
                Intent intent0 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent0.putExtra("organization", i);
                intent0.putExtra("tag", 0);
                startActivity(intent0);
                break;
            case 1://审核成功
                // For status 1, type 1 goes to OrganizationEnterApplyActivity; every other type
                // gets the audit page with tag 1.
                if (i == 1) {
                    Intent agent_apply = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    agent_apply.putExtra("organization", i);
                    startActivity(agent_apply);
                } else {
                    Intent intent1 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                    intent1.putExtra("organization", i);
                    intent1.putExtra("tag", 1);
                    startActivity(intent1);
                }
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent2.putExtra("organization", i);
                intent2.putExtra("tag", 2);
                startActivity(intent2);
                break;
            case 3://审核失败
                Intent intent3 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent3.putExtra("organization", i);
                intent3.putExtra("tag", 3);
                startActivity(intent3);
                break;
        }
    }
}
