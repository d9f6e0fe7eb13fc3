/*
 * Draws an order's status log as a vertical timeline. Each row has a dot, connector lines above
 * and below, and key/value text. Rows are numbered from layout position 1 up to logs.size(). The
 * first row gets the highlighted dot and dark text with no line above it, the last row has no line
 * below it, and middle rows show both lines. A single-entry log is corrected after these branches
 * to hide every line.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.OrderStatusLogData;

import java.util.List;

/**
 * 订单日志
 */
public class OrderStatusLogAdapter extends BaseRecyclerAdapter<OrderStatusLogData.DataBean.LogDataBean, BaseViewHolder> {
    private Context context;
    /**
     * Kept so that convert can compare positions with the log count.
     */
    private List<OrderStatusLogData.DataBean.LogDataBean> logs;

    public OrderStatusLogAdapter(List<OrderStatusLogData.DataBean.LogDataBean> logs, Context context) {
        super(R.layout.order_status_log_list_item, logs);
        this.context = context;
        this.logs = logs;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderStatusLogData.DataBean.LogDataBean bean) {
        int position = viewHolder.getLayoutPosition();
        TextView tv_top_line = (TextView) viewHolder.getView(R.id.tv_top_line);
        TextView tv_bottom_line = (TextView) viewHolder.getView(R.id.tv_bottom_line);
        ImageView iv_middle_spot = (ImageView) viewHolder.getView(R.id.iv_middle_spot);
        TextView tv_info = (TextView) viewHolder.getView(R.id.tv_info);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        TextView rv_line = (TextView) viewHolder.getView(R.id.rv_line);
        // Each branch sets every view property because recycled rows carry state over from earlier
        // positions.
        if (position == 1) {
            iv_middle_spot.setImageResource(R.mipmap.order_status_time_line_icon);
            tv_top_line.setVisibility(View.INVISIBLE);
            tv_bottom_line.setVisibility(View.VISIBLE);
            rv_line.setVisibility(View.VISIBLE);
            tv_info.setTextColor(Color.parseColor("#2d2d2d"));
            tv_time.setTextColor(Color.parseColor("#2d2d2d"));
        } else if (position == logs.size()) {
            iv_middle_spot.setImageResource(R.mipmap.order_status_time_line_icon_);
            tv_top_line.setVisibility(View.VISIBLE);
            tv_bottom_line.setVisibility(View.INVISIBLE);
            rv_line.setVisibility(View.INVISIBLE);
            tv_info.setTextColor(Color.parseColor("#8d8d8d"));
            tv_time.setTextColor(Color.parseColor("#8d8d8d"));
        } else {
            iv_middle_spot.setImageResource(R.mipmap.order_status_time_line_icon_);
            tv_top_line.setVisibility(View.VISIBLE);
            tv_bottom_line.setVisibility(View.VISIBLE);
            rv_line.setVisibility(View.VISIBLE);
            tv_info.setTextColor(Color.parseColor("#8d8d8d"));
            tv_time.setTextColor(Color.parseColor("#8d8d8d"));
        }
        // With one log, position 1 also equals logs.size(), but the first branch already ran and
        // showed the bottom line and rv_line. This block hides them again.
        if (position == 1 && logs.size() == 1) {
            iv_middle_spot.setImageResource(R.mipmap.order_status_time_line_icon);
            tv_top_line.setVisibility(View.INVISIBLE);
            tv_bottom_line.setVisibility(View.INVISIBLE);
            rv_line.setVisibility(View.INVISIBLE);
            tv_info.setTextColor(Color.parseColor("#2d2d2d"));
            tv_time.setTextColor(Color.parseColor("#2d2d2d"));
        }
        // The key is the log's description and the value is shown as its time.
        tv_info.setText(bean.getKey());
        tv_time.setText(bean.getValue());
    }

}
