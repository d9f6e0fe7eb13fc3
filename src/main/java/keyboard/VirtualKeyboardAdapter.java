/*
 * Grid adapter for an on-screen keypad, where each item is a map whose "name" entry is the key
 * label. Row views are reused through a KeyHolder stored in the view tag. getView styles each
 * position as a plain key, as the key at position 9 or as the delete key at 11.
 */
package keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 虚拟键盘数字
 */
public class VirtualKeyboardAdapter extends BaseAdapter {
    private ArrayList<Map<String, String>> items;
    private Context context;

    /**
     * 构造注入数据源
     */
    public VirtualKeyboardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        // The list is kept by reference, so changes to it show up after notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyHolder holder = null;

        if (convertView == null) {
            //加载布局
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);

            holder = new KeyHolder();

            holder.label = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.deleteButton = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            // The inflated label background is saved so a recycled view can get it back after
            // being used for position 9 or 11.
            holder.defaultBackground = holder.label.getBackground();

            convertView.setTag(holder);
        } else {
            holder = (KeyHolder) convertView.getTag();
        }

        // Each branch sets both visibilities and the label background because convertView may come
        // from any other position.
        if (position == 9) {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(items.get(position).get("name"));
            // Position 9 gets a flat #e0e0e0 background, which replaces the saved drawable until
            // the view is reused for a plain key.
            holder.label.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (position == 11) {//删除键
            // The delete key's label text is not set, because the label is hidden and only the
            // delete layout shows.
            holder.label.setBackgroundResource(R.mipmap.keyboard_delete_img);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(items.get(position).get("name"));
            holder.label.setBackgroundDrawable(holder.defaultBackground);
        }

        return convertView;
    }

    /**
     * 键位的ViewHolder
     */
    public final class KeyHolder {
        public TextView label;
        public RelativeLayout deleteButton;
        public Drawable defaultBackground;
    }

}
