/*
 * Receives a ProductDetail through its Serializable arguments. In loadData, it copies the detail's
 * parameter and extra-parameter texts into two views. It also stacks one full-width ImageView per
 * detail picture URL, each loaded by ImageLoader.
 */
package productfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.product.ProductDetail;
import com.velreza.auction.bitmap.ImageLoader;

import fragment.BaseCacheFragment;

/**
 * 商品详情 tab: the product's parameters, its extra parameters and the detail pictures.
 */
public class ProductDetailFragment extends BaseCacheFragment {

    private static final String ARG_DETAIL = "product_detail";

    public static ProductDetailFragment newInstance(ProductDetail detail) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_detail_fragment, container, false);
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void loadData() {
        // Null arguments or a missing entry leads to the early return below, as does loadData
        // running before the view is inflated.
        ProductDetail detail = getArguments() == null ? null : (ProductDetail) getArguments().getSerializable(ARG_DETAIL);
        if (detail == null || rootView == null) {
            return;
        }
        ((TextView) findView(R.id.tv_product_params)).setText(detail.getProductParams());
        ((TextView) findView(R.id.tv_extend_params)).setText(detail.getExtendParams());
        LinearLayout images = (LinearLayout) findView(R.id.ll_detail_images);
        // Cleared before adding, so a repeated loadData does not duplicate the pictures; a null
        // picture list leaves the container empty.
        images.removeAllViews();
        if (detail.getDetailImgs() != null) {
            for (String url : detail.getDetailImgs()) {
                ImageView image = new ImageView(getContext());
                // Adjusting view bounds lets the wrap_content height follow each picture's aspect
                // ratio at full width.
                image.setAdjustViewBounds(true);
                images.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.display(image, url);
            }
        }
    }

    @Override
    public void initTitle() {
    }
}
