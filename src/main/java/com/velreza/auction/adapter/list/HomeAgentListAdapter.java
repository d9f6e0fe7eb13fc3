/*
 * Binds each recommended agent record to one row of the home agent list. Each row gets the avatar
 * (picture host plus photo path), the nickname and a location-and-follower line. The follow icon
 * and two badge images are set from integer flags. Taps on the follow icon are registered with the
 * holder as a child click, so they are handled outside this adapter.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

public class HomeAgentListAdapter extends BaseRecyclerAdapter<HomeData.DataBean.RecommendAgentBean, BaseViewHolder> {

    private Context context;
    private String title;

    public HomeAgentListAdapter(List<HomeData.DataBean.RecommendAgentBean> list,Context context,String title) {
        super(R.layout.home_agent_list_item, list);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeData.DataBean.RecommendAgentBean data) {

        ImageLoader.display((RoundImageView) holder.getView(R.id.riv_home_agent_item_one_icon), "http://pic.gallery.example/" + data.getPhoto());
        holder.setText(R.id.tv_home_agent_item_one_name, data.getNick_name());
        ImageView imageView = (ImageView) holder.getView(R.id.tv_home_agent_item_one_guanzhu);
        TextView textView = (TextView) holder.getView(R.id.tv_home_agent_item_one_haoping);

        // There are four location cases. With country A, province B and 12 followers, both names
        // present gives "A · B\t\t12人关注". Only a province gives "B\t\t12人关注". Both empty, or a
        // country with no province, falls back to "地址不详" (address unknown) before the count.
        if (!TextUtils.isEmpty(data.getCountry_name()) && !TextUtils.isEmpty(data.getProvince_name())) {
            textView.setText(data.getCountry_name() + " · " + data.getProvince_name() + "\t\t" + data.getFavorite_count() + "人关注");
        } else if (TextUtils.isEmpty(data.getCountry_name()) && !TextUtils.isEmpty(data.getProvince_name())) {
            textView.setText(data.getProvince_name() + "\t\t" + data.getFavorite_count() + "人关注");

        } else if (TextUtils.isEmpty(data.getCountry_name()) && TextUtils.isEmpty(data.getProvince_name())) {
            textView.setText("地址不详" + "\t\t" + data.getFavorite_count() + "人关注");
        } else {
            textView.setText("地址不详" + "\t\t" + data.getFavorite_count() + "人关注");
        }

        holder.addOnClickListener(R.id.tv_home_agent_item_one_guanzhu);

        // Only is_favorite equal to 1 shows the followed image; 0 or any other value shows the
        // unfollowed one.
        if (data.getIs_favorite() == 1) {
            imageView.setImageResource(R.mipmap.followed_product);
        } else {
            imageView.setImageResource(R.mipmap.unfollowed_product);
        }


        // Each badge is set in both branches, so a recycled row never keeps the previous agent's
        // badge. A value of 0 in agent_type or is_ing hides the badge; any other value shows it.
        if (data.getAgent_type() == 0) {
            holder.setVisible(R.id.iv_home_agent_v_icon_is, false);
        } else {
            holder.setVisible(R.id.iv_home_agent_v_icon_is, true);
        }

        if (data.getIs_ing() == 0){
            holder.setVisible(R.id.iv_home_agent_item_one_icon_is, false);
        }else {
            holder.setVisible(R.id.iv_home_agent_item_one_icon_is, true);
        }

    }


}
