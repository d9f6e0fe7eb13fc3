package fragments;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 赞助 tab: the auction houses.
 */
public class MaishangFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.maishang_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无拍卖商";
    }
}
