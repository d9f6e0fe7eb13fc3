package commentfragment;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 我的评价 tab: orders already evaluated.
 */
public class HasCommentFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.has_comment_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已评价订单";
    }
}
