/*
 * Coupon tab for used coupons: the shared plain page fragment with this tab's layout and
 * empty-list text.
 */
package coupon;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 优惠券 tab: used coupons.
 */
public class UsedCouponsFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.used_coupons_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已使用的优惠券";
    }
}
