/*
 * Receives a ProductGuarantee through its Serializable arguments. In loadData, it writes the
 * guarantee's texts into one view, joined by line breaks. It also adds one full-width ImageView
 * per picture URL to a vertical container and hands each ImageView to ImageLoader.
 */
package productfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.product.ProductGuarantee;
import com.velreza.auction.bitmap.ImageLoader;

import fragment.BaseCacheFragment;

/**
 * 品质保障 tab: the guarantee texts, one per line, and the guarantee pictures.
 */
public class GuaranteeFragment extends BaseCacheFragment {

    private static final String ARG_GUARANTEE = "product_guarantee";

    public static GuaranteeFragment newInstance(ProductGuarantee guarantee) {
        GuaranteeFragment fragment = new GuaranteeFragment();
        Bundle args = new Bundle();
        // Stored under ARG_GUARANTEE and read back with the same key in loadData.
        args.putSerializable(ARG_GUARANTEE, guarantee);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guarantee_fragment, container, false);
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void loadData() {
        // Null arguments, a missing entry, or loadData running before the view is inflated all end
        // in the early return below.
        ProductGuarantee guarantee = getArguments() == null ? null : (ProductGuarantee) getArguments().getSerializable(ARG_GUARANTEE);
        if (guarantee == null || rootView == null) {
            return;
        }
        // Texts ["A","B"] become "A\nB"; a null list leaves whatever text the view already had.
        if (guarantee.getTextVOs() != null) {
            ((TextView) findView(R.id.tv_guarantee_text)).setText(TextUtils.join("\n", guarantee.getTextVOs()));
        }
        LinearLayout images = (LinearLayout) findView(R.id.ll_guarantee_images);
        // Cleared first, so a repeated loadData does not add a second copy of every picture.
        images.removeAllViews();
        if (guarantee.getImageVOs() != null) {
            for (String url : guarantee.getImageVOs()) {
                ImageView image = new ImageView(getContext());
                // With adjustViewBounds and a wrap_content height, each picture keeps its aspect
                // ratio across the full width.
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
