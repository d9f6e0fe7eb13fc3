package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.UserAddressListData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Shipping addresses: consignee, phone, full address, and a bar with 设为默认 (ll_set_default),
 * 编辑 (tv_edit_address) and 删除 (tv_del_address), reported as child clicks. Opened from the
 * confirm-order screen (sourceTag 1) the bar is hidden, since a tap on the row picks it.
 */
public class AddressListAdapter extends BaseRecyclerAdapter<UserAddressListData.DataBean, BaseViewHolder> {

    private static final int ID_NAME = 1;
    private static final int ID_TEL = 2;
    private static final int ID_ADDRESS = 3;
    private static final int ID_BAR = 4;
    private static final int ID_DEFAULT_ICON = 5;

    private final int sourceTag;

    public AddressListAdapter(List<UserAddressListData.DataBean> data, int sourceTag) {
        super(0, data);
        this.sourceTag = sourceTag;
    }

    public void notifyListChanged() {
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Rows.asRow(root, (int) (10 * density));

        LinearLayout top = new LinearLayout(ctx);
        top.setPadding(pad, pad, pad, 0);
        top.addView(Rows.text(ctx, ID_NAME, 15, "#333333"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(Rows.text(ctx, ID_TEL, 15, "#333333"));
        root.addView(top);

        TextView address = Rows.text(ctx, ID_ADDRESS, 13, "#666666");
        address.setPadding(pad, pad / 2, pad, pad);
        root.addView(address);

        View line = new View(ctx);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout bar = new LinearLayout(ctx);
        bar.setId(ID_BAR);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout setDefault = new LinearLayout(ctx);
        setDefault.setId(R.id.ll_set_default);
        setDefault.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(ctx);
        icon.setId(ID_DEFAULT_ICON);
        setDefault.addView(icon);
        TextView defaultText = Rows.text(ctx, View.NO_ID, 13, "#666666");
        defaultText.setText("设为默认");
        defaultText.setPadding(pad / 3, 0, 0, 0);
        setDefault.addView(defaultText);
        bar.addView(setDefault, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView edit = Rows.text(ctx, R.id.tv_edit_address, 13, "#666666");
        edit.setText("编辑");
        edit.setPadding(pad, 0, pad, 0);
        bar.addView(edit);
        TextView delete = Rows.text(ctx, R.id.tv_del_address, 13, "#666666");
        delete.setText("删除");
        bar.addView(delete);
        root.addView(bar);
        return createBaseViewHolder(root);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressListData.DataBean item) {
        helper.setText(ID_NAME, item.getConsignee());
        helper.setText(ID_TEL, item.getTel());
        helper.setText(ID_ADDRESS, join(item.getProvince(), item.getCity(), item.getDistrict(), item.getStreet()));
        helper.setImageResource(ID_DEFAULT_ICON, item.getDefaultX() == 1 ? R.mipmap.address_default_open : R.mipmap.address_default_off);
        if (sourceTag == 1) {
            helper.setGone(ID_BAR);
        } else {
            helper.addOnClickListener(R.id.ll_set_default);
            helper.addOnClickListener(R.id.tv_edit_address);
            helper.addOnClickListener(R.id.tv_del_address);
        }
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                sb.append(part).append(' ');
            }
        }
        return sb.toString().trim();
    }
}
