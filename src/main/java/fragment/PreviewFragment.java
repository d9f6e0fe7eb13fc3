/*
 * Fills in JoinedPageFragment's three hooks for one tab: the layout to inflate, the empty-list
 * hint and lot status 2.
 */
package fragment;

import com.velreza.auction.R;

/**
 * 我的参拍 tab: lots in preview.
 */
public class PreviewFragment extends JoinedPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.preview_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无预展中的拍品";
    }

    @Override
    protected int getStatus() {
        return 2;
    }
}
