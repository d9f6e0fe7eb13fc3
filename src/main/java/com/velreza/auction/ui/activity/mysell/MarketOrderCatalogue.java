/*
 * Shows a seller's order counts for seven order states and opens the order list for whichever
 * state row is tapped. loadData registers the activity with EventBus and fetches the counts, an
 * event with code 1 fetches them again, and onDestroy unregisters. Each fetch shows a loading
 * dialog. On success it writes the counts into the per-state TextViews through showOrderCount, and
 * on failure it shows the returned message as a toast. A row tap starts SellAllOrderList with an
 * integer "order_stuts" extra chosen for that row.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.OrderRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.SellerOrderNumData;
import com.velreza.auction.bean.event.dakaevent.MarketOrderCatalogueEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MarketOrderCatalogue extends IkanToolBarActivity {
    /**
     * These views are filled in by ButterKnife.bind and stay null until then, so showOrderCount
     * and onViewClicked depend on binding having run.
     */
    @BindView(R.id.rl_sell_waitpay)
    RelativeLayout mRlSellWaitpay;
    @BindView(R.id.rl_sell_wait_deliver)
    RelativeLayout mRlSellWaitDeliver;
    @BindView(R.id.rl_sell_wait_receiving)
    RelativeLayout mRlSellWaitReceiving;
    @BindView(R.id.rl_sell_received)
    RelativeLayout mRlSellReceived;
    @BindView(R.id.tv_sell_wait_deliver_num)
    TextView mTvSellWaitDeliverNum;
    @BindView(R.id.iv_sell_wait_deliver_next)
    ImageView mIvSellWaitDeliverNext;
    @BindView(R.id.tv_waitpay_num)
    TextView mTvWaitpayNum;
    @BindView(R.id.iv_sell_waitpay_order_next)
    ImageView mIvSellWaitpayOrderNext;
    @BindView(R.id.tv_sell_wait_receiving_num)
    TextView mTvSellWaitReceivingNum;
    @BindView(R.id.iv_sell_wait_receiving_next)
    ImageView mIvSellWaitReceivingNext;
    @BindView(R.id.tv_sell_received_num)
    TextView mTvSellReceivedNum;
    @BindView(R.id.iv_sell_received_next)
    ImageView mIvSellReceivedNext;
    @BindView(R.id.tv_sell_closed_num)
    TextView mTvSellClosedNum;
    @BindView(R.id.iv_sell_closed_next)
    ImageView mIvSellClosedNext;
    @BindView(R.id.rl_sell_closed)
    RelativeLayout mRlSellClosed;
    @BindView(R.id.rl_sell_completed)
    RelativeLayout mRlSellCompleted;
    @BindView(R.id.rl_sell_wait_evaluate)
    RelativeLayout mRlSellWaitEvaluate;
    @BindView(R.id.tv_sell_wait_evaluate_num)
    TextView mTvSellWaitEvaluateNum;
    @BindView(R.id.iv_sell_wait_evaluate_next)
    ImageView mIvSellWaitEvaluateNext;
    @BindView(R.id.tv_sell_completed_num)
    TextView mTvSellCompletedNum;
    @BindView(R.id.iv_sell_completed_next)
    ImageView mIvSellCompletedNext;
    @BindView(R.id.textView3)
    TextView mTextView3;

    @Override
    protected void initViews() {
        // Binding finds the @BindView ids in this layout, so the layout has to be in place before
        // any bind call.
        setContentView(R.layout.market_order_catalogue);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the EventBus.getDefault().register(this) call in loadData, so this activity gets no further
        // events once destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // Registering here rather than in onCreate means this activity receives no events posted
        // before loadData runs. EventBus refuses a second registration of the same subscriber, so
        // loadData is expected to run once per instance.
        EventBus.getDefault().register(this);
        loadSellerOrderCounts();
    }

    @Override
    public void initTitle() {
    }

    /**
     * Runs on the main thread for each posted MarketOrderCatalogueEvent. Code 1 reloads the counts
     * and any other code is ignored, so a sender posts code 1 to refresh this screen.
     */
    public void onEventMainThread(MarketOrderCatalogueEvent event) {
        switch (event.getCode()) {
            case 1:
                loadSellerOrderCounts();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_sell_closed, R.id.rl_sell_completed, R.id.rl_sell_received, R.id.rl_sell_wait_deliver, R.id.rl_sell_wait_evaluate, R.id.rl_sell_wait_receiving, R.id.rl_sell_waitpay})
    public void onViewClicked(View view) {
        Intent intent;
        // Each row maps to a fixed "order_stuts" value passed to SellAllOrderList: waitpay 1, wait
        // deliver 2, wait receiving 3, closed 5, received 6, completed 7, wait evaluate 8. Only
        // the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.rl_sell_closed:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 5);
                startActivity(intent);
                break;
            case R.id.rl_sell_completed:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 7);
                startActivity(intent);
                break;
            case R.id.rl_sell_received:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 6);
                startActivity(intent);
                break;
            case R.id.rl_sell_wait_deliver:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 2);
                startActivity(intent);
                break;
            case R.id.rl_sell_wait_evaluate:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 8);
                startActivity(intent);
                break;
            case R.id.rl_sell_wait_receiving:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 3);
                startActivity(intent);
                break;
            case R.id.rl_sell_waitpay:
                intent = new Intent(this, SellAllOrderList.class);
                intent.putExtra("order_stuts", 1);
                startActivity(intent);
                break;
        }
    }

    // Requests the seller's order counts per status and shows them.
    private void loadSellerOrderCounts() {
        // The map is left empty, so no extra parameters are added to the request here.
        HashMap<String, String> parmas = new HashMap<>();
        OrderRequests.getSellerOrderNum(this, parmas, "https://api.auction.example/User/sellerOrderNum",
                new HttpCallback<SellerOrderNumData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(SellerOrderNumData t) {
                        // The dialog is dismissed in both onSuccess and onFailure, so it closes
                        // whichever way the request ends.
                        dismissLoadingDialog();
                        // If the response lacks data or seller_order, nothing is updated and the
                        // TextViews keep what they showed before, such as the values from an
                        // earlier load.
                        if (t.getData() != null&&t.getData().getSeller_order()!=null) {
                            showOrderCount(t.getData().getSeller_order());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        dismissLoadingDialog();
                        // The cast selects the CharSequence overload of showLongToast.
                        showLongToast((CharSequence) strMsg);
                    }
                });
    }

    /**
     * Writes one count per state. A count of 0 shows "暂无", and any other count shows the number
     * followed by "件", so a pay-wait count of 3 becomes "3件". Negative counts are not
     * special-cased and would print as, for example, "-1件".
     */
    private void showOrderCount(SellerOrderNumData.DataBean.SellerOrderBean t) {
        if (t.getPay_wait_order() == 0) {
            mTvWaitpayNum.setText("暂无");
        } else {
            mTvWaitpayNum.setText(t.getPay_wait_order() + "件");
        }
        if (t.getDelivery_wait_order() == 0) {
            mTvSellWaitDeliverNum.setText("暂无");
        } else {
            mTvSellWaitDeliverNum.setText(t.getDelivery_wait_order() + "件");
        }
        if (t.getReceive_wait_order() == 0) {
            mTvSellWaitReceivingNum.setText("暂无");
        } else {
            mTvSellWaitReceivingNum.setText(t.getReceive_wait_order() + "件");
        }
        if (t.getReceived_order() == 0) {
            mTvSellReceivedNum.setText("暂无");
        } else {
            mTvSellReceivedNum.setText(t.getReceived_order() + "件");
        }
        if (t.getReply_wait_order() == 0) {
            mTvSellWaitEvaluateNum.setText("暂无");
        } else {
            mTvSellWaitEvaluateNum.setText(t.getReply_wait_order() + "件");
        }
        if (t.getFinished_order() == 0) {
            mTvSellCompletedNum.setText("暂无");
        } else {
            mTvSellCompletedNum.setText(t.getFinished_order() + "件");
        }
        if (t.getClose_order() == 0) {
            mTvSellClosedNum.setText("暂无");
        } else {
            mTvSellClosedNum.setText(t.getClose_order() + "件");
        }
    }
}
