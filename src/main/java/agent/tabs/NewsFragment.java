/*
 * Drives a paged list with pull-to-refresh and load-more, both filled from demo data after
 * delayMs. onRefresh replaces the list with one PAGE_SIZE page and re-arms the error flag;
 * loadMore then fails once to show the retry footer, after which each call appends a page until
 * loadedCount reaches MAX_COUNT. The two paths keep each other out: refresh disables load-more
 * while pending, and load-more disables the swipe gesture while pending. loadedCount and
 * errorShown are the state they share.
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

import app.adapter.SystemNewsAdapter;
import app.base.BaseLoadingFragment;
import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import event.EventMessage;
import prefs.AppPrefs;

import com.velreza.auction.R;

/**
 * 具体的消息页面表
 */
public class NewsFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    //RecycleView
    private RecyclerView recyclerView;
    private SystemNewsAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private String tabTitle, tabSubtitle;
    private AppPrefs configLoader;
    private static final int PAGE_SIZE = 6;//每页条数
    private static final int MAX_COUNT = 18;
    private int delayMs = 1000;
    private int loadedCount = 0;//已加载条数
    /**
     * Set once the simulated failure has been shown; while true, load-more appends data instead of
     * failing. Each refresh clears it.
     */
    private boolean errorShown;//是否错误信息展示
    /**
     * Passed to loadMoreEnd when the limit is reached; stays false in this class.
     */
    private boolean footerEnabled = false;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.daka_home_agent_newstactive, container, false);

    }


    @Override
    public void initViews() {

        //RecycleView
        recyclerView = (RecyclerView) findView(R.id.news_rv_list);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.agent_news_swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creates adapter, so it has to come before the setAdapter call below.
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
        adapter = new SystemNewsAdapter(PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        loadedCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, final int position) {
                Toast.makeText(getActivity(), Integer.toString(position), Toast.LENGTH_LONG).show();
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
        // Blocks load-more while the refresh is pending, so the two delayed tasks cannot change
        // the list together.
        adapter.setEnableLoadMore(false);

        // new Handler() binds to the calling thread's Looper, the main thread for a refresh
        // callback, so the runnable may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setNewData(DemoDataFactory.createDemoList(PAGE_SIZE));
                errorShown = false;
                // Set directly to PAGE_SIZE because setNewData replaced the whole list with
                // exactly one page.
                loadedCount = PAGE_SIZE;
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, delayMs);
    }

    //加载更多
    @Override
    public void loadMore() {
        // Pull-to-refresh is blocked while a load-more is pending. Every path out of the runnable
        // re-enables it, including the end-of-data return, unless the fragment has left its
        // activity by then.
        refreshLayout.setEnabled(false);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning here also skips the adapter update for a detached fragment.
                if (getActivity() == null) {
                    return;
                }
                // E.g. after a refresh with 6 items: the first call fails, the next calls reach 12
                // and then 18, and the call at 18 ends loading.
                if (loadedCount >= MAX_COUNT) {
                    adapter.loadMoreEnd(footerEnabled);
                    refreshLayout.setEnabled(true);
                    return;
                }
                // if request failed at first time
                if (errorShown) {
                    // recovery footer view's state to normal
                    adapter.addData(DemoDataFactory.createDemoList(PAGE_SIZE));
                    // Recounted from the adapter rather than incremented, so it matches what
                    // addData actually appended.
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
