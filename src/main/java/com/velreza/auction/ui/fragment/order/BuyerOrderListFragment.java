/*
 * Shows the buyer's orders fetched with status 1 in a paged, swipe-to-refresh list. loadOrders
 * asks for 20 rows per page and passes the response to showOrders. showOrders records the row
 * count in itemCount, replaces or appends rows depending on page, and ends paging when fewer than
 * 20 arrive; page advances only afterwards. Tapping a row or its relation button opens the
 * order-detail screen, and the state icon shows a tip popup placed by where the icon sits on
 * screen. A DakaOrderMessage with code 1 removes the row at its position.
 */
package com.velreza.auction.ui.fragment.order;

import android.app.Activity;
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

import app.adapter.BuyOrderAdapter;
import app.base.BaseLoadingFragment;
import callback.HttpCallback;
import recycler.BaseRecyclerAdapter;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.BuyAllOrderData.DataBean;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import de.greenrobot.event.EventBus;

import http.UserApi;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyerOrderListFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnLoadMoreListener, BuyOrderAdapter.OrderActionListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout emptyLayout;
    private BuyOrderAdapter adapter;
    /**
     * Backing list shared with the adapter. onEventMainThread removes from it by position, so its
     * order must match the rows shown.
     */
    private List<DataBean> orders = new ArrayList<>();
    private int itemCount;
    private AppPrefs settings;
    /**
     * Reused buffer for getLocationOnScreen: index 0 holds x and index 1 holds y, in screen
     * pixels.
     */
    int[] location = new int[2];
    /**
     * Filled once in initData, before any tap can reach the tip placement check that reads it.
     */
    private int screenHeight;
    /**
     * Next page to request. It is above 1 only once a first page has loaded.
     */
    private int page = 1;
    private int orderStatus = 1;

    /**
     * Stores the calling activity as the fragment's context before any lifecycle callback runs.
     */
    public static BuyerOrderListFragment newInstance(Activity activity) {
        BuyerOrderListFragment fragment = new BuyerOrderListFragment();
        fragment.context = activity;
        return fragment;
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
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyLayout = (LinearLayout) findView(R.id.my_order_empty);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initOrderAdapter();
    }

    /**
     * Called from initViews after recyclerView is assigned, since the load-more listener is tied
     * to that view.
     */
    private void initOrderAdapter() {
        adapter = new BuyOrderAdapter(getActivity(), orders, 2);
        adapter.setListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Handles only code 1: it removes the order at the message position, which must be a valid
     * index, and redraws. Example: with 3 orders and position 0, two remain. When the last one
     * goes, the empty layout shows.
     */
    public void onEventMainThread(DakaOrderMessage message) {
        if (message.getCode() == 1 && adapter != null) {
            orders.remove(message.getPosition());
            adapter.notifyDataChanged();
            if (orders == null || orders.size() == 0)
                emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        settings = new AppPrefs();
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
    }

    @Override
    public void onTaskStart() {
        page = 1;
        loadOrders("1");
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Row taps and relation-button taps both open the detail screen with order_page 1,
                // the order's status, its id and its row position.
                DataBean order = (DataBean) BuyerOrderListFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                intent.putExtra("order_page", 1);
                intent.putExtra("orderstatus", order.getStatus());
                intent.putExtra("order_Id", order.getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                DataBean order = (DataBean) BuyerOrderListFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_order_state_tag:
                        //点击订单状态按钮出现提示框
                        view.getLocationOnScreen(location);
                        // Picks the tip direction from how low the icon sits. On a 2000-pixel
                        // screen the threshold is 4*2000/5 = 1600, so an icon at y 1700 gets
                        // direction 0 and one at y 500 gets direction 1. Multiplying before
                        // dividing keeps integer division from rounding the fraction to zero.
                        if (4 * screenHeight / 5 < location[1]) {
                            new TipPopupBuilder(getActivity())
                                    .setLayout(R.layout.order_tip_text_info)
                                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                                    .setAnchorView(view)
                                    .setDirection(0)
                                    .setShowAnimation(600, 0f, 1f)
                                    .setDismissAnimation(600, 1f, 0f)
                                    .setOutsideTouchable(true)
                                    .setFocusable(false)
                                    .setArrowSize(36, 36)
                                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                                    .show();
                        } else {
                            // Same tip as the other branch, but with direction 1 and show and
                            // dismiss listeners that do nothing.
                            new TipPopupBuilder(getActivity())
                                    .setLayout(R.layout.order_tip_text_info)
                                    .setDirection(1)
                                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                                    .setAnchorView(view)
                                    .setShowAnimation(600, 0f, 1f)
                                    .setDismissAnimation(600, 1f, 0f)
                                    .setOutsideTouchable(true)
                                    .setFocusable(false)
                                    .setArrowSize(36, 36)
                                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                                    .setOnShowListener(new TipPopupBuilder.TipShowListener() {//set a listener to listen for th tip show
                                        @Override
                                        public void onShow() {

                                        }
                                    })
                                    .setOnDismissListener(new TipPopupBuilder.TipDismissListener() {
                                        //set a listener to listen for th tip dismiss
                                        @Override
                                        public void onDismiss() {
                                        }
                                    })
                                    .show();
                        }
                        break;
                    case R.id.tv_bt_relation://点击关系按钮
                        Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                        intent.putExtra("order_page", 1);
                        intent.putExtra("orderstatus", order.getStatus());
                        intent.putExtra("order_Id", order.getId());
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the status, page and size parameters. The callbacks read the page field, not this
     * string argument.
     */
    public void loadOrders(String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", orderStatus + "");
        params.put("page", page);
        params.put("size", "20");
        UserApi.requestOrderList(getActivity(), params, "https://api2.shop.example/Order/buyerOrderList", new HttpCallback<BuyAllOrderData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(BuyAllOrderData data) {
                dismissDialog();
                // showOrders re-enables swipe refresh and records the row count. page advances
                // after it so showOrders still sees the page just fetched; 1 becomes 2 after the
                // first load.
                swipeRefreshLayout.setRefreshing(false);
                showOrders(data);
                BuyerOrderListFragment.this.page += 1;
            }

            @Override
            public void onFailure(int code, String message) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // A failed load-more, with page above 1, is reported to the adapter. A failed
                // first load only shows the message.
                if (BuyerOrderListFragment.this.page > 1) {
                    adapter.loadMoreFail();
                }
                dismissDialog();
                showLongToast(message);
            }
        });

    }

    private void showOrders(BuyAllOrderData data) {
        // Re-enabled first on every success, undoing the disable done in onLoadMore.
        swipeRefreshLayout.setEnabled(true);
        if (data.getData() != null && adapter != null) {
            emptyLayout.setVisibility(View.GONE);
            // Recorded before the branch below, ready for the next onLoadMore check. A null data
            // list sets it to 0 in the else branch.
            itemCount = data.getData().size();
            if (page == 1) {
                orders.clear();
                orders.addAll(data.getData());
                adapter.setNewData(orders);
                // Shown when the first page comes back as an empty list.
                emptyLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                adapter.setLoadMoreEnabled(true);

            } else {
                orders.addAll(data.getData());
                adapter.setNewData(orders);
                adapter.loadMoreComplete();
            }
            // Fewer than 20 rows means this was the last page: 20 rows leave load-more open, and
            // 12 end it.
            if (20 > itemCount) {
                adapter.loadMoreEnd();
            }
        } else {
            // With no data list, page 1 shows the empty layout without touching the rows already
            // shown, and a later page ends paging.
            if (page == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                adapter.loadMoreEnd();
            }
            itemCount = 0;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is paused while page 1 reloads. showOrders turns it back on when that page
        // arrives.
        adapter.setLoadMoreEnabled(false);
        page = 1;
        loadOrders(page + "");
    }

    @Override
    public void onLoadMore() {
        // Swipe refresh is off while more rows load. showOrders turns it back on when data
        // arrives, onFailure when the request fails.
        swipeRefreshLayout.setEnabled(false);
        // If the last page was short, paging ends with no request. Swipe refresh is turned back on
        // right away because no callback will run.
        if (20 > itemCount) {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setEnabled(true);
        } else
            loadOrders(page + "");
    }

    @Override
    public void onPayClick(DataBean item) {

    }

    @Override
    public void onConfirmClick(DataBean item) {

    }

    @Override
    public void onExtendClick(DataBean item) {

    }

    @Override
    public void onReviewClick(DataBean item) {

    }

}
