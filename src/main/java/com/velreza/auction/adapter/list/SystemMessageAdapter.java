/*
 * Renders system notifications whose tag picks one of several row layouts in
 * message_notification_list_item. Tag 0 hides all four content blocks, tags 1 and 2 show
 * plain-text blocks, tag 3 shows an image with a title, and tags 4 and 5 show a titled block.
 * Every row puts the same reformatted creation time in each time view, and unread items show the
 * dot of the visible block.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import app.util.AppUtils;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyBuySystemInfoDescData.DataBean;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class SystemMessageAdapter extends BaseRecyclerAdapter<DataBean, BaseViewHolder> {


	public SystemMessageAdapter(List<DataBean> data, Context context) {
		super(R.layout.message_notification_list_item, data);
		this.context = context;
	}


	@Override
	protected void convert(BaseViewHolder helper, DataBean item) {
		helper.setText(R.id.tv_message_info, item.getMessageX());
		helper.setText(R.id.tv_message_time, item.getCreate_date());
		ImageView imageView0 = (ImageView) helper.getView(R.id.iv_icon_product);
		// create_date is parsed into seconds with the pattern yyyy-MM-dd HH:mm:ss, then
		// reformatted with year, month, day, hour and minute, dropping the seconds. The result
		// overwrites the raw date set into tv_message_time just above.
		String str=AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(item.getCreate_date(),"yyyy-MM-dd HH:mm:ss"),"yyyy年MM月dd日 HH:mm");
		helper.setText(R.id.tv_message_time,str);
		// The same string goes into all four time views, so whichever block the tag shows carries
		// the time.
		helper.setText(R.id.tv_time_all, str);
		helper.setText(R.id.tv_titl_time, str);
		helper.setText(R.id.tv_null_time, str);
		// Tags outside 0 to 5 change no visibility, so a recycled row keeps its previous layout.
		switch (item.getTag()) {
			case 0:
				helper.setVisible(R.id.ll_null_see_tit,false);
				helper.setVisible(R.id.ll_tit_one,false);
				helper.setVisible(R.id.ll_null_tit_one,false);
				helper.setVisible(R.id.rl_img_one,false);
				break;
			case 1:
				// is_read 1 hides the unread dot and any other value shows it; the same rule
				// repeats for tags 2 to 5, each with its own block's dot.
				if (item.getIs_read()==1){
					helper.setVisible(R.id.iv_thress_not_dian,false);
				}else {
					helper.setVisible(R.id.iv_thress_not_dian,true);
				}
				helper.setVisible(R.id.ll_null_see_tit,true);
				helper.setText(R.id.tv_null_content, item.getMessageX());
				helper.setVisible(R.id.ll_tit_one,false);
				helper.setVisible(R.id.ll_null_tit_one,false);
				helper.setVisible(R.id.rl_img_one,false);
				break;
			case 2:
				if (item.getIs_read()==1){
					helper.setVisible(R.id.iv_two_not_dian,false);
				}else {
					helper.setVisible(R.id.iv_two_not_dian,true);
				}
				helper.setText(R.id.tv_content_nulltitl, item.getMessageX());
				helper.setVisible(R.id.ll_null_tit_one,true);
				helper.setVisible(R.id.ll_tit_one,false);
				helper.setVisible(R.id.ll_null_see_tit,false);
				helper.setVisible(R.id.rl_img_one,false);
				break;
			case 3:
				helper.setVisible(R.id.rl_img_one,true);
				helper.setVisible(R.id.ll_tit_one,false);
				helper.setVisible(R.id.ll_null_tit_one,false);
				helper.setVisible(R.id.ll_null_see_tit,false);
				// getImage and getTitle are cast to String, so a non-String value throws
				// ClassCastException. The image address is the host, then the path, then the
				// ScreenUtils suffix.
				ImageLoader.display(imageView0, "http://img.shop.example/" + (String) item.getImage() + ScreenUtils.getImageSuffix());
				helper.setText(R.id.tv_message_name, (String) item.getTitle());
				helper.setText(R.id.tv_message_info, item.getMessageX());
				if (item.getIs_read()==1){
					helper.setVisible(R.id.iv_message,false);
				}else {
					helper.setVisible(R.id.iv_message,true);
				}
				break;
			case 4:
				helper.setVisible(R.id.ll_tit_one,true);
				helper.setText(R.id.tv_title_one, (String) item.getTitle());
				helper.setText(R.id.tv_message_contents, item.getMessageX());
				helper.setVisible(R.id.ll_null_tit_one,false);
				helper.setVisible(R.id.ll_null_see_tit,false);
				helper.setVisible(R.id.rl_img_one,false);
				// Tags 4 and 5 differ only here: tag 4 shows tv_message_onclick_see and tag 5
				// hides it.
				helper.setVisible(R.id.tv_message_onclick_see,true);
				if (item.getIs_read()==1){
					helper.setVisible(R.id.iv_one_not_dian,false);
				}else {
					helper.setVisible(R.id.iv_one_not_dian,true);
				}
				break;
			case 5:
				helper.setVisible(R.id.ll_tit_one,true);
				helper.setText(R.id.tv_title_one, (String) item.getTitle());
				helper.setText(R.id.tv_message_contents, item.getMessageX());
				helper.setVisible(R.id.ll_null_tit_one,false);
				helper.setVisible(R.id.ll_null_see_tit,false);
				helper.setVisible(R.id.tv_message_onclick_see,false);
				helper.setVisible(R.id.rl_img_one,false);
				if (item.getIs_read()==1){
					helper.setVisible(R.id.iv_one_not_dian,false);
				}else {
					helper.setVisible(R.id.iv_one_not_dian,true);
				}
				break;
		}
	}
}
