package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.ThemePageData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import recycler.ImageRowAdapter;

/**
 * Lots of a themed auction: image, lot and name, artist and current price. Each bound row's
 * position is reported (Listener.onPositionChanged), so the screen can follow the scroll.
 */
public class ProductAdapter extends ImageRowAdapter<ThemePageData.DataBean.ProductBean> {

    public interface Listener {
        void onPositionChanged(int position);
    }

    private Listener listener;

    public ProductAdapter(Context context, List<ThemePageData.DataBean.ProductBean> products) {
        super(context, products);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(ThemePageData.DataBean.ProductBean product, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, "http://pic.auction.example/" + product.getImage());
        title.setText("Lot." + product.getLot() + " " + product.getProduct_name());
        line2.setText(product.getArtist_name());
        line3.setText("¥" + product.getCurrent_price());
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }
}
