/*
 * Fills a popup list of system options as text chips, reading the name and the selected flag
 * straight from the item's public fields.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeProductSystemData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class SystemPopAdapter extends BaseRecyclerAdapter<HomeProductSystemData,BaseViewHolder> {
    public SystemPopAdapter(List<HomeProductSystemData> Items, Context context) {
        super(R.layout.home_all_product_pop_item, Items);
    }

    @Override
    protected void convert(BaseViewHolder helper,HomeProductSystemData item) {
        final TextView tv_categcory_name = (TextView) helper.getView(R.id.categcory_name);
        tv_categcory_name.setText(item.systemname);

        // One background is used when staus is true and the other when it is false; setting it in
        // both cases resets recycled chips.
        if (item.staus){
            tv_categcory_name.setBackgroundResource(R.drawable.daka_contents4_line_b4);
        }else {
            tv_categcory_name.setBackgroundResource(R.drawable.daka_contents3_line_b3);
        }

    }
}
