package collect;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 收藏 tab: the auction houses the user saved.
 */
public class PaimaishangFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.paimaishang_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无收藏的拍卖商";
    }
}
