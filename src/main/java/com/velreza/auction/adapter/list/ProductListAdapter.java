/*
 * Renders auction products as theme_session_list_item rows with image, lot and name, artist and
 * material, current price, bid count, favorite icon, a countdown to stop_at and a status line. Lot
 * status decides between a running countdown and the ended state. For ended lots, mode decides
 * between the price and a login prompt.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import app.util.AppUtils;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAllSearchData.DataBean;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class ProductListAdapter extends BaseRecyclerAdapter<DataBean.ProductDataBean, BaseViewHolder> {
	/**
	 * Starts in MODE_LOGIN, and only status 3 reads it. Any other value set through setMode shows
	 * ended lots' prices instead of the login prompt.
	 */
	private int mode = MODE_LOGIN;
	private static final int MODE_LOGIN = 0;//用户模式
	private Context context;

	public ProductListAdapter(List<DataBean.ProductDataBean> data, Context context) {
		super(R.layout.theme_session_list_item, data);
		this.context = context;
	}

	/**
	 * Changes no rows by itself; call refresh afterward so convert runs again with the new mode.
	 */
	public void setMode(int modes) {
		this.mode = modes;

	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder holder, DataBean.ProductDataBean item) {
		String url = "http://img.shop.example/" + item.getImage() + ScreenUtils.getImageSuffix();
		ImageView imageView = (ImageView) holder.getView(R.id.iv_product_icon);
		ImageLoader.display(imageView, url);
		holder.setText(R.id.tv_product_name, item.getLot() + ". " + item.getProduct_name());
		holder.setText(R.id.tv_artist_name, item.getArtist_name() + " / " + item.getMaterial());
		TextView tv_product_status_line = (TextView) holder.getView(R.id.tv_product_status_line);
		// current_price is parsed as a double and truncated, so "2300.9" becomes 2300 before
		// AppUtils.formatNumber; a non-numeric value throws NumberFormatException.
		int i_ = (int) Double.valueOf(item.getCurrent_price()).doubleValue();
		holder.setText(R.id.tv_product_price, "¥" + (AppUtils.formatNumber(i_)));
		TextView tv_see_login = (TextView) holder.getView(R.id.tv_see_login);
		//出价次数
		if (item.getBid_times() == 0) {
			// With no bids, both the count and its icon are hidden; otherwise the count shows with
			// its suffix, so 4 becomes "4次".
			holder.setVisible(R.id.tv_bid_number, false);
			holder.setVisible(R.id.iv_bid_icon, false);
		} else {
			holder.setVisible(R.id.tv_bid_number, true);
			holder.setVisible(R.id.iv_bid_icon, true);
			holder.setText(R.id.tv_bid_number, item.getBid_times() + "次");

		}
		//查看价格
		holder.addOnClickListener(R.id.tv_see_login);
		// Both the login prompt, registered just above, and the like area forward taps to the
		// adapter's child-click listener.
		holder.addOnClickListener(R.id.rl_like);
		if (item.getIs_favorite() == 1) {
			holder.setImageResource(R.id.iv_like, R.mipmap.home_like_product);
		} else {
			holder.setImageResource(R.id.iv_like, R.mipmap.home_unlike_product);
		}


		CountdownView countdownView = (CountdownView) holder.getView(R.id.ct_time_end);
		// Statuses 0, 1 and 2 share one treatment: restart the countdown from the time left until
		// stop_at and show the price block. Status 3 is the ended state. Any other status changes
		// none of these views, so a recycled row keeps what it last showed.
		switch (item.getStatus()) {
			case 0:
				holder.setText(R.id.tv_end_time_desc_1, "");
				// dateStringToMillis returns a string, hence Long.parseLong. A stop 2 minutes away
				// gives about 120000 ms, while a past stop gives a negative value that
				// bindCountdown turns into zeros.
				long millisInFuturee = Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis();
				bindCountdown(countdownView, millisInFuturee);
				// Re-shows a countdown that an earlier status-3 binding of this recycled view may
				// have hidden.
				if (countdownView.getVisibility() == View.GONE) {
					countdownView.setVisibility(View.VISIBLE);
				}
				holder.setVisible(R.id.iv_end_bg, false);
				holder.setVisible(R.id.tv_see_price_line, false);
				tv_see_login.setVisibility(View.GONE);
				holder.setVisible(R.id.ll_product_price_child, true);
				break;
			case 1:
				holder.setText(R.id.tv_end_time_desc_1, "");
				bindCountdown(countdownView, Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis());
				if (countdownView.getVisibility() == View.GONE) {
					countdownView.setVisibility(View.VISIBLE);
				}
				holder.setVisible(R.id.iv_end_bg, false);
				holder.setVisible(R.id.tv_see_price_line, false);
				tv_see_login.setVisibility(View.GONE);
				holder.setVisible(R.id.ll_product_price_child, true);
				break;
			case 2:
				holder.setText(R.id.tv_end_time_desc_1, "");
				bindCountdown(countdownView, Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis());
				if (countdownView.getVisibility() == View.GONE) {
					countdownView.setVisibility(View.VISIBLE);
				}
				holder.setVisible(R.id.iv_end_bg, false);
				holder.setVisible(R.id.tv_see_price_line, false);
				tv_see_login.setVisibility(View.GONE);
				holder.setVisible(R.id.ll_product_price_child, true);
				break;
			case 3:
				holder.setText(R.id.tv_end_time_desc_1, "已结束");
				countdownView.setVisibility(View.GONE);
				holder.setVisible(R.id.iv_end_bg, true);
				// For ended lots in login mode the login prompt replaces the price block.
				if (mode == MODE_LOGIN) {
					tv_see_login.setVisibility(View.VISIBLE);
					tv_see_login.setText("登录查看价格");
					holder.setVisible(R.id.tv_see_price_line, true);
					holder.setVisible(R.id.ll_product_price_child, false);
				} else {
					holder.setVisible(R.id.tv_see_price_line, false);
					tv_see_login.setVisibility(View.GONE);
					holder.setVisible(R.id.ll_product_price_child, true);


				}

				break;
			default:
				break;
		}


		// Process types 2 and 3 show the status line and paint both it and the price in one color
		// per type. Types 0, 1 and any other value hide the line and use the default price color.
		if (item.getProcess_type() == 0) {
			holder.setVisible(R.id.tv_product_status_line, false);
			holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
		} else {
			switch (item.getProcess_type()) {
				case 0:
					holder.setVisible(R.id.tv_product_status_line, false);
					holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
					break;
				case 1:
					holder.setVisible(R.id.tv_product_status_line, false);
					holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
					break;
				case 2:
					holder.setVisible(R.id.tv_product_status_line, true);
					tv_product_status_line.setBackgroundColor(Color.parseColor("#ca0a37"));
					holder.setTextColor(R.id.tv_product_price, Color.parseColor("#ca0a37"));
					break;
				case 3:
					holder.setVisible(R.id.tv_product_status_line, true);
					tv_product_status_line.setBackgroundColor(Color.parseColor("#159867"));
					holder.setTextColor(R.id.tv_product_price, Color.parseColor("#159867"));
					break;
				default:
					holder.setVisible(R.id.tv_product_status_line, false);
					holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
					break;
			}
		}
	}


	/**
	 * Chooses the time units to show from the level AppUtils.getCountdownLevel returns for the
	 * remaining seconds. Levels 0 and 1 enable the first four units, 2 drops the first and 3 drops
	 * the first two. The last flag is off throughout, and other levels keep the view's previous
	 * layout.
	 */
	private void bindCountdown(CountdownView countdownView, long millisInFuture) {
		if (millisInFuture > 0) {
			switch (AppUtils.getCountdownLevel(millisInFuture / 1000)) {
				case 0:
					countdownView.customTimeShow(true, true, true, true, false);
					break;
				case 1:
					countdownView.customTimeShow(true, true, true, true, false);
					break;
				case 2:
					countdownView.customTimeShow(false, true, true, true, false);
					break;
				case 3:
					countdownView.customTimeShow(false, false, true, true, false);
					break;
				default:
					break;
			}
			// Stopping first cancels a timer left running on a recycled view before the new one
			// starts; a non-positive time stops it and shows all zeros.
			countdownView.stop();
			countdownView.start(millisInFuture);
		} else {
			countdownView.stop();
			countdownView.allShowZero();
		}
	}

}
