/*
 * Binds one seller-side order row. convert first fills the fields every status shares: buyer name
 * and avatar, product image and title, hammer price and time. It then dispatches on the order
 * status to one bind method. Each bind method sets the state label and its color, the action
 * button's text, background and visibility, the tag icon and the countdown. So rebinding a view
 * with another of these statuses overwrites the earlier setup.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.MySellOrderData;
import com.velreza.auction.bitmap.ImageLoader;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import java.util.List;

public class MySellOrderAdapter extends BaseRecyclerAdapter<MySellOrderData.DataBean, BaseViewHolder> {

    private Context context;
    private int mode = 1;
    private OrderActionListener listener;

    public MySellOrderAdapter(List<MySellOrderData.DataBean> data, int mode) {
        super(R.layout.my_buy_allorder_item, data);
        this.mode = mode;
    }

    public void setOrderListener(OrderActionListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySellOrderData.DataBean bean) {

        helper.setText(R.id.rv_buyer_name, bean.getBuyer_nickname());
        ImageLoader.display((ImageView) helper.getView(R.id.rv_buyer_icon), "http://pic.photos.example/" + bean.getBuyer_photo() + ScreenUtils.imageSuffix());
        ImageLoader.display((ImageView) helper.getView(R.id.iv_product_icon), "http://pic.photos.example/" + bean.getImage() + ScreenUtils.imageSuffix());
        helper.setText(R.id.tv_order_product_name, "Lot." + bean.getLot() + "" + bean.getProduct_name());

        helper.setText(R.id.tv_order_luochui_money, "落槌价：￥" + bean.getCurrent_price());
        // The stop timestamp is turned into a string and formatted as year-month-day
        // hour:minute:second.
        helper.setText(R.id.tv_order_luochui_time, "落槌时间：" + AppUtils.formatTimestamp(bean.getStop_at_ts() + "", "yyyy-MM-dd HH:mm:ss"));


        // The countdown view is fetched once and passed to each bind method. Only
        // bindWaitingPayment uses that parameter; the others hide the same view by looking it up
        // again by id.
        CountdownView cv = (CountdownView) helper.getView(R.id.digitalclock);

        // A status outside 1, 2, 5, 6, 9 and 11 matches no case, so this row's state label,
        // button, tag and countdown keep whatever they held before. Statuses 6 and 11 share the
        // completed layout.
        switch (bean.getStatus()) {
            case 1:
                //未付款
                bindWaitingPayment(helper, bean, cv);

                break;
            case 2:
                //已付款
                bindPaid(helper, bean, cv);

                break;

            case 5:
                //已发货
                bindDelivered(helper, bean, cv);

                break;

            case 6:
                //完成
                bindCompleted(helper, bean, cv);

                break;

            case 9:
                //逾期未付款
                bindOverdue(helper, bean, cv);

                break;

            case 11:
                //完成
                bindCompleted(helper, bean, cv);

                break;


        }

    }


    /**
     * 等待买家付款
     */
    private void bindWaitingPayment(BaseViewHolder helper, final MySellOrderData.DataBean bean, CountdownView cv) {
        helper.setText(R.id.tv_waiting_payment_state, "等待买家付款");
        helper.setTextColor(R.id.tv_waiting_payment_state, Color.parseColor("#ff0000"));
        helper.setText(R.id.tv_ok_state, "待付款");
        helper.setBackgroundRes(R.id.tv_ok_state, R.drawable.daka_line_b2_conten_h2);
        helper.setText(R.id.tv_my_buy_end, "付款截止:");
        helper.setVisible(R.id.iv_order_state_tag, true);
        helper.setVisible(R.id.tv_ok_state, true);

        // The deadline is read as a boxed Double of seconds, rounded, scaled to milliseconds, and
        // then the current time is subtracted. Example: a deadline of 1,000,060 s with the clock
        // at 1,000,000,000 ms gives 1,000,060,000 − 1,000,000,000 = 60,000 ms, a one-minute
        // countdown. A past deadline gives a negative value, which startCountdown shows as zeros.
        long ts = Math.round(((Double) bean.getPay_deadline_ts())) * 1000 - System.currentTimeMillis();
        startCountdown(cv, ts);
        // The other bind methods set this view to GONE, so it must be shown again for an unpaid
        // order.
        if (cv.getVisibility() == View.GONE) {
            cv.setVisibility(View.VISIBLE);
        }
    }

    private void bindPaid(BaseViewHolder helper, final MySellOrderData.DataBean bean, CountdownView cv) {
        helper.setText(R.id.tv_waiting_payment_state, "买家已付款");
        helper.setTextColor(R.id.tv_waiting_payment_state, Color.parseColor("#7d7d7d"));
        helper.setText(R.id.tv_my_buy_end, "付款时间：" + bean.getPay_date());
        ((CountdownView) helper.getView(R.id.digitalclock)).setVisibility(View.GONE);
        helper.setText(R.id.tv_ok_state, "去发货");
        helper.setBackgroundRes(R.id.tv_ok_state, R.drawable.daka_line_b_contes_b);
        helper.setVisible(R.id.iv_order_state_tag, false);
        helper.setVisible(R.id.tv_ok_state, true);

    }

    private void bindDelivered(BaseViewHolder helper, final MySellOrderData.DataBean bean, CountdownView cv) {
        helper.setText(R.id.tv_waiting_payment_state, " 等待买家收货");
        helper.setTextColor(R.id.tv_waiting_payment_state, Color.parseColor("#7d7d7d"));
        // The label joins a fixed prefix to the delivery date exactly as the bean returns it, with
        // no formatting.
        helper.setText(R.id.tv_my_buy_end, "发货时间：" + bean.getDelivery_date());
        ((CountdownView) helper.getView(R.id.digitalclock)).setVisibility(View.GONE);
        helper.setText(R.id.tv_ok_state, "已发货");
        helper.setBackgroundRes(R.id.tv_ok_state, R.drawable.daka_line_b2_conten_h2);
        helper.setVisible(R.id.iv_order_state_tag, false);
        helper.setVisible(R.id.tv_ok_state, true);
    }

    private void bindCompleted(BaseViewHolder helper, final MySellOrderData.DataBean bean, CountdownView cv) {
        helper.setText(R.id.tv_waiting_payment_state, "交易完成");
        helper.setTextColor(R.id.tv_waiting_payment_state, Color.parseColor("#7d7d7d"));
        helper.setText(R.id.tv_my_buy_end, "收货时间：" + bean.getReceive_date());
        ((CountdownView) helper.getView(R.id.digitalclock)).setVisibility(View.GONE);
        helper.setText(R.id.tv_ok_state, "待评价");
        helper.setBackgroundRes(R.id.tv_ok_state, R.drawable.daka_line_b2_conten_h2);
        helper.setVisible(R.id.iv_order_state_tag, false);
        helper.setVisible(R.id.tv_ok_state, true);
    }

    private void bindOverdue(BaseViewHolder helper, final MySellOrderData.DataBean bean, CountdownView cv) {
        helper.setText(R.id.tv_waiting_payment_state, "逾期未付款");
        helper.setTextColor(R.id.tv_waiting_payment_state, Color.parseColor("#ff0000"));
        // Unlike the other states, the overdue row hides the action button entirely and shows only
        // the deadline text with the deposit-forfeited note.
        helper.setText(R.id.tv_my_buy_end, "付款截至：" + bean.getPay_deadline() + "保证金已扣罚。");
        ((CountdownView) helper.getView(R.id.digitalclock)).setVisibility(View.GONE);
        helper.setVisible(R.id.tv_ok_state, false);
        helper.setVisible(R.id.iv_order_state_tag, false);

    }

    /**
     * 开始倒计时
     */
    private void startCountdown(CountdownView cv, long time) {
        // Only a positive remaining time is passed to cv. An expired deadline takes the other
        // branch. cv.stop() runs first in both cases.
        if (time > 0) {
            cv.stop();
            cv.start(time);
        } else {
            cv.stop();
            cv.allShowZero();
        }
    }

    /**
     * Callbacks for the pay, confirm-receipt, view-detail and rate actions, each receiving a
     * BuyAllOrderData.DataBean.
     */
    public interface OrderActionListener {
        void onPay(BuyAllOrderData.DataBean bean);

        void onConfirmReceipt(BuyAllOrderData.DataBean bean);

        void onViewDetail(BuyAllOrderData.DataBean bean);

        void onRate(BuyAllOrderData.DataBean bean);
    }
}
