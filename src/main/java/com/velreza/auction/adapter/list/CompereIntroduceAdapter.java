/*
 * Lists a host's auctions, showing for each one a cover image taken from its first product, its
 * theme, a line that combines its item count and view count, and a status label. The label's text
 * and color depend on the numeric status. For status 4 the label is built from the auction's stop
 * timestamp, formatted as month, day, hours and minutes, followed by a fixed suffix.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.CompereIntroduceData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class CompereIntroduceAdapter  extends BaseRecyclerAdapter<CompereIntroduceData.DataBean.AuctionIngDataBean,BaseViewHolder> {
    public CompereIntroduceAdapter(List<CompereIntroduceData.DataBean.AuctionIngDataBean> dataBeanList, Context mContext) {
        super(R.layout.compereintroduce_list_item, dataBeanList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompereIntroduceData.DataBean.AuctionIngDataBean item) {
        ImageView ivAuctionOneIcon = (ImageView) helper.getView(R.id.iv_auction_one_icon);
        // The cover is the first product's image. An auction with no products shows no cover.
        if (item.getProducts() != null && !item.getProducts().isEmpty()) {
            // The image address joins a fixed host, the first product's image path and the suffix
            // returned by ScreenUtils.getImageSuffix, in that order.
            ImageLoader.display(ivAuctionOneIcon,"http://pic.auction.example/"+item.getProducts().get(0).getImage()+ ScreenUtils.getImageSuffix());
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous auction's
            // cover.
            ivAuctionOneIcon.setImageDrawable(null);
        }

        helper.setText(R.id.tv_auction_one_title,item.getTheme());
        // The item count and the view count are joined with fixed labels and a slash into one
        // line.
        helper.setText(R.id.tv_auction_one_name,"\u603b"+item.getNum()+"\u4ef6"+" / "+item.getHot()+"\u6b21\u56f4\u89c2");

        final int status = item.getStatus();
        // Only statuses 3, 4, 5 and 8 write a label. Others clear the text.
        switch (status){
            case 3:
                helper.setText(R.id.tv_auction_one_current_price,"\u9884\u5c55\u4e2d");
                helper.setTextColor(R.id.tv_auction_one_current_price, Color.parseColor("#595959"));
                break;
            case 4:
                // The stop timestamp is turned into a string before it is passed to
                // formatTimestamp with the month and day pattern.
                helper.setText(R.id.tv_auction_one_current_price,AppUtils.formatTimestamp(item.getStop_at_ts()+"","MM\u6708dd\u65e5 HH:mm")+"\u5f00\u59cb\u7ed3\u62cd");
                helper.setTextColor(R.id.tv_auction_one_current_price, Color.parseColor("#595959"));
                break;
            case 5:
                helper.setText(R.id.tv_auction_one_current_price,"\u5df2\u7ed3\u62cd");
                helper.setTextColor(R.id.tv_auction_one_current_price, Color.parseColor("#595959"));
                break;
            case 8:
                helper.setText(R.id.tv_auction_one_current_price,"\u6b63\u5728\u7ed3\u62cd");
                // Status 8 is the only case drawn in a reddish color; statuses 3, 4 and 5 share
                // the same grey.
                helper.setTextColor(R.id.tv_auction_one_current_price, Color.parseColor("#ed5031"));
                break;
            default:
                // The default branch leaves the text color untouched and only empties the text.
                helper.setText(R.id.tv_auction_one_current_price,"");
                break;
        }
    }
}
