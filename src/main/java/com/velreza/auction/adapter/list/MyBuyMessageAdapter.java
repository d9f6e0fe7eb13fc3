/*
 * Shows buy-side message threads with avatar, nickname, latest message text, time and an
 * unread-count badge.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData.DataBean;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

public class MyBuyMessageAdapter extends BaseRecyclerAdapter<DataBean.UserBean, BaseViewHolder> {

	public MyBuyMessageAdapter(List<DataBean.UserBean> data, Context context) {
		super(R.layout.mybuy_message_list_item, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, DataBean.UserBean item) {
		//个人信息
		RoundImageView imageView0 = (RoundImageView) helper.getView(R.id.riv_icon);
		// The avatar address is the image host, then the photo path, then the suffix ScreenUtils
		// picks for the screen.
		ImageLoader.display(imageView0, "http://img.shop.example/" + item.getPhoto() + ScreenUtils.getImageSuffix());
		helper.setText(R.id.tv_system_name, item.getNick_name());
		helper.setText(R.id.tv_system_message, item.getMessageX());
		helper.setText(R.id.tv_system_time, item.getCreate_date());
		// The badge shows only for an unread thread with a non-zero count: is_read 0 with unread 3
		// shows "3", while is_read 1 or unread 0 hides it.
		if (item.getIs_read() == 1) {
			helper.setVisible(R.id.tv_mybuy_message_num, false);
		}else {
			if (item.getUnread()==0){
				helper.setVisible(R.id.tv_mybuy_message_num, false);
			}else {
				helper.setVisible(R.id.tv_mybuy_message_num, true);
				helper.setText(R.id.tv_mybuy_message_num, "" + item.getUnread());
			}
		}
	}
}
