/*
 * Lists deposit records with their time, amount and title, and colors the amount by record type:
 * dark grey for types 1 and 17, green for types 4 and 18, and red for type 9.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MarginRecordListData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class MarginRecordAdapter extends BaseRecyclerAdapter<MarginRecordListData.DataBean, BaseViewHolder> {

    private Context context;
    private List<MarginRecordListData.DataBean> items;

    public MarginRecordAdapter(List<MarginRecordListData.DataBean> Items, Context context) {
        super(R.layout.margin_record_list_item, Items);
        this.items = Items;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarginRecordListData.DataBean item) {
        helper.setText(R.id.tv_margin_time, item.getCreate_at());
        // The amount text is shown exactly as received, with no number formatting.
        helper.setText(R.id.tv_margin_number, item.getAmount());
        helper.setText(R.id.tv_margin_status, item.getTitle());
        // Types other than 1, 4, 9, 17 and 18 set no color, so the amount keeps whatever color the
        // view already has.
        switch (item.getType()) {
            case 1:
            case 17:
                helper.setTextColor(R.id.tv_margin_number, Color.parseColor("#2d2d2d"));
                break;
            case 4:
            case 18:
                helper.setTextColor(R.id.tv_margin_number, Color.parseColor("#159867"));
                break;
            case 9:
                helper.setTextColor(R.id.tv_margin_number, Color.parseColor("#e13535"));
                break;

        }
    }
}
