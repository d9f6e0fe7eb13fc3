/*
 * Presents a RecyclerView inside a SwipeRefreshLayout whose pages come from demo data after a
 * delayMs wait. Refreshing swaps in one fresh PAGE_SIZE page and clears errorShown; load-more
 * reports one simulated failure per refresh cycle and then appends PAGE_SIZE items per call until
 * loadedCount reaches MAX_COUNT. Each path suspends the other while its delayed task is pending.
 */
package agent.tabs;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.adapter.SystemNewsListAdapter;
import app.base.BaseLoadingFragment;
import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import event.EventMessage;
import prefs.AppPrefs;

import com.velreza.auction.R;

/**
 * 系统推送列表
 */
public class SystemRecommendFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    //RecycleView
    private RecyclerView recyclerView;
    private SystemNewsListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private String tabTitle, tabSubtitle;
    private AppPrefs configLoader;
    private static final int PAGE_SIZE = 6;//每页条数
    private static final int MAX_COUNT = 18;
    private int delayMs = 1000;
    /**
     * Item count used for the MAX_COUNT check; set to PAGE_SIZE on refresh and recounted after
     * each appended page.
     */
    private int loadedCount = 0;//已加载条数
    /**
     * Flips to true when the simulated failure is shown, so the retry appends data; onRefresh sets
     * it back to false.
     */
    private boolean errorShown;//是否错误信息展示
    private boolean footerEnabled = false;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.daka_home_agent_system_recommend, container, false);
    }

    @Override
    public void initViews() {

        //RecycleView
        recyclerView = (RecyclerView) findView(R.id.agent_system_rv_list);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.agent_system_swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Builds adapter and registers it for load-more; the setAdapter call after it depends on
        // that.
        initNetErrorView();
        //绑定adapter
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected void onReload() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void loadData() {
        configLoader = new AppPrefs();
        String tt= ( String ) configLoader.getSetting(getActivity() , AppPrefs.SettingKey.DAKA_BOND_RULE) ;

    }

    public void setTabInfo(String tabTitle, String tabSubtitle) {
        this.tabTitle = tabTitle;
        this.tabSubtitle = tabSubtitle;
    }


    @Override
    public void initTopBar() {

    }

    @Override
    public void onTaskStart() {

    }

    private void initNetErrorView() {
        adapter = new SystemNewsListAdapter(PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        // Starts the counter from the new adapter's current size.
        loadedCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, final int position) {

            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage msg) {

    }

    //刷新
    @Override
    public void onRefresh() {
        // Load-more is switched off for the refresh delay and back on only after the new page is
        // in place.
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setNewData(DemoDataFactory.createDemoList(PAGE_SIZE));
                errorShown = false;
                // The list now holds exactly one page, so the count is set rather than read back.
                loadedCount = PAGE_SIZE;
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, delayMs);
    }

    //加载更多
    @Override
    public void loadMore() {
        // Pull-to-refresh stays disabled until the delayed task runs; every branch re-enables it
        // except the early return for a detached fragment.
        refreshLayout.setEnabled(false);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // Example: after a refresh with 6 items, the first call fails, then 12, then 18;
                // the next call meets the limit and passes footerEnabled, always false here, to
                // loadMoreEnd.
                if (loadedCount >= MAX_COUNT) {
                    adapter.loadMoreEnd(footerEnabled);
                    refreshLayout.setEnabled(true);
                    return;
                }
                // if request failed at first time
                if (errorShown) {
                    // recovery footer view's state to normal
                    adapter.addData(DemoDataFactory.createDemoList(PAGE_SIZE));
                    // Read back from the adapter after addData, so the limit check sees the real
                    // list size.
                    loadedCount = adapter.getData().size();
                    adapter.loadMoreComplete();
                } else {
                    errorShown = true;
                    Toast.makeText(getActivity(), "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                    adapter.loadMoreFail();
                }
                refreshLayout.setEnabled(true);
            }
        }, delayMs);

    }
}
