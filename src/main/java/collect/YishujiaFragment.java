package collect;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 收藏 tab: the artists the user saved.
 */
public class YishujiaFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.yishujia_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无收藏的艺术家";
    }
}
