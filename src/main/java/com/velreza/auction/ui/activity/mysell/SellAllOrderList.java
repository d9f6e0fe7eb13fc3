/*
 * Shows one status tab of the seller's orders as a paged list with pull-to-refresh and load-more.
 * loadData takes the status from the "order_stuts" extra, sets the titles and requests page 1.
 * Each successful reply goes through appendOrders, which replaces the list on page 1 and appends
 * to it otherwise. refreshGeneration makes replies to requests sent before the latest refresh be
 * ignored. Scrolling shows or hides the toolbar title as the list header passes a marker line.
 * Child-view taps open detail, evaluation or chat screens, and OrderBillEvent messages from
 * EventBus remove rows. initTopBar must run before loadData, and the EventBus registration made in
 * loadData is undone in onDestroy.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.OrderListAdapter;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaSellOrderData;
import com.velreza.auction.bean.event.dakaevent.OrderBillEvent;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellAllOrderList extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * These fields are filled by ButterKnife.bind, which is called both in onCreate and in
     * initTopBar.
     */
    @BindView(R.id.sell_order_swipeLayout)
    SwipeRefreshLayout mSellOrderSwipeLayout;
    @BindView(R.id.my_order_empty)
    LinearLayout mMyOrderEmpty;
    @BindView(R.id.rv_sell_order)
    RecyclerView mRvSellOrder;
    @BindView(R.id.tv_order_tit_line)
    TextView mTvOrderTitLine;
    @BindView(R.id.tv_info)
    TextView mTvInfo;

    private Activity activity;

    private OrderListAdapter adapter;
    private List<DakaSellOrderData.DataBean> orders = new ArrayList<>();
    private View headerView;
    private TextView headerTitle;
    /**
     * Set from the intent in loadData and sent as the "status" request parameter. The adapter is
     * created in initTopBar, before this value is read, so it is built with 0 and gets the real
     * status through setTabType on each current reply.
     */
    private int orderStatus;
    /**
     * The page to request next. It starts at 1, is reset to 1 by onRefresh, and goes up after
     * every accepted reply, even one with null data.
     */
    private int pageIndex = 1;
    /**
     * Size of the last accepted page; onLoadMore stops paging when it is below 20.
     */
    private int lastPageCount = 0;
    /**
     * Bumped on every pull-to-refresh; replies to requests sent before it are dropped.
     */
    private int refreshGeneration = 0;
    /**
     * Used to decide which side of the status tag a tip popup appears on.
     */
    private int screenHeight;
    private AppPrefs chatHelper;

    /**
     * Reused buffers for getLocationOnScreen; index 1 holds the on-screen y coordinate, which is
     * the only value compared.
     */
    int[] titleLocation = new int[2];
    int[] headerLocation = new int[2];
    int[] tipLocation = new int[2];


    @Override
    protected void initViews() {
        setContentView(R.layout.sell_all_order_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        // Alpha 0 hides the toolbar title at first; the scroll listener or an empty first page
        // makes it visible.
        titleView.setTextColor(Color.parseColor("#00ffffff"));
        activity = this;
        mSellOrderSwipeLayout.setOnRefreshListener(this);
        mRvSellOrder.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must exist before addListHeaderView adds the header to it, so this order is
        // fixed.
        initOrderAdapter();
        addListHeaderView();
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);
        // Defaults to 0. Statuses that no case handles, such as 0 or 4, leave both titles
        // unchanged but still load orders.
        orderStatus = getIntent().getIntExtra("order_stuts", 0);
        chatHelper = new AppPrefs();
        switch (orderStatus) {
            case 1:
                titleView.setText("待付款");
                // headerTitle is only assigned in addListHeaderView, so this needs initTopBar to have
                // run first.
                headerTitle.setText("待付款");
                break;
            case 2:
                titleView.setText("待发货");
                headerTitle.setText("待发货");
                break;
            case 3:
                titleView.setText("待收货");
                headerTitle.setText("待收货");
                break;
            case 5:
                titleView.setText("已关闭");
                headerTitle.setText("已关闭");
                break;
            case 6:
                titleView.setText("已收货");
                headerTitle.setText("已收货");
                break;
            case 7:
                titleView.setText("已完成");
                headerTitle.setText("已完成");
                break;
            case 8:
                titleView.setText("待回评");
                headerTitle.setText("待回评");
                break;
        }
        screenHeight = ScreenUtils.getScreenHeight(activity);
        // The first request is page 1, which matches the initial pageIndex, so appendOrders
        // replaces the list.
        loadOrders("1");
    }

    /**
     * add the list header with the status title
     */
    private void addListHeaderView() {
        headerView = View.inflate(this, R.layout.daka_sell_order_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.tv_sell_order_header_title);
        // The header holds headerTitle, whose screen position the scroll listener compares with
        // the marker line.
        adapter.addHeaderView(headerView);
    }

    /**
     * set up the order list adapter
     */
    private void initOrderAdapter() {
        adapter = new OrderListAdapter(activity, orders, orderStatus);
        adapter.setOnLoadMoreListener(this, mRvSellOrder);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        mRvSellOrder.setAdapter(adapter);
    }

    /**
     * load one page of seller orders
     */
    public void loadOrders(String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "" + orderStatus);
        params.put("page", page);
        // The page size of 20 must match the 20 checked in appendOrders and onLoadMore; if it were
        // changed alone, paging would stop early or never end.
        params.put("size", "20");
        String url = "https://api2.shop.example/Order/sellerOrderList";
        // Captures the current refresh generation. For example, if a page-2 request is sent with
        // generation 0 and the user then refreshes (generation 1), the late page-2 reply sees 0 ≠
        // 1 and returns before it can append to the reset list or move pageIndex.
        final int generation = refreshGeneration;
        UserApi.fetchDakaSellOrder(activity, params, url, new HttpCallback<DakaSellOrderData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaSellOrderData data) {
                // A stale reply leaves the loading dialog and spinner alone; the newer request's
                // reply handles them.
                if (generation != refreshGeneration) {
                    return;
                }
                dismissLoadingDialog();
                mSellOrderSwipeLayout.setRefreshing(false);
                if (adapter != null) {
                    adapter.setTabType(orderStatus);
                }
                // The empty view is shown only when data is null on page 1. A non-null list, even
                // an empty one, hides the empty view.
                if (data.getData() != null) {
                    mMyOrderEmpty.setVisibility(View.GONE);
                    lastPageCount = data.getData().size();
                    appendOrders(data.getData());
                } else {
                    lastPageCount = 0;
                    // On page 1 the old rows are cleared and the title is made visible directly,
                    // since it cannot be revealed by scrolling an empty list.
                    if (pageIndex == 1) {
                        orders.clear();
                        if (adapter != null) {
                            adapter.setData(orders);
                        }
                        mMyOrderEmpty.setVisibility(View.VISIBLE);
                        titleView.setTextColor(Color.parseColor("#2d2d2d"));
                    } else {
                        mMyOrderEmpty.setVisibility(View.GONE);
                    }
                }
                // Runs for both null and non-null data, so the next load-more asks for the
                // following page.
                pageIndex++;
            }

            @Override
            public void onFailure(int code, String errMsg) {
                // The spinner and dialog are cleared even for stale replies, but loadMoreFail is
                // only signalled for a current-generation load-more request, that is, when
                // pageIndex is past 1.
                mSellOrderSwipeLayout.setRefreshing(false);
                dismissLoadingDialog();
                if (generation == refreshGeneration && pageIndex > 1) {
                    adapter.loadMoreFail();
                }
                showLongToast((CharSequence) errMsg);
            }
        });
    }

    /**
     * set Order Information
     */
    private void appendOrders(List<DakaSellOrderData.DataBean> orderData) {
        // Page 1 replaces the list and later pages append. For example, page 1 returns 20 rows and
        // pageIndex becomes 2; page 2 then returns 7 rows, giving 27 rows.
        if (pageIndex == 1) {
            orders.clear();
            orders.addAll(orderData);
        } else {
            orders.addAll(orderData);
        }
        if (adapter != null) {
            adapter.setData(orders);
        }
        // A short page, such as those 7 rows, marks the end, so the adapter stops asking for more.
        if (20 > orderData.size()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void initTitle() {
        //adapter click
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter helper, View itemView, int position) {
                DakaSellOrderData.DataBean item = (DakaSellOrderData.DataBean) adapter.getItem(position);
                Intent intent = new Intent(activity, MySellOrderDescActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("order_page", orderStatus);
                intent.putExtra("order_stuts", orderStatus);
                intent.putExtra("orderstatus", item.getStatus());
                intent.putExtra("order_Id", item.getId());
                startActivity(intent);
            }
        });
        //roll listener
        mRvSellOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the y coordinate of the marker line with that of the header's title.
                // Once the header title has scrolled above the line, the toolbar title becomes
                // opaque; otherwise it is transparent again.
                mTvOrderTitLine.getLocationOnScreen(titleLocation);
                headerTitle.getLocationOnScreen(headerLocation);
                if (titleLocation[1] > headerLocation[1]) {
                    titleView.setTextColor(Color.parseColor("#2d2d2d"));
                } else {
                    titleView.setTextColor(Color.parseColor("#00ffffff"));
                }
            }
        });

        //Item click
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter helper, View itemView, int position) {
                DakaSellOrderData.DataBean item = (DakaSellOrderData.DataBean) adapter.getItem(position);
                // Handles taps by child view id.
                switch (itemView.getId()) {
                    case R.id.iv_order_state_tag:
                        // The tag's screen position is saved first, because both tip methods read
                        // tipLocation to pick a side.
                        itemView.getLocationOnScreen(tipLocation);
                        // Orders with status 5 get the shorter tip layout, and all other statuses
                        // get the standard one.
                        if (item.getStatus() == 5) {
                            showShortTip(itemView);
                        } else {
                            showStatusTip(itemView);
                        }
                        break;
                    case R.id.tv_bt_lengthen:
                        TextView lengtText = (TextView) itemView;
                        // The action is chosen from the button's displayed text, so changing those
                        // strings elsewhere changes the routing here. Both the reply and the
                        // view-evaluation branches currently start the same screen with the same
                        // extras.
                        if (lengtText.getText().toString().trim().equals("回复评价")) {
                            Intent intReplay = new Intent(activity, SellOrderLookEvaluate.class);
                            intReplay.putExtra("order_id", item.getId());
                            intReplay.putExtra("order_page", orderStatus);
                            intReplay.putExtra("position", position);
                            intReplay.putExtra("evaluateTag", 0);
                            startActivity(intReplay);
                        } else if (lengtText.getText().toString().trim().equals("查看评价")) {
                            Intent intLook = new Intent(activity, SellOrderLookEvaluate.class);
                            intLook.putExtra("order_id", item.getId());
                            intLook.putExtra("order_page", orderStatus);
                            intLook.putExtra("position", position);
                            intLook.putExtra("evaluateTag", 0);
                            startActivity(intLook);
                        } else if (lengtText.getText().toString().trim().equals("去 发 货")) {
                            Intent intLedRae = new Intent(activity, MySellOrderDescActivity.class);
                            intLedRae.putExtra("position", position);
                            intLedRae.putExtra("order_page", orderStatus);
                            intLedRae.putExtra("order_stuts", orderStatus);
                            intLedRae.putExtra("orderstatus", item.getStatus());
                            intLedRae.putExtra("order_Id", item.getId());
                            startActivity(intLedRae);
                        }
                        break;
                    case R.id.tv_bt_relation:
                        TextView relText = (TextView) itemView;
                        // Unlike the button above, this text is compared without trimming.
                        if (relText.getText().toString().equals("联系客服")) {
                            // Customer-service identity and photo come from stored settings read
                            // through AppPrefs and are cast to String.
                            String customerServiceId = (String) chatHelper.getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                            String customerServiceName = (String) chatHelper.getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                            String customerServicePhoto = (String) chatHelper.getSetting(activity, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                            // The avatar address is the image host prefix, then the stored photo
                            // path, then the size suffix from ScreenUtils.
                            AppUtils.startRongChat(chatHelper,activity, customerServiceId, customerServiceName, "http://pic.shop.example/" + customerServicePhoto + ScreenUtils.getImageSizeSuffix());
                        } else if (relText.getText().toString().equals("联系买家")) {
                            AppUtils.startRongChat(chatHelper,activity, item.getUser_id(), item.getBuyer_nickname(), "http://pic.shop.example/" + item.getBuyer_photo() + ScreenUtils.getImageSizeSuffix());
                        }
                        break;
                }
            }
        });
    }

    /**
     * show order status tip next to the status tag
     */
    private void showStatusTip(View itemView) {
        // Uses position 0 when the tag sits below three quarters of the screen height, and
        // position 1 otherwise. For example, with screenHeight 1920 the threshold is 1920*3/4 =
        // 1440, so a tag at y 1500 uses position 0. Multiplying before dividing keeps the integer
        // result from truncating.
        if (screenHeight * 3 / 4 < tipLocation[1]) {
            new TipPopupBuilder(activity)
                    .setLayout(R.layout.order_tip_text_info)
                    .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_19))
                    .setAnchorView(itemView)
                    .setPosition(0)
                    .setShowAnimation(600, 0.0f, 1.0f)
                    .setDismissAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setArrowSize(24, 24)
                    .setTextColor(activity.getResources().getColor(R.color.daka_color_31))
                    .show();
        } else {
            new TipPopupBuilder(activity)
                    .setLayout(R.layout.order_tip_text_info)
                    .setPosition(1)
                    .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_19))
                    .setAnchorView(itemView)
                    .setShowAnimation(600, 0.0f, 1.0f)
                    .setDismissAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setArrowSize(24, 24)
                    .setTextColor(activity.getResources().getColor(R.color.daka_color_31))
                    .setOnShowListener(new TipPopupBuilder.TipShowListener() {
                        @Override
                        public void onShow() {

                        }
                    }).setOnDismissListener(new TipPopupBuilder.TipDismissListener() {
                @Override
                public void onDismiss() {

                }
            }).show();
        }

    }

    /**
     * show close order status tip next to the status tag
     */
    private void showShortTip(View itemView) {
        // Same choice as showStatusTip but with a two-thirds threshold: 1920*2/3 = 1280.
        if (screenHeight * 2 / 3 < tipLocation[1]) {
            new TipPopupBuilder(activity)
                    .setLayout(R.layout.order_tip_text_info_one)
                    .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_19))
                    .setAnchorView(itemView)
                    .setPosition(0)
                    .setShowAnimation(600, 0.0f, 1.0f)
                    .setDismissAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setArrowSize(24, 24)
                    .setTextColor(activity.getResources().getColor(R.color.daka_color_31))
                    .show();
        } else {
            new TipPopupBuilder(activity)
                    .setLayout(R.layout.order_tip_text_info_one)
                    .setPosition(1)
                    .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_19))
                    .setAnchorView(itemView)
                    .setShowAnimation(600, 0.0f, 1.0f)
                    .setDismissAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setArrowSize(24, 24)
                    .setTextColor(activity.getResources().getColor(R.color.daka_color_31))
                    .setOnShowListener(new TipPopupBuilder.TipShowListener() {
                        @Override
                        public void onShow() {

                        }
                    }).setOnDismissListener(new TipPopupBuilder.TipDismissListener() {
                @Override
                public void onDismiss() {

                }
            }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views as soon as the activity is created.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Bumping the generation makes any in-flight reply stale, and the list restarts at page 1.
        refreshGeneration++;
        pageIndex = 1;
        loadOrders("" + pageIndex);
    }

    @Override
    public void onLoadMore() {
        // lastPageCount is 0 until the first accepted reply, so a load-more before then ends
        // paging without sending a request.
        if (20 > lastPageCount) {
            adapter.loadMoreEnd();
        } else {
            loadOrders("" + pageIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread because of the method name. Codes 2 and 8 remove
     * the row at the event's position, which is used as an index into orders, so it only points to
     * the right row while the list has not been reloaded since that position was sent.
     */
    public void onEventMainThread(OrderBillEvent myOrderRefresh) {
        if (adapter != null) {
            switch (myOrderRefresh.getCode()) {
                case 2:
                    orders.remove(myOrderRefresh.getPosion());
                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    orders.remove(myOrderRefresh.getPosion());
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
