/*
 * Asks buyerOrderList for status 1, orders still to pay, shown with its own layout and its own
 * empty hint.
 */
package orderlist;

import com.velreza.auction.R;

/**
 * 订单 tab: orders waiting for payment.
 */
public class WaitingPayFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.waiting_pay_fragment;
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
