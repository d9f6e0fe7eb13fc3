/*
 * Lists frozen-deposit lots with a live countdown to each lot's stop time. convert fills the
 * static fields, while the countdown runs separately: attaching a row to the window starts it from
 * the item at that row's layout position, and detaching stops it, so only attached rows tick.
 * items holds the list reference passed to the constructor, which is also handed to the base
 * adapter, so position lookups read the bound data.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import app.util.AppUtils;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class FreezeBalanceAdapter extends BaseRecyclerAdapter<MoneyFreezeBalanceData.DataBean.IngDataBean, BaseViewHolder> {

	private List<MoneyFreezeBalanceData.DataBean.IngDataBean> items;
	private Context context;

	public FreezeBalanceAdapter(List<MoneyFreezeBalanceData.DataBean.IngDataBean> data, Context context) {
		super(R.layout.margin_freeze_list_item, data);
		this.items = data;
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder holder, MoneyFreezeBalanceData.DataBean.IngDataBean item) {
		String url = "http://img.shop.example/" + item.getImage() + ScreenUtils.getImageSuffix();
		ImageView imageView = (ImageView) holder.getView(R.id.iv_product_icon);
		ImageLoader.display(imageView, url);
		holder.setText(R.id.tv_product_name, item.getLot() + ". " + item.getProduct_name());
		holder.setText(R.id.tv_artist_name, item.getArtist_name() + " / " + item.getMaterial());
		// The margin string is parsed as a double and truncated, so "1500.75" shows as 1500 before
		// formatting; a non-numeric margin throws NumberFormatException.
		int margin = (int) Double.valueOf(item.getMargin()).doubleValue();
		holder.setText(R.id.tv_product_price, "¥" + (AppUtils.formatNumber(margin)));

		CountdownView countdownView = (CountdownView) holder.getView(R.id.ct_time_end);
		countdownView.setTag(R.id.name, item.getProduct_id());
		holder.setVisible(R.id.tv_product_status_line, false);


	}

	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {
		updateCountdown(holder);
	}

	@Override
	public void onViewDetachedFromWindow(BaseViewHolder holder) {
		stopCountdown(holder);
	}

	private void updateCountdown(BaseViewHolder holder) {
		int position = holder.getLayoutPosition();
		// A position at or past the end of items is skipped, so a stale position after the list
		// shrinks does not throw.
		if (position < items.size()) {
			MoneyFreezeBalanceData.DataBean.IngDataBean productListData = items.get(position);
			CountdownView countdownView = (CountdownView) holder.getView(R.id.ct_time_end);
			// stop_at_ts is in seconds; for a stop 90 seconds away the remaining time is 90000 ms,
			// which starts the countdown.
			applyCountdown(holder, countdownView, productListData.getStop_at_ts() * 1000L - System.currentTimeMillis());
		}
	}

	public void stopCountdown(BaseViewHolder holder) {
		CountdownView countdownView = (CountdownView) holder.getView(R.id.ct_time_end);
		if (null != countdownView) {
			countdownView.stop();
		}
	}


	/**
	 * A positive remaining time starts the timer and clears the ended label. Zero or negative
	 * shows the ended label and background and hides the countdown, stopping it before zeroing its
	 * digits.
	 */
	private void applyCountdown(BaseViewHolder holder, CountdownView countdownView, long l) {
		if (l > 0) {
			countdownView.start(l);
			holder.setText(R.id.tv_end_time_desc_1, "");
			holder.setVisible(R.id.iv_end_bg, false);
			countdownView.setVisibility(View.VISIBLE);
		} else {
			holder.setText(R.id.tv_end_time_desc_1, "已结束");
			countdownView.setVisibility(View.GONE);
			countdownView.stop();
			countdownView.allShowZero();
			holder.setVisible(R.id.iv_end_bg, true);

		}
	}

}
