/*
 * Fills a popup list of product service labels as text chips and styles each chip by the item's
 * service selected flag.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeProductServiceData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class ServicePopAdapter extends BaseRecyclerAdapter<HomeProductServiceData.DataBean,BaseViewHolder> {
    public ServicePopAdapter(List<HomeProductServiceData.DataBean> Items, Context context) {
        super(R.layout.home_all_product_pop_item, Items);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductServiceData.DataBean item) {
        final TextView tv_categcory_name = (TextView) helper.getView(R.id.categcory_name);
        tv_categcory_name.setText(item.getLabel_name());

        // Both branches set a background, so a recycled chip never keeps the selected look from
        // another label.
        if (item.isServicestatus()){
            tv_categcory_name.setBackgroundResource(R.drawable.daka_contents4_line_b4);
        }else {
            tv_categcory_name.setBackgroundResource(R.drawable.daka_contents3_line_b3);
        }

    }
}
