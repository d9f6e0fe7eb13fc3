/*
 * Builds the auction home screen: a swipe-to-refresh, two-column staggered list of the user's
 * favourite products, whose header holds a rotating banner, advert images and three recommendation
 * lists for sessions, products and agents. loadHomeData fetches one combined payload, and
 * bindHomeData spreads it over the banner and the four adapters. pageIndex, refreshCount and
 * loadedCount are shared by that load, the paged loadMoreFavorites calls and the two refresh
 * paths, so late replies can be dropped and paging can stop. A Handler drives the banner's
 * auto-advance and ends the refresh spinner. A scroll listener swaps pinned copies of the section
 * titles in and out as each in-list title crosses a reference line, and click handlers route to
 * other screens, gate favouriting on a stored login flag and cycle through "change" pages of
 * products and agents.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter.BannerPagerAdapter;

import app.base.ThrottledFragment;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import log.Logger;

import de.greenrobot.event.EventBus;

import http.HomeRequests;

import prefs.AppPrefs;

import util.WindowUtils;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.HomeAgentListAdapter;
import com.velreza.auction.adapter.list.HomeFavoriteAdapter;
import com.velreza.auction.adapter.list.HomeRecommendProductAdapter;
import com.velreza.auction.adapter.list.ThemeTimeAuctionAdapter;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeChangeAgentData;
import com.velreza.auction.bean.dakabean.HomeChangeProductData;
import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bean.dakabean.HomeMoreAgentProductData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakahome.DakaHomeSearchActivity;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakahome.HomeAllAgentListActivity;
import com.velreza.auction.ui.activity.dakahome.HomeProductActivity;
import com.velreza.auction.ui.activity.dakauser.AppleAgentActivity;
import com.velreza.auction.ui.activity.dakauser.ApplyAgentWaitAudit;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mybuy.CompereIntroduce;
import com.velreza.auction.ui.activity.mysell.NoteListActivity;
import com.velreza.auction.ui.activity.mysell.OrganizationEnterApplyActivity;
import com.velreza.auction.ui.activity.mysell.SellerHomepageActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import app.util.ScreenUtils;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.FixedDurationScroller;
import com.velreza.auction.view.LoadingDialog2;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.velreza.auction.view.dakaview.SpaceItemDecoration2;
import com.velreza.auction.view.VpSwipeRefreshLayout;
import com.velreza.auction.view.dakaview.XCRoundRectImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the refresh listener of the outer swipe layout and the load-more listener of the
 * favourites adapter. Clicks reach onClick in two ways: ButterKnife binds them on header views,
 * and setOnClickListener(this) adds the two pinned title layouts.
 */
public class HomeFragment extends ThrottledFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * Outer swipe container. Its spinner is stopped by handler message 11 and again by
     * bindFavoriteList when favourites arrive.
     */
    private VpSwipeRefreshLayout refreshLayout;
    private RecyclerView homeList;
    /**
     * Reference line under the top bar. Its on-screen Y is what every section title's Y is
     * compared against while the list scrolls.
     */
    private TextView titleLineView;
    private ImageView dakaIcon;
    /**
     * Pinned title copies that sit outside the list. The scroll listener shows each one only after
     * the matching in-list title has moved past titleLineView.
     */
    private RelativeLayout sessionTitleLayout;
    /**
     * Search bar shown in place of the pinned session title while the in-list session title is
     * still at or below the reference line. Tapping it opens the search screen.
     */
    private RelativeLayout searchTitleLayout;
    private RelativeLayout productTitleLayout;
    private RelativeLayout agentTitleLayout;

    private RelativeLayout attentionTitleLayout;

    /**
     * Adapter of the outer list. It also owns headView, so the banner, adverts and the three inner
     * lists live inside its header.
     */
    private HomeFavoriteAdapter favoriteAdapter;
    private ThemeTimeAuctionAdapter sessionAdapter;
    private HomeRecommendProductAdapter productAdapter;
    private HomeAgentListAdapter agentAdapter;

    private LoadingDialog2 loadingDialog;
    private AppPrefs prefsHelper;

    /**
     * Number of favourites in the last home payload, or 0 when that list was null.
     */
    private int favoriteCount = 0;

    /**
     * Reusable two-element buffers filled by getLocationOnScreen on every scroll event. Index 0 is
     * X and index 1 is Y, in screen pixels, and only Y is used.
     */
    int[] sessionTitlePos = new int[2];
    int[] titleLinePos = new int[2];
    int[] productTitlePos = new int[2];
    int[] agentTitlePos = new int[2];
    int[] attentionTitlePos = new int[2];

    /**
     * Backing lists handed to the adapters. On a first page they are cleared and refilled in
     * place, so each adapter keeps working on the same list object.
     */
    private List<HomeData.DataBean.FavoriteAgentProductBean> favoriteList = new ArrayList<>();
    private List<HomeData.DataBean.RecommendAuctionBean> auctionList = new ArrayList<>();
    private List<HomeData.DataBean.RecommendProductBean> productList = new ArrayList<>();
    private List<HomeData.DataBean.RecommendAgentBean> agentList = new ArrayList<>();

    private View headView;

    /**
     * Returned by ButterKnife.bind on headView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.id_jvp_images)
    JazzyViewPager mIdJvpImages;
    @BindView(R.id.id_product_images_indicator)
    LinearLayout mIdProductImagesIndicator;
    @BindView(R.id.fly_product_imgs)
    FrameLayout mFlyProductImgs;
    @BindView(R.id.xc_iv_advert1)
    XCRoundRectImageView mXcIvAdvert1;
    @BindView(R.id.xc_iv_advert2)
    XCRoundRectImageView mXcIvAdvert2;
    @BindView(R.id.xc_iv_advert3)
    XCRoundRectImageView mXcIvAdvert3;
    @BindView(R.id.tv_home_news)
    TextView mTvHomeNews;
    @BindView(R.id.ll_home_news_info)
    LinearLayout mLlHomeNewsInfo;
    @BindView(R.id.tv_home_session_title)
    TextView mTvHomeSessionTitle;
    @BindView(R.id.ll_see_all_session)
    LinearLayout mLlSeeAllSession;
    @BindView(R.id.ll_home_session_title)
    RelativeLayout mLlHomeSessionTitle;
    @BindView(R.id.rv_recommend_session)
    RecyclerView mRvRecommendSession;
    @BindView(R.id.tv_home_product_tit_name)
    TextView mTvHomeProductTitName;
    @BindView(R.id.ll_see_all_product)
    LinearLayout mLlSeeAllProduct;
    @BindView(R.id.rl_home_product_title)
    RelativeLayout mRlHomeProductTitle;
    @BindView(R.id.tv_home_product_tit_change)
    TextView mTvHomeProductTitChange;
    @BindView(R.id.rv_recommend_product)
    RecyclerView mRvRecommendProduct;
    @BindView(R.id.tv_home_recommend_agent_tit_name)
    TextView mTvHomeRecommendAgentTitName;
    @BindView(R.id.ll_see_agent)
    LinearLayout mLlSeeAgent;
    @BindView(R.id.iv_home_recommend_agent_tit_change)
    ImageView mIvHomeRecommendAgentTitChange;
    @BindView(R.id.tv_home_recommend_agent_tit_change)
    TextView mTvHomeRecommendAgentTitChange;
    @BindView(R.id.rl_home_agent_title)
    RelativeLayout mRlHomeAgentTitle;
    @BindView(R.id.rv_recommend_agent)
    RecyclerView mRvRecommendAgent;
    @BindView(R.id.v_attention_title)
    View mVAttentionTitle;
    @BindView(R.id.rl_you_attention_title)
    RelativeLayout mRlYouAttentionTitle;
    @BindView(R.id.tv_home_guanzhu_agent_tit_name)
    TextView mTvHomeGuanzhuAgentTitName;
    @BindView(R.id.load_more_end)
    FrameLayout mLoadMoreEnd;
    /**
     * Installed into the banner ViewPager by setBannerScroller, so page changes run with this
     * scroller's duration.
     */
    FixedDurationScroller scroller;
    /**
     * Delay in milliseconds between automatic banner advances, and also the delay before the first
     * advance after the banner is built.
     */
    private final static int bannerDelayMillis = 4000;//banner轮播间隔
    /**
     * Last payload bound. onClick reads the agent type and advert data from it, so those targets
     * do nothing until the first load succeeds.
     */
    private HomeData homeData;
    /**
     * Latest server lists taken from the payload by bindHomeData. They are set to null in
     * onDestroyView.
     */
    private List<HomeData.DataBean.RecommendAgentBean> recommendAgentList;
    private List<HomeData.DataBean.RecommendAuctionBean> recommendAuctionList;
    private List<HomeData.DataBean.RecommendProductBean> recommendProductList;
    /**
     * Kept so addPageChangeListener can remove the previous listener before adding a new one.
     * Without that, listeners would pile up each time a refresh rebuilds the banner.
     */
    private ViewPager.OnPageChangeListener bannerPageListener;

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment. Message 1 advances the banner and re-posts itself, which forms a loop that lasts
     * until message 1 is removed. Message 11 stops the refresh spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://指定时间到,ViewPager跳转一页
                    // The pager is a header view. After onDestroyView unbinds it, the field is
                    // null and the loop stops here, because it is not re-posted.
                    if (mIdJvpImages != null) {
                        // The position only ever grows. showBanner starts it at a multiple of the
                        // page count, and the indicator maps it back to a dot with position modulo
                        // the page count.
                        int i = mIdJvpImages.getCurrentItem() + 1;


                        mIdJvpImages.setCurrentItem(i);
                        // Re-posting from inside the handler keeps the rotation going.
                        // loadHomeData removes pending 1 messages first, so a reload does not run
                        // a second loop next to this one.
                        handler.sendEmptyMessageDelayed(1, bannerDelayMillis);
                    }
                    break;
                case 11:
                    // Relies on initViews having set refreshLayout. onRefresh and reloadAll send
                    // this message at once.
                    refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };
    /**
     * Direction of the last scroll event: true when dy was positive, false for zero or negative
     * dy.
     */
    boolean scrollingDown = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_home_page, container, false);
    }

    @Override
    public void initViews() {
        refreshLayout = (VpSwipeRefreshLayout) findView(R.id.home_swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        homeList = (RecyclerView) findView(R.id.home_rv_list);
        titleLineView = (TextView) findView(R.id.tv_home_tit_line);
        dakaIcon = (ImageView) findView(R.id.iv_home_daka_icon);
        searchTitleLayout = (RelativeLayout) findView(R.id.lr_father_search_title);

        // The pinned session title has no click listener of its own. It only swaps visibility with
        // the search bar.
        sessionTitleLayout = (RelativeLayout) findView(R.id.ll_father_session_title);
        productTitleLayout = (RelativeLayout) findView(R.id.lr_father_product_title);
        // The pinned product and agent titles reuse onClick, where their ids load the next
        // "change" page just as the in-list titles do.
        productTitleLayout.setOnClickListener(this);
        agentTitleLayout = (RelativeLayout) findView(R.id.lr_father_agent_title);
        agentTitleLayout.setOnClickListener(this);
        attentionTitleLayout = (RelativeLayout) findView(R.id.lr_father_attention_title);

        // Gives access to stored settings. The login flag read from it decides whether a favourite
        // tap goes to the login screen.
        prefsHelper = new AppPrefs();

        // Favourites are laid out as a vertical two-column staggered grid with
        // SpaceItemDecoration2 between cells.
        homeList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeList.addItemDecoration(new SpaceItemDecoration2(40));
        // The outer list does not take part in nested scrolling.
        homeList.setNestedScrollingEnabled(false);
        initFavoriteAdapter();
        addHeadView();
        initRecommendAdapters();
        initBannerLayout();

    }

    /**
     * Spreads one home payload over the header and the lists. For each recommendation list,
     * pageIndex 1 replaces the contents and any other value appends. Example: after a refresh sets
     * pageIndex to 1, three sessions arrive, auctionList becomes exactly those three, and the
     * success callback then raises pageIndex to 2.
     */
    private void bindHomeData(final HomeData homeData) {
        this.homeData = homeData;

        // The banner is rebuilt only when the slider list is present. A null slider leaves the
        // previous banner and its rotation in place.
        if (homeData.getData().getSlider() != null) {
            showBanner(homeData.getData().getSlider());
        }

        // Indexes 0 and 1 are read directly, so the payload must carry at least two adverts
        // whenever this list is present. The third advert view is not filled from the payload.
        if (homeData.getData().getActivity_advert_data() != null) {
            List<HomeData.DataBean.ActivityAdvertDataBean> advert_list = homeData.getData().getActivity_advert_data();
            // Image sources come back as relative paths and are prefixed with the picture host
            // before loading.
            ImageLoader.display(mXcIvAdvert1, "http://pic.auction.example/" + advert_list.get(0).getSrc());
            ImageLoader.display(mXcIvAdvert2, "http://pic.auction.example/" + advert_list.get(1).getSrc());
        }
        // Besides the null check on the list, the adapter must exist, which initRecommendAdapters
        // ensures. The same rule, replace on page 1 and append otherwise, is repeated for products
        // and agents below.
        if (homeData.getData().getRecommend_auction() != null && sessionAdapter != null) {
            recommendAuctionList = homeData.getData().getRecommend_auction();
            if (pageIndex == 1) {
                auctionList.clear();
                auctionList.addAll(homeData.getData().getRecommend_auction());
                sessionAdapter.setData(auctionList);
            } else {
                auctionList.addAll(homeData.getData().getRecommend_auction());
                sessionAdapter.setData(auctionList);
            }
        }
        if (homeData.getData().getRecommend_product() != null && productAdapter != null) {
            recommendProductList = homeData.getData().getRecommend_product();
            if (pageIndex == 1) {
                productList.clear();
                productList.addAll(homeData.getData().getRecommend_product());
                productAdapter.setData(productList);
            } else {
                productList.addAll(homeData.getData().getRecommend_product());
                productAdapter.setData(productList);
            }
        }

        if (homeData.getData().getRecommend_agent() != null && agentAdapter != null) {
            recommendAgentList = homeData.getData().getRecommend_agent();
            if (pageIndex == 1) {
                agentList.clear();
                agentList.addAll(homeData.getData().getRecommend_agent());
                agentAdapter.setData(agentList);
            } else {
                agentList.addAll(homeData.getData().getRecommend_agent());
                agentAdapter.setData(agentList);
            }

        }

        // Favourites take a separate path, because bindFavoriteList also decides whether the
        // section title and the end footer are shown.
        bindFavoriteList(homeData.getData().getFavorite_agent_product());

    }


    /**
     * Each inner list scrolls with the outer list, not on its own, and is made non-focusable. Each
     * is a plain vertical list backed by one of the shared field lists.
     */
    private void initRecommendAdapters() {
        mRvRecommendSession.setNestedScrollingEnabled(false);
        mRvRecommendProduct.setNestedScrollingEnabled(false);
        mRvRecommendAgent.setNestedScrollingEnabled(false);
        mRvRecommendSession.setFocusable(false);
        mRvRecommendProduct.setFocusable(false);
        mRvRecommendAgent.setFocusable(false);
        mRvRecommendSession.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The current user id is read from the application's extras and cast to String, so that
        // extra must hold a String or be null.
        sessionAdapter = new ThemeTimeAuctionAdapter(auctionList, getActivity(), (String) IkanApplication.getInstance().getExtra("user_id"));
        mRvRecommendSession.setAdapter(sessionAdapter);

        mRvRecommendProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        productAdapter = new HomeRecommendProductAdapter(productList, getActivity(), (String) IkanApplication.getInstance().getExtra("user_id"));
        mRvRecommendProduct.setAdapter(productAdapter);

        mRvRecommendAgent.setLayoutManager(new LinearLayoutManager(getActivity()));
        agentAdapter = new HomeAgentListAdapter(agentList, getActivity(), (String) IkanApplication.getInstance().getExtra("user_id"));
        mRvRecommendAgent.setAdapter(agentAdapter);

    }


    /**
     * Registers this fragment for load-more on homeList, with a preload number of 3 and
     * LoadMoreView as the footer. The adapter starts on the empty favoriteList.
     */
    private void initFavoriteAdapter() {
        favoriteAdapter = new HomeFavoriteAdapter(favoriteList, getActivity());
        favoriteAdapter.setOnLoadMoreListener(this, homeList);
        favoriteAdapter.setPreLoadNumber(3);
        favoriteAdapter.setLoadMoreView(new LoadMoreView());
        homeList.setAdapter(favoriteAdapter);
    }


    /**
     * 初始化banner的布局
     */
    private void initBannerLayout() {
        //设置固定高度
        int height = ScreenUtils.getScreenHeight() / 3;
        // The banner height is a third of the screen height, using integer division. For example,
        // a 1920 px screen gives 640 px. showBanner passes the same figure to BannerPagerAdapter
        // so the pages match the pager.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        mIdJvpImages.setLayoutParams(params);
    }

    private void addHeadView() {
        // homeList's parent is passed only so the header gets proper layout params. With attach
        // false, the adapter is what places the view.
        headView = getActivity().getLayoutInflater().inflate(R.layout.daka_home_head, (ViewGroup) homeList.getParent(), false);
        // Binding has to happen before the header is handed to the adapter and before any
        // @BindView field is used.
        bindButterKnife(headView);
        favoriteAdapter.addHeaderView(headView, 0);
    }

    private void bindButterKnife(View headView) {
        // Binds against headView, not the fragment root. The returned Unbinder is the one released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, headView);
    }

    @Override
    public void loadData() {
        // Delegates to loadHomeData. pageIndex starts at 1, so the first result replaces every
        // list.
        loadHomeData();
    }

    public void loadHomeData() {
        // Drops any pending banner advance. A successful result may rebuild the banner and post a
        // fresh one, and without this the old loop would keep going alongside it.
        handler.removeMessages(1);

        // The home request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        String url = "https://api2.auction.example/Home/data";
        HomeRequests.getHomeData(getActivity(), map, url, new HttpCallback<HomeData>() {
            @Override
            public void onStart() {
                showLoadingText(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeData result) {
                // A null pager means the header is not bound, for example after onDestroyView, so
                // the result is dropped without touching any view.
                if (mIdJvpImages == null) {
                    return;
                }
                bindHomeData(result);
                // Incremented after binding so that bindHomeData still sees 1 on the first page.
                // The next loadMoreFavorites call then asks for page 2.
                pageIndex++;
                dismissLoading();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Unlike onSuccess, failure paths do not check whether the view still exists
                // before dismissing and toasting.
                dismissLoading();
                showToast(strMsg);
            }

            @Override
            public void onNoNetwork() {
                dismissLoading();
                showToast("网络不可用");
            }

        });

    }


    /**
     * Shows the favourites title and divider and enables load-more only when at least one
     * favourite arrived. Otherwise the title and divider become INVISIBLE, keeping their space,
     * and the end footer is shown. Items are copied into favoriteList only on page 1. On other
     * pages the adapter is given the existing list unchanged.
     */
    private void bindFavoriteList(List<HomeData.DataBean.FavoriteAgentProductBean> favorite_agent_product) {
        favoriteCount = favorite_agent_product == null ? 0 : favorite_agent_product.size();
        if (favorite_agent_product != null && favoriteCount != 0) {
            mLoadMoreEnd.setVisibility(View.GONE);

            mVAttentionTitle.setVisibility(View.VISIBLE);
            mRlYouAttentionTitle.setVisibility(View.VISIBLE);
            if (pageIndex == 1) {
                favoriteList.clear();
                favoriteList.addAll(favorite_agent_product);
            }
            favoriteCount = favorite_agent_product.size();
            favoriteAdapter.setData(favoriteList);
            // Also ends the refresh spinner, which handler message 11 from onRefresh or reloadAll
            // may already have stopped.
            refreshLayout.setRefreshing(false);
            favoriteAdapter.setLoadMoreEnabled(true);
        } else {
            mRlYouAttentionTitle.setVisibility(View.INVISIBLE);
            mVAttentionTitle.setVisibility(View.INVISIBLE);
            // The end footer stands in for the section when there are no favourites. Load-more is
            // left in whatever state it was.
            mLoadMoreEnd.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void initListeners() {
        homeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All five positions are read fresh on each event, so every comparison below uses
                // the same frame's Y values.
                mLlHomeSessionTitle.getLocationOnScreen(sessionTitlePos);
                titleLineView.getLocationOnScreen(titleLinePos);
                mRlHomeProductTitle.getLocationOnScreen(productTitlePos);
                mRlHomeAgentTitle.getLocationOnScreen(agentTitlePos);
                mRlYouAttentionTitle.getLocationOnScreen(attentionTitlePos);
                // Scrolling down: a pinned copy hides while its in-list title is at or below the
                // line and shows once the title is above it. Example: with the line at Y 150 and
                // the product title at Y 140, 140 >= 150 is false, so the pinned product title
                // shows.
                if (dy > 0) {
                    scrollingDown = true;
                    // The session title is special. While it is still at or below the line, the
                    // search bar takes its place instead of the pinned session title.
                    if (sessionTitlePos[1] >= titleLinePos[1]) {
                        sessionTitleLayout.setVisibility(View.GONE);
                        searchTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        sessionTitleLayout.setVisibility(View.VISIBLE);
                        searchTitleLayout.setVisibility(View.GONE);
                    }
                    if (productTitlePos[1] >= titleLinePos[1]) {
                        productTitleLayout.setVisibility(View.GONE);
                    } else {
                        productTitleLayout.setVisibility(View.VISIBLE);
                    }
                    // The pinned title of the previous section fades as the next section's title
                    // rises toward the top of the screen.
                    setTitleAlphaOnScrollDown(productTitlePos[1], sessionTitleLayout);

                    if (agentTitlePos[1] >= titleLinePos[1]) {
                        agentTitleLayout.setVisibility(View.GONE);
                    } else {
                        agentTitleLayout.setVisibility(View.VISIBLE);
                    }
                    setTitleAlphaOnScrollDown(agentTitlePos[1], productTitleLayout);

                    if (attentionTitlePos[1] >= titleLinePos[1]) {
                        attentionTitleLayout.setVisibility(View.GONE);
                    } else {
                        attentionTitleLayout.setVisibility(View.VISIBLE);
                    }
                    setTitleAlphaOnScrollDown(attentionTitlePos[1], agentTitleLayout);


                } else {
                    // Zero dy also lands here, so a non-scrolling event runs the upward checks.
                    scrollingDown = false;
                    // This mirrors the downward test but differs at equality. When the Y values
                    // are equal, this branch shows the pinned copy, while the downward branch
                    // hides it.
                    if (titleLinePos[1] >= sessionTitlePos[1]) {
                        sessionTitleLayout.setVisibility(View.VISIBLE);
                        searchTitleLayout.setVisibility(View.GONE);
                    } else {
                        sessionTitleLayout.setVisibility(View.GONE);
                        searchTitleLayout.setVisibility(View.VISIBLE);
                    }
                    if (titleLinePos[1] >= productTitlePos[1]) {
                        productTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        productTitleLayout.setVisibility(View.GONE);
                    }
                    // Fading uses the upward step table, which raises alpha back toward 1 as the
                    // next section's title moves down.
                    setTitleAlphaOnScrollUp(productTitlePos[1], sessionTitleLayout);

                    if (titleLinePos[1] >= agentTitlePos[1]) {
                        agentTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        agentTitleLayout.setVisibility(View.GONE);
                    }
                    setTitleAlphaOnScrollUp(agentTitlePos[1], productTitleLayout);

                    if (titleLinePos[1] >= attentionTitlePos[1]) {
                        attentionTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        attentionTitleLayout.setVisibility(View.GONE);
                    }
                    setTitleAlphaOnScrollUp(attentionTitlePos[1], agentTitleLayout);
                }
            }
        });
        searchTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with no extras.
                Intent intent = new Intent(getActivity(), DakaHomeSearchActivity.class);
                startActivity(intent);
            }
        });
        favoriteAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Positions come from the adapter, so getItem resolves them within the favourites
                // data and not the header.
                HomeData.DataBean.FavoriteAgentProductBean favoriteAgentProductBean = favoriteAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ThemeAuctionRoomActivity.class);
                // Favourites and recommended products open the same auction room, keyed by
                // "product_id".
                intent.putExtra("product_id", favoriteAgentProductBean.getProduct_id());
                startActivity(intent);
            }
        });
        sessionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Sessions open the session list with the auction id under the key "sessionid".
                HomeData.DataBean.RecommendAuctionBean bean = sessionAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ThemeSessionList.class);
                intent.putExtra("sessionid", bean.getAuction_id());
                startActivity(intent);
            }
        });
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                HomeData.DataBean.RecommendProductBean bean = productAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", bean.getProduct_id());
                startActivity(intent);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                HomeData.DataBean.RecommendProductBean bean = productAdapter.getItem(position);
                // Only the like button is handled. The stored login flag is unboxed as an int, so
                // it must be stored as an Integer. A value of 0 opens the login screen with
                // request code 1065 and a slide-up animation.
                switch (view.getId()) {
                    case R.id.rl_like:
                        if ((int) prefsHelper.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent intent = new Intent(getActivity(), DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            // The current is_favorite picks the request. A value of 0 sends
                            // is_cancel 0 to add, and any other value sends is_cancel 1 to remove.
                            // Type "3" marks a product.
                            if (bean.getIs_favorite() == 0) {
                                favoriteProduct("3", bean.getProduct_id(), 0, position);
                            } else {
                                favoriteProduct("3", bean.getProduct_id(), 1, position);
                            }
                        }

                        break;
                }
            }
        });
        agentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                HomeData.DataBean.RecommendAgentBean bean = agentAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), HomeAgentList.class);
                // Agent rows open the agent's list screen with the agent id under "agentId".
                intent.putExtra("agentId", bean.getId());
                startActivity(intent);
            }
        });

        agentAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                HomeData.DataBean.RecommendAgentBean bean = agentAdapter.getItem(position);
                // Same login gate as the product like button. The follow button sends type "4" for
                // an agent, with is_cancel chosen the same way from is_favorite.
                switch (view.getId()) {
                    case R.id.tv_home_agent_item_one_guanzhu:
                        if ((int) prefsHelper.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent intent = new Intent(getActivity(), DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            if (bean.getIs_favorite() == 0) {
                                favoriteAgent("4", bean.getId(), 0, position);
                            } else {
                                favoriteAgent("4", bean.getId(), 1, position);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Steps alpha down as the Y value falls: 161 to 199 gives 0.8, 121 to 159 gives 0.6, 81 to 119
     * gives 0.3, and 1 to 69 gives 0. Exactly 200, 160 or 120, anything from 70 to 80, 200 and
     * above, and 0 or below all leave the alpha as it was. Example: Y 150 gives 0.6. The
     * thresholds are raw screen pixels.
     */
    private void setTitleAlphaOnScrollDown(int oneTitlePosY, View view) {
        if (oneTitlePosY < 200 && oneTitlePosY > 160) {
            view.setAlpha(0.8f);
        } else if (oneTitlePosY < 160 && oneTitlePosY > 120) {
            view.setAlpha(0.6f);
        } else if (oneTitlePosY < 120 && oneTitlePosY > 80) {
            view.setAlpha(0.3f);
        } else if (oneTitlePosY < 70 && oneTitlePosY > 0) {
            view.setAlpha(0f);
        }
    }

    /**
     * Steps alpha back up: above 200 gives 1, 161 to 199 gives 0.7, 121 to 159 gives 0.5, and 91
     * to 119 gives 0.2. Exactly 200, 160 or 120, and anything at or below 90, leave the alpha
     * unchanged, so a title faded to 0 on the way down keeps that value until Y rises past 90.
     */
    private void setTitleAlphaOnScrollUp(int oneTitlePosY, View view) {
        if (oneTitlePosY > 200) {
            view.setAlpha(1f);
        } else if (oneTitlePosY < 200 && oneTitlePosY > 160) {
            view.setAlpha(0.7f);
        } else if (oneTitlePosY < 160 && oneTitlePosY > 120) {
            view.setAlpha(0.5f);
        } else if (oneTitlePosY < 120 && oneTitlePosY > 90) {
            view.setAlpha(0.2f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onReturnFromActivity() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 数据列表展示刷新
     */
    public void refreshList() {
        // The null check lets this be called before initViews has set homeList. A zero scroll
        // leaves the list where it is.
        if (homeList != null) {
            homeList.scrollBy(0, 0);
        }
    }

    /**
     * 显示banner图
     * @param list
     */
    private void showBanner(List<HomeData.DataBean.SliderBean> list) {
        // Does nothing for a null or empty list. A single page disables swiping and skips the dots
        // and auto-advance. Several pages start at the largest multiple of the page count not
        // above 1000, so the modulo maps to dot 0. Example: 3 pages give (1000 / 3) * 3 = 999, and
        // 999 % 3 = 0.
        if (list != null && list.size() > 0) {
            int pageCount = list.size();
            Logger.log("product_image : size = " + pageCount);
            // The scroller is swapped in before the adapter is set, so every page change
            // afterwards uses it.
            setBannerScroller();
            int itemHeight = ScreenUtils.getScreenHeight() / 3;
            int itemWidth = ScreenUtils.getScreenWidth();
            // Pages are sized to the full screen width and a third of the screen height, the same
            // height initBannerLayout gave the pager.
            BannerPagerAdapter adapter = new BannerPagerAdapter(itemHeight, itemWidth, getActivity(), list, mIdJvpImages);
            mIdJvpImages.setAdapter(adapter);
            if (pageCount == 1) {
                mIdJvpImages.setScrollEnable(false);
            } else {
                int middleLength = (1000 / pageCount) * pageCount;
                //当mIdJvpImages条目添加完毕，都是从0开始的，我们要想轮播，应该让当前条目默认显示中间位置才行，求出这个中间位置
                mIdJvpImages.setCurrentItem(middleLength);
                //清楚原有指示器
                mIdProductImagesIndicator.removeAllViews();
                for (int i = 0; i < pageCount; i++) {
                    ImageView indicator_img = new ImageView(getActivity());
                    indicator_img.setBackgroundResource(R.drawable.daka_home_dian_bg);
                    //布局参数
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    indicator_img.setLayoutParams(params);
                    indicator_img.setSelected(false);
                    mIdProductImagesIndicator.addView(indicator_img);
                }
                //初始化第一个点被选中了
                mIdProductImagesIndicator.getChildAt(0).setSelected(true);
                addPageChangeListener();
                // Auto-advance starts only for multi-page banners. Any earlier loop was already
                // removed in loadHomeData.
                handler.sendEmptyMessageDelayed(1, bannerDelayMillis);
            }
        }
    }

    /**
     * 添加广告各个点的切换效果
     */

    private void addPageChangeListener() {
        // Removes the listener from the previous build before creating a new one.
        mIdJvpImages.removeOnPageChangeListener(bannerPageListener);
        bannerPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Every dot is cleared first, so exactly one ends up selected.
                for (int i = 0; i < mIdProductImagesIndicator.getChildCount(); i++) {
                    mIdProductImagesIndicator.getChildAt(i).setSelected(false);
                }

                // Maps the growing pager position onto a dot. With 3 dots, position 1001 selects
                // dot 1001 % 3 = 2.
                mIdProductImagesIndicator.getChildAt(position % mIdProductImagesIndicator.getChildCount()).setSelected(true);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mIdJvpImages.addOnPageChangeListener(bannerPageListener);
    }

    /**
     * 通过反射给ViewPager设置FixedDurationScroller
     */
    private void setBannerScroller() {
        // Replaces ViewPager's private mScroller field through reflection, so swipes and
        // auto-advance both use FixedDurationScroller. If the field is missing or cannot be set,
        // the exception is swallowed and the default scroller stays.
        try {
            //mScroller是ViewPager的字段
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            //设置属性可以访问
            mField.setAccessible(true);
            scroller = new FixedDurationScroller(mIdJvpImages.getContext());
            mField.set(mIdJvpImages, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * 普通加载框
     */
    protected void showLoadingText(String message) {
        // A single dialog is created lazily and reused. Each call updates the message and shows it
        // again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getActivity());
        }
        loadingDialog.setLoadingMessage(message);
        loadingDialog.show();

        // The key listener is set again on every call. Back key down dismisses the dialog, and
        // returning false leaves the key unconsumed, so the dialog's default handling still runs.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoading();
                }
                return false;
            }
        });
    }

    /**
     * Same as showLoadingText, but the message is given as a resource id.
     */
    protected void showLoadingRes(int iconResId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getActivity());
        }
        loadingDialog.setLoadingMessage(iconResId);
        loadingDialog.show();

        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoading();
                }
                return false;
            }
        });
    }

    /**
     * 取消显示加载圈
     */
    protected void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden, so every callback can
        // call it without checking.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    @OnClick({R.id.ll_home_news_info, R.id.ll_see_agent, R.id.ll_see_all_product, R.id.ll_see_all_session,
            R.id.rl_home_agent_title, R.id.rl_home_product_title, R.id.xc_iv_advert1, R.id.xc_iv_advert2, R.id.xc_iv_advert3})
    public void onClick(View v) {
        // Header views arrive through the ButterKnife annotation. The two pinned title ids are not
        // listed there, but they reach this switch through setOnClickListener(this).
        switch (v.getId()) {
            case R.id.ll_home_news_info:
                // Ignored until a home payload has been bound. When the login flag is 0, the login
                // screen opens with the same request code as the favourite buttons.
                if (homeData != null && homeData.getData() != null) {
                    if ((int) prefsHelper.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                        Intent intent = new Intent(getActivity(), DakaLoginActivity.class);
                        intent.putExtra("TagState", 1);
                        startActivityForResult(intent, 1065);
                        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                    } else {
                        // An agent_type of -1 opens the registration guide in the web screen with
                        // tag 1. Values 1 and 0 are passed on to openApplyPage as its organization
                        // argument, together with the payload's is_agent. Other values do nothing.
                        switch (homeData.getData().getAgent_type()) {
                            case -1:

                                Intent intent = new Intent(getActivity(), IkanWebActivity.class);
                                intent.putExtra("uri", "http://m.auction.example//#/registerGuide");
                                intent.putExtra("tag", 1);
                                startActivity(intent);
                                break;
                            case 1:
                                openApplyPage(1, homeData.getData().getIs_agent());
                                break;
                            case 0:
                                openApplyPage(0, homeData.getData().getIs_agent());
                                break;
                        }
                    }
                }
                break;
            case R.id.xc_iv_advert1:
                if (homeData != null && homeData.getData() != null && homeData.getData().getActivity_advert_data() != null) {
                    List<HomeData.DataBean.ActivityAdvertDataBean> advert_list = homeData.getData().getActivity_advert_data();
                    Intent intent1 = new Intent(getActivity(), IkanWebActivity.class);
                    // The first advert always opens its app_url in the web screen.
                    intent1.putExtra("uri", advert_list.get(0).getApp_url());
                    context.startActivity(intent1);

                }
                break;
            case R.id.xc_iv_advert2:
                if (homeData != null && homeData.getData() != null && homeData.getData().getActivity_advert_data() != null) {
                    List<HomeData.DataBean.ActivityAdvertDataBean> advert_list = homeData.getData().getActivity_advert_data();
                    // The second advert's app_url is checked against in-app link forms in order.
                    // The first match splits the URL on its query key and passes the part after it
                    // as the id; for example, a URL ending in auctionId=42 yields "42".
                    if (advert_list.get(1).getApp_url().contains("dakaauction://themeAuction?auctionId")) {
                        String[] s = advert_list.get(1).getApp_url().split("auctionId=");
                        Intent intent2 = new Intent(getActivity(), ThemeSessionList.class);
                        intent2.putExtra("sessionid", s[1]);
                        startActivity(intent2);
                    } else if (advert_list.get(1).getApp_url().contains("dakaauction://artworkDetail?productId")) {
                        String[] s = advert_list.get(1).getApp_url().split("productId=");
                        Intent intent2 = new Intent(getActivity(), ThemeAuctionRoomActivity.class);

                        intent2.putExtra("product_id", s[1]);
                        startActivity(intent2);
                    } else if (advert_list.get(1).getApp_url().contains("dakaauction://agentHomePage?agentId")) {
                        // The agent form splits on "agentId=id", so the literal "id" after the
                        // equals sign is dropped and only the rest is passed as "agentId".
                        String[] s = advert_list.get(1).getApp_url().split("agentId=id");
                        Intent intent2 = new Intent(getActivity(), SellerHomepageActivity.class);
                        intent2.putExtra("agentId", s[1]);
                        startActivity(intent2);
                    } else if (advert_list.get(1).getApp_url().contains("dakaauction://auctionHost?managerId")) {
                        String[] s = advert_list.get(1).getApp_url().split("managerId=");
                        Intent intent2 = new Intent(getActivity(), CompereIntroduce.class);
                        intent2.putExtra("manager_id", s[1]);
                        startActivity(intent2);
                    } else {
                        Intent intent1 = new Intent(getActivity(), IkanWebActivity.class);
                        intent1.putExtra("uri", advert_list.get(1).getApp_url());
                        context.startActivity(intent1);

                    }
                }
                break;
            case R.id.xc_iv_advert3:
                // The third advert does not depend on payload data. It always opens the note list.
                Intent intent = new Intent(getActivity(), NoteListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_see_agent:
                Intent intent2 = new Intent(getActivity(), HomeAllAgentListActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_see_all_product:
                Intent intent3 = new Intent(getActivity(), HomeProductActivity.class);

                startActivity(intent3);
                break;
            case R.id.ll_see_all_session:
                // See-all sessions starts no activity. It posts DakaLoginEvent(10) on the
                // EventBus.
                EventBus.getDefault().post(new DakaLoginEvent(10));
                break;
            case R.id.lr_father_agent_title:
                // "Change" cycles through pages. agentPage starts at 2 and grows by one on each
                // successful load, and a click that finds 6 resets it to 1 first, so the requests
                // go 2, 3, 4, 5, 1, 2 and so on. A failed load does not advance, so the next click
                // asks for the same page.
                if (agentPage == 6) {
                    agentPage = 1;
                }
                loadMoreAgents(agentPage);
                break;
            // The in-list agent title behaves exactly like its pinned copy.
            case R.id.rl_home_agent_title:
                if (agentPage == 6) {
                    agentPage = 1;
                }
                loadMoreAgents(agentPage);
                break;
            case R.id.lr_father_product_title:
                // Products cycle through pages the same way as agents, with their own counter.
                if (productPage == 6) {
                    productPage = 1;
                }
                loadMoreProducts(productPage);
                break;
            case R.id.rl_home_product_title:
                if (productPage == 6) {
                    productPage = 1;
                }
                loadMoreProducts(productPage);
                break;
        }
    }

    /**
     * agenttype comes from the payload's is_agent. A value of -1 opens the registration guide. A
     * value of 1 opens the organization entry form when organization is 1, and otherwise the
     * audit-wait screen with tag 1. Values 0, 2 and 3 open the audit-wait screen with that same
     * value as the tag. Any other value does nothing.
     */
    private void openApplyPage(int organization, int agenttype) {
        switch (agenttype) {
            case -1:
                Intent intent3 = new Intent(getActivity(), IkanWebActivity.class);
                intent3.putExtra("uri", "http://m.auction.example//#/registerGuide");
                intent3.putExtra("tag", 1);

                startActivity(intent3);
                break;
            case 1:
                if (organization == 1) {
                    // Only the organization flag is passed to the entry form.
                    Intent intent2 = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    intent2.putExtra("organization", organization);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                    intent2.putExtra("organization", organization);
                    intent2.putExtra("tag", 1);
                    startActivity(intent2);
                }
                break;
            case 0:
                Intent intent1 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent1.putExtra("organization", organization);
                intent1.putExtra("tag", 0);
                startActivity(intent1);
                break;
            case 2:
                Intent intent = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent.putExtra("organization", organization);
                intent.putExtra("tag", 2);
                startActivity(intent);
                break;
            case 3:
                Intent intent4 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent4.putExtra("organization", organization);
                intent4.putExtra("tag", 3);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Sends type, id and is_cancel as strings. On success, the item's is_favorite is flipped
     * locally and only that row is redrawn, without reloading the list. Example: cancel 0 sets
     * is_favorite to 1.
     */
    private void favoriteAgent(String type, String favoriteId, int cancel, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", favoriteId);
        map.put("is_cancel", cancel + "");
        String url = "https://api2.auction.example/Favorite/favorite";
        HomeRequests.getDakaOut(getActivity(), map, url, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingText(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut result) {
                dismissLoading();
                // The position was captured when the row was clicked, so the flag is set on
                // whatever item the adapter holds at that position when the reply arrives.
                HomeData.DataBean.RecommendAgentBean recommendAgentBean = agentAdapter.getItem(position);
                if (cancel == 0) {
                    recommendAgentBean.setIs_favorite(1);
                } else {
                    recommendAgentBean.setIs_favorite(0);
                }
                if (agentAdapter != null) {
                    agentAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoading();
                showToast(strMsg);
            }
        });
    }

    /**
     * Mirrors favoriteAgent for recommended products, updating the product row at the captured
     * position.
     */
    private void favoriteProduct(String type, String favoriteId, int cancel, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", favoriteId);
        map.put("is_cancel", cancel + "");
        String url = "https://api2.auction.example/Favorite/favorite";
        HomeRequests.getDakaOut(getActivity(), map, url, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingText(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut result) {
                dismissLoading();
                HomeData.DataBean.RecommendProductBean recommendProductBean = productAdapter.getItem(position);
                if (cancel == 0) {
                    recommendProductBean.setIs_favorite(1);
                } else {
                    recommendProductBean.setIs_favorite(0);
                }
                if (productAdapter != null) {
                    productAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoading();
                showToast(strMsg);
            }
        });
    }

    //获取数据列表
    public void loadMoreFavorites(int page) {
        // The page number is sent as a string. The home payload itself serves as page 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The refresh generation is captured, so a reply that arrives after onRefresh or reloadAll
        // has increased refreshCount is ignored and no old page is appended to the cleared list.
        final int generation = refreshCount;
        String url = "https://api2.auction.example/Home/ajaxFavoriteAgentProduct";
        HomeRequests.getMoreAgentProducts(getActivity(), map, url, new HttpCallback<HomeMoreAgentProductData>() {
            @Override
            public void onStart() {
                showLoadingText(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeMoreAgentProductData result) {
                if (generation != refreshCount) {
                    return;
                }
                dismissLoading();
                // The reply's message string is parsed by hand. A parse failure gives an empty
                // page, not null.
                List<HomeData.DataBean.FavoriteAgentProductBean> favoriteAgentProductBeen = parseFavoriteList(result.message);
                // Holds this page's size. onLoadMore compares it with pageSize, so a short page
                // ends paging on the next request. Example: 12 items arrive, the next onLoadMore
                // finds 15 > 12, and the end footer shows.
                loadedCount = favoriteAgentProductBeen.size();

                // Pages are appended, then the adapter is handed the same list and redrawn in
                // full.
                favoriteList.addAll(favoriteAgentProductBeen);
                favoriteAdapter.setData(favoriteList);
                favoriteAdapter.setItems(favoriteList);
                favoriteAdapter.notifyDataSetChanged();
                // The next call asks for the following page. The home load also shares this
                // counter.
                pageIndex++;
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (generation != refreshCount) {
                    return;
                }
                dismissLoading();
                // Reports the failure to the adapter's load-more footer. pageIndex is left
                // unchanged, so a later request repeats the same page.
                favoriteAdapter.loadMoreFail();
                showToast(strMsg);
            }
        });
    }

    /**
     * Unwraps the "data" array of a JSON string into agent beans with Gson. The result is null
     * when "data" is null or absent, or when parsing fails before the list is created. If an
     * element fails partway, the beans parsed so far are returned.
     */
    private List<HomeData.DataBean.RecommendAgentBean> parseAgentList(String result) {
        List<HomeData.DataBean.RecommendAgentBean> recommendAgentBeen = null;
        try {
            JSONObject obj = new JSONObject(result);
            if (!obj.isNull("data")) {

                Gson gson = new Gson();
                // optJSONArray returns null when "data" is not an array. The following toString
                // then throws, and the catch returns null.
                JsonArray asJsonArray = new JsonParser().parse(obj.optJSONArray("data").toString()).getAsJsonArray();
                recommendAgentBeen = new ArrayList<>();
                for (JsonElement jsonElement : asJsonArray) {
                    HomeData.DataBean.RecommendAgentBean recommendAgenttBean = gson.fromJson(jsonElement, HomeData.DataBean.RecommendAgentBean.class);
                    recommendAgentBeen.add(recommendAgenttBean);
                }
            }
        } catch (Exception e) {
        }
        return recommendAgentBeen;
    }

    /**
     * Same unwrapping, but the list starts empty. Missing data or bad JSON therefore gives an
     * empty list, and loadMoreFavorites then records a loadedCount of 0.
     */
    private List<HomeData.DataBean.FavoriteAgentProductBean> parseFavoriteList(String result) {
        List<HomeData.DataBean.FavoriteAgentProductBean> favoriteAgentProductBeen = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(result);
            if (!obj.isNull("data")) {

                Gson gson = new Gson();
                JsonArray asJsonArray = new JsonParser().parse(obj.optJSONArray("data").toString()).getAsJsonArray();
                for (JsonElement jsonElement : asJsonArray) {
                    HomeData.DataBean.FavoriteAgentProductBean product = gson.fromJson(jsonElement, HomeData.DataBean.FavoriteAgentProductBean.class);
                    favoriteAgentProductBeen.add(product);
                }
            }
        } catch (Exception e) {
        }
        return favoriteAgentProductBeen;
    }

    /**
     * Starts with an empty list and swaps in a fresh one just before the loop. Any failure gives
     * an empty list, or a partial one if a later element fails, never null.
     */
    private List<HomeData.DataBean.RecommendProductBean> parseProductList(String result) {
        List<HomeData.DataBean.RecommendProductBean> recommendProductBeen = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(result);
            if (!obj.isNull("data")) {

                Gson gson = new Gson();
                JsonArray asJsonArray = new JsonParser().parse(obj.optJSONArray("data").toString()).getAsJsonArray();
                recommendProductBeen = new ArrayList<>();
                for (JsonElement jsonElement : asJsonArray) {
                    HomeData.DataBean.RecommendProductBean product = gson.fromJson(jsonElement, HomeData.DataBean.RecommendProductBean.class);
                    recommendProductBeen.add(product);
                }
            }
        } catch (Exception e) {
        }
        return recommendProductBeen;
    }

    /**
     * Next favourites page to request. A value of 1 also tells bindHomeData and bindFavoriteList
     * to replace rather than append.
     */
    private int pageIndex = 1;
    /**
     * Expected number of items in a full favourites page.
     */
    private int pageSize = 15;
    /**
     * Starts equal to pageSize, so the first load-more after a reset always sends a request.
     */
    private int loadedCount = 15;
    /**
     * Generation counter raised by each refresh. In-flight favourite pages compare against it.
     */
    private int refreshCount = 0;
    /**
     * Next "change" page to request. It starts at 2 and wraps to 1 after 5, as handled in onClick.
     */
    private int agentPage = 2;
    private int productPage = 2;

    @Override
    public void onRefresh() {
        // Bumps the generation so late favourite pages are dropped. It then resets paging, clears
        // the favourites and re-enables load-more before reloading.
        refreshCount++;
        pageIndex = 1;
        favoriteList.clear();
        favoriteAdapter.setLoadMoreEnabled(true);
        loadedCount = 15;
        loadHomeData();
        // Sent at once, so the spinner stops right away rather than when the reply arrives.
        handler.sendEmptyMessage(11);
    }

    @Override
    public void onLoadMore() {
        // A short last page ends paging. Otherwise the next page is requested at pageIndex.
        if (pageSize > loadedCount) {
            favoriteAdapter.showLoadMoreEnd();
        } else {
            loadMoreFavorites(pageIndex);
        }
    }

    /**
     * 拍卖师点击换一换
     *
     * @param page
     */
    public void loadMoreAgents(int page) {
        // Loads one page of recommended agents for "change". On success, the adapter's data is
        // replaced, not appended, and agentList itself is not updated.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        String url = "https://api2.auction.example/Home/ajaxRecommendAgent";
        HomeRequests.getChangeAgents(getActivity(), map, url, new HttpCallback<HomeChangeAgentData>() {
            @Override
            public void onStart() {
                showLoadingText(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeChangeAgentData result) {
                // The page counter advances only on success, before the reply is parsed.
                agentPage++;
                dismissLoading();
                List<HomeData.DataBean.RecommendAgentBean> recommendAgentBeen = parseAgentList(result.message);
                if (agentAdapter != null) {
                    // parseAgentList can return null, for example when "data" is missing, and that
                    // value goes to setData unchanged.
                    agentAdapter.setData(recommendAgentBeen);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoading();
                showToast(strMsg);
            }
        });
    }

    /**
     * 拍品点击换一换
     *
     * @param page
     */
    public void loadMoreProducts(int page) {
        // Loads one page of recommended products for "change". It replaces the adapter's data the
        // same way as loadMoreAgents, with productPage as its own counter.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        String url = "https://api2.auction.example/Home/ajaxRecommendProduct";
        HomeRequests.getChangeProducts(getActivity(), map, url, new HttpCallback<HomeChangeProductData>() {
            @Override
            public void onStart() {
                showLoadingText(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeChangeProductData result) {
                productPage++;
                dismissLoading();
                List<HomeData.DataBean.RecommendProductBean> recommendProductBeen = parseProductList(result.message);
                if (productAdapter != null) {
                    productAdapter.setData(recommendProductBeen);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoading();
                showToast(strMsg);
            }
        });
    }

    public void reloadAll() {
        // Same reset as onRefresh, plus a reset of the adapter's load-more state. It also posts
        // KitMessageSend(2) on the EventBus after starting the reload.
        refreshCount++;
        pageIndex = 1;
        favoriteList.clear();
        favoriteAdapter.resetLoadMore();
        favoriteAdapter.setLoadMoreEnabled(true);
        loadedCount = 15;
        loadHomeData();
        EventBus.getDefault().post(new KitMessageSend(2));
        handler.sendEmptyMessage(11);
    }


    /**
     * Agreement toggle used by the apply dialog. It keeps its value from one opening to the next.
     */
    private boolean agreed = true;


    /**
     * Builds a dialog that cannot be cancelled and offers a company or a personal agent
     * application. Both options need agreed to be true, or else show a toast.
     */
    private void showAgentApplyDialog() {
        View addDialog = View.inflate(context, R.layout.daka_sell_agent_apply, null);
        RelativeLayout rlCompanyApply = (RelativeLayout) addDialog.findViewById(R.id.rl_company_apply);
        RelativeLayout rlPersonageApply = (RelativeLayout) addDialog.findViewById(R.id.rl_personage_apply);
        ImageView ivClose = (ImageView) addDialog.findViewById(R.id.iv_bid_close);
        final ImageView ivAgree = (ImageView) addDialog.findViewById(R.id.iv_agree);
        if (agreed) {
            ivAgree.setImageResource(R.mipmap.apply_agent_ok);
        } else {
            ivAgree.setImageResource(R.mipmap.apply_agent_not);
        }
        final AlertDialog applyAgentDialog = new AlertDialog.Builder(context).create();
        applyAgentDialog.setCancelable(false);
        applyAgentDialog.show();
        applyAgentDialog.setContentView(addDialog);
        Window window = applyAgentDialog.getWindow();
        // The width is 13/14 of the screen width, dividing first. Example: 1080 / 14 = 77, times
        // 13 = 1001 px.
        window.setLayout(WindowUtils.getScreenWidth(context) / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlCompanyApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    Intent intent = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    // The company path opens the entry form with organization 5.
                    intent.putExtra("organization", 5);
                    startActivity(intent);
                    applyAgentDialog.dismiss();
                } else {
                    showToast("您还未同意在线销售协议及计算协议");
                }

            }
        });
        rlPersonageApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    // The personal path opens the agent application screen with no extras. Like
                    // the company path, it closes the dialog.
                    Intent intent = new Intent(getActivity(), AppleAgentActivity.class);
                    startActivity(intent);
                    applyAgentDialog.dismiss();
                } else {
                    showToast("您还未同意在线销售协议及计算协议");
                }
            }
        });

        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips both the flag and its icon, and the dialog stays open.
                if (agreed) {
                    agreed = false;
                    ivAgree.setImageResource(R.mipmap.apply_agent_not);
                } else {
                    agreed = true;
                    ivAgree.setImageResource(R.mipmap.apply_agent_ok);
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses the dialog without changing agreed.
                applyAgentDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Unbinding sets the @BindView fields back to null. A late home reply then finds
        // mIdJvpImages null and returns, and the banner loop stops at its null check.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // The loading dialog is dismissed before the view goes away, so a dialog opened by a
        // pending request is not left showing.
        dismissLoading();
        super.onDestroyView();
        recommendAgentList = null;
        recommendAuctionList = null;
        // The shared lists are cleared in place, so the adapters keep pointing at the same, now
        // empty, lists.
        favoriteList.clear();
        auctionList.clear();
        productList.clear();
        agentList.clear();
        handler.removeCallbacks(null);
    }
}
