/*
 * Binds MoneyFreezeBalanceData.DataBean entries to money_freeze_auction_item rows, the layout
 * FreezeAuctionAdapter also uses; convert sets nothing, so each row keeps the layout's own
 * content.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;

import java.util.List;

public class FreezeDataAdapter extends BaseRecyclerAdapter<MoneyFreezeBalanceData.DataBean, BaseViewHolder> {


	public FreezeDataAdapter(List<MoneyFreezeBalanceData.DataBean> data, Context context) {
		super(R.layout.money_freeze_auction_item, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, MoneyFreezeBalanceData.DataBean item) {
	}
}
