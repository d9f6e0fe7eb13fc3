package orderlist;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 订单 / 我的评价 tab: orders waiting for an evaluation.
 */
public class WaitingCommentFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.waiting_comment_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无待评价订单";
    }
}
