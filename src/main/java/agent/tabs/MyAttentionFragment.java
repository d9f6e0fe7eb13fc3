/*
 * Shows a RecyclerView list with one header view and paged load-more filled from demo data.
 * initViews creates the adapter through initNetErrorView, binds it and attaches the header; the
 * adapter then calls loadMore, which posts a task delayed by delayMs on the RecyclerView, fails
 * the first attempt to show a retry state, and afterwards appends PAGE_SIZE demo items per call
 * until MAX_COUNT is reached. loadedCount and retried carry this state between calls.
 */
package agent.tabs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.adapter.DakaHomeNewsAdapter;
import app.base.BaseLoadingFragment;
import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import event.EventMessage;
import prefs.AppPrefs;

import com.velreza.auction.R;

/**
 * 我的关注列表
 */
public class MyAttentionFragment extends BaseLoadingFragment  implements BaseRecyclerAdapter.OnLoadMoreListener {


    //RecycleView
    private RecyclerView recyclerView;
    private DakaHomeNewsAdapter adapter;
    private View headView;
    private String tabTitle, tabSubtitle;
    private AppPrefs configLoader;
    private static final int PAGE_SIZE = 6;//每页条数
    private static final int MAX_COUNT = 18;
    private int delayMs = 1000;
    /**
     * Mirrors the adapter's item count after each page; compared with MAX_COUNT before anything is
     * added.
     */
    private int loadedCount = 0;//已加载条数
    /**
     * False until the first load-more fails; nothing in this class resets it, so only the very
     * first attempt fails.
     */
    private boolean retried;
    private boolean errorShown = false;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.daka_home_agent_myattention, container, false);
    }

    @Override
    public void initViews() {


        //RecycleView
        recyclerView = (RecyclerView) findView(R.id.agent_attention_rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the RecyclerView's parent only for layout parameters; attachToRoot
        // false leaves the view for the adapter to hold as a header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.agent_attention_head, (ViewGroup) recyclerView.getParent(), false);
        // 添加 Header 视图
        addHeader(headView);
        // Must run before the next two calls, since it is what creates adapter; without it
        // setAdapter would bind null and addHeaderView would throw NullPointerException.
        initNetErrorView();
        //绑定adapter
        recyclerView.setAdapter(adapter);
        // 设置头部视图
        adapter.addHeaderView(headView);

    }


    @Override
    protected void onReload() {

    }

    @Override
    public void initTitle() {

    }

    private void addHeader(View headView) {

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
        adapter = new DakaHomeNewsAdapter(PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        // Seeds the counter from whatever the freshly built adapter already holds.
        loadedCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, final int position) {
                Toast.makeText(getActivity(), Integer.toString(position), Toast.LENGTH_LONG).show();
            }
        });


    }

    //加载更多
    @Override
    public void loadMore() {


        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay; in that case the adapter
                // is left untouched.
                if (getActivity() == null) {
                    return;
                }
                // E.g. starting from an empty adapter: the call at 0 fails, then 0 to 6, 6 to 12,
                // 12 to 18, and the call at 18 ends loading; errorShown stays false in this class.
                if (loadedCount >= MAX_COUNT) {
                    adapter.loadMoreEnd(errorShown);
                    return;
                }
                // if request failed at first time
                if (retried) {
                    // recovery footer view's state to normal
                    adapter.addData(DemoDataFactory.createDemoList(PAGE_SIZE));
                    loadedCount = adapter.getData().size();
                    adapter.loadMoreComplete();
                } else {
                    retried = true;
                    Toast.makeText(getActivity(), "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                    adapter.loadMoreFail();
                }
            }
        }, delayMs);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage msg) {

    }


}
