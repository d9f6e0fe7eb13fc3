/*
 * Shows a list of theme auction items below an inflated header, with pull-to-refresh and paged
 * load-more. Both refresh and load-more fill the list from DemoDataFactory after a one-second
 * delay. initView binds the views, sets a linear layout manager and stores the activity reference;
 * initData reads the stored token, builds the adapter and attaches the header. initListener shows
 * or hides the floating title as the header's child title passes the fixed title line. onRefresh
 * and onLoadMore share itemCount and retried, and tapping any item opens ThemeAuctionRoomActivity.
 */
package com.velreza.auction.ui.activity.theme;

import android.app.Activity;
import android.content.Intent;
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

public class ThemeHomePageListActivity extends IkanToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * Load-more ends once itemCount reaches MAX_ITEMS, and each refresh or load asks for PAGE_SIZE
     * items. From the 6 items left by a refresh, appending continues until the adapter holds at
     * least 18.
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
    /**
     * Set in initView and used as the Context for the item-click Intent, so clicks before initView
     * would pass null.
     */
    private Activity activity;
    private RelativeLayout rootLayout;
    private String token;
    /**
     * Starts false and is reset by each refresh, so the next load-more reports failure. That
     * failure flips it to true, and later load-mores append.
     */
    private boolean retried;
    private ThemeAuctionAdapter adapter;


    /**
     * Reused getLocationOnScreen outputs. Element 1 is the on-screen y of the header's child title
     * and of the fixed title line.
     */
    int[] childTitleLocation = new int[2];
    int[] titleLocation = new int[2];
    /**
     * Milliseconds to wait before running either the refresh or the load-more task.
     */
    private int refreshDelay = 1000;
    /**
     * item张数
     */
    private int itemCount = 0;
    /**
     * Given to loadMoreEnd as-is and never changed from false here.
     */
    private boolean noMoreData = false;
    /**
     * Only the scroll listener writes this: true when the last dy was positive.
     */
    boolean scrolledDown = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_theme_home_page_list);
    }

    @Override
    public void initView() {
        // Searches the window's decor view, so setContentView in initContentView must have run
        // first. An absent id throws.
        ButterKnife.bind(this);
        mThemeHomeSwipeLayout.setOnRefreshListener(this);
        mRvThemeHomeView.setLayoutManager(new LinearLayoutManager(this));
        activity = this;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        tokenStore = new AppPrefs();
        // Cast to String from the AppPrefs value stored under DAKA_MY_TOKEN.
        token = (String) tokenStore.getValue(this, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        // Builds the adapter. The setAdapter and addListHeader calls after it dereference it, so
        // the order matters.
        initThemeAdapter();
        mRvThemeHomeView.setAdapter(adapter);
        // Also fills childTitleLayout, which onScrolled dereferences on every scroll.
        addListHeader();
    }

    private void addListHeader() {
        // Inflated without a parent and added to the adapter. ButterKnife covers only the content
        // view, so the header's children are found on headerView itself, and its cusp id is a
        // different view from the bound one.
        headerView = View.inflate(this, R.layout.daka_theme_home_list_head, null);
        bindHeaderViews(headerView);
        adapter.addHeaderView(headerView);
    }

    private void initThemeAdapter() {
        adapter = new ThemeAuctionAdapter(6);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvThemeHomeView.setAdapter(adapter);
        // Takes whatever count the new adapter starts with, before any refresh.
        itemCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Starts ThemeAuctionRoomActivity with no extras, so the clicked position is not
                // passed on.
                Intent intent = new Intent(activity, ThemeAuctionRoomActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindHeaderViews(View headerView) {
        auctionTimeView = (TextView) headerView.findViewById(R.id.tv_theme_home_auction_time);
        cuspImageView = (ImageView) headerView.findViewById(R.id.iv_theme_home_list_title_cusp);
        // If the header layout lacks this id, the field stays null and the first scroll throws.
        childTitleLayout = (LinearLayout) headerView.findViewById(R.id.ll_theme_home_child_title);
    }

    @Override
    public void initListener() {
        mRvThemeHomeView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down with child y 150 and title y 200 shows the floating
                // title, and child y 300 hides it. At equal y, down hides it and up shows it.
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
                    // Also reached for dy of zero, so such calls follow the upward rules.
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
     * EventBus routes posted ThemeAuctionList events here on the main thread by method name. The
     * empty body ignores them.
     */
    public void onEventMainThread(ThemeAuctionList event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in initData so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Prevents load-more from running alongside the pending refresh; the delayed task
        // re-enables it.
        adapter.setEnableLoadMore(false);
        // The Handler uses the looper of the thread calling onRefresh, which is the main thread,
        // so run() may update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // replace entire data set
                adapter.setNewData(DemoDataFactory.createDemoList(PAGE_SIZE));
                // The reset sends the next load-more through the failure branch before any data is
                // appended.
                retried = false;
                // Assigned the constant here, while load-more reads the adapter size instead.
                itemCount = PAGE_SIZE;
                // tell SwipeRefreshLayout to stop spinning & hide
                mThemeHomeSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, refreshDelay);
    }

    @Override
    public void onLoadMore() {
        // Turns off pull-to-refresh until the delayed task ends; all three branches turn it back
        // on.
        mThemeHomeSwipeLayout.setEnabled(false);
        // pretend it takes a while to retrieve more data
        mRvThemeHomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a refresh: itemCount 6 fails once, then each call appends and re-reads the
                // size. From 18 upward, loading ends.
                if (itemCount >= MAX_ITEMS) {
                    adapter.loadMoreEnd(noMoreData);
                } else if (retried) {
                    // The raw Collection cast passes the demo list to addData. The count is then
                    // read back from the adapter.
                    adapter.addData((Collection) DemoDataFactory.createDemoList(PAGE_SIZE));
                    itemCount = adapter.getData().size();
                    adapter.loadMoreComplete();
                } else {
                    // Set before loadMoreFail so the user's retry takes the append branch.
                    retried = true;
                    Toast.makeText(ThemeHomePageListActivity.this, "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                    adapter.loadMoreFail();
                }
                mThemeHomeSwipeLayout.setEnabled(true);
            }
        }, refreshDelay);
    }
}
