/*
 * Binds a list of room messages to single text rows built in code. setData swaps in a new list and
 * redraws. refresh redraws after the caller has changed the same list in place, since the adapter
 * keeps the caller's list rather than a copy. Binding picks the bid wording when the type is "bid"
 * and otherwise shows the message content.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreza.auction.bean.dakarsp.SynIMKitData;

import java.util.List;

import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Messages of a live auction room, one line each: bids as "Lot.x 出价 ¥amount" (the user's own in
 * the accent colour), other messages as their text.
 */
public class SynRoomMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View id given to the row's TextView so that onBindViewHolder can find it again through the
     * holder.
     */
    private static final int ID_TEXT = 1;

    private final Context context;
    /**
     * Not final because setData replaces it; a null list is allowed and counts as zero rows.
     */
    private List<SynIMKitData> messages;

    public SynRoomMessageAdapter(Context context, List<SynIMKitData> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setData(List<SynIMKitData> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = Rows.asRow(Rows.text(context, ID_TEXT, 13, "#FFFFFF"), 0);
        int pad = Rows.dp(context, 4);
        // Horizontal padding is twice the vertical padding: with 4 dp, that is 8 dp left and right
        // and 4 dp top and bottom.
        text.setPadding(pad * 2, pad, pad * 2, pad);
        return new BaseViewHolder(text);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SynIMKitData message = messages.get(position);
        TextView text = holder.getView(ID_TEXT);
        if ("bid".equals(message.getType())) {
            // The literal amount wins when it is present; a null or empty literal falls back to
            // the raw current amount, e.g. literal "" and amount "5000" show ¥5000.
            String amount = TextUtils.isEmpty(message.getCurrent_amount_literal()) ? message.getCurrent_amount() : message.getCurrent_amount_literal();
            // Role "user" marks the viewer's own bid, which gets the 您出价 wording and the other
            // colour.
            boolean mine = "user".equals(message.getRole());
            text.setText("Lot." + message.getLot() + (mine ? " 您出价 ¥" : " 出价 ¥") + amount);
            text.setTextColor(mine ? 0xFFCA0A37 : 0xFFFFFFFF);
        } else {
            text.setText(message.getContent());
            // The colour is reset on every bind because a recycled row may still carry the colour
            // of an earlier own bid.
            text.setTextColor(0xFFFFFFFF);
        }
    }
}
