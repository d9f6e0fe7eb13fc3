package fragment;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 我的参拍 tab: lots in preview.
 */
public class PreviewFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.preview_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无预展中的拍品";
    }
}
