/*
 * Shows the user's buy messages using the asset record row layout, putting each message's creation
 * date, text and target id into that layout's three text views.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class BuyMessageAdapter  extends BaseRecyclerAdapter<MyBuyMessageListData.DataBean.UserBean,BaseViewHolder> {
    public BuyMessageAdapter(List<MyBuyMessageListData.DataBean.UserBean> dataBeanList, Context mContext) {
        super(R.layout.assets_recode_list_item, dataBeanList);
        // The context is stored in the base adapter's inherited field rather than in a field of
        // this class.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper,MyBuyMessageListData.DataBean.UserBean item) {
        helper.setText(R.id.tv_eth_name,item.getCreate_date());
        helper.setText(R.id.tv_eth_number,item.getMessageX());
        helper.setText(R.id.tv_eth_number_cny,item.getTarget_id());
    }
}
