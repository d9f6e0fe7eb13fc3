/*
 * Shows wallet log detail entries as key and value rows in the balance details layout, one row per
 * entry, with each row's divider view turned off.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.WalletlLogEtailData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class BalanceDetailAdapter  extends BaseRecyclerAdapter<WalletlLogEtailData.DataBean.BaseDataBean,BaseViewHolder> {
    private Context context;
    public BalanceDetailAdapter(List<WalletlLogEtailData.DataBean.BaseDataBean> baseData, Context context) {
        super(R.layout.balance_details_item, baseData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletlLogEtailData.DataBean.BaseDataBean item) {
        helper.setText(R.id.tv_balance_name,item.getKey());
        helper.setText(R.id.tv_balance_desc,item.getValue());
        // The divider is turned off for every row whatever its position, so no entry draws its own
        // separator line.
        helper.setVisible(R.id.tv_balance_line,false);
    }
}
