/*
 * Shows the seller's orders for status filter 4 in pages of 15, with pull-to-refresh and load-more
 * at the list end. initViews prepares the views and the MySellOrderAdapter. loadOrders sends the
 * status, page and size parameters and routes the reply through dataSize into showOrders.
 * pageNumber and dataSize together drive paging: refresh resets to page 1, load-more asks for the
 * next page only after a full one, and a failed later page rolls pageNumber back. Tapping a row
 * opens MySellOrderDescActivity with the row position, page tag 4, the order id and its status.
 */
package com.velreza.auction.ui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import app.adapter.MySellOrderAdapter;
import app.base.BaseLoadingFragment;

import recycler.BaseRecyclerAdapter;

import event.EventMessage;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.MySellOrderData;
import com.velreza.auction.ui.activity.mysell.MySellOrderDescActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import http.UserApi;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我出售的订单_status4
 */

public class SellOrderStatus4Fragment extends BaseLoadingFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnLoadMoreListener, MySellOrderAdapter.OrderActionListener {
    /**
     * The listener callbacks have empty bodies, so adapter actions are ignored here.
     */
    @Override
    public void onPay(BuyAllOrderData.DataBean item) {

    }

    @Override
    public void onConfirmReceipt(BuyAllOrderData.DataBean item) {

    }

    @Override
    public void onRate(BuyAllOrderData.DataBean item) {


    }
    @Override
    public void onViewDetail(BuyAllOrderData.DataBean item) {


    }

    private RecyclerView recyclerView;
    private MySellOrderAdapter adapter;
    private boolean isLoaded = false;
    private Context context;
    /**
     * Accumulated rows. They are replaced on page 1 and extended on later pages.
     */
    private List<MySellOrderData.DataBean> orders = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    /**
     * Size of the latest reply's list, or 0 when that list is null. A value below 15 marks the
     * final page.
     */
    private int dataSize;
    /**
     * The 1-based page last requested, read by showOrders and the failure rollback.
     */
    private int pageNumber = 1;
    private LinearLayout emptyView;
    /**
     * Sent as the "status" parameter on every request.
     */
    private int statusFilter = 4;
    private AppPrefs configStore;

    public static SellOrderStatus4Fragment newInstance(Activity context) {
        SellOrderStatus4Fragment instance = new SellOrderStatus4Fragment();
        instance.setContext(context);
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_order_list, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // Assigned before initOrderAdapter, since that method registers the load-more listener on
        // recyclerView.
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyView = (LinearLayout) findView(R.id.my_order_empty);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initOrderAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initOrderAdapter() {
        // The adapter begins on the orders list and receives 5 as its second argument.
        adapter = new MySellOrderAdapter(orders, 5);
        adapter.setOrderListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The typed adapter field is read because the parameter named adapter hides it.
                MySellOrderData.DataBean item = SellOrderStatus4Fragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MySellOrderDescActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("order_page", 4);
                intent.putExtra("orderstatus", item.getStatus());
                intent.putExtra("order_Id", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        configStore = new AppPrefs();
        String bond_rule = (String) configStore.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
    }

    @Override
    public void onTaskStart() {
        // Starts with page "1", matching the initial pageNumber, so the reply replaces the list.
        loadOrders("1");
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The body is empty, so an EventMessage delivered here changes nothing.
     */
    public void onEventMainThread(EventMessage event) {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The callbacks depend on views assigned in initViews.
     */
    public void loadOrders(String pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "" + statusFilter);
        params.put("page", pageNum);
        params.put("size", "15");
        final String api_url = "https://api2.auction-shop.example/User/sellerOrderList";
        UserApi.fetchMySellOrder(getActivity(), params, api_url, new HttpCallback<MySellOrderData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));

            }

            @Override
            public void onSuccess(MySellOrderData response) {
                dismissDialog();
                // Ends the spinner and restores the pull-to-refresh that onLoadMore disabled.
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                if (response.getData() != null) {
                    // Set before showOrders, whose end check reads it. The empty view is decided
                    // entirely in showOrders.
                    dataSize = response.getData().size();
                } else {
                    dataSize = 0;
                }
                showOrders(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                dismissDialog();
                // Reverts the increment from onLoadMore. For example, pageNumber 2 failing returns
                // to 1, and the next load-more requests 2 again.
                if (pageNumber > 1) {
                    pageNumber--;
                    adapter.loadMoreFail();
                }
                showLongToast(msg);
            }
        });
    }

    /**
     * A null list on page 1 shows the empty view with no rows, and on a later page it only ends
     * load-more.
     */
    private void showOrders(MySellOrderData order_data) {
        if (order_data.getData() == null || adapter == null) {
            if (pageNumber == 1) {
                emptyView.setVisibility(View.VISIBLE);
                orders.clear();
                adapter.setNewData(orders);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.loadMoreEnd();
            }
        } else {
            refreshLayout.setEnabled(true);

            // The first page resets the rows and the empty view, and re-enables load-more that
            // onRefresh disabled. Later pages append the rows and signal completion.
            if (pageNumber == 1) {
                orders.clear();
                orders.addAll(order_data.getData());
                adapter.setNewData(order_data.getData());
                emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                orders.addAll(order_data.getData());
                adapter.addData(order_data.getData());
                adapter.loadMoreComplete();
            }
            // fewer items than the page size means the last page was reached
            if (15 > dataSize) {
                // For example, a full page of 15 keeps load-more available, and a page of 6 stops
                // it.
                adapter.loadMoreEnd();
            }
        }

    }

    @Override //下拉刷新
    public void onRefresh() {
        // Keeps load-more off during the refresh, and showOrders turns it back on for page 1.
        adapter.setEnableLoadMore(false);
        pageNumber = 1;
        loadOrders(pageNumber + "");
    }

    @Override  //上拉加载更多
    public void onLoadMore() {
        // Pull-to-refresh stays disabled until the request's callback re-enables it.
        refreshLayout.setEnabled(false);
        // After a short page, load-more ends with no request. After a full page, pageNumber goes,
        // for example, from 3 to 4.
        if (15 > dataSize) {
            adapter.loadMoreEnd();
        } else {
            pageNumber++;
            loadOrders(pageNumber + "");
        }
    }
}
