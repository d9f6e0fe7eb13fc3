package fragment;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 我的参拍 tab: finished lots.
 */
public class FinishedFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.finished_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已结束的拍品";
    }
}
