/*
 * Shows one order's details. It takes the order id from the launching intent and a token from
 * preferences, fetches the order over HTTP, and fills the bound views from the response.
 * initContentView sets the layout and initViews binds the view fields to it. loadData sends the
 * request; its callback shows a loading dialog, then either hides it and renders through
 * showOrderDetail, or hides it and shows the error message as a toast.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.OrderDescData;
import com.velreza.auction.bitmap.ImageLoader;

import http.HttpClient;

import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.List;

/**
 * showLoadingDialog, hideLoading and showToast are not defined here; they come in through
 * IkanToolBarActivity.
 */
public class DakaOrderDescActivity extends IkanToolBarActivity {
    @Bind(R.id.order_recyclerview)
    RecyclerView mOrderRecyclerview;
    @Bind(R.id.iv_order_icon)
    ImageView mIvOrderIcon;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_hammer_time)
    TextView mTvHammerTime;
    @Bind(R.id.tv_grand_total)
    TextView mTvGrandTotal;
    @Bind(R.id.tv_product_auctioneer)
    TextView mTvProductAuctioneer;
    @Bind(R.id.tv_product_phone)
    TextView mTvProductPhone;
    @Bind(R.id.tv_kuaidi)
    TextView mTvKuaidi;
    @Bind(R.id.tv_ziqu)
    TextView mTvZiqu;
    @Bind(R.id.rl_shipping_method)
    RelativeLayout mRlShippingMethod;
    @Bind(R.id.tv_order_man)
    TextView mTvOrderMan;
    @Bind(R.id.tv_order_phone)
    TextView mTvOrderPhone;
    @Bind(R.id.tv_order_address)
    TextView mTvOrderAddress;
    @Bind(R.id.tv_order_desc_1)
    TextView mTvOrderDesc1;
    @Bind(R.id.tv_order_desc_2)
    TextView mTvOrderDesc2;
    @Bind(R.id.tv_order_desc_3)
    TextView mTvOrderDesc3;
    @Bind(R.id.tv_order_desc_4)
    TextView mTvOrderDesc4;
    @Bind(R.id.tv_order_desc_5)
    TextView mTvOrderDesc5;
    @Bind(R.id.tv_order_desc_6)
    TextView mTvOrderDesc6;
    @Bind(R.id.tv_order_desc_7)
    TextView mTvOrderDesc7;
    @Bind(R.id.tv_order_desc_8)
    TextView mTvOrderDesc8;
    @Bind(R.id.tv_order_desc_9)
    TextView mTvOrderDesc9;
    @Bind(R.id.shopping_cart_content_scroll)
    ScrollView mShoppingCartContentScroll;
    @Bind(R.id.bt_order_pay)
    Button mBtOrderPay;
    /**
     * All three fields are set in loadData and are used only to build the request URL.
     */
    String orderId;
    PrefsStore prefs;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        // This must run before ButterKnife.bind, because binding searches the view hierarchy this
        // call creates.
        setContentView(R.layout.activity_daka_order_detail);
    }

    @Override
    public void initViews() {
        // Fills every @Bind field and attaches the five click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // getStringExtra returns null if the launching intent did not supply "orderid".
        orderId = getIntent().getStringExtra("orderid");

        prefs = new PrefsStore();
        // The stored value is cast to String, so a value of another type under this key would
        // throw ClassCastException.
        token = (String) prefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);

        // Uri.encode escapes reserved characters, so a token such as "a&b" is sent as "a%26b" and
        // cannot split the query string into extra parameters.
        String Url = "https://api.shop.example/v1/Order/info?token=" + Uri.encode(token)
                + "&order_id=" + Uri.encode(orderId);

        // The callback is typed to OrderDescData, so onSuccess receives the already-parsed
        // response.
        HttpClient.get(Url, new ResponseCallback<OrderDescData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(OrderDescData rsp) {
                // The loading dialog is hidden on both success and failure, so it never stays on
                // screen after a response.
                hideLoading();
                OrderDescData.DataBean data = rsp.getData();
                showOrderDetail(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                hideLoading();
                // The cast picks the CharSequence overload of showToast.
                showToast((CharSequence) errMsg);
            }
        });

    }

    private void showOrderDetail(OrderDescData.DataBean data) {
        // relative image paths are served from the picture host
        if (data.getBase_image().contains("http")) {
            // A value that already contains "http" is used unchanged; otherwise, for example
            // "img/a.jpg", the picture-host prefix is prepended.
            ImageLoader.display(mIvOrderIcon, data.getBase_image());
        } else {
            ImageLoader.display(mIvOrderIcon, "http://pic.shop.example/" + data.getBase_image());
        }

        mTvProductName.setText(data.getProduct_name());
        mTvOrderId.setText("订单编号:" + data.getOrder_id());
        mTvHammerTime.setText("落槌时间:" + data.getHammer_time());
        mTvGrandTotal.setText("应付金额:¥" + data.getGrand_total());
        mTvProductAuctioneer.setText("拍卖商:" + data.getVendor_name());
        mTvProductPhone.setText("电话:" + data.getService_hotline());

        // A logistics_type of 0 selects the first pair of backgrounds; any other value, such as 1
        // or 2, selects the second pair.
        if (data.getLogistics_type() == 0) {
            mTvKuaidi.setBackgroundResource(R.drawable.daka_order_rect_bg_light);
            mTvZiqu.setBackgroundResource(R.drawable.daka_order_rect_right_one);
        } else {
            mTvKuaidi.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);
            mTvZiqu.setBackgroundResource(R.drawable.daka_order_rect_bg_right);
        }
        mTvOrderMan.setText("收货人:" + data.getAddress().getConsignee());
        mTvOrderPhone.setText("联系电话:" + data.getAddress().getTel());
        // The four address parts are joined with no separator, so province "A", city "B", district
        // "C" and street "D" display as "ABCD".
        mTvOrderAddress.setText("收货地址:" + data.getAddress().getProvince() +
                data.getAddress().getCity() + data.getAddress().getDistrict()
                + data.getAddress().getStreet());

        // Each entry is read at a fixed position, with a different getter per index. The list
        // therefore needs at least eight entries in this order; fewer entries throw
        // IndexOutOfBoundsException.
        List<OrderDescData.DataBean.OrderDetailBean> orderDetail = data.getOrder_detail();

        mTvOrderDesc1.setText("订单明细");
        mTvOrderDesc2.setText("落槌价:" + orderDetail.get(0).get落槌价());
        mTvOrderDesc3.setText("买家佣金:" + orderDetail.get(1).get买家佣金());
        mTvOrderDesc4.setText("红包抵扣:" + orderDetail.get(2).get红包抵扣());
        mTvOrderDesc5.setText("赞助款合计:" + orderDetail.get(3).get赞助款合计());
        mTvOrderDesc6.setText("赞助抽奖金额:" + orderDetail.get(4).get赞助抽奖金额());
        mTvOrderDesc7.setText("赞助抵扣:" + orderDetail.get(5).get赞助抵扣());
        mTvOrderDesc8.setText("快递物流费:" + orderDetail.get(6).get快递物流费());
        mTvOrderDesc9.setText("订单付款总额:" + orderDetail.get(7).get订单付款总额());


    }

    @Override
    public void initListeners() {

    }

    /**
     * The ids listed here match the five views that the binder wires to this method.
     */
    @OnClick({R.id.tv_kuaidi, R.id.tv_ziqu, R.id.rl_shipping_method, R.id.tv_product_phone,
            R.id.bt_order_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_kuaidi:
                break;
            case R.id.tv_ziqu:
                break;
            case R.id.rl_shipping_method:

                break;
            case R.id.tv_product_phone:

                break;
            case R.id.bt_order_pay:
                break;
        }
    }
}
