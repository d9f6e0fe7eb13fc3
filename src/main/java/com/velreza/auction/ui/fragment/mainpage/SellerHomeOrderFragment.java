/*
 * Shows a seller's order counts per status as seven tappable rows. The counts are fetched from a
 * server on first load, on pull-to-refresh, on an EventBus event with code 1, or through
 * reloadOrderCounts. Every fetch goes through requestOrderCounts, whose callback fills the rows
 * through showOrderCounts, but only while the view is still bound. Tapping a row opens
 * SellAllOrderList with a per-row status number. View fields are bound in onCreateView and cleared
 * in onDestroyView, so the async callbacks check mRefOrder for null before touching any view.
 * EventBus registration in initData is matched by unregistering in onDestroy.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.BaseLoadingFragment;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SellerOrderNumData;
import com.velreza.auction.bean.event.dakaevent.MarketOrderCatalogueEvent;
import com.velreza.auction.ui.activity.mysell.SellAllOrderList;

import de.greenrobot.event.EventBus;

import http.OrderRequests;

import prefs.AppPrefs;

import java.util.HashMap;

public class SellerHomeOrderFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each of the seven rows has a count label, an arrow image and a clickable container. The
     * binding class assigns all of them and sets them back to null on unbind.
     */
    @BindView(R.id.tv_waitpay_num)
    TextView mTvWaitpayNum;
    @BindView(R.id.iv_sell_waitpay_order_next)
    ImageView mIvSellWaitpayOrderNext;
    @BindView(R.id.rl_sell_waitpay)
    RelativeLayout mRlSellWaitpay;
    @BindView(R.id.tv_sell_wait_deliver_num)
    TextView mTvSellWaitDeliverNum;
    @BindView(R.id.iv_sell_wait_deliver_next)
    ImageView mIvSellWaitDeliverNext;
    @BindView(R.id.rl_sell_wait_deliver)
    RelativeLayout mRlSellWaitDeliver;
    @BindView(R.id.tv_sell_wait_receiving_num)
    TextView mTvSellWaitReceivingNum;
    @BindView(R.id.iv_sell_wait_receiving_next)
    ImageView mIvSellWaitReceivingNext;
    @BindView(R.id.rl_sell_wait_receiving)
    RelativeLayout mRlSellWaitReceiving;
    @BindView(R.id.tv_sell_received_num)
    TextView mTvSellReceivedNum;
    @BindView(R.id.iv_sell_received_next)
    ImageView mIvSellReceivedNext;
    @BindView(R.id.rl_sell_received)
    RelativeLayout mRlSellReceived;
    @BindView(R.id.tv_sell_wait_evaluate_num)
    TextView mTvSellWaitEvaluateNum;
    @BindView(R.id.iv_sell_wait_evaluate_next)
    ImageView mIvSellWaitEvaluateNext;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.rl_sell_wait_evaluate)
    RelativeLayout mRlSellWaitEvaluate;
    @BindView(R.id.tv_sell_completed_num)
    TextView mTvSellCompletedNum;
    @BindView(R.id.iv_sell_completed_next)
    ImageView mIvSellCompletedNext;
    @BindView(R.id.rl_sell_completed)
    RelativeLayout mRlSellCompleted;
    @BindView(R.id.tv_sell_closed_num)
    TextView mTvSellClosedNum;
    @BindView(R.id.iv_sell_closed_next)
    ImageView mIvSellClosedNext;
    @BindView(R.id.rl_sell_closed)
    RelativeLayout mRlSellClosed;
    /**
     * Besides being the pull-to-refresh container, this is the field the request callbacks test to
     * tell whether the views are still bound.
     */
    @BindView(R.id.ref_order)
    SwipeRefreshLayout mRefOrder;
    private Unbinder unbinder;
    private AppPrefs presenter;
    private Context context7;

    /**
     * The layout is inflated with attachToRoot false because a fragment's view is attached by the
     * fragment machinery, not here.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**填充view成view对象*/
        return inflater.inflate(R.layout.seller_home_order_catalogue, container, false);

    }

    @Override
    public void initContext() {
        context7 = getActivity();

    }

    @Override
    public void initData() {
        // Registration lasts from here until onDestroy, so events can still arrive while the view
        // is torn down. The resulting request reaches callbacks that guard against the unbound
        // view.
        EventBus.getDefault().register(this);
        presenter= new AppPrefs();
        // First load of the counts, made as soon as data is initialised.
        requestOrderCounts();
    }

    /**
     * Public entry for other components to re-fetch the counts; it takes the same path as
     * pull-to-refresh.
     */
    public void reloadOrderCounts() {
        requestOrderCounts();

    }

    /**
     * Fetches the per-status order counts and fills the rows. The request
     * is sent with an empty parameter map.
     */
    private void requestOrderCounts() {
        HashMap<String, String> params = new HashMap<>();
        String url="https://api2.shop.example/User/sellerOrderNum";
        // The callbacks below run later, against this fragment's state at that time, so each one
        // must cope with the views having been unbound in between.
        OrderRequests.getSellerOrderNum(getActivity(), params, url, new HttpCallback<SellerOrderNumData>() {
            @Override
            public void onStart() {
                // Shows a loading message for each request; onSuccess and onError both dismiss it.
                showDialogMessage(getString(R.string.daka_loading_data));
            }
            @Override
            public void onSuccess(SellerOrderNumData baseDataResponse) {
                dismissDialog();
                // mRefOrder is null once onDestroyView has unbound the views. Because unbind
                // clears every bound field together, this one check also protects the count labels
                // that showOrderCounts writes to.
                if (mRefOrder == null) {
                    return;
                }
                mRefOrder.setRefreshing(false);
                // A response with no data or no seller_order block leaves the rows showing their
                // previous text, with the spinner already stopped.
                if (baseDataResponse.getData()==null){
                    return;
                }
                if (baseDataResponse.getData().getSeller_order()==null){
                    return;
                }
                showOrderCounts(baseDataResponse.getData().getSeller_order());
            }
            @Override
            public void onError(int errorNo, String strMsg) {
                // Same unbound-view guard as in onSuccess before the spinner is stopped.
                if (mRefOrder != null) {
                    mRefOrder.setRefreshing(false);
                }
                dismissDialog();
                // Shows the error message from the request callback unchanged.
                showToast((CharSequence) strMsg);
            }

            @Override
            public void onFinish() {
                // Stops the spinner once more; turning it off when it is already off has no
                // visible effect.
                if (mRefOrder != null) {
                    mRefOrder.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each status count maps to one label. Zero shows the placeholder 暂无, and any other value
     * shows the number with the 件 suffix, so a pay-wait count of 3 becomes 3件. Callers must
     * already have checked that the views are still bound.
     */
    private void showOrderCounts(SellerOrderNumData.DataBean.SellerOrderBean data) {
        if (data.getPay_wait_order()==0){
            mTvWaitpayNum.setText("暂无");
        }else {
            mTvWaitpayNum.setText(data.getPay_wait_order() + "件");
        }
        if (data.getDelivery_wait_order()==0){
            mTvSellWaitDeliverNum.setText("暂无");
        }else {
            mTvSellWaitDeliverNum.setText(data.getDelivery_wait_order() + "件");
        }
        if (data.getReceive_wait_order()==0){
            mTvSellWaitReceivingNum.setText("暂无");
        }else {
            mTvSellWaitReceivingNum.setText(data.getReceive_wait_order()+ "件");
        }
        if (data.getReceived_order()==0){
            mTvSellReceivedNum.setText("暂无");
        }else {
            mTvSellReceivedNum.setText(data.getReceived_order() + "件");
        }
        if (data.getReply_wait_order()==0){
            mTvSellWaitEvaluateNum.setText("暂无");
        }else {
            mTvSellWaitEvaluateNum.setText(data.getReply_wait_order() + "件");
        }
        if (data.getFinished_order()==0){
            mTvSellCompletedNum.setText("暂无");
        }else {
            mTvSellCompletedNum.setText(data.getFinished_order() + "件");
        }
        if (data.getClose_order()==0){
            mTvSellClosedNum.setText("暂无");
        }else {
            mTvSellClosedNum.setText(data.getClose_order() + "件");
        }
    }

    @Override
    public void onTaskStart() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding or calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted MarketOrderCatalogueEvent. Only code
     * 1 triggers a reload; any other code is ignored.
     */
    public void onEventMainThread(MarketOrderCatalogueEvent event) {
        switch (event.getCode()) {
            case 1:
                requestOrderCounts();
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Binding happens on the view returned by the base class. The Unbinder is kept so
        // onDestroyView can clear the fields again.
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound field and click listener. A second call throws IllegalStateException,
        // so this must run exactly once per onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }
    @Override
    public void initListeners() {
        // This fragment is the refresh listener, so a pull gesture calls onRefresh, which sends
        // the same request as the initial load.
        mRefOrder.setOnRefreshListener(this);
    }

    /**
     * One handler serves all seven rows, and each opens SellAllOrderList with an order_stuts
     * extra: waiting-pay 1, waiting-deliver 2, waiting-receiving 3, received 6, waiting-evaluate
     * 8, completed 7, closed 5. The values do not follow row order, so each row's number has to be
     * set explicitly rather than derived from its position.
     */
    @OnClick({R.id.rl_sell_waitpay, R.id.rl_sell_wait_deliver, R.id.rl_sell_wait_receiving, R.id.rl_sell_received, R.id.rl_sell_wait_evaluate, R.id.rl_sell_completed, R.id.rl_sell_closed})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_sell_waitpay:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 1);
                startActivity(intent);
                break;
            case R.id.rl_sell_wait_deliver:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 2);
                startActivity(intent);
                break;
            case R.id.rl_sell_wait_receiving:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 3);
                startActivity(intent);
                break;
            case R.id.rl_sell_received:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 6);
                startActivity(intent);
                break;
            case R.id.rl_sell_wait_evaluate:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 8);
                startActivity(intent);
                break;
            case R.id.rl_sell_completed:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 7);
                startActivity(intent);
                break;
            case R.id.rl_sell_closed:
                intent = new Intent(getActivity(), SellAllOrderList.class);
                intent.putExtra("order_stuts", 5);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh handler; the spinner the gesture starts is stopped in the request
        // callbacks.
        requestOrderCounts();
    }
}
