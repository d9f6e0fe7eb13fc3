package fragment;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 我的参拍 tab: lots still being auctioned.
 */
public class AuctionFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.auction_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无拍卖中的拍品";
    }
}
