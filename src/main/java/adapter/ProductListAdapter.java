/*
 * Shows an artist's lots through ImageRowAdapter, filling the image, title and price line of each
 * row. When the list is first attached while still empty, it prompts the owning screen to load
 * data.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.ThemeArtistListData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import recycler.ImageRowAdapter;

/**
 * An artist's lots: image, name and current price. When the list is shown while still empty,
 * the screen is asked to load its first page (StateListener.loadFirstPage).
 */
public class ProductListAdapter extends ImageRowAdapter<ThemeArtistListData.DataBean> {

    public interface StateListener {
        void loadFirstPage();

        void onStateChanged(int state);
    }

    private StateListener stateListener;

    public ProductListAdapter(Context context, List<ThemeArtistListData.DataBean> products) {
        super(context, products);
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs only on attach, so a list that empties later does not trigger another load; the
        // listener must be set before the adapter is attached for this to take effect.
        if (getItemCount() == 0 && stateListener != null) {
            stateListener.loadFirstPage();
        }
    }

    @Override
    protected void bind(ThemeArtistListData.DataBean product, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, "http://pic.auction.example/" + product.getImage());
        title.setText(product.getProduct_name());
        // The price is prefixed with ¥ as given, without any formatting of the number.
        line3.setText("¥" + product.getCurrent_price());
    }
}
