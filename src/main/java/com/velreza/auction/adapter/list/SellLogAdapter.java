/*
 * Shows sale log detail entries as key and value rows in the balance details layout, with each
 * row's divider turned off.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.WalletlSellLogEtailData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class SellLogAdapter extends BaseRecyclerAdapter<WalletlSellLogEtailData.DataBean,BaseViewHolder> {
    private Context context;
    public SellLogAdapter(List<WalletlSellLogEtailData.DataBean> baseData, Context context) {
        super(R.layout.balance_details_item, baseData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletlSellLogEtailData.DataBean item) {
        helper.setText(R.id.tv_balance_name,item.getKey());
        // Replaces each fullwidth yen sign U+FFE5 with the standard yen sign U+00A5, so the values
        // use one currency symbol; a null value throws NullPointerException here.
        helper.setText(R.id.tv_balance_desc,item.getValue().replace("\uffe5", "\u00a5"));
        helper.setVisible(R.id.tv_balance_line,false);
    }
}
