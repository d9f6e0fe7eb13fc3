/*
 * Shows the buyer's orders for status 4 as a paged list with pull-to-refresh and load-more. Each
 * request asks the order list endpoint for 20 rows of page currentPage. onSuccess hands the
 * response to showOrders, which replaces the rows on page 1 or appends them on later pages, and
 * then advances currentPage. lastPageCount, the size of the latest response, tells onLoadMore and
 * showOrders when paging has ended. Tapping a row opens the order detail activity, and a child
 * button whose text is 联系客服 starts a chat using customer-service settings read from AppPrefs.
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
import event.EventMessage;
import http.UserApi;
import recycler.BaseRecyclerAdapter;
import app.util.AppUtils;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;
import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyOrderListFragment2 extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener, BuyOrderAdapter.OrderActionListener {

    private RecyclerView recyclerView;

    private LinearLayout emptyLayout; //加载无数据异常时

    private SwipeRefreshLayout refreshLayout;

    private boolean loading = false;
    /**
     * Backing list handed to the adapter when it is built; showOrders clears it on page 1 and
     * appends to it on later pages.
     */
    private List<BuyAllOrderData.DataBean> orders = new ArrayList<>();
    private BuyOrderAdapter adapter;
    /**
     * Flipped from 0 to 1 by the first loadData call and left at 1 after that.
     */
    private int initialized = 0;
    /**
     * Next page to request. It is 1 before the first load and each successful load adds 1, so once
     * page 1 arrives it is 2 and onLoadMore asks for page 2.
     */
    private int currentPage = 1;

    private Context context;

    /**
     * Sent as the status parameter of every list request.
     */
    private int orderStatus = 4;
    private AppPrefs localStorage;

    /**
     * Compared against the page size of 20: a full page of 20 lets paging continue, while for
     * example 13 rows means there is no further page.
     */
    private int lastPageCount; //最后一页请求到的数据数量

    public static BuyOrderListFragment2 newInstance(Activity context) {
        final BuyOrderListFragment2 fragment = new BuyOrderListFragment2();
        fragment.setContext(context);
        return fragment;
    }

    public void setContext(Context content) {

        this.context = content;

    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_order_list, container, false);
    }

    /**
     * 加载View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化Views
     */
    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyLayout = (LinearLayout) findView(R.id.my_order_empty);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);

        // Layout manager and adapter are set only after findView has filled recyclerView, because
        // initOrderAdapter registers the load-more listener against that view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //初始化适配器
        initOrderAdapter();
        recyclerView.setAdapter(adapter);
    }


    private void initOrderAdapter() {
        // Built over the shared orders list, so rows added to orders belong to the list the
        // adapter was given.
        adapter = new BuyOrderAdapter(getActivity(), orders, 5);
        adapter.setListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Reads the row through the outer adapter field rather than the callback
                // parameter; the row's id and status go to the detail screen as extras, with
                // order_page fixed at 4.
                BuyAllOrderData.DataBean item = (BuyAllOrderData.DataBean) BuyOrderListFragment2.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(),MyBuyOrderDescActivity.class);
                intent.putExtra("order_Id",item.getId()); //订单Id
                intent.putExtra("orderstatus",item.getStatus());//订单状态
                intent.putExtra("order_page",4);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // localStorage is created here and read later by the child-click handler, so this must run
        // before any child click.
        localStorage = new AppPrefs();
        String rule = (String) localStorage.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
    }


    /**
     * 加载第一页数据
     */
    @Override
    public void onTaskStart() {
        // Resets paging before the first request so that showOrders treats the response as a fresh
        // page 1.
        currentPage = 1;
        loadOrders("1");
    }

    @Override
    protected void onReload() {

    }

    /**
     * 监听点击事件
     */
    @Override
    public void initListeners() {

        // Relies on adapter already having been built in initViews.
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bt_relation: //联系客服
                        // The same button id can carry other text; only the 联系客服 label starts a
                        // chat, and any other label does nothing.
                        if (((TextView) view).getText().toString().equals("联系客服")) {
                            String id = (String) localStorage.getSetting(getActivity(), AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                            String name = (String) localStorage.getSetting(getActivity(), AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                            String photo = (String) localStorage.getSetting(getActivity(), AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                            // The avatar URL is the image host, then the stored photo path, then
                            // the suffix from ScreenUtils.getUrlSuffix.
                            AppUtils.startRongChat(localStorage,getActivity(), id, name, "http://img.auction.example/" + photo + ScreenUtils.getUrlSuffix());
                        }
                        break;
                    default:
                        break;
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 处理Eventbus事件
     */
    public void onEventMainThread(EventMessage event) {


    }


    @Override
    protected void loadData() {
        if (initialized == 0) {
            initialized = 1;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    public void loadOrders(String pages) {

        // Each request sends status, page and a fixed size of 20, the same 20 that lastPageCount
        // is later compared with.
        Map<String, String> order_map = new HashMap<String, String>();
        order_map.put("status", orderStatus + "");
        order_map.put("page", pages);
        order_map.put("size", "20");
        UserApi.fetchBuyAllOrder(getActivity(), order_map,"https://api.auction.example/Order/buyerOrderList", new HttpCallback<BuyAllOrderData>() {

            @Override
            public void onStart() {
                // A loading dialog covers every request, whether page 1 or a later page, and both
                // result callbacks dismiss it.
                showDialogMessage(getString(R.string.daka_loading_data));

            }

            @Override
            public void onSuccess(BuyAllOrderData result) {
                dismissDialog();
                refreshLayout.setRefreshing(false);
                // A non-null list hides the empty view up front; showOrders shows it again if page
                // 1 holds no rows.
                if (result.getData() != null) {
                    emptyLayout.setVisibility(View.GONE);
                    lastPageCount = result.getData().size();
                } else {
                    lastPageCount = 0;
                }
                showOrders(result);
                // Incremented only after showOrders, which needs currentPage to still equal the
                // page just loaded so it can tell a refresh from an append.
                currentPage+=1;
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.setRefreshing(false);
                // Restores the refresh gesture that onLoadMore turned off.
                refreshLayout.setEnabled(true);
                // currentPage above 1 means the failed request was a later page, so the load-more
                // footer is marked failed; a failed page 1 only shows the toast.
                if (currentPage > 1) {
                    adapter.loadMoreFail();
                }
                dismissDialog();
                showLongToast(message);
            }

        });
    }


    /**
     * 加载订单数据
     */
    private void showOrders(BuyAllOrderData BuyAllOrderData) {

        // Undoes the refresh lock set in onLoadMore, whichever branch follows.
        refreshLayout.setEnabled(true);
        if (BuyAllOrderData.getData() != null && adapter != null) {
            if (currentPage == 1) { //刷新时设置数据
                orders.clear();
                orders.addAll(BuyAllOrderData.getData());
                adapter.setData(BuyAllOrderData.getData());
                emptyLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                refreshLayout.setRefreshing(false);
                adapter.setLoadMoreEnabled(true);
            } else { //数据累计
                orders.addAll(BuyAllOrderData.getData());
                adapter.addData(BuyAllOrderData.getData());
                adapter.loadMoreComplete();
            }

            // A short page ends paging: with 20 rows requested, a response of 20 keeps load-more
            // active, while 19 or fewer shows the end footer.
            if (20 > lastPageCount) {
                adapter.loadMoreEnd();
            }
        } else {  //数据为空时隐藏默认页面
            // Null data on the first page shows the empty view. On a later page the view stays
            // hidden over the rows already shown, and paging ends.
            if (currentPage == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                adapter.loadMoreEnd();
            }
            orders.clear();
            adapter.addData(orders);
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, so a scroll cannot request a later page
        // mid-reset; showOrders turns it back on once page 1 arrives.
        adapter.setLoadMoreEnabled(false);
        currentPage = 1;
        loadOrders(currentPage+"");
    }

    @Override
    public void onLoadMore() {
        refreshLayout.setEnabled(false);
        // If the last page was short there is nothing more to fetch, so refresh is restored and
        // the end footer is shown without sending a request.
        if (20 > lastPageCount) {
            refreshLayout.setEnabled(true);
            adapter.loadMoreEnd();
        } else {
            loadOrders(currentPage + "");
        }
    }

    /**
     * The adapter's order action callbacks do nothing in this list; only row taps and the
     * child-click handler act.
     */
    @Override
    public void onPayClick(BuyAllOrderData.DataBean order) {

    }

    @Override
    public void onConfirmClick(BuyAllOrderData.DataBean order) {

    }

    @Override
    public void onExtendClick(BuyAllOrderData.DataBean order) {

    }

    @Override
    public void onReviewClick(BuyAllOrderData.DataBean order) {

    }

}
