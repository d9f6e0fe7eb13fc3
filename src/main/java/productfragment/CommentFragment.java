/*
 * Shows only the evaluation count of a product. newInstance stores the count and a product code in
 * the arguments bundle, and loadData reads the count back once the root view exists and writes it
 * into one text view.
 */
package productfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.norlatia.bean.v5.ProductReturnVO;

import com.velreza.auction.R;

import fragment.BaseCacheFragment;

/**
 * 评价 tab: how many evaluations the product has.
 */
public class CommentFragment extends BaseCacheFragment {

    private static final String ARG_COUNT = "comment_count";
    private static final String ARG_PRODUCT_CODE = "product_code";

    public static CommentFragment newInstance(ProductReturnVO.CommentInfoVO commentInfo, int productCode) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        // A null comment info is stored as 0, which loadData shows as the no-evaluations text.
        args.putInt(ARG_COUNT, commentInfo == null ? 0 : commentInfo.getCommentCount());
        args.putInt(ARG_PRODUCT_CODE, productCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comment_fragment, container, false);
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void loadData() {
        // Returns early until the view is inflated and arguments are set, leaving the text
        // untouched.
        if (rootView == null || getArguments() == null) {
            return;
        }
        // A count of 3 gives 共3条评价, and a count of 0 gives the fixed 暂无评价 text.
        int count = getArguments().getInt(ARG_COUNT);
        ((TextView) findView(R.id.tv_comment_count)).setText(count == 0 ? "暂无评价" : "共" + count + "条评价");
    }

    @Override
    public void initTitle() {
    }
}
