/*
 * Binds category entries to rows that show the attribute set name, with a divider line visible
 * only on the row at adapter position 0. The list passed in goes to the base adapter and is also
 * kept in a field.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SelectCategoryData;

import java.util.List;

public class CategorySelectAdapter extends BaseRecyclerAdapter<SelectCategoryData.DataBean, BaseViewHolder> {
    private Context context;
    private List<SelectCategoryData.DataBean> data;

    public CategorySelectAdapter(Context context, List<SelectCategoryData.DataBean> datas) {
        super(R.layout.select_category_item, datas);
        this.context = context;
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCategoryData.DataBean item) {
        int position = helper.getAdapterPosition();
        // Both branches set the visibility because rows are recycled; otherwise a row that once
        // sat at position 0 would keep its line.
        if (position == 0) {
            helper.setVisible(R.id.tv_line_category, true);
        } else {
            helper.setVisible(R.id.tv_line_category, false);
        }
        helper.setText(R.id.tv_category, item.getAttr_set_name());
    }
}
