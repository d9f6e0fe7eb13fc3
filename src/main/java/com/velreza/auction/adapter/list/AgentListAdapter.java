/*
 * Binds each agent record from a home search result into one list row: avatar, nickname, a line
 * with the location and follower count, a follow icon and a badge. The base adapter calls convert
 * once for each visible row, and rows are reused between records, so every view written here is
 * set again on each call.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAllSearchData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Description: 代理人的适配器
 */

public class AgentListAdapter extends BaseRecyclerAdapter<HomeAllSearchData.DataBean.AgentDataBean, BaseViewHolder> {
    private Context context;


    public AgentListAdapter(List<HomeAllSearchData.DataBean.AgentDataBean> listProduce, Context context) {
        // Passes the row layout id and the caller's list to the base adapter, which then calls
        // convert once for each element.
        super(R.layout.home_agent_list_item, listProduce);
        this.context = context;
    }
    public void refresh(){
        // Asks the base adapter to redraw after the caller has changed the list it passed in.
        notifyDataChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeAllSearchData.DataBean.AgentDataBean item) {
        RoundImageView riv_home_agent_item_one_icon = helper.getView(R.id.riv_home_agent_item_one_icon);
        // The photo path is appended to a fixed image base address with no size suffix, unlike the
        // two product adapters in this package.
        ImageLoader.display(riv_home_agent_item_one_icon, "http://img.auction.example/" +  item.getPhoto());
        helper.setText(R.id.tv_home_agent_item_one_name, item.getNick_name());
        ImageView tv_home_agent_item_one_guanzhu = helper.getView(R.id.tv_home_agent_item_one_guanzhu);
        TextView tv_home_agent_item_one_haoping = helper.getView(R.id.tv_home_agent_item_one_haoping);
//        地址字体显示
        if (!TextUtils.isEmpty(item.getCountry_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
            // Country and province are joined by a middle dot, followed by two tabs, the follower
            // count and the follower label; for example, country A, province B and 5 followers
            // give A·B, the tabs, then 5 and the label.
            tv_home_agent_item_one_haoping.setText(item.getCountry_name() + "·" + item.getProvince_name() + "\t\t" + item.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(item.getCountry_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
            tv_home_agent_item_one_haoping.setText(item.getProvince_name() + "\t\t" + item.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(item.getCountry_name()) && TextUtils.isEmpty(item.getProvince_name())) {
            // Both names empty, or a country with no province, fall back to the unknown-address
            // text before the count.
            tv_home_agent_item_one_haoping.setText("地址不详" + "\t\t" + item.getFavorite_count() + "人关注");
        } else {
            tv_home_agent_item_one_haoping.setText("地址不详" + "\t\t" + item.getFavorite_count() + "人关注");
        }

        // Registers the follow icon with the base adapter's child-click callback, so the caller's
        // listener receives taps on it.
        helper.addOnClickListener(R.id.tv_home_agent_item_one_guanzhu);

        // Only the value 1 shows the followed icon; any other value shows the unfollowed one.
        if (item.getIs_favorite() == 1) {
            tv_home_agent_item_one_guanzhu.setImageResource(R.mipmap.followed_product);

        } else {
            tv_home_agent_item_one_guanzhu.setImageResource(R.mipmap.unfollowed_product);
        }
        // Agent type 0 hides the badge, and any other type shows it.
        if (item.getAgent_type() == 0) {
            helper.setVisible(R.id.iv_home_agent_v_icon_is, false);
        } else {
            helper.setVisible(R.id.iv_home_agent_v_icon_is, true);
        }
        // This second badge is hidden on every bind, whatever the record holds.
        helper.setVisible(R.id.iv_home_agent_item_one_icon_is, false);


    }

}
