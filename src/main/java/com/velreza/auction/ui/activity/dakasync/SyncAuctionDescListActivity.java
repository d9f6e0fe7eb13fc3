/*
 * Shows one synchronous auction session: a header with the session's details, a paged and sortable
 * list of its lots, and a bottom bar whose text and action depend on the session status. initViews
 * inflates the header, and initData reads auction_id from the intent and the token from
 * preferences, wires up the list and requests page one. requestAuctions builds its query from
 * page, pageSize, sortOrder and sortField. On success it fills the header for page one and adds
 * the lots. Pull-to-refresh, scroll-to-end loading and the sort toggles share the page, loading,
 * noMoreData and canLoadMore fields, resetting or advancing them before each request.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.ThemeAuctionList;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.SynDesListData;
import com.velreza.auction.ui.activity.auctioneer.AuctioneerInfoActivity;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.view.TimeTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import adapter.SynDescAdapter;

import de.greenrobot.event.EventBus;

import http.ApiClient3;
import http.ApiClient4;

import callback.ItemClickListener;
import callback.ResponseCallback;

import util.LoginChecker;
import util.Validator;

import prefs.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 同步拍卖列表
 */

public class SyncAuctionDescListActivity extends LoadingActivity implements SynDescAdapter.EnrollClickListener{
    /**
     * All of these fields are filled by the view binder and are required, so they are non-null
     * from ButterKnife.bind onward.
     */
    @Bind(R.id.iv_theme_back)
    ImageView mIvThemeBack;
    @Bind(R.id.iv_theme_share)
    ImageView mIvThemeShare;
    @Bind(R.id.iv_seach_icon)
    ImageView mIvSeachIcon;
    @Bind(R.id.tv_syn_title)
    TextView mTvSynTitle;
    @Bind(R.id.rl_seach_tit)
    RelativeLayout mRlSeachTit;
    @Bind(R.id.rl_syn_tit)
    RelativeLayout mRlSynTit;
    @Bind(R.id.tv_syn_lot_fath)
    TextView mTvSynLotFath;
    @Bind(R.id.tv_syn_price_fath)
    TextView mTvSynPriceFath;
    @Bind(R.id.iv_syn_lot_fath)
    ImageView mIvSynLotFath;
    @Bind(R.id.iv_syn_price_fath)
    ImageView mIvSynPriceFath;
    @Bind(R.id.iv_syn_choose)
    ImageView mIvSynChoose;
    @Bind(R.id.iv_scoll_top)
    ImageView mIvScollTop;
    @Bind(R.id.rl_navigation)
    RelativeLayout mRlNavigation;
    @Bind(R.id.rv_syn_view)
    XRecyclerView mRvSynView;
    @Bind(R.id.ll_syn_EmptyView)
    LinearLayout mLlSynEmptyView;
    @Bind(R.id.tv_bottom_lot)
    TextView mTvBottomLot;
    /**
     * Receives the day, hour, minute and second countdown from updateCountdown; status 4 and
     * status 5 overwrite its text instead.
     */
    @Bind(R.id.tv_bottom_paimaizhong)
    TimeTextView mTvBottomPaimaizhong;
    @Bind(R.id.tv_enter_paimaiting)
    TextView mTvEnterPaimaiting;
    @Bind(R.id.rl_syn_bottom)
    RelativeLayout mRlSynBottom;
    @Bind(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    /**
     * Acts as the fixed reference line for the scroll listener, which compares its screen Y with
     * that of the header's sort row.
     */
    @Bind(R.id.tv_syn_tit_line)
    TextView mTvSynTitLine;

    /**
     * Holds this activity and serves as the context for login and room intents, the deposit dialog
     * and login checks.
     */
    private Activity activity;
    private static int defaultHeight = 225;

    /**
     * header头部view
     */

    private TextView tvTitleName;
    private TextView tvSeeAddressToggle; //同步拍卖会列表-显示展开和收起的TextView
    private TextView tvAuctioneer;  //同步拍卖会列表-拍卖公司
    private TextView tvProductNum;  //同步拍卖会列表-拍品数量
    private TextView tvWatchNum;    //同步拍卖会列表-围观人数量
    private TextView tvDepositFloat;    //同步拍卖会列表-是固定保证金还是浮动保证金
    private RelativeLayout rlAuctioneer; //同步拍卖会公司详情按钮
    private RelativeLayout rlSeeAddress;
    /**
     * The sort row inside the header. Its on-screen Y decides when the floating navigation bar
     * appears, and its height is captured into navHeight.
     */
    private RelativeLayout rlDanghangTit;
    /**
     * The reminder area. It is made visible for status 3 and 4 and invisible for status 5.
     */
    private RelativeLayout rlNaozhong;

    private TextView tvPreviewTime;    //同步拍卖会列表-预展时间
    private TextView tvPreviewAddress;    //同步拍卖会列表-预展地址
    private TextView tvAuctionTime;    //同步拍卖会列表-开拍时间
    private TextView tvAuctionAddress;    //同步拍卖会列表-拍卖地址
    private TextView tvSynLot;  //按拍品排序
    private TextView tvSynPrice;
    private ImageView ivSynLot;
    private ImageView ivSynPrice;
    private ImageView ivChooseChild;
    private ImageView ivSeeAddress;
    private ImageView ivSynAlarm;
    private LinearLayout llSeeAddressContainer;

    /**
     * body内容view
     */
    private SynDescAdapter adapter;
    private PrefsStore prefs;
    private View headerView;
    private String token;
    /**
     * Read once from the intent extra auction_id. It is sent in every list, reminder and enrolment
     * request and is passed on to the search, room and recharge screens.
     */
    private String auctionId;
    /**
     * Parsed from the sta string in updateHeader; the bottom bar click handler switches on it. It
     * stays 0 until the first page succeeds, so that handler does nothing before then.
     */
    private int auctionSta;
    private StaggeredGridLayoutManager layoutManager = null;

    /**
     * A page that returns fewer than 30 items is treated as the last one (see addProducts).
     */
    private final int pageSize = 30;
    /**
     * A 1-based page number. It is advanced before a load-more request and rolled back by one if
     * that request fails.
     */
    private int page = 1;
    /**
     * Once set, requestAuctions returns immediately until a refresh or a sort change clears the
     * flag again.
     */
    private boolean noMoreData = false;
    private boolean loading = false;
    /**
     * Limits the blocking loading dialog to the first request and to requests made right after a
     * sort toggle; pull-to-refresh and paging load without it.
     */
    private boolean firstLoad = true;

    /**
     * This list is handed to the adapter in initData, so adding to it or clearing it and then
     * notifying the adapter changes the rows shown.
     */
    private List<SynDesListData.DataBean.ProductBean> products = new ArrayList<>();

    /**手机当前时间*/
    private String nowParts[];
    /**开拍时间*/
    private String startParts[];

    /**
     * Reusable buffers for getLocationOnScreen; index 0 holds the x coordinate and index 1 the y
     * coordinate.
     */
    int[] listLocation = new int[2];
    int[]titleLocation = new int[2];

    /**
     * Gates loading on scroll-to-end. It is cleared when a short or null page arrives and set
     * again by refresh and reloadList.
     */
    private boolean canLoadMore = true;

    /**是否按拍品从小到大排序*/
    private boolean lotSortAsc = true;
    /**是否按照价格从小到大排序*/
    private boolean priceSortAsc = true;
    /**
     * Sent as the sort and field query parameters. The list starts ascending by lot, and the sort
     * toggles rewrite both values.
     */
    String sortOrder = "asc";
    String sortField = "lot";

    /**
     * Captured from the sort row's height on the first scroll event where that height is non-zero.
     */
    int navHeight = 0;
    /**
     * Records the direction of the most recent onScrolled call (dy > 0). More items load only if
     * the list came to rest after moving towards its end.
     */
    boolean scrollingDown = false;
    /**
     * The session bean from the latest page-one response. It stays null until the first successful
     * load, and item clicks, enrolment and reminders read it.
     */
    SynDesListData.DataBean.AuctionBean auction;

    //dialog
    Dialog enrollDialog;
    /**
     * Both dialogs are recreated every time they are shown; the field keeps the latest one so that
     * its close buttons can dismiss it.
     */
    Dialog depositDialog;
    /**
     * Built in updateHeader together with auction, so it is set whenever shareAuction gets past
     * its null check.
     */
    String shareContent;

    // 底部状态
    /**是否已报名*/
    private int enrollState = 0;
    /**
     * Set to "auction_start" for status 3 and "auction_term" for status 4, and left null
     * otherwise. It is posted as the option parameter, and toggleRemind does nothing while it is
     * empty.
     */
    String auctionOption;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_syn_desc_list);
    }

    @Override
    public void initViews() {
        // Views must be bound before initData uses mRvSynView and before initListeners touches the
        // floating bar views.
        ButterKnife.bind(this);
        // The header is inflated with no parent and attached to the list later in initData. Its
        // child views are looked up right away because initListeners needs them.
        headerView = View.inflate(this, R.layout.daka_syn_des_list_header, null);
        bindHeaderViews(headerView);
        activity = this;
    }

    @Override
    public void initData() {
        // Registration is matched by the unregister call in onDestroy. The empty onEventMainThread
        // method gives this class an event handler for the bus to find.
        EventBus.getDefault().register(this);
        prefs = new PrefsStore();
        auctionId = getIntent().getStringExtra("auction_id");
        // An absent or empty stored token is still concatenated into the list URL and posted in
        // forms exactly as read.
        token = (String) prefs.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);

        mRvSynView.setLaodingMoreProgressStyle(17);
        mRvSynView.setRefreshProgressStyle(22);
        // A single-column vertical staggered grid. onScrollStateChanged casts the manager back to
        // this type, so switching to another layout manager means changing it there as well.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRvSynView.setLayoutManager(layoutManager);
        mRvSynView.addHeaderView(headerView);
        // The list's built-in load-more is switched off both here and in addProducts, and nothing
        // turns it back on. Page advances come from the scroll-state listener instead.
        mRvSynView.setLoadingMoreEnabled(false);

        // The adapter shares the products list, and this activity receives its enrol-button
        // callbacks through onEnrollItemClick.
        adapter = new SynDescAdapter(this, products);
        adapter.setOnEnrollClickListener(this);
        mRvSynView.setAdapter(adapter);
        mRvSynView.setItemAnimator(new DefaultItemAnimator());

        // 加载列表数据
        loadFirstPage();

    }

    /**
     * Left empty: the first list request starts from initData through loadFirstPage.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Requests only while the list is empty and no request is in flight, so a repeated call cannot
     * start a second first-page load.
     */
    private void loadFirstPage() {
        if(products.size() <= 0 && !loading){
            requestAuctions();
        }
    }

    /**
     * 请求Auction列表数据
     */
    private void requestAuctions(){
        // Returning here leaves loading false and triggers no callback, so a refresh indicator
        // that is already showing is not completed by this path.
        if(noMoreData){
            return;
        }
        // Set before the request is sent, so scroll and load-more events that arrive while it is
        // in flight are ignored.
        loading = true;

        // Each query value is concatenated in as it stands. Example: page 2 after a price sort
        // toggle yields page=2, size=30, sort=desc, field=current_price, along with auction_id and
        // token.
        final String url = "https://api.auction.example/v1/auction/get_live_auction_one?page=" + page + "&size=" + pageSize +
                "&auction_id=" + auctionId + "&token=" + token + "&sort=" + sortOrder + "&field=" + sortField;
        ApiClient3.get(url, new ResponseCallback<SynDesListData>() {
            @Override
            public void onStart() {
                // firstLoad is cleared on every start, so only the first request, or the first
                // request after a sort toggle, shows the dialog.
                if (firstLoad) {
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }
                firstLoad = false;
            }

            @Override
            public void onSuccess(SynDesListData data) {
                // Clearing loading and ending the refresh and load-more indicators comes first, so
                // they are reset even if a later step in this method throws.
                finishLoading();
                // header 数据更新
                if (page == 1) {
                    // Only page one refreshes the header and replaces the stored auction bean;
                    // later pages leave both as they were.
                    updateHeader(data.getData().getAuction());
                }

                if (adapter != null) {
                    // The adapter gets the status on every page. sta must be a decimal integer
                    // string, or parseInt throws.
                    adapter.setAuctionSta(Integer.parseInt(data.getData().getAuction().getSta()));
                }

                // 加入列表
                addProducts(data.getData().getProduct());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                finishLoading();
                // Undoing the earlier increment means the next scroll retries the same page.
                // Example: page 3 fails, page returns to 2, and the next trigger asks for 3 again.
                // A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // On failure the header and the existing rows are left untouched; only the
                // indicators and the dialog are cleared.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Ends the pull-to-refresh indicator after every response, and ends the load-more indicator
     * only after requests beyond page one.
     */
    private void finishLoading() {
        loading = false;
        mRvSynView.refreshComplete();

        if (page != 1) {
            mRvSynView.loadMoreComplete();
        }
    }

    /**
     * 头部header的内容view
     */
    private void bindHeaderViews(View view) {
        // The ids are resolved inside the inflated header rather than the activity layout, because
        // the header is not attached to the list yet. An id the header lacks leaves its field
        // null, and initListeners would then fail.
        tvTitleName = (TextView) view.findViewById(R.id.tv_syn_tit_name);
        tvSeeAddressToggle = (TextView) view.findViewById(R.id.tv_chakan);
        tvAuctioneer = (TextView) view.findViewById(R.id.tv_syn_auctioneer);
        rlAuctioneer = (RelativeLayout) view.findViewById(R.id.rl_syn_auction);
        tvProductNum = (TextView) view.findViewById(R.id.tv_syn_product_num);
        tvWatchNum = (TextView) view.findViewById(R.id.tv_weiguan_num);
        tvDepositFloat = (TextView) view.findViewById(R.id.tv_fudong_baozhenjin);
        rlNaozhong = (RelativeLayout) view.findViewById(R.id.rl_naozhong);

        tvPreviewTime = (TextView) view.findViewById(R.id.tv_yuzhan_time);
        tvPreviewAddress = (TextView) view.findViewById(R.id.tv_yuzhan_address);
        tvAuctionTime = (TextView) view.findViewById(R.id.tv_kaipai_time);
        tvAuctionAddress = (TextView) view.findViewById(R.id.tv_kaipai_address);
        rlSeeAddress = (RelativeLayout) view.findViewById(R.id.rl_see_onclick);
        rlDanghangTit = (RelativeLayout) view.findViewById(R.id.rl_danghang_tit);
        tvSynLot = (TextView) view.findViewById(R.id.tv_syn_lot);
        tvSynPrice = (TextView) view.findViewById(R.id.tv_syn_price);
        ivSynLot = (ImageView) view.findViewById(R.id.iv_syn_lot);
        ivSeeAddress = (ImageView) view.findViewById(R.id.iv_see_address);
        ivSynPrice = (ImageView) view.findViewById(R.id.iv_syn_price);
        ivChooseChild = (ImageView) view.findViewById(R.id.iv_choose_chile);
        ivSynAlarm = (ImageView) view.findViewById(R.id.iv_syn_naozhong);
        llSeeAddressContainer = (LinearLayout) view.findViewById(R.id.ll_see_address_conteans);
    }

    /**
     * 头部view、列表滚动和子项点击的事件监听
     */
    @Override
    public void initListeners() {
        // 表头事件监听
        ivSynAlarm.setOnClickListener(this);
        // The header views are wired by hand because the binder only sees the activity layout.
        // They all share onClick, whose switch includes cases for these header ids.
        ivChooseChild.setOnClickListener(this);
        ivSynPrice.setOnClickListener(this);
        ivSynLot.setOnClickListener(this);
        tvSynPrice.setOnClickListener(this);
        tvSynLot.setOnClickListener(this);
        rlSeeAddress.setOnClickListener(this);
        rlNaozhong.setOnClickListener(this);
        rlAuctioneer.setOnClickListener(this);
        // Refresh resets paging to page one and clears both end flags. It does not set firstLoad,
        // so pulling down shows no blocking dialog.
        mRvSynView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                canLoadMore = true;
                page = 1;
                noMoreData = false;
                requestAuctions();
            }

            // 加载更多
            @Override
            public void onLoadMore() {
                // Skips the event while a request is in flight, so page is not advanced twice for
                // a single outstanding load.
                if(loading){
                    return;
                }
                page++;
                requestAuctions();
            }
        });
        mRvSynView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both positions are screen coordinates. Scrolling down, the floating bar and the
                // top button appear once the header's sort row rises above the fixed line.
                // Example: row Y 300 and line Y 400 gives 300 < 400, so both become visible. When
                // the two values are equal, scrolling down hides them and scrolling up shows them.
                rlDanghangTit.getLocationOnScreen(listLocation);
                mTvSynTitLine.getLocationOnScreen(titleLocation);

                if (dy > 0) {
                    scrollingDown = true;
                    if (listLocation[1] >= titleLocation[1]) {
                        // 列表的当行Title的Y坐标大于等于中间TitleY坐标
                        mRlNavigation.setVisibility(View.GONE);
                        mIvScollTop.setVisibility(View.GONE);
                    } else {
                        mRlNavigation.setVisibility(View.VISIBLE);
                        mIvScollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    scrollingDown = false;
                    if (titleLocation[1] >= listLocation[1]) {
                        // 中间TitleY坐标大于等于列表的当行TitleY坐标
                        mRlNavigation.setVisibility(View.VISIBLE);
                        mIvScollTop.setVisibility(View.VISIBLE);
                    } else {
                        mRlNavigation.setVisibility(View.GONE);
                        mIvScollTop.setVisibility(View.GONE);
                    }
                }
                // Because the height is read only while navHeight is 0, the first non-zero
                // measurement is kept.
                if (navHeight == 0) {
                    navHeight = rlDanghangTit.getHeight();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The array holds one entry per span (one here). The per-span last visible
                // positions are reduced to a single position through LoginChecker.findMax.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] last = new int[manager.getSpanCount()];
                int position = LoginChecker.findMax(manager.findLastVisibleItemPositions(last));
                // Loading fires only when scrolling has stopped with the last item visible. It
                // also requires the latest movement to have been downward, more pages to remain
                // and no request in flight, which prevents duplicate or past-the-end requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position == manager.getItemCount() - 1) {
                    if (scrollingDown && canLoadMore && !loading) {
                        page++;
                        requestAuctions();
                    }
                }
            }

        });

        // 拍品列表的子项点击监听
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String resultStr, int position) {
                // 跳转到商品详情界面
                Intent intent = new Intent(SyncAuctionDescListActivity.this, SynProductPageActivity.class);
                // position indexes the shared products list. The auction bean must already be set,
                // which holds after the first successful load. Margin type and status are passed
                // on as the strings received.
                intent.putExtra("product_id", products.get(position).getProduct_id());
                intent.putExtra("margintype", auction.getMargin_type());
                intent.putExtra("auction_id", auctionId);
                intent.putExtra("sta", auction.getSta());
                startActivity(intent);
            }
        });
    }

    /**
     * 头部数据更新
     */
    private void updateHeader(SynDesListData.DataBean.AuctionBean auction) {
        this.auction = auction;
        // sta must parse as an integer. Statuses 3, 4 and 5 change the bottom bar and the reminder
        // option; any other value leaves them as they were.
        auctionSta = Integer.parseInt(auction.getSta());
        switch (auctionSta) {
            // Status 3 shows the countdown. A user who has not enrolled, where margin type is "1",
            // is still treated as enrolled (enrollState 1, "进入拍卖厅"). Any other margin type needs
            // enrolment first (enrollState 0, "报名本专场").
            case 3:
                auctionOption = "auction_start";
                rlNaozhong.setVisibility(View.VISIBLE);
                updateCountdown(auction);
                if (auction.getIs_enroll() == 0) {
                    if (auction.getMargin_type().equals("1")) {
                        // 固定保证金
                        mTvBottomLot.setText("距开拍");
                        mTvEnterPaimaiting.setText("进入拍卖厅");
                        enrollState = 1;
                    } else {
                        // 浮动保证金 没报名过 需要报名
                        mTvBottomLot.setText("距开拍");
                        mTvEnterPaimaiting.setText("报名本专场");
                        enrollState = 0;
                    }
                } else {
                    mTvBottomLot.setText("已报名,距开拍");
                    mTvEnterPaimaiting.setText("进入拍卖厅");
                    enrollState = 1;
                }

                // Only status 3 sets this black background; the other statuses leave the button's
                // background as it was.
                mTvEnterPaimaiting.setBackgroundColor(Color.parseColor("#000000"));
                break;
            // Status 4 shows the lot currently on sale, for example "Lot.12", and leaves
            // enrollState unchanged, because the bottom bar click for this status ignores it.
            case 4:
                auctionOption = "auction_term";
                mTvBottomLot.setText("Lot." + auction.getIng_lot());
                rlNaozhong.setVisibility(View.VISIBLE);
                mTvBottomPaimaizhong.setText("拍卖中");
                mTvEnterPaimaiting.setText("进入拍卖厅");
                break;
            // Status 5 clears the countdown texts and sets no auctionOption, so reminder taps do
            // nothing from then on.
            case 5:
                mTvBottomLot.setText("");
                mTvBottomPaimaizhong.setText("");
                mTvEnterPaimaiting.setText("专场已结束");
                rlNaozhong.setVisibility(View.INVISIBLE);
                mRlSynBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                break;
            default:
                break;
        }

        // Only "1" shows the reminder-set icon; every other value shows the plain alarm clock.
        if (auction.getAuction_remind().equals("1")) {
            ivSynAlarm.setImageResource(R.mipmap.theme_session_set_sms_yes);
        } else {
            ivSynAlarm.setImageResource(R.mipmap.daka_theme_alarm_clock);
        }
        // Margin type "1" is labelled fixed deposit. Anything else is shown as floating with its
        // ratio, for example rate 5 shows " 浮动保证金 1:5".
        if (auction.getMargin_type().equals("1")) {
            tvDepositFloat.setText(" 固定保证金");
        }else {
            tvDepositFloat.setText(" 浮动保证金 1:" + auction.getAuction_margin_rate());
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        tvTitleName.setText(auction.getTheme());
        tvAuctioneer.setText(auction.getShort_name());
        tvProductNum.setText("拍品：" + auction.getNum());
        tvWatchNum.setText("围观：" + auction.getHot());
        // Times are appended to an empty string and formatted by LoginChecker.formatTime. The
        // preview end pattern omits the year, so a range reads as one full date followed by month,
        // day and time.
        tvPreviewTime.setText("预展时间："  + LoginChecker.formatTime(auction.getPreview_starttime() + "","yyyy年MM月dd日 HH:mm") + "~" +  LoginChecker.formatTime(auction.getPreview_stoptime() + "","MM月dd日 HH:mm"));
        tvPreviewAddress.setText("预展地址：" + auction.getPreview_address());
        tvAuctionTime.setText("开拍时间：" + LoginChecker.formatTime(auction.getStart_at() + "","yyyy年MM月dd日 HH:mm:ss"));
        tvAuctionAddress.setText("拍卖地址：" + auction.getAddress());
        // 分享页面分享Content
        shareContent = auction.getTheme() + "共" + auction.getNum() + "拍品｜拍卖时间" + LoginChecker.formatTime(auction.getStart_at() + "", "yyyy年MM月dd日 HH:mm:ss") + "拍卖地址：" + auction.getAddress();
    }

    /**
     * Page one replaces the list and later pages append to it. A null response leaves the current
     * rows, including stale rows from an earlier page one, in place.
     */
    private void addProducts(List<SynDesListData.DataBean.ProductBean> data) {
        if (data != null) {
            if (page == 1) {
                products.clear();
            }
            products.addAll(data);
            adapter.notifyDataSetChanged();
        }

        // A null or short page marks the end. Example: 30, 30, then 7 items stops after the third
        // page. Exactly 60 items needs a third request that returns 0 before the end is detected.
        if (data == null || (data != null && data.size() < pageSize)) {
            noMoreData = true;
            mRvSynView.setLoadingMoreEnabled(false);
            canLoadMore = false;
        }
        // The empty view shows only when no rows remain after the update, which includes a first
        // page that returned nothing.
        mLlSynEmptyView.setVisibility(products.size() != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The subscription is dropped before teardown, and the list is destroyed after the base
     * class's onDestroy has run.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mRvSynView.destroy();
    }

    /**
     * EventBus事件回调，目前不做处理
     */
    public void onEventMainThread(ThemeAuctionList rvChangePeriod) {

    }

    /**
     * 分享当前页面
     */
    private void shareAuction() {
        // Each share outcome (success, failure or cancel) just shows a toast.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("取消分享");
            }
        };
        // Returns before sharing until page one has loaded, because the image, theme and share
        // text all come from the auction bean.
        if (auction == null) {
            return;
        }
        // The share title is the session theme plus a suffix; the link is built from auctionId
        // alone.
        LoginChecker.share(this, auction.getImage(), auction.getTheme() + "｜同步拍卖", shareContent,
                "http://m.auction.example/Auction/view/id/" + auctionId, umShareListener);
    }

    /**
     * Only calls through; the layout, views, data and listeners are set up by the base class
     * through the init methods above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The annotation names the ids the binder wires. Header ids such as rl_syn_auction and
     * rl_naozhong reach this same method through the listeners set in initListeners, so one switch
     * serves both routes.
     */
    @OnClick({R.id.iv_theme_back, R.id.iv_theme_share, R.id.rl_seach_tit, R.id.rl_syn_tit, R.id.tv_syn_lot_fath, R.id.iv_syn_lot_fath, R.id.tv_syn_price_fath, R.id.iv_syn_price_fath, R.id.iv_syn_choose, R.id.iv_scoll_top, R.id.rl_navigation, R.id.rl_syn_bottom, R.id.rl_auction_parent})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_theme_back:
                finish();
                break;
            case R.id.iv_theme_share:
                shareAuction();
                break;
            // Returns quietly until the auction bean exists; otherwise it opens the auctioneer
            // page with the session's vendor_id.
            case R.id.rl_syn_auction:
                // 跳转到拍卖公司详情
                if (auction == null) {
                    break;
                }
                Intent intent = new Intent(this, AuctioneerInfoActivity.class);
                intent.putExtra("vendor_id", auction.getVendor_id());
                startActivity(intent);
                break;
            case R.id.rl_naozhong:   // 专场提醒
                toggleRemind();
                break;
            case R.id.iv_syn_naozhong:    // 专场提醒
                toggleRemind();
                break;
            // Each tap reverses the previous state: it hides or shows the time-and-place block and
            // swaps both the arrow icon and the label to match.
            case R.id.rl_see_onclick:  //展开查看时间和地点
                if (llSeeAddressContainer.getVisibility() == View.VISIBLE) {
                    llSeeAddressContainer.setVisibility(View.GONE);
                    ivSeeAddress.setImageResource(R.mipmap.syns_antitone);
                    tvSeeAddressToggle.setText("展开查看时间地点");
                } else {
                    llSeeAddressContainer.setVisibility(View.VISIBLE);
                    ivSeeAddress.setImageResource(R.mipmap.syn_positive_sequence);
                    tvSeeAddressToggle.setText("收起");
                }
                break;
            // The header controls and the floating bar controls call the same toggles, and each
            // toggle updates the icons in both places, so the two stay in step.
            case R.id.tv_syn_lot:{ //按拍品排序
                toggleLotSort();
            }
            break;
            case R.id.iv_syn_lot:{ //按拍品排序
                toggleLotSort();
            }
            break;
            case R.id.tv_syn_price:{ //按价格排序
                togglePriceSort();
            }
            break;
            case R.id.iv_syn_price:{ //按价格排序
                togglePriceSort();
            }
            break;
            // Switches between show types 0 and 1. Any value other than 0 is set back to 0.
            case R.id.iv_choose_chile:{  //分类显示子类或者父类
                if(adapter.getShowType()==0){
                    adapter.setShowType(1);
                }else{
                    adapter.setShowType(0);
                }
            }
            break;
            case R.id.rl_seach_tit: // 搜索编辑框
                Intent searchIntent = new Intent(this,DakaSyncSearchActivity.class);
                searchIntent.putExtra("auction_id",auctionId);
                startActivity(searchIntent);
                break;
            // Status 3, logged in: not yet enrolled with a floating margin opens the deposit
            // dialog with an empty product id, meaning the enrolment covers the whole session.
            // Enrolled opens the room. Status 4 opens the room for any logged-in user. A
            // logged-out user is sent to login, and other statuses do nothing.
            case R.id.rl_syn_bottom:
                switch (auctionSta) {
                    case 3:
                        if (LoginChecker.isLoggedIn(activity)) {
                            if (enrollState == 0) {
                                // 未报名
                                if (!auction.getMargin_type().equals("1")) {
                                    //浮动保证金，显示报名弹窗
                                    this.showDepositDialog("", "1");
                                }
                            } else {
                                // 已报名专场，进入拍卖厅
                                Intent synAuction = new Intent(activity, SynAuctionRoomActivity.class);
                                synAuction.putExtra("auction_id", auctionId);
                                startActivity(synAuction);
                            }
                        } else {
                            // 未登录 跳转到登录界面
                            Intent login = new Intent(activity, DakaLoginActivity.class);
                            login.putExtra("TagState", 1);
                            startActivity(login);
                        }
                        break;
                    case 4:
                        if (LoginChecker.isLoggedIn(activity)) {
                            Intent synAuction = new Intent(activity, SynAuctionRoomActivity.class);
                            synAuction.putExtra("auction_id", auctionId);
                            startActivity(synAuction);
                        } else {
                            Intent login = new Intent(activity, DakaLoginActivity.class);
                            login.putExtra("TagState", 1);
                            startActivity(login);
                        }
                        break;
                }
                break;
            case R.id.tv_syn_lot_fath:
                toggleLotSort();
                break;
            case R.id.iv_syn_lot_fath:
                toggleLotSort();
                break;
            case R.id.tv_syn_price_fath:
                togglePriceSort();
                break;
            case R.id.iv_syn_price_fath:
                togglePriceSort();
                break;
            case R.id.iv_syn_choose:
                //分类显示子类或者父类
                if(adapter.getShowType()==0){
                    adapter.setShowType(1);
                }else{
                    adapter.setShowType(0);
                }
                break;
            // Jumps to position 0 without smooth scrolling.
            case R.id.iv_scoll_top:
                mRvSynView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Sets firstLoad so the reload shows the loading dialog. Lot and price each keep their own
     * direction. Example: starting from ascending, the first tap asks for descending by lot, and a
     * later price tap still starts price at descending.
     */
    private void toggleLotSort() {
        firstLoad = true;
        sortField = "lot";
        if (lotSortAsc) {
            lotSortAsc = false;
            sortOrder = "desc";
            ivSynLot.setImageResource(R.mipmap.syn_positive_sequence);
            mIvSynLotFath.setImageResource(R.mipmap.syn_positive_sequence);
        } else {
            lotSortAsc = true;
            sortOrder = "asc";
            ivSynLot.setImageResource(R.mipmap.syns_antitone);
            mIvSynLotFath.setImageResource(R.mipmap.syns_antitone);
        }
        // Paging restarts at page one with the new sort; the old rows stay on screen until the
        // first page arrives and replaces them.
        reloadList();
    }

    private void togglePriceSort() {
        firstLoad = true;
        // The server is asked to sort by the field named current_price.
        sortField = "current_price";
        if (priceSortAsc) {
            priceSortAsc = false;
            sortOrder = "desc";
            ivSynPrice.setImageResource(R.mipmap.syn_positive_sequence);
            mIvSynPriceFath.setImageResource(R.mipmap.syn_positive_sequence);
        } else {
            priceSortAsc = true;
            sortOrder = "asc";
            ivSynPrice.setImageResource(R.mipmap.syns_antitone);
            mIvSynPriceFath.setImageResource(R.mipmap.syns_antitone);
        }
        reloadList();
    }
        /**
     * 专场提醒
     */
    private void toggleRemind() {
        // Does nothing before the first load and for statuses other than 3 and 4, because
        // auctionOption is only set in those two cases.
        if (TextUtils.isEmpty(auctionOption)) return;

        String remindState = auction.getAuction_remind();
        if (LoginChecker.isLoggedIn(activity)) {
            // The remind flag "0" posts to the add endpoint and any other value posts to the
            // cancel endpoint.
            if (remindState.equals("0")) {
                // 未提醒
                postRemind(remindState, "https://api.auction.example/v1/SmsRemind/add_remind");
            } else {
                postRemind(remindState, "https://api.auction.example/v1/SmsRemind/cancel_remind");
            }
        } else {
            // 未登录 跳转到登录界面
            Intent login = new Intent(activity, DakaLoginActivity.class);
            login.putExtra("TagState", 1);
            startActivity(login);
        }
    }

    /**
     * 专场提醒的接口
     * @param remindState 当前提醒的状态
     * @param url 要提交的url
     */
    private void postRemind(String remindState, String url) {
        // The form carries the session id, the status-derived option and the token; remindState
        // itself is not posted.
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("auction_id", auctionId);
        formEncodingBuilder.add("option", auctionOption);
        formEncodingBuilder.add("token", token);
        ApiClient4.postForm(formEncodingBuilder, url, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();
                showToast(data.message);
                //成功的回调
                if (auction.getAuction_remind().equals("0")) {
                    auction.setAuction_remind("1");
                } else {
                    auction.setAuction_remind("0");
                }
                updateRemindIcon(auction.getAuction_remind());
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                showToast(message);
            }
        });
    }

    /**
     * "0" shows the plain alarm clock; every other value shows the reminder-set icon.
     */
    private void updateRemindIcon(String remind) {
        if(remind.equals("0")){
            ivSynAlarm.setImageResource(R.mipmap.daka_theme_alarm_clock);
        }else{
            ivSynAlarm.setImageResource(R.mipmap.theme_session_set_sms_yes);
        }
    }

    /**
     * getStart_at is in seconds and is multiplied by 1000 to compare with the current time in
     * milliseconds. A start time in the past shows "已开拍" instead of a countdown.
     */
    public void updateCountdown(SynDesListData.DataBean.AuctionBean auction) {
        String now_time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        now_time = sdf.format(new Long(System.currentTimeMillis()));
        String start_at = sdf.format(auction.getStart_at() * 1000.0);

        nowParts = now_time.split(":");
        startParts = start_at.split(":");
        long date1 = System.currentTimeMillis();
        long date2 = auction.getStart_at() * 1000L;
        if (date2 < date1) {
            mTvBottomPaimaizhong.setText("已开拍");
        } else {
            // The difference in seconds is split into days, hours, minutes and seconds. Example:
            // 90061 s gives 1 day, 1 hour (3661 / 3600), 1 minute (61 / 60) and 1 second.
            long diff = (date2 - date1) / 1000L;
            int day = (int) (diff / 86400L);
            int hour = (int) (diff % 86400L / 3600L);
            int minute = (int) (diff % 3600L / 60L);
            int second = (int) (diff % 60L);

            int[] times = new int[4];
            times[0] = day;
            times[1] = hour;
            times[2] = minute;
            times[3] = second;

            // The array order is day, hour, minute, second. run is called only when isRunning
            // reports false, so a header reload does not start it again.
            mTvBottomPaimaizhong.setTimes(times);
            if (!mTvBottomPaimaizhong.isRunning()) {
                mTvBottomPaimaizhong.run();
            }
        }
    }

    /**
     * 余额不足的提示，可选择前往充值或关闭
     * tag==1 传product_id, tag==2 传auction_id, tag==3 传price和第一个拍品的product_id
     */
    private void showEnrollDialog(final String product_id, final int tag,String price) {
        // Shows price in red in the balance notice. Example: price "500" reads as a required
        // available balance of ¥500.
        View contentView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.daka_syn_list_item_enroll, null);
        TextView content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_know = (TextView) contentView.findViewById(R.id.tv_know);
        TextView tv_go_pay = (TextView) contentView.findViewById(R.id.tv_go_pay);
        ImageView iv_desc_close = (ImageView) contentView.findViewById(R.id.iv_desc_close);
        content.setText(Html.fromHtml("提示:您的拍卖钱包可用余额需要不少于<font color=#ec2222><b>\u00A5" + price + "</b></font>才能参与参拍"));

        iv_desc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enrollDialog != null) {
                    enrollDialog.dismiss();
                }
            }
        });

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enrollDialog != null) {
                    enrollDialog.dismiss();
                }
            }
        });

        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往充值的界面
                Intent intent = new Intent(SyncAuctionDescListActivity.this, DakaPayChangeActivity.class);
                // tag selects which extras go to the recharge page. tag 3 needs the list to be
                // non-empty, because it reads the first lot's product id.
                if(tag == 1){
                    intent.putExtra("product_id", product_id);
                }else if(tag == 2){
                    intent.putExtra("auction_id", auctionId);
                }else if(tag == 3){
                    intent.putExtra("price", price);
                    intent.putExtra("product_id", products.get(0).getProduct_id());
                }
                intent.putExtra("tag", tag);
                startActivity(intent);
                // The recharge page is started first and then the dialog is dismissed, so the user
                // comes back to this list without the prompt.
                enrollDialog.dismiss();
            }
        });
        // Shows the dialog and stores it in enrollDialog, which the close and "know" buttons above
        // dismiss.
        showCenterDialog(this, contentView);
    }

    /**
     * 报名时显示保证金和信用额度的弹窗
     */
    private void showDepositDialog(final String product_id, final String margin) {
        // Both callers pass "1" as margin. That value reaches enrollProduct and, if the server
        // answers 1003, becomes the price shown in the recharge prompt.
        View sessionContentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.daka_syn_list_baoming_session, null);
        TextView tvBaozhengjin = (TextView) sessionContentView.findViewById(R.id.tv_session_baozhengjin);
        TextView tvCredit = (TextView) sessionContentView.findViewById(R.id.tv_session_credit);

        WebView syn_session_desc = (WebView) sessionContentView.findViewById(R.id.wv_syn_session_agreement);
        TextView tv_agree_enroll = (TextView) sessionContentView.findViewById(R.id.tv_agree_enroll);
        ImageView iv_desc_close = (ImageView) sessionContentView.findViewById(R.id.iv_desc_close);

        Spanned tvBaozhengjinText = null;
        Spanned tvCreditText = null;

        // While auction is null, both texts stay null and setText shows empty labels.
        if (auction != null) {
            if (auction.getMargin_type().equals("1")) {
                tvBaozhengjinText = Html.fromHtml("本场固定保证金 <font color=#ec2222><b> 固定保证金 </b></font>");
            } else {
                tvBaozhengjinText = Html.fromHtml("本场浮动保证金 <font color=#ec2222><b>" + "  1:" + auction.getAuction_margin_rate() + " </b></font>");
            }
            tvCreditText = Html.fromHtml("您当前信用额度:" + "<font color=#ec2222><b>\u00A5" + auction.getAvailable() + "</b></font>");
        }

        tvBaozhengjin.setText(tvBaozhengjinText);
        tvCredit.setText(tvCreditText);

        // The agreement text is loaded from the bundled asset HTML, not from the server.
        syn_session_desc.loadUrl("file:///android_asset/html/agreement.html");

        iv_desc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositDialog != null) {
                    depositDialog.dismiss();
                }
            }
        });

        // Agreeing closes the dialog and then enrols straight away; closing with the icon just
        // dismisses it without enrolling.
        tv_agree_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击同意后直接报名
                if (depositDialog != null) {
                    depositDialog.dismiss();
                }
                enrollProduct(product_id, margin);
            }
        });
        showCornerDialog(activity, sessionContentView);
    }

    /**
     * An empty productId enrols the whole session (from the bottom bar), and a non-empty one
     * enrols the row at clickedPosition. The product argument is used only as the price in the
     * recharge prompt on code 1003.
     */
    private void enrollProduct(final String productId, final String product) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("token", token);
        formEncodingBuilder.add("product_id", productId);
        formEncodingBuilder.add("auction_id", auctionId);

        ApiClient3.post(formEncodingBuilder, "https://api.auction.example/v1/auction/add_enroll", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoadingDialog();
                // 报名成功
                mTvBottomLot.setText("已报名,距开拍");
                mTvEnterPaimaiting.setText("进入拍卖厅");
                enrollState = 1;
                // 刷新列表数据
                if (!TextUtils.isEmpty(productId) && clickedPosition < products.size()) {
                    products.get(clickedPosition).setIs_enroll(1);
                }
                adapter.setData(products);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                // Code 1003 opens the recharge prompt with tag 3; every other code, listed or not,
                // shows the server message.
                switch (code) {
                    case 1002:
                        showToast(message);
                        break;
                    case 1003:
                        // 显示充值弹窗
                        showEnrollDialog(auctionId,3,product);
                        break;
                    case 1004:
                        showToast(message);
                        break;
                    default:
                        showToast(message);
                        break;
                }
            }
        });
    }

    /**
     * 居中显示的Dialog
     */
    private void showCenterDialog(Context context, View inflate) {
        // Sizes the dialog content to the full screen at 70% alpha. The result is stored in
        // enrollDialog, which replaces any earlier one.
        WindowManager windowsManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowsManager.getDefaultDisplay().getWidth();
        int screenHeight = windowsManager.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.width = screenWidth;
        windowLayoutParams.height = screenHeight;
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.alpha = 0.7f;
        int flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        windowLayoutParams.flags = flag;
        windowLayoutParams.format = PixelFormat.RGB_565;
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        // setBackgroundColor gives the view a color drawable, so getBackground is non-null on the
        // next line and its alpha can be set to zero.
        inflate.setBackgroundColor(Color.TRANSPARENT);
        inflate.getBackground().setAlpha(0);
        enrollDialog = new Dialog(context, R.style.ActionSheetDialogStyle_baoming);
        enrollDialog.setCancelable(true);
        enrollDialog.setContentView(inflate, windowLayoutParams);
        enrollDialog.show();
    }

    /**
     * @param context     上下文
     */
    private void showCornerDialog(Context context, View inflate) {
        // Matches showCenterDialog except for END gravity, a different dialog style and storing
        // the result in depositDialog.
        WindowManager windowsManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowsManager.getDefaultDisplay().getWidth();
        int screenHeight = windowsManager.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.width = screenWidth;
        windowLayoutParams.height = screenHeight;
        windowLayoutParams.gravity = Gravity.END;
        windowLayoutParams.alpha = 0.7f;
        int flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        windowLayoutParams.flags = flag;
        windowLayoutParams.format = PixelFormat.RGB_565;
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        inflate.setBackgroundColor(Color.TRANSPARENT);
        inflate.getBackground().setAlpha(0);
        depositDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        depositDialog.setCancelable(true);
        depositDialog.setContentView(inflate, windowLayoutParams);
        depositDialog.show();
    }

    /**
     * The row whose enrol button was tapped last. enrollProduct's success path reads it to mark
     * that row enrolled.
     */
    private int clickedPosition;
    @Override
    public void onEnrollItemClick(int position) {
        // The position must be stored before enrolling, because the success callback may run later
        // and reads this field, not the argument.
        clickedPosition = position;
        onEnrollClick(position);
    }

    /**
     * A fixed margin (type "1") enrols the row at once, passing the row's margin for a possible
     * recharge prompt; a floating margin opens the deposit dialog first. It needs the auction
     * bean, so it only works after the first page has loaded.
     */
    private void onEnrollClick(int position) {
        if(LoginChecker.isLoggedIn(activity)){
            // 已登录
            if (auction.getMargin_type().equals("1")) {
                // 固定保证金
                enrollProduct(products.get(position).getProduct_id(), products.get(position).getMargin());
            } else {
                // 浮动保证金
                showDepositDialog(products.get(position).getProduct_id(),"1");
            }
        }else{
            // 跳登录
            Intent login = new Intent(activity, DakaLoginActivity.class);
            login.putExtra("TagState", 1);
            startActivity(login);
        }
    }

    /**
     * 充值报名提示框
     */
    public void showRechargeDialog() {
        // Both buttons only dismiss the dialog, and its content text is fixed rather than taken
        // from the auction.
        final cn.refactor.lib.colordialog.ColorDialog dialog = new cn.refactor.lib.colordialog.ColorDialog(activity);
        dialog.setTitle("充值报名");
        dialog.setAnimationEnable(true);
        dialog.setContentText("\u00A5 7.2万");
        dialog.setNegativeListener("取消", new cn.refactor.lib.colordialog.ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(cn.refactor.lib.colordialog.ColorDialog dialog) {
                //取消充值，dialog消失
                dialog.dismiss();
            }
        }).setPositiveListener("确定", new cn.refactor.lib.colordialog.ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(cn.refactor.lib.colordialog.ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Performs the same reset as pull-to-refresh, but callers set firstLoad first so that the
     * loading dialog appears.
     */
    private void reloadList() {
        canLoadMore = true;
        page = 1;
        noMoreData = false;
        requestAuctions();
    }
}
