/*
 * Shows an order list filled only with generated demo rows, six at a time, through pull-to-refresh
 * and scroll-to-end paging, without any network call. initView finds the views and builds the
 * adapter; onRefresh replaces its rows and resets the paging counters, and onLoadMore either fails
 * once, appends a batch or ends paging. getScrollableView hands out the same RecyclerView.
 */
package app.order;

import android.content.Intent;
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

import app.base.BaseFragment2;

import app.demo.DemoDataFactory;

import recycler.BaseRecyclerAdapter;

import event.EventMessage;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MyBuyAllOrderAdapter;

import java.util.Collection;
import java.util.List;

import prefs.AppPrefs;

public class OrderListFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * Each refresh or appended batch holds this many rows.
     */
    private final static int DEFAULT_PAGE_SIZE = 6;
    private int refreshDelay = 1000;
    private int loadedCount = 0;
    /**
     * Once loadedCount reaches 18, load-more calls finishLoadMore instead of adding rows.
     */
    private final static int LOAD_THRESHOLD = 18;
    private boolean noMoreData = false;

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
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs after recyclerView is found, since setupAdapter attaches the adapter to it.
        setupAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void setupAdapter() {
        adapter = new MyBuyAllOrderAdapter(DEFAULT_PAGE_SIZE,getActivity(),1);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        // Takes the count from the adapter's starting rows, so the threshold check is valid before
        // the first refresh.
        loadedCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            }
        });

    }


    @Override
    public void initData() {
        configManager = new AppPrefs();
        String value = (String) configManager.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void initListener() {

    }

    public void onNewIntent(Intent intent) {

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage event){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

        // Disabled until the delayed runnable has put in the new batch, so scroll paging cannot
        // interleave with the refresh.
        adapter.setLoadMoreEnabled(false);
        // After 1000 ms the rows become a new batch of 6, loadedCount is set to 6 and retryPending
        // is cleared.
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
        // Refresh is blocked for the length of the pass and re-enabled at its end.
        refreshLayout.setEnabled(false);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returns early if the fragment is no longer attached when the delay ends.
                if (getActivity() == null) {
                    return;
                }
                // From 6 rows: the first pass fails and sets retryPending, the next two append
                // (12, 18), and the fourth ends paging.
                if (loadedCount >= LOAD_THRESHOLD) {
                    adapter.finishLoadMore(noMoreData);
                } else {
                    if (retryPending) {
                        final List data = DemoDataFactory.createDemoList(DEFAULT_PAGE_SIZE);
                        adapter.addData((Collection) data);
                        // Read back from the adapter so the count matches the rows actually held.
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

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
