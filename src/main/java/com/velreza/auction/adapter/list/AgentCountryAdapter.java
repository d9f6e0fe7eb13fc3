/*
 * Binds a list of agent country entries to rows of the agent country list layout, writing each
 * entry's name into the row's name text view. The base adapter supplies the layout and the items,
 * and calls convert once for each bound row.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.ApplyAgentCountryData;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class AgentCountryAdapter extends BaseRecyclerAdapter<ApplyAgentCountryData.DataBean, BaseViewHolder> {

    /**
     * Row index recorded by setSelectedIndex; it starts at 0, the first row.
     */
    private int selectedIndex = 0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public AgentCountryAdapter(List<ApplyAgentCountryData.DataBean> items, Context context) {
        super(R.layout.agent_country_list_item, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAgentCountryData.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView selImage = (ImageView) helper.getView(R.id.iv_select_);
    }
}
