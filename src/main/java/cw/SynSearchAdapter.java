package cw;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.SynSearchData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import recycler.ImageRowAdapter;

/**
 * Lots found in a live auction: image, lot and name, artist and current price. After each
 * refresh the host is told how many rows were added (negative when rows went away).
 */
public class SynSearchAdapter extends ImageRowAdapter<SynSearchData.DataBean> {

    public interface Listener {
        void onAdapterEvent(int add);
    }

    private Listener adapterListener;
    private int shownCount = 0;

    public SynSearchAdapter(Activity activity, List<SynSearchData.DataBean> results) {
        super(activity, results);
    }

    public void setListener(Listener listener) {
        this.adapterListener = listener;
    }

    /**
     * Shows the list's current rows.
     */
    @Override
    public void refresh() {
        super.refresh();
        int added = getItemCount() - shownCount;
        shownCount = getItemCount();
        if (adapterListener != null) {
            adapterListener.onAdapterEvent(added);
        }
    }

    @Override
    protected void bind(SynSearchData.DataBean item, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, "http://pic.artbid.example/" + item.getImage() + "@1e_240w_240h_1c_0i_1o_90Q_1x.jpg");
        title.setText("Lot." + item.getLot() + " " + item.getProduct_name());
        line2.setText(item.getArtist_name());
        line3.setText("¥" + (TextUtils.isEmpty(item.getCurrent_price()) ? "0" : item.getCurrent_price()));
    }
}
