package orderlist;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 订单 tab: cancelled orders.
 */
public class CancelledOrdersFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.cancelled_orders_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已取消订单";
    }
}
