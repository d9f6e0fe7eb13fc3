/*
 * Fills a keypad grid from a list of maps, showing each cell's "name" entry as its label.
 * Positions 9 and 11 are the exception: they hide the label and show an icon in the delete area
 * instead.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;

import java.util.ArrayList;
import java.util.Map;

public class VirtualKeyboardAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<Map<String, String>> data;

	public VirtualKeyboardAdapter(Context c, ArrayList<Map<String, String>> data) {
		context = c;
		this.data = data;
	}

	@Override
	public int getCount() {
		// data must be non-null; the cell count equals its size.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New cells look up their views once and keep them in the view's tag; recycled cells reuse
		// that holder.
		KeyboardViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.grid_item_virtual_keyboard, null);
			holder = new KeyboardViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.btn_keys);
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_key_);
			convertView.setTag(holder);
		}else{
			holder = (KeyboardViewHolder) convertView.getTag();
		}

		//设置按钮图标和按钮标题
		if (position == 9) {
			// Position 9 shows a different icon from position 11; neither reads data, so the names
			// in their map entries are not shown.
			holder.deleteLayout.setVisibility(View.VISIBLE);
			holder.text.setVisibility(View.INVISIBLE);
			holder.icon.setImageResource(R.mipmap.room_bid_key_record_show);
		}else if(position == 11){
			// Position 11 hides the label and shows the delete icon in the delete area.
			holder.icon.setImageResource(R.mipmap.room_bid_key_dele);
			holder.deleteLayout.setVisibility(View.VISIBLE);
			holder.text.setVisibility(View.INVISIBLE);
		} else {
			// Each branch sets both visibilities, because a recycled view may come from cell 9 or
			// 11 with its label hidden.
			holder.deleteLayout.setVisibility(View.INVISIBLE);
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(data.get(position).get("name"));
		}
		return convertView;
	}

	public final class KeyboardViewHolder {
		public TextView text;
		public ImageView icon;
		public RelativeLayout deleteLayout;
	}
}
