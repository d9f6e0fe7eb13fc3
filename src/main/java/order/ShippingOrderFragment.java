/*
 * Fills BuyerOrderPageFragment's hooks: its own layout, its empty hint and status 2, which makes
 * buyerOrderList return only orders still to receive.
 */
package order;

import com.velreza.auction.R;

import orderlist.BuyerOrderPageFragment;

/**
 * 订单 tab: orders on their way.
 */
public class ShippingOrderFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.shipping_order_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待收货订单";
    }

    @Override
    protected int getStatus() {
        return 2;
    }
}
