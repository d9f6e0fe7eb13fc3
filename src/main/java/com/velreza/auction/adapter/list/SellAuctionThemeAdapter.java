/*
 * Binds auction themes: each row shows the theme name, a top line only at adapter position 0, and
 * the names of its second-level themes joined into one string.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SellAuctionThemeData;

import java.util.List;

public class SellAuctionThemeAdapter extends BaseRecyclerAdapter<SellAuctionThemeData.DataBean, BaseViewHolder> {
    private Context context;
    private List<SellAuctionThemeData.DataBean> data;

    public SellAuctionThemeAdapter(Context context, List<SellAuctionThemeData.DataBean> datas) {
        super(R.layout.sell_auction_theme_item, datas);
        this.context = context;
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellAuctionThemeData.DataBean item) {
        helper.setText(R.id.tv_theme_name, item.getTheme_name());
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_title_line, true);
        } else {
            helper.setVisible(R.id.tv_title_line, false);
        }
        // With a null or empty sub-theme list the contents text is not set at all on this bind.
        if (item.getTwo_level_theme() != null && item.getTwo_level_theme().size() > 0) {

            String theme = "";
            // Puts the enumeration comma between names and none after the last; themes A, B and C
            // give "A、B、C", and a single theme A gives "A".
            for (int i = 0; i < item.getTwo_level_theme().size(); i++) {
                if ((i + 1) == item.getTwo_level_theme().size()) {
                    theme = theme + item.getTwo_level_theme().get(i).getTheme_name();
                } else {
                    theme = theme + item.getTwo_level_theme().get(i).getTheme_name() + "、";
                }

            }
            helper.setText(R.id.tv_theme_contents, theme);
        }


    }


}
