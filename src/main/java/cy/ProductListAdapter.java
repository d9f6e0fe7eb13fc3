/*
 * Shows each product only as a title built from its product code, leaving the image and the other
 * two lines unset.
 */
package cy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.norlatia.bean.v5.EbProductVO;
import recycler.ImageRowAdapter;

/**
 * Goods that go with an album, by product code.
 */
public class ProductListAdapter extends ImageRowAdapter<EbProductVO> {

    public ProductListAdapter(Context context, List<EbProductVO> products) {
        super(context, products);
    }

    @Override
    protected void bind(EbProductVO product, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        title.setText("商品 " + product.getProductCode());
    }
}
