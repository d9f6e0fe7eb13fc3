/*
 * Shows one of the buyer's auction orders and carries out its next step. loadData reads the order
 * id and the list coordinates from the intent, registers for EventBus events and fetches the
 * detail. bindOrderDetail caches the detail in orderDetail, lets updateStatusView choose the
 * blocks, texts and countdowns for the status code, and then fills the price, agent, address, note
 * and courier fields. Clicks are dispatched by view id, and for the pay and evaluation buttons by
 * their current label, to payment, receipt confirmation, delayed receiving, evaluation screens and
 * chats. After a change the screen posts a DakaOrderMessage carrying orderPage and position, and
 * an evaluation event with code 1 or 3 triggers a reload.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.BuyOrderDelayReceivingData;
import com.velreza.auction.bean.dakabean.BuyOrderDetailData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserAddressListData;
import com.velreza.auction.bean.event.dakaevent.BuyOrderEvluateTagEvent;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakauser.DakaShippingAddress;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.activity.wallet.WalletRechargeModeActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import http.OrderRequests;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Each status-specific show method sets visibility on its own fixed set of views, so a later call
 * overwrites only what it touches. Any view a status leaves alone keeps whatever the layout or an
 * earlier bind gave it.
 */
public class MyBuyOrderDescActivity extends IkanToolBarActivity {

    @BindView(R.id.iv_mybuy_order_transaction_next)
    ImageView mIvMybuyOrderTransactionNext;
    /**
     * Holds a different label per status: payment deadline, payment, shipping, receipt or
     * evaluation time. It is restamped with local time after payment or receipt confirmation
     * succeeds.
     */
    @BindView(R.id.tv_mybuy_pay_state)
    TextView mTvMybuyPayState;
    /**
     * Runs only for status 1; every other state method hides it or leaves it hidden.
     */
    @BindView(R.id.clock_pay_time)
    CountdownView mClockPayTime;
    /**
     * Counts down to the receipt deadline in status 5 and is restarted after a successful delay
     * request.
     */
    @BindView(R.id.clock_confirm_receipt_time)
    CountdownView mClockConfirmReceiptTime;
    @BindView(R.id.tv_mybuy_transaction_time)
    TextView mTvMybuyTransactionTime;
    @BindView(R.id.rl_mybuy_shippingaddres)
    RelativeLayout mRlMybuyShippingaddres;
    @BindView(R.id.tv_mybuy_transaction_state)
    TextView mTvMybuyTransactionState;
    @BindView(R.id.rl_auction_info)
    RelativeLayout mRlAuctionInfo;
    @BindView(R.id.iv_order_product_icon)
    ImageView mIvOrderProductIcon;
    @BindView(R.id.tv_order_product_name)
    TextView mTvOrderProductName;
    @BindView(R.id.rl_product_info)
    RelativeLayout mRlProductInfo;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_commodity_money)
    TextView mTvCommodityMoney;
    @BindView(R.id.tv_luochui_money)
    TextView mTvLuochuiMoney;
    @BindView(R.id.tv_commission_name)
    TextView mTvCommissionName;
    @BindView(R.id.tv_commission_money)
    TextView mTvCommissionMoney;
    @BindView(R.id.tv_carriage_name)
    TextView mTvCarriageName;
    @BindView(R.id.tv_carriage_money)
    TextView mTvCarriageMoney;
    @BindView(R.id.tv_actual_payment)
    TextView mTvActualPayment;
    @BindView(R.id.rl_money_info)
    RelativeLayout mRlMoneyInfo;
    @BindView(R.id.tv_order_agent_name)
    TextView mTvOrderAgentName;
    @BindView(R.id.rv_mybuy_agent_icon)
    RoundImageView mRvMybuyAgentIcon;
    @BindView(R.id.tv_home_agent_item_one_haoping)
    TextView mTvHomeAgentItemOneHaoping;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.iv_home_agent_item_address)
    ImageView mIvHomeAgentItemAddress;
    @BindView(R.id.rl_agent_info)
    RelativeLayout mRlAgentInfo;
    /**
     * Gets a 400 px bottom margin in the cancelled and overdue layouts; setMargins takes pixels,
     * not dp.
     */
    @BindView(R.id.tv_agent_bottom_line)
    TextView mTvAgentBottomLine;
    /**
     * Shows the note length in the form "n/100字", kept up to date by the watcher added in
     * initTitle.
     */
    @BindView(R.id.tv_message_content_number)
    TextView mTvMessageContentNumber;
    @BindView(R.id.ll_message_content)
    LinearLayout mLlMessageContent;
    @BindView(R.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.ll_shipping_information_info)
    LinearLayout mLlShippingInformationInfo;
    @BindView(R.id.tv_express_logistics_name)
    TextView mTvExpressLogisticsName;
    @BindView(R.id.tv_express_logistics_info)
    TextView mTvExpressLogisticsInfo;
    @BindView(R.id.tv_waybill_number)
    TextView mTvWaybillNumber;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.ll_receiving_information_info)
    LinearLayout mLlReceivingInformationInfo;
    @BindView(R.id.tv_receiving_name)
    TextView mTvReceivingName;
    @BindView(R.id.tv_receiving_phone)
    TextView mTvReceivingPhone;
    @BindView(R.id.tv_receiving_address)
    TextView mTvReceivingAddress;
    /**
     * Its label drives the click: 发表评价 opens the evaluation form and 查看评价 opens the evaluation
     * view. showCompletedState sets the label and onViewClicked compares it.
     */
    @BindView(R.id.tv_see_evaluate)
    TextView mTvSeeEvaluate;
    /**
     * 修改评价 opens the form in edit mode and 追加评价 opens the view for adding. Any other label makes a
     * tap do nothing.
     */
    @BindView(R.id.tv_add_evaluate)
    TextView mTvAddEvaluate;
    @BindView(R.id.rl_buy_order_evaluate_bottom)
    RelativeLayout mRlBuyOrderEvaluateBottom;
    @BindView(R.id.tv_evaluate_help)
    TextView mTvEvaluateHelp;
    /**
     * Gets a 200 px bottom margin whenever the completed layout is applied.
     */
    @BindView(R.id.tv_evaluate_line)
    TextView mTvEvaluateLine;
    @BindView(R.id.ll_received_info)
    LinearLayout mLlReceivedInfo;
    @BindView(R.id.tv_buyer_message)
    TextView mTvBuyerMessage;
    //添加地址
    @BindView(R.id.iv_add_address_icon)
    ImageView mIvAddAddressIcon;
    /**
     * Shown in place of the address block when the order has no consignee; hidden again once an
     * address is picked.
     */
    @BindView(R.id.tv_order_add_address)
    TextView mTvOrderAddAddress;
    @BindView(R.id.iv_order_add_address_next)
    ImageView mIvOrderAddAddressNext;
    @BindView(R.id.ll_order_agent_address)
    LinearLayout mLlOrderAgentAddress;
    /**
     * Hidden when the order has no consignee and shown again after a pick. Tapping it opens the
     * address picker.
     */
    @BindView(R.id.ll_order_address)
    LinearLayout mLlOrderAddress;
    //编辑备注
    @BindView(R.id.et_messaget_content)
    EditText mEtMessagetContent;
    /**
     * Its text doubles as the state read on click. Only the payment and receipt labels start an
     * action; the shipment-waiting and closed labels leave the button inert.
     */
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.iv_mybuy_knockdown_state)
    ImageView mIvMybuyKnockdownState;
    //延迟收货
    @BindView(R.id.tv_extend_receiving)
    TextView mTvExtendReceiving;
    /**
     * Tapping it shows a tip popup anchored to this icon.
     */
    @BindView(R.id.iv_confirm_receipt_state_tag)
    ImageView mIvConfirmReceiptStateTag;
    //自动确认收货
    @BindView(R.id.ll_automatically_confirm_receipt)
    LinearLayout mLlAutomaticallyConfirmReceipt;
    //联系卖家
    @BindView(R.id.ll_mybuy_contact_seller)
    LinearLayout mLlMybuyContactSeller;
    //订单倒计时
    @BindView(R.id.ll_order_countdown)
    LinearLayout mLlOrderCountdown;
    //默认地址
    @BindView(R.id.iv_default_icon)
    ImageView mIvDefaultIcon;

    /**
     * List page index from the "order_page" extra, 0 when absent. It is passed unchanged to the
     * evaluation screens and in every DakaOrderMessage, so the receiver can find the row.
     */
    private int orderPage;
    /**
     * Row index from the "position" extra, default 0. It always travels together with orderPage.
     */
    private int position;
    /**
     * Created in loadData. It is read only to find the customer-service chat target in the menu
     * click.
     */
    private AppPrefs userPrefs;
    /**
     * This activity, set in initTopBar and used as the Context for requests, intents and popups.
     * It stays null until initTopBar has run.
     */
    private Activity activity;
    /**
     * Read from the "order_Id" extra, with a capital I, while outgoing extras and params spell it
     * "order_id" or "orderid". Every request this screen makes sends this value.
     */
    private String orderId;

    /**
     * Note typed by the buyer, captured when pay is pressed. It is shown in the message field
     * after the payment screen returns 1060, and stays null until pay is pressed.
     */
    private String buyerNote;
    /**
     * Last detail returned by the server: null until the first load succeeds and replaced on each
     * reload. The address picker and the delay request write into it, so it can differ from the
     * server until the next load.
     */
    private BuyOrderDetailData.DataBean orderDetail;
    /**
     * Hammer price truncated to whole units, e.g. "1234.56" gives 1234. It is 0 when the price
     * string is empty.
     */
    private int commodityPrice;

    @Override
    protected void initViews() {
        // The content view has to exist before ButterKnife.bind runs in initTopBar, because
        // binding looks the views up in it.
        setContentView(R.layout.mybuy_order_desc);
    }

    @Override
    public void initTopBar() {
        // Fills every @BindView field and wires the @OnClick handler; until this runs, each bound
        // view is null.
        ButterKnife.bind(this);
        activity = this;

        titleView.setText("订单详情");
        // The menu text is the customer-service entry, handled by the menu_text case in
        // onViewClicked.
        menuTextView.setText("联系客服");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    }

    @Override
    public void loadData() {
        // Paired with unregister in onDestroy. It lets onEventMainThread receive evaluation events
        // while the screen is open.
        EventBus.getDefault().register(this);

        orderPage = getIntent().getIntExtra("order_page", 0);
        position = getIntent().getIntExtra("position", 0);

        // If the extra is missing, orderId is null and goes into the request params as null.
        orderId = getIntent().getStringExtra("order_Id");
        userPrefs = new AppPrefs();
        // The detail arrives asynchronously. Until the callback binds it, orderDetail stays null,
        // which is why several click cases check it.
        loadOrderDetail(orderId);
    }

    /**
     * Fetches the detail for the given id and binds it. It is used for the first load, after
     * receipt is confirmed and after evaluation events, so each reload reruns the full binding,
     * including the status layout and the countdown.
     */
    private void loadOrderDetail(String orderId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        OrderRequests.getBuyOrderDetail(activity, params, "https://api.auction.example/Order/buyerOrderDetail", new HttpCallback<BuyOrderDetailData>() {
            @Override
            public void onStart() {
                // The loading dialog is dismissed in both onSuccess and onFailure, so it cannot
                // stay on screen after the request ends.
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(BuyOrderDetailData result) {
                dismissLoadingDialog();
                // A response without data leaves the screen and orderDetail as they were.
                if (result.getData() != null) {
                    bindOrderDetail(result.getData());
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // The server message is shown as a toast and no retry is made; the screen keeps
                // its previous state.
                showLongToast(strMsg);
            }
        });
    }

    /**
     * Maps the server status to a layout: 1 awaiting payment, 2 paid and awaiting shipment, 4
     * cancelled, 5 shipped, 6 and 11 received, 9 overdue. Any other code changes nothing here,
     * while bindOrderDetail still fills the shared fields.
     */
    private void updateStatusView(BuyOrderDetailData.DataBean orderDetail) {
        switch (orderDetail.getStatus()) {
            case 1:
                // The state method runs first and sets block visibility. The lines after it set
                // this status's own texts and start the pay clock.
                showAwaitingPaymentState();
                mTvMybuyPayState.setVisibility(View.VISIBLE);
                mClockPayTime.setVisibility(View.VISIBLE);
                // stop_at_ts is turned into a string and formatted by AppUtils as a timestamp with
                // seconds.
                mTvMybuyTransactionTime.setText("成交时间：" + AppUtils.formatTimestamp(orderDetail.getStop_at_ts() + "", "yyyy-MM-dd HH:mm:ss"));
                mTvMybuyPayState.setText("付款截止：");
                //开启付款倒计时
                long payDeadline = Math.round((Double) orderDetail.getPay_deadline_ts());
                // Seconds become milliseconds before the device clock is subtracted. Example: a
                // deadline of 1,000,000 s at a current time of 999,400,000 ms gives 600,000 ms, a
                // ten-minute count. A past deadline gives a negative value, which startCountdown
                // shows as zeros.
                long pay_rest_time = payDeadline * 1000 - System.currentTimeMillis();
                startCountdown(mClockPayTime, pay_rest_time);

                break;
            case 2:
                // showAwaitingShipmentState never changes this label's text, so the payment time
                // set here survives the call.
                mTvMybuyPayState.setText("付款时间：" + orderDetail.getPay_date());
                //等待卖家发货
                showAwaitingShipmentState();
                break;
            case 4:
                //交易已取消
                showCancelledState();
                // Set after showCancelledState, which makes the transaction time visible.
                mTvMybuyTransactionTime.setText("成交时间：" + AppUtils.formatTimestamp(orderDetail.getStop_at_ts() + "", "yyyy-MM-dd HH:mm:ss"));
                mTvMybuyPayState.setVisibility(View.GONE);
                break;
            case 5:
                //商品已发货
                mTvMybuyPayState.setText("发货时间：" + orderDetail.getDelivery_date());
                // Filled into the courier block's delivery time, which the shipped layout makes
                // visible.
                mTvDeliveryTime.setText("" + orderDetail.getDelivery_date());
                showReceivingCountdown(orderDetail);
                break;
            // Both codes take the same completed layout; showCompletedState decides which
            // evaluation buttons appear.
            case 6:
            case 11:
                //商品已收货
                mTvDeliveryTime.setText("" + orderDetail.getDelivery_date());
                showCompletedState(orderDetail);
                break;
            case 9:
                //拍品逾期未支付
                showOverdueState();
                // showOverdueState has already made this time visible and hidden the pay clock.
                mTvMybuyTransactionTime.setText("成交时间：" + AppUtils.formatTimestamp(orderDetail.getStop_at_ts() + "", "yyyy-MM-dd HH:mm:ss"));
                mTvMybuyPayState.setVisibility(View.VISIBLE);
                // The overdue time shows pay_deadline as the server sent it, unlike the formatted
                // timestamp above.
                mTvMybuyPayState.setText("逾期时间：" + orderDetail.getPay_deadline());

                break;

            default:
                break;
        }
    }

    /**
     * Starts the receipt clock from receive_deadline_ts, which is in seconds and converted the
     * same way as the pay clock. It then applies the shipped layout and shows the extend button
     * only when delay_receive is 1. It runs for status 5 and again after delayReceive updates
     * orderDetail, which restarts the clock with the new deadline.
     */
    private void showReceivingCountdown(BuyOrderDetailData.DataBean orderDetail) {
        long confirmDeadline = Math.round((Double) orderDetail.getReceive_deadline_ts());
        long confirmReceipt = confirmDeadline * 1000 - System.currentTimeMillis();
        // This clock uses AppUtils.startCountdown rather than the local startCountdown, so the
        // unit-selection rules there do not apply to it.
        AppUtils.startCountdown(mClockConfirmReceiptTime, confirmReceipt);
        //等待买家确认收货
        showShippedState();
        // Any delay_receive value other than 1, such as the one sent after a delay has been used,
        // hides the extend button.
        if (orderDetail.getDelay_receive() == 1) {
            mTvExtendReceiving.setVisibility(View.VISIBLE);
        } else {
            mTvExtendReceiving.setVisibility(View.GONE);
        }
    }

    /**
     * Caches data first so click handlers see the new order, then applies the status layout, then
     * fills the fields shared by all statuses. None of the status layouts write these shared
     * fields, so the two steps cannot overwrite each other.
     */
    private void bindOrderDetail(BuyOrderDetailData.DataBean data) {
        orderDetail = data;
        updateStatusView(data);
        mTvOrderNumber.setText("订单号：" + data.getId());

        // Image URLs are the image host, the server path and a screen-dependent suffix from
        // ScreenUtils. The agent photo and the service avatar are built the same way.
        ImageLoader.display(mIvOrderProductIcon, "http://img.auction.example/" + data.getImage() + ScreenUtils.getImageSuffix());

        mTvOrderAgentName.setText(data.getAgent_name());
        ImageLoader.display(mRvMybuyAgentIcon, "http://img.auction.example/" + data.getAgent_photo() + ScreenUtils.getImageSuffix());
        mTvOrderProductName.setText(data.getProduct_name());

        // With no province the location shows the country alone; otherwise it shows
        // "country·province".
        if (TextUtils.isEmpty(data.getAgent_province_name())) {

            mTvHomeAgentItemOneHaoping.setText(data.getAgent_country_name());
        } else {

            mTvHomeAgentItemOneHaoping.setText(data.getAgent_country_name() + "·" + data.getAgent_province_name());
        }

        // An empty price gives a hammer price of 0 and a bare "¥". Otherwise the commodity line
        // shows the full formatted price, while commodityPrice keeps only the integer part.
        if (TextUtils.isEmpty(data.getCurrent_price())) {
            commodityPrice = 0;
            mTvCommodityMoney.setText("¥");

        } else {
            // The int cast drops the fraction toward zero, so "99.9" becomes 99.
            commodityPrice = (int) Double.valueOf(data.getCurrent_price()).doubleValue();
            mTvCommodityMoney.setText("¥ " + AppUtils.formatPrice(Double.valueOf(data.getCurrent_price())));

        }

        // The hammer line is formatted from the truncated integer. "1234.56" therefore appears as
        // 1234 here but in full on the commodity line.
        String luochui = AppUtils.formatNumber(commodityPrice);
        mTvLuochuiMoney.setText("¥" + luochui);
        // The commission rate is printed as the server sends it, followed by a percent sign.
        mTvCommissionName.setText("买家佣金(" + data.getCommission_rate() + "%)");
        mTvCommissionMoney.setText("+ ¥ " + AppUtils.formatPrice(data.getBuyer_commissions()));

        // An empty post fee shows a fixed zero amount instead of being parsed.
        if (TextUtils.isEmpty(data.getPost_fees())) {
            mTvCarriageMoney.setText("+ ¥ 0.00");
        } else {
            mTvCarriageMoney.setText("+ ¥ " + AppUtils.formatPrice(Double.valueOf(data.getPost_fees())));
        }
        // grand_total is parsed with no emptiness check, so the server has to send a numeric
        // string. The same raw value is later passed to the payment screen.
        mTvActualPayment.setText("¥" + AppUtils.formatPrice(Double.valueOf(data.getGrand_total())));

        // With no consignee the address block is hidden and the add-address prompt shown. The
        // other branch sets no visibility, so there the layout's default applies.
        if (TextUtils.isEmpty(data.getConsignee())) {
            mLlOrderAddress.setVisibility(View.GONE);
            mTvOrderAddAddress.setVisibility(View.VISIBLE);
        } else {
            mTvConsigneeName.setText("收货人：" + data.getConsignee());
            mTvConsigneePhone.setText("联系电话：" + data.getPhone());
            // The address is country, province, city, district and detail joined with no
            // separator. The same text goes into the receiving block below.
            mTvConsigneeAddress.setText("收货地址：" + data.getCountry() + data.getProvince() + data.getCity() + data.getDistrict() + data.getDetail_addr());
            mTvReceivingName.setText(data.getConsignee());
            mTvReceivingPhone.setText(data.getPhone());
            mTvReceivingAddress.setText(data.getCountry() + data.getProvince() + data.getCity() + data.getDistrict() + data.getDetail_addr());
        }
        // The note arrives as an Object and is cast to String; a non-String value would throw
        // ClassCastException.
        if (TextUtils.isEmpty((String) data.getNote())) {
            mTvBuyerMessage.setText("暂无留言");
        } else {
            mTvBuyerMessage.setText((String) data.getNote());
        }
        // Courier name and waybill are set for every status, including those whose shipping block
        // is hidden.
        mTvExpressLogisticsName.setText(data.getExpress_company());
        mTvWaybillNumber.setText(data.getExpress_number());

    }

    /**
     * Layout for status 1. The address and message blocks are shown so the buyer can pick an
     * address and leave a note before paying; the seller contact and courier blocks are hidden.
     */
    private void showAwaitingPaymentState() {
        mRlMybuyShippingaddres.setVisibility(View.VISIBLE);

        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);

        mLlMessageContent.setVisibility(View.VISIBLE);

        mLlMybuyContactSeller.setVisibility(View.GONE);
        mLlReceivingInformationInfo.setVisibility(View.GONE);
        mLlShippingInformationInfo.setVisibility(View.GONE);

        mTvPayMoney.setVisibility(View.VISIBLE);
        mTvMybuyTransactionState.setText("落槌成交，请您支付拍品款");
        // onViewClicked matches this exact label to start submitAddressAndPay.
        mTvPayMoney.setText("去付款");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
    }

    //等待卖家发货
    private void showAwaitingShipmentState() {
        // Layout for a paid order waiting for shipment. It is also applied right after the payment
        // screen returns 1060, switching the screen without a reload. It hides the address editor,
        // note input, pay clock and transaction time, and shows seller contact and the receiving
        // block.
        mRlMybuyShippingaddres.setVisibility(View.GONE);
        mLlMessageContent.setVisibility(View.GONE);

        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);

        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

        mTvMybuyTransactionTime.setVisibility(View.GONE);
        mClockPayTime.setVisibility(View.GONE);

        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
        mLlShippingInformationInfo.setVisibility(View.GONE);

        mTvMybuyTransactionState.setText("已付款，等待卖家发货");
        mTvPayMoney.setVisibility(View.VISIBLE);
        // No click branch matches this label, so tapping the button does nothing in this state.
        mTvPayMoney.setText("等待卖家发货");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
    }

    //商品已发货
    private void showShippedState() {

        // Layout for status 5: like the shipment-waiting layout, but with the courier block shown
        // and the button labelled for receipt.
        mTvMybuyTransactionState.setText("卖家发货，请注意收货！");
        mTvPayMoney.setVisibility(View.VISIBLE);
        // onViewClicked matches this label to open the confirm-receipt dialog.
        mTvPayMoney.setText("确定收货");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_2));

        mRlMybuyShippingaddres.setVisibility(View.GONE);
        mLlMessageContent.setVisibility(View.GONE);

        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);

        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

        mTvMybuyTransactionTime.setVisibility(View.GONE);
        mClockPayTime.setVisibility(View.GONE);

        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
    }

    //显示交易完成
    private void showCompletedState(BuyOrderDetailData.DataBean data) {
        // Completed layout, split by evaluation. is_comment 0 offers a first evaluation. Otherwise
        // assessment_status chooses the buttons: 1 gives view and edit, 2 gives view and add, 3 or
        // 4 gives view only. Other statuses and a missing assessment_info get the plain completed
        // texts, and the evaluation buttons are not touched.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mTvEvaluateLine.getLayoutParams();
        // A 200 px bottom margin is set before any branching, so every completed order gets it.
        param.setMargins(0, 0, 0, 200);
        mTvEvaluateLine.setLayoutParams(param);
        /**评价*/
        if (data.getIs_comment() == 0) {
            // Without delivery_date a plain received label is shown; otherwise delivery_date is
            // labelled as the receipt time.
            if (TextUtils.isEmpty(data.getDelivery_date())) {
                mTvMybuyPayState.setText("已收货");
            } else {
                mTvMybuyPayState.setText("收货时间：" + data.getDelivery_date());
            }

            mTvMybuyTransactionState.setText("已确认收货，交易完成");
            // The pay button is hidden, though its text and colour are still set.
            mTvPayMoney.setVisibility(View.GONE);
            mTvPayMoney.setText("订单完成");
            mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
            mRlMybuyShippingaddres.setVisibility(View.GONE);
            mLlMessageContent.setVisibility(View.GONE);

            mRlAuctionInfo.setVisibility(View.VISIBLE);
            mRlProductInfo.setVisibility(View.VISIBLE);
            mRlMoneyInfo.setVisibility(View.VISIBLE);
            mRlAgentInfo.setVisibility(View.VISIBLE);

            mLlMybuyContactSeller.setVisibility(View.VISIBLE);

            mTvMybuyTransactionTime.setVisibility(View.GONE);
            mClockPayTime.setVisibility(View.GONE);

            mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
            mLlShippingInformationInfo.setVisibility(View.VISIBLE);
            mLlReceivedInfo.setVisibility(View.GONE);
            mRlBuyOrderEvaluateBottom.setVisibility(View.VISIBLE);
            mTvSeeEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_b);
            // Matched in onViewClicked to open the evaluation form with evaluateNum 1.
            mTvSeeEvaluate.setText("发表评价");
            mTvSeeEvaluate.setTextColor(getResources().getColor(R.color.white));

            mTvAddEvaluate.setVisibility(View.GONE);
            mTvEvaluateHelp.setVisibility(View.VISIBLE);

        } else {
            // A null assessment_info skips the switch and uses the plain completed layout in the
            // final else.
            if (data.getAssessment_info() != null) {
                mTvMybuyTransactionState.setText("已评价，您的评价对他人很有帮助。");
                // Once evaluated, this label shows the evaluation's create_at instead of a receipt
                // time; the default case below overwrites it again.
                mTvMybuyPayState.setText("评价时间：" + data.getAssessment_info().getCreate_at());

                switch (data.getAssessment_info().getAssessment_status()) {
                    case 1:
                        mTvPayMoney.setVisibility(View.GONE);
                        mTvPayMoney.setText("订单完成");
                        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                        mRlMybuyShippingaddres.setVisibility(View.GONE);
                        mLlMessageContent.setVisibility(View.GONE);

                        mRlAuctionInfo.setVisibility(View.VISIBLE);
                        mRlProductInfo.setVisibility(View.VISIBLE);
                        mRlMoneyInfo.setVisibility(View.VISIBLE);
                        mRlAgentInfo.setVisibility(View.VISIBLE);

                        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

                        mTvMybuyTransactionTime.setVisibility(View.GONE);
                        mClockPayTime.setVisibility(View.GONE);

                        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
                        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
                        mLlReceivedInfo.setVisibility(View.GONE);
                        mRlBuyOrderEvaluateBottom.setVisibility(View.VISIBLE);
                        mTvSeeEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvAddEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvSeeEvaluate.setText("查看评价");
                        // Matched in onViewClicked to open the evaluation form in edit mode with
                        // evaluateNum 2.
                        mTvAddEvaluate.setText("修改评价");
                        mTvSeeEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));
                        mTvAddEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));

                        mTvAddEvaluate.setVisibility(View.VISIBLE);
                        mTvEvaluateHelp.setVisibility(View.GONE);
                        break;

                    case 2:
                        mTvPayMoney.setVisibility(View.GONE);
                        mTvPayMoney.setText("订单完成");
                        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                        mRlMybuyShippingaddres.setVisibility(View.GONE);
                        mLlMessageContent.setVisibility(View.GONE);

                        mRlAuctionInfo.setVisibility(View.VISIBLE);
                        mRlProductInfo.setVisibility(View.VISIBLE);
                        mRlMoneyInfo.setVisibility(View.VISIBLE);
                        mRlAgentInfo.setVisibility(View.VISIBLE);

                        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

                        mTvMybuyTransactionTime.setVisibility(View.GONE);
                        mClockPayTime.setVisibility(View.GONE);

                        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
                        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
                        mLlReceivedInfo.setVisibility(View.GONE);
                        mRlBuyOrderEvaluateBottom.setVisibility(View.VISIBLE);
                        mTvSeeEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvAddEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvSeeEvaluate.setText("查看评价");
                        // Matched in onViewClicked to open the evaluation view for adding, with
                        // evaluateNum 3.
                        mTvAddEvaluate.setText("追加评价");
                        mTvSeeEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));
                        mTvAddEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));

                        mTvAddEvaluate.setVisibility(View.VISIBLE);
                        mTvEvaluateHelp.setVisibility(View.GONE);
                        break;

                    case 3:
                        mTvPayMoney.setVisibility(View.GONE);
                        mTvPayMoney.setText("订单完成");
                        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                        mRlMybuyShippingaddres.setVisibility(View.GONE);
                        mLlMessageContent.setVisibility(View.GONE);

                        mRlAuctionInfo.setVisibility(View.VISIBLE);
                        mRlProductInfo.setVisibility(View.VISIBLE);
                        mRlMoneyInfo.setVisibility(View.VISIBLE);
                        mRlAgentInfo.setVisibility(View.VISIBLE);

                        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

                        mTvMybuyTransactionTime.setVisibility(View.GONE);
                        mClockPayTime.setVisibility(View.GONE);

                        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
                        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
                        mLlReceivedInfo.setVisibility(View.GONE);
                        mRlBuyOrderEvaluateBottom.setVisibility(View.VISIBLE);
                        mTvSeeEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvAddEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvSeeEvaluate.setText("查看评价");
                        mTvAddEvaluate.setText("追加评价");
                        mTvSeeEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));
                        mTvAddEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));

                        // For statuses 3 and 4 only the view button remains; the add label is set
                        // but its button is hidden.
                        mTvAddEvaluate.setVisibility(View.GONE);
                        mTvEvaluateHelp.setVisibility(View.GONE);
                        break;
                    case 4:
                        mTvPayMoney.setVisibility(View.GONE);
                        mTvPayMoney.setText("订单完成");
                        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                        mRlMybuyShippingaddres.setVisibility(View.GONE);
                        mLlMessageContent.setVisibility(View.GONE);

                        mRlAuctionInfo.setVisibility(View.VISIBLE);
                        mRlProductInfo.setVisibility(View.VISIBLE);
                        mRlMoneyInfo.setVisibility(View.VISIBLE);
                        mRlAgentInfo.setVisibility(View.VISIBLE);

                        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

                        mTvMybuyTransactionTime.setVisibility(View.GONE);
                        mClockPayTime.setVisibility(View.GONE);

                        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
                        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
                        mLlReceivedInfo.setVisibility(View.GONE);
                        mRlBuyOrderEvaluateBottom.setVisibility(View.VISIBLE);
                        mTvSeeEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvAddEvaluate.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mTvSeeEvaluate.setText("查看评价");
                        mTvAddEvaluate.setText("追加评价");
                        mTvSeeEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));
                        mTvAddEvaluate.setTextColor(getResources().getColor(R.color.daka_color_2));

                        mTvAddEvaluate.setVisibility(View.GONE);
                        mTvEvaluateHelp.setVisibility(View.GONE);
                        break;
                    default:

                        // An unknown assessment status falls back to the plain completed texts,
                        // replacing the evaluated message set before the switch. The pay button is
                        // shown as a completed marker.
                        if (TextUtils.isEmpty(data.getDelivery_date())) {
                            mTvMybuyPayState.setText("已收货");
                        } else {
                            mTvMybuyPayState.setText("收货时间：" + data.getDelivery_date());
                        }

                        mTvMybuyTransactionState.setText("已确认收货，交易完成");
                        mTvPayMoney.setVisibility(View.VISIBLE);
                        mTvPayMoney.setText("订单完成");
                        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                        mRlMybuyShippingaddres.setVisibility(View.GONE);
                        mLlMessageContent.setVisibility(View.GONE);

                        mRlAuctionInfo.setVisibility(View.VISIBLE);
                        mRlProductInfo.setVisibility(View.VISIBLE);
                        mRlMoneyInfo.setVisibility(View.VISIBLE);
                        mRlAgentInfo.setVisibility(View.VISIBLE);

                        mLlMybuyContactSeller.setVisibility(View.VISIBLE);

                        mTvMybuyTransactionTime.setVisibility(View.GONE);
                        mClockPayTime.setVisibility(View.GONE);

                        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
                        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
                        mLlReceivedInfo.setVisibility(View.GONE);

                        break;
                }

            } else {
                if (TextUtils.isEmpty(data.getDelivery_date())) {
                    mTvMybuyPayState.setText("已收货");
                } else {
                    mTvMybuyPayState.setText("收货时间：" + data.getDelivery_date());
                }

                mTvMybuyTransactionState.setText("已确认收货，交易完成");
                // Without assessment_info the button is shown as a completed marker rather than
                // hidden as in the evaluated cases.
                mTvPayMoney.setVisibility(View.VISIBLE);
                mTvPayMoney.setText("订单完成");
                mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                mRlMybuyShippingaddres.setVisibility(View.GONE);
                mLlMessageContent.setVisibility(View.GONE);

                mRlAuctionInfo.setVisibility(View.VISIBLE);
                mRlProductInfo.setVisibility(View.VISIBLE);
                mRlMoneyInfo.setVisibility(View.VISIBLE);
                mRlAgentInfo.setVisibility(View.VISIBLE);

                mLlMybuyContactSeller.setVisibility(View.VISIBLE);

                mTvMybuyTransactionTime.setVisibility(View.GONE);
                mClockPayTime.setVisibility(View.GONE);

                mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
                mLlShippingInformationInfo.setVisibility(View.VISIBLE);
                mLlReceivedInfo.setVisibility(View.GONE);

            }

        }
    }

    //逾期
    private void showOverdueState() {
        // Layout for status 9: a closed order, with the blocks for address, notes, seller contact
        // and courier hidden. onViewClicked also refuses the seller chat for this status.
        mRlMybuyShippingaddres.setVisibility(View.GONE);

        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);

        mLlMessageContent.setVisibility(View.GONE);

        mLlMybuyContactSeller.setVisibility(View.GONE);
        mLlReceivingInformationInfo.setVisibility(View.GONE);
        mLlShippingInformationInfo.setVisibility(View.GONE);

        mTvMybuyTransactionState.setText("逾期未付款，订单关闭！保证金已扣罚。");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
        mTvPayMoney.setVisibility(View.VISIBLE);
        // No click branch matches this label, so the button is inert.
        mTvPayMoney.setText("订单关闭");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
        mTvMybuyTransactionTime.setVisibility(View.VISIBLE);
        mClockPayTime.setVisibility(View.GONE);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mTvAgentBottomLine.getLayoutParams();
        // Same 400 px bottom margin under the agent block as in the cancelled layout.
        param.setMargins(0, 0, 0, 400);
        mTvAgentBottomLine.setLayoutParams(param);
    }

    private void showCancelledState() {
        // Layout for status 4: the same blocks as the overdue layout with a different message and
        // label colour sequence.
        mRlMybuyShippingaddres.setVisibility(View.GONE);

        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);

        mLlMessageContent.setVisibility(View.GONE);

        mLlMybuyContactSeller.setVisibility(View.GONE);
        mLlReceivingInformationInfo.setVisibility(View.GONE);
        mLlShippingInformationInfo.setVisibility(View.GONE);


        mTvMybuyTransactionState.setText("交易已取消，订单关闭！");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
        mTvPayMoney.setVisibility(View.VISIBLE);
        mTvPayMoney.setText("订单关闭");
        mTvPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
        mTvMybuyTransactionTime.setVisibility(View.VISIBLE);
        mClockPayTime.setVisibility(View.GONE);


        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mTvAgentBottomLine.getLayoutParams();
        param.setMargins(0, 0, 0, 400);
        mTvAgentBottomLine.setLayoutParams(param);
    }

    @Override
    public void initTitle() {

        // Keeps the counter beside the note input in step with the text's length.
        mEtMessagetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counted after every edit over the whole text, e.g. 12 characters show "12/100字".
                // The watcher only displays the count.
                int number = s.length();
                mTvMessageContentNumber.setText(number + "/100字");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Unregistering before base teardown stops further events from reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread, so the
     * reload may touch views directly. Codes 1 and 3 reload the detail and every other code is
     * ignored.
     */
    public void onEventMainThread(BuyOrderEvluateTagEvent event) {
        if (event.getCode() == 1 || event.getCode() == 3) {
            loadOrderDetail(orderId);
        }

    }

    @OnClick({2131231172, 2131231645, 2131232795, 2131231504, 2131232334, 2131231515, 2131233039, 2131232185,
            2131232017, 2131232009, 2131232503, 2131233184, 2131233078})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_receipt_state_tag:
                // Shows a tip popup built from the order_tip_text_info_one layout, anchored to the
                // receipt-state icon.
                new TipPopupBuilder(activity)
                        .setContentLayout(R.layout.order_tip_text_info_one)
                        .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_19))
                        .setAnchorView(mIvConfirmReceiptStateTag)
                        .setGravity(0)
                        .setEnterAnimation(600, 0.0F, 1.0F)
                        .setExitAnimation(600, 1.0F, 0.0F)
                        .setOutsideTouchable(true)
                        .setFocusable(false)
                        .setOffset(36, 36)
                        .setTextColor(activity.getResources().getColor(R.color.daka_color_31))
                        .show();
                break;
            case R.id.ll_mybuy_contact_seller://联系卖家
                // For an overdue order the seller chat is not opened.
                if (orderDetail != null && orderDetail.getStatus() == 9) {
                    return;
                }
                if (orderDetail != null) {
                    // The chat goes to the vendor id, with the agent name as its title.
                    RongIM.getInstance().startPrivateChat(this, orderDetail.getVendor_id(), orderDetail.getAgent_name());
                }
                break;
            case R.id.ll_order_address://收货地址
                // Opens the address picker in selection mode (sourceTag 1) with request 1058. A
                // 1059 result fills the address in onActivityResult.
                Intent intent = new Intent(activity, DakaShippingAddress.class);
                intent.putExtra("sourceTag", 1);
                startActivityForResult(intent, 1058);
                break;
            case R.id.menu_text:
                // Customer-service id, name and photo come from stored settings; the casts assume
                // they are stored as Strings.
                String user_id = (String) userPrefs.getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                String nickname = (String) userPrefs.getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                String avatar = (String) userPrefs.getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                AppUtils.startRongChat(userPrefs, activity, user_id, nickname, "http://img.auction.example/" + avatar + ScreenUtils.getImageSuffix());
                break;

            case R.id.rl_auction_info:
                // Order tracking gets the id under "orderid", and is_seller 0 marks the buyer
                // side.
                Intent orderTracking = new Intent(activity, MyBuyOrderTracking.class);
                orderTracking.putExtra("orderid", orderId);
                orderTracking.putExtra("is_seller", 0);
                startActivity(orderTracking);
                break;
            case R.id.rl_product_info:
                if (orderDetail != null) {
                    Intent pIntent = new Intent(activity, ThemeAuctionRoomActivity.class);
                    // Opens the auction room for the ordered product.
                    pIntent.putExtra("product_id", orderDetail.getProduct_id());
                    startActivity(pIntent);
                }

                break;
            case R.id.rv_mybuy_agent_icon:
                if (orderDetail != null) {
                    Intent aIntent = new Intent(activity, HomeAgentList.class);
                    // The vendor id is passed as agentId to open that agent's page.
                    aIntent.putExtra("agentId", orderDetail.getVendor_id());
                    startActivity(aIntent);
                }
                break;
            case R.id.tv_add_evaluate:
                // Dispatch on the label set by showCompletedState; the labels must match exactly
                // after trimming.
                if (mTvAddEvaluate.getText().toString().trim().equals("修改评价")) {
                    Intent intent3 = new Intent(activity, OrderEvaluateDetails.class);
                    intent3.putExtra("order_page", orderPage);
                    intent3.putExtra("evaluateNum", 2);
                    intent3.putExtra("evaluateTag", 1);
                    intent3.putExtra("order_id", orderId);
                    intent3.putExtra("position", position);
                    startActivity(intent3);
                } else if (mTvAddEvaluate.getText().toString().trim().equals("追加评价")) {
                    Intent intent4 = new Intent(activity, OrderLookEvaluate.class);
                    intent4.putExtra("order_page", orderPage);
                    intent4.putExtra("order_id", orderId);
                    intent4.putExtra("evaluateNum", 3);
                    intent4.putExtra("evaluateTag", 3);
                    intent4.putExtra("position", position);
                    startActivity(intent4);
                }
                break;
            case R.id.tv_extend_receiving:
                if (orderDetail != null) {
                    // The delay dialog shows the consignee phone stored in orderDetail.
                    showDelayReceivingDialog(orderDetail.getPhone());
                }
                break;
            case R.id.tv_order_add_address:
                // Uses the same picker and request code as tapping the address block.
                Intent intent2 = new Intent(activity, DakaShippingAddress.class);
                intent2.putExtra("sourceTag", 1);
                startActivityForResult(intent2, 1058);
                break;
            case R.id.tv_pay_money:
                // The action is chosen by the button's current label. These strings must match the
                // ones set in showAwaitingPaymentState ("去付款") and showShippedState ("确定收货") exactly; other
                // labels do nothing.
                if (mTvPayMoney.getText().toString().trim().equals("去付款")) {
                    submitAddressAndPay();
                } else if (mTvPayMoney.getText().toString().trim().equals("确定收货")) {
                    showConfirmReceiptDialog();
                }
                break;
            case R.id.tv_see_evaluate:

                // 发表评价 opens the form for a first evaluation; 查看评价 opens the evaluation view along
                // with the assessment status.
                if (mTvSeeEvaluate.getText().toString().trim().equals("发表评价")) {
                    Intent intent3 = new Intent(activity, OrderEvaluateDetails.class);
                    intent3.putExtra("order_page", orderPage);
                    intent3.putExtra("evaluateNum", 1);
                    intent3.putExtra("evaluateTag", 1);
                    intent3.putExtra("order_id", orderId);
                    intent3.putExtra("position", position);
                    startActivity(intent3);
                } else if (mTvSeeEvaluate.getText().toString().trim().equals("查看评价")) {
                    Intent intent4 = new Intent(activity, OrderLookEvaluate.class);
                    intent4.putExtra("order_page", orderPage);
                    intent4.putExtra("order_id", orderId);
                    intent4.putExtra("position", position);
                    intent4.putExtra("evaluateTag", 3);
                    // Without assessment info nothing opens, because the status extra cannot be
                    // read.
                    if (orderDetail != null && orderDetail.getAssessment_info() == null) {
                        return;
                    }
                    intent4.putExtra("assessment_status", orderDetail.getAssessment_info().getAssessment_status());
                    startActivity(intent4);
                }
                break;
            default:
                break;
        }
    }


    //确认收货对话框
    private void showConfirmReceiptDialog() {

        // Confirm-receipt dialog. It is not cancelable, so back press and outside touches leave it
        // open and only its two buttons close it.
        View dialogView = View.inflate(this, R.layout.daka_order_confirm_dialog, null);
        TextView order_confirm = (TextView) dialogView.findViewById(R.id.tv_order_confirm);
        TextView order_cancel = (TextView) dialogView.findViewById(R.id.tv_order_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        // The content is set after show, because the AlertDialog's window is created by show. Only
        // then can the width be forced.
        dialog.setContentView(dialogView);
        // The division happens first: a 1080 px screen gives 1080 / 14 = 77, times 13 = 1001 px.
        int width = ScreenUtils.getScreenWidth(this) / 14 * 13;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        order_confirm.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes; its own loading dialog then covers
                // the screen.
                confirmOrderReceived();
                dialog.dismiss();
            }
        });
        order_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    //确认收货
    private void confirmOrderReceived() {
        // Tells the server the goods arrived. On success it stamps the local time as the receipt
        // time, notifies the list and reloads.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        OrderRequests.getOrderOutB(activity, params, "https://api.auction.example/Order/deliveryStatusConfirm", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(DakaOut result) {
                dismissLoadingDialog();
                // Device-local time is used. The pattern ends in a space, so the string does too,
                // and the same string goes into the event.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String time = format.format(curDate);
                mTvMybuyPayState.setText("收货时间：" + time);
                // The order list is told the row is now received (status 6, tag 1) at orderPage
                // and position. The detail is then reloaded so the layout shows the received state.
                DakaOrderMessage orderMessage = new DakaOrderMessage(orderPage, position, time, 6);
                orderMessage.setTag(1);
                EventBus.getDefault().post(orderMessage);
                loadOrderDetail(orderId);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });

    }

    //提交收货地址和留言后去付款
    private void submitAddressAndPay() {
        // Saves address and note to the order, then opens payment. All address fields are read
        // from orderDetail.
        buyerNote = mEtMessagetContent.getText().toString().trim();

        // With no consignee a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(orderDetail.getConsignee())) {
            showLongToast("收货人不能为空");
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("order_id", orderId);
            params.put("consignee", orderDetail.getConsignee());
            params.put("phone", orderDetail.getPhone());
            params.put("country", orderDetail.getCountry());
            params.put("province", orderDetail.getProvince());
            params.put("city", orderDetail.getCity());
            params.put("district", orderDetail.getDistrict());
            params.put("detail_addr", orderDetail.getDetail_addr());
            // post_code is sent from orderDetail as a string; after a pick it holds the picker's
            // value turned into text.
            params.put("post_code", orderDetail.getPost_code());
            params.put("order_note", buyerNote);
            // Unlike the other requests here, this one shows no loading dialog.
            OrderRequests.getOrderOutB(activity, params, "https://api.auction.example/Order/updateOrderAddress", new HttpCallback<DakaOut>() {
                @Override
                public void onSuccess(DakaOut result) {
                    Intent intent = new Intent(MyBuyOrderDescActivity.this, WalletRechargeModeActivity.class);
                    // The payment screen gets the raw grand total, status_order 1, title_stute 3,
                    // the order id and the product name. Request code 1058 routes its 1060 result
                    // to onActivityResult.
                    intent.putExtra("number", orderDetail.getGrand_total());
                    intent.putExtra("status_order", 1);
                    intent.putExtra("title_stute", 3);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("order_product_name", orderDetail.getProduct_name());
                    startActivityForResult(intent, 1058);
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    // Only a toast is shown; buyerNote keeps the typed note.
                    showLongToast(strMsg);
                }
            });
        }


    }

    /**
     * 倒计时
     *
     * @param rest_time     剩余时间
     */
    private void startCountdown(CountdownView countdownView, long rest_time) {
        // Picks which units the clock shows from the remaining seconds, then restarts it. A zero
        // or negative remainder stops the clock at all zeros.
        if (rest_time > 0) {
            // rest_time is in milliseconds while getCountdownLevel receives seconds, e.g. 600,000
            // ms becomes 600.
            int level = AppUtils.getCountdownLevel(rest_time / 1000);
            switch (level) {
                case 0:
                    // Levels 0 and 1 show the same four units, level 2 drops the first and level 3
                    // the first two. The last flag is false in every case, and any other level
                    // keeps the previous format.
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 1:
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    countdownView.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    countdownView.customTimeShow(false, false, true, true, false);
                    break;
                default:
                    break;
            }
            // Stopping before starting resets any count still running from an earlier bind.
            countdownView.stop();
            countdownView.start(rest_time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }

    }

    /**
     * dialog 延长收货天数
     */
    private void showDelayReceivingDialog(String phone) {

        // Builds the same non-cancelable dialog, 13/14 of the screen wide, as receipt
        // confirmation. The message is the delay_receiving string followed by the phone.
        View dialogView = View.inflate(this, R.layout.mybuy_order_delay_receiving_dialog, null);
        TextView tv_mobile_number = (TextView) dialogView.findViewById(R.id.tv_mobile_number);
        TextView tv_order_confirm = (TextView) dialogView.findViewById(R.id.tv_order_confirm);
        TextView tv_order_cancel = (TextView) dialogView.findViewById(R.id.tv_order_cancel);


        tv_mobile_number.setText(getResources().getString(R.string.delay_receiving) + phone);


        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(dialogView);
        int width = ScreenUtils.getScreenWidth(this) / 14 * 13;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_order_confirm.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Uses the orderId field, so the delay goes to the order this screen shows.
                delayReceive(orderId);
                dialog.dismiss();
            }
        });
        tv_order_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * 延迟收货
     */
    private void delayReceive(String orderId) {

        // Asks the server to extend the receipt deadline. On success the new deadline and flag go
        // into orderDetail, the clock and extend button are redrawn, and the list gets a status-5
        // message with tag 2.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        OrderRequests.getDelayReceiving(activity, params, "https://api.auction.example/Order/delayReceive", new HttpCallback<BuyOrderDelayReceivingData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(BuyOrderDelayReceivingData result) {
                dismissLoadingDialog();
                // With no cached detail or no data in the response, the screen stays unchanged
                // even though the request succeeded.
                if (orderDetail != null) {
                    if (result.getData() != null) {
                        orderDetail.setReceive_deadline_ts(result.getData().getReceive_deadline_ts());
                        orderDetail.setDelay_receive(result.getData().getDelay_receive());
                        showReceivingCountdown(orderDetail);

                        // The list message carries the same new delay flag and deadline that were
                        // written into orderDetail.
                        DakaOrderMessage orderMessage = new DakaOrderMessage(orderPage, position, "kk", 5);
                        orderMessage.setDelay_receive(result.getData().getDelay_receive());
                        orderMessage.setReceive_deadline_ts(result.getData().getReceive_deadline_ts());
                        orderMessage.setTag(2);
                        EventBus.getDefault().post(orderMessage);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1058 is shared by the address picker and the payment screen; the result code
        // tells them apart. 1059 is a chosen address, 1060 a completed payment, and other codes do
        // nothing here.
        if (requestCode == 1058) {
            if (resultCode == 1059) {
                mLlOrderAddress.setVisibility(View.VISIBLE);
                mTvOrderAddAddress.setVisibility(View.GONE);
                // The chosen address arrives as a Serializable under "orderItem", so data must be
                // present for a 1059 result.
                UserAddressListData.DataBean bean = (UserAddressListData.DataBean) data.getSerializableExtra("orderItem");

                mTvConsigneeName.setText("收货人:" + bean.getConsignee());
                mTvConsigneePhone.setText("联系电话:" + bean.getTel());
                mTvConsigneeAddress.setText("收货地址:" + bean.getCountry() + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getStreet());

                // The default marker is shown only when the picked address has default flag 1.
                if (bean.getDefaultX() == 1) {
                    mIvDefaultIcon.setVisibility(View.VISIBLE);
                } else {
                    mIvDefaultIcon.setVisibility(View.GONE);
                }
                // The picked address is copied into orderDetail, because submitAddressAndPay sends
                // the address from orderDetail, not from the screen. The picker's tel maps to
                // phone, street maps to detail_addr, and post_code is turned into a string.
                if (orderDetail != null) {
                    orderDetail.setConsignee(bean.getConsignee());
                    orderDetail.setPhone(bean.getTel());
                    orderDetail.setCountry(bean.getCountry());
                    orderDetail.setProvince(bean.getProvince());
                    orderDetail.setCity(bean.getCity());
                    orderDetail.setDistrict(bean.getDistrict());
                    orderDetail.setDetail_addr(bean.getStreet());
                    orderDetail.setPost_code(bean.getPost_code() + "");
                }

            } else if (resultCode == 1060) {
                // Payment success is shown locally without a reload: local time as payment time,
                // the saved note, then the shipment-waiting layout.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String time = format.format(curDate);
                mTvMybuyPayState.setText("付款时间：" + time);
                //支付成功
                if (TextUtils.isEmpty(buyerNote)) {
                    mTvBuyerMessage.setText("暂无留言");
                } else {
                    mTvBuyerMessage.setText(buyerNote);
                }
                showAwaitingShipmentState();

                // The list is told the row is now status 2. No tag is set, unlike the receipt and
                // delay messages.
                DakaOrderMessage orderMessage = new DakaOrderMessage(orderPage, position, time, 2);
                EventBus.getDefault().post(orderMessage);
            }
        }
        // The base class still gets every result, including codes this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
