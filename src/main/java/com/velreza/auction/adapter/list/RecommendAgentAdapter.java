/*
 * Shows recommended agents with a round avatar, a nickname and a follow icon whose image shows
 * whether the user already follows the agent. Taps on the follow icon are registered as a child
 * click through addOnClickListener on each bind. The avatar is loaded from a fixed host, using the
 * agent's photo path and the screen-dependent suffix.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAllAgentData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class RecommendAgentAdapter  extends BaseRecyclerAdapter<HomeAllAgentData.DataBean.RecommendAgentListBean,BaseViewHolder> {
    public RecommendAgentAdapter(Context mContext, List<HomeAllAgentData.DataBean.RecommendAgentListBean> dataBeanList) {
        super(R.layout.allagent_recommend_item,dataBeanList);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeAllAgentData.DataBean.RecommendAgentListBean item) {
        final RoundImageView recommendIcon = (RoundImageView) helper.getView(R.id.riv_recommend_icon);
        ImageLoader.display(recommendIcon, "http://pic.auction.example/"+item.getPhoto()+ ScreenUtils.getImageSuffix());
        helper.setText(R.id.riv_recommend_name,item.getNick_name());

        final ImageView attentionIcon = (ImageView) helper.getView(R.id.tv_recommend_name_guanzhu);
        // Registered on every bind, so each recycled row reports taps on its own follow icon.
        helper.addOnClickListener(R.id.tv_recommend_name_guanzhu);
        final int is_favorite = item.getIs_favorite();
        // Only 1 counts as followed; any other value shows the unfollowed icon.
        if (is_favorite==1){
            attentionIcon.setImageResource(R.mipmap.followed_product);
        }else {
            attentionIcon.setImageResource(R.mipmap.unfollowed_product);
        }
    }
}
