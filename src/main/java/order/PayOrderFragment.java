/*
 * Fills BuyerOrderPageFragment's hooks: its own layout, its empty hint and status 1, which makes
 * buyerOrderList return only orders still to pay.
 */
package order;

import com.velreza.auction.R;

import orderlist.BuyerOrderPageFragment;

/**
 * 订单 tab: orders waiting for payment.
 */
public class PayOrderFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.pay_order_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待付款订单";
    }

    @Override
    protected int getStatus() {
        return 1;
    }
}
