package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.AuctioneerInfoItemData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import prefs.PrefsStore;
import recycler.ImageRowAdapter;

/**
 * Auctions of an auction house: cover, title, kind (live or themed) and start time. After each
 * refresh the screen is told the row count.
 */
public class AuctioneerAdapter extends ImageRowAdapter<AuctioneerInfoItemData.DataBean.AuctionBean> {

    public interface OnCountChangeListener {
        void onHeaderCountChanged(int count);

        void onItemCountChanged(int count);
    }

    private OnCountChangeListener countListener;

    public AuctioneerAdapter(Context context, List<AuctioneerInfoItemData.DataBean.AuctionBean> auctions) {
        super(context, auctions);
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.countListener = listener;
    }

    /**
     * Auctions show no login-dependent figures, so the store is not needed here.
     */
    public void setPrefs(PrefsStore prefs) {
    }

    @Override
    public void refresh() {
        super.refresh();
        if (countListener != null) {
            countListener.onItemCountChanged(getItemCount());
        }
    }

    @Override
    protected void bind(AuctioneerInfoItemData.DataBean.AuctionBean auction, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, "http://pic.auction.example/" + auction.getImage());
        title.setText(auction.getTheme());
        line2.setText(("3".equals(auction.getType()) ? "同步拍" : "专场拍") + "  " + auction.getStart_at());
    }
}
