/*
 * Binds bid history rows for an auction room, each showing a bidder label, lot number, time and
 * formatted price. The current user's row is labelled as the user themselves in bold, and other
 * rows get a generic bidder label. The price at adapter position 1 gets a highlight color, and an
 * icon appears when sort_tag is 1. setData replaces only this class's private list reference, not
 * the list handed to the base adapter.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.widget.TextView;

import app.util.AppUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RoomBidRecodeData;

import java.util.List;

public class RoomBidRecordAdapter extends BaseRecyclerAdapter<RoomBidRecodeData.DataBean, BaseViewHolder> {
    private Context context;
    private String currentUserId;
    private List<RoomBidRecodeData.DataBean> data;

    public RoomBidRecordAdapter(List<RoomBidRecodeData.DataBean> datas, Context context, String currentUserId) {
        super(R.layout.room_bid_record_item, datas);
        this.context = context;
        this.currentUserId = currentUserId;
        this.data = datas;
    }

    public void setData(List<RoomBidRecodeData.DataBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBidRecodeData.DataBean item) {
        final TextView nameText = helper.getView(R.id.tv_bidding_name);
        TextPaint tp = nameText.getPaint();
        helper.setClickable(R.id.iv_record_icon);
        // Compared against the user id captured at construction; there is no setter for it, so the
        // labels follow that id for the adapter's lifetime.
        if (item.getUser_id().equals(currentUserId)) {
            nameText.setText("您自己");
            tp.setFakeBoldText(true); //获得名称的画笔，用于加粗字体
        } else {
            nameText.setText("竞买人");
            tp.setFakeBoldText(false);
        }
        // Adapter position 1, not 0, gets the highlighted price color; every other row is reset to
        // the default so recycled rows do not keep it.
        if (helper.getAdapterPosition() == 1) {
            helper.setTextColor(R.id.tv_bidding_number, Color.parseColor("#159867"));
        } else {
            helper.setTextColor(R.id.tv_bidding_number, Color.parseColor("#2d2d2d"));
        }

        if (item.getSort_tag() == 1) {
            helper.setVisible(R.id.iv_record_icon, true);
        } else {
            helper.setVisible(R.id.iv_record_icon, false);
        }
        helper.setText(R.id.tv_bidding_lot, item.getWin_num());
        helper.setText(R.id.tv_bidding_time, item.getTime());
        // The price is truncated to whole units before formatting, e.g. "5000.5" is shown as ¥
        // followed by the formatted 5000.
        helper.setText(R.id.tv_bidding_number, "¥" + AppUtils.formatNumber((int) (Double.valueOf(item.getPrice()).doubleValue())));
    }
}
