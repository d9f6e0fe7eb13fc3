/*
 * Binds each lot into the rows of ImageRowAdapter: the image path goes to ImageLoader under a
 * fixed host, the name to the title and, when logged in, the price to the third line. refresh
 * reports the new item count to an optional listener.
 */
package waterfall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.AuctioneerWaterFallListData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import prefs.PrefsStore;
import recycler.ImageRowAdapter;

/**
 * Lots of an auction house: image, name and current price, the price only when logged in. After
 * each refresh the screen is told the row count.
 */
public class ProductAdapter extends ImageRowAdapter<AuctioneerWaterFallListData.DataBean.ProductBean> {

    public interface OnCountChangeListener {
        void onHeaderCountChanged(int count);

        void onItemCountChanged(int count);
    }

    /**
     * Optional; when null, refresh still works but reports nothing.
     */
    private OnCountChangeListener countListener;
    private PrefsStore prefs;

    public ProductAdapter(Context context, List<AuctioneerWaterFallListData.DataBean.ProductBean> products) {
        super(context, products);
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.countListener = listener;
    }

    public void setPrefs(PrefsStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reports after super.refresh so getItemCount sees the refreshed list.
        if (countListener != null) {
            countListener.onItemCountChanged(getItemCount());
        }
    }

    @Override
    protected void bind(AuctioneerWaterFallListData.DataBean.ProductBean product, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, "http://pic.auction.example/" + product.getImage());
        title.setText(product.getProduct_name());
        // Both conditions must hold: prefs set through setPrefs, and the stored login flag equal
        // to Integer 1; any other stored value hides the price.
        boolean loggedIn = prefs != null && Integer.valueOf(1).equals(PrefsStore.get(context, PrefsStore.PrefKey.DAKA_LOGIN));
        line3.setText(loggedIn ? "¥" + product.getCurrent_price() : "登录查看价格");
    }
}
