package orderlist;

import com.velreza.auction.R;

/**
 * 订单 / 我的评价 tab: orders waiting for an evaluation.
 */
public class WaitingCommentFragment extends BuyerOrderPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.waiting_comment_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待评价订单";
    }

    @Override
    protected int getStatus() {
        return 3;
    }
}
