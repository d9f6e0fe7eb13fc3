/*
 * Shows one vendor's page: a header with the vendor's logo, name, place, counts and follow state,
 * above a list that switches between the vendor's auction sessions (one column) and its products
 * (a two-column staggered grid). initData reads the vendor id and token and starts the first
 * auction load. Each load callback first clears its in-flight flag and stops the list indicators,
 * then hands the page to showAuctions or showProducts, which append it and mark the list finished
 * when a page holds fewer than pageSize items. tabMode decides which list pull-to-refresh and
 * scroll paging act on, and each list keeps its own page, loading, done and first-load flags.
 * initListener attaches item click listeners to both adapters, so it relies on initView having
 * created them.
 */
package com.velreza.auction.ui.activity.auctioneer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.velreza.auction.bean.ThemeAuctionList;
import com.velreza.auction.bean.dakarsp.AuctioneerInfoItemData;
import com.velreza.auction.bean.dakarsp.AuctioneerWaterFallListData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.dakabean.DakaOut;
import com.velreza.auction.ui.activity.dakasync.SynProductPageActivity;
import com.velreza.auction.ui.activity.dakasync.SyncAuctionDescListActivity;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionListActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import adapter.AuctioneerAdapter;
import waterfall.ProductAdapter;

import http.HttpClient;

import callback.ItemClickListener;
import callback.ResponseCallback;

import util.DensityUtils;
import util.LoginChecker;
import util.ToastUtils;
import util.Validator;

import layout.GridLayoutFactory;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Both count-change callbacks are implemented with empty bodies; the adapters are handed this
 * activity as their listener, but nothing on this page reacts to those calls.
 */
public class AuctioneerInfoActivity extends LoadingActivity
        implements AuctioneerAdapter.OnCountChangeListener,
        ProductAdapter.OnCountChangeListener{

    private PrefsStore prefs;
    private String token;
    private View headerView;
    private ImageView backView;
    private ImageView shareView;
    private ImageView vendorLogoView;
    private ImageView filterIconView;
    private ImageView followIconView;
    private ImageView introIconView;
    private TextView descTitleView;
    private TextView sessionLineView;
    private TextView productLineView;
    private TextView sessionCountView;
    private TextView productCountView;
    private TextView vendorNameView;
    private TextView vendorAddressView;
    private TextView sortLabelView;
    private TextView sessionNameView;
    private TextView introTextView;
    private TextView followTextView;
    private RelativeLayout topLayout;
    private RelativeLayout sortLayout;
    private RelativeLayout sessionTabLayout;
    private RelativeLayout productTabLayout;
    private RelativeLayout introLayout;
    private RelativeLayout followCancelLayout;
    private PopupWindow sortPopup;
    private LinearLayout emptyView;
    /**
     * Last product page response; it is overwritten on every successful product load.
     */
    private AuctioneerWaterFallListData productListData;
    /**
     * Last auction page response; toggleFollow reads the follow flag from it and showIntroDialog
     * reads the vendor name from it, so both need at least one successful auction load first.
     */
    private AuctioneerInfoItemData auctionListData;
    private String vendorId ;
    /**
     * Set only from page 1 of the auction response; shareVendor does nothing while it is still
     * null.
     */
    AuctioneerInfoItemData.DataBean.VendorBean vendor;
    /**
     * Share text built in showVendorInfo from the vendor's name, place and counts.
     */
    String shareDesc;
    Dialog introDialog;
    private XRecyclerView recyclerView;
    private AuctioneerAdapter auctionAdapter;
    private ProductAdapter productAdapter;
    private ItemClickListener auctionClickListener;
    private ItemClickListener productClickListener;
    private List<AuctioneerInfoItemData.DataBean.AuctionBean> auctionList = new ArrayList<>();
    private List<AuctioneerWaterFallListData.DataBean.ProductBean> productList= new ArrayList<>();
    /**
     * Requested page size and also the end-of-list test: a page shorter than this marks the list
     * as done.
     */
    private final int pageSize = 20;
    private int auctionPage = 1;
    private boolean auctionLoadDone = false;
    private boolean auctionLoading = false;
    /**
     * True until the first auction request starts, so only that request shows the loading dialog;
     * clicking the sessions tab sets it back to true.
     */
    private boolean firstAuctionLoad = true;
    private int productPage = 1;
    private boolean productLoadDone = false;
    private boolean productLoading = false;
    private boolean firstProductLoad = true;
    /**
     * 0 while the sessions tab is active and 1 while the products tab is active; the scroll and
     * refresh handlers branch on it.
     */
    int tabMode = 0;
    private int loadCount = 0;
    /**
     * Gate for scroll paging; cleared when a short page arrives and set again by refresh, tab
     * switches and sort changes.
     */
    private boolean canLoadMore = true;
    /**
     * One manager shared by both tabs; the tab handlers change its span count (1 for sessions, 2
     * for products) instead of creating a new one.
     */
    private StaggeredGridLayoutManager layoutManager = null;


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_auctioneer_list_info);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initView() {

        recyclerView = (XRecyclerView) findViewById(R.id.rv_auctioneer_list_info);
        backView = (ImageView) findViewById(R.id.iv_theme_back);
        shareView = (ImageView) findViewById(R.id.iv_theme_share);
        backView.setImageResource(R.mipmap.daka_theme_artist_back);
        shareView.setImageResource(R.mipmap.daka_theme_artist_share);
        emptyView = (LinearLayout) findViewById(R.id.ll_auctioneer_EmptyView);
        descTitleView = (TextView) findViewById(R.id.tv_auctioneer_desc_tit);
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setRefreshProgressStyle(22);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The header is inflated without a parent and added to the list at addHeaderView, so its
        // tabs, sort control and vendor fields scroll with the items.
        headerView = View.inflate(this, R.layout.daka_activity_auctioneer_tit_item, null);
        sessionTabLayout = (RelativeLayout) headerView.findViewById(R.id.rl_zhuanchang);
        productTabLayout = (RelativeLayout) headerView.findViewById(R.id.rl_paipin);
        sortLayout = (RelativeLayout) headerView.findViewById(R.id.rl_paixu);
        introLayout = (RelativeLayout) headerView.findViewById(R.id.rl_jianjie);
        followCancelLayout = (RelativeLayout) headerView.findViewById(R.id.rl_guanzhu_cancel);
        sessionLineView = (TextView) headerView.findViewById(R.id.tv_session_line);
        productLineView = (TextView) headerView.findViewById(R.id.tv_paipin_line);
        sessionNameView = (TextView) headerView.findViewById(R.id.tv_session_num_name);
        vendorNameView = (TextView) headerView.findViewById(R.id.tv_auctioneer_name);
        vendorAddressView = (TextView) headerView.findViewById(R.id.tv_auctioneer_adderss);
        sessionCountView = (TextView) headerView.findViewById(R.id.tv_session_num);
        productCountView = (TextView) headerView.findViewById(R.id.tv_paipin_num);
        sortLabelView = (TextView) headerView.findViewById(R.id.tv_zonghe_paixu);
        followTextView = (TextView) headerView.findViewById(R.id.tv_iv_auctioneer_guanazhu);
        filterIconView = (ImageView) headerView.findViewById(R.id.iv_theme_filter);
        vendorLogoView = (ImageView) headerView.findViewById(R.id.iv_auctioneer_icon);
        followIconView = (ImageView) headerView.findViewById(R.id.iv_guanzhu);
        introIconView = (ImageView) headerView.findViewById(R.id.iv_jianjie);
        introTextView = (TextView) headerView.findViewById(R.id.tv_iv_auctioneer_jianjie);
        // Created before the adapters because both adapters receive it through setPrefs.
        prefs = new PrefsStore();
        recyclerView.addHeaderView(headerView);
        // The list's own load-more footer stays off; paging is driven by the scroll listener
        // installed in setupScrollListener.
        recyclerView.setLoadingMoreEnabled(false);
        // The sessions tab is the starting tab; the adapter wraps the shared auctionList, so
        // clearing or appending that list and then calling refresh updates the rows.
        auctionAdapter = new AuctioneerAdapter(this,auctionList);
        recyclerView.setAdapter(auctionAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        auctionAdapter.setOnCountChangeListener(this);
        auctionAdapter.setPrefs(prefs);
        // Creates the product adapter now even though it is not shown, so initListener can attach
        // productClickListener to it.
        initAdapters();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                dismissSortPopup(); // 🔥 滑动时关闭弹窗
            }
        });
        setupScrollListener();
    }

    /**
     * Pages by scrolling: when scrolling comes to rest, the last visible position equals the last
     * item index, the last movement was downward and canLoadMore is set, the active tab's page
     * number is advanced and loaded. Nothing happens while that tab's request is still in flight.
     */
    private void setupScrollListener() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled; it records only the direction of the most recent scroll step.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // The array has one slot per span (two on the products tab), so the result is
                // collapsed to a single position by maxValue before the comparison.
                int[] lastItemPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                int lastVisiblePosition = LoginChecker.maxValue(lastItemPositions);

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition == layoutManager.getItemCount() - 1
                        && scrolledDown
                        && canLoadMore) {

                    if (tabMode == 0) {
                        if (!auctionLoading) {
                            // The page is advanced before the request so that loadAuctions builds
                            // its URL with the next page number.
                            auctionPage++;
                            loadAuctions();
                        }
                    } else {
                        if (!productLoading) {
                            productPage++;
                            loadProducts();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A last step that was upward or zero (dy <= 0) blocks paging even at the bottom.
                scrolledDown = dy > 0;
            }
        });
    }
    @Override
    public void initData() {
        // Registers onEventMainThread for events; the matching unregister is in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The vendor id is taken from the "vendor_id" extra and goes into every request, the
        // description URL and the share link.
        vendorId = intent.getStringExtra("vendor_id");
        // Token read at start; the load, follow and product-click paths read it again from prefs
        // so a later login is used.
        token = (String) prefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        loadInitialData();
    }
    /**
     * Builds a new product adapter over the same productList; callers must reattach
     * productClickListener afterwards, as the product tab handler does.
     */
    private void initAdapters() {
        productAdapter = new ProductAdapter(this,productList);
        productAdapter.setOnCountChangeListener(this);
        productAdapter.setPrefs(prefs);
    }
    /**
     * Acts as a toggle: a second tap dismisses a showing popup, otherwise a new popup is built and
     * dropped 5 px below the anchor.
     */
    private void toggleSortPopup(View anchor) {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            showSortPopup();
            sortPopup.showAsDropDown(anchor, 0, 5);
        }
    }

    /**
     * Can be called at any time; it does nothing unless a popup is showing, and it nulls the field
     * so the next toggle builds a fresh popup.
     */
    private void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            sortPopup=null;
        }
    }
    /**
     * Builds a 200 by 150 dp popup with three sort choices. Each choice sets its label and
     * sortOrder, resets product paging to page 1 with the done flag cleared and canLoadMore set,
     * reloads products, then dismisses.
     */
    private void showSortPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        sortPopup = new PopupWindow(
                popupView,
                DensityUtils.dpToPx(this, 200.0F),
                DensityUtils.dpToPx(this, 150.0F)
        );

        // 触摸弹窗时关闭
        popupView.setOnTouchListener((v, event) -> {
            // Touches that reach the popup's root view close it; returning false leaves the event
            // unconsumed.
            if (sortPopup != null && sortPopup.isShowing()) {
                sortPopup.dismiss();
                sortPopup=null;
            }
            return false;
        });

        RelativeLayout defaultLayout = (RelativeLayout) popupView.findViewById(R.id.rl_default);
        RelativeLayout priceHighLowLayout = (RelativeLayout) popupView.findViewById(R.id.rl_price_higth_low);
        RelativeLayout priceLowHighLayout = (RelativeLayout) popupView.findViewById(R.id.rl_price_low_hight);


        // Clears sortOrder, so the request carries an empty order parameter.
        defaultLayout.setOnClickListener(view -> {
            recyclerView.setproviostotalnum(1);
            sortLabelView.setText("综合排序");
            sortOrder = "";
            productPage = 1;
            productLoadDone = false;
            recyclerView.setLoadingMoreEnabled(false);
            canLoadMore=true;
            loadProducts();
            sortPopup.dismiss();
        });

        // Sends order=desc and restarts from page 1.
        priceHighLowLayout.setOnClickListener(view -> {
            sortLabelView.setText("从低到高");
            recyclerView.setproviostotalnum(1);
            canLoadMore=true;
            sortOrder = "desc";
            productPage = 1;
            productLoadDone = false;
            recyclerView.setLoadingMoreEnabled(false);
            loadProducts();
            sortPopup.dismiss();
        });

        // Sends order=asc and restarts from page 1.
        priceLowHighLayout.setOnClickListener(view -> {
            sortLabelView.setText("从高到低");
            recyclerView.setproviostotalnum(1);
            sortOrder = "asc";
            productPage = 1;
            productLoadDone = false;
            canLoadMore=true;
            recyclerView.setLoadingMoreEnabled(false);
            loadProducts();
            sortPopup.dismiss();
        });
    }

    /**
     * Fills the header from the vendor record and keeps it for sharing. The logo URL is the stored
     * logo path placed between a fixed host prefix and a fixed image-size suffix. Counts are shown
     * as, for example, auction_count 12 giving "/12场".
     */
    private void showVendorInfo(AuctioneerInfoItemData.DataBean.VendorBean vendor) {
        this.vendor=vendor;
        ImageLoader.display(vendorLogoView, "http://pic.auction.example/"+vendor.getLogo()+"@1e_400w_400h_1c_0i_1o_90Q_1x.jpg");
        vendorNameView.setText(vendor.getShort_name());
        vendorAddressView.setText(vendor.getCountry()+"."+vendor.getProvince());
        sessionCountView.setText("/"+vendor.getAuction_count()+"场");
        productCountView.setText("/"+vendor.getProduct_count()+"件");
        shareDesc=vendor.getShort_name()+","+vendor.getCountry()+"."+vendor.getProvince()+",已上拍"+vendor.getAuction_count()+"个专场,"+vendor.getProduct_count()+"个拍品";

    }
    /**
     * Sent as the order query parameter on every product request; only the sort popup changes it.
     */
    private String sortOrder="";

    /**
     * Loads one product page unless the list is already done. productLoading stops scroll paging
     * from sending a second request, and the URL carries page, size, vendor_id, token and order,
     * for example page=3&size=20.
     */
    private void loadProducts(){
        if (!productLoadDone){
            productLoading=true;
            token = (String) prefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            HttpClient.fetch("https://api.auction.example/v2/vendor/get_vendor_products?page=" + productPage + "&size=" + pageSize + "&vendor_id=" + vendorId + "&token=" + token+"&order="+sortOrder, new ResponseCallback<AuctioneerWaterFallListData>() {
                @Override
                public void onStart() {
                    // The dialog appears only for the first request after the products tab is
                    // opened; later pages load without it.
                    if (firstProductLoad){
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }
                    firstProductLoad=false;
                }

                @Override
                public void onSuccess(AuctioneerWaterFallListData aucData) {
                    productListData=aucData;
                    // Indicators and the loading flag are reset before the rows change, so a
                    // paging check that runs during the update sees no request in flight.
                    onProductLoadFinished();
                    showProducts(aucData.getData().getProduct());
                    dismissLoadingDialog();

                }

                @Override
                public void onFailure(int i, String s) {
                    // On failure only the flags and indicators are reset; the list and the page
                    // number are left as they are.
                    onProductLoadFinished();
                    dismissLoadingDialog();
                }
            });
        }

    }
    /**
     * Same flow as loadProducts for the sessions list, with no order parameter.
     */
    private void loadAuctions(){
        if (!auctionLoadDone)
        {
            auctionLoading=true;
            token = (String) prefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            HttpClient.get("https://api.auction.example/v2/vendor/get_vendor_auction_all?page=" + auctionPage + "&size=" + pageSize + "&vendor_id=" + vendorId + "&token=" + token, new ResponseCallback<AuctioneerInfoItemData>() {
                @Override
                public void onStart() {
                    if (firstAuctionLoad) {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }
                    firstAuctionLoad=false;
                }

            @Override
            public void onSuccess(AuctioneerInfoItemData aucData) {
                auctionListData=aucData;
                onAuctionLoadFinished();
                // The follow icon and vendor header are filled only from page 1, which a
                // pull-to-refresh also requests, so a refresh updates them.
                if (auctionPage==1) {
                    updateFollowIcon(aucData);
                    showVendorInfo(aucData.getData().getVendor());
                }
                int imgNum=(int)(Math.random()*6)+1;
                // Gives each auction an img_num: 0 when it has no product images, 1 when it has
                // one, otherwise a random value in 1..num. For num=4, Math.random()*4 lies in
                // [0,4), truncates to 0..3, and +1 gives 1..4.
                for (int i = 0; i<aucData.getData().getAuction().size(); i++) {
                    int num=aucData.getData().getAuction().get(i).getProduct_images().size();
                    if (num==1){
                        aucData.getData().getAuction().get(i).setImg_num(1);
                    }else if(num>1){
                        int img_num=(int)(Math.random()*num)+1;
                        aucData.getData().getAuction().get(i).setImg_num(img_num);
                    }else{
                        aucData.getData().getAuction().get(i).setImg_num(0);
                    }
                }

                showAuctions(aucData.getData().getAuction());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                onAuctionLoadFinished();
                dismissLoadingDialog();
            }
        });
        }

    }


    @Override
    public void onHeaderCountChanged(int count) {

    }

    @Override
    public void onItemCountChanged(int count) {

    }

    /**
     * The follow, intro, back and share views all route to onClick on this activity, which
     * dispatches by view id.
     */
    @Override
    public void initListener() {

        followTextView.setOnClickListener(this);
        introIconView.setOnClickListener(this);
        followIconView.setOnClickListener(this);
        introTextView.setOnClickListener(this);
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        followCancelLayout.setOnClickListener(this);

        // Pull-to-refresh restarts the active tab at page 1 and clears its done flag; the old rows
        // stay on screen until showAuctions or showProducts clears them when page 1 arrives.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                canLoadMore=true;
                if (tabMode==0) {
                    auctionPage = 1;
                    auctionLoadDone = false;
                    loadAuctions();
                } else {
                    productPage = 1;
                    productLoadDone = false;
                    loadProducts();
                }
            }

            @Override
            public void onLoadMore() {
                if (tabMode == 0 ) {
                    if(!auctionLoading){
                        auctionPage++;
                        loadAuctions();
                    }
                } else {
                    if(!productLoading){
                        productPage++;
                        loadProducts();
                    }

                }
            }
        });

        // Switches to sessions. The visible underline serves as the active-tab marker, so a click
        // on the tab that is already active only dismisses the popup and resets the flags.
        sessionTabLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismissSortPopup(); // 🔥 点击专场时隐藏状态框
                canLoadMore=true;
                firstAuctionLoad=true;
                if (sessionLineView.getVisibility() != View.VISIBLE) {
                    sessionLineView.setVisibility(View.VISIBLE);
                    productLineView.setVisibility(View.GONE);
                    sortLayout.setVisibility(View.INVISIBLE);
                    recyclerView.setLoadingMoreEnabled(false);
                    tabMode = 0;
                    recyclerView.setproviostotalnum(1);
                    // The list is cleared before the new adapter is attached so that product rows
                    // are never drawn in the one-column layout.
                    auctionList.clear();
                    layoutManager.setSpanCount(1);
                    // Drops span positions cached from the two-column layout before the adapter is
                    // replaced.
                    layoutManager.invalidateSpanAssignments();
                    recyclerView.setLayoutManager(layoutManager);
                    // A fresh adapter does not carry the click listener, so it is reattached on
                    // the next line.
                    auctionAdapter = new AuctioneerAdapter(AuctioneerInfoActivity.this, auctionList);
                    auctionAdapter.setOnItemClickListener(auctionClickListener);
                    recyclerView.setAdapter(auctionAdapter);
                    auctionAdapter.refresh();
                    auctionPage = 1;
                    auctionLoadDone = false;
                    loadAuctions();
                }

            }
        });

        // Switches to products; it mirrors the sessions handler but uses two spans, shows the sort
        // control and builds the adapter through initAdapters.
        productTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSortPopup(); // 🔥 点击拍品时隐藏状态框
                //切换到拍品tab
                canLoadMore=true;
                firstProductLoad=true;
                if (productLineView.getVisibility() != View.VISIBLE) {
                    productLineView.setVisibility(View.VISIBLE);
                    sessionLineView.setVisibility(View.GONE);
                    sortLayout.setVisibility(View.VISIBLE);
                    tabMode = 1;
                    recyclerView.setLoadingMoreEnabled(false);
                    recyclerView.setproviostotalnum(1);
                    productList.clear();
                    recyclerView.removeAllViews();
                    layoutManager.setSpanCount(2);
                    layoutManager.invalidateSpanAssignments();
                    initAdapters();
                    productAdapter.setOnItemClickListener(productClickListener);
                    recyclerView.setAdapter(productAdapter);
                    productAdapter.refresh();
                    productPage = 1;
                    productLoadDone = false;
                    loadProducts();
                }
            }
        });

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSortPopup(view);
            }
        });

        // Opens a session only while the sessions tab is active. Type "3" goes to
        // SyncAuctionDescListActivity and every other type to ThemeAuctionListActivity, both with
        // the auction_id.
        auctionClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, String state, int position) {
                if (sessionLineView.getVisibility()==View.VISIBLE) {
                    if(auctionList.get(position).getType().equals("3")){
                        Intent mIntent = new Intent(AuctioneerInfoActivity.this, SyncAuctionDescListActivity.class);
                        mIntent.putExtra("auction_id", auctionList.get(position).getAuction_id());
                        startActivity(mIntent);
                    }else {
                        Intent mIntent = new Intent(AuctioneerInfoActivity.this, ThemeAuctionListActivity.class);
                        mIntent.putExtra("auction_id", auctionList.get(position).getAuction_id());
                        startActivity(mIntent);
                    }
                }
            }
        };
        auctionAdapter.setOnItemClickListener(auctionClickListener);

        // Type "3" products open SynProductPageActivity with product and auction ids. Other
        // products need a login (otherwise the login screen opens with TagState 1) and a network
        // connection, and then open a web page whose URL contains the product id and the token
        // read at click time.
        productClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, String state, final int position) {
                if (productLineView.getVisibility()==View.VISIBLE) {
                    if(productList.get(position).getType().equals("3")){
                        Intent mIntent = new Intent(AuctioneerInfoActivity.this, SynProductPageActivity.class);
                        mIntent.putExtra("product_id", productList.get(position).getProduct_id());
                        mIntent.putExtra("auction_id", productList.get(position).getAuction_id());
                        startActivity(mIntent);
                    }else {
                        if (LoginChecker.isLoggedIn(AuctioneerInfoActivity.this)) {
                            if (Validator.isNetworkAvailable(AuctioneerInfoActivity.this)) {
                                String currentToken = (String) prefs.get(AuctioneerInfoActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
                                Intent mIntent = new Intent(AuctioneerInfoActivity.this, IkanWebActivity.class);
                                mIntent.putExtra("uri", "http://m.auction.example/Product/view/product_id/" + productList.get(position).getProduct_id() + "/token/" + currentToken);
                                startActivity(mIntent);
                            } else {
                                ToastUtils.show(AuctioneerInfoActivity.this, "请检查网络");
                            }
                        }else{
                            Intent mIntent = new Intent(AuctioneerInfoActivity.this, DakaLoginActivity.class);
                            mIntent.putExtra("TagState", 1);
                            startActivity(mIntent);
                        }
                    }
                }
            }
        };
        productAdapter.setOnItemClickListener(productClickListener);

    }
    @Override
    public void onDestroy() {
        // Unregisters from the event bus before the superclass teardown, then releases the list.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
        recyclerView.destroy();
    }



    /**
     * Starts the auction load only when the list is empty and no request is in flight, so repeated
     * calls do not send duplicate requests.
     */
    public void loadInitialData() {
        if (auctionList.size() <= 0 && !auctionLoading) {
            loadAuctions();
        }
    }

    /**
     * Delivered on the main thread; code 1 closes the sort popup and every other code is ignored.
     */
    public void onEventMainThread(ThemeAuctionList eventTag) {
        if (eventTag.getCode()==1){
                dismissSortPopup();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_theme_back:
                dismissSortPopup(); // 🔥 点击返回按钮时隐藏状态框
                finish();
                break;
            case R.id.iv_theme_share:
                dismissSortPopup(); // 🔥 点击分享时隐藏状态框
                shareVendor();
                break;
            // The intro row, icon and text all open the same vendor description page.
            case R.id.rl_jianjie:
                dismissSortPopup(); // 🔥 点击简介时隐藏状态框
                LoginChecker.openUrl(this, "http://m.auction.example/vendor/vendorDesc/vendor_id/" + vendorId);
                break;
            case R.id.iv_jianjie:
                dismissSortPopup(); // 🔥 点击简介时隐藏状态框
                LoginChecker.openUrl(this, "http://m.auction.example/vendor/vendorDesc/vendor_id/" + vendorId);
                break;
            case R.id.tv_iv_auctioneer_jianjie:
                dismissSortPopup(); // 🔥 点击简介时隐藏状态框
                LoginChecker.openUrl(this, "http://m.auction.example/vendor/vendorDesc/vendor_id/" + vendorId);
                break;
            // All three follow views share one toggle.
            case R.id.rl_guanzhu_cancel:
                toggleFollow();
                break;
            case R.id.iv_guanzhu:
                toggleFollow();
                break;
            case R.id.tv_iv_auctioneer_guanazhu:
                toggleFollow();
                break;
        }
    }
    /**
     * Requires a login, otherwise opens the login screen. The current follow state comes from
     * is_favorite in the last auction response: "1" leads to unfollow and any other value to
     * follow. Before any response has arrived, the click is ignored.
     */
    private void toggleFollow(){
        dismissSortPopup(); // 🔥 点击关注/取消关注时隐藏状态框
        if (LoginChecker.isLoggedIn(this)) {
            token = (String) prefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            if (auctionListData == null) {
                return;
            }
            if (auctionListData.getData().getIs_favorite().equals("1")) {
                unfollowVendor();
            } else {
                followVendor();
            }
        } else {
            Intent mIntent = new Intent(this, DakaLoginActivity.class);
            mIntent.putExtra("TagState", 1);
            startActivity(mIntent);
        }
    }
    /**
     * The listener only shows a toast for each outcome. The share uses the vendor logo, a title
     * made from the short name plus a fixed suffix, shareDesc, and a vendor page link.
     */
    private void shareVendor(){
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


        // vendor is set only after page 1 of the auctions loads, so sharing before then does
        // nothing.
        if (vendor == null) {
            return;
        }
        LoginChecker.share(AuctioneerInfoActivity.this, vendor.getLogo(), vendor.getShort_name()+"的官方在线拍卖平台、在线征集", shareDesc, "http://m.auction.example/Vendor/view/id/" +vendorId , umShareListener);
    }
    /**
     * Posts vendor_id and token as a form. On success it sets the cached is_favorite to "1" and
     * swaps the icon, so the next toggle unfollows; on failure the state is left unchanged.
     */
    private void followVendor() {
        FormEncodingBuilder formBody = new FormEncodingBuilder();
        formBody.add("vendor_id", vendorId);
        formBody.add("token", token);

        HttpClient.post(formBody, "https://api.auction.example/v2/vendor/set_follow_vendor", new ResponseCallback<DakaOut>() {
            @Override
            public void onSuccess(DakaOut responseData) {
                auctionListData.getData().setIs_favorite("1");
                followIconView.setImageResource(R.mipmap.daka_collect_icon);
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * Mirror of followVendor: on success the cached flag becomes "0" and the icon changes to the
     * not-followed image.
     */
    private void unfollowVendor() {
        FormEncodingBuilder formBody = new FormEncodingBuilder();
        formBody.add("vendor_id", vendorId);
        formBody.add("token", token);

        HttpClient.post(formBody, "https://api.auction.example/v2/vendor/del_follow_vendor", new ResponseCallback<DakaOut>() {
            @Override
            public void onSuccess(DakaOut responseData) {

                auctionListData.getData().setIs_favorite("0");
                followIconView.setImageResource(R.mipmap.daka_theme_collect);


            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Any value other than "1" shows the not-followed icon.
     */
    private void updateFollowIcon(AuctioneerInfoItemData object) {

        if (object.getData().getIs_favorite().equals("1")) {
            followIconView.setImageResource(R.mipmap.daka_collect_icon);
        } else {
            followIconView.setImageResource(R.mipmap.daka_theme_collect);
        }
    }

    /**
     * Always stops the pull-to-refresh indicator; load-more completion is signalled only for pages
     * after the first (for example auctionPage 2).
     */
    private void onAuctionLoadFinished() {
        auctionLoading=false;
        recyclerView.refreshComplete();
        if (auctionPage != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    private void onProductLoadFinished() {
        productLoading = false;
        recyclerView.refreshComplete();
        if (productPage != 1) {
            recyclerView.loadMoreComplete();
        }
    }
    /**
     * Page 1 replaces the rows and later pages append. A null or short page (for example 13 items
     * when 20 were requested) marks the list done and turns paging off. A full page of 20 keeps
     * paging on, and a following empty page ends it. The empty view follows the total row count,
     * not the size of this page.
     */
    private void showAuctions(List<AuctioneerInfoItemData.DataBean.AuctionBean> auctionList) {
        if (auctionList != null) {
            if (auctionPage == 1) {
                this.auctionList.clear();
            }
            this.auctionList.addAll(auctionList);
            auctionAdapter.refresh();
        }
        if (auctionList==null || (auctionList!=null&&auctionList.size() < pageSize)) {
            auctionLoadDone = true;
            recyclerView.setLoadingMoreEnabled(false);
            canLoadMore=false;
        }
        emptyView.setVisibility(this.auctionList.size()==0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rules as showAuctions, applied to the product list and its done flag.
     */
    private void showProducts(List<AuctioneerWaterFallListData.DataBean.ProductBean> productList) {
        if (productList != null) {
            if (productPage == 1) {
                this.productList.clear();
            }
            this.productList.addAll(productList);
            productAdapter.refresh();
        }
        if (productList==null|| (productList!=null&&productList.size() < pageSize)) {
            productLoadDone = true;
            recyclerView.setLoadingMoreEnabled(false);
            canLoadMore=false;
        }
        emptyView.setVisibility(this.productList.size()==0 ?View.VISIBLE : View.GONE);
    }


    /**
     * Builds the intro dialog; the close icon dismisses whichever dialog introDialog holds. The
     * name is read from auctionListData, so an auction response must already be loaded.
     */
    protected void showIntroDialog(String desc) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.daka_auctioneer_jianjie, null);
        TextView nameTextView = (TextView) dialogView.findViewById(R.id.tv_jianjie_name);
        WebView descWebView = (WebView) dialogView.findViewById(R.id.tv_auctioneer_info_desc);
        ImageView closeIconView = (ImageView) dialogView.findViewById(R.id.iv_desc_close);
        closeIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (introDialog != null) {
                    introDialog.dismiss();
                }
            }
        });

        showFullScreenDialog(this, dialogView);

        nameTextView.setText(auctionListData.getData().getVendor().getShort_name());
    }

    /**
     * Sizes the dialog window to the full display and centres it, with alpha 0.7, no focus, the
     * screen kept on and RGB_565 pixels. The dialog is stored in introDialog so the close icon can
     * reach it.
     */
    private void showFullScreenDialog(Context context, View dialogContent) {
        WindowManager manager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int dialogMatchWidth = manager.getDefaultDisplay().getWidth();
        int dialogMatchHeight = manager.getDefaultDisplay().getHeight();

        final WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.width = dialogMatchWidth; // Dialog width
        wlp.height = dialogMatchHeight; // Dialog height
        wlp.gravity = Gravity.CENTER;
        wlp.alpha = 0.7f; // Dialog transparency
        wlp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        wlp.format = PixelFormat.RGB_565;
        wlp.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Setting colour 0 gives the view a colour background, so getBackground on the next line
        // returns a drawable whose alpha can be cleared.
        dialogContent.setBackgroundColor(0);
        dialogContent.getBackground().setAlpha(0);
        introDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        introDialog.setCancelable(true);
        // The window parameters built above are passed as the content view's layout parameters.
        introDialog.setContentView(dialogContent, wlp);
        introDialog.show();
    }

}
