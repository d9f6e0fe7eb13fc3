/*
 * Asks buyerOrderList for status 4, the cancelled orders, shown with its own layout and its own
 * empty hint.
 */
package orderlist;

import com.velreza.auction.R;

/**
 * 订单 tab: cancelled orders.
 */
public class CancelledOrdersFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.cancelled_orders_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已取消订单";
    }

    @Override
    protected int getStatus() {
        return 4;
    }
}
