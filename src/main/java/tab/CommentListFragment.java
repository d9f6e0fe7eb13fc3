/*
 * Supplies only its layout and the empty-list text; loading and display come from
 * PlainPageFragment.
 */
package tab;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * 拍卖主持 tab: messages about the lot.
 */
public class CommentListFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.comment_list_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无留言";
    }
}
