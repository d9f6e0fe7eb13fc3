/*
 * Shows one of the buyer's auction orders. loadData reads the order id, list page and position
 * from the launching intent and fetches the order detail over HTTP, and bindOrderData copies the
 * result into orderDetail and the views. The numeric status picks a section layout in
 * showLayoutForStatus and a time line or payment countdown in showStatusTimeInfo. What the bottom
 * button does depends on its current label: paying first saves the address held in orderDetail and
 * then opens the wallet screen, while confirming receipt asks in a dialog and then posts a
 * confirmation request. Address picks and payment results come back through onActivityResult under
 * request code 1058, and status changes are posted on EventBus together with the list page and
 * position.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.OrderRequests;

import callback.HttpCallback;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.BuyOrderDetailData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserAddressListData;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.bitmap.BitmapLoader;
import com.velreza.auction.ui.activity.dakauser.DakaShippingAddress;
import com.velreza.auction.ui.activity.wallet.WalletRechargeModeActivity;
import com.velreza.auction.view.RoundImageView;

import app.util.AppUtils;
import app.util.ScreenUtils;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Overrides the IkanToolBarActivity hooks initViews, initTopBar, loadData and initTitle.
 * titleView, the loading dialog and the toast helpers come from that base class.
 */
public class NewMyBuyOrderDescActivity extends IkanToolBarActivity {
    /**
     * Set to this in initTopBar and used as the Context for intents and HTTP requests, so it is
     * null before that hook runs.
     */
    private Activity activity;

    /**
     * Read from the "order_Id" extra in loadData and sent as order_id in the detail, address and
     * confirm-receipt requests. If the extra is absent it stays null.
     */
    private String orderId;
    /**
     * Stays null until a detail response carries data. The seller-chat click, submitAddressAndPay
     * and onActivityResult all check it for null, and an address pick overwrites its address
     * fields.
     */
    private BuyOrderDetailData.DataBean orderDetail;

    @BindView(R.id.ll_waiting_order)
    LinearLayout mLlWaitingOrder;//订单详情

    @BindView(R.id.ll_order_countdown)
    LinearLayout mLlOrderCountdown;//订单时间

    @BindView(R.id.tv_relation_seller)
    TextView mTvRelationSeller;//联系卖家

    @BindView(R.id.iv_item_icon)
    ImageView mIvItemIcon;//商品头像

    @BindView(R.id.iv_mybuy_knockdown_state)
    ImageView mIvMybuyKnockdownState;//落槌或者逾期图标

    @BindView(R.id.tv_mybuy_order_number)
    TextView mTvMybuyOrderNumber;//订单编号

    @BindView(R.id.tv_mybuy_name1)
    TextView mTvMybuyName1;//卖家名称

    @BindView(R.id.rv_buyer_name_icon)
    RoundImageView mRvBuyerNameIcon;//卖家头像
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;//商品名称

    @BindView(R.id.tv_luochui_money)
    TextView mTvLuochuiMoney;//落槌金额

    @BindView(R.id.tv_luochui_time)
    TextView mTvLuochuiTime;//落槌时间

    @BindView(R.id.ll_message_content)
    LinearLayout mLlMessageContent;//留言框

    @BindView(R.id.et_messaget_content)
    EditText mEtMessagetContent;//留言内容

    @BindView(R.id.tv_message_content_number)
    TextView mTvMessageContentNumber;//留言字数

    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;//商品款和名称

    @BindView(R.id.tv_commodity_money)
    TextView mTvCommodityMoney;//商品款金额

    @BindView(R.id.tv_commission_name)
    TextView mTvCommissionName;//佣金名称

    @BindView(R.id.tv_commission_money)
    TextView mTvCommissionMoney;//佣金金额

    @BindView(R.id.tv_carriage_money)
    TextView mTvCarriageMoney;//快递配送金额

    @BindView(R.id.tv_carriage_name)
    TextView mTvCarriageName;//快递配送

    @BindView(R.id.tv_actual_payment)
    TextView mTvActualPayment;//实付款金额

    //收货地址是否存在 LinearLayout
    @BindView(R.id.ll_yes_address)
    LinearLayout mLlYesAddress;
    //添加地址 TextView
    @BindView(R.id.tv_add_order_address)
    TextView mTvAddOrderAddress;
    @BindView(R.id.tv_receiving_name)
    TextView mTvReceivingName;//收货人
    @BindView(R.id.tv_receiving_phone)
    TextView mTvReceivingPhone;//联系电话
    @BindView(R.id.tv_receiving_address)
    TextView mTvReceivingAddress;//地址

    @BindView(R.id.tv_order_consignee)
    TextView mTvOrderConsignee;//详情收货人
    @BindView(R.id.tv_order_consignee_phone)
    TextView mTvOrderConsigneePhone;//联系电话
    @BindView(R.id.tv_order_consignee_address)
    TextView mTvOrderConsigneeAddress;//地址

    @BindView(R.id.tv_buyer_message)
    TextView mTvBuyerMessage;//买家留言

    @BindView(R.id.tv_mybuy_pay_state)
    TextView mTvMybuyPayState;//付款截至

    /**
     * Made visible and started only for status 1; the other statuses handled in showStatusTimeInfo
     * hide it.
     */
    @BindView(R.id.clock_pay_time)
    CountdownView mClockPayTime;//付款截至时间

    @BindView(R.id.tv_mybuy_order_state)
    TextView mTvMybuyOrderState;//商品状态


    @BindView(R.id.iv_mybuy_order_transaction_next)
    ImageView mIvMybuyOrderTransactionNext;

    @BindView(R.id.tv_mybuy_transaction_time)
    TextView mTvMybuyTransactionTime;//交易时间

    @BindView(R.id.tv_mybuy_transaction_state)
    TextView mTvMybuyTransactionState;//交易状态

    @BindView(R.id.ll_waiting_dispatch)
    LinearLayout mLlWaitingDispatch;//等待发货


    /**
     * 物流信息
     */
    @BindView(R.id.ll_receiving_address_info)
    LinearLayout mLlReceivingAddressInfo;//快递物流信息

    @BindView(R.id.tv_mode_distribution)
    TextView mTvModeDistribution;//配送方式

    @BindView(R.id.tv_receiving_info)
    TextView mTvReceivingInfo;//收货信息

    //已评价状态
    @BindView(R.id.ll_have_evaluation)
    LinearLayout mLlHaveEvaluation;//评论时间或者评论评分，立即评论
    @BindView(R.id.tv_have_evaluation_state)
    TextView mTvHaveEvaluationState;//评价状态

    @BindView(R.id.tv_updata_evaluate)
    TextView mTvUpdataEvaluate;//追加评价

    @BindView(R.id.tv_release_evaluate_time)
    TextView mTvReleaseEvaluateTime;//追加评价时间

    @BindView(R.id.tv_evaluate_content)
    TextView mTvEvaluateContent;//评论显示

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;//付款

    @BindView(R.id.tv_distribution_mode)
    TextView mTvDistributionMode;//配送方式

    @BindView(R.id.cb_mybuy_expressage)
    CheckBox mCbMybuyExpressage;//代发快递

    @BindView(R.id.cb_mybuy_invite)
    CheckBox mCbMybuyInvite;//邀请评价

    @BindView(R.id.rl_buyer_title)
    RelativeLayout mRlBuyerTitle;//卖家名字

    @BindView(R.id.rl_syn_item_one)
    RelativeLayout mRlSynItemOne;//订单状态

    @BindView(R.id.tv_goto_evaluate)
    TextView mTvGotoEvaluate;//去评价

    @BindView(R.id.ll_waiting_receive)
    LinearLayout mLlWaitingReceive;//待收货

    /**
     * Read from the "order_page" extra with default 0; this class uses it only to pass it into
     * each DakaOrderMessage.
     */
    private int orderPage;//页签

    /**
     * Read from the "position" extra with default 0 and, like orderPage, only forwarded inside
     * DakaOrderMessage events.
     */
    private int position;//列表ID

    @Override
    protected void initViews() {
        // Inflates the layout that holds every section the state methods below show and hide.
        setContentView(R.layout.mybuy_waitingpay_order_desc);
    }

    @Override
    public void initTopBar() {
        // Fills every @BindView field and wires onViewClicked by looking the ids up in the content
        // view, so it finds them only if the layout from initViews is already set.
        ButterKnife.bind(this);
        activity = this;
        titleView.setText("订单详情-我买");
    }

    @Override
    public void loadData() {
        orderPage = getIntent().getIntExtra("order_page",0);
        position = getIntent().getIntExtra("position", 0);
        // All three extras are read before the request starts, but only the order id affects what
        // is loaded.
        orderId = getIntent().getStringExtra("order_Id");
        loadOrderDetail(orderId);
    }

    /**
     * Maps the server status code to one layout method: 1 unpaid, 2 paid and awaiting shipment, 5
     * shipped, 6 and 11 completed, 9 overdue. Any other code matches no case and leaves every
     * section as the layout or an earlier call left it.
     */
    private void showLayoutForStatus(int orderType) {
        switch (orderType) {
            case 1://未付款
                showAwaitingPaymentState();
                break;
            case 2://已付款
                showAwaitingShipmentState();
                break;
            case 5://待收货1
                showWaitingReceiveState();
                break;
            case 6://订单完成1
                showCompletedState();
                break;
            case 9://逾期未付款1
                showOverdueState();
                break;
            // Status 11 reuses the completed layout, and showStatusTimeInfo gives 6 and 11 the
            // same time line, so the two look identical here.
            case 11://订单已完成
                showCompletedState();
                break;
        }
    }

    /**
     * 订单完成
     */
    private void showCompletedState() {
        // Used for statuses 6 and 11 and after a successful receipt confirmation. It hides the pay
        // button and shows only the go-evaluate entry, so the bottom bar offers no pay or confirm
        // action.
        mTvMybuyTransactionState.setText("您已确认收货！");
        mTvMybuyOrderState.setText("已完成");
        mTvReceivingInfo.setText("配送信息");
        mTvModeDistribution.setText("快递配送");
        mLlOrderCountdown.setVisibility(View.GONE);
        mLlMessageContent.setVisibility(View.GONE);
        mLlHaveEvaluation.setVisibility(View.GONE);//评价
        mLlWaitingOrder.setVisibility(View.GONE);
        mLlReceivingAddressInfo.setVisibility(View.VISIBLE);
        mTvGotoEvaluate.setVisibility(View.VISIBLE);
        mTvPayMoney.setVisibility(View.GONE);//付款按钮隐藏
        mLlWaitingDispatch.setVisibility(View.GONE);//隐藏订单等待发货

    }

    /**
     * 已发货
     */
    private void showWaitingReceiveState() {
        // Sets the bottom button label to 确定收货, the exact text onViewClicked compares against to
        // open the confirmation dialog, so changing this string changes what a tap does.
        mTvMybuyTransactionState.setText("卖家已发货，请注意收货！");
        mTvMybuyOrderState.setText("待收货");
        mTvReceivingInfo.setText("配送信息");
        mTvModeDistribution.setText("快递配送");
        mLlHaveEvaluation.setVisibility(View.GONE);//评价
        mLlMessageContent.setVisibility(View.GONE);
        mLlOrderCountdown.setVisibility(View.GONE);//付款时间
        mTvGotoEvaluate.setVisibility(View.GONE);
        mLlWaitingReceive.setVisibility(View.VISIBLE);
        mLlReceivingAddressInfo.setVisibility(View.VISIBLE);
        mTvPayMoney.setVisibility(View.VISIBLE);//付款按钮
        mTvPayMoney.setText("确定收货");
        mTvPayMoney.setBackground(getDrawable(R.drawable.daka_line_b_contes_b));
        mLlWaitingDispatch.setVisibility(View.GONE);//隐藏订单等待发货
        mLlWaitingOrder.setVisibility(View.GONE);//隐藏订单详情
    }

    /**
     * 已支付等待发货
     */
    private void showAwaitingShipmentState() {
        // Besides handling status 2, this runs from onActivityResult after a successful payment to
        // switch the screen without reloading the detail.
        mTvMybuyTransactionState.setText("您已付款，等待卖家发货");
        mTvMybuyOrderState.setText("已付款");

        mLlHaveEvaluation.setVisibility(View.GONE);//评价
        mLlMessageContent.setVisibility(View.GONE);
        mLlWaitingOrder.setVisibility(View.GONE);
        mLlOrderCountdown.setVisibility(View.GONE);//付款时间
        mTvGotoEvaluate.setVisibility(View.GONE);//去评价
        // The logistics block is hidden here and shown again a few lines down, so its final state
        // is visible.
        mLlReceivingAddressInfo.setVisibility(View.GONE);
        mTvPayMoney.setVisibility(View.VISIBLE);//付款按钮
        // This label matches neither branch in onViewClicked, so the button is shown but a tap on
        // it does nothing.
        mTvPayMoney.setText("已付款，等待卖家发货");
        mTvPayMoney.setBackground(getDrawable(R.drawable.daka_line_b2_conten_h2));//付款按钮背景
        mTvReceivingInfo.setText("配送信息");
        mTvModeDistribution.setText("快递配送");
        mLlReceivingAddressInfo.setVisibility(View.VISIBLE);//快递物流信息
        mLlWaitingDispatch.setVisibility(View.VISIBLE);//订单等待发货
    }

    /**
     * 未支付，可去付款
     */
    private void showAwaitingPaymentState() {
        // Unlike the other state methods, this one sets neither the pay button's label or
        // visibility, nor the order-state text, nor the waiting-dispatch block, so those keep what
        // the inflated layout gives them. A tap starts payment only if the label reads 去付款.
        mTvMybuyTransactionState.setText("落槌成交，请您支付拍品款");
        mLlHaveEvaluation.setVisibility(View.GONE);//评价
        mTvGotoEvaluate.setVisibility(View.GONE);//去评价隐藏
        mLlOrderCountdown.setVisibility(View.VISIBLE);//付款时间
        mLlReceivingAddressInfo.setVisibility(View.GONE);
        mLlWaitingOrder.setVisibility(View.VISIBLE);//订单详情
        mLlMessageContent.setVisibility(View.VISIBLE);
        mTvPayMoney.setBackground(getDrawable(R.drawable.daka_line_b_contes_b));//付款按钮背景
    }


    /**
     * 逾期
     */
    private void showOverdueState() {
        // Only delegates to applyOverdueLayout.
        applyOverdueLayout();
    }

    private void applyOverdueLayout() {
        // Used for status 9. The button label becomes 订单关闭, which onViewClicked does not handle,
        // and the seller-chat click is also skipped for status 9, so neither reacts to taps in
        // this state.
        mTvMybuyTransactionState.setText("逾期未付款，保证金已赔付卖家");
        mTvMybuyOrderState.setText("逾期未付款");

        mLlReceivingAddressInfo.setVisibility(View.GONE);//快递物流信息
        mLlOrderCountdown.setVisibility(View.GONE);//付款时间
        mLlMessageContent.setVisibility(View.GONE);
        mLlWaitingOrder.setVisibility(View.GONE);
        mTvGotoEvaluate.setVisibility(View.GONE);//去评价隐藏
        mLlWaitingDispatch.setVisibility(View.GONE);//订单等待发货，隐藏
        mLlHaveEvaluation.setVisibility(View.VISIBLE);//评价
        mTvPayMoney.setText("订单关闭");
        mTvPayMoney.setBackground(getDrawable(R.drawable.daka_line_b2_conten_h2));//付款按钮背景
    }

    /**
     * 留言框信息
     */
    @Override
    public void initTitle() {
        // Updates the counter after every edit; for example, 37 characters show as 37/200. The 200
        // is only displayed, and this watcher does not stop longer input.
        mEtMessagetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //每当editText改变时  调用
                int count = editable.length();
                mTvMessageContentNumber.setText(count + "/200");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({2131233149, 2131232504, 2131232250, 2131231601, 2131231594, 2131231593, 2131231595, 2131233078,
            2131233345, 2131232826})
    public void onViewClicked(View view) {
        // Both address cases open the address picker with sourceTag 1 under request 1058. The pick
        // comes back in onActivityResult as result 1059.
        switch (view.getId()) {
            case R.id.ll_yes_address://收货地址添加
                Intent intent = new Intent(activity, DakaShippingAddress.class);
                intent.putExtra("sourceTag", 1);
                startActivityForResult(intent, 1058);
                break;
            case R.id.tv_add_order_address://收货地址添加
                Intent intent1 = new Intent(activity, DakaShippingAddress.class);
                intent1.putExtra("sourceTag", 1);
                startActivityForResult(intent1, 1058);
                break;
            case R.id.tv_pay_money://付款
                // The action depends on the label the state methods last set, not on orderDetail's
                // status. 去付款 starts payment, 确定收货 opens the confirmation dialog, and any other
                // label, such as 订单关闭, falls through.
                if (mTvPayMoney.getText().toString().trim().equals("去付款")) {
                    submitAddressAndPay();
                } else if (mTvPayMoney.getText().toString().trim().equals("确定收货")) {
                    //弹出确认收货对话框
                    showConfirmReceiptDialog();
                }
                break;
            case R.id.tv_relation_seller://联系卖家
                // Chat is skipped before the detail has loaded and for overdue orders (status 9).
                // Otherwise it opens a private RongIM chat with the vendor id, titled with the
                // agent name.
                if (orderDetail != null && orderDetail.getStatus() != 9) {
                    RongIM.getInstance().startPrivateChat(this, orderDetail.getVendor_id(),
                            orderDetail.getAgent_name());
                }
                break;

        }
    }

    /**
     * 确定收货
     */
    private void showConfirmReceiptDialog() {
        // Builds a dialog that cannot be cancelled, using a custom layout. Confirm sends the
        // receipt request and dismisses the dialog; cancel only dismisses it.
        View view = View.inflate(this, R.layout.daka_order_confirm_dialog, null);
        TextView tvConfirm = view.findViewById(R.id.tv_order_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_order_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        // The custom view is set after show() because AlertDialog installs its own content when it
        // is first shown, which would replace a view set earlier.
        dialog.setContentView(view);
        // The width is thirteen fourteenths of the screen, computed with integer division: for
        // example, 1080 / 14 = 77, and 77 × 13 = 1001 pixels. The height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 14 * 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only starts the request; its outcome is handled later in the callbacks
                // inside confirmOrderReceived.
                confirmOrderReceived();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //确认收货请求接口
    private void confirmOrderReceived() {
        // Sends only the order id. On success, the receive time shown is the device's current
        // time, not a server value.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        OrderRequests.getOrderOutB(activity, params,
                "https://api2.shop.example/Order/deliveryStatusConfirm", new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut dakaOut) {
                        dismissLoadingDialog();
                        // The pattern ends with a space, so the date string passed on in
                        // DakaOrderMessage also carries that trailing space.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");//设置日期格式
                        String date = df.format(new Date(System.currentTimeMillis()));
                        mTvMybuyTransactionTime.setText("收货时间：" + date);
                        mTvMybuyPayState.setVisibility(View.GONE);
                        mClockPayTime.setVisibility(View.GONE);
                        showCompletedState();
                        // Status 6 in the message is the completed code that showLayoutForStatus
                        // also uses.
                        EventBus.getDefault().post(new DakaOrderMessage(orderPage, position, date, 6));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        dismissLoadingDialog();
                        showLongToast(s);
                    }
                });
    }


    //立即支付
    private void submitAddressAndPay() {
        // Does nothing before the detail has loaded.
        if (orderDetail == null) {
            return;
        }
        String noteStr = mEtMessagetContent.getText().toString().trim();
        // Only the consignee is checked. Phone and the address parts are sent as orderDetail holds
        // them, which after an address pick are the values copied in onActivityResult.
        if (TextUtils.isEmpty(orderDetail.getConsignee())) {
            showLongToast("收货人不能为空");
        } else {
            HashMap<String, String> parmar = new HashMap<>();
            parmar.put("order_id", orderId);
            parmar.put("consignee", orderDetail.getConsignee());
            parmar.put("phone", orderDetail.getPhone());
            parmar.put("province", orderDetail.getProvince());
            parmar.put("city", orderDetail.getCity());
            parmar.put("district", orderDetail.getDistrict());
            parmar.put("detail_addr", orderDetail.getDetail_addr());
            parmar.put("post_code", orderDetail.getPost_code());
            // The note comes from the message box, trimmed, and may be empty.
            parmar.put("order_note", noteStr);
            OrderRequests.getOrderOutB(activity, parmar,
                    "https://api2.shop.example/Order/updateOrderAddress", new HttpCallback<DakaOut>() {
                        @Override
                        public void onSuccess(DakaOut out) {

                            // The wallet screen opens only after the address update succeeds,
                            // under request 1058, and its result 1060 switches this screen in
                            // onActivityResult. The extras carry the grand total as the amount,
                            // the order id and the product name, plus the fixed values
                            // status_order 1 and title_stute 3.
                            Intent intent = new Intent(NewMyBuyOrderDescActivity.this, WalletRechargeModeActivity.class);
                            intent.putExtra("number", orderDetail.getGrand_total());
                            intent.putExtra("status_order", 1);
                            intent.putExtra("title_stute", 3);
                            intent.putExtra("order_id", orderId);
                            intent.putExtra("order_product_name", orderDetail.getProduct_name());
                            startActivityForResult(intent, 1058);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // On failure the wallet screen is not opened; only the message is
                            // shown.
                            showLongToast(msg);
                        }
                    });
        }
    }

    private void loadOrderDetail(String order_id) {
        // Fetches the buyer-side detail. The loading dialog covers the request and is dismissed in
        // both outcomes.
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", order_id);
        OrderRequests.getBuyOrderDetail(activity, param,
                "https://api2.shop.example/Order/buyerOrderDetail", new HttpCallback<BuyOrderDetailData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(BuyOrderDetailData commonData) {
                        dismissLoadingDialog();
                        // A response without data leaves orderDetail null and the screen unbound,
                        // so the pay and chat clicks stay inert.
                        if (commonData.getData() != null) {
                            bindOrderData(commonData.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        showLongToast(msg);
                    }
                });
    }

    /**
     * Fills the transaction time line and the deadline row for the same status codes as
     * showLayoutForStatus; any other code changes nothing.
     */
    private void showStatusTimeInfo(BuyOrderDetailData.DataBean bean) {

        switch (bean.getStatus()) {
            case 1://未付款

                mTvMybuyPayState.setVisibility(View.VISIBLE);
                mClockPayTime.setVisibility(View.VISIBLE);
                // stop_at_ts is turned into a string before AppUtils formats it with the given
                // pattern.
                mTvMybuyTransactionTime.setText("成交时间:" + AppUtils.formatTimestamp(""+bean.getStop_at_ts(), "yyyy-MM-dd HH:mm:ss"));
                mTvMybuyPayState.setText("付款截止:");
                // The deadline must be a Double at runtime for this cast to work. It is rounded to
                // whole seconds and then scaled to milliseconds. For example, 1000.4 rounds to
                // 1000 and becomes 1,000,000 ms; with the clock at 940,000 ms, the countdown gets
                // 60,000 ms, which is one minute. A past deadline gives a negative span, which
                // startCountdown shows as zeros.
                long futureTime = Math.round((Double) bean.getPay_deadline_ts());
                startCountdown(mClockPayTime, futureTime * 1000L - System.currentTimeMillis());
                break;
            case 2://已付款
                mTvMybuyTransactionTime.setText("付款时间:" + bean.getPay_date());
                mTvMybuyPayState.setVisibility(View.GONE);
                mClockPayTime.setVisibility(View.GONE);
                break;
            case 5://待收货
                mTvMybuyTransactionTime.setText("发货时间:" + bean.getDelivery_date());
                mTvMybuyPayState.setVisibility(View.GONE);
                mClockPayTime.setVisibility(View.GONE);
                break;
            case 6://确认收货
                mTvMybuyTransactionTime.setText("收货时间:" + bean.getDelivery_date());
                mTvMybuyPayState.setVisibility(View.GONE);
                mClockPayTime.setVisibility(View.GONE);
                break;
            case 9://逾期未付款
                mTvMybuyTransactionTime.setText("成交时间:" + AppUtils.formatTimestamp(""+bean.getStop_at_ts(), "yyyy-MM-dd HH:mm:ss"));
                mTvMybuyPayState.setVisibility(View.VISIBLE);
                // The overdue state shows the deadline from the server's text field rather than
                // the numeric timestamp, and no countdown runs.
                mTvMybuyPayState.setText("逾期时间:" + bean.getPay_deadline());
                mClockPayTime.setVisibility(View.GONE);
                break;
            case 11://订单完成
                // Same text and visibility as status 6.
                mTvMybuyTransactionTime.setText("收货时间:" + bean.getDelivery_date());
                mTvMybuyPayState.setVisibility(View.GONE);
                mClockPayTime.setVisibility(View.GONE);
                break;
        }
    }

    //展示界面
    private void bindOrderData(BuyOrderDetailData.DataBean bean) {
        // orderDetail is stored before any view work, so clicks and onActivityResult see the
        // loaded order. The layout method runs before the time info and before the field bindings
        // below.
        orderDetail = bean;
        showLayoutForStatus(bean.getStatus());
        showStatusTimeInfo(bean);
        mTvMybuyOrderNumber.setText("订单号：" + bean.getId());//订单编号
        // Both images load from a fixed host prefix, followed by the path from the bean and then
        // the size suffix from ScreenUtils.
        BitmapLoader.display(mIvItemIcon, "http://pic.shop.example/" + bean.getImage() + ScreenUtils.getImageUrlSuffix());//商品头像
        mTvMybuyName1.setText(bean.getAgent_name());//卖家名称
        BitmapLoader.display(mRvBuyerNameIcon, "http://pic.shop.example/" + bean.getAgent_photo() + ScreenUtils.getImageUrlSuffix());    //卖家头像
        mTvProductTitle.setText(bean.getProduct_name());//商品名称
        // Amounts are shown exactly as the server sends them, with no formatting or arithmetic
        // here. The actual payment shown is grand_total, not a sum computed on the device.
        mTvLuochuiMoney.setText("落槌价:¥" + bean.getCurrent_price());//落槌金额
        mTvLuochuiTime.setText("落槌时间:" + AppUtils.formatTimestamp(
                ""+bean.getStop_at_ts(), "yyyy-MM-dd HH:mm:ss"));//落槌时间
        //商品价格数据绑定
        mTvCommodityMoney.setText("¥ " + bean.getSub_total());//商品款金额
        // For example, a rate of 5 shows as 买家佣金(5%).
        mTvCommissionName.setText("买家佣金(" + bean.getCommission_rate() + "%)");//佣金名称
        mTvCommissionMoney.setText("+ ¥ " + bean.getBuyer_commissions());//佣金金额

        mTvCarriageMoney.setText("+ ¥ " + bean.getPost_fees());//快递配送
        mTvActualPayment.setText("实付款:¥" + bean.getGrand_total());//实付款金额

        // With no consignee, the add-address prompt replaces the address block. A pick made from
        // that prompt later fills both label sets and orderDetail in onActivityResult.
        if (TextUtils.isEmpty(bean.getConsignee())) {
            //添加收货地址   出现
            mLlYesAddress.setVisibility(View.GONE);
            mTvAddOrderAddress.setVisibility(View.VISIBLE);
        } else {
            //已经设置收货地址
            //物流信息
            mTvReceivingName.setText("收货人:" + bean.getConsignee());//收货人
            mTvOrderConsignee.setText("收货人:" + bean.getConsignee());//收货人
            mTvReceivingPhone.setText("联系电话:" + bean.getPhone());//联系电话
            mTvOrderConsigneePhone.setText("联系电话:" + bean.getPhone());//联系电话
            // The parts are joined without separators, and a null part appears as the text null,
            // because Java string concatenation renders null that way.
            mTvReceivingAddress.setText("收货地址:" + bean.getCountry() + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getDetail_addr());//地址
            mTvOrderConsigneeAddress.setText("收货地址:" + bean.getCountry() + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getDetail_addr());//地址
        }
        // Only an empty value or the exact string 0 selects the free-delivery text. Any other
        // string, for example 12, shows 快递配送，费用¥12.
        if (TextUtils.isEmpty(bean.getPost_fees()) || bean.getPost_fees().equals("0")) {
            mTvDistributionMode.setText("免费配送");//配送方式
        } else {
            mTvDistributionMode.setText("快递配送，费用¥" + bean.getPost_fees());//配送方式
        }
        // The note is cast to String. With no note, the waiting-dispatch block is also hidden,
        // even after showAwaitingShipmentState has shown it.
        if (TextUtils.isEmpty((String) bean.getNote())) {
            //买家没有留言
            mTvBuyerMessage.setVisibility(View.GONE);
            mLlWaitingDispatch.setVisibility(View.GONE);
        } else {
            //买家留言
            mTvBuyerMessage.setText((String) bean.getNote());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1058) {
            // This branch expects data to be non-null and to carry the Serializable extra
            // orderItem.
            if (resultCode == 1059) {//地址编辑确认
                // Shows the address block and hides the add prompt, then fills both the shipping
                // and the detail label sets from the pick.
                mLlYesAddress.setVisibility(View.VISIBLE);
                mTvAddOrderAddress.setVisibility(View.GONE);
                UserAddressListData.DataBean orderItem = (UserAddressListData.DataBean) data.getSerializableExtra("orderItem");
                mTvReceivingName.setText("收货人:" + orderItem.getConsignee());

                //详情收货人
                mTvOrderConsignee.setText("收货人:" + orderItem.getConsignee());//收货人

                mTvReceivingPhone.setText("联系电话:" + orderItem.getTel());
                //详情联系电话
                mTvOrderConsigneePhone.setText("联系电话:" + orderItem.getTel());//联系電話

                mTvReceivingAddress.setText("收货地址:" + orderItem.getCountry() + orderItem.getProvince() + orderItem.getCity() + orderItem.getDistrict() + orderItem.getStreet());

                mTvOrderConsigneeAddress.setText("收货地址:" + orderItem.getCountry() + orderItem.getProvince() + orderItem.getCity() + orderItem.getDistrict() + orderItem.getStreet());//收货地址
                // Copying the pick into orderDetail is what makes submitAddressAndPay send this
                // address, since payment reads the address from orderDetail and not from the
                // labels.
                if (orderDetail != null) {
                    orderDetail.setConsignee(orderItem.getConsignee());
                    orderDetail.setPhone(orderItem.getTel());
                    orderDetail.setCountry(orderItem.getCountry());
                    orderDetail.setProvince(orderItem.getProvince());
                    orderDetail.setCity(orderItem.getCity());
                    orderDetail.setDistrict(orderItem.getDistrict());
                    orderDetail.setDetail_addr(orderItem.getStreet());
                    // post_code is turned into text with + "" before it is stored.
                    orderDetail.setPost_code(orderItem.getPost_code() + "");
                }
            } else if (resultCode == 1060) {
                //支付成功后的回调
                mTvPayMoney.setText("已付款，等待卖家发货");
                // Runs when the wallet screen returns 1060. The screen switches to the paid state
                // locally without reloading the detail, and the payment time shown comes from the
                // device clock.
                mLlMessageContent.setVisibility(View.GONE);
                mTvMybuyOrderState.setText("等待卖家发货");
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");//设置日期格式
                String date = df.format(new Date(System.currentTimeMillis()));
                mTvMybuyTransactionTime.setText("付款时间:" + date);
                mTvMybuyPayState.setVisibility(View.GONE);
                mClockPayTime.setVisibility(View.GONE);
                // showAwaitingShipmentState runs after the lines above, so its own texts for the order state
                // and the pay button are what stay on screen.
                showAwaitingShipmentState();
                // Status 2 tells the receiver that this order is now paid, along with the page,
                // the position and the time string.
                EventBus.getDefault().post(new DakaOrderMessage(orderPage, position, date, 2));
            }
        }
        // super is called after both branches, for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCountdown(CountdownView countdownView, long countdownTimes) {
        // The view is stopped first in both branches, so each call begins from a stopped view. A
        // span of zero or less shows all zeros instead of starting a count.
        if (countdownTimes > 0) {
            countdownView.stop();
            countdownView.start(countdownTimes);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }
}
