/*
 * Fills BuyerOrderPageFragment's hooks for this tab: its layout, its empty hint and status 0,
 * which buyerOrderList reads as every order.
 */
package order;

import com.velreza.auction.R;

import orderlist.BuyerOrderPageFragment;

/**
 * 订单 tab: all orders.
 */
public class AllOrderFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.all_order_fragment;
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
