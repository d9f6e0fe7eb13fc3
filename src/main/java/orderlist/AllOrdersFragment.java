/*
 * Asks buyerOrderList for status 0, every order, shown with the all_orders_fragment layout and its
 * own empty hint.
 */
package orderlist;

import com.velreza.auction.R;

/**
 * 订单 tab: all orders.
 */
public class AllOrdersFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.all_orders_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无订单";
    }

    @Override
    protected int getStatus() {
        return 0;
    }
}
