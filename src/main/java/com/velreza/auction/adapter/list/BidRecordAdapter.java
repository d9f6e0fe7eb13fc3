/*
 * Renders an auction's bid log, one row per bid, marking the bids placed by the viewing user and
 * highlighting the top row. Each bind compares the entry's user id with the user id given at
 * construction: a match shows a fixed own-bid label in bold and hides the win number, and anything
 * else shows a bidder label with the entry's win number. The first row's amount is drawn in green
 * and the others in dark grey, and an icon appears only for entries whose sort tag is 1.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RoomAllProductData;

import java.util.List;

import app.util.AppUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class BidRecordAdapter extends BaseRecyclerAdapter<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean, BaseViewHolder> {
    /**
     * Same list reference that is handed to the base adapter; setItems replaces only this field.
     */
    private List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> items;
    private Context context;
    private String userId;

    /**
     * 拍卖会竞拍记录
     *
     * @param Items
     * @param context
     * @param userId
     */
    public BidRecordAdapter(List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> Items, Context context,
                            String userId) {
        super(R.layout.room_bid_record_item, Items);
        this.context = context;
        this.userId = userId;
        this.items = Items;
    }

    public void setItems(List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> res) {
        this.items = res;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean item) {
        int position = helper.getPosition();  //获取位置，第一条数据设置为绿色

        TextView tvBiddingName = (TextView) helper.getView(R.id.tv_bidding_name);
        final TextView tvBiddingLot = (TextView) helper.getView(R.id.tv_bidding_lot);
        helper.hideView(R.id.iv_record_icon);

        final TextPaint textPaint = tvBiddingName.getPaint();
        // Bold is set on the view's TextPaint in both branches because a recycled row keeps the
        // paint state from its previous binding.
        if (item.getUser_id().equals(userId)) {
            tvBiddingName.setText("\u60a8\u81ea\u5df1");
            textPaint.setFakeBoldText(true);    //加粗
            // INVISIBLE keeps the win number's space in the row, so the layout does not shift for
            // the user's own bids.
            tvBiddingLot.setVisibility(View.INVISIBLE);
        } else {
            tvBiddingLot.setVisibility(View.VISIBLE);
            tvBiddingLot.setText(item.getWin_num());
            tvBiddingName.setText("\u7ade\u4e70\u4eba");
            textPaint.setFakeBoldText(false);   //常规
        }

        //设置文本颜色
        if (position == 0) {
            helper.setTextColor(R.id.tv_bidding_number, Color.parseColor("#159867"));
        } else {
            helper.setTextColor(R.id.tv_bidding_number, Color.parseColor("#2d2d2d"));
        }
        //展示递增图标
        if (item.getSort_tag() == 1) {
            helper.setVisible(R.id.iv_record_icon, true);
        } else {
            helper.setVisible(R.id.iv_record_icon, false);
        }


        //出价时间
        helper.setText(R.id.tv_bidding_time, item.getTime());
        //出价金额
        helper.setText(R.id.tv_bidding_number, "\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getPrice()).doubleValue()));
    }
}
