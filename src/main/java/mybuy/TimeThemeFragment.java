/*
 * Shows the daka_mybuy_myjoin layout as a pull-to-refresh list backed by MyJoinClickAdapter and
 * filled with demo pages after a one-second delay. initViews builds and attaches the adapter.
 * onRefresh then replaces the list with a single page, and loadMore appends pages until MAX_ITEMS
 * rows are counted. A refresh clears retryPending, so the first load-more after it fails once and
 * later attempts append.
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

import app.adapter.MyJoinClickAdapter;

import app.base.BaseLoadingFragment;

import app.demo.DemoDataFactory;

import event.EventMessage;

import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;

import prefs.AppPrefs;

/**
 * daka_mybuy_myjoin
 */
public class TimeThemeFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    private AppPrefs config;

    /**
     * Set by setTheme together with themeName.
     */
    private String themeId;
    private String themeName;

    /**
     * 刷新 加载 间隔时间
     */
    private int delayMillis = 1000;
    /**
     * Compared with MAX_ITEMS in loadMore; refreshed from the adapter size after each appended
     * page and reset to PAGE_SIZE by onRefresh.
     */
    private int loadedCount = 0;
    private boolean endReached = false;
    /**
     * Set when a load-more attempt fails and cleared only in onRefresh; while set, load-more adds
     * a page instead of failing.
     */
    private boolean retryPending;

    private RecyclerView recycler_view_query_train_record;
    private MyJoinClickAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * 每页6条数据
     */
    private static final int PAGE_SIZE = 6;
    /**
     * 总数18条数据
     */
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

        // Has to precede the next line, since adapter is assigned inside it.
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

        // Unlike the other setup steps, the adapter also receives the activity from getActivity()
        // as well as the page size.
        adapter = new MyJoinClickAdapter(getActivity(), PAGE_SIZE);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recycler_view_query_train_record.setAdapter(adapter);

        loadedCount = adapter.getData().size();


    }

    /**
     * Only stores the two values; it touches no views, so it does not depend on the view having
     * been created.
     */
    public void setTheme(String themeId, String themeName) {
        this.themeId = themeId;
        this.themeName = themeName;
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
        // Load-more stays off until the new page is set, so an append cannot be mixed into the
        // list being replaced.
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // One fresh page replaces everything; loadedCount returns to 6 and the next
                // load-more fails once.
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
        // Refresh is blocked while the page is pending and turned back on after any branch, unless
        // the fragment has lost its activity by then.
        refreshLayout.setEnabled(false);
        recycler_view_query_train_record.postDelayed(new Runnable() {
            @Override
            public void run() {
                // During the one-second delay the fragment can be detached; the Toast below needs
                // a non-null activity.
                if (getActivity() == null) {
                    return;
                }
                // Example: 6 rows after a refresh, a failure, then 12 and 18 rows if the adapter
                // held only the refreshed page, after which loadMoreEnd ends paging.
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
