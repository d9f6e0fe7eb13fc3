package tab;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 拍卖主持 tab: bids on the lot.
 */
public class BidListFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.bid_list_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无出价记录";
    }
}
