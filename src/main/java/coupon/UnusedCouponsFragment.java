/*
 * Coupon tab for unused coupons: the shared plain page fragment with this tab's layout and
 * empty-list text.
 */
package coupon;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 优惠券 tab: coupons not used yet.
 */
public class UnusedCouponsFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.unused_coupons_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无未使用的优惠券";
    }
}
