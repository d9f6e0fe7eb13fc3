/*
 * Shows the buyer's orders in a paged, pull-to-refresh list and turns taps on each row's buttons
 * into dialogs, network actions or other screens. onTaskStart, onRefresh and onLoadMore all go
 * through loadOrders, whose response is passed to handleOrderData to fill the shared orders list
 * that the adapter displays; the page counter advances only after a successful load. Confirming
 * receipt and extending the receiving deadline call the server, then patch the one row in place
 * instead of reloading. Other screens report changes through EventBus DakaOrderMessage events,
 * which onEventMainThread applies by list position. Registration happens in initData and is undone
 * in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.base.BaseLoadingFragment;
import app.adapter.BuyOrderAdapter;
import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import callback.HttpCallback;
import de.greenrobot.event.EventBus;
import http.OrderRequests;
import http.UserApi;
import prefs.AppPrefs;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.BuyOrderDelayReceivingData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.ui.activity.mybuy.OrderEvaluateDetails;
import com.velreza.auction.ui.activity.mybuy.OrderLookEvaluate;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The four OrderActionListener callbacks at the end have empty bodies, so all row buttons are
 * handled by the item-child click listener set in initListeners.
 */
public class BuyOrderListFragment extends BaseLoadingFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener, BuyOrderAdapter.OrderActionListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The one list that backs the adapter. handleOrderData clears and appends to it in place, and
     * every action callback indexes it with an adapter position, so list indices and row positions
     * must stay aligned.
     */
    private List<BuyAllOrderData.DataBean> orders = new ArrayList<>();
    private BuyOrderAdapter adapter;
    /**
     * Row count of the most recent response. It is compared with the requested page size of 20 to
     * decide whether another page can exist, and it is reset to 0 when a response carries no data.
     */
    private int lastPageCount;
    private LinearLayout emptyLayout;
    private AppPrefs userPrefs;
    /**
     * Number of the next page to request. It is reset to 1 before a fresh load and incremented
     * only in the success callback, so a failed request retries the same page.
     */
    private int page = 1;
    /**
     * Sent as the "status" request parameter. Nothing in this class reassigns it, so every request
     * sends 0.
     */
    private int orderStatus = 0;

    /**
     * Screen coordinates of the last tapped status icon. The child-click handler fills it just
     * before calling showStatusTip or showCountersignTip, which read only index 1, the y value.
     */
    int[] itemLocation = new int[2];
    /**
     * Captured once in initData and used only to derive the thresholds that choose the tip
     * direction.
     */
    private int screenHeight;

    /**
     * The Activity is kept through attachContext in the context field inherited from the base
     * fragment, not in an arguments bundle.
     */
    public static BuyOrderListFragment newInstance(Activity context){
        BuyOrderListFragment fragment = new BuyOrderListFragment();
        fragment.attachContext(context);
        return fragment;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_order_list, container, false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife is bound to the view that the base class builds. The views in this class are
        // still looked up with findView in initViews.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        emptyLayout = (LinearLayout) findView(R.id.my_order_empty);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This must run after recyclerView is assigned, because initOrderAdapter passes the
        // RecyclerView to setOnLoadMoreListener.
        initOrderAdapter();

        recyclerView.setAdapter(adapter);
    }

    private void initOrderAdapter() {
        adapter = new BuyOrderAdapter(getActivity(), orders, 1);
        adapter.setListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setPreLoadCount(3);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Registration lets onEventMainThread receive DakaOrderMessage events on the main thread.
        // It stays in force until onDestroy unregisters.
        EventBus.getDefault().register(this);
        userPrefs = new AppPrefs();
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
    }
    @Override
    public void onTaskStart() {
        // Resetting to 1 makes handleOrderData treat the response as a first page and replace the
        // list rather than append to it.
        page = 1;
        loadOrders("1");
    }
    @Override
    protected void loadData() {
    }
    @Override
    protected void onReload() {

    }
    @Override
    public void initListeners() {
        // A plain row tap opens the order detail screen with the same extras the pay button sends.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                BuyAllOrderData.DataBean order = (BuyAllOrderData.DataBean) BuyOrderListFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                intent.putExtra("order_page", 0);  //0为我买到的页面
                intent.putExtra("orderstatus", order.getStatus());  //订单状态
                intent.putExtra("order_Id", order.getId());  //订单Id
                intent.putExtra("position", position);  //ListItem position，用于改变状态
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The callback's own adapter parameter hides the field, so the order is looked up
                // through BuyOrderListFragment.this.adapter.
                BuyAllOrderData.DataBean order = (BuyAllOrderData.DataBean) BuyOrderListFragment.this.adapter.getItem(position);

                switch (view.getId()){
                    case R.id.iv_order_state_tag: //订单状态提示信息
                        //获取控件在屏幕中的位置
                        view.getLocationOnScreen(itemLocation);

                        // The location must be recorded before either tip method runs, because
                        // both read itemLocation[1]. Status 5 gets the alternate tip layout and a
                        // 2/3 height threshold; every other status gets the default tip with a 3/4
                        // threshold.
                        if(order.getStatus() == 5){
                            showCountersignTip(view);
                        }else {
                            showStatusTip(view);
                        }
                        break;
                    case R.id.tv_bt_countersign: //确认收货
                        // The same view ids serve different order states, so the action is chosen
                        // by comparing the button's displayed text. The adapter's labels must
                        // match these literals exactly, and a label that matches none does
                        // nothing.
                        TextView buttonOne = (TextView) view;

                        if(buttonOne.getText().toString().equals("确认收货")){

                            showConfirmDialog(order.getId(), position);
                        }

                        break;
                    case R.id.tv_bt_lengthen: //延长收货 / 评价
                        TextView buttonTwo = (TextView) view;

                        // Three independent label checks share this button. The delay label opens
                        // the confirmation dialog, and the two evaluation labels open different
                        // screens with evaluateNum 2 or 3.
                        if(buttonTwo.getText().toString().equals("延长收货")){
                            showDelayReceivingDialog(order.getId(), order.getPhone(), position);
                        }

                        if(buttonTwo.getText().toString().equals("修改评价")){
                            Intent intent9 = new Intent(getActivity(), OrderEvaluateDetails.class);  //订单评价页面
                            intent9.putExtra("order_page", 0);  //0：我买到的订单
                            intent9.putExtra("order_id", order.getId());  //订单Id
                            intent9.putExtra("position", position);  //ListItem position，用于改变状态
                            intent9.putExtra("evaluateNum", 2);
                            startActivity(intent9);
                        } else if (buttonTwo.getText().toString().equals("追加评价")) {
                            Intent intent10 = new Intent(getActivity(), OrderLookEvaluate.class);
                            intent10.putExtra("order_page", 0);
                            intent10.putExtra("order_id", order.getId());  //订单Id
                            intent10.putExtra("evaluateNum", 3);
                            intent10.putExtra("position", position);  //ListItem position，用于改变状态
                            startActivity(intent10);
                        }

                        break;
                    case R.id.tv_bt_relation: //立即付款
                        TextView textViewTwo = (TextView) view;

                        // This button's label selects one of five actions. The pay label opens the
                        // same detail screen as a row tap, and the two contact labels open a chat.
                        if(textViewTwo.getText().toString().equals("立即付款")){
                            Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                            intent.putExtra("order_page", 0);  //0：我买到的订单
                            intent.putExtra("orderstatus", order.getStatus());  //订单状态
                            intent.putExtra("order_Id", order.getId());  //订单Id
                            intent.putExtra("position", position);  //ListItem position，用于改变状态
                            startActivity(intent);
                        }
                        //联系卖家
                        else if (textViewTwo.getText().toString().equals("联系卖家")) {
                            //跳转到聊天界面
                            AppUtils.startRongChat(userPrefs, getActivity(), order.getVendor_id(), order.getAgent_name(),
                                    "http://pic.shop.example/" + order.getAgent_photo() + ScreenUtils.getImageSuffix());
                        }
                        //联系客服
                        else if(textViewTwo.getText().toString().equals("联系客服")){
                            //跳转到聊天界面
                            String customerServiceId = (String) userPrefs.getSetting(getActivity(), AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                            // The customer-service id, name and photo come from stored app
                            // settings and are cast to String, so these settings must hold
                            // strings.
                            String customerServiceName = (String) userPrefs.getSetting(getActivity(), AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                            String customerServicePhoto = (String) userPrefs.getSetting(getActivity(), AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);

                            // The avatar address is built the same way as in the seller branch:
                            // the image host prefix, then the stored photo name, then the
                            // screen-dependent suffix from ScreenUtils.
                            AppUtils.startRongChat(userPrefs, getActivity(), customerServiceId, customerServiceName,
                                    "http://pic.shop.example/" + customerServicePhoto + ScreenUtils.getImageSuffix());
                        }
                        //评价晒单
                        else if (textViewTwo.getText().toString().equals("评价晒单")) {
                            Intent intent8 = new Intent(getActivity(), OrderEvaluateDetails.class);  //订单评价页面
                            intent8.putExtra("evaluateNum", 1);
                            intent8.putExtra("order_page", 0);  //0：我买到的订单
                            intent8.putExtra("order_id", order.getId());  //订单Id
                            intent8.putExtra("position", position);  //ListItem position，用于改变状态
                            startActivity(intent8);
                        }
                        //查看评价
                        else if(textViewTwo.getText().toString().equals("查看评价")){
                            // The evaluation viewer starts only when the order has assessment
                            // info. Otherwise the tap is silently ignored and the position extra
                            // is not sent.
                            Intent intent10 = new Intent(getActivity(), OrderLookEvaluate.class);
                            intent10.putExtra("order_page", 0);
                            intent10.putExtra("order_id", order.getId());  //订单Id
                            intent10.putExtra("evaluateTag", 3);

                            if (null != order.getAssessment_info()){
                                int assessment_statuts = order.getAssessment_info().getAssessment_status();
                                intent10.putExtra("assessment_status", assessment_statuts);
                                intent10.putExtra("position", position);  //ListItem position，用于改变状态

                                startActivity(intent10);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }
    //订单状态改变通知
    public void onEventMainThread(DakaOrderMessage message) {
        // Only messages with code 0 are applied. getPosition() indexes the local orders list, so
        // the message must carry the row's index in the list as it is now.
        if(message.getCode() == 0){
            if (this.adapter != null) {
                BuyAllOrderData.DataBean currentOrder = orders.get(message.getPosition());

                //订单评价状态
                if (message.getEvaluate() == 1){
                    // Evaluate value 1 marks the order as commented and creates the assessment
                    // info if it is missing, so later evaluate values and the view-evaluation
                    // button have an object to read.
                    currentOrder.setIs_comment(1);
                    if(currentOrder.getAssessment_info() == null){
                        BuyAllOrderData.DataBean.AssessmentInfoBean assessmentInfoBean = new BuyAllOrderData.DataBean.AssessmentInfoBean();
                        assessmentInfoBean.setAssessment_status(1);
                        currentOrder.setAssessment_info(assessmentInfoBean);
                    }else {
                        currentOrder.getAssessment_info().setAssessment_status(1);
                    }

                }else if (message.getEvaluate() == 2){
                    currentOrder.setIs_comment(1);
                    // Evaluate values 2 and 3 only overwrite the status on the existing assessment
                    // info; they do not create one.
                    currentOrder.getAssessment_info().setAssessment_status(2);
                }else if (message.getEvaluate() == 3){
                    currentOrder.setIs_comment(1);
                    currentOrder.getAssessment_info().setAssessment_status(3);

                }else {      //订单状态
                    // Any other evaluate value means a status change. The new status is always
                    // stored; status 2 also copies the pay time, 5 the receive deadline and delay,
                    // and 6 the receive time, while other statuses change nothing else.
                    currentOrder.setStatus(message.getOrderstatus());
                    switch (message.getOrderstatus()){
                        case 2:
                            currentOrder.setPay_date(message.getTimestr());
                            break;
                        case 5:
                            currentOrder.setReceive_deadline_ts(message.getReceive_deadline_ts());
                            currentOrder.setDelay_receive(message.getDelay_receive());
                            break;
                        case 6:
                            currentOrder.setReceive_date(message.getTimestr());
                            break;
                        default:
                            break;
                    }
                }

                // Only the affected row is redrawn, so the scroll position and the other rows stay
                // as they are.
                adapter.refreshNotifyItemChanged(message.getPosition());
            }
        }
    }
    private void showConfirmDialog(String orderId, int position) {
        View view = View.inflate(getActivity(), R.layout.daka_order_confirm_dialog, null);
        TextView confirm = (TextView) view.findViewById(R.id.tv_order_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_order_cancel);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // With cancel disabled, the back key and outside taps do not close the dialog; only the
        // two buttons do.
        dialog.setCancelable(false);
        dialog.show();
        // The custom view and the width are applied after show(), once the dialog window exists;
        // set before that, the AlertDialog's own layout would replace them on first show.
        dialog.setContentView(view);
        int displayWidth = ScreenUtils.getDisplayWidth(getActivity());
        // Integer division happens first, giving about 13/14 of the width. For example, 1080 / 14
        // = 77, and 77 * 13 = 1001 pixels.
        dialog.getWindow().setLayout(displayWidth / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request only starts here. The row is updated later in confirmDelivery's
                // success callback, after the dialog is already gone.
                confirmDelivery(orderId, position);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void showDelayReceivingDialog(String orderId, String phone, int position) {
        View view = View.inflate(getActivity(), R.layout.mybuy_order_delay_receiving_dialog, null);
        TextView phoneNumber = (TextView) view.findViewById(R.id.tv_mobile_number);
        TextView confirm = (TextView) view.findViewById(R.id.tv_order_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_order_cancel);
        // The message shows the delay-receiving resource text followed directly by the order's
        // phone number.
        phoneNumber.setText(getResources().getString(R.string.delay_receiving) + phone);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(view);
        int displayWidth = ScreenUtils.getDisplayWidth(getActivity());
        dialog.getWindow().setLayout(displayWidth / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                delayReceiving(orderId, position);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void confirmDelivery(String orderId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // The order id is posted to the confirm-receipt endpoint. A loading dialog covers the
        // request from onStart until either callback dismisses it.
        OrderRequests.getOrderOutB(getActivity(), params, "https://api.shop.example/Order/deliveryStatusConfirm", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }
            @Override
            public void onSuccess(DakaOut data) {
                dismissDialog();
                // The device's local time stands in for the receive date. It is formatted with a
                // pattern that ends in a space and stored as a string on the order.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                String currentDateTime = df.format(new Date(System.currentTimeMillis()));
                BuyAllOrderData.DataBean currentOrder = orders.get(position);
                // Status 6 is set locally, the same change the event handler makes for status 6,
                // so the row shows as received without reloading the page.
                currentOrder.setStatus(6);
                currentOrder.setReceive_date(currentDateTime);   //实际收货时间
                adapter.refreshNotifyItemChanged(position);
            }
            @Override
            public void onFailure(int code, String msg) {
                // On failure, the server's message is shown and the row is left unchanged.
                dismissDialog();
                showToast(msg);
            }
        });
    }
    private void showStatusTip(final View view){
        //根据控件在屏幕中的纵向位置选择提示框的显示方向

        int locationY_2 = screenHeight * 3/4;

        // The y threshold is computed as screenHeight * 3 before dividing by 4. For example, 1920
        // * 3 / 4 = 1440, so an icon at y 1500 takes setPosition(0) and one at y 800 takes
        // setPosition(1).
        if(locationY_2 < itemLocation[1]){
            TipPopupBuilder tipPopupBuilder = new TipPopupBuilder(getActivity())
                    .setLayout(R.layout.order_tip_text_info)
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                    .setAnchor(view)
                    .setPosition(0)
                    .setEnterAnimation(600, 0.0f, 1.0f)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setCancelOnTouch(false)
                    .setSize(36, 36)
                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31));

            tipPopupBuilder.show();

        }else {
            // This tip is identical to the other branch except for setPosition(1). It also
            // attaches show and dismiss listeners whose bodies are empty.
            TipPopupBuilder tipPopupBuilder = new TipPopupBuilder(getActivity())
                    .setLayout(R.layout.order_tip_text_info)
                    .setPosition(1)
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                    .setAnchor(view)
                    .setEnterAnimation(600, 0.0f, 1.0f)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setCancelOnTouch(false)
                    .setSize(36, 36)
                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                    .setShowListener(new TipPopupBuilder.TipShowListener() {
                        @Override
                        public void onShow() {
                        }
                    })
                    .setDismissListener(new TipPopupBuilder.TipDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });

            tipPopupBuilder.show();
        }
    }
    private void showCountersignTip(final View view){
        //根据控件在屏幕中的纵向位置选择提示框的显示方向

        int locationY_2 = screenHeight * 2/3;

        // Same direction choice with a higher line. For example, 1920 * 2 / 3 = 1280, so an icon
        // at y 1300 takes setPosition(0) and one at y 1200 takes setPosition(1).
        if(locationY_2 < itemLocation[1]){
            TipPopupBuilder tipPopupBuilder = new TipPopupBuilder(getActivity())
                    .setLayout(R.layout.order_tip_text_info_one)
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                    .setAnchor(view)
                    .setPosition(0)
                    .setEnterAnimation(600, 0.0f, 1.0f)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setCancelOnTouch(false)
                    .setSize(36, 36)
                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31));

            tipPopupBuilder.show();

        }else {
            TipPopupBuilder tipPopupBuilder = new TipPopupBuilder(getActivity())
                    .setLayout(R.layout.order_tip_text_info_one)
                    .setPosition(1)
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_19))
                    .setAnchor(view)
                    .setEnterAnimation(600, 0.0f, 1.0f)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setCancelOnTouch(false)
                    .setSize(36, 36)
                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                    .setShowListener(new TipPopupBuilder.TipShowListener() {
                        @Override
                        public void onShow() {
                        }
                    })
                    .setDismissListener(new TipPopupBuilder.TipDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });

            tipPopupBuilder.show();
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onDestroyView keeps the fragment subscribed for
        // its whole lifetime, matching the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //--------------------------------------------------------------------------------------------------//
    //加载我买到的订单
    public void loadOrders(String page) {
        // The "size" value of 20 must stay equal to the literal 20 that handleOrderData and
        // onLoadMore use to detect the last page.
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "" + orderStatus);
        params.put("page", page);
        params.put("size", "20");
        // The page number arrives as a string and goes straight into the request. The callbacks
        // below read and change the fragment's page field, not this parameter.
        UserApi.fetchBuyAllOrder(getActivity(), params, "https://api.shop.example/Order/buyerOrderList", new HttpCallback<BuyAllOrderData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(BuyAllOrderData data) {
                dismissDialog();
                // The swipe gesture is re-enabled here because onLoadMore disables it while a next
                // page loads.
                BuyOrderListFragment.this.swipeRefreshLayout.setEnabled(true);
                BuyOrderListFragment.this.swipeRefreshLayout.setRefreshing(false);
                handleOrderData(data);
                // handleOrderData runs before the increment, so it sees the page that was
                // requested. A first load runs with page 1, replaces the list, and leaves page at
                // 2 for the next load-more.
                BuyOrderListFragment.this.page++;
            }

            @Override
            public void onFailure(int code, String msg) {
                BuyOrderListFragment.this.swipeRefreshLayout.setRefreshing(false);
                BuyOrderListFragment.this.swipeRefreshLayout.setEnabled(true);
                // Load-more is re-enabled because onRefresh disables it before a pull-to-refresh
                // request.
                BuyOrderListFragment.this.adapter.setLoadMoreEnabled(true);
                // A page above 1 means the failed request was a load-more, so the adapter's footer
                // is told it failed. A failed first page only shows the toast.
                if (BuyOrderListFragment.this.page > 1) {
                    BuyOrderListFragment.this.adapter.loadMoreFail();
                }
                dismissDialog();
                showToast(msg);
            }
        });
    }
    private void handleOrderData(BuyAllOrderData data) {
        // A response without a data list, or arriving before the adapter exists, takes the else
        // path that treats the list as exhausted.
        if (data.getData() != null && adapter != null) {
            lastPageCount = data.getData().size();
            // Page 1 replaces the rows and later pages append. setData always receives the same
            // orders instance.
            if (page == 1) {
                orders.clear();
                orders.addAll(data.getData());
                adapter.setData(orders);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                orders.addAll(data.getData());
                adapter.setData(orders);
                adapter.loadMoreComplete();
            }

            // A short page means the server has no more rows. For example, 20 rows may be followed
            // by another page, but 7 rows ends load-more.
            if (20 > lastPageCount) {
                adapter.loadMoreEnd();
            }
        } else {
            // With no data on the first page, the empty layout is shown. On a later page, the rows
            // already loaded stay and load-more is ended.
            if(page == 1){
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                emptyLayout.setVisibility(View.GONE);
                adapter.loadMoreEnd();
            }
            lastPageCount = 0;
        }
    }
    // swipeRefreshLayout start
    @Override
    public void onRefresh() {
        // Load-more is disabled so an append cannot interleave with the first-page replacement.
        // The failure callback turns it back on.
        adapter.setLoadMoreEnabled(false);
        page = 1;
        loadOrders(page + "");
    }
    // swipeRefreshLayout end
    // loadMore start
    @Override
    public void onLoadMore() {
        // Pull-to-refresh is disabled while a next page loads. Either loadOrders callback turns it
        // back on, or the short-page check below does so at once.
        swipeRefreshLayout.setEnabled(false);
        // When the last page was short, no request is sent; the footer is simply marked as ended.
        if (20 > lastPageCount) {
            swipeRefreshLayout.setEnabled(true);
            adapter.loadMoreEnd();
        } else {
            loadOrders(page + "");
        }
    }
    // loadMore end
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
    //延长收货
    private void delayReceiving(String orderId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // The order id is posted to the delay-receive endpoint. Only a successful response with
        // data changes the row.
        OrderRequests.getDelayReceiving(getActivity(), params, "https://api.shop.example/Order/delayReceive", new HttpCallback<BuyOrderDelayReceivingData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }
            @Override
            public void onSuccess(BuyOrderDelayReceivingData data) {
                dismissDialog();
                // A success response without data leaves the row untouched, though the loading
                // dialog is still dismissed.
                if (data.getData() != null){
                    BuyAllOrderData.DataBean currentOrder = orders.get(position);

                    currentOrder.setReceive_deadline_ts(data.getData().getReceive_deadline_ts());   //收货截止时间
                    currentOrder.setDelay_receive(data.getData().getDelay_receive());           //延长收货时间

                    adapter.refreshNotifyItemChanged(position);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                // On failure, the server's message is shown and the row keeps its old deadline.
                dismissDialog();
                showToast(msg);
            }
        });
    }

}
