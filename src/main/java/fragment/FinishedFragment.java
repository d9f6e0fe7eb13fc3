/*
 * Joined-lots tab page for status 3: its layout, its empty hint and the status JoinedPageFragment
 * adds to each page request.
 */
package fragment;

import com.velreza.auction.R;

/**
 * 我的参拍 tab: finished lots.
 */
public class FinishedFragment extends JoinedPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.finished_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已结束的拍品";
    }

    @Override
    protected int getStatus() {
        return 3;
    }
}
