/*
 * Fills BuyerOrderPageFragment's hooks: its own layout, its empty hint and status 6, which makes
 * buyerOrderList return only orders already received.
 */
package order;

import com.velreza.auction.R;

import orderlist.BuyerOrderPageFragment;

/**
 * 订单 tab: received orders.
 */
public class ReceivedOrderFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.received_order_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已收货订单";
    }

    @Override
    protected int getStatus() {
        return 6;
    }
}
