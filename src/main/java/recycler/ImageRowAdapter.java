/*
 * Subclasses supply the data list and a bind method, and the adapter builds every row in code. It
 * hands bind the row's image and three text views, then hides the second and third lines if bind
 * left them empty. Rows come from the Rows helpers, so sizes are in dp and the views are found
 * again by the small ids below.
 */
package recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;

/**
 * List of rows made in code: a square image on the left and up to three lines of text; a tap is
 * reported through the ItemClickListener.
 */
public abstract class ImageRowAdapter<T> extends ItemClickAdapter<BaseViewHolder> {

    /**
     * These ids need only be distinct within one row, because BaseViewHolder searches that row
     * alone.
     */
    private static final int ID_IMAGE = 1;
    private static final int ID_TITLE = 2;
    private static final int ID_LINE2 = 3;
    private static final int ID_LINE3 = 4;

    protected final Context context;
    /**
     * A null list shows no rows; the field is not final, so a subclass can replace it and call
     * refresh.
     */
    protected List<T> items;

    protected ImageRowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Fills one row; lines left empty are hidden.
     */
    protected abstract void bind(T item, int position, ImageView image, TextView title, TextView line2, TextView line3);

    public void setOnItemClickListener(ItemClickListener listener) { setListener(listener); }
    public void setOnItemClickListener(String tag, ItemClickListener listener) { setListenerWithTag(tag, listener); }
    public void refresh() { notifyDataSetChanged(); }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(context, 10);
        LinearLayout row = Rows.asRow(new LinearLayout(context), 1);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);
        int size = Rows.dp(context, 80);
        row.addView(Rows.image(context, ID_IMAGE, ImageView.ScaleType.CENTER_CROP), new LinearLayout.LayoutParams(size, size));
        LinearLayout text = new LinearLayout(context);
        text.setOrientation(LinearLayout.VERTICAL);
        text.setPadding(pad, 0, 0, 0);
        text.addView(Rows.text(context, ID_TITLE, 15, "#333333"));
        text.addView(Rows.text(context, ID_LINE2, 13, "#999999"));
        text.addView(Rows.text(context, ID_LINE3, 14, "#CA0A37"));
        // Zero width with weight 1 lets the text column take all the width left after the 80dp
        // image and the padding.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView title = holder.getView(ID_TITLE);
        TextView line2 = holder.getView(ID_LINE2);
        TextView line3 = holder.getView(ID_LINE3);
        // The texts are cleared before bind so a recycled row keeps no text from its previous
        // item, and the emptiness checks below see only what bind wrote.
        title.setText(null);
        line2.setText(null);
        line3.setText(null);
        bind(items.get(position), position, (ImageView) holder.getView(ID_IMAGE), title, line2, line3);
        // The title is never hidden, even when it is empty.
        line2.setVisibility(line2.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        line3.setVisibility(line3.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
