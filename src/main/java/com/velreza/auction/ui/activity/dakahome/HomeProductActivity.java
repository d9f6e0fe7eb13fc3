/*
 * Shows a paged, filterable product list. loadData builds the adapters, starts page 1 and fetches
 * the category and service choices, and every product fetch runs through loadProducts into
 * loadProductList with the three current filter strings. Each filter bar opens a drop-down from
 * showFilterPopup: tapping rows toggles selection flags on the shared lists, and confirming joins
 * the selected keys into a comma-led filter string and reloads from page 1. pageIndex, totalLoaded
 * and productRequestSeq are shared by refresh, load-more and filter reloads, so each accepted
 * reply advances the page and replies to older requests are dropped. Row taps open the auction
 * room, child taps either open the login screen or toggle a favorite, and a login event redraws
 * the rows with the stored login state.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CategoryPopAdapter;
import com.velreza.auction.adapter.list.ServicePopAdapter;
import com.velreza.auction.adapter.list.SystemPopAdapter;
import com.velreza.auction.adapter.list.HomeAllProductAdapter;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeAllProductData;
import com.velreza.auction.bean.dakabean.HomeProductCategoryData;
import com.velreza.auction.bean.dakabean.HomeProductServiceData;
import com.velreza.auction.bean.dakabean.HomeProductSystemData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import http.HomeRequests;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for three things: the swipe layout calls onRefresh, each filter popup
 * calls onDismiss, and the product adapter calls onLoadMore.
 */
public class HomeProductActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, PopupWindow.OnDismissListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.daka_iv_navigation)
    ImageView mDakaIvNavigation;
    @BindView(R.id.daka_tv_message)
    TextView mDakaTvMessage;
    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    @BindView(R.id.daka_right_iv_message)
    ImageView mDakaRightIvMessage;
    @BindView(R.id.tv_daka_title)
    TextView mTvDakaTitle;
    @BindView(R.id.rl_daka_tit_right)
    RelativeLayout mRlDakaTitRight;
    @BindView(R.id.rv_all_product)
    RecyclerView mRvHomeAllProduct;
    @BindView(R.id.home_allproduct_swipeLayout)
    SwipeRefreshLayout mHomeAllproductSwipeLayout;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category_cusp)
    ImageView mIvCategoryCusp;
    @BindView(R.id.rl_category)
    RelativeLayout mRlCategory;
    @BindView(R.id.tv_serve)
    TextView mTvServe;
    @BindView(R.id.iv_serve_cusp)
    ImageView mIvServeCusp;
    @BindView(R.id.rl_serve)
    RelativeLayout mRlServe;
    @BindView(R.id.tv_system)
    TextView mTvSystem;
    @BindView(R.id.iv_system_cusp)
    ImageView mIvSystemCusp;
    @BindView(R.id.rl_system)
    RelativeLayout mRlSystem;
    @BindView(R.id.tv_category_one)
    TextView mTvCategoryOne;
    @BindView(R.id.iv_category_one_cusp)
    ImageView mIvCategoryOneCusp;
    @BindView(R.id.rl_category_selected)
    RelativeLayout mRlCategorySelected;
    @BindView(R.id.tv_serve_one)
    TextView mTvServeOne;
    @BindView(R.id.iv_serve_one_cusp)
    ImageView mIvServeOneCusp;
    @BindView(R.id.rl_serve_selected)
    RelativeLayout mRlServeSelected;
    @BindView(R.id.tv_system_one)
    TextView mTvSystemOne;
    @BindView(R.id.iv_system_one_cusp)
    ImageView mIvSystemOneCusp;
    @BindView(R.id.rl_system_selected)
    RelativeLayout mRlSystemSelected;
    @BindView(R.id.ll_category_choosable)
    LinearLayout mLlCategoryChoosable;
    @BindView(R.id.ll_serve_choosable)
    LinearLayout mLlServeChoosable;
    @BindView(R.id.ll_system_choosable)
    LinearLayout mLlSystemChoosable;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    @BindView(R.id.ll_all_product_title)
    LinearLayout mLlAllProductTitle;
    @BindView(R.id.tv_syn_tit_line)
    TextView mTvSynTitLine;


    /**
     * Backs the main list and is dereferenced by initTitle, the product and favorite callbacks and
     * onLoadMore, so initListAdapters must have run before any of them.
     */
    private HomeAllProductAdapter allProductAdapter;
    private CategoryPopAdapter categoryAdapter;
    private ServicePopAdapter serviceAdapter;
    private SystemPopAdapter systemAdapter;
    /**
     * remakeView, confirmView and popupRecyclerView are overwritten by every showFilterPopup call,
     * so they always refer to the most recently built popup.
     */
    private TextView remakeView;
    private TextView confirmView;
    private int screenWidth;
    private int screenHeight;
    private Activity activity;
    /**
     * Next page to request. Refresh and filter confirm reset it to 1, and every accepted product
     * reply advances it, so onLoadMore asks for the page after the last one received.
     */
    private int pageIndex = 1;
    private int pageSize;
    /**
     * Each filter string is either empty or a comma-led list of the keys selected at the last
     * confirm, and it is sent to the server as it stands.
     */
    private String categoryFilter = "";
    private String serviceFilter = "";
    private String systemFilter = "";
    private List<HomeAllProductData.DataBean> allProducts = new ArrayList<>();
    private List<HomeProductCategoryData.DataBean> categories = new ArrayList<>();
    private List<HomeProductServiceData.DataBean> services = new ArrayList<>();
    private List<HomeProductSystemData> systemItems = new ArrayList<>();
    /**
     * 1 means the two-column staggered grid and 2 the single-column list; the title-bar icon flips
     * between them.
     */
    private int layoutMode = 1;
    /**
     * Each expanded flag is 0 or 1 and flips on every call of its toggle method. A popup's open
     * and its dismiss both call the same toggle, so the flag returns to 0 after each open and
     * close.
     */
    private int categoryExpanded = 0;//是否展开列表
    private int serveExpanded = 0;//是否展开列表
    private int systemExpanded = 0;//是否展开列表
    /**
     * Each toggle method sets this to 1, 2 or 3, and onDismiss reads it to decide which panel to
     * flip back.
     */
    private int currentMenu = 0;//当前操作菜单
    private AppPrefs userPrefs;//用户登录状态切换
    private int loginState;//登录状态
    private RecyclerView popupRecyclerView;
    /**
     * Item count of the last product reply with non-null data. When it is below 15, the next
     * load-more ends the list instead of sending a request.
     */
    private int totalLoaded = 0;
    /**
     * Incremented for each product request, so a reply to an older request can be told apart.
     */
    private int productRequestSeq = 0;


    @Override
    protected void initViews() {
        setContentView(R.layout.daka_home_all_product);
    }

    @Override
    public void initTopBar() {
        activity = this;
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // onDestroy undoes this registration; without it onEventMainThread would receive no login
        // events.
        EventBus.getDefault().register(this);
        mHomeAllproductSwipeLayout.setOnRefreshListener(this);
        readScreenSize();
        userPrefs = new AppPrefs();
        // Cached once here, but the click handlers and the product reply read the setting again
        // each time instead of using this field.
        loginState = (int) userPrefs.getSetting(this, AppPrefs.SettingKey.DAKA_LOGIN);
        // Starts in grid mode, which matches layoutMode 1 and the grid icon set below.
        mRvHomeAllProduct.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mTvDakaTitle.setText("发现拍品");
        mDakaRightIvMessage.setVisibility(View.VISIBLE);
        mDakaRightIvMessage.setImageResource(R.mipmap.home_allproduct_leve_icon);
        // Must come before loadProducts, because the product reply callback writes into
        // allProductAdapter.
        initListAdapters();

        // Shows the swipe spinner for the first page; both the success and the failure path of the
        // product request clear it.
        mHomeAllproductSwipeLayout.setRefreshing(true);
        loadProducts(pageIndex);

        // The category and service choices load at the same time as page 1 and fill the popup
        // lists. Each of the three requests shows and dismisses the same loading dialog.
        loadProductCategories();
        loadProductServices();
    }

    /**
     * Every product load goes through here, so each request carries the filters in force at the
     * moment it is sent.
     */
    private void loadProducts(int page) {
        loadProductList(page, categoryFilter, serviceFilter, systemFilter);
    }


    /**
     * Appends the four fixed sort options numbered 1 to 4, and those numbers become the system
     * filter. It appends without clearing, so it must run once; initListAdapters is its only
     * caller.
     */
    private void addSystemSortOptions() {
        HomeProductSystemData systemData1 = new HomeProductSystemData();
        systemData1.systemname = "今日热度排行";
        systemData1.systenumber = 1;
        systemData1.staus = false;
        systemItems.add(systemData1);
        HomeProductSystemData systemData2 = new HomeProductSystemData();
        systemData2.systemname = "一周新品";
        systemData2.systenumber = 2;
        systemData2.staus = false;
        systemItems.add(systemData2);
        HomeProductSystemData systemData3 = new HomeProductSystemData();
        systemData3.systemname = "价格从高到低";
        systemData3.systenumber = 3;
        systemData3.staus = false;
        systemItems.add(systemData3);
        HomeProductSystemData systemData4 = new HomeProductSystemData();
        systemData4.systemname = "价格从低到高";
        systemData4.systenumber = 4;
        systemData4.staus = false;
        systemItems.add(systemData4);

    }

    /**
     * Builds the four adapters over the activity's own lists, so later addAll calls or flag
     * changes on those lists appear once the adapter is refreshed.
     */
    private void initListAdapters() {
        addSystemSortOptions();
        //创建适配器
        allProductAdapter = new HomeAllProductAdapter(allProducts, this);
        categoryAdapter = new CategoryPopAdapter(categories, this);
        serviceAdapter = new ServicePopAdapter(services, this);
        systemAdapter = new SystemPopAdapter(systemItems, this);
        allProductAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        categoryAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        serviceAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        systemAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        // Registers this activity as the load-more listener for the product recycler, and the next
        // lines give the list its own load-more footer.
        allProductAdapter.setOnLoadMoreListener(this, mRvHomeAllProduct);
        allProductAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        allProductAdapter.setLoadMoreView(new LoadMoreView());
        mRvHomeAllProduct.setAdapter(allProductAdapter);
    }


    private void readScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Wires the list taps and the layout switch. It dereferences allProductAdapter, so
     * initListAdapters must already have run.
     */
    @Override
    public void initTitle() {
        allProductAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapterView, View view, int i) {
                // The tapped row's product id is passed to the auction room under the key
                // product_id.
                HomeAllProductData.DataBean allProductData = allProductAdapter.getItem(i);
                Intent intent = new Intent(HomeProductActivity.this, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", allProductData.getProduct_id());
                startActivity(intent);
            }
        });
        allProductAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapterView, View view, int i) {
                HomeAllProductData.DataBean allProductData = allProductAdapter.getItem(i);

                // For each of these child views, a stored login setting of 0 opens
                // DakaLoginActivity for a result with a slide-up transition instead of acting. The
                // setting is read fresh on every tap.
                switch (view.getId()) {
                    case R.id.tv_login_see:
                        if ((int) userPrefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                        }

                        break;
                    case R.id.tv_see_price:
                        if ((int) userPrefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                        }
                        break;
                    case R.id.rl_like:
                        if ((int) userPrefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                        } else {
                            // is_cancel mirrors the row's current flag: a row with is_favorite 0
                            // sends 0 and a row with 1 sends 1. toggleFavorite flips the flag only
                            // after the server accepts.
                            if (allProductData.getIs_favorite() == 0) {
                                toggleFavorite("3", allProductData.getProduct_id(), 0, i);
                            } else {
                                toggleFavorite("3", allProductData.getProduct_id(), 1, i);
                            }

                        }

                        break;
                }
            }
        });

        // Swaps between grid and linear layout managers and tells the adapter which row layout to
        // draw. A new manager is created on every switch, and the list data stays as it is.
        mDakaRightIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutMode == 1) {
                    mDakaRightIvMessage.setImageResource(R.mipmap.home_all_product_change);
                    mRvHomeAllProduct.setLayoutManager(new LinearLayoutManager(HomeProductActivity.this));
                    layoutMode = 2;
                    if (allProductAdapter != null) {
                        allProductAdapter.setShowVerticalLevel(false);
                    }
                } else {
                    mDakaRightIvMessage.setImageResource(R.mipmap.home_allproduct_leve_icon);
                    mRvHomeAllProduct.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    layoutMode = 1;
                    if (allProductAdapter != null) {
                        allProductAdapter.setShowVerticalLevel(true);
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onDestroy() {
        // Unregistering comes before the superclass teardown so EventBus stops delivering to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted DakaLoginEvent. Only state 13 is
     * handled: it re-reads the login setting, hands it to the adapter and redraws every row.
     */
    public void onEventMainThread(DakaLoginEvent dakaLoginEvent) {
        if (dakaLoginEvent.getState() == 13) {
            if (allProductAdapter != null) {
                int loginState = (int) userPrefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                allProductAdapter.setLoginState(loginState);
                allProductAdapter.refreshAll();
            }
        }
    }

    // tag：1 分类，2 服务，3 系统排序
    public PopupWindow showFilterPopup(View v, final int tag) {
        // Inflates a new popup on every call and picks the list and adapter by tag. The fourth
        // constructor argument makes the window focusable, and callers here ignore the returned
        // window.
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.home_all_product_pop_title, null);

        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupRecyclerView = (RecyclerView) view.findViewById(R.id.home_all_product_rv);
        remakeView = (TextView) view.findViewById(R.id.tv_remake);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        // Reset only clears the selection flags in the chosen list and redraws it. The filter
        // strings keep their old value until confirm rebuilds them.
        remakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (tag) {
                    case 1:
                        for (HomeProductCategoryData.DataBean categoryData : categories) {
                            categoryData.setCategorystatus(false);
                        }
                        categoryAdapter.refreshAll();
                        break;
                    case 2:
                        for (HomeProductServiceData.DataBean serviceData : services) {
                            serviceData.setServicestatus(false);

                        }
                        serviceAdapter.refreshAll();
                        break;
                    case 3:
                        for (HomeProductSystemData systemData : systemItems) {
                            systemData.staus = false;
                        }
                        systemAdapter.refreshAll();
                        break;
                }

            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing triggers onDismiss, which flips the open filter panel back before the
                // filter is rebuilt and reloaded.
                window.dismiss();
                switch (tag) {
                    case 1:
                        // The string is rebuilt from scratch, and each selected category adds a
                        // comma and its code. Selecting codes A and B gives ",A,B", and selecting
                        // none sends an empty string.
                        categoryFilter = "";
                        for (HomeProductCategoryData.DataBean categoryData : categories) {
                            if (categoryData.isCategorystatus()) {
                                String category = categoryData.getCodeX();
                                categoryFilter += "," + category;
                            }
                        }
                        // A new filter always restarts at page 1, so its reply replaces the list
                        // rather than appending to it.
                        pageIndex = 1;
                        loadProducts(pageIndex);
                        break;
                    case 2:
                        // Built the same way as the category filter, but from the selected
                        // services' label ids.
                        serviceFilter = "";
                        for (HomeProductServiceData.DataBean serviceData : services) {
                            if (serviceData.isServicestatus()) {
                                String service = serviceData.getLabel_id();
                                serviceFilter += "," + service;
                            }
                        }

                        pageIndex = 1;
                        loadProducts(pageIndex);

                        break;
                    case 3:
                        systemFilter = "";
                        for (HomeProductSystemData systemData : systemItems) {
                            if (systemData.staus) {
                                // Sort numbers come from addSystemSortOptions, and several can be
                                // chosen at once. Choosing options 1 and 3 gives ",1,3".
                                int system = systemData.systenumber;
                                systemFilter += "," + system;
                            }
                        }
                        pageIndex = 1;
                        loadProducts(pageIndex);

                        break;
                }
            }
        });
        // All three choice lists share a three-column grid.
        popupRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        switch (tag) {
            case 1:
                popupRecyclerView.setAdapter(categoryAdapter);
                // The row listener is set again each time the popup opens. A tap flips that row's
                // flag and redraws, so several rows can be selected, and the flags outlast the
                // popup because the lists are fields.
                categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapterView, View view, int i) {
                        HomeProductCategoryData.DataBean categoryData = categoryAdapter.getItem(i);
                        if (categoryData.isCategorystatus()) {
                            categoryData.setCategorystatus(false);
                        } else {
                            categoryData.setCategorystatus(true);
                        }
                        categoryAdapter.refreshAll();
                    }
                });
                break;
            case 2:
                popupRecyclerView.setAdapter(serviceAdapter);
                serviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapterView, View view, int i) {
                        HomeProductServiceData.DataBean serviceData = serviceAdapter.getItem(i);
                        if (serviceData.isServicestatus()) {
                            serviceData.setServicestatus(false);
                        } else {
                            serviceData.setServicestatus(true);
                        }
                        serviceAdapter.refreshAll();
                    }
                });
                break;
            case 3:
                popupRecyclerView.setAdapter(systemAdapter);
                systemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapterView, View view, int i) {
                        HomeProductSystemData systemData = systemAdapter.getItem(i);
                        if (systemData.staus) {
                            systemData.staus = false;
                        } else {
                            systemData.staus = true;
                        }
                        systemAdapter.refreshAll();

                    }
                });
                break;
        }

        // The activity is the dismiss listener, and it restores the filter bar by way of
        // currentMenu.
        window.setOnDismissListener(this);
        // Drops the popup below the view passed in; every caller in onClick passes the filter
        // title strip.
        window.showAsDropDown(v);
        return window;
    }


    @Override
    public void onDismiss() {
        // currentMenu was set by the toggle that opened this popup, so calling that toggle again
        // undoes it. For example, opening the category popup sets categoryExpanded to 1, and
        // dismissing it sets it back to 0.
        switch (currentMenu) {
            case 1:
                toggleCategoryPanel();
                break;
            case 2:
                toggleServicePanel();
                break;
            case 3:
                toggleSystemPanel();
                break;
        }
    }

    @Override
    @OnClick({2131230905, 2131230899, 2131232038, 2131232232, 2131232252})
    public void onClick(View view) {
        // Each filter bar flips its panel before showing its popup, and onDismiss flips it back,
        // so the two calls stay paired.
        switch (view.getId()) {
            case R.id.daka_iv_navigation:
                finish();
                break;
            case R.id.rl_category:
                toggleCategoryPanel();
                showFilterPopup(mLlAllProductTitle, 1);
                break;
            case R.id.rl_serve:
                toggleServicePanel();
                showFilterPopup(mLlAllProductTitle, 2);
                break;
            case R.id.rl_system:
                toggleSystemPanel();
                showFilterPopup(mLlAllProductTitle, 3);
                break;
        }
    }

    /**
     * Appends the returned categories to the shared list without clearing it, so a second call
     * would add them again; null data leaves the list unchanged. A failure only dismisses the
     * dialog and shows the message.
     */
    public void loadProductCategories() {
        Map<String, String> params = new HashMap<>();
        String urlStr = "https://api.bidhouse.example/Category/getCategory";
        HomeRequests.getProductCategories(activity, params, urlStr, new HttpCallback<HomeProductCategoryData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeProductCategoryData homeProductCategoryData) {
                dismissLoadingDialog();
                if (homeProductCategoryData.getData() != null) {
                    categories.addAll(homeProductCategoryData.getData());
                    if (categoryAdapter != null) {
                        categoryAdapter.setNewData(categories);
                    }
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });

    }

    /**
     * Follows the same pattern as loadProductCategories but fills the services list, so a second
     * call would also duplicate its entries.
     */
    public void loadProductServices() {
        Map<String, String> params = new HashMap<>();
        String urlStr = "https://api.bidhouse.example/Product/getService";
        HomeRequests.getProductServices(activity, params, urlStr, new HttpCallback<HomeProductServiceData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeProductServiceData homeProductServiceData) {
                dismissLoadingDialog();
                if (homeProductServiceData.getData() != null) {
                    services.addAll(homeProductServiceData.getData());
                    if (serviceAdapter != null) {
                        serviceAdapter.setNewData(services);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });

    }

    /**
     * Sends the page, a fixed size of 20 and the three filter strings, each of which is empty when
     * nothing in it is selected.
     */
    public void loadProductList(int page, String category, String service, String system) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "20");
        params.put("classify", category);
        params.put("service", service);
        params.put("system", system);
        // Numbers this request. If page 1 is requested and a refresh follows before it returns,
        // they get numbers 1 and 2, and the late reply to 1 fails the check below and is ignored.
        final int requestSeq = ++productRequestSeq;
        String urlStr = "https://api.bidhouse.example/Product/productAll";
        HomeRequests.getAllProducts(activity, params, urlStr, new HttpCallback<HomeAllProductData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeAllProductData homeAllProductData) {
                if (requestSeq != productRequestSeq) {
                    return;
                }
                dismissLoadingDialog();
                mHomeAllproductSwipeLayout.setRefreshing(false);
                // Re-enables the load-more that onRefresh turned off.
                allProductAdapter.setEnableLoadMore(true);
                mHomeAllproductSwipeLayout.setEnabled(true);
                // Re-reading the login state on every reply keeps newly drawn rows in step with
                // the stored setting.
                int loginState = (int) userPrefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                allProductAdapter.setLoginState(loginState);
                if (homeAllProductData.getData() != null) {
                    totalLoaded = homeAllProductData.getData().size();
                    // Page 1 replaces the whole list, and later pages are appended. For an
                    // appended page, a reply of 12 items is below 15 and ends load-more, while 20
                    // items keeps it active.
                    if (pageIndex == 1) {
                        allProducts.clear();
                        allProducts.addAll(homeAllProductData.getData());
                        allProductAdapter.setNewData(allProducts);
                        pageSize = 15;
                    } else {
                        allProductAdapter.addData((Collection) homeAllProductData.getData());
                        if (15 > totalLoaded) {
                            allProductAdapter.loadMoreEnd();
                        } else {
                            allProductAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A reply with null data empties the list when it is for page 1, and on any
                    // page it ends load-more.
                    if (pageIndex == 1) {
                        allProducts.clear();
                        allProductAdapter.setNewData(allProducts);
                    }
                    allProductAdapter.loadMoreEnd();
                }
                // Advanced after every accepted reply, even an empty one, so pageIndex is always
                // the next page to ask for; after page 1 it becomes 2.
                pageIndex++;
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                allProductAdapter.setEnableLoadMore(true);
                // pageIndex is not advanced on failure, so the next load-more or refresh asks for
                // the same page again. The failure footer is shown only past the first page.
                if (pageIndex > 1) {
                    allProductAdapter.loadMoreFail();
                }
                mHomeAllproductSwipeLayout.setEnabled(true);
                mHomeAllproductSwipeLayout.setRefreshing(false);
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });

    }

    /**
     * 切换系统排序栏的展开状态
     */
    private void toggleSystemPanel() {
        // Setting currentMenu here is what lets onDismiss find this panel again.
        currentMenu = 3;
        // At 0 it shows the selected-style bar, hides the choosable one and sets the flag to 1; at
        // 1 it does the reverse.
        if (systemExpanded == 0) {
            mRlSystemSelected.setVisibility(View.VISIBLE);
            mLlSystemChoosable.setVisibility(View.GONE);
            systemExpanded = 1;
        } else {
            systemExpanded = 0;
            mRlSystemSelected.setVisibility(View.GONE);
            mLlSystemChoosable.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 切换服务筛选栏的展开状态
     */
    private void toggleServicePanel() {
        // Works the same way as toggleSystemPanel but for the service bar, recording menu 2.
        currentMenu = 2;
        if (serveExpanded == 0) {
            mRlServeSelected.setVisibility(View.VISIBLE);
            mLlServeChoosable.setVisibility(View.GONE);
            serveExpanded = 1;
        } else {
            serveExpanded = 0;
            mRlServeSelected.setVisibility(View.GONE);
            mLlServeChoosable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换分类筛选栏的展开状态
     */
    private void toggleCategoryPanel() {
        // Works the same way for the category bar, recording menu 1.
        currentMenu = 1;
        if (categoryExpanded == 0) {
            mRlCategorySelected.setVisibility(View.VISIBLE);
            mLlCategoryChoosable.setVisibility(View.GONE);
            categoryExpanded = 1;
        } else {
            categoryExpanded = 0;
            mRlCategorySelected.setVisibility(View.GONE);
            mLlCategoryChoosable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Below 15 items in the last reply, no request is sent. Otherwise pageIndex, already
        // advanced by that reply, is requested; after page 1 returns 20 items, page 2 is fetched.
        if (15 > totalLoaded) {
            allProductAdapter.loadMoreEnd();
        } else {
            loadProducts(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while page 1 reloads, so scrolling cannot start a page request
        // alongside it; both the success and the failure path turn it back on.
        allProductAdapter.setEnableLoadMore(false);
        pageIndex = 1;
        loadProducts(pageIndex);
    }


    //收藏
    private void toggleFavorite(String type, final String product_id, final int is_cancel, final int position) {
        // type is sent as given, favorite_id carries the product id, and is_cancel is the value
        // the caller chose from the row's current flag.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", product_id);
        params.put("is_cancel", is_cancel + "");
        // The row object is looked up now, at send time, by its position in the adapter.
        final HomeAllProductData.DataBean allProductData = allProductAdapter.getItem(position);

        String urlStr = "https://api.bidhouse.example/Favorite/favorite";
        HomeRequests.getDakaOut(this, params, urlStr, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                // The row is the one captured at tap time. Its flag is set to the new state, and
                // the list is redrawn.
                if (is_cancel == 0) {
                    allProductData.setIs_favorite(1);
                } else {
                    allProductData.setIs_favorite(0);
                }
                if (allProductAdapter != null) {
                    allProductAdapter.refreshAll();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }


}
