/*
 * Shows a pull-to-refresh list, paged through the adapter's load-more hook, whose rows come from
 * DemoDataFactory after a fixed delay and open MyBuyOrderDescActivity when tapped. initViews wires
 * the swipe layout and builds the adapter. onRefresh then replaces the list with one page and
 * resets the paging state, while loadMore appends pages until MAX_ITEMS is reached. Both callbacks
 * share loadedCount and retryPending and run their work in delayed tasks on the main thread.
 */
package mybuy;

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

import app.adapter.MyBuyAllOrderSampleAdapter;

import app.base.BaseLoadingFragment;

import app.demo.DemoDataFactory;

import event.EventMessage;

import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;

import prefs.AppPrefs;

public class MyBuyOrderListFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    private AppPrefs config;

    /**
     * 刷新 加载 间隔时间
     */
    private int delayMillis = 1000;
    /**
     * Count compared with MAX_ITEMS to decide when paging ends; taken from the adapter size after
     * construction and after each appended page, and set to PAGE_SIZE on refresh.
     */
    private int loadedCount = 0;
    private boolean endReached = false;
    /**
     * False until a load-more attempt fails; after that each attempt appends a page instead of
     * failing. Only onRefresh clears it, so after a refresh the first load-more fails once again.
     */
    private boolean retryPending;

    private RecyclerView recyclerView;
    private MyBuyAllOrderSampleAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * 每页6条数据
     */
    private static final int PAGE_SIZE = 6;
    /**
     * 总数18条数据
     */
    private static final int MAX_ITEMS = (PAGE_SIZE * 3);


    public MyBuyOrderListFragment() {

    }

    /**
     * Puts pageType and locationName in the arguments bundle, which the framework keeps when it
     * recreates the fragment, unlike constructor parameters.
     */
    public static MyBuyOrderListFragment newInstance(int pageType, String locationName) {

        MyBuyOrderListFragment fragment = new MyBuyOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putString("location", locationName);
        fragment.setArguments(args);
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
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must run before the next line, because adapter is only created inside this call.
        initNetErrorView();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 列表适配器初始化
     */
    private void initNetErrorView() {

        adapter = new MyBuyAllOrderSampleAdapter(PAGE_SIZE);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);

        loadedCount = adapter.getData().size();

        // Each row opens MyBuyOrderDescActivity with an Intent carrying no extras, so the clicked
        // position is not passed on.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        config = new AppPrefs();

        String daka_bond_rule = (String) config.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);

    }

    @Override
    public void onTaskStart() {
    }

    @Override
    protected void onReload() {

    }

    public void onRetry() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage msg) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is switched off while the refresh is pending, so a delayed page cannot be
        // appended to a list this refresh is about to replace.
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Replaces the whole list with one fresh page; together with the two resets below,
                // the next load-more fails once before pages are appended.
                adapter.setNewData(DemoDataFactory.createDemoList(PAGE_SIZE));
                retryPending = false;
                loadedCount = PAGE_SIZE;
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadMore() {
        // Refresh is blocked while a page is pending and is turned back on in every branch below,
        // unless the fragment has left its activity by then.
        refreshLayout.setEnabled(false);
        // The task runs after delayMillis (1000 ms) on the main thread, through the RecyclerView's
        // own message queue.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay; getActivity() is then
                // null, and the Toast below needs it as a context.
                if (getActivity() == null) {
                    return;
                }
                // Example after a refresh: loadedCount is 6, the first attempt fails and sets
                // retryPending, and the retry appends six rows. If the adapter held only the
                // refreshed page, that gives 12 and the next gives 18, so the attempt after that
                // ends paging.
                if (loadedCount >= MAX_ITEMS) {
                    adapter.loadMoreEnd(endReached);
                } else if (retryPending) {
                    adapter.addData(DemoDataFactory.createDemoList(PAGE_SIZE));
                    loadedCount = adapter.getData().size();
                    adapter.loadMoreComplete();
                } else {
                    retryPending = true;
                    Toast.makeText(getActivity(), "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                    adapter.loadMoreFail();
                }
                refreshLayout.setEnabled(true);
            }
        }, delayMillis);
    }

}
