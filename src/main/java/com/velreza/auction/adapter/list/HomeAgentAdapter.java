/*
 * Binds agent search results. Each row loads the agent photo from the image host and shows the
 * nickname. It also shows a location line with the follower count, a follow icon that reflects
 * is_favorite, and a verified badge when agent_type is non-zero. The follow icon is registered
 * with setClickable on every bind.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAgentSearchData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

public class HomeAgentAdapter extends BaseRecyclerAdapter<HomeAgentSearchData.DataBean, BaseViewHolder> {

    public HomeAgentAdapter(List<HomeAgentSearchData.DataBean> datas, Context context) {
        super(R.layout.home_agent_list_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAgentSearchData.DataBean item) {
        RoundImageView imageView = helper.getView(R.id.riv_home_agent_item_one_icon);
        // The stored photo value is a path appended to a fixed image host prefix.
        String url = "http://pic.auction.example/" + item.getPhoto();
        ImageLoader.display(imageView, url);
        helper.setText(R.id.tv_home_agent_item_one_name, item.getNick_name());
        //      关注
        final ImageView guanZhuImg = helper.getView(R.id.tv_home_agent_item_one_guanzhu);
        final TextView origin = helper.getView(R.id.tv_home_agent_item_one_haoping);
        // Location reads country·province when both exist, province alone when only the province
        // exists, and the address-unknown text otherwise. For example, country A, province B and
        // 30 favorites give "A·B", two tabs, then "30" and the follower suffix. A country with an
        // empty province falls through to the final else and also shows address unknown.
        if (!TextUtils.isEmpty(item.getCountry_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
            origin.setText(item.getCountry_name() + "·" + item.getProvince_name() + "\t\t" + item.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(item.getCountry_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
            origin.setText(item.getProvince_name() + "\t\t" + item.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(item.getCountry_name()) && TextUtils.isEmpty(item.getProvince_name())) {
            origin.setText("地址不详" + "\t\t" + item.getFavorite_count() + "人关注");
        } else {
            origin.setText("地址不详" + "\t\t" + item.getFavorite_count() + "人关注");
        }
        helper.setClickable(R.id.tv_home_agent_item_one_guanzhu);

        // Only 1 counts as followed; any other value shows the unfollowed icon.
        if (item.getIs_favorite() == 1) {
            guanZhuImg.setImageResource(R.mipmap.followed_product);
        } else {
            guanZhuImg.setImageResource(R.mipmap.unfollowed_product);
        }
//      v标
        if (item.getAgent_type() == 0) {
            helper.setVisible(R.id.iv_home_agent_v_icon_is, false);
        } else {
            helper.setVisible(R.id.iv_home_agent_v_icon_is, true);
        }
        // This second icon is hidden on every bind, whatever the item holds.
        helper.setVisible(R.id.iv_home_agent_item_one_icon_is, false);
    }
}
