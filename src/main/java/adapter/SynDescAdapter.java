/*
 * Renders an auction's lots as RecyclerView rows whose layout and enroll button depend on two
 * adapter-wide settings. showType is returned as the view type of every row, so changing it and
 * notifying makes RecyclerView build holders with the other layout. auctionSta decides whether the
 * enroll button shows at all. Both setters, like setData, rebind every row, and enroll taps go to
 * EnrollClickListener with the row's position at tap time.
 */
package adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.SynDesListData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Lots of a live auction: image, lot and name, artist, starting price and, before the auction
 * starts (sta 3), a 报名 button for lots not yet enrolled. showType 0 lays rows out as a list
 * with a small image, 1 with a full-width image.
 */
public class SynDescAdapter extends ItemClickAdapter<BaseViewHolder> {

    public interface EnrollClickListener {
        void onEnrollItemClick(int position);
    }

    private static final int ID_IMAGE = 1;
    private static final int ID_NAME = 2;
    private static final int ID_ARTIST = 3;
    private static final int ID_PRICE = 4;
    private static final int ID_ENROLL = 5;
    /**
     * The auctionSta value for which enroll buttons appear; auctionSta starts at 0, so the buttons
     * stay hidden until setAuctionSta(3) is called.
     */
    private static final int STA_PREVIEW = 3;

    private final Activity activity;
    private List<SynDesListData.DataBean.ProductBean> products;
    private EnrollClickListener enrollListener;
    private int auctionSta;
    private int showType = 0;

    public SynDescAdapter(Activity activity, List<SynDesListData.DataBean.ProductBean> products) {
        this.activity = activity;
        this.products = products;
    }

    public void setOnEnrollClickListener(EnrollClickListener listener) {
        this.enrollListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    public void setAuctionSta(int auctionSta) {
        this.auctionSta = auctionSta;
        notifyDataSetChanged();
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        notifyDataSetChanged();
    }

    public void setData(List<SynDesListData.DataBean.ProductBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so a list cannot mix layouts; any value other than 1
        // gets the small-image layout.
        return showType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(activity, 10);
        boolean bigImage = viewType == 1;
        LinearLayout row = Rows.asRow(new LinearLayout(activity), 1);
        row.setOrientation(bigImage ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);
        ImageView image = Rows.image(activity, ID_IMAGE, ImageView.ScaleType.CENTER_CROP);
        int small = Rows.dp(activity, 90);
        // The full-width image is two thirds of the screen width tall (1080 px wide gives 720 px);
        // the small image is a square.
        row.addView(image, bigImage
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().widthPixels * 2 / 3)
                : new LinearLayout.LayoutParams(small, small));
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(LinearLayout.VERTICAL);
        // The text column sits below a big image, using top padding, or beside a small one, using
        // left padding.
        info.setPadding(bigImage ? 0 : pad, bigImage ? pad : 0, 0, 0);
        info.addView(Rows.text(activity, ID_NAME, 15, "#333333"));
        info.addView(Rows.text(activity, ID_ARTIST, 13, "#999999"));
        LinearLayout bottom = new LinearLayout(activity);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.addView(Rows.text(activity, ID_PRICE, 14, "#CA0A37"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView enroll = Rows.text(activity, ID_ENROLL, 13, "#FFFFFF");
        enroll.setPadding(pad, pad / 3, pad, pad / 3);
        bottom.addView(enroll);
        info.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Beside a small image, weight 1 lets the text column take the remaining width.
        row.addView(info, bigImage
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SynDesListData.DataBean.ProductBean item = products.get(position);
        // The image is requested square: 600 for the big layout and 240 for the small one.
        int width = showType == 1 ? 600 : 240;
        ImageLoader.display((ImageView) holder.getView(ID_IMAGE),
                "http://pic.artbid.example/" + item.getImage() + "@1e_" + width + "w_" + width + "h_1c_0i_1o_90Q_1x.jpg");
        holder.setText(ID_NAME, "Lot." + item.getLot() + " " + item.getProduct_name());
        holder.setText(ID_ARTIST, item.getArtist_name());
        // An empty or null starting price shows as 0.
        holder.setText(ID_PRICE, "起拍价：¥" + (TextUtils.isEmpty(item.getStarting_price()) ? "0" : item.getStarting_price()));
        TextView enroll = holder.getView(ID_ENROLL);
        // Three cases: a status other than 3 hides the button; an enrolled lot (is_enroll 1) shows
        // a grey 已报名 that does nothing on click; any other lot shows a red 报名 that reports the
        // tap.
        if (auctionSta != STA_PREVIEW) {
            enroll.setVisibility(View.GONE);
        } else if (item.getIs_enroll() == 1) {
            enroll.setVisibility(View.VISIBLE);
            enroll.setText("已报名");
            enroll.setBackgroundColor(Color.parseColor("#BFBFBF"));
            // Clearing the click listener matters because this holder may have been bound earlier
            // to an unenrolled lot with an active listener.
            enroll.setOnClickListener(null);
        } else {
            enroll.setVisibility(View.VISIBLE);
            enroll.setText("报名");
            enroll.setBackgroundColor(Color.parseColor("#CA0A37"));
            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enrollListener != null) {
                        // The position is read at tap time so it matches the row's current place.
                        enrollListener.onEnrollItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}
