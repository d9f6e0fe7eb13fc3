/*
 * Shows the buyer's orders fetched with status 3 in a paged, swipe-to-refresh list, and sends taps
 * to the order-detail and review screens. loadOrders asks for 20 rows per page. Its success
 * callback records the row count in itemCount, passes the response to showOrders and only then
 * advances page, so showOrders still sees the page it asked for. onLoadMore and showOrders compare
 * itemCount with 20 to decide when paging ends. Review screens report back through EventBus, and
 * onEventMainThread patches the matching row in place instead of reloading the list.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import app.adapter.BuyOrderAdapter;
import app.base.BaseLoadingFragment;
import callback.HttpCallback;
import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.BuyAllOrderData.DataBean;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.ui.activity.mybuy.OrderEvaluateDetails;
import com.velreza.auction.ui.activity.mybuy.OrderLookEvaluate;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import http.UserApi;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyerEvaluateOrderFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnLoadMoreListener, BuyOrderAdapter.OrderActionListener {
    private RecyclerView recyclerView;
    private BuyOrderAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean loading = false;
    /**
     * Backing list shared with the adapter. showOrders clears and refills it, and
     * onEventMainThread indexes into it by adapter position, so its order must match the rows
     * shown.
     */
    private List<DataBean> orders = new ArrayList<>();
    private int pageState = 0;
    /**
     * Next page number to request. onTaskStart and onRefresh reset it to 1, and each successful
     * response increments it. A value above 1 therefore means a first page has already loaded,
     * which onFailure uses to tell a failed load-more from a failed first load.
     */
    private int page = 1;
    /**
     * Row count of the latest response. Fewer than 20 means the server has no further page.
     */
    private int itemCount;
    /**
     * Sent as the status request parameter. It is fixed at 3 here.
     */
    private int orderStatus = 3;
    private LinearLayout emptyLayout;
    private AppPrefs settings;
    private Context context;

    /**
     * Builds the fragment and hands it the calling activity through setContext before any
     * lifecycle callback runs.
     */
    public static BuyerEvaluateOrderFragment newInstance(Activity context) {
        BuyerEvaluateOrderFragment fragment = new BuyerEvaluateOrderFragment();
        fragment.setContext(context);
        return fragment;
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
        // Binding happens after the superclass has built the view, which comes from createView.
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
        recyclerView.setAdapter(adapter);

    }

    /**
     * Must run after recyclerView is assigned, because the load-more listener is attached to that
     * view. The adapter wraps the orders list itself, so later changes to orders reach it once the
     * adapter is told to refresh.
     */
    private void initOrderAdapter() {
        adapter = new BuyOrderAdapter(getActivity(), orders, 4);
        adapter.setListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        settings = new AppPrefs();
        String bondRule = (String) settings.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
    }

    @Override
    public void onTaskStart() {
        // Page is reset to 1 so that showOrders replaces the list rather than appending to it.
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
                DataBean order = (DataBean) BuyerEvaluateOrderFragment.this.adapter.getItem(position);
                // The row's position travels with its id and status. order_page is 3, the same
                // value as the event code onEventMainThread accepts.
                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                intent.putExtra("order_Id", order.getId());
                intent.putExtra("orderstatus", order.getStatus());
                intent.putExtra("order_page", 3);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                DataBean order = (DataBean) BuyerEvaluateOrderFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    // This view serves two actions, told apart only by its current label. One
                    // label opens OrderEvaluateDetails with evaluateNum 2, and the other opens
                    // OrderLookEvaluate with evaluateNum 3. Any other label does nothing, so the
                    // label text and these literals must match exactly.
                    case R.id.tv_bt_lengthen://修改评价或追加评价
                        TextView action = (TextView) view;
                        if (action.getText().toString().equals("修改评价")) {
                            Intent intent = new Intent(getActivity(), OrderEvaluateDetails.class);
                            intent.putExtra("order_page", 3);
                            intent.putExtra("order_id", order.getId());
                            intent.putExtra("position", position);
                            intent.putExtra("evaluateNum", 2);
                            startActivity(intent);
                        } else if (action.getText().toString().equals("追加评价")) {//追加评价:
                            Intent intent = new Intent(getActivity(), OrderLookEvaluate.class);
                            intent.putExtra("order_page", 3);
                            intent.putExtra("order_id", order.getId());
                            intent.putExtra("evaluateNum", 3);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_bt_relation://点击关系按钮
                        TextView text = (TextView) view;
                        // This button also branches on its label. The view-review branch starts
                        // OrderLookEvaluate only when the order has assessment info, because that
                        // info's status goes into the intent. A tap on an order without it is
                        // ignored.
                        if (text.getText().toString().equals("评价晒单")) {//编辑评价
                            Intent intent = new Intent(getActivity(), OrderEvaluateDetails.class);
                            intent.putExtra("order_page", 3);
                            intent.putExtra("evaluateNum", 1);
                            intent.putExtra("order_id", order.getId());
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else if (text.getText().toString().equals("查看评价")) {
                            Intent intent = new Intent(getActivity(), OrderLookEvaluate.class);
                            intent.putExtra("order_page", 3);
                            intent.putExtra("order_id", order.getId());
                            intent.putExtra("position", position);
                            intent.putExtra("evaluateTag", 3);
                            if (order.getAssessment_info() != null) {
                                intent.putExtra("assessment_status", order.getAssessment_info().getAssessment_status());
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initData, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each posted DakaOrderMessage. Only code 3 is handled, and the
     * message position must be a valid index into orders. Evaluate 1 marks the order commented and
     * sets assessment status 1, creating the assessment info if it is absent. Evaluate 2 and 3 set
     * status 2 or 3 and rely on assessment info already being present. Example: code 3, position
     * 4, evaluate 2 updates orders[4] and redraws only row 4.
     */
    public void onEventMainThread(DakaOrderMessage message) {
        if (message.getCode() == 3) {
            if (adapter != null) {
                DataBean order = orders.get(message.getPosition());
                if (message.getEvaluate() == 1) {
                    order.setIs_comment(1);
                    if (order.getAssessment_info() == null) {
                        DataBean.AssessmentInfoBean assessmentInfoBean = new DataBean.AssessmentInfoBean();
                        assessmentInfoBean.setAssessment_status(1);
                        order.setAssessment_info(assessmentInfoBean);
                    } else {
                        order.getAssessment_info().setAssessment_status(1);
                    }
                } else if (message.getEvaluate() == 2) {
                    order.setIs_comment(1);
                    order.getAssessment_info().setAssessment_status(2);
                } else if (message.getEvaluate() == 3) {
                    order.setIs_comment(1);
                    order.getAssessment_info().setAssessment_status(3);
                }
                adapter.notifyItemUpdated(message.getPosition());
            }
        }
    }

    @Override
    protected void loadData() {
        // Moves pageState from 0 to 1 on the first call. Later calls leave it unchanged.
        if (pageState == 0) {
            pageState = 1;
        }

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests one page of orders. The argument is the page as text, and the callbacks read the
     * page field, not this argument.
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
                // Stops the spinner and re-enables swipe refresh, which onLoadMore disabled.
                // itemCount is set here, before showOrders, because showOrders reads it to decide
                // whether paging has ended. A null data list counts as 0 rows.
                dismissDialog();
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                if (data.getData() != null) {
                    emptyLayout.setVisibility(View.GONE);
                    itemCount = data.getData().size();
                } else {
                    itemCount = 0;
                }
                showOrders(data);
                // Advanced only after showOrders so that showOrders still sees the page just
                // fetched. After the first page loads, page becomes 2 and the next load-more asks
                // for page 2.
                BuyerEvaluateOrderFragment.this.page += 1;
            }

            @Override
            public void onFailure(int code, String message) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // page is above 1 only after a first page has loaded. So only a failed load-more
                // marks the adapter's load-more as failed, and a failed first load just shows the
                // message.
                if (BuyerEvaluateOrderFragment.this.page > 1) {
                    adapter.loadMoreFail();
                }
                dismissDialog();
                showLongToast(message);
            }
        });

    }

    /**
     * Page 1 replaces the rows and re-enables load-more, which onRefresh disabled. Later pages
     * append and close the pending load-more. In both cases fewer than 20 rows ends paging: a page
     * of 20 keeps load-more open, while a page of 7 calls loadMoreEnd. With a null data list, page
     * 1 shows the empty layout and empties the rows, and a later page just ends paging.
     */
    private void showOrders(BuyAllOrderData data) {
        if (data.getData() != null && adapter != null) {
            if (page == 1) {
                orders.clear();
                orders.addAll(data.getData());
                adapter.setNewData(orders);
                // An empty but non-null list also counts as empty here, undoing the GONE set in
                // onSuccess.
                emptyLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                adapter.setLoadMoreEnabled(true);
            } else {
                orders.addAll(data.getData());
                adapter.setNewData(orders);
                adapter.loadMoreComplete();
            }
            if (20 > itemCount) {
                adapter.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                orders.clear();
                adapter.addData(orders);
            } else {
                emptyLayout.setVisibility(View.GONE);
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during the refresh so it cannot fire while page 1 reloads.
        // showOrders switches it back on when page 1 arrives.
        adapter.setLoadMoreEnabled(false);
        page = 1;
        loadOrders(page + "");
    }

    @Override
    public void onLoadMore() {
        // Swipe refresh is off during load-more; both callbacks re-enable it, as does ending paging.
        swipeRefreshLayout.setEnabled(false);
        // A short last page means no more rows, so paging ends without a request. Swipe refresh is
        // turned back on here because no callback will run.
        if (20 > itemCount) {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setEnabled(true);
        } else
            loadOrders(page + "");
    }

}
