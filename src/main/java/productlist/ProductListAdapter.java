/*
 * The constructor builds a bottom popup holding a text line and a RecyclerView that uses this
 * adapter; the list is sized to half the screen height. Each product of the room data gets one row
 * with its picture, lot number and name, and current price. show refreshes the rows and opens the
 * popup over the host window. A tap on a row reports the product and its index to the callback and
 * dismisses the popup. Every dismissal, by tap or by outside touch, reaches callback.onDismiss.
 * updateLiveData rewrites the text line above the list.
 */
package productlist;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.SynRoomData;
import com.velreza.auction.bitmap.ImageLoader;

import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * The lots of a live auction room, shown by show() in a bottom panel under a line of live
 * figures; picking a lot reports it and closes the panel.
 */
public class ProductListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ProductListCallback {
        void onProductSelected(SynRoomData.DataBean.ProductBean product, int position);

        void onDismiss();
    }

    /**
     * Ids given to the row's views in onCreateViewHolder so the holder can find them again in
     * onBindViewHolder.
     */
    private static final int ID_IMAGE = 1;
    private static final int ID_NAME = 2;
    private static final int ID_PRICE = 3;

    private final Activity activity;
    private final SynRoomData.DataBean data;
    private final ProductListCallback callback;
    private final PopupWindow popup;
    private final TextView liveText;

    public ProductListAdapter(Activity activity, SynRoomData.DataBean data, ProductListCallback callback) {
        this.activity = activity;
        this.data = data;
        this.callback = callback;

        int pad = Rows.dp(activity, 12);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Text line above the list, written by updateLiveData.
        liveText = Rows.text(activity, View.NO_ID, 13, "#666666");
        liveText.setPadding(pad, pad, pad, pad);
        panel.addView(liveText);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this);
        // The list gets a fixed height of half the screen, e.g. 960 px on a 1920 px tall display,
        // so the popup's wrap_content height is that plus the text line.
        int height = activity.getResources().getDisplayMetrics().heightPixels / 2;
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // The final true makes the popup focusable; together with a background drawable and
        // outside touch, a touch outside the popup closes it.
        popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // Runs on every dismissal, whether from a row tap or an outside touch, so the callback
        // learns of each close.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (ProductListAdapter.this.callback != null) {
                    ProductListAdapter.this.callback.onDismiss();
                }
            }
        });
    }

    /**
     * Live figures over the list; mode 1 (fixed margin) leaves out the enrolment count.
     */
    public void updateLiveData(String successRate, String enrollNum, String successNum, int mode) {
        String figures = "成交率 " + successRate + " · 已成交 " + successNum + "件";
        // Mode 1 shows only the rate and sold figures. Any other mode puts the enrolment count in
        // front, e.g. 报名 12人 · 成交率 ...
        liveText.setText(mode == 1 ? figures : "报名 " + enrollNum + "人 · " + figures);
    }

    public void show(Activity host) {
        // Nothing is shown for a null or finishing host.
        if (host == null || host.isFinishing()) {
            return;
        }
        // Rebinds all rows first, because the product list inside data may have changed since the
        // last show.
        notifyDataSetChanged();
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public int getItemCount() {
        // Null data or a null product list counts as zero rows.
        return data == null || data.getProduct() == null ? 0 : data.getProduct().size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(activity, 10);
        LinearLayout row = Rows.asRow(new LinearLayout(activity), 1);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        int size = Rows.dp(activity, 60);
        // The picture is a 60 dp square; the info column takes the remaining width through weight
        // 1.
        row.addView(Rows.image(activity, ID_IMAGE, ImageView.ScaleType.CENTER_CROP), new LinearLayout.LayoutParams(size, size));
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, 0, 0, 0);
        info.addView(Rows.text(activity, ID_NAME, 14, "#333333"));
        info.addView(Rows.text(activity, ID_PRICE, 13, "#CA0A37"));
        row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final SynRoomData.DataBean.ProductBean product = data.getProduct().get(position);
        ImageLoader.display((ImageView) holder.getView(ID_IMAGE),
                "http://pic.artbid.example/" + product.getImage() + "@1e_240w_240h_1c_0i_1o_90Q_1x.jpg");
        holder.setText(ID_NAME, "Lot." + product.getLot() + " " + product.getProduct_name());
        holder.setText(ID_PRICE, "当前价 ¥" + product.getCurrent_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time rather than the bound position, so a
                // row moved since binding still reports the right product. NO_POSITION skips the
                // callback but still closes the popup.
                int index = holder.getAdapterPosition();
                if (callback != null && index != RecyclerView.NO_POSITION) {
                    callback.onProductSelected(data.getProduct().get(index), index);
                }
                popup.dismiss();
            }
        });
    }
}
