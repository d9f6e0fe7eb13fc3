/*
 * Renders frozen-deposit auction entries in money_freeze_auction_item rows, filling image, lot
 * title, artist, frozen amount and starting price.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class FreezeAuctionAdapter extends BaseRecyclerAdapter<MoneyFreezeBalanceData.DataBean.IngDataBean, BaseViewHolder> {


	public FreezeAuctionAdapter(List<MoneyFreezeBalanceData.DataBean.IngDataBean> data, Context context) {
		super(R.layout.money_freeze_auction_item, data);
		// context is a field inherited from BaseRecyclerAdapter, so none is declared here.
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, MoneyFreezeBalanceData.DataBean.IngDataBean item) {
		// The image address is the image host, then the item's image path, then the suffix
		// ScreenUtils picks for the screen.
		String url = "http://img.shop.example/" + item.getImage() + ScreenUtils.getImageSuffix();
		ImageView imageView = (ImageView) helper.getView(R.id.iv_auction_one_icon);
		ImageLoader.display(imageView, url);
		helper.setText(R.id.tv_auction_one_title, "Lot."+item.getLot()+" "+item.getProduct_name());
		helper.setText(R.id.tv_auction_one_name, item.getArtist_name());
		// The time-description view carries the frozen margin instead of a time, and the end-time
		// view is hidden on every row.
		helper.setText(R.id.tv_auction_time_desc, "冻结金额：¥" + item.getMargin());
		helper.setText(R.id.tv_auction_one_current_price, "起拍价：¥" + item.getStarting_price());
		helper.setVisible(R.id.tv_auction_one_end_time, false);

	}
}
