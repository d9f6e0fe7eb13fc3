/*
 * Asks buyerOrderList for status 2, orders still to receive, shown with its own layout and its own
 * empty hint.
 */
package orderlist;

import com.velreza.auction.R;

/**
 * 订单 tab: orders waiting for receipt.
 */
public class WaitingReceiveFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.waiting_receive_fragment;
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
