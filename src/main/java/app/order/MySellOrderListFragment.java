/*
 * Lists the seller's orders from the server, twenty per page, with pull-to-refresh, scroll-to-end
 * paging and an empty-state view. loadOrders sends one page request; its callback resets the
 * refresh and load-more controls, records how many rows came back in pageCount and passes the data
 * to handleOrderData, which replaces or appends rows in orders, the list the adapter was built on.
 * onLoadMore uses pageCount to decide whether another page exists. Tapping a row opens the order
 * detail screen, and DakaSellOrderMessage events received over EventBus update a single row's
 * status.
 */
package app.order;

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

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.MySellOrderData;
import com.velreza.auction.bean.event.dakaevent.DakaSellOrderMessage;
import com.velreza.auction.ui.activity.mysell.MySellOrderDescActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import http.UserApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import prefs.AppPrefs;

public class MySellOrderListFragment extends BaseLoadingFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnLoadMoreListener,MySellOrderAdapter.OrderActionListener{



    /**
     * Backing list handed to the adapter; handleOrderData clears and refills it for page 1.
     */
    private List<MySellOrderData.DataBean> orders = new ArrayList<>();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private MySellOrderAdapter adapter;
    private LinearLayout emptyView;
    /**
     * Row count of the last successful response, or 0 when it had no data; starts at 0, so
     * load-more before any reply just ends paging.
     */
    private int pageCount;
    /**
     * Current page; onLoadMore raises it before requesting and onFailure lowers it again so a
     * failed page is asked for again.
     */
    private int page = 1;
    /**
     * Sent as the status parameter of every request.
     */
    private int status = 0;
    private boolean loading = false;

    private AppPrefs configManager;
    private Context hostContext;
    /**
     * Keeps the given activity in hostContext via setContext.
     */
    public static MySellOrderListFragment newInstance(Activity act) {
        MySellOrderListFragment fragment = new MySellOrderListFragment();
        fragment.setContext(act);
        return fragment;
    }

    public void setContext(Context activity) {
        this.hostContext = activity;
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
        emptyView = (LinearLayout) findView(R.id.my_order_empty);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initNetErrorView();
        // initNetErrorView has already attached the adapter; this sets the same adapter again.
        recyclerView.setAdapter(adapter);
    }

    private void initNetErrorView() {
        // The adapter is built over orders, so page-1 loads that refill orders are shown through
        // setNewData.
        adapter = new MySellOrderAdapter(orders,1);
        adapter.setOrderListener(this);
        adapter.bindOnLoadMoreListener(this, this.recyclerView);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        //footer
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The extras carry the row's status, its id and its list position.
                MySellOrderData.DataBean data = MySellOrderListFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(),MySellOrderDescActivity.class);
                intent.putExtra("order_page",0);
                intent.putExtra("orderstatus",data.getStatus());//订单状态
                intent.putExtra("order_Id",data.getId());//orderId
                // Sends the row position along with the order data.
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });

    }

    /**
     * Only events with code 0 are applied. The position indexes orders, so it must point at the
     * row that changed; a position outside the list makes get throw.
     */
    public void onEventMainThread(DakaSellOrderMessage event) {
        if (event.getCode()==0&&adapter!=null) {
            MySellOrderData.DataBean bean = orders.get(event.getPosition());
            bean.setStatus(event.getOrderstatus());
            switch (event.getOrderstatus()){
                // Status 5 also stores the delivery time carried by the event; other statuses
                // change the status alone.
                case 5:
                    bean.setDelivery_date(event.getTimestr());
                    break;
                default:
                    break;
            }
            // Redraws just that row instead of the whole list.
            adapter.refreshItem(event.getPosition());
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so events reach this fragment only
        // between the two.
        EventBus.getDefault().register(this);
        configManager = new AppPrefs();
        String value = (String) configManager.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
    }


    @Override
    public void onTaskStart() {
        // The first load asks for page 1 while page is still 1, so handleOrderData treats it as a
        // fresh list.
        loadOrders("1");
    }


    @Override
    protected void onReload() {

    }


    @Override
    public void initListener() {
    }



    @Override
    public void onDestroy() {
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


    // 加载订单
    public void  loadOrders(String pageNo) {
        HashMap<String, String> params = new HashMap<>();
        // status and page are sent as strings; size is fixed at "20" and must match the 20 used in
        // handleOrderData and onLoadMore.
        params.put("status", status + "");
        params.put("page", pageNo);//页码
        params.put("size", "20");//每页显示数量
        HttpCallback<MySellOrderData> callback = new HttpCallback<MySellOrderData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MySellOrderData data) {
                // Success and failure both stop the spinner and re-enable refresh and load-more,
                // undoing what onRefresh and onLoadMore switched off.
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);//加载成功之前不可点击
                adapter.setLoadMoreEnabled(true);
                dismissDialog();
                // A missing list counts as 0 rows, so onLoadMore will end paging.
                if (data.getData()!=null){
                    emptyView.setVisibility(View.GONE);
                    pageCount = data.getData().size();
                }else {
                    pageCount = 0;
                }
                handleOrderData(data);
            }

            @Override
            public void onFailure(int errCode,String errMsg) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);//加载成功之前不可点击
                adapter.setLoadMoreEnabled(true);
                dismissDialog();
                // Only a load-more page is rolled back; with page 2 failing, page returns to 1 and
                // the footer shows the failure state.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                showSnackbar((CharSequence) errMsg);
            }
        };
        UserApi.fetchMySellOrder(getActivity(), params, "https://api2.market.example/Order/sellerOrderList", callback);

    }

    private void handleOrderData(MySellOrderData orderData) {
        // 没有数据则显示无数据图片
        if (orderData.getData()==null||adapter==null) {
            // An empty first page shows the empty view and clears the list; an empty later page
            // only ends paging and keeps the rows already shown.
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
                orders.clear();
                adapter.setNewData(orders);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.endLoadMore();
            }
        } else {
            if (page == 1) {
                orders.clear();
                orders.addAll(orderData.getData());
                adapter.setNewData(orders);
                // A first page that arrives as an empty list also shows the empty view.
                emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // orders is the adapter's own list, so addData appends the page to it.
                adapter.addData((Collection) orderData.getData());
                adapter.loadMoreComplete();
            }
            int pageSize = 20;
            // Fewer than 20 rows means this was the last page; with 7 rows paging ends, with 20 it
            // stays open.
            if (pageSize > pageCount){
                adapter.endLoadMore();
            }
        }
    }

    @Override
    public void onRefresh() {

        // Load-more is off until the page-1 response re-enables it, and page is reset so that
        // reply replaces the list.
        adapter.setLoadMoreEnabled(false);
        page = 1;
        loadOrders(page+"");
    }

    @Override
    public void onLoadMore() {
        refreshLayout.setEnabled(false);
        int pageSize = 20;
        // Trace: after a page of 20, page goes from 1 to 2 and "2" is requested; after a page of 7
        // paging ends and refresh is re-enabled right away, since no request will do it.
        if (pageSize > pageCount){
            adapter.endLoadMore();
            refreshLayout.setEnabled(true);
        }else {
            page++;
            loadOrders(page+"");
        }
    }

    @Override
    public void onPay(BuyAllOrderData.DataBean data) {

    }

    @Override
    public void onConfirmReceipt(BuyAllOrderData.DataBean data) {

    }

    @Override
    public void onRate(BuyAllOrderData.DataBean data) {

    }
    @Override
    public void onViewDetail(BuyAllOrderData.DataBean data) {

    }

}
