/*
 * Coupon tab for expired coupons: the shared plain page fragment with this tab's layout and
 * empty-list text.
 */
package coupon;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 优惠券 tab: expired coupons.
 */
public class ExpiredCouponsFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.expired_coupons_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已过期的优惠券";
    }
}
