package collect;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * Lots tab of the collection and sponsor screens.
 */
public class PaipingFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.paiping_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无拍品";
    }
}
