/*
 * Shows one themed auction session: a header with the session's name, dealer, times, item count
 * and a countdown, and below it a two-column grid of the session's products fetched page by page.
 * initData reads auction_id from the launching Intent and the stored token, then loadInitialData
 * calls requestProducts, which builds a GET query from pageNo, pageSize, auction_id, order and
 * token. A page-1 response fills the header through bindData and replaces productList, while later
 * pages are appended. A short or null page sets endReached, so paging stops until a
 * pull-to-refresh or a sort choice resets pageNo, endReached and isLoadingMoreEnabled. The header
 * bell posts a reminder add or cancel and flips the cached status, and the share button passes
 * text saved by bindData to the share helper. initListeners calls methods on adapter, which
 * initData creates, so it has to run after initData.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.ThemePageData;
import com.velreza.auction.ui.activity.auctioneer.AuctioneerInfoActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.view.TimeTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import adapter.ProductAdapter;

import layout.GridLayoutFactory;

import http.ApiClient4;

import callback.ItemClickListener;
import callback.ResponseCallback;

import util.LoginChecker;
import util.Validator;

import prefs.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ThemeAuctionListActivity extends LoadingActivity implements ProductAdapter.Listener {

    private XRecyclerView recyclerView;
    private ProductAdapter adapter;
    /**
     * Header view inflated on its own and added to the list with addHeaderView, so the session
     * fields scroll with the products; its child views are looked up through head, not through the
     * activity.
     */
    private View head;
    private ImageView iv_back;
    private ImageView iv_share;

    /**
     * Title bar; its height is subtracted twice when the sort popup's height is worked out.
     */
    private RelativeLayout icl_tit;
    private RelativeLayout rl_tit_theme_info;
    private TextView tv_theme_tit_name;
    private TextView tv_theme_auctioneer;
    private TextView tv_theme_auction_time;
    private TextView tv_theme_auction_piece;
    private TextView tv_theme_onlookers;
    private TextView tv_theme_num;
    private TextView tv_tit_desc;
    /**
     * Countdown view: the two timeDistance methods hand it day, hour, minute and second values and
     * start it only if it is not already running.
     */
    private TimeTextView tv_tit;
    private ImageView iv_set_notice;
    private RelativeLayout iv_theme_filter;
    private TextView tv_paixu;
    private ImageView iv_paixu;
    private LinearLayout ll_head;

    private String token;
    private PrefsStore store;

    /**
     * Last page-1 response, null until the first load succeeds; the dealer, bell and share
     * handlers return early while it is null, and postSms updates the reminder status stored
     * inside it.
     */
    private ThemePageData themePageData;
    /**
     * 拍品
     */
    private List<ThemePageData.DataBean.ProductBean> productList = new ArrayList<>();
    /**
     * 页面大小
     **/
    private final int pageSize = 10;
    /**
     * 当前页码
     **/
    private int pageNo = 1;
    /**
     * Set when a page comes back null or with fewer than pageSize items; while it is set,
     * requestProducts sends nothing.
     */
    private boolean endReached = false;
    /**
     * True from the start of a request until finishLoading runs; the scroll trigger, onLoadMore
     * and loadInitialData skip requesting while it is true.
     */
    private boolean isLoading = false;
    /**
     * Gates the scroll-based trigger in initLoadMoreScroll; it is cleared together with endReached
     * and set again by a refresh or a sort choice.
     */
    private boolean isLoadingMoreEnabled = true;
    /**
     * Only the very first request shows the loading dialog; onStart clears this flag, so refreshes
     * and later pages load without the dialog.
     */
    private boolean first_time = true;

    /**
     * Session id from the Intent's auction_id extra; it goes into the product query, the reminder
     * form and the detail and share links.
     */
    private String auction_id;

    /**
     * Sort popup built by createFilterPopup; hidenPop, a tap on its own area and a touch on its
     * content dismiss it and set this to null.
     */
    private PopupWindow popupWindow;
    /**
     * Sort value sent as the order query parameter; it starts as time and only the three popup
     * options change it.
     */
    private String order = "time";

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_themeauction_list);
    }

    @Override
    public void initViews() {
        icl_tit = (RelativeLayout) findViewById(R.id.icl_tit);
        recyclerView = (XRecyclerView) this.findViewById(R.id.rv_theme_view);
        iv_back = (ImageView) findViewById(R.id.theme_back);
        tv_tit_desc = (TextView) findViewById(R.id.tv_tit_desc);
        tv_tit = (TimeTextView) findViewById(R.id.theme_tit);        //专场距离
        iv_share = (ImageView) findViewById(R.id.theme_share);        //分享


        // This layout manager is replaced in initData by a two-span StaggeredGridLayoutManager,
        // which the load-more scroll listener casts to.
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);


        // Inflated with no parent so that initData can hand the header to XRecyclerView.
        head = View.inflate(this, R.layout.daka_activity_theme_page_rv_item, null);
        ll_head = (LinearLayout) head.findViewById(R.id.ll_head);          //专场头布局
        rl_tit_theme_info = (RelativeLayout) head.findViewById(R.id.rl_tit_theme_info); //专场名称跳转详情
        tv_theme_tit_name = (TextView) head.findViewById(R.id.tv_theme_tit_name);       //专场名称
        tv_paixu = (TextView) head.findViewById(R.id.zonghe);       //综合排序
        tv_theme_auctioneer = (TextView) head.findViewById(R.id.tv_theme_auctioneer);    //拍卖商
        tv_theme_auction_time = (TextView) head.findViewById(R.id.tv_theme_auction_time); //拍卖时间
        tv_theme_auction_piece = (TextView) head.findViewById(R.id.tv_theme_auction_piece);  //拍卖件数
        tv_theme_onlookers = (TextView) head.findViewById(R.id.tv_theme_onlookers);    //热度
        tv_theme_num = (TextView) head.findViewById(R.id.tv_theme_tit_num);              //拍品数/专场数
        iv_theme_filter = (RelativeLayout) head.findViewById(R.id.iv_theme_filter); //筛选布局
        iv_set_notice = (ImageView) head.findViewById(R.id.iv_set_notice);            //设置提醒
        iv_paixu = (ImageView) head.findViewById(R.id.iv_paixu);    //排序图片


        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hidenPop();
            }
        });

        initLoadMoreScroll();
    }

    @Override
    public void initData() {

        // Read before the first request runs, since every request and link uses this id; a missing
        // extra leaves it null.
        auction_id = getIntent().getStringExtra("auction_id");

        recyclerView.addHeaderView(head);
        recyclerView.setLoadingMoreEnabled(false);
        // The adapter holds the same productList instance, so appendProducts changes that list in
        // place and then calls notifyDataSetChanged.
        adapter = new ProductAdapter(this, productList);
        // The scroll listener from initLoadMoreScroll casts the layout manager to
        // StaggeredGridLayoutManager, so this must stay a staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setListener(this);
        store = new PrefsStore();
        // Token stored under DAKA_MY_TOKEN; it is read only here, so a later change to the stored
        // value is not seen by requests or links from this activity.
        token = (String) store.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        // 触发首次数据加载
        loadInitialData();
    }

    /**
     * Pages by scrolling: a request fires when scrolling stops, the last visible position is the
     * layout manager's last item, and the latest scroll moved the list down.
     */
    private void initLoadMoreScroll() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled call: true only when dy was positive, so a list
            // that settles at the end after an upward drag does not load.
            boolean upOrDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // One slot per span, so with two columns findLastVisibleItemPositions fills two
                // entries, for example [18, 19], and findMax reduces them to the single position
                // compared below.
                int[] positions = new int[layoutManager.getSpanCount()];
                layoutManager.findLastVisibleItemPositions(positions);
                int lastVisibleItem = LoginChecker.findMax(positions);
                // Example: positions [18, 19] give 19, and with 20 items that equals 20 - 1, so if
                // the last scroll was downward, paging is enabled and no request is running,
                // pageNo goes up by one and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1 && upOrDown
                        && isLoadingMoreEnabled && !isLoading) {
                    pageNo++;
                    requestProducts();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    upOrDown = true;
                } else {
                    upOrDown = false;
                }
            }
        });
    }


    /**
     * Nulls the reference after dismissing, so a later call does nothing until createFilterPopup builds a
     * new one.
     */
    private void hidenPop() {
        if (popupWindow != null) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }

    /****
     * 显示或关闭浮窗
     */
    private void toggleFilterPop(View v) {
        // Dismissing here keeps the reference. Opening builds a fresh PopupWindow through
        // createFilterPopup each time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            createFilterPopup();
            popupWindow.showAsDropDown(v, 0, 5);
        }
    }

    //筛选浮窗
    private void createFilterPopup() {
        RelativeLayout rl_default;
        RelativeLayout rl_price_higth_low;
        RelativeLayout rl_price_low_hight;

        // Inflated fresh on every open; the listeners below reach the popup through the field, so
        // they act on whichever popup is current.
        View view = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        LinearLayout pop_prat = ((LinearLayout) view.findViewById(R.id.ll_pop_prat));
        pop_prat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });

        // Popup size is full screen width and screen height minus the title bar twice and the
        // header. Example: 1920 - 96 - 600 - 96 = 1128 pixels. Views report a height of 0 until
        // they have been laid out.
        int wight = Validator.getScreenWidth(this);
        int height = Validator.getScreenHeight(this);
        int rl_titleHeight = icl_tit.getHeight();
        int llHeight = ll_head.getHeight();

        popupWindow = new PopupWindow(view, wight, height - rl_titleHeight - llHeight - rl_titleHeight);
        // Any touch on the popup content closes it and drops the reference; returning false leaves
        // the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                return false;
            }
        });

        rl_default = (RelativeLayout) view.findViewById(R.id.rl_default);
        rl_price_higth_low = (RelativeLayout) view.findViewById(R.id.rl_price_higth_low);
        rl_price_low_hight = (RelativeLayout) view.findViewById(R.id.rl_price_low_hight);

        // Each option sets the label shown in tv_paixu and the order value sent to the server,
        // then requests page 1.
        rl_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_paixu.setText("综合排序");
                order = "time";
                // Each sort option restarts at page 1, clears endReached and re-enables scroll
                // paging. The page-1 response then replaces productList instead of appending to it.
                pageNo = 1;
                endReached = false;
                isLoadingMoreEnabled = true;
                requestProducts();
                // dismiss here keeps popupWindow set; the next toggleFilterPop sees it is not
                // showing and builds a new one.
                popupWindow.dismiss();
            }
        });
        rl_price_higth_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_paixu.setText("从低到高");
                order = "desc";
                pageNo = 1;
                endReached = false;
                isLoadingMoreEnabled = true;
                requestProducts();
                popupWindow.dismiss();
            }
        });
        rl_price_low_hight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_paixu.setText("从高到低");
                order = "asc";
                pageNo = 1;
                endReached = false;
                isLoadingMoreEnabled = true;
                requestProducts();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Chooses the bell icon: pre_on and ing_on show the reminder-set icon, while pre_off, ing_off
     * and any other value show the alarm clock. sms_status must not be null, because equals is
     * called on it directly.
     */
    private void setIvSmsByStatus(String sms_status) {
        if (sms_status.equals("pre_off") || sms_status.equals("ing_off")) {
            iv_set_notice.setImageResource(R.mipmap.daka_theme_alarm_clock);

        } else if (sms_status.equals("pre_on") || sms_status.equals("ing_on")) {
            iv_set_notice.setImageResource(R.mipmap.theme_session_set_sms_yes);

        } else {
            iv_set_notice.setImageResource(R.mipmap.daka_theme_alarm_clock);

        }

    }

    /**
     * Called only for page-1 responses. Status 4 counts down to stop_at, status 3 counts down to
     * start_at, and any other status shows the ended text and hides the bell.
     */
    private void bindData(ThemePageData.DataBean.AuctionBean areaBean) {
        if (areaBean != null) {
            setIvSmsByStatus(areaBean.getAuction_sms_status());
            if (areaBean.getStatus().equals("4")) {  //距结束
                // auction_option is what postSms sends as option, so it has to be set before the
                // bell can be used; the ended branch hides the bell and leaves this value
                // unchanged.
                auction_option = "auction_term";
                timeDistance(areaBean);
                tv_tit_desc.setText("距结束");
                iv_set_notice.setVisibility(View.VISIBLE);
            } else if (areaBean.getStatus().equals("3")) { //距开拍
                auction_option = "auction_start";
                timeDistanceBeForeStart(areaBean);
                tv_tit_desc.setText("距开拍");
                iv_set_notice.setVisibility(View.VISIBLE);
            } else {
                tv_tit.setText("已结束");
                iv_set_notice.setVisibility(View.GONE);
                tv_tit_desc.setText("");
                iv_set_notice.setImageResource(R.mipmap.daka_theme_alarm_clock);

            }

            tv_theme_tit_name.setText(areaBean.getTheme());              //专场名称
            tv_theme_auctioneer.setText(areaBean.getShort_name());       //拍卖商
            tv_theme_auction_time.setText("拍卖时间：" + areaBean.getStart_stop());    //拍卖时间
            tv_theme_auction_piece.setText("拍卖件数：" + areaBean.getNum());       //拍卖件数
            tv_theme_onlookers.setText(areaBean.getHot() + "人围观");                  //热度
            tv_theme_num.setText("/" + areaBean.getNum());//拍品数


            // Saved for shareAuction, which runs only after a page-1 response has set
            // themePageData and called this method.
            shareContent = "拍卖商:" + areaBean.getShort_name() + ",拍品:" + areaBean.getNum() + ",时间:" + areaBean.getStart_stop();
            shareImageUrl = areaBean.getImage();
        }

    }


    /**
     * Does nothing once endReached is set. isLoading is set before the call goes out and cleared
     * in finishLoading on both success and failure.
     */
    private void requestProducts() {
        if (!endReached) {
            isLoading = true;
            StringBuilder urlBuilder = new StringBuilder();
            // Example: page 2 with time ordering gives
            // page=2&size=10&auction_id=...&order=time&token=...
            urlBuilder.append("https://api.auction.example/v3/product/get_product_details")
                    .append("?page=")
                    .append(pageNo)
                    .append("&size=")
                    .append(pageSize);
            urlBuilder.append("&auction_id=").append(auction_id);
            urlBuilder.append("&order=").append(order);
            urlBuilder.append("&token=").append(token);
            String url = urlBuilder.toString();

            ApiClient4.get(url, new ResponseCallback<ThemePageData>() {
                @Override
                public void onStart() {
                    if (first_time) {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }
                    first_time = false;

                }

                @Override
                public void onSuccess(ThemePageData response) {
                    finishLoading();
                    // Header and themePageData are refreshed only for page 1, so later pages leave
                    // the bound session info as it was.
                    if (pageNo == 1) {
                        themePageData = response;
                        bindData(response.getData().getAuction());
                    }
                    // appendProducts reads pageNo to decide whether to clear the list, so pageNo
                    // must still hold the requested page at this point.
                    appendProducts(response.getData().getProduct());
                    hideLoading();
                }

                @Override
                public void onFailure(int code, String msg) {
                    finishLoading();
                    // The failed page is asked for again on the next scroll to the end.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    hideLoading();
                }
            });
        }
    }

    /**
     * 加载数据结束
     */
    private void finishLoading() {
        // refreshComplete is called after every response, and loadMoreComplete only when the
        // finished request was for a page after the first.
        isLoading = false;
        recyclerView.refreshComplete();
        if (pageNo != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * 追加拍品
     */
    private void appendProducts(List<ThemePageData.DataBean.ProductBean> list) {
        // A null list neither clears nor adds, so on page 1 the earlier products stay in place.
        if (list != null) {
            if (pageNo == 1) {
                productList.clear();
            }

            productList.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // Example: a page of 4 items is below pageSize 10, so endReached is set and paging stops;
        // a full page of 10 keeps it going, and an exactly full last page leads to one more
        // request, which comes back short or empty.
        if (list == null || (list != null && list.size() < pageSize)) {
            endReached = true;
            recyclerView.setLoadingMoreEnabled(false);
            isLoadingMoreEnabled = false;
        }
        // The empty view is looked up in the activity layout and shown only while productList has
        // no items.
        findViewById(R.id.llEmptyView).setVisibility(productList.size() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initListeners() {
        // All these clicks go to onClick below, which dispatches on the view id.
        ll_head.setOnClickListener(this);
        iv_paixu.setOnClickListener(this);
        tv_paixu.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);

        tv_theme_auctioneer.setOnClickListener(this);
        rl_tit_theme_info.setOnClickListener(this);
        iv_set_notice.setOnClickListener(this);
        iv_theme_filter.setOnClickListener(this);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with paging enabled again; the page-1
                // response then replaces the list and rebinds the header.
                isLoadingMoreEnabled = true;
                pageNo = 1;
                endReached = false;
                requestProducts();
            }

            @Override
            public void onLoadMore() {
                // The isLoading check stops this and the scroll trigger from both raising pageNo
                // for one load.
                if (!isLoading) {
                    pageNo += 1;
                    requestProducts();
                }
            }
        });

        // Item taps open the product page through LoginChecker.openWebPage. For a session of type
        // 2 with no token the link has no token segment, and in every other case the token is
        // appended. Nothing opens until themePageData is loaded.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String tag, int position) {
                hidenPop();
                if (themePageData != null) {
                    if (themePageData.getData().getAuction().getType().equals("2")) {
                        if (TextUtils.isEmpty(token)) {
                            LoginChecker.openWebPage(ThemeAuctionListActivity.this, "http://m.auction.example/product/view/product_id/" + productList.get(position).getProduct_id());
                        } else {
                            LoginChecker.openWebPage(ThemeAuctionListActivity.this, "https://m.auction.example/product/view/product_id/" + productList.get(position).getProduct_id() + "/token/" + token);

                        }

                    } else {
                        LoginChecker.openWebPage(ThemeAuctionListActivity.this, "https://m.auction.example/product/view/product_id/" + productList.get(position).getProduct_id() + "/token/" + token);
                    }

                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the XRecyclerView after the base class has torn down.
        recyclerView.destroy();
    }

    /**
     * 触发首次数据加载
     */
    public void loadInitialData() {
        // Requests only when no products are held and no request is running, so it does not
        // restart paging over data already loaded.
        if (productList.size() <= 0) {
            if (!isLoading)
                requestProducts();
        }
    }

    @Override
    public void onClick(View view) {
        // The sort text, the sort arrow and iv_theme_filter all toggle the same sort popup; every
        // other branch closes the popup first.
        switch (view.getId()) {
            case R.id.zonghe:    //排序
            case R.id.iv_paixu:  //排序
                toggleFilterPop(view);
                break;
            case R.id.ll_head:         //点击head区域，关闭浮窗
                hidenPop();
                break;
            case R.id.rl_tit_theme_info:             //专场详情
                hidenPop();
                LoginChecker.openDetailPage(this, "http://m.auction.example/auction/auctionDesc/auction_id/" + auction_id);

                break;
            case R.id.tv_theme_auctioneer://跳转拍卖商
                hidenPop();
                if (themePageData == null) {
                    break;
                }
                // Opens the dealer screen with the vendor_id of the loaded session.
                Intent intent = new Intent(this, AuctioneerInfoActivity.class);
                intent.putExtra("vendor_id", themePageData.getData().getAuction().getVendor_id());
                startActivity(intent);
                break;

            case R.id.iv_set_notice:    //专场设置提醒
                hidenPop();
                if (themePageData == null) {
                    break;
                }
                // The status is read from the cached response, which postSms updates on success,
                // so repeated taps alternate between add and cancel.
                final String sms_status = themePageData.getData().getAuction().getAuction_sms_status();
                // Without a login this opens DakaLoginActivity with TagState 1 and returns before
                // any request is made.
                if (!LoginChecker.isLoggedIn(this)) {
                    Intent dakaLogin = new Intent(this, DakaLoginActivity.class);
                    dakaLogin.putExtra("TagState", 1);
                    startActivity(dakaLogin);
                    return;
                }
                // pre_off and ing_off post the add request; every other status, including the on
                // states and unknown values, posts cancel.
                if (sms_status.equals("pre_off") || sms_status.equals("ing_off")) {
                    postSms(SMS_ADD, sms_status);
                } else {
                    postSms(SMS_CENCEL, sms_status);
                }

                break;

            case R.id.iv_theme_filter://筛选
                toggleFilterPop(view);
                break;

            case R.id.theme_back:       //返回键
                hidenPop();
                finish();
                break;
            case R.id.theme_share:    //分享
                hidenPop();
                shareAuction();
                break;

        }
    }

    /**
     * Posts auction_id, auction_option and token as a form to the add or cancel URL. On success
     * the cached status flips between its off and on forms, for example pre_off becomes pre_on,
     * and the bell is redrawn; a status outside the four known values stays as it is. On failure
     * only the message is shown.
     */
    private void postSms(String url, final String sms_status) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("auction_id", auction_id);
        formEncodingBuilder.add("option", auction_option);
        formEncodingBuilder.add("token", token);

        ApiClient4.post(formEncodingBuilder, url, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));

            }

            @Override
            public void onSuccess(SaveFeedData response) {
                hideLoading();
                showToast(response.message);
                if (sms_status.equals("pre_off")) {
                    themePageData.getData().getAuction().setAuction_sms_status("pre_on");
                } else if (sms_status.equals("pre_on")) {
                    themePageData.getData().getAuction().setAuction_sms_status("pre_off");
                } else if (sms_status.equals("ing_off")) {
                    themePageData.getData().getAuction().setAuction_sms_status("ing_on");
                } else if (sms_status.equals("ing_on")) {
                    themePageData.getData().getAuction().setAuction_sms_status("ing_off");
                }
                setIvSmsByStatus(themePageData.getData().getAuction().getAuction_sms_status());
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                showToast(msg);

            }
        });
    }


    /**
     * Builds an intro dialog from daka_auctioneer_jianjie and shows it with its title set; the
     * close button dismisses whatever the dialog field holds at tap time, and showCenterDialog
     * assigns that field.
     */
    protected void showSpecialIntro(String specialDesc) {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View viewRoot = layoutInflater.inflate(R.layout.daka_auctioneer_jianjie, null);

        TextView tv_jianjie_name = (TextView) viewRoot.findViewById(R.id.tv_jianjie_name);
        WebView tv_auctioneer_info_desc = (WebView) viewRoot.findViewById(R.id.tv_auctioneer_info_desc);
        ImageView iv_desc_close = (ImageView) viewRoot.findViewById(R.id.iv_desc_close);

        iv_desc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        showCenterDialog(this, viewRoot);
        tv_jianjie_name.setText("专场简介");

    }

    private void showCenterDialog(Context context, View view) {
        // 全屏显示
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The dialog window takes the full display width and height, centered, with window alpha
        // 0.7.
        final int dialog_width = windowManager.getDefaultDisplay().getWidth();
        final int dialog_height = windowManager.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = dialog_width;
        layoutParams.height = dialog_height;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 0.7f;
        // Keeps the screen on while the dialog is shown, and the window cannot take key input
        // focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = 4;
        layoutParams.type = 2007;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Makes the content background fully transparent, with the background drawable's alpha
        // also set to 0.
        int unselect = 0X00000000;
        view.setBackgroundColor(unselect);
        view.getBackground().setAlpha(0);


        // Stored in the dialog field, which the close button from showSpecialIntro reads.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        dialog.setContentView(view, layoutParams);
        dialog.show();
    }

    /**
     * Endpoints for postSms; onClick picks one from the current reminder status.
     */
    private static final String SMS_ADD = "https://api.auction.example/v1/SmsRemind/add_remind";
    private static final String SMS_CENCEL = "https://api.auction.example/v1/SmsRemind/cancel_remind";
    private String[] nows;
    private String[] datas;
    Dialog dialog;

    /**
     * Filled by bindData and read by shareAuction.
     */
    String shareContent;
    String shareImageUrl;
    /**
     * Set by bindData to auction_term or auction_start depending on session status, and sent by
     * postSms as option.
     */
    String auction_option;


    /**
     * Counts down to start_at, the same way as timeDistance.
     */
    private void timeDistanceBeForeStart(ThemePageData.DataBean.AuctionBean areaBean) {
        //startDistanceTime
        String stop_at = areaBean.getStart_at();
        // The toTimestamp result is treated as seconds: it is parsed as a double and multiplied by
        // 1000 to compare with currentTimeMillis.
        String secondsStr = LoginChecker.toTimestamp(stop_at, "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        String nowDate = sdf.format(currentTimeMillis);
        double toDoubleStart = Double.valueOf(secondsStr);
        String startDate = sdf.format(toDoubleStart * 1000);
        nows = nowDate.split(":");
        datas = startDate.split(":");

        // Whole seconds left, with integer division dropping the rest. Example: 90061 seconds
        // gives day 1, hour 1 (3661 / 3600), minute 1 (61 / 60) and second 1. A start time already
        // passed gives negative parts.
        long diff = ((long) (toDoubleStart * 1000) - currentTimeMillis) / 1000L;
        int day = (int) (diff / 86400L);
        int hour = (int) (diff % 86400L / 3600L);
        int min = (int) (diff % 3600L / 60L);
        int second = (int) (diff % 60L);

        int[] times = {day, hour, min, second};
        tv_tit.setTimes(times);
        // A repeated call on refresh updates the times but does not start a second run while one
        // is active.
        if (!tv_tit.isRunning()) {
            tv_tit.run();
        }


    }


    /**
     * Counts down to stop_at, the same way as timeDistanceBeForeStart.
     */
    private void timeDistance(ThemePageData.DataBean.AuctionBean areaBean) {
        // Reads stop_at in the yyyy-MM-dd HH:mm:ss pattern passed to toTimestamp; bindData calls
        // this for status 4.
        String stop_at = areaBean.getStop_at();
        String secondsStr = LoginChecker.toTimestamp(stop_at, "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        String nowDate = sdf.format(currentTimeMillis);
        double toDoubleStart = Double.valueOf(secondsStr);
        String startDate = sdf.format(toDoubleStart * 1000);
        nows = nowDate.split(":");
        datas = startDate.split(":");

        // Example: a stop time 2 hours and 30 seconds away gives diff 7230, so day 0, hour 2,
        // minute 0 and second 30.
        long diff = ((long) (toDoubleStart * 1000) - currentTimeMillis) / 1000L;
        int day = (int) (diff / 86400L);
        int hour = (int) (diff % 86400L / 3600L);
        int min = (int) (diff % 3600L / 60L);
        int second = (int) (diff % 60L);

        int[] times = new int[]{day, hour, min, second};
        tv_tit.setTimes(times);
        if (!tv_tit.isRunning()) {
            tv_tit.run();
        }


    }

    /**
     * Returns until a page-1 response exists; the title comes from the cached session, and the
     * image and text come from bindData.
     */
    private void shareAuction() {
        if (themePageData == null) {
            return;
        }
        // Reports how the share ended with a toast for success, error or cancel.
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
        String url = "http://m.auction.example/Auction/view/id/" + auction_id;
        LoginChecker.share(this, shareImageUrl, themePageData.getData().getAuction().getTheme(), shareContent, url, umShareListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share library can finish flows it started from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key is still handed to the base class afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
