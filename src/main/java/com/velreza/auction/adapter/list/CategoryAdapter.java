package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AuctionThemeData;

import java.util.List;

/**
 * Left column of theme categories; the selected one is shown highlighted.
 */
public class CategoryAdapter extends BaseAdapter {

    private final List<AuctionThemeData.DataBean> categories;
    private final Context context;
    private int selectedPosition = 0;

    public CategoryAdapter(List<AuctionThemeData.DataBean> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public AuctionThemeData.DataBean getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.left_menu_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.left_menu_textview);
        name.setText(getItem(position).getTheme_name());
        boolean selected = position == selectedPosition;
        name.setTextColor(Color.parseColor(selected ? "#CA0A37" : "#666666"));
        convertView.setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#F5F5F5"));
        return convertView;
    }
}
