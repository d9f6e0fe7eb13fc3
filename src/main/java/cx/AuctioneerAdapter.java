/*
 * Binds auction-house rows in an image-row list. Each row gets the logo loaded from the picture
 * host path, the short name as title and the introduction as second line; the third line is left
 * untouched. A host can set a Callback, which is asked to load when the adapter is attached to a
 * RecyclerView while holding no items.
 */
package cx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.AuctioneerData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import recycler.ImageRowAdapter;

/**
 * Auction houses: logo, name and introduction. When the list is shown while still empty, the
 * screen is asked to load (Callback.loadIfEmpty).
 */
public class AuctioneerAdapter extends ImageRowAdapter<AuctioneerData.DataBean> {

    public interface Callback {
        void loadIfEmpty();
    }

    private Callback callback;

    public AuctioneerAdapter(Context context, List<AuctioneerData.DataBean> auctioneers) {
        super(context, auctioneers);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Checked only at attach time, so the callback must be set before the adapter is attached
        // to have any effect.
        if (getItemCount() == 0 && callback != null) {
            callback.loadIfEmpty();
        }
    }

    @Override
    protected void bind(AuctioneerData.DataBean auctioneer, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, "http://pic.auction.example/" + auctioneer.getLogo());
        title.setText(auctioneer.getShort_name());
        line2.setText(auctioneer.getIntro());
    }
}
