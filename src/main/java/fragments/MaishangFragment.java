package fragments;

import com.velreza.auction.R;

import collect.PaimaishangFragment;

/**
 * 赞助 tab: the auction houses (agents) the user follows.
 */
public class MaishangFragment extends PaimaishangFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.maishang_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无拍卖商";
    }
}
