/*
 * Shows agents as home_agent_list_item rows with avatar, nickname, location with follower count, a
 * follow toggle icon and a badge driven by agent type. Taps on the follow icon go through the base
 * adapter's child-click mechanism rather than being handled here.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.LikeAgentData.DataBean;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

public class LikeAgentAdapter extends BaseRecyclerAdapter<DataBean, BaseViewHolder> {

    public LikeAgentAdapter(List<DataBean> data, Context context) {
        super(R.layout.home_agent_list_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {

        RoundImageView imageView = (RoundImageView) helper.getView(R.id.riv_home_agent_item_one_icon);
        String url = "http://img.shop.example/" + item.getPhoto();
        ImageLoader.display(imageView, url);
        helper.setText(R.id.tv_home_agent_item_one_name, item.getNick_name());
        ImageView i_guanzhu = (ImageView) helper.getView(R.id.tv_home_agent_item_one_guanzhu);
        TextView tv_haoping = (TextView) helper.getView(R.id.tv_home_agent_item_one_haoping);
        // Both country and province give "country·province"; province alone gives the province.
        // Any case without a province, including country alone, falls to the address-unknown
        // label. Each form ends with two tabs and the follower count.
        if (!TextUtils.isEmpty(item.getCountry_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
            tv_haoping.setText(item.getCountry_name() + "·" + item.getProvince_name() + "\t\t" + item.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(item.getCountry_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
            tv_haoping.setText(item.getProvince_name() + "\t\t" + item.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(item.getCountry_name()) && TextUtils.isEmpty(item.getProvince_name())) {
            tv_haoping.setText("地址不详\t\t" + item.getFavorite_count() + "人关注");
        } else {
            tv_haoping.setText("地址不详\t\t" + item.getFavorite_count() + "人关注");
        }


        // Registers the follow icon so its taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_home_agent_item_one_guanzhu);

        // is_favorite equal to 1 shows the followed icon; any other value shows the unfollowed
        // one.
        if (item.getIs_favorite() == 1) {
            i_guanzhu.setImageResource(R.mipmap.followed_product);

        } else {
            i_guanzhu.setImageResource(R.mipmap.unfollowed_product);

        }
        // A non-zero agent_type shows the badge icon and 0 hides it; both branches set it because
        // rows are recycled.
        if (item.getAgent_type() == 0) {
            helper.setVisible(R.id.iv_home_agent_v_icon_is, false);
        } else {
            helper.setVisible(R.id.iv_home_agent_v_icon_is, true);
        }

        helper.setVisible(R.id.iv_home_agent_item_one_icon_is, false);

    }
}
