package order;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 订单 tab: orders on their way.
 */
public class ShippingOrderFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.shipping_order_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待收货订单";
    }
}
