/*
 * Each row is a single full-width white TextView with 15dp padding and a 1-pixel gap, built from
 * the parent's context, and convert writes the lot name into it.
 */
package recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per lot name of the room.
 */
public class ProductRoomAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    private static final int ID_NAME = 1;

    public ProductRoomAdapter(List<String> names, Context context) {
        super(0, names);
        // Sets the context field inherited from BaseRecyclerAdapter.
        this.context = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        int pad = Rows.dp(ctx, 15);
        // The gap passed to asRow is in pixels, not dp.
        TextView name = Rows.asRow(Rows.text(ctx, ID_NAME, 15, "#333333"), 1);
        name.setBackgroundColor(Color.WHITE);
        name.setPadding(pad, pad, pad, pad);
        return createBaseViewHolder(name);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(ID_NAME, item);
    }
}
