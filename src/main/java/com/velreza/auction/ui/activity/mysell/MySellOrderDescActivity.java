/*
 * Shows one sold auction order from the seller's side. loadData reads the order id and an optional
 * display code from the launching Intent, loadOrderDetail fetches the order, and bindOrderData
 * fills the screen. The integer orderStatus is shared state: when it arrives as 0,
 * deriveDisplayStatus turns the server status, comment flag and reply status into a display code,
 * and showStatusView picks one of five layout methods by that code and then fills the time labels.
 * Two countdown views switch the screen to the closed or completed layout on the device when they
 * run out, without reloading. Taps open chat, tracking, shipping, the product room, a tip or the
 * buyer's evaluation, or copy the order number; a finished shipment forces code 3, reloads and
 * posts two EventBus events.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakabean.SellOrderDetailData;
import com.velreza.auction.bean.event.dakaevent.MarketOrderCatalogueEvent;
import com.velreza.auction.bean.event.dakaevent.OrderBillEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderTracking;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.OrderDeliveryPopup;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import http.OrderRequests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 交易订单详情
 *
 * @ className:MySellOrderDescActivity
 * @ packageName:com.velreza.auction.ui.activity.mysell
 */
public class MySellOrderDescActivity extends IkanToolBarActivity {
    @BindView(R.id.rv_mybuy_agent_icon)
    RoundImageView mRvMybuyAgentIcon;
    @BindView(R.id.rl_auction_info)
    RelativeLayout mRlAuctionInfo;
    /**
     * Holds this activity so anonymous callbacks and popups can pass it as a Context without using
     * an outer-class reference.
     */
    private Activity activity;

    /*订单的ID*/
    private String orderId;
    /**
     * Null until the first successful load. Click handlers check it before reading order fields,
     * and deriveDisplayStatus reads it with no check.
     */
    private SellOrderDetailData.DataBean orderData;
    /**
     * Display code, not the server status. The values used are 1 unpaid, 2 awaiting shipment, 3
     * shipped, 5 closed, and 6, 7 and 8 for the completed variants. 0 means "not yet decided", so
     * showStatusView derives it from orderData.
     */
    private int orderStatus;
    /**
     * Taken from the system clipboard service in loadData and used only by the copy-order-number
     * tap.
     */
    private ClipboardManager clipboardManager;
    /**
     * Preferences store handed to chat start-up and read for the customer-service id, name and
     * photo.
     */
    private AppPrefs sessionStore;
    private int orderPage;
    /**
     * List position from the caller. It is sent back inside OrderBillEvent after shipping and
     * forwarded to the evaluation screen.
     */
    private int position;
    @BindView(R.id.ll_order_address)
    LinearLayout mLlOrderAddress;
    @BindView(R.id.iv_add_address_icon)
    ImageView mIvAddAddressIcon;
    @BindView(R.id.tv_order_add_address)
    TextView mTvOrderAddAddress;
    @BindView(R.id.iv_order_add_address_next)
    ImageView mIvOrderAddAddressNext;
    @BindView(R.id.rl_sell_order_num)
    RelativeLayout mRlSellOrderNum;
    @BindView(R.id.ll_order_agent_address)
    LinearLayout mLlOrderAgentAddress;
    @BindView(R.id.rl_mybuy_shippingaddres)
    RelativeLayout mRlMybuyShippingaddres;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.clock_pay_time)
    CountdownView mClockPayTime;
    @BindView(R.id.tv_copy_order_number)
    TextView mTvCopyOrderNumber;
    @BindView(R.id.iv_order_product_icon)
    ImageView mIvOrderProductIcon;
    @BindView(R.id.tv_order_product_name)
    TextView mTvOrderProductName;
    @BindView(R.id.iv_mybuy_order_transaction_next)
    ImageView mIvMybuyOrderTransactionNext;
    @BindView(R.id.tv_order_agent_name)
    TextView mTvOrderAgentName;
    @BindView(R.id.tv_home_agent_item_one_haoping)
    TextView mTvHomeAgentItemOneHaoping;
    @BindView(R.id.iv_home_agent_item_address)
    ImageView mIvHomeAgentItemAddress;
    @BindView(R.id.tv_luochui_money)
    TextView mTvLuochuiMoney;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_commodity_money)
    TextView mTvCommodityMoney;
    @BindView(R.id.tv_commission_name)
    TextView mTvCommissionName;
    @BindView(R.id.tv_commission_money)
    TextView mTvCommissionMoney;
    @BindView(R.id.tv_fees_name)
    TextView mTvFeesName;
    @BindView(R.id.tv_fees_money)
    TextView mTvFeesMoney;
    @BindView(R.id.tv_carriage_name)
    TextView mTvCarriageName;
    @BindView(R.id.tv_carriage_money)
    TextView mTvCarriageMoney;
    @BindView(R.id.tv_actual_payment)
    TextView mTvActualPayment;
    @BindView(R.id.rl_agent_info)
    RelativeLayout mRlAgentInfo;
    @BindView(R.id.rl_product_info)
    RelativeLayout mRlProductInfo;
    @BindView(R.id.rl_money_info)
    RelativeLayout mRlMoneyInfo;
    @BindView(R.id.ll_null_address_info)
    LinearLayout mLlNullAddressInfo;
    @BindView(R.id.tv_buyer_message)
    TextView mTvBuyerMessage;
    @BindView(R.id.ll_message_content)
    LinearLayout mLlMessageContent;
    @BindView(R.id.tv_mybuy_pay_state)
    TextView mTvMybuyPayState;
    @BindView(R.id.iv_mybuy_knockdown_state)
    ImageView mIvMybuyKnockdownState;
    @BindView(R.id.ll_mybuy_contact_seller)
    LinearLayout mLlMybuyContactSeller;
    @BindView(R.id.ll_receiving_information_info)
    LinearLayout mLlReceivingInformationInfo;
    @BindView(R.id.tv_receiving_name)
    TextView mTvReceivingName;
    @BindView(R.id.tv_receiving_phone)
    TextView mTvReceivingPhone;
    @BindView(R.id.tv_receiving_address)
    TextView mTvReceivingAddress;
    @BindView(R.id.ll_shipping_information_info)
    LinearLayout mLlShippingInformationInfo;
    @BindView(R.id.tv_express_logistics_name)
    TextView mTvExpressLogisticsName;
    @BindView(R.id.tv_express_logistics_info)
    TextView mTvExpressLogisticsInfo;
    @BindView(R.id.tv_waybill_number)
    TextView mTvWaybillNumber;
    @BindView(R.id.iv_default_icon)
    ImageView mIvDefaultIcon;
    @BindView(R.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.rl_wait_evaluate_bottom)
    RelativeLayout mRlWaitEvaluateBottom;
    @BindView(R.id.tv_mybuy_transaction_state)
    TextView mTvMybuyTransactionState;
    @BindView(R.id.tv_mybuy_transaction_time)
    TextView mTvMybuyTransactionTime;
    @BindView(R.id.iv_confirm_receipt_state_tag)
    ImageView mIvConfirmReceiptStateTag;
    @BindView(R.id.clock_confirm_receipt_time)
    CountdownView mClockConfirmReceiptTime;
    @BindView(R.id.tv_extend_receiving)
    TextView mTvExtendReceiving;
    @BindView(R.id.ll_order_countdown)
    LinearLayout mLlOrderCountdown;
    @BindView(R.id.ll_automatically_confirm_receipt)
    LinearLayout mLlAutomaticallyConfirmReceipt;
    @BindView(R.id.tv_sell_pay_money)
    TextView mTvSellPayMoney;
    @BindView(R.id.tv_wait_evaluate_bottom_info)
    TextView mTvWaitEvaluateBottomInfo;
    @BindView(R.id.tv_wait_see_evaluate_bt)
    TextView mTvWaitSeeEvaluateBt;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.ll_received_info)
    LinearLayout mLlReceivedInfo;
    @BindView(R.id.et_messaget_content)
    EditText mEtMessagetContent;
    @BindView(R.id.tv_message_content_number)
    TextView mTvMessageContentNumber;

    /**
     * Only sets the layout. Binding in initTopBar needs these views to already be in the content
     * view.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.mysell_order_desc);
    }

    @Override
    public void initTopBar() {
        // Binds every @BindView field and registers the @OnClick handler against the layout set in
        // initViews.
        ButterKnife.bind(this);
        activity = this;
        titleView.setText("订单详情");
        menuTextView.setText("联系客服");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));

    }

    @Override
    public void loadData() {
        // Registration here is paired with unregister in onDestroy. While registered,
        // onEventMainThread receives MoneyEvent posts.
        EventBus.getDefault().register(this);
        // A missing extra yields 0, which makes showStatusView derive the display code from the
        // loaded order instead of trusting the caller.
        orderStatus = getIntent().getIntExtra("order_stuts",0);
        orderPage = getIntent().getIntExtra("order_page",0);
        position = getIntent().getIntExtra("position",0);
        orderId = getIntent().getStringExtra("order_Id");
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        sessionStore = new AppPrefs();
        // Uses the order id read from the Intent above. A missing "order_Id" extra sends null as
        // the order_id parameter.
        loadOrderDetail(orderId);
    }

    /**
     * Sends one seller-detail request keyed by order_id. The callback shows a loading dialog on
     * start and dismisses it on both success and failure, so the dialog never stays up after a
     * reply. It is also called again after a shipment to refresh the screen.
     */
    private void loadOrderDetail(String orderId) {
        //请求数据
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);

        OrderRequests.getSellOrderDetail(activity, paramsMap, "https://api2.auction.example/Order/sellerOrderDetail", new HttpCallback<SellOrderDetailData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SellOrderDetailData orderList) {
                dismissLoadingDialog();
                // A reply whose data is null leaves the screen as it was: no binding, no message,
                // and orderData keeps its previous value.
                SellOrderDetailData.DataBean data = orderList.getData();
                if (data != null) {
                    bindOrderData(data);
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Failure only shows the server or transport message. orderData is not touched, so
                // the order-dependent taps stay inert on a first load.
                dismissLoadingDialog();
                showLongToast(message);
            }
        });

    }

    /**
     * 根据订单数据推算显示状态
     */
    private void deriveDisplayStatus(){
        // Maps server status to display code. For example 4 becomes 5 and 5 becomes 3. Any status
        // not listed, such as 9, leaves orderStatus at 0, which falls through to the default
        // closed layout in showStatusView.
        switch (orderData.getStatus()) {
            case 1:
                orderStatus = 1;
                break;
            case 2:
                orderStatus = 2;
                break;
            case 4:
                orderStatus = 5;
                break;
            case 5:
                orderStatus = 3;
                break;
            case 6:
                // Statuses 6 and 11 share the same rule. is_comment 0, or any value other than 0
                // or 1, gives 6, meaning completed with no evaluation yet.
                switch (orderData.getIs_comment()) {
                    case 0:
                        orderStatus = 6;
                        break;
                    case 1:
                        // With is_comment 1 but no assessment block, the order still shows as 6. A
                        // reply_status of 1 gives 8, and 2 or 3 give 7. Any other reply_status
                        // assigns nothing, so orderStatus stays 0 and the default branch renders.
                        if (orderData.getAssessment_info() != null) {
                            switch (orderData.getAssessment_info().getReply_status()) {
                                case 1:
                                    orderStatus = 8;
                                    break;
                                case 2:
                                    orderStatus = 7;
                                    break;
                                case 3:
                                    orderStatus = 7;
                                    break;
                            }

                        } else {
                            orderStatus = 6;
                        }
                        break;
                    default:
                        orderStatus = 6;
                        break;
                }
                break;
            // Same mapping as status 6. Example: status 11, is_comment 1, reply_status 3 gives 7,
            // so showStatusView shows the completed layout labelled with the comment time.
            case 11:
                switch (orderData.getIs_comment()) {
                    case 0:
                        orderStatus = 6;
                        break;
                    case 1:
                        if (orderData.getAssessment_info() != null) {
                            switch (orderData.getAssessment_info().getReply_status()) {
                                case 1:
                                    orderStatus = 8;
                                    break;
                                case 2:
                                    orderStatus = 7;
                                    break;
                                case 3:
                                    orderStatus = 7;
                                    break;
                            }

                        } else {
                            orderStatus = 6;
                        }
                        break;
                    default:
                        orderStatus = 6;
                        break;
                }
                break;
        }
    }


    /**
     * 设置订单状态显示
     *
     * @param data
     */
    private void showStatusView(SellOrderDetailData.DataBean data) {
        // Derivation happens only for code 0. A caller-supplied code, or the 3 forced after
        // shipping, is used as is even if the server status says otherwise.
        if (orderStatus == 0){
            deriveDisplayStatus();
        }
        // Each branch first calls a layout method that sets section visibility, then fills the
        // time labels. Layout first matters because both touch the same views, such as
        // mTvMybuyPayState and mClockPayTime.
        switch (orderStatus) {
            case 1:
                showUnpaidLayout();
                mTvMybuyPayState.setVisibility(View.VISIBLE);
                mClockPayTime.setVisibility(View.VISIBLE);
                mTvMybuyTransactionTime.setText("成交时间："+ AppUtils.formatTimestamp(data.getStop_at_ts()+"","yyyy-MM-dd HH:mm:ss"));
                mTvMybuyPayState.setText("付款截止：");
                // The pay deadline is read as epoch seconds: it is rounded to a whole number,
                // scaled by 1000 and compared with the current time in milliseconds. The cast
                // assumes the getter yields a Double at runtime. Example: a deadline 90 seconds
                // ahead gives about 90000 ms to count down.
                long times = Math.round(((Double) data.getPay_deadline_ts()).doubleValue());
                long countdownTimes             = times * 1000L - System.currentTimeMillis();
                // A deadline already past gives a negative value, and startCountdown then stops
                // the clock and shows zeros instead of starting it.
                startCountdown(mClockPayTime, countdownTimes);

                break;
            case 2:
                showAwaitingShipmentLayout();
                mTvMybuyPayState.setText("付款时间:" + data.getPay_date());
                break;
            case 3:
                showShippedLayout();
                mTvMybuyPayState.setText("发货时间:" + data.getDelivery_date());
                // The shipping time appears both in the status line and in the separate
                // delivery-time label.
                mTvDeliveryTime.setText(""+data.getDelivery_date());
                // Same seconds-to-milliseconds derivation as the pay deadline, for the automatic
                // receipt deadline.
                long times2 = Math.round(((Double) data.getReceive_deadline_ts()).doubleValue());
                long countdownTimes2             = times2 * 1000L - System.currentTimeMillis();
                // This countdown goes through AppUtils.startCountdown, not the local
                // startCountdown. Its end listener in initTitle switches the screen to completed.
                AppUtils.startCountdown(mClockConfirmReceiptTime, countdownTimes2);
                break;
            case 5:

                // Renders the same closed layout as the default branch. showOverdueClosedLayout runs
                // first, then the time labels are filled. Server status 9 shows the pay deadline
                // as the overdue time; anything else shows the update time as the cancel time.
                mTvWaitSeeEvaluateBt.setEnabled(true);
                mRlWaitEvaluateBottom.setVisibility(View.GONE);
                showOverdueClosedLayout();
                if (data.getStatus() == 9){
                    mTvMybuyTransactionTime.setText("成交时间:"+AppUtils.formatTimestamp(data.getStop_at_ts()+"","yyyy-MM-dd HH:mm:ss"));
                    mTvMybuyPayState.setVisibility(View.VISIBLE);
                    mTvMybuyPayState.setText("逾期时间:" + data.getPay_deadline());
                    mClockPayTime.setVisibility(View.GONE);
                }else {
                    mTvMybuyTransactionTime.setText("成交时间:"+AppUtils.formatTimestamp(data.getStop_at_ts()+"","yyyy-MM-dd HH:mm:ss"));
                    mTvMybuyPayState.setVisibility(View.VISIBLE);
                    mTvMybuyPayState.setText("取消时间:" + data.getUpdate_at());
                    mClockPayTime.setVisibility(View.GONE);
                }

                break;
            case 6:
                // Code 6 means received with no evaluation, so the see-evaluation button is
                // disabled and given the greyed drawable.
                showCompletedLayout();


                mTvMybuyTransactionState.setText("已确认收货，交易完成");
                mTvDeliveryTime.setText(""+data.getDelivery_date());
                mTvMybuyPayState.setText("收货时间:" + data.getReceive_date());
                mTvWaitEvaluateBottomInfo.setText("买家暂未发表评价");
                mTvWaitSeeEvaluateBt.setEnabled(false);
                mTvWaitSeeEvaluateBt.setBackgroundResource(R.drawable.daka_line_b9_contes_w9);
                break;
            case 7:
                showCompletedLayout();
                mTvMybuyTransactionState.setText("买家评价了本次交易，订单完成");
                mTvDeliveryTime.setText(""+data.getDelivery_date());
                // Code 7 labels the status line with the comment date. Code 8 below uses the
                // receive date instead; the other texts are the same.
                mTvMybuyPayState.setText("评价时间:" + data.getComment_date());
                mTvWaitEvaluateBottomInfo.setText("买家评价了本次交易");
                mTvWaitSeeEvaluateBt.setEnabled(true);
                mTvWaitSeeEvaluateBt.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                break;
            case 8:
                showCompletedLayout();
                mTvMybuyTransactionState.setText("买家评价了本次交易，订单完成");
                mTvDeliveryTime.setText(""+data.getDelivery_date());
                mTvMybuyPayState.setText("收货时间:" + data.getReceive_date());
                mTvWaitEvaluateBottomInfo.setText("买家评价了本次交易");
                mTvWaitSeeEvaluateBt.setEnabled(true);
                mTvWaitSeeEvaluateBt.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                break;
            // Reached for code 5 handling's twin and for any code without a case, including the 0
            // left when deriveDisplayStatus matches nothing.
            default:
                mTvWaitSeeEvaluateBt.setEnabled(true);
                mRlWaitEvaluateBottom.setVisibility(View.GONE);
                showOverdueClosedLayout();
                if (data.getStatus() == 9){
                    mTvMybuyTransactionTime.setText("成交时间:"+AppUtils.formatTimestamp(data.getStop_at_ts()+"","yyyy-MM-dd HH:mm:ss"));
                    mTvMybuyPayState.setVisibility(View.VISIBLE);
                    mTvMybuyPayState.setText("逾期时间:" + data.getPay_deadline());
                    mClockPayTime.setVisibility(View.GONE);
                }else {
                    mTvMybuyTransactionTime.setText("成交时间:"+AppUtils.formatTimestamp(data.getStop_at_ts()+"","yyyy-MM-dd HH:mm:ss"));
                    mTvMybuyPayState.setVisibility(View.VISIBLE);
                    mTvMybuyPayState.setText("取消时间:" + data.getUpdate_at());
                    mClockPayTime.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Stores the order, renders the state-dependent layout, then writes the fields shown in every
     * state: order number, images, buyer, amounts, address, note and courier.
     */
    private void bindOrderData(SellOrderDetailData.DataBean data) {
        orderData = data;
        // orderData must be assigned first. showStatusView may call deriveDisplayStatus, which reads
        // orderData and would throw on null.
        showStatusView(data);

        // Labels use the order id from the reply, which the copy tap also uses, not the id from
        // the Intent.
        mTvOrderNumber.setText("订单号："+data.getId());
        // Image paths from the reply are relative. A fixed host prefix and a screen-dependent
        // suffix from ScreenUtils are added to build the full image URL.
        ImageLoader.display(mIvOrderProductIcon, "http://pic.auction.example/" + data.getImage() + ScreenUtils.getImageSuffix());
        mTvOrderAgentName.setText(data.getBuyer_nickname());
        ImageLoader.display(mRvMybuyAgentIcon, "http://pic.auction.example/" + data.getBuyer_photo() + ScreenUtils.getImageSuffix());
        mTvOrderProductName.setText(data.getProduct_name());
        // An empty or null buyer address shows a fixed "unknown city" text.
        if (TextUtils.isEmpty(data.getBuyer_address())) {
            mTvHomeAgentItemOneHaoping.setText("未知城市");
        } else {
            mTvHomeAgentItemOneHaoping.setText(data.getBuyer_address());
        }
        /*成交额*/
        String dealPrice = AppUtils.formatNumber((int) Double.valueOf(data.getCurrent_price()).doubleValue());
        // dealPrice was cut to a whole number by the int cast above, so a price of 1234.56 is
        // formatted as 1234. The amounts below keep their fractions through formatPrice.
        mTvLuochuiMoney.setText("¥" + dealPrice);
        mTvCommodityMoney.setText("¥ " + AppUtils.formatPrice(Double.valueOf(data.getSub_total()).doubleValue()));
        // Rates are shown raw, as sent by the server, inside the label text followed by a percent
        // sign.
        mTvCommissionName.setText("卖家佣金(" + data.getSeller_commission_rate() + "%)");
        mTvFeesName.setText("代扣税费(" + data.getTax() + "%)");
        mTvCommissionMoney.setText("- ¥ " + AppUtils.formatPrice(data.getSeller_commissions()));
        mTvFeesMoney.setText("- ¥ " + AppUtils.formatPrice(data.getTax_fees()));
        // Postage is added to the payout line without formatPrice, so it shows exactly as the
        // server sends it.
        mTvCarriageMoney.setText("+ ¥ " + data.getPost_fees());
        // The payout shown is the server's seller_amount. It is not computed here from the lines
        // above.
        mTvActualPayment.setText("¥" + AppUtils.formatPrice(Double.valueOf(data.getSeller_amount()).doubleValue()));
        /*收货地址*/
        if (TextUtils.isEmpty(data.getConsignee())) {
            // No consignee means no address to ship to: the address block is hidden and the
            // add-address prompt is shown.
            mLlOrderAddress.setVisibility(View.GONE);
            mTvOrderAddAddress.setVisibility(View.VISIBLE);
        } else {
            mTvConsigneeName.setText("收货人："+data.getConsignee());
            mTvConsigneePhone.setText("联系电话："+data.getPhone());
            // Address parts are joined with no separator, for example country, province, city,
            // district and street run together in one string.
            mTvConsigneeAddress.setText("收货地址："+data.getCountry() + data.getProvince() + data.getCity() + data.getDistrict() + data.getDetail_addr());

            // The same consignee data also fills the receiving-information block, which the layout
            // methods show or hide by state.
            mTvReceivingName.setText(data.getConsignee());
            mTvReceivingPhone.setText(data.getPhone());
            mTvReceivingAddress.setText(data.getCountry() + data.getProvince() + data.getCity() + data.getDistrict() + data.getDetail_addr());
        }
        // An empty or null note shows a fixed "no message" text.
        if (TextUtils.isEmpty((String) data.getNote())) {
            mTvBuyerMessage.setText("暂无留言");
        } else {
            mTvBuyerMessage.setText((String) data.getNote());
        }
        // Courier name and waybill number are written in every state; only the layouts for codes 3
        // and up make that block visible.
        mTvExpressLogisticsName.setText((String) data.getExpress_company());
        mTvWaybillNumber.setText((String) data.getExpress_number());
    }

    /**
     * 未付款状态UI
     **/
    private void showUnpaidLayout() {
        // Used only for display code 1. mRlWaitEvaluateBottom is hidden here and is shown only by
        // showCompletedLayout.
        mRlWaitEvaluateBottom.setVisibility(View.GONE);
        mRlMybuyShippingaddres.setVisibility(View.GONE);
        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);
        // The empty-address hint is made visible only here, in the unpaid layout; every other
        // layout hides it.
        mLlNullAddressInfo.setVisibility(View.VISIBLE);
        mLlMessageContent.setVisibility(View.GONE);
        mLlMybuyContactSeller.setVisibility(View.GONE);
        mLlReceivingInformationInfo.setVisibility(View.GONE);
        mLlShippingInformationInfo.setVisibility(View.GONE);

        mTvSellPayMoney.setVisibility(View.VISIBLE);
        mTvMybuyTransactionState.setText("落槌成交，等待买家付款");
        mTvSellPayMoney.setText("等待买家付款");
        mTvSellPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
    }

    /**
     * 待发货
     **/
    private void showAwaitingShipmentLayout() {
        // Sets every section explicitly because an earlier state may have changed its visibility,
        // for example a reload after a countdown switched the layout.
        mRlWaitEvaluateBottom.setVisibility(View.GONE);
        mRlMybuyShippingaddres.setVisibility(View.GONE);
        mLlMessageContent.setVisibility(View.GONE);
        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);
        mLlMybuyContactSeller.setVisibility(View.VISIBLE);
        mTvMybuyTransactionTime.setVisibility(View.GONE);
        mLlNullAddressInfo.setVisibility(View.GONE);
        mClockPayTime.setVisibility(View.GONE);
        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
        mLlShippingInformationInfo.setVisibility(View.GONE);
        mTvMybuyTransactionState.setText("买家已付款，请您及时发货");
        mTvSellPayMoney.setVisibility(View.VISIBLE);
        mTvMybuyPayState.setVisibility(View.VISIBLE);
        // This label is the exact text the tv_sell_pay_money tap compares against to allow
        // shipping.
        mTvSellPayMoney.setText("去发货");
        mTvSellPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
    }

    /**
     * 待收货
     **/
    private void showShippedLayout() {
        // Also called when the screen is reloaded after shipping, so it must reset whatever the
        // awaiting-shipment layout made visible.
        mRlWaitEvaluateBottom.setVisibility(View.GONE);
        mTvMybuyTransactionState.setText("已发货，等待买家收货");
        mTvSellPayMoney.setVisibility(View.VISIBLE);
        mTvSellPayMoney.setText("已发货");
        mTvSellPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));

        mRlMybuyShippingaddres.setVisibility(View.GONE);
        mLlNullAddressInfo.setVisibility(View.GONE);
        mLlMessageContent.setVisibility(View.GONE);
        mRlAuctionInfo.setVisibility(View.VISIBLE);
        mRlProductInfo.setVisibility(View.VISIBLE);
        mRlMoneyInfo.setVisibility(View.VISIBLE);
        mRlAgentInfo.setVisibility(View.VISIBLE);
        mLlMybuyContactSeller.setVisibility(View.VISIBLE);
        mTvMybuyTransactionTime.setVisibility(View.GONE);
        mClockPayTime.setVisibility(View.GONE);
        // The extend-receiving control is hidden in this layout, and no other method here shows
        // it.
        mTvExtendReceiving.setVisibility(View.GONE);
        mLlReceivingInformationInfo.setVisibility(View.VISIBLE);
        // Shipping details become visible from this state on, filled by bindOrderData from the
        // courier fields.
        mLlShippingInformationInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 订单完成
     **/
    private void showCompletedLayout() {
        // The evaluation bar is made visible only by this layout; every other layout method hides
        // it or leaves it hidden.
        mRlWaitEvaluateBottom.setVisibility(View.VISIBLE);
        mTvSellPayMoney.setVisibility(View.VISIBLE);
        mTvSellPayMoney.setText("订单完成");
        mTvSellPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));

        mRlMybuyShippingaddres.setVisibility(View.GONE);
        mLlNullAddressInfo.setVisibility(View.GONE);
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
        // The received-info block is hidden here, so the end-of-countdown switch to this layout
        // also hides it.
        mLlReceivedInfo.setVisibility(View.GONE);
    }

    /**
     * 成交逾期情况
     **/
    private void showOverdueClosedLayout() {
        // Shared by the closed display codes and by the pay countdown's end listener, so it sets
        // all sections itself.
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
        mTvSellPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
        mTvSellPayMoney.setVisibility(View.VISIBLE);
        mLlNullAddressInfo.setVisibility(View.GONE);
        mTvSellPayMoney.setText("订单关闭");
        // The background is set twice in this method; this second value is the one that stays.
        mTvSellPayMoney.setBackgroundColor(getResources().getColor(R.color.daka_color_16));

        // The transaction time is visible only in this layout; the other layouts hide it or leave
        // it as is.
        mTvMybuyTransactionTime.setVisibility(View.VISIBLE);
        mClockPayTime.setVisibility(View.GONE);
    }


    /**
     * Sets up both countdown end listeners once. They stay in place for every later start of the
     * clocks.
     */
    @Override
    public void initTitle() {
        // When the pay deadline passes on screen, the order is shown as closed locally, with no
        // reload, and the overdue time is the device's current time.
        mClockPayTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                showOverdueClosedLayout();
                //获取当前时间
                Date now = new Date(System.currentTimeMillis());
                // The pattern ends with a space, so the rendered time ends with a trailing space.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm ");
                String date = sdf.format(now);
                mTvMybuyPayState.setText("逾期时间:" + date);
                mClockPayTime.setVisibility(View.GONE);
            }
        });
        // When the receipt deadline passes, the screen switches to the completed layout and uses
        // the device's current time for both receive and delivery labels.
        mClockConfirmReceiptTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // Only the layout and labels change; orderStatus stays at its old code, so a later
                // tap on the evaluation button still passes that code.
                showCompletedLayout();
                mTvMybuyTransactionState.setText("已确认收货，交易完成");
                Date now = new Date(System.currentTimeMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm ");
                String date = sdf.format(now);
                mTvMybuyPayState.setText("收货时间:" + date);
                mTvDeliveryTime.setText(""+date);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in loadData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread by the greenrobot EventBus naming convention for any MoneyEvent
     * posted while this activity is registered.
     */
    public void onEventMainThread(MoneyEvent event) {
        switch (event.getCode()) {
            case 1:
                break;
        }
    }

    //startCountdown
    private void startCountdown(CountdownView cv_cumulative_remaine_time, long times){
        // Only a positive remaining time starts the clock. Zero or negative stops it and fills
        // every field with zeros.
        if(times > 0){

            // The level comes from whole seconds, for example 90500 ms gives 90. Levels 2 and 3
            // hide one and two leading fields. Levels outside 0 to 3 keep the view's previous
            // field settings.
            int level = AppUtils.getCountdownLevel(times/1000);
            // Levels 0 and 1 use the same flags. The last flag is false for every level.
            switch(level){
                case 0:
                    cv_cumulative_remaine_time.customTimeShow(true, true, true, true, false);
                    break;
                case 1:
                    cv_cumulative_remaine_time.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    cv_cumulative_remaine_time.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    cv_cumulative_remaine_time.customTimeShow(false, false, true, true, false);
                    break;
            }
            // Stopping first makes the clock restart from the new value rather than run on from an
            // earlier start.
            cv_cumulative_remaine_time.stop();
            cv_cumulative_remaine_time.start(times);
        } else {
            cv_cumulative_remaine_time.stop();
            cv_cumulative_remaine_time.allShowZero();
        }
    }



    /**
     * One handler for every tappable view. view.getId() chooses the action, and the local intent
     * is created only by the branches that start activities.
     */
    @OnClick({R.id.ll_mybuy_contact_seller, R.id.clock_pay_time, R.id.tv_wait_see_evaluate_bt, R.id.tv_copy_order_number, R.id.rl_auction_info, R.id.tv_sell_pay_money, R.id.rl_product_info, R.id.iv_confirm_receipt_state_tag, R.id.menu_text})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_mybuy_contact_seller:
                /*联系买家*/
                if (orderData != null){
                    if (orderData.getStatus() != 9) {
                        String to_User_Id = orderData.getUser_id();
                        String to_User_Nickname = orderData.getBuyer_nickname();
                        String portrainUri = "http://pic.auction.example/" + orderData.getBuyer_photo() + ScreenUtils.getImageSuffix();
                        AppUtils.startRongChat(sessionStore, activity, to_User_Id, to_User_Nickname, portrainUri);
                    }
                }
                break;
            case R.id.rl_auction_info:
                /*交易跟踪*/
                intent = new Intent(activity, MyBuyOrderTracking.class);
                // Uses the id from the Intent, so tracking opens even if the detail request
                // failed. The is_seller extra is set to 1.
                intent.putExtra("orderid",orderId);
                intent.putExtra("is_seller",1);
                startActivity(intent);
                break;
            case R.id.tv_copy_order_number:
                if (orderData != null) {
                    // Copies the id returned by the server, so the tap is ignored until an order
                    // has loaded.
                    ClipData clip = ClipData.newPlainText("Label1", orderData.getId() + "");
                    clipboardManager.setPrimaryClip(clip);
                    showLongToast("复制成功");
                }
                break;
            case R.id.tv_sell_pay_money:
                /*去发货*/
                if (orderData != null) {
                    // The button label doubles as the state check. Only showAwaitingShipmentLayout sets "去发货",
                    // for display code 2, so shipping opens only in that state. Renaming that
                    // label there breaks this test.
                    if (mTvSellPayMoney.getText().toString().trim().equals("去发货")) {
                        // The popup ships this order id. Its listener runs only when the popup
                        // reports a result.
                        new OrderDeliveryPopup(orderData.getId(), activity, new OrderDeliveryPopup.ShipmentListener() {
                            @Override
                            public void onResult(Bundle bundle) {
                                // Forcing code 3 makes the reload show the shipped layout
                                // directly, since showStatusView skips derivation for any non-zero
                                // code.
                                orderStatus = 3;
                                loadOrderDetail(orderId);
                                // After the reload starts, two events are posted, the bill event
                                // with this screen's list position first, then the market event.
                                MarketOrderCatalogueEvent marketEvent = new MarketOrderCatalogueEvent(1);
                                OrderBillEvent billEvent = new OrderBillEvent(2,position);
                                EventBus.getDefault().post(billEvent);
                                EventBus.getDefault().post(marketEvent);
                            }
                        }).show(activity);
                    }
                }
                break;
            case R.id.iv_confirm_receipt_state_tag:
                /*打开提示*/
                new TipPopupBuilder(activity)
                        .setLayoutId(R.layout.order_tip_text_info_one) //自定义布局id
                        .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_19)) //自定义背景颜色
                        .setAnchorView(view) //弹窗依附的view
                        .setGravity(0) //弹窗相当依附view的位置
                        .setShowAnimation(600, 0, 1) //渐现动画
                        .setDismissAnimation(600, 1, 0) //渐隐动画
                        .setDismissOnTouch(true) //触摸是否消失
                        .setOutsideTouchable(false) //除去自己之外，是否能点击其他区域
                        .setMargin(24, 24) //边距
                        .setArrowColor(activity.getResources().getColor(R.color.daka_color_31)) //自定义箭头颜色
                        .show(); //设置布局
                break;
            // Opens the auction room for the product only once the order has loaded.
            case R.id.rl_product_info:
                if (orderData != null) {
                    intent = new Intent(activity, ThemeAuctionRoomActivity.class);
                    intent.putExtra("product_id", orderData.getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.menu_text:
                //获取客服的ID、名字和头像
                String to_User_Id1      = (String) sessionStore.
                        getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                String to_User_Nickname1=(String)sessionStore.
                        getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                String portrainUri1         = (String) sessionStore.
                        getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                // The customer-service photo path from preferences gets the same host prefix and
                // suffix as order images before chat starts.
                String portrainUri2 = "http://pic.auction.example/" + portrainUri1+ ScreenUtils.getImageSuffix();
                AppUtils.startRongChat(sessionStore, activity, to_User_Id1, to_User_Nickname1,portrainUri2);

                break;
            case R.id.tv_wait_see_evaluate_bt:
                // The extra named order_page carries the current display code orderStatus, not the
                // orderPage field. The evaluateTag extra is set to 1.
                intent = new Intent(activity, SellOrderLookEvaluate.class);
                intent.putExtra("order_id",orderId);
                intent.putExtra("order_page",orderStatus);
                intent.putExtra("position",position);
                intent.putExtra("evaluateTag",1);
                startActivity(intent);
                break;

        }
    }





}
