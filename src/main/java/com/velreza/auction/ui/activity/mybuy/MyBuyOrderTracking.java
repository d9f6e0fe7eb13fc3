/*
 * Shows an order's status history as a list, with a shipping header above it. initTopBar builds
 * the RecyclerView, the OrderStatusLogAdapter and the inflated header. loadData then reads the
 * order id and seller flag from the launching Intent and sends them to the order status log
 * request. On success the callback refills the same logList the adapter was built with, and shows
 * or hides the header block from the express data. On failure it shows the server message as a
 * toast, and the loading dialog opened in onStart is closed in both outcomes.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.OrderStatusLogAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.OrderStatusLogData;
import com.velreza.auction.view.dakaview.CustomLoadMoreView;

import http.OrderRequests;

import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the status log of an order.
 */

public class MyBuyOrderTracking extends IkanToolBarActivity {
    private RecyclerView logRecyclerView;

    private OrderStatusLogAdapter logAdapter;
    /**
     * The adapter is constructed with this exact list instance, so onSuccess clears and refills it
     * in place instead of assigning a new list.
     */
    private List<OrderStatusLogData.DataBean.LogDataBean> logList = new ArrayList<>();


    /**
     * Inflated once in addExpressHeader; the four header fields below are looked up from it by
     * bindHeaderViews and stay valid for the activity's lifetime.
     */
    private View headerView;
    private LinearLayout expressHeadLayout;
    private TextView expressNumberView;
    private TextView expressTypeView;
    private TextView expressCompanyView;

    private String orderId;
    private int isSeller;// whether the order is viewed as the seller, 0 by default

    @Override
    protected void initViews() {
        setContentView(R.layout.mybuy_order_tracking_list);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initTopBar() {
        titleView.setText("订单状态跟踪");
        logRecyclerView = (RecyclerView) findViewById(R.id.rv_order_statuslog);
        logRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initLogAdapter must run before addExpressHeader, because the header is added to logAdapter
        // and initLogAdapter is what creates it.
        initLogAdapter();
        addExpressHeader();
    }

    private void addExpressHeader() {
        // Inflated without a parent; the view joins the list only through addHeaderView on the
        // next line of addExpressHeader.
        headerView = View.inflate(this, R.layout.order_status_log_head, null);
        bindHeaderViews(headerView);
        logAdapter.addHeaderView(headerView);
    }

    private void bindHeaderViews(View headerView) {
        expressNumberView = (TextView) headerView.findViewById(R.id.tv_num);
        expressTypeView = (TextView) headerView.findViewById(R.id.tv_way);
        expressCompanyView = (TextView) headerView.findViewById(R.id.tv_name);
        expressHeadLayout = (LinearLayout) headerView.findViewById(R.id.ll_order_stat_log_head);
    }

    /**
     * Updates the express (shipping) info.
     */
    private void updateExpressInfo(OrderStatusLogData.DataBean.ExpressDataBean bean) {
        // An empty or null express number hides the whole block even when type and company are
        // present; only a non-empty number fills the three text views.
        if (TextUtils.isEmpty(bean.getExpress_number())) {
            expressHeadLayout.setVisibility(View.GONE);
        } else {
            expressHeadLayout.setVisibility(View.VISIBLE);
            expressNumberView.setText(bean.getExpress_number());
            expressTypeView.setText(bean.getExpress_type());
            expressCompanyView.setText(bean.getExpress_company());
        }
    }

    private void initLogAdapter() {
        logAdapter = new OrderStatusLogAdapter(logList, this);
        logAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        logAdapter.setLoadMoreView(new CustomLoadMoreView());
        logRecyclerView.setAdapter(logAdapter);
    }

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("orderid");
        isSeller = getIntent().getIntExtra("is_seller", 0);
        // The int flag is sent as text, so 1 becomes "1", and a missing extra gives the default 0,
        // sent as "0".
        requestOrderStatusLog(orderId, isSeller + "");
    }

    private void requestOrderStatusLog(String orderId, String isSeller) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("is_seller", isSeller);
        OrderRequests.getOrderStatusLog(this, params,
                "https://api2.auction.example/Order/orderStatusLog",
                new HttpCallback<OrderStatusLogData>() {
                    @Override
                    public void onStart() {
                        // The dialog opened here is closed by hideLoading in both onSuccess and
                        // onFailure.
                        showLoadingDialog(MyBuyOrderTracking.this.getString(R.string.daka_loading_data));

                    }

                    @Override
                    public void onSuccess(OrderStatusLogData data) {

                        hideLoading();
                        // The list is replaced only when the adapter exists and both the data and
                        // its log_data are non-null; otherwise the entries already shown stay in
                        // place.
                        if (logAdapter != null && data.getData() != null && data.getData().getLog_data() != null) {
                            logList.clear();
                            logList.addAll(data.getData().getLog_data());
                            logAdapter.setNewData(logList);
                        }
                        // Without express data the block is hidden. With express data it is first
                        // made visible, then updateExpressInfo may hide it again when the express
                        // number is empty.
                        if (data.getData() != null && data.getData().getExpress_data() != null) {
                            expressHeadLayout.setVisibility(View.VISIBLE);
                            updateExpressInfo(data.getData().getExpress_data());
                        } else {
                            expressHeadLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        hideLoading();
                        showToast((CharSequence) strMsg);
                    }

                });
    }

}
