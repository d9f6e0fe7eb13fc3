package orderlist;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 订单 tab: orders waiting for payment.
 */
public class WaitingPayFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.waiting_pay_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待付款订单";
    }
}
