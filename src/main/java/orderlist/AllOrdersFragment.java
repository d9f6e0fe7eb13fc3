package orderlist;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 订单 tab: all orders.
 */
public class AllOrdersFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.all_orders_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无订单";
    }
}
