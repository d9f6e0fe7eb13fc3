/*
 * Lists the user's liked artworks in the artwork time row layout. Each row fills three text views
 * with the artwork id, the artist name and the artist id, shows a trading icon for entries whose
 * sort is 2, and turns a divider on or off by row position.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyLikeData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class MyLikeAdapter extends BaseRecyclerAdapter<MyLikeData.DataBean, BaseViewHolder> {
    private List<MyLikeData.DataBean> items;
    private Context context;

    public MyLikeAdapter(List<MyLikeData.DataBean> recode, Context context) {
        super(R.layout.room_artdot_time_list_item, recode);
        this.items = recode;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLikeData.DataBean item) {
        helper.setText(R.id.tv_tit_d, item.getArtwork_id());
        helper.setText(R.id.tv_link_address, item.getArtist_name());
        helper.setText(R.id.tv_link_time, item.getArtist_id());
        //交易状态
        if (item.getSort() == 2) {
            helper.setVisible(R.id.iv_trading_icon, true);
        } else {
            helper.setVisible(R.id.iv_trading_icon, false);
        }
        //线
        if (helper.getItemPosition() == items.size() - 1 || helper.getItemPosition() == 3) {
            helper.setVisible(R.id.tv_line_one, true);
        } else {
            helper.setVisible(R.id.tv_line_one, false);
        }

    }
}
