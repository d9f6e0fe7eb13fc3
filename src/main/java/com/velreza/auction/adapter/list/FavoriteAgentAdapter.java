/*
 * Shows the agents the user follows as rows of a round avatar and a nickname, loading each avatar
 * from a fixed image host.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAllAgentData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class FavoriteAgentAdapter  extends BaseRecyclerAdapter<HomeAllAgentData.DataBean.FavoriteAgentListBean,BaseViewHolder> {
    public FavoriteAgentAdapter(Context mContext, List<HomeAllAgentData.DataBean.FavoriteAgentListBean> dataBeanList) {
        super(R.layout.allagent_attention_item,dataBeanList);
        // The context is kept in the base adapter's inherited field.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllAgentData.DataBean.FavoriteAgentListBean item) {
        final RoundImageView attentionIcon = (RoundImageView) helper.getView(R.id.riv_attention_icon);
        // The avatar address is the host, the agent's photo path and the screen-dependent suffix
        // from ScreenUtils.getImageSuffix, joined in that order.
        ImageLoader.display(attentionIcon, "http://pic.auction.example/"+item.getPhoto()+ ScreenUtils.getImageSuffix());
        helper.setText(R.id.riv_attention_name,item.getNick_name());
    }
}
