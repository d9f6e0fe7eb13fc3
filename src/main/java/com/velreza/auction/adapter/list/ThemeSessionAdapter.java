/*
 * Flattens themed auction groups into one scrolling list. Each group (DataBean) contributes a
 * header row with its theme name, followed by one row per session (ListBean) showing the name,
 * counts and the first product's image. A tap on a session opens ThemeSessionList with its auction
 * id. Positions map to rows by walking the groups and subtracting each group's span of list size
 * plus 1. The total row count is computed once in the constructor.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ScreenUtils;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AuctionThemeData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;

import java.util.List;

/**
 * 拍卖专场adapter
 */
public class ThemeSessionAdapter extends RecyclerView.Adapter {
    private final int TYPE_MENU = 0;
    private final int TYPE_DISH = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Each group's getList() must be non-null; every position walk reads its size.
     */
    private List<AuctionThemeData.DataBean> menus;
    private Context context;
    private int totalCount;

    /**
     * totalCount counts one header per group plus all sessions. Groups of 2 and 3 sessions give 2
     * + 5 = 7 rows. Later changes to menus do not update it.
     */
    public ThemeSessionAdapter(Context context, List<AuctionThemeData.DataBean> menus) {
        this.context = context;
        this.menus = menus;
        if (menus != null) {
            totalCount = menus.size();
            for (AuctionThemeData.DataBean s : menus) {
                totalCount += s.getList().size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = 0;
        for (AuctionThemeData.DataBean s : menus) {
            if (position == itemCount) {
                return TYPE_MENU;
            } else {
                itemCount += s.getList().size() + 1;
            }
        }
        return TYPE_DISH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        if (type == TYPE_MENU) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.right_menu_item, viewGroup, false);
            holder = new MenuViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.right_dish_item, viewGroup, false);
            holder = new ThemeSessionViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position rather than read from the holder, which
        // gives the same result as the one used at creation.
        if (getItemViewType(position) == TYPE_MENU) {
            MenuViewHolder vh = (MenuViewHolder) holder;
            if (vh != null) {
                vh.nameView.setText(getMenuAt(position).getTheme_name());
                // The header's content description records its adapter position as a string.
                vh.container.setContentDescription(position + "");
            }
        } else {
            ThemeSessionViewHolder vh = (ThemeSessionViewHolder) holder;
            if (vh != null) {
                // For a session position this is not null, because the walk in getListAt finds its
                // group.
                final AuctionThemeData.DataBean.ListBean listItem = getListAt(position);
                vh.nameView.setText(listItem.getTheme());
                vh.descView.setText(listItem.getNum() + "件." + listItem.getHot() + "次围观" + listItem.getBid_times() + "次出价");
                // The first product's image is the icon. A session without products shows none.
                if (listItem.getProducts() != null && !listItem.getProducts().isEmpty()) {
                    ImageLoader.display(vh.iconView, "http://pic.images.example/"+listItem.getProducts().get(0).getImage() + ScreenUtils.getImageSuffix());
                } else {
                    vh.iconView.setImageDrawable(null);
                }
                vh.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ThemeSessionList.class);
                        // The session is identified to ThemeSessionList by the "sessionid" extra,
                        // holding auction_id.
                        intent.putExtra("sessionid",listItem.getAuction_id());
                        context.startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * Returns a group only when the position is exactly its header, and null for session positions
     * or positions past the end.
     */
    public AuctionThemeData.DataBean getMenuAt(int position) {
        int itemCount = 0;
        for (AuctionThemeData.DataBean s : menus) {
            if (position == itemCount) {
                return s;
            } else {
                itemCount += s.getList().size() + 1;
            }
        }
        return null;
    }

    /**
     * Shifts the position into each group in turn. For groups of 2 and 3 at position 5, the first
     * group fails (5 > 2), leaving 5 − 3 = 2, which returns the second group's item at index 1.
     * Header positions return null.
     */
    public AuctionThemeData.DataBean.ListBean getListAt(int position) {
        for (AuctionThemeData.DataBean s : menus) {
            if (position > 0 && position <= s.getList().size()) {
                return s.getList().get(position - 1);
            } else {
                position = position - (s.getList().size() + 1);
            }
        }
        return null;
    }


    /**
     * Returns the group that owns a header or session position. For groups of 2 and 3, position 3
     * becomes 0 after the first group and returns the second group. It returns null when menus is
     * null or the position is beyond every group.
     */
    public AuctionThemeData.DataBean getSectionAt(int position) {
        if (menus != null) {
            for (AuctionThemeData.DataBean s : menus) {
                if (position == 0 || position > 0 && position <= s.getList().size()) {
                    return s;
                } else {
                    position = position - (s.getList().size() + 1);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }


    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView nameView;

        // 一级菜单
        public MenuViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.right_menu_tv);
            container = (LinearLayout) v.findViewById(R.id.right_menu_item);
        }
    }

    private class ThemeSessionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView iconView;
        private TextView nameView;
        private TextView descView;
        private TextView label;

        public ThemeSessionViewHolder(View v) {
            super(v);

            // The label field is not assigned here, so it stays null.
            container = (LinearLayout) v.findViewById(R.id.ll_theme_session_item);
            iconView = (ImageView) v.findViewById(R.id.iv_theme_session_icon);
            nameView = (TextView) v.findViewById(R.id.tv_theme_session_name);
            descView = (TextView) v.findViewById(R.id.tv_theme_session_desc);
        }
    }
}
