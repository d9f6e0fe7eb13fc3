package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AuctionThemeData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import app.util.ScreenUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Sessions grouped by category under sticky category headers. A category without sessions has
 * one placeholder row (yesandno 6).
 */
public class GoodsStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private static final int PLACEHOLDER = 6;

    private final List<AuctionThemeData.DataBean.ListBean> sessions;
    private final List<AuctionThemeData.DataBean> categories;
    private Context context;

    public GoodsStickyAdapter(List<AuctionThemeData.DataBean.ListBean> sessions, Context context, List<AuctionThemeData.DataBean> categories) {
        this.sessions = sessions;
        this.context = context;
        this.categories = categories;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public AuctionThemeData.DataBean.ListBean getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.right_dish_item, parent, false);
        }
        AuctionThemeData.DataBean.ListBean item = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_theme_session_icon);
        TextView name = (TextView) convertView.findViewById(R.id.tv_theme_session_name);
        TextView desc = (TextView) convertView.findViewById(R.id.tv_theme_session_desc);
        if (item.getYesandno() == PLACEHOLDER) {
            icon.setVisibility(View.GONE);
            name.setText("暂无专场");
            desc.setText("");
        } else {
            icon.setVisibility(View.VISIBLE);
            name.setText(item.getTheme());
            desc.setText(item.getNum() + "件." + item.getHot() + "次围观" + item.getBid_times() + "次出价");
            if (item.getProducts() != null && !item.getProducts().isEmpty()) {
                ImageLoader.display(icon, "http://pic.images.example/" + item.getProducts().get(0).getImage() + ScreenUtils.getImageSuffix());
            } else {
                icon.setImageDrawable(null);
            }
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.right_menu_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.right_menu_tv);
        int category = getItem(position).getCategoryPosition();
        title.setText(category >= 0 && category < categories.size() ? categories.get(category).getTheme_name() : "");
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return getItem(position).getCategoryPosition();
    }
}
