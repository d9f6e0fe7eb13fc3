/*
 * Shows an order list that fills itself with generated demo rows on pull-to-refresh and on
 * scroll-to-end, while initData also sends one request to the agent send-list endpoint. initViews
 * must run before initData, because initData builds the adapter and attaches it to the
 * RecyclerView found there. onRefresh and onLoadMore share loadedCount and retryPending: a refresh
 * resets them, and each load-more pass reads them to choose between failing once, appending a
 * batch or ending paging.
 */
package app.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.base.BaseLoadingFragment;

import app.demo.DemoDataFactory;

import recycler.BaseRecyclerAdapter;

import event.EventMessage;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MyBuyAllOrderAdapter;
import com.velreza.auction.bean.dakabean.AuctionManagerData;

import http.AgentApi;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import prefs.AppPrefs;

public class AgentSendListFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * Rows in each demo batch; the same number is passed to the adapter constructor.
     */
    private final static int DEFAULT_PAGE_SIZE = 6;
    private int refreshDelay = 1000;
    private int loadedCount = 0;
    /**
     * Paging ends once loadedCount reaches this: after a refresh (6), two appended batches give 12
     * and then 18.
     */
    private final static int LOAD_THRESHOLD = 18;
    private boolean noMoreData = false;
    /**
     * status, page and pageSize are sent as strings by the one requestList call in initData,
     * giving "1", "1" and "15".
     */
    private int status = 1;
    private int page = 1;
    private int pageSize = 15;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private MyBuyAllOrderAdapter adapter;

    private AppPrefs configManager;
    // 是否需要再次加载
    private boolean retryPending;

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
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void initNetErrorView() {
        // Wires the load-more and click callbacks to this fragment and starts loadedCount from the
        // rows the adapter holds when it is created.
        adapter = new MyBuyAllOrderAdapter(DEFAULT_PAGE_SIZE,getActivity(),1);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        loadedCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                Toast.makeText(getActivity(), Integer.toString(position), Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public void initData() {
        configManager = new AppPrefs();
        String value = (String) configManager.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
        // initNetErrorView uses recyclerView, so it must run after initViews has found it.
        initNetErrorView();

        recyclerView.setAdapter(adapter);
        requestList(""+status, ""+page, ""+pageSize);
    }


    @Override
    public void onTaskStart() {

    }


    @Override
    protected void onReload() {

    }


    @Override
    public void initListener() {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEventMainThread(EventMessage event){

    }




    @Override
    public void onRefresh() {

        // Load-more is off while the delayed refresh runs, so the two cannot both change the
        // adapter, and the runnable turns it back on.
        adapter.setLoadMoreEnabled(false);
        // After refreshDelay (1000 ms) the list is replaced by a fresh batch of 6 and retryPending
        // is cleared, so the next load-more starts again with the simulated failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final List data = DemoDataFactory.createDemoList(DEFAULT_PAGE_SIZE);
                adapter.setNewData(data);
                retryPending = false;
                loadedCount = DEFAULT_PAGE_SIZE;
                refreshLayout.setRefreshing(false);
                adapter.setLoadMoreEnabled(true);
            }
        }, refreshDelay);
    }

    @Override
    public void onLoadMore() {
        refreshLayout.setEnabled(false);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after the fragment has left its activity, in which case it
                // returns without touching the adapter.
                if (getActivity() == null) {
                    return;
                }
                // Trace after a refresh: loadedCount 6 with retryPending false fails and sets the
                // flag; the retry appends 6 (12); the flag stays true, so the next call appends
                // again (18); the call after that ends paging.
                if (loadedCount >= LOAD_THRESHOLD) {
                    adapter.finishLoadMore(noMoreData);
                } else {
                    if (retryPending) {
                        final List data = DemoDataFactory.createDemoList(DEFAULT_PAGE_SIZE);
                        adapter.addData((Collection) data);
                        // Read back from the adapter rather than adding 6, so the count matches
                        // the rows it actually holds.
                        loadedCount = adapter.getData().size();
                        adapter.loadMoreComplete();
                    } else {
                        retryPending = true;
                        Toast.makeText(getActivity(),"网络链接错误点击重试", Toast.LENGTH_LONG).show();
                        adapter.loadMoreFail();
                    }
                }
                refreshLayout.setEnabled(true);
            }
        }, refreshDelay);
    }


    public void requestList(String state, String page, String size) {

        HashMap<String, String> map = new HashMap<>();
        map.put("status", state);
        map.put("page", page);
        map.put("size", size);
        // The callback shows a loading dialog on start and closes it on success or failure;
        // failure also shows the server message in a snackbar, and success does not touch the
        // adapter.
        AgentApi.fetchAuctionManager(getActivity(), map, "https://api2.market.example/AgentShoot/agentSendList", new HttpCallback<AuctionManagerData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AuctionManagerData data) {
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                showSnackbar((CharSequence) strMsg);
            }
        });
    }
}
