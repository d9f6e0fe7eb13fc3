/*
 * Joined-lots tab page for status 1: its layout, its empty hint and the status that
 * JoinedPageFragment adds to each page request.
 */
package fragment;

import com.velreza.auction.R;

/**
 * 我的参拍 tab: lots still being auctioned.
 */
public class AuctionFragment extends JoinedPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.auction_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无拍卖中的拍品";
    }

    @Override
    protected int getStatus() {
        return 1;
    }
}
