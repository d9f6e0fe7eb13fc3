package orderlist;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 订单 tab: orders waiting for receipt.
 */
public class WaitingReceiveFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.waiting_receive_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待收货订单";
    }
}
