/*
 * Shows a list of theme auctions with a header, swipe-to-refresh and paged loading, filled from
 * demo data after a fixed delay. initData registers with EventBus, reads the stored token, builds
 * the adapter and attaches the header. The scroll listener from initListeners then compares the
 * header's child title layout with the activity's title line to show or hide the pinned title bar.
 * onRefresh replaces the list with one page, and onLoadMore appends pages until PAGE_LIMIT; the
 * two share itemCount and loadFailed. Each path disables the other while its delayed work is
 * pending.
 */
package com.velreza.auction.ui.activity.like;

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

public class LikeDetailsPageActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    @BindView(R.id.tv_themem_home_tit_line)
    TextView mTvThememHomeTitLine;
    @BindView(R.id.rv_theme_home_view)
    RecyclerView mRvThemeHomeView;
    @BindView(R.id.theme_home_swipeLayout)
    SwipeRefreshLayout mThemeHomeSwipeLayout;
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
    /**
     * The list stops growing once it holds this many items, three pages of PAGE_SIZE.
     */
    private static final int PAGE_LIMIT = 18;
    private static final int PAGE_SIZE = 6;

    private Activity activity;
    private TextView auctionTimeView;
    private LinearLayout childTitleLayout;
    private View headerView;
    private ImageView cuspView;
    private RelativeLayout parentLayout;
    private static int headerHeight = 225;
    private boolean loadFailed;
    private String token;
    private AppPrefs tokenStore;
    private ThemeAuctionAdapter adapter;
    /**
     * Both arrays are reused on every scroll event as targets for getLocationOnScreen; index 1
     * holds the on-screen y.
     */
    int[] headerLocation = new int[2];
    int[] titleLocation = new int[2];
    private int delayMillis = 1000;
    /**
     * Item count after the last refresh or load; onLoadMore compares it with PAGE_LIMIT.
     */
    private int itemCount = 0;
    private boolean hasMore = false;
    boolean scrolledDown = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_theme_home_page_list);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mThemeHomeSwipeLayout.setOnRefreshListener(this);
        mRvThemeHomeView.setLayoutManager(new LinearLayoutManager(this));
        activity = this;


    }

    @Override
    public void initData() {

        // This registration is undone in onDestroy, and the two must stay paired or the event bus
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        //首先获取用户token
        tokenStore = new AppPrefs();
        token = (String) tokenStore.getSetting(this, AppPrefs.SettingKey.DAKA_MY_TOKEN);

        // The adapter must exist before addHeadView, which attaches the header to it.
        initAuctionAdapter();
        mRvThemeHomeView.setAdapter(adapter);
        addHeadView();


    }

    private void addHeadView() {
        headerView = View.inflate(this, R.layout.daka_theme_home_list_head, null);
        bindHeaderViews(headerView);
        adapter.addHeaderView(headerView);
    }

    private void initAuctionAdapter() {

        adapter = new ThemeAuctionAdapter(PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvThemeHomeView.setAdapter(adapter);
        itemCount = adapter.getData().size();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
                // Tapping an item only shows its position as text, for example "3".
                Toast.makeText(LikeDetailsPageActivity.this, Integer.toString(position), Toast.LENGTH_LONG).show();

            }
        });


    }


    private void bindHeaderViews(View headerView) {
        auctionTimeView = (TextView) headerView.findViewById(R.id.tv_theme_home_auction_time);
        cuspView = (ImageView) headerView.findViewById(R.id.iv_theme_home_list_title_cusp);

        // The scroll listener reads this layout's screen position on every scroll event.
        childTitleLayout = (LinearLayout) headerView.findViewById(R.id.ll_theme_home_child_title);
    }

    @Override
    public void initListeners() {
        mRvThemeHomeView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取view在屏幕上的位置,loc[1]为距离顶部的位置
                childTitleLayout.getLocationOnScreen(headerLocation);
                mTvThememHomeTitLine.getLocationOnScreen(titleLocation);

                // A positive dy means the list moved toward its end. Going that way, the title bar
                // hides once the header's child title is at or below the title line. Going back,
                // it shows once the title line is at or below the header's. At equal y it is
                // therefore hidden while scrolling down and shown while scrolling up. Example:
                // header y 150 with title y 200 shows it in both directions; 300 with 200 hides
                // it.
                if (dy > 0) {
                    scrolledDown = true;//表示向下滚动
                    if (headerLocation[1] >= titleLocation[1]) {
                        mLlThemeHomeFatherTitle.setVisibility(View.GONE);
                    } else {
                        mLlThemeHomeFatherTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    scrolledDown = false;//表示向上滚动
                    if (titleLocation[1] >= headerLocation[1]) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers posted ThemeAuctionList events to this method on the main thread, a choice
     * made by the method's name.
     */
    public void onEventMainThread(ThemeAuctionList themeAuctionList) {


    }

    @Override
    public void onRefresh() {

        // Load-more stays disabled until the delayed update below finishes, so it does not
        // overlap the refresh.
        adapter.setEnableLoadMore(false);
        // The Handler is created on the main thread that calls onRefresh, so the update runs there
        // after delayMillis, 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replaces the list with one fresh page and resets both counters, so the next
                // load-more starts with a failure again.
                adapter.setData(DemoDataFactory.createDemoList(PAGE_SIZE));
                loadFailed = false;
                itemCount = PAGE_SIZE;
                mThemeHomeSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh stays off while a load is pending, so a refresh cannot replace the data
        // in the middle of a load.
        mThemeHomeSwipeLayout.setEnabled(false);
        mRvThemeHomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace from a refresh: itemCount is 6 and the first load fails, setting
                // loadFailed. The retry makes 12, and the next load makes 18 because loadFailed is
                // not cleared on success. After that the limit is hit. Only onRefresh resets
                // loadFailed.
                if (itemCount >= PAGE_LIMIT) {
                    // No method here changes hasMore, so the adapter receives false and stops
                    // offering further pages.
                    adapter.setHasMore(hasMore);
                } else {
                    if (loadFailed) {
                        adapter.addData(DemoDataFactory.createDemoList(PAGE_SIZE));
                        itemCount = adapter.getData().size();
                        adapter.notifyDataChanged();
                    } else {
                        loadFailed = true;
                        Toast.makeText(LikeDetailsPageActivity.this, "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                        adapter.showLoadFailed();
                    }
                }
                // Runs after every branch, so refresh becomes available again whatever the
                // outcome.
                mThemeHomeSwipeLayout.setEnabled(true);
            }
        }, delayMillis);
    }
}
