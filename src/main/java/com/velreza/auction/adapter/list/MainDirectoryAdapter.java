/*
 * Lists directory themes by name with a selection icon per row, chosen from the item's own
 * selected flag and the adapter-wide selectedPosition.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MainDirectoryData.DataBean;

import java.util.List;

public class MainDirectoryAdapter extends BaseRecyclerAdapter<DataBean, BaseViewHolder> {


	private int selectedPosition = 0;

	public MainDirectoryAdapter(List<DataBean> list, Context context) {
		super(R.layout.main_dirdectory_list_item, list);
	}

	/**
	 * Only updates the field; rows show the new value after the caller triggers a rebind.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}


	@Override
	protected void convert(BaseViewHolder helper, DataBean item) {

			helper.setText(R.id.tv_name, item.getTheme_name());

			ImageView imageView = (ImageView) helper.getView(R.id.iv_select_);
			// Selected items always get the selected icon. For the rest, selectedPosition 0 picks
			// one icon and any non-zero value picks the other, for every unselected row alike.
			if (item.isIsselect()) {
				imageView.setImageResource(R.mipmap.is_select_true);
			}else {
				if(selectedPosition == 0){
					imageView.setImageResource(R.mipmap.is_select_fase);
				}else{
					imageView.setImageResource(R.mipmap.is_select_true_fase);
				}
			}

	}
}
