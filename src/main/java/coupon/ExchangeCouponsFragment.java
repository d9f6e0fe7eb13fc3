/*
 * Coupon tab for exchangeable coupons: the shared plain page fragment with this tab's layout and
 * empty-list text.
 */
package coupon;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 优惠券 tab: coupons to exchange.
 */
public class ExchangeCouponsFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_coupons_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无可兑换的优惠券";
    }
}
