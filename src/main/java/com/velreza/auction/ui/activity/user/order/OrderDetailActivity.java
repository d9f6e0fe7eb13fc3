/*
 * Shows one order in detail. The OrderVO passed under the "order" intent extra is drawn at once,
 * then OrderApi.fetchOrderDetail fetches the full order and showOrder draws it again over the same
 * views. showOrder fills in the status, ids, date, courier, price breakdown, address, payment type
 * and goods rows. The activity registers with EventBus in initData and unregisters in onDestroy.
 * An OrderEvent for the same order id marks the in-memory order as commented. Of the two buttons,
 * only the comment button does something in onClick: it opens CommentActivity with this order.
 */
package com.velreza.auction.ui.activity.user.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norlatia.bean.v5.OrderDetailVO;
import cn.norlatia.bean.v5.OrderVO;
import cn.norlatia.bean.v5.UserAddressVO;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspOrderDetailBean;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.user.comment.CommentActivity;
import com.renvitro.bean.enums.v5.OrderStatusEnum;

import de.greenrobot.event.EventBus;
import orderapi.OrderApi;

import callback.ResponseCallback;

import util.MainHandler;
import util.InputFormatter;
import util.ToastUtils2;

import event.OrderEvent;

import java.io.Serializable;
import java.util.List;

public class OrderDetailActivity extends IkanToolBarActivity {

    TextView nameView, telephoneView, addressView, payStyleView, totalPriceView, vipReduceView, promotionReduceView,
            shippingView, shouldPayView, couponView, creditView, realPriceView;

    LinearLayout goodsListLayout;

    TextView payButton, commentButton;

    /**
     * Holds the object from the intent; the fetched detail is only drawn, never stored, so the
     * event handler and CommentActivity work with the intent's copy.
     */
    OrderVO order;

    TextView statusNameView, orderIdView, orderDateView, expressView, courierNumberView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        goodsListLayout = (LinearLayout) findViewById(R.id.ll_order_detail_goods_list);
        payButton = (TextView) findViewById(R.id.id_txt_order_detail_pay);
        commentButton = (TextView) findViewById(R.id.id_txt_order_detail_comment);

        statusNameView = (TextView) findViewById(R.id.txt_status_name);
        orderIdView = (TextView) findViewById(R.id.txt_orderId);
        orderDateView = (TextView) findViewById(R.id.txt_orderDate);
        expressView = (TextView) findViewById(R.id.id_txt_express);
        courierNumberView = (TextView) findViewById(R.id.id_txt_courier_number);

        nameView = (TextView) findViewById(R.id.txt_order_detail_name);
        telephoneView = (TextView) findViewById(R.id.txt_order_detail_telephone);
        addressView = (TextView) findViewById(R.id.txt_order_details_address);

        payStyleView = (TextView) findViewById(R.id.txt_order_detail_pay_style);

        totalPriceView = (TextView) findViewById(R.id.txt_order_detail_total_price);
        vipReduceView = (TextView) findViewById(R.id.txt_order_detail_VIP_different);
        promotionReduceView = (TextView) findViewById(R.id.txt_order_detail_reduce);
        shippingView = (TextView) findViewById(R.id.txt_order_detail_post_price);
        shouldPayView = (TextView) findViewById(R.id.txt_order_detail_should_pay);
        couponView = (TextView) findViewById(R.id.txt_order_detail_coupon);
        creditView = (TextView) findViewById(R.id.txt_order_detail_credit);
        realPriceView = (TextView) findViewById(R.id.txt_order_detail_real);

        // Looks up the same view as the line above; the result is unchanged.
        realPriceView = (TextView) findViewById(R.id.txt_order_detail_real);
    }

    @Override
    public void initData() {
        // Registration happens before the extra is checked, so the unregister in onDestroy always
        // has a matching register.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.order_detail));

        Serializable data = getIntent().getSerializableExtra("order");
        // When the extra is missing or of another type, nothing is drawn or fetched, and order
        // stays null.
        if (data instanceof OrderVO) {
            order = (OrderVO) data;

            // The intent data is drawn first so the screen has content while the request runs.
            showOrder(order);

            showLoadingDialog("正在努力加载…");

            OrderApi.fetchOrderDetail(order.getOrderId(), new ResponseCallback<RspOrderDetailBean>() {
                @Override
                public void onSuccess(RspOrderDetailBean bean) {
                    dismissLoadingDialog();
                    // showOrder returns early on null, so an empty orderDetail leaves the first
                    // rendering in place.
                    showOrder(bean.orderDetail);
                }

                @Override
                public void onFailure(int code, String msg) {
                    dismissLoadingDialog();
                    // A blank server message is replaced with a generic retry text.
                    ToastUtils2.show(OrderDetailActivity.this, InputFormatter.isBlank(msg) ? "请求失败, 请稍后重试" : msg);
                }
            });
        }
    }

    private void showOrder(OrderVO order) {
        if (order != null) {
            final int status = order.getOrderStatus();
            // Statuses 0, 1 and -2 hide the courier company and tracking number; these views are
            // hidden here but never shown again.
            if (status == 0 || status == 1 || status == -2) {
                expressView.setVisibility(View.GONE);
                courierNumberView.setVisibility(View.GONE);
            }
            // Status 0 shows the pay button and status 4 the comment button; neither is hidden
            // here.
            if (status == 0) payButton.setVisibility(View.VISIBLE);
            else if (status == 4) commentButton.setVisibility(View.VISIBLE);

            MainHandler.setText(statusNameView, order.getStatusName());

            MainHandler.setLabeledText(orderIdView, "订单号：", "" + order.getOrderId());

            MainHandler.setLabeledText(orderDateView, "订单日期：", order.getOrderDate());

            MainHandler.setLabeledText(expressView, "快递公司：", order.getExpressCompany());

            MainHandler.setLabeledText(courierNumberView, "快递单号：", order.getExpLogistics());

            // Amounts become text through string concatenation, so they lack the two-decimal
            // format used for goods prices.
            MainHandler.setPrefixedText(totalPriceView, "￥ ", "" + order.getTotalPrice());
            MainHandler.setLabeledText(vipReduceView, "￥ ", "" + order.getVipReduceFee());
            MainHandler.setLabeledText(couponView, "-￥ ", "" + order.getCouponReduceFee());
            MainHandler.setLabeledText(promotionReduceView, "-￥ ", "" + order.getPromotionReduceFee());
            MainHandler.setLabeledText(shippingView, "￥ ", "" + order.getShipping());
            MainHandler.setLabeledText(creditView, "-￥ ", "" + order.getCreditsPrice());
            MainHandler.setLabeledText(realPriceView, "￥ ", "" + order.getPayPrice());

            UserAddressVO address = order.getAddress();
            if (address != null) {
                MainHandler.setText(telephoneView, address.getCellphone());
                // The address parts are joined without separators, in province, city, area, street
                // order.
                MainHandler.setText(addressView, address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
                MainHandler.setLabeledText(nameView, "收货人：", address.getUserName());
            }
            // Pay type 1 and pay type 3 get labels; any other value leaves the view's current
            // text.
            switch (order.getPayType()) {
                case 1:
                    payStyleView.setText("支付宝");
                    break;
                case 3:
                    payStyleView.setText("微信");
                    break;
            }


            List<OrderDetailVO> details = order.getOrderDetails();
            // A null or empty detail list leaves earlier rows in place; otherwise the rows are
            // rebuilt from scratch, so the second call replaces those from the first.
            if (details != null && details.size() > 0) {
                goodsListLayout.removeAllViews();
                View v;
                for (int i = 0; i < details.size(); i++) {
                    OrderDetailVO item = details.get(i);
                    v = View.inflate(this, R.layout.order_detail_goods_item, null);
                    ImageLoader.display((ImageView) v.findViewById(R.id.img_order_detail_goods), item.getImageSrc());
                    ((TextView) v.findViewById(R.id.txt_order_detail_goods_name)).setText(item.getProductName());

                    TextView colorTxt = ((TextView) v.findViewById(R.id.txt_order_detail_goods_color));
                    // Gift rows show only a gift label. Other rows show "默认" when both color and
                    // size are empty; otherwise color and size are joined with a space, so color
                    // "Red" and an empty size give "型号： Red " with a trailing space.
                    if (!item.isGift()) {
                        if (TextUtils.isEmpty(item.getColor()) && TextUtils.isEmpty(item.getSize())) {
                            colorTxt.setVisibility(View.VISIBLE);
                            colorTxt.setText("型号： 默认");
                        } else {
                            colorTxt.setVisibility(View.VISIBLE);
                            colorTxt.setText("型号： " + (TextUtils.isEmpty(item.getColor()) ? "" : item.getColor()) + " " + (TextUtils.isEmpty(item.getSize()) ? "" : item.getSize()));
                        }
                    } else {
                        colorTxt.setVisibility(View.VISIBLE);
                        colorTxt.setText("赠品");
                    }

                    ((TextView) v.findViewById(R.id.txt_order_detail_goods_price)).setText("￥" + String.format("%.2f", item.getPrice()));
                    ((TextView) v.findViewById(R.id.txt_order_detail_goods_amount)).setText("x" + item.getAmount());

                    // Before the row is appended, its price is formatted with %.2f, so 12.5 shows
                    // as ￥12.50, and its amount is prefixed with x.
                    goodsListLayout.addView(v);
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Clicks on both buttons reach onClick, but only the comment id has a case there.
        commentButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_txt_order_detail_comment:
                // Passes the intent's order under the "Data" extra, not the fetched detail.
                startActivity(new Intent(this, CommentActivity.class).putExtra("Data", order));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for each posted OrderEvent. It changes only the
     * in-memory order's status and name and does not redraw any view.
     */
    public void onEventMainThread(OrderEvent event) {
        if (event.data != null) {
            OrderVO order = (OrderVO) event.data;
            if (this.order.getOrderId() == order.getOrderId()) {
                this.order.setOrderStatus(OrderStatusEnum.COMMENT.getValue());
                this.order.setStatusName(OrderStatusEnum.COMMENT.getDescription());
            }
        }
    }
}
