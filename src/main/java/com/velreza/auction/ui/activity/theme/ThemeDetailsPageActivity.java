/*
 * Shows a list of theme auction items below an inflated header, with pull-to-refresh and paged
 * load-more. Both refresh and load-more fill the list from DemoDataFactory after a one-second
 * delay. initView binds the views and sets a linear layout manager; initData reads the stored
 * token, builds the adapter and attaches the header; initListener shows or hides the floating
 * title as the header's child title passes the fixed title line. onRefresh and onLoadMore share
 * itemCount and retried, and each turns off the other gesture while its delayed task is pending.
 * Tapping an item toasts its position.
 */
package com.velreza.auction.ui.activity.theme;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ThemeAuctionAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.ThemeAuctionList;

import app.demo.DemoDataFactory;
import de.greenrobot.event.EventBus;
import prefs.AppPrefs;

import java.util.Collection;

public class ThemeDetailsPageActivity extends IkanToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * Load-more stops once itemCount reaches MAX_ITEMS, and PAGE_SIZE items are requested per
     * refresh or load. After a refresh itemCount is 6, so load-more keeps appending until the
     * adapter holds at least 18 items.
     */
    private static final int MAX_ITEMS = 18;
    private static final int PAGE_SIZE = 6;
    /**
     * RecyclerView标题
     * 拍卖倒计时TextView
     */
    private TextView auctionTimeView;
    /**
     * RecyclerView标题
     * 标题下箭头ImageView
     */
    private ImageView cuspImageView;
    /**
     * RecyclerView标题
     * 父标题附带的容器
     */
    private LinearLayout childTitleLayout;
    private static int scrollThreshold = 225;
    @BindView(R.id.tv_themem_home_tit_line)
    TextView mTvThememHomeTitLine;
    @BindView(R.id.rv_theme_home_view)
    RecyclerView mRvThemeHomeView;
    @BindView(R.id.tv_theme_home_list_title_current)
    TextView mTvThemeHomeListTitleCurrent;
    @BindView(R.id.iv_theme_home_list_title_cusp)
    ImageView mIvThemeHomeListTitleCusp;
    @BindView(R.id.tv_theme_home_list_title_estimate)
    TextView mTvThemeHomeListTitleEstimate;
    @BindView(R.id.iv_theme_home_list_title_estimate_cusp)
    ImageView mIvThemeHomeListTitleEstimateCusp;
    @BindView(R.id.tv_theme_home_list_title_line)
    TextView mTvThemeHomeListTitleLine;
    @BindView(R.id.iv_theme_home_list_title_right)
    ImageView mIvThemeHomeListTitleRight;
    @BindView(R.id.ll_theme_home_father_title)
    LinearLayout mLlThemeHomeFatherTitle;
    @BindView(R.id.ll_theme_home_emptyView)
    LinearLayout mLlThemeHomeEmptyView;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    @BindView(R.id.theme_home_swipeLayout)
    SwipeRefreshLayout mThemeHomeSwipeLayout;
    //RecyclerView HeadView
    private View headerView;
    private AppPrefs tokenStore;
    private Activity activity;
    private RelativeLayout rootLayout;
    private String token;
    /**
     * False at start and after every refresh, which sends the next load-more into the failure
     * branch. That failure sets it to true, so later load-mores append data.
     */
    private boolean retried;
    private ThemeAuctionAdapter adapter;


    /**
     * Output buffers for getLocationOnScreen, kept as fields so each scroll callback reuses them.
     * Index 1 holds the on-screen y of the header's child title and of the fixed title line.
     */
    int[] childTitleLocation = new int[2];
    int[] titleLocation = new int[2];

    /**
     * Delay in milliseconds for both the refresh task and the load-more task.
     */
    private int refreshDelay = 1000;
    /**
     * item张数
     */
    private int itemCount = 0;
    /**
     * Passed unchanged to loadMoreEnd; nothing in this class changes it from false.
     */
    private boolean noMoreData = false;
    /**
     * Written only by the scroll listener: true when the last onScrolled had a positive dy.
     */
    boolean scrolledDown = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_theme_home_page_list);
    }

    @Override
    public void initView() {
        // The lookups run against the window's decor view, so the content view from
        // initContentView must already be set. A missing id throws here.
        ButterKnife.bind(this);
        mThemeHomeSwipeLayout.setOnRefreshListener(this);
        mRvThemeHomeView.setLayoutManager(new LinearLayoutManager(this));
        activity = this;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        tokenStore = new AppPrefs();
        // Read from AppPrefs under DAKA_MY_TOKEN and cast to String, so the stored value must be a
        // String or null.
        token = (String) tokenStore.getValue(this, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        // This creates the adapter. setAdapter and addListHeader below both dereference it, so
        // the call must come first.
        initThemeAdapter();
        mRvThemeHomeView.setAdapter(adapter);
        // Besides attaching the header, this sets childTitleLayout, which the scroll listener
        // reads on every scroll.
        addListHeader();
    }

    private void addListHeader() {
        // Inflated with no parent and then added to the adapter. Its child views must be looked up
        // on headerView, because ButterKnife only searches the content view. The cusp id bound in
        // the activity layout is a separate view from the one found here.
        headerView = View.inflate(this, R.layout.daka_theme_home_list_head, null);
        bindHeaderViews(headerView);
        adapter.addHeaderView(headerView);
    }

    private void initThemeAdapter() {
        adapter = new ThemeAuctionAdapter(6);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvThemeHomeView.setAdapter(adapter);
        // itemCount starts from whatever the adapter holds when it is created, before any refresh.
        itemCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Shows the position exactly as the adapter passes it to the listener.
                Toast.makeText(ThemeDetailsPageActivity.this, Integer.toString(position), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void bindHeaderViews(View headerView) {
        auctionTimeView = (TextView) headerView.findViewById(R.id.tv_theme_home_auction_time);
        cuspImageView = (ImageView) headerView.findViewById(R.id.iv_theme_home_list_title_cusp);
        // Stays null if the header layout lacks this id, and onScrolled would then throw on its
        // first call.
        childTitleLayout = (LinearLayout) headerView.findViewById(R.id.ll_theme_home_child_title);
    }

    @Override
    public void initListener() {
        mRvThemeHomeView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example scrolling down: child y 150 and title y 200 give VISIBLE, and child y
                // 300 gives GONE. When both are 200, a downward scroll hides the floating title
                // and an upward one shows it.
                childTitleLayout.getLocationOnScreen(childTitleLocation);
                mTvThememHomeTitLine.getLocationOnScreen(titleLocation);
                // 向下滚动
                if (dy > 0) {
                    scrolledDown = true;
                    if (childTitleLocation[1] >= titleLocation[1]) {
                        mLlThemeHomeFatherTitle.setVisibility(View.GONE);
                    } else {
                        mLlThemeHomeFatherTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    // dy of zero also lands here, so a non-scrolling layout pass is handled as an
                    // upward scroll.
                    scrolledDown = false;
                    if (titleLocation[1] >= childTitleLocation[1]) {
                        mLlThemeHomeFatherTitle.setVisibility(View.VISIBLE);
                    } else {
                        mLlThemeHomeFatherTitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initToolbar() {
    }

    /**
     * EventBus delivers posted ThemeAuctionList events to this method on the main thread because
     * of its name. The body is empty, so those events are received and ignored.
     */
    public void onEventMainThread(ThemeAuctionList event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData; otherwise the bus would keep referencing this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Keeps a load-more from starting while the refresh task is pending; the task turns it
        // back on when it finishes.
        adapter.setEnableLoadMore(false);
        // new Handler() attaches to the calling thread's looper, which is the main thread for
        // refresh callbacks, so run() can touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // replace entire data set
                adapter.setNewData(DemoDataFactory.createDemoList(PAGE_SIZE));
                // Resetting retried means the first load-more after each refresh fails again
                // before data is appended.
                retried = false;
                // itemCount is set to PAGE_SIZE directly here, while load-more reads it back from
                // the adapter size.
                itemCount = PAGE_SIZE;
                // tell SwipeRefreshLayout to stop spinning & hide
                mThemeHomeSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, refreshDelay);
    }

    @Override
    public void onLoadMore() {
        // Blocks pull-to-refresh while the load is pending. Every branch below re-enables it.
        mThemeHomeSwipeLayout.setEnabled(false);
        // pretend it takes a while to retrieve more data
        mRvThemeHomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace after a refresh: itemCount 6 takes the failure branch; the next calls
                // append and update itemCount from the adapter size. Once that size is 18 or more,
                // each call ends loading.
                if (itemCount >= MAX_ITEMS) {
                    adapter.loadMoreEnd(noMoreData);
                } else if (retried) {
                    // The raw Collection cast lets the demo list pass to addData. itemCount is
                    // then read back from the adapter rather than incremented.
                    adapter.addData((Collection) DemoDataFactory.createDemoList(PAGE_SIZE));
                    itemCount = adapter.getData().size();
                    adapter.loadMoreComplete();
                } else {
                    // Set before loadMoreFail so the retry that follows takes the append branch.
                    retried = true;
                    Toast.makeText(ThemeDetailsPageActivity.this, "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                    adapter.loadMoreFail();
                }
                mThemeHomeSwipeLayout.setEnabled(true);
            }
        }, refreshDelay);
    }
}
