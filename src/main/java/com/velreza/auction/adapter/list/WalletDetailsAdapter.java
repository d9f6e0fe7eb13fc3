/*
 * Lists wallet ledger entries with their type label, signed amount and creation time, coloring the
 * amount by its sign.
 */
package com.velreza.auction.adapter.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.WalletDetailsData;

import java.util.List;

public class WalletDetailsAdapter extends BaseRecyclerAdapter<WalletDetailsData.DataBean, BaseViewHolder> {


	public WalletDetailsAdapter(List<WalletDetailsData.DataBean> data) {
		super(R.layout.daka_wallet_details_item, data);

	}

	/**
	 * Rebinds every row through notifyDataSetChanged once the backing list has changed.
	 */
	public void refresh() {
		notifyDataSetChanged();

	}

	@Override
	protected void convert(BaseViewHolder holder, WalletDetailsData.DataBean item) {
		int type = Integer.valueOf(item.getType());
		TextView tv_wallet_details = (TextView) holder.getView(R.id.tv_wallet_details);
		TextView tv_wallet_number = (TextView) holder.getView(R.id.tv_wallet_number);
		tv_wallet_details.setText(item.getWallet_log_type());
			tv_wallet_number.setText(item.getAmount());
			String str = item.getAmount();
		// An amount starting with "+", such as "+50.00", gets one color, and anything else, such
		// as "-20", gets the other. An empty or null amount skips both, leaving whatever color a
		// recycled view last had.
		if (!TextUtils.isEmpty(str)){
			if (str.substring(0,1).equals("+")){
				tv_wallet_number.setTextColor(Color.parseColor("#159867"));
			}else {
				tv_wallet_number.setTextColor(Color.parseColor("#2d2d2d"));
			}
		}



		holder.setText(R.id.tv_wallet_time, item.getCreate_at());

	}
}
