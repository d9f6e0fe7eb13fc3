/*
 * Binds rows of an evaluation list onto the buy-order item layout. Each row hides the countdown,
 * state tag, overdue time and two action buttons, and restyles the relation button as a fixed
 * action. Click listeners are registered on the title area and that button, so the host can react
 * to them through the base adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateCentreData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class EvaluateCentreAdapter extends BaseRecyclerAdapter<EvaluateCentreData.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public EvaluateCentreAdapter(List<EvaluateCentreData.DataBean.ListBean> item, Context context) {
        super(R.layout.new_buy_order_item, item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvaluateCentreData.DataBean.ListBean dataBean) {
        baseViewHolder.setText(R.id.tv_waiting_payment_state, "待评价").setText(R.id.rv_buyer_name, dataBean.getVendor_name())
                .setText(R.id.tv_order_product_name, dataBean.getProduct_name())
                .setVisible(R.id.digitalclock, false)
                .setVisible(R.id.iv_order_state_tag, false)
                .setVisible(R.id.tv_my_buy_overdue_time, false)
                .setVisible(R.id.tv_bt_countersign, false)
                .setVisible(R.id.tv_bt_lengthen, false)
                .addOnClickListener(R.id.rl_mybuy_order_item_title)
                .addOnClickListener(R.id.tv_bt_relation)
                .setText(R.id.tv_order_luochui_time, "成交时间：" + dataBean.getCreate_at());
        // The price string is parsed as a double and cast to int, which drops the fraction, so
        // 1234.9 is shown as the formatted 1234. A null or empty price shows a zero amount.
        if (!TextUtils.isEmpty(dataBean.getCurrent_price()))
            baseViewHolder.setText(R.id.tv_order_luochui_money, "¥" + AppUtils.formatNumber((int) Double.valueOf(dataBean.getCurrent_price()).doubleValue()));
        else
            baseViewHolder.setText(R.id.tv_order_luochui_money, "¥ 0");

        ImageView riv_buyer = (ImageView) baseViewHolder.getView(R.id.riv_buyer_icon);
        ImageView iv_product_icon = (ImageView) baseViewHolder.getView(R.id.iv_product_icon);

        TextView tvOrderEnd = (TextView) baseViewHolder.getView(R.id.tv_my_buy_end);
        TextView tvRelation = (TextView) baseViewHolder.getView(R.id.tv_bt_relation);

        // The relation button's background, text colour and text are set on every bind, replacing
        // whatever the shared layout defines for it.
        tvRelation.setBackgroundResource(R.drawable.daka_line_b_contes_b);
        tvRelation.setTextColor(Color.parseColor("#ffffff"));
        tvRelation.setText("评价晒单");

        // receive_date_ts is either a value whose string form is false, which shows a fixed
        // received label, or a Double. A Double is rounded to a whole number, so 1.5E9 becomes
        // 1500000000, and then formatted as month, day, hour and minute.
        if (dataBean.getReceive_date_ts().toString().equals("false")) {
            tvOrderEnd.setText("已收货");
        } else {
            tvOrderEnd.setText("收货时间：" + AppUtils.formatTimestamp("" + Math.round(((Double) dataBean.getReceive_date_ts()).doubleValue()), "MM月dd日 HH:mm"));
        }
        ImageLoader.display(riv_buyer, "http://pic.images.example/" + dataBean.getAgent_photo() + ScreenUtils.getImageSuffix());
        ImageLoader.display(iv_product_icon, "http://pic.images.example/" + dataBean.getImage() + ScreenUtils.getImageSuffix());
    }
}
