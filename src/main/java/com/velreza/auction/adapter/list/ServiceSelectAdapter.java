/*
 * Binds selectable product service labels: an icon from the image host, the name, the description,
 * a line at adapter position 0, and a selection icon chosen by the item's tag. The mark is read
 * from the item's tag on every bind, so the row reflects whatever tag the item holds when it is
 * drawn.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SelectProductServiceData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class ServiceSelectAdapter extends BaseRecyclerAdapter<SelectProductServiceData.DataBean, BaseViewHolder> {
    private Context context;
    private List<SelectProductServiceData.DataBean> data;

    public ServiceSelectAdapter(Context context, List<SelectProductServiceData.DataBean> datas) {
        super(R.layout.select_service_item, datas);
        this.context = context;
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectProductServiceData.DataBean item) {
        // The position comes from the holder, so the line follows the adapter position.
        int position = helper.getAdapterPosition();
        ImageView iconImg = helper.getView(R.id.iv_icon);
        // The icon URL is the fixed image host prefix followed by the item's label image path.
        ImageLoader.display(iconImg, "http://pic.auction.example/" + item.getLabel_image());
        if (position == 0) {
            helper.setVisible(R.id.tv_line_category, true);
        } else {
            helper.setVisible(R.id.tv_line_category, false);
        }

        helper.setText(R.id.tv_name, item.getLabel_name());
        helper.setText(R.id.tv_desc, item.getLabel_description());
        // Tag 0 uses select_theme_icon_ and any other value uses select_theme_icon, set as the
        // background of the select view.
        if (item.getTag() == 0) {
            helper.setBackgroundRes(R.id.iv_select_icon, R.mipmap.select_theme_icon_);
        } else {
            helper.setBackgroundRes(R.id.iv_select_icon, R.mipmap.select_theme_icon);
        }

    }
}
