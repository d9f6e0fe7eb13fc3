/*
 * Binds a seller's sales report rows: product name, hammer price, deal time, a settlement status
 * with its color, and the seller's amount. refresh redraws the whole list after the caller changes
 * the data.
 */
package com.velreza.auction.adapter.list;

import android.graphics.Color;

import app.util.AppUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SalesReportData;

import java.util.List;

public class SalesReportAdapter extends BaseRecyclerAdapter<SalesReportData.DataBean, BaseViewHolder> {


    public SalesReportAdapter(List<SalesReportData.DataBean> datas) {
        super(R.layout.salea_report_item, datas);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesReportData.DataBean item) {
        helper.setText(R.id.tv_report_left_1, item.getProduct_name());
        // sub_total is appended as given, with no number formatting.
        helper.setText(R.id.tv_report_left_2, "落槌价：¥" + item.getSub_total());
        // The numeric timestamp is turned into a string, then formatted with two spaces between
        // date and time.
        helper.setText(R.id.tv_report_left_3, "成交时间：" + AppUtils.formatTimestamp(item.getCreate_at_ts() + "", "yyyy-MM-dd  HH:mm"));
        // Status 0 is received and awaiting settlement, 1 is settled, 2 is payment overdue and 3
        // is settlement deferred. Any other value sets neither the text nor the color of this
        // view.
        switch (item.getIs_end()) {
            case 0:
                helper.setText(R.id.tv_report_right_1, "已收货，待结算");
                helper.setTextColor(R.id.tv_report_right_1, Color.parseColor("#e13535"));
                break;

            case 1:
                helper.setText(R.id.tv_report_right_1, "已结算");
                helper.setTextColor(R.id.tv_report_right_1, Color.parseColor("#2d2d2d"));
                break;

            case 2:
                helper.setText(R.id.tv_report_right_1, "支付逾期");
                helper.setTextColor(R.id.tv_report_right_1, Color.parseColor("#2d2d2d"));
                break;

            case 3:
                helper.setText(R.id.tv_report_right_1, "暂缓结算");
                helper.setTextColor(R.id.tv_report_right_1, Color.parseColor("#e13535"));
                break;

        }

        // The seller amount is also shown as given after the ¥ sign.
        helper.setText(R.id.tv_report_right_2, "¥" + item.getSeller_amount());
    }
}
