/*
 * Lists auction themes as a single-choice side menu: the selected row is drawn selected with dark
 * text and the others with grey text. A row tap does not move the selection by itself. It passes
 * the tapped position and theme to each registered listener. The highlight moves only when
 * setSelectedPosition is called, which rebinds every row.
 */
package com.velreza.auction.adapter.list;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AuctionThemeData;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuAdapter
        extends RecyclerView.Adapter {

    /**
     * Activity
     */
    private FragmentActivity activity;

    /**
     * 菜单数据
     */
    private List<AuctionThemeData.DataBean> themes;

    /**
     * 选中的Position
     */
    private int selectedPosition;

    /**
     * Created in the constructor; add keeps duplicates in insertion order, and remove drops only
     * the first matching entry.
     */
    private List<OnMenuSelectedListener> listeners;

    public void addListener(OnMenuSelectedListener mListener) {
        if (listeners != null) {
            listeners.add(mListener);
        }
    }

    public void removeListener(OnMenuSelectedListener mListener) {
        if (listeners != null && !listeners.isEmpty()) {
            listeners.remove(mListener);
        }
    }

    public LeftMenuAdapter(FragmentActivity activity, List<AuctionThemeData.DataBean> themes) {
        this.activity = activity;
        this.themes = themes;
        // -1 matches no row, so a null or empty theme list highlights nothing; otherwise the first
        // theme starts selected.
        selectedPosition = -1;

        listeners = new ArrayList<>();

        if (null != themes && themes.size() > 0) {
            selectedPosition = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.left_menu_item, parent, false);
        LeftMenuViewHolder mViewHolder = new LeftMenuViewHolder(mView);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only reached with a non-null list, since getItemCount returns 0 for null.
        AuctionThemeData.DataBean mTheme = themes.get(position);

        LeftMenuViewHolder  mViewHolder  = (LeftMenuViewHolder) holder;
        mViewHolder.title.setText(mTheme.getTheme_name());

        if (selectedPosition == position) {
            mViewHolder.container.setSelected(true);
            mViewHolder.title.setTextColor(Color.parseColor("#232323"));
        }
        else {
            mViewHolder.container.setSelected(false);
            mViewHolder.title.setTextColor(Color.parseColor("#8d8d8d"));
            // 未选中
        }
    }

    @Override
    public int getItemCount() {
        return themes != null ? themes.size() : 0;
    }


    ///
    /// 自定义ViewHolder
    ///

    private class LeftMenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView     title;

        public LeftMenuViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.left_menu_textview);
            container = (LinearLayout) itemView.findViewById(R.id.left_menu_item);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so it reflects the current layout
                    // rather than the position at bind time.
                    int position = getLayoutPosition();
                    notifyMenuSelected(position);
                }
            });

        }
    }

    ///
    /// 选中的Position
    ///

    public void setSelectedPosition(int position) {
        // Out-of-range values are ignored: with 5 themes, 4 is accepted while 5 and -1 leave the
        // selection unchanged.
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            // A full rebind updates both the previously selected row and the newly selected one.
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    ///
    /// MenuSelectedListener
    ///

    private void notifyMenuSelected(int position) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        // Every listener receives the same position and theme, in registration order.
        for (OnMenuSelectedListener lis : listeners) {
            lis.onMenuSelected(position, themes.get(position));
        }
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(int position, AuctionThemeData.DataBean theme);
    }
}
