/*
 * Lists the buyer's orders with status 2 in a paged, pull-to-refresh list, and lets the buyer
 * confirm receipt or extend the receiving deadline of each row. Paging works through loadOrders,
 * which requests 20 rows of currentPage; showOrders then fills or extends orders, and
 * lastPageCount decides when paging stops. Confirm and extend each open a non-cancelable dialog
 * whose confirm button posts a request. On success the request removes the row or updates its
 * deadline in place, using the position captured at tap time. EventBus messages with code 2 make
 * the same removals and updates; the fragment registers in initData and unregisters in onDestroy.
 */
package com.velreza.auction.ui.fragment.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.adapter.BuyOrderAdapter;
import app.base.BaseLoadingFragment;
import callback.HttpCallback;
import http.OrderRequests;
import http.UserApi;
import recycler.BaseRecyclerAdapter;
import app.util.AppUtils;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.BuyOrderDelayReceivingData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.velreza.auction.view.dakaview.TipPopupBuilder;
import de.greenrobot.event.EventBus;
import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyOrderReceivingFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener, BuyOrderAdapter.OrderActionListener {

    private RecyclerView recyclerView;

    private LinearLayout emptyLayout;

    private SwipeRefreshLayout refreshLayout;

    private boolean loading = false;
    /**
     * Shared with the adapter; every in-place change indexes this list by adapter position, so its
     * order must match the rows on screen.
     */
    private List<BuyAllOrderData.DataBean> orders = new ArrayList<>();
    private BuyOrderAdapter adapter;
    /**
     * Next page to request: 1 before the first load, and raised by 1 after each successful load.
     */
    private int currentPage = 1;

    private Context context;

    /**
     * Sent as the status parameter of each list request.
     */
    private int orderStatus = 2;
    /**
     * Row count of the latest response, compared with the page size of 20 to decide whether
     * another page exists.
     */
    private int lastPageCount; //最后一页请求到的数据数量
    private AppPrefs localStorage;
    /**
     * Read once in initData from ScreenUtils and used to choose where a tip popup opens.
     */
    private int screenHeight;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the tapped view's vertical position on
     * screen.
     */
    int[] location = new int[2];


    public static BuyOrderReceivingFragment newInstance(Activity context) {
        final BuyOrderReceivingFragment fragment = new BuyOrderReceivingFragment();
        fragment.setContext(context);
        return fragment;
    }

    public void setContext(Context content) {

        this.context = content;

    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_order_list, container, false);
    }

    /**
     * 加载View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化Views
     */
    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyLayout = (LinearLayout) findView(R.id.my_order_empty);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //初始化适配器
        initOrderAdapter();
        recyclerView.setAdapter(adapter);
    }


    private void initOrderAdapter() {
        // Built over the shared orders list, the same list that later removals and updates index
        // into.
        adapter = new BuyOrderAdapter(getActivity(), orders, 3);
        adapter.setListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Besides id and status, the row's index goes to the detail screen as position;
                // onEventMainThread later indexes orders by the position a message carries.
                BuyAllOrderData.DataBean item = (BuyAllOrderData.DataBean) BuyOrderReceivingFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                intent.putExtra("position",position);//订单所在集合条目
                intent.putExtra("order_page",2);
                intent.putExtra("orderstatus",item.getStatus());
                intent.putExtra("order_Id", item.getId()); //订单Id
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; any event that arrives before initViews has
        // built the adapter is dropped by the null check in the handler.
        EventBus.getDefault().register(this);
        localStorage = new AppPrefs();
        String rule = (String) localStorage.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
    }

    /**
     * 加载第一页数据
     */
    @Override
    public void onTaskStart() {
        // Resets paging so the first response is handled as page 1.
        currentPage = 1;
        loadOrders("1");
    }

    @Override
    protected void onReload() {

    }

    /**
     * 监听点击事件
     */
    @Override
    public void initListeners() {

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, final int position) {
                // The order is looked up for every child click, including the tip icon, which does
                // not use it.
                final BuyAllOrderData.DataBean order = (BuyAllOrderData.DataBean) BuyOrderReceivingFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_order_state_tag:
                        view.getLocationOnScreen(location);
                        // Integer math multiplies before dividing: a screen height of 1920 gives a
                        // threshold of 1536, so an icon at y 1600 gets direction 0 and one at y
                        // 800 gets direction 1.
                        if (screenHeight * 4 / 5 < location[1]) { //图标靠近屏幕底部时
                            // Both popups share layout, colors, size and fade timings; they differ
                            // in direction, and only the second attaches show and dismiss
                            // listeners, whose bodies are empty.
                            new TipPopupBuilder(getActivity())
                                    .setLayout(R.layout.order_tip_text_info_one)
                                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                                    .setAnchor(view)
                                    .setDirection(0)
                                    .setShowAnimation(600, 0.0f, 1.0f)
                                    .setDismissAnimation(600, 1.0f, 0.0f)
                                    .setOutsideTouchable(true)
                                    .setFocusable(false)
                                    .setSize(36, 36)
                                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                                    .show();
                        } else {
                            new TipPopupBuilder(getActivity())
                                    .setLayout(R.layout.order_tip_text_info_one)
                                    .setDirection(1)
                                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                                    .setAnchor(view)
                                    .setShowAnimation(600, 0.0f, 1.0f)
                                    .setDismissAnimation(600, 1.0f, 0.0f)
                                    .setOutsideTouchable(true)
                                    .setFocusable(false)
                                    .setSize(36, 36)
                                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                                    .setOnShowListener(new TipPopupBuilder.TipShowListener() {
                                        @Override
                                        public void onShow() {

                                        }
                                    })
                                    .setOnDismissListener(new TipPopupBuilder.TipDismissListener() {
                                        @Override
                                        public void onDismiss() {

                                        }
                                    })
                                    .show();
                        }

                        break;
                    case R.id.tv_bt_relation: //联系客服
                        // The chat goes to the order's vendor id and agent name, with the avatar
                        // URL built from the image host, the agent photo path and the ScreenUtils
                        // suffix.
                        AppUtils.startRongChat(localStorage,getActivity(), order.getVendor_id(), order.getAgent_name(), "http://img.auction.example/" + order.getAgent_photo() + ScreenUtils.getUrlSuffix());
                        break;
                    case R.id.tv_bt_countersign: //确认收货
                        // The position is captured now and used again when the request returns.
                        showConfirmDialog(order.getId(), position);
                        break;
                    case R.id.tv_bt_lengthen: //延长收货
                        showDelayReceiveDialog(order.getId(), order.getPhone(), position);

                        break;
                    default:
                        break;
                }
            }
        });


    }


    /**
     * Asks for confirmation before confirming receipt; setCancelable(false) blocks back-press and
     * outside taps, so only the two buttons close it.
     */
    private void showConfirmDialog(final String order_id, final int position) {

        View confirmView = View.inflate(getActivity(), R.layout.daka_order_confirm_dialog, null);
        TextView tv_confrim = (TextView) confirmView.findViewById(R.id.tv_order_confirm);
        TextView tv_cancel = (TextView) confirmView.findViewById(R.id.tv_order_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        // setContentView is called after show, so the custom view replaces the content that
        // AlertDialog builds when it is first shown.
        dialog.show();
        dialog.setContentView(confirmView);
        Window dialogWindow = dialog.getWindow();
        // The width is 13/14 of the screen width with the division done first: 1080 / 14 = 77, and
        // 77 × 13 = 1001.
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(getActivity()) / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_confrim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the request is sent, not when the request returns.
                confirmReceive(order_id, position);

                dialog.dismiss();

            }

        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }

        });
    }

    /**
     * 延长收货Dialog
     */
    private void showDelayReceiveDialog(final String order_id, String phone, final int position) {
        View confirmView = View.inflate(getActivity(), R.layout.mybuy_order_delay_receiving_dialog, null);
        TextView tv_mobile_number = (TextView) confirmView.findViewById(R.id.tv_mobile_number);
        TextView tv_confrim = (TextView) confirmView.findViewById(R.id.tv_order_confirm);
        TextView tv_cancel = (TextView) confirmView.findViewById(R.id.tv_order_cancel);
        // The message is the delay_receiving string followed by the order's phone number.
        tv_mobile_number.setText(getResources().getString(R.string.delay_receiving) + phone);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(confirmView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(getActivity()) / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_confrim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the confirm dialog: the request is sent first, then the dialog
                // closes.
                delayReceive(order_id, position);
                dialog.dismiss();

            }

        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }

        });
    }

    /**
     * 确认收货 请求
     */
    private void confirmReceive(String orderId, final int position) {
        // The request carries only the order id.
        Map<String, String> refundMap = new HashMap<>();
        refundMap.put("order_id", orderId);
        OrderRequests.confirmDelivery(getActivity(), refundMap, "https://api.auction.example/Order/deliveryStatusConfirm", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut result) {

                dismissDialog();
                // Removes the row at the index captured when the button was tapped, then redraws
                // the whole list; the empty view appears once the last row is gone.
                orders.remove(position);
                adapter.notifyDataChanged();
                if (orders == null || orders.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialog();
                showLongToast(message);
            }

        });

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * 处理Eventbus事件
     */
    public void onEventMainThread(DakaOrderMessage mDakaOrderMessage) {
        // Messages with any code other than 2 are ignored.
        if (mDakaOrderMessage.getCode() == 2) {
            // Events can arrive before initViews has built the adapter; those are dropped.
            if (adapter == null) {
                return;
            }
            switch (mDakaOrderMessage.getTag()) {

                case 1://删除订单
                    removeOrder(mDakaOrderMessage);
                    break;
                case 2://延长收货
                    // Only a message whose orderstatus is 5 changes the row: its deadline and
                    // delay flag are copied onto the order at the message's position, and only
                    // that item is redrawn.
                    if (mDakaOrderMessage.getOrderstatus() == 5) {
                        BuyAllOrderData.DataBean order = orders.get(mDakaOrderMessage.getPosition());
                        order.setReceive_deadline_ts(mDakaOrderMessage.getReceive_deadline_ts());
                        order.setDelay_receive(mDakaOrderMessage.getDelay_receive());
                        adapter.refreshItemChanged(mDakaOrderMessage.getPosition());
                    }

                    break;
            }

        }
    }

    /**
     * 删除订单
     */
    private void removeOrder(DakaOrderMessage daka_order_message) {
        // Removes by index, as confirmReceive does, and shows the empty view when no rows remain.
        orders.remove(daka_order_message.getPosition());
        adapter.notifyDataChanged();
        if (orders == null || orders.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Left empty; the first request comes from onTaskStart.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    public void loadOrders(String pages) {

        Map<String, String> order_map = new HashMap<String, String>();
        // Each request sends status, page and a fixed page size of 20.
        order_map.put("status", orderStatus + "");
        order_map.put("page", pages);
        order_map.put("size", "20");
        UserApi.fetchBuyAllOrder(getActivity(), order_map,"https://api.auction.example/Order/buyerOrderList", new HttpCallback<BuyAllOrderData>() {

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));

            }

            @Override
            public void onSuccess(BuyAllOrderData result) {
                dismissDialog();
                refreshLayout.setRefreshing(false);
                // Only the row count is recorded here; the empty view is left to showOrders.
                if (result.getData() != null) {
                    lastPageCount = result.getData().size();
                } else {
                    lastPageCount = 0;
                }
                showOrders(result);
                // Raised only after showOrders, which relies on currentPage still naming the page
                // just loaded.
                currentPage+=1;
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                // currentPage above 1 means a later page failed, so the load-more footer shows the
                // failure; refresh is re-enabled in both cases.
                if (currentPage > 1) {
                    adapter.loadMoreFail();
                }
                dismissDialog();
                showLongToast(message);
            }

        });
    }


    /**
     * 加载订单数据
     */
    private void showOrders(BuyAllOrderData mAllOrderData) {

        // Restores the refresh gesture that onLoadMore disables.
        refreshLayout.setEnabled(true);
        if (mAllOrderData.getData() != null && adapter != null) {
            if (currentPage == 1) { //刷新时设置数据
                orders.clear();
                orders.addAll(mAllOrderData.getData());
                // Page 1 gives the adapter the orders list itself, so the adapter's rows and
                // orders start out identical.
                adapter.setData(orders);
                emptyLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                refreshLayout.setRefreshing(false);
                adapter.setLoadMoreEnabled(true);
            } else { //数据累计
                orders.addAll(mAllOrderData.getData());
                // Later pages append to orders and hand the whole list to the adapter again before
                // load-more completes.
                adapter.setData(orders);
                adapter.loadMoreComplete();
            }
            // Fewer than 20 rows, for example 13, means there is no further page, so the end
            // footer is shown.
            if (20 > lastPageCount) {
                adapter.loadMoreEnd();
            }
        } else {  //数据为空时隐藏默认页面
            // Null data on page 1 clears the list and shows the empty view; on a later page the
            // rows already shown stay and paging ends.
            if (currentPage == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                orders.clear();
                adapter.addData(orders);
            } else {
                emptyLayout.setVisibility(View.GONE);
                adapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is off while page 1 reloads; showOrders switches it back on once page 1
        // arrives.
        adapter.setLoadMoreEnabled(false);
        currentPage = 1;
        loadOrders(currentPage+"");
    }

    @Override
    public void onLoadMore() {
        // Refresh is off during a page load, so currentPage cannot be reset mid-append. showOrders
        // and onFailure re-enable it when the request ends.
        refreshLayout.setEnabled(false);
        // A last page shorter than 20 rows ends paging without sending another request.
        if (20 > lastPageCount) {
            adapter.loadMoreEnd();
        } else {
            loadOrders(currentPage + "");
        }
    }

    /**
     * The adapter's action callbacks do nothing here; confirm and extend are handled by the
     * child-click listener instead.
     */
    @Override
    public void onPayClick(BuyAllOrderData.DataBean order) {

    }

    @Override
    public void onConfirmClick(BuyAllOrderData.DataBean order) {

    }

    @Override
    public void onExtendClick(BuyAllOrderData.DataBean order) {

    }

    @Override
    public void onReviewClick(BuyAllOrderData.DataBean order) {

    }


    /**
     * 延长收货
     */
    private void delayReceive(String orderId, final int position) {
        Map<String, String> refundMap = new HashMap<>();
        refundMap.put("order_id", orderId);
        // Asks the server to extend the receiving deadline of a single order, identified by its
        // id.
        OrderRequests.requestDelayReceive(getActivity(), refundMap, "https://api.auction.example/Order/delayReceive", new HttpCallback<BuyOrderDelayReceivingData>() {

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(BuyOrderDelayReceivingData result) {

                dismissDialog();
                // On success the new deadline and delay flag are written onto the row at the
                // tapped position and only that item is redrawn; a null data body leaves the row
                // unchanged.
                if (result.getData() != null) {
                    BuyAllOrderData.DataBean order = orders.get(position);
                    order.setReceive_deadline_ts(result.getData().getReceive_deadline_ts());
                    order.setDelay_receive(result.getData().getDelay_receive());
                    adapter.refreshItemChanged(position);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialog();
                showLongToast(message);
            }

        });

    }
}
