/*
 * Shows a pull-to-refresh list of demo rows through MyJoinAdapter, where tapping a row shows its
 * position in a toast. initViews creates and attaches the adapter. onRefresh resets the list to
 * one page after delayMillis, and loadMore appends pages until loadedCount reaches MAX_ITEMS,
 * failing once after each refresh before it starts appending. loadedCount and retryPending carry
 * that paging state between the two callbacks.
 */
package mybuy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.adapter.MyJoinAdapter;

import app.base.BaseLoadingFragment;

import app.demo.DemoDataFactory;

import event.EventMessage;

import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;

import prefs.AppPrefs;

public class MyJoinListFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {


    private AppPrefs config;
    /**
     * 刷新 加载 间隔时间
     */
    private int delayMillis = 1000;
    /**
     * Rows counted toward MAX_ITEMS (18): the adapter's size right after construction, then after
     * each appended page, and PAGE_SIZE after a refresh.
     */
    private int loadedCount = 0;
    private boolean endReached = false;
    /**
     * Starts false, is set by the first failed load-more and is cleared only by onRefresh; while
     * it is set, load-more appends rather than fails.
     */
    private boolean retryPending ;

    private RecyclerView recycler_view_query_train_record;
    private MyJoinAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**每页6条数据*/
    private static final int PAGE_SIZE = 6;
    /**总数18条数据*/
    private static final int MAX_ITEMS = (PAGE_SIZE * 3);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_mybuy_myjoin, container, false);
    }

    @Override
    public void initViews() {

        recycler_view_query_train_record = (RecyclerView) findView(R.id.time_theme_rv_list);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.time_theme_swipeLayout);

        refreshLayout.setOnRefreshListener(this);
        recycler_view_query_train_record.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Creates adapter, so it has to come before the adapter is attached on the next line.
        initNetErrorView();
        recycler_view_query_train_record.setAdapter(adapter);
    }

    @Override
    public void initData() {
        config = new AppPrefs();

        String daka_bond_rule = (String) config.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);

    }

    /**
     * 列表适配器初始化
     */
    private void initNetErrorView() {

        adapter = new MyJoinAdapter(PAGE_SIZE);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recycler_view_query_train_record.setAdapter(adapter);

        loadedCount = adapter.getData().size();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // position is the index passed by the adapter's click callback, turned into text
                // for the toast.
                Toast.makeText(getActivity(), Integer.toString(position), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onTaskStart() {

    }

    public void onRetry() {

    }

    @Override
    protected void onReload() {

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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Blocks load-more until the new page is in place, so a pending append cannot land on the
        // list about to be replaced.
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Starts over with one page: loadedCount becomes 6 and retryPending false, so
                // paging again fails once before adding rows.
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
        // Refresh stays off while a page is pending and is enabled again in every branch, unless
        // the fragment has left its activity by then.
        refreshLayout.setEnabled(false);
        // Posted on the RecyclerView, so it runs on the main thread one second later.
        recycler_view_query_train_record.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaves the callback if the fragment lost its activity during the delay, because
                // the Toast below needs a context.
                if (getActivity() == null) {
                    return;
                }
                // With 6 rows after a refresh, the sequence is fail, 12, 18, then loadMoreEnd; the
                // cap is compared with loadedCount, not with the adapter's size directly.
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
