package cw;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velreza.auction.bean.dakarsp.SynSearchData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Lots found in a live auction: image, lot and name, artist and current price. After each
 * refresh the host is told how many rows were added (negative when rows went away).
 */
public class SynSearchAdapter extends ItemClickAdapter<BaseViewHolder> {

    public interface Listener {
        void onAdapterEvent(int add);
    }

    private static final int ID_IMAGE = 1;
    private static final int ID_NAME = 2;
    private static final int ID_ARTIST = 3;
    private static final int ID_PRICE = 4;

    private final Activity activity;
    private final List<SynSearchData.DataBean> results;
    private Listener adapterListener;
    private int shownCount = 0;

    public SynSearchAdapter(Activity activity, List<SynSearchData.DataBean> results) {
        this.activity = activity;
        this.results = results;
    }

    public void setListener(Listener listener) {
        this.adapterListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    /**
     * Shows the list's current rows.
     */
    public void f() {
        notifyDataSetChanged();
        int added = getItemCount() - shownCount;
        shownCount = getItemCount();
        if (adapterListener != null) {
            adapterListener.onAdapterEvent(added);
        }
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(activity, 10);
        LinearLayout row = Rows.asRow(new LinearLayout(activity), 1);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);
        int size = Rows.dp(activity, 90);
        row.addView(Rows.image(activity, ID_IMAGE, ImageView.ScaleType.CENTER_CROP), new LinearLayout.LayoutParams(size, size));
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, 0, 0, 0);
        info.addView(Rows.text(activity, ID_NAME, 15, "#333333"));
        info.addView(Rows.text(activity, ID_ARTIST, 13, "#999999"));
        info.addView(Rows.text(activity, ID_PRICE, 14, "#CA0A37"));
        row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SynSearchData.DataBean item = results.get(position);
        ImageLoader.display((ImageView) holder.getView(ID_IMAGE),
                "http://pic.artbid.example/" + item.getImage() + "@1e_240w_240h_1c_0i_1o_90Q_1x.jpg");
        holder.setText(ID_NAME, "Lot." + item.getLot() + " " + item.getProduct_name());
        holder.setText(ID_ARTIST, item.getArtist_name());
        holder.setText(ID_PRICE, "¥" + (TextUtils.isEmpty(item.getCurrent_price()) ? "0" : item.getCurrent_price()));
    }
}
