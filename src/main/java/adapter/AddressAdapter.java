/*
 * Shows a list of address objects of either of two bean types as RecyclerView rows; each row is
 * built once in onCreateViewHolder and filled in onBindViewHolder, and the shared view ids tie the
 * two together. Three ints (editMode, expandedPosition, selectedPosition) decide, per row, the
 * highlight and whether the 编辑 / 删除 bar shows, and each of their setters rebinds every row. A row
 * tap toggles expandedPosition itself and then reports to the generic click listener and to the
 * address listener. The edit button reports to both edit listeners and the delete button only to
 * the address listener.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvitro.bean.AddressInfo;
import com.velreza.auction.bean.dakarsp.DakaAddressData;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Address rows (AddressInfo or DakaAddressData.DataBean): consignee, phone and address, a mark
 * on the selected row, and 编辑 / 删除 buttons shown in edit mode (1) or on the expanded row.
 */
public class AddressAdapter extends ItemClickAdapter<BaseViewHolder> {

    /**
     * Narrow callback for screens that only handle the edit button; it is called alongside
     * OnAddressItemListener.onEditClick, not instead of it.
     */
    public interface OnEditClickListener {
        void onEditClick(int position);
    }

    public interface OnAddressItemListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onEditClick(int position);
    }

    /**
     * View ids set on the row's children in onCreateViewHolder and looked up through the holder in
     * onBindViewHolder; they must stay distinct within one row.
     */
    private static final int ID_NAME = 1;
    private static final int ID_TEL = 2;
    private static final int ID_ADDRESS = 3;
    private static final int ID_ACTIONS = 4;
    private static final int ID_EDIT = 5;
    private static final int ID_DELETE = 6;

    private final Context context;
    /**
     * Only AddressInfo and DakaAddressData.DataBean elements have their texts set when bound; a
     * null list gives zero rows.
     */
    private List<?> addresses;
    private OnEditClickListener editClickListener;
    private OnAddressItemListener addressItemListener;
    /**
     * Only the value 1 matters: it shows the action bar on every row, and any other value shows it
     * only on expandedPosition.
     */
    private int editMode = 0;
    /**
     * -1 means no row is expanded or selected, because no adapter position equals it.
     */
    private int expandedPosition = -1;
    private int selectedPosition = -1;

    public AddressAdapter(Context context, List<?> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setData(List<?> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.editClickListener = listener;
    }

    public void setAddressItemListener(OnAddressItemListener listener) {
        this.addressItemListener = listener;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setExpandedPosition(int position) {
        this.expandedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(context, 15);
        LinearLayout row = Rows.asRow(new LinearLayout(context), Rows.dp(context, 10));
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout top = new LinearLayout(context);
        top.addView(Rows.text(context, ID_NAME, 15, "#333333"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(Rows.text(context, ID_TEL, 15, "#333333"));
        row.addView(top);
        TextView address = Rows.text(context, ID_ADDRESS, 13, "#666666");
        // Spacing is derived from pad: the address sits a third of pad below the name line, and
        // the action bar sits half of pad below the address.
        address.setPadding(0, pad / 3, 0, 0);
        row.addView(address);
        LinearLayout actions = new LinearLayout(context);
        actions.setId(ID_ACTIONS);
        actions.setGravity(Gravity.END);
        actions.setPadding(0, pad / 2, 0, 0);
        TextView edit = Rows.text(context, ID_EDIT, 14, "#666666");
        edit.setText("编辑");
        edit.setPadding(pad, 0, pad, 0);
        actions.addView(edit);
        TextView delete = Rows.text(context, ID_DELETE, 14, "#CA0A37");
        delete.setText("删除");
        actions.addView(delete);
        row.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        Object item = addresses.get(position);
        if (item instanceof AddressInfo) {
            AddressInfo info = (AddressInfo) item;
            // Default addresses get a [默认] tag after the name; the address line joins province,
            // city, area and street detail with single spaces.
            holder.setText(ID_NAME, info.getUserName() + (info.isDefault() ? "  [默认]" : ""));
            holder.setText(ID_TEL, info.getCellphone());
            holder.setText(ID_ADDRESS, info.getProvinceName() + " " + info.getCityName() + " " + info.getAreaName() + " " + info.getAddress());
        } else if (item instanceof DakaAddressData.DataBean) {
            DakaAddressData.DataBean bean = (DakaAddressData.DataBean) item;
            holder.setText(ID_NAME, bean.getConsignee());
            holder.setText(ID_TEL, bean.getTel());
            holder.setText(ID_ADDRESS, bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict() + " " + bean.getStreet());
        }
        // Recycled rows always get their background reset, so only the selected position keeps the
        // tint.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFF5F5") : Color.WHITE);
        // Example: with editMode 0 and expandedPosition 3, only row 3 shows 编辑 / 删除; with editMode
        // 1, every row does.
        boolean showActions = editMode == 1 || position == expandedPosition;
        holder.getView(ID_ACTIONS).setVisibility(showActions ? View.VISIBLE : View.GONE);
        // Without an address listener nothing would handle a delete, so only 编辑 is shown in the
        // bar.
        holder.getView(ID_DELETE).setVisibility(addressItemListener != null ? View.VISIBLE : View.GONE);

        // A tap on a row shows or hides its buttons, then tells the listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows move.
                int pos = holder.getAdapterPosition();
                // Tapping the expanded row collapses it back to -1, and tapping another row moves
                // the expansion there (2 expanded, tap 4 → 4); the full rebind then redraws both
                // rows.
                expandedPosition = expandedPosition == pos ? -1 : pos;
                notifyDataSetChanged();
                if (listener != null) {
                    // The generic listener gets null instead of a data object here; it can fetch
                    // the item with getItem(pos).
                    listener.onItemClick(v, null, pos);
                }
                if (addressItemListener != null) {
                    addressItemListener.onItemClick(pos);
                }
            }
        });
        holder.getView(ID_EDIT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If both edit listeners are set, both are told of the same tap.
                int pos = holder.getAdapterPosition();
                if (editClickListener != null) {
                    editClickListener.onEditClick(pos);
                }
                if (addressItemListener != null) {
                    addressItemListener.onEditClick(pos);
                }
            }
        });
        holder.getView(ID_DELETE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressItemListener != null) {
                    addressItemListener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
