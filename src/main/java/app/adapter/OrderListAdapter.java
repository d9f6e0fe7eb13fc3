/*
 * Binds seller order rows and runs their deadline countdowns. convert casts each item and hands it
 * to bindOrderItem, which fills the shared fields, registers three clickable children and picks
 * one state binder by tabType; tab 5 and unlisted tabs choose between two closed layouts by status
 * 9. Countdowns run apart from binding: attaching a row starts its clock through startCountdown
 * and detaching stops it. Both index orders with the layout position minus one. setCountdown
 * formats or expires the clock, and a clock reaching zero posts an OrderBillEvent with that row's
 * index on the default EventBus.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.AppUtils;
import app.util.ScreenUtils;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaSellOrderData;
import com.velreza.auction.bean.event.dakaevent.OrderBillEvent;
import com.velreza.auction.bitmap.ImageLoader;
import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 卖家订单列表适配器
 */
public class OrderListAdapter extends BaseRecyclerAdapter {
    //当前选中的tab类型
    private int tabType = 0;
    private Context context;

    /**
     * The same list handed to the base adapter; countdown code indexes it with layout position
     * minus one, so it must stay in step with the displayed rows.
     */
    private List<DakaSellOrderData.DataBean> orders;

    public OrderListAdapter(Context context, List<DakaSellOrderData.DataBean> orders, int tabType) {
        super(R.layout.new_buy_order_item, orders);

        this.tabType = tabType;
        this.context = context;
        this.orders = orders;
    }

    /**
     * Affects only rows bound afterwards; rows already shown keep their layout until they are
     * rebound.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a DataBean; anything else throws ClassCastException.
        DakaSellOrderData.DataBean dataBean = (DakaSellOrderData.DataBean) item;
        bindOrderItem(helper, dataBean);
    }

    //界面上显示时开启倒计时
    @Override
    public void onRowAttachedToWindow(RecyclerView.ViewHolder holder) {
        startCountdown((BaseViewHolder) holder);
    }

    //界面上不显示时停止掉倒计时
    @Override
    public void onRowDetachedFromWindow(RecyclerView.ViewHolder holder) {
        stopCountdown((BaseViewHolder) holder);
    }

    /**
     * Sets the fields every row shares, then lets one state binder set texts, colors and
     * visibility, then attaches the countdown end listener. Holders are recycled, so each binder
     * sets the visibility of the same group of views; otherwise state from a previous row would
     * carry over.
     */
    protected void bindOrderItem(final BaseViewHolder holder, DakaSellOrderData.DataBean dataBean) {
        //隐藏下箭头
        holder.setVisible(R.id.iv_order_next, false);

        holder.setText(R.id.rv_buyer_name, dataBean.getBuyer_nickname());

        ImageView riv_buyer_icon = (ImageView) holder.getView(R.id.riv_buyer_icon);
        ImageView iv_product_icon = (ImageView) holder.getView(R.id.iv_product_icon);

        ImageLoader.display(riv_buyer_icon, "http://img.shop.example/" + dataBean.getBuyer_photo() + ScreenUtils.getImageSuffix());
        ImageLoader.display(iv_product_icon, "http://img.shop.example/" + dataBean.getImage() + ScreenUtils.getImageSuffix());

        // No separator is added: lot 12 and name Vase give "Lot.12Vase".
        holder.setText(R.id.tv_order_product_name, "Lot." + dataBean.getLot() + dataBean.getProduct_name());

        // The cast to int drops the fraction: a price of 1999.99 shows as 1999.
        int current_price = (int) Double.valueOf(dataBean.getCurrent_price()).doubleValue();

        holder.setText(R.id.tv_order_luochui_money, "¥" + AppUtils.formatPrice(current_price));

        //落槌时间
        Object stop_at_ts = dataBean.getStop_at_ts();
        // Concatenating with "" turns the value into a string for formatDate; a null timestamp
        // becomes the text "null".
        holder.setText(R.id.tv_order_luochui_time, "落槌时间：" + AppUtils.formatDate(stop_at_ts + "", "yyyy-MM-dd HH:mm:ss"));
        CountdownView digitalclock = (CountdownView) holder.getView(R.id.digitalclock);

        // Registered on every bind, whichever of these views the state binder later shows or
        // hides.
        holder.addOnClickListener(R.id.iv_order_state_tag);
        holder.addOnClickListener(R.id.tv_bt_lengthen);
        holder.addOnClickListener(R.id.tv_bt_relation);

        int status = dataBean.getStatus();
        // Tab 4, tab 0 and any other unlisted tab fall to the default branch. That branch is the
        // same as tab 5: status 9 gives bindClosed and every other status gives bindRefundClosed,
        // so tab 0 with status 1 binds as refund-closed.
        switch (tabType) {
            case 1:
                bindWaitingPayment(holder, dataBean, digitalclock);
                break;
            case 2:
                bindWaitingShipment(holder, dataBean, digitalclock);
                break;
            case 3:
                bindShipped(holder, dataBean, digitalclock);
                break;
            case 5:
                switch (status) {
                    case 9:

                        bindClosed(holder, dataBean, digitalclock);
                        break;
                    default:

                        bindRefundClosed(holder, dataBean, digitalclock);
                        break;
                }
                break;
            case 6:
                bindReceived(holder, dataBean, digitalclock);
                break;
            case 7:
                bindCompleted(holder, dataBean, digitalclock);
                break;
            case 8:
                bindWaitingReview(holder, dataBean, digitalclock);
                break;
            default:
                switch (status) {
                    case 9:

                        bindClosed(holder, dataBean, digitalclock);
                        break;
                    default:

                        bindRefundClosed(holder, dataBean, digitalclock);
                        break;
                }
                break;
        }
        //倒计时结束监听
        digitalclock.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView view) {
                // The position is read when the clock ends, not at bind time, so it reflects where
                // the row sits then, with the same minus-one offset as startCountdown.
                int position = holder.getLayoutPosition() - 1;
                EventBus.getDefault().post(new OrderBillEvent(2, position));
            }
        });

    }

    @Override
    public void startCountdown(BaseViewHolder holder) {
        // The holder's layout position is offset by one. A result of -1 or one past the end has
        // no backing order and gets no countdown.
        int position = holder.getLayoutPosition() - 1;
        if (position < 0 || position >= orders.size()) return;

        DakaSellOrderData.DataBean dataBean = orders.get(position);
        CountdownView digitalclock = (CountdownView) holder.getView(R.id.digitalclock);
        if (digitalclock != null) {
            // Only status 1 (pay deadline) and status 5 (receive deadline) get a running clock;
            // other statuses leave the clock as the binder set it.
            long unFinishTime = 0;
            switch (dataBean.getStatus()) {
                case 1:
                    //等待付款
                    digitalclock.setVisibility(View.VISIBLE);
                    // The deadline is in seconds and is rounded before scaling: 1000.4 becomes
                    // 1000, so 1,000,000 ms; with now at 400,000 ms, 600,000 ms remain. A value
                    // that is not a Double throws ClassCastException.
                    unFinishTime = Math.round(((Double) dataBean.getPay_deadline_ts()).doubleValue()) * 1000 - System.currentTimeMillis();
                    setCountdown(holder, digitalclock, unFinishTime);
                    break;
                case 5:
                    //等待收货
                    digitalclock.setVisibility(View.VISIBLE);
                    unFinishTime = Math.round(((Double) dataBean.getReceive_deadline_ts()).doubleValue()) * 1000 - System.currentTimeMillis();
                    setCountdown(holder, digitalclock, unFinishTime);
                    break;
            }
        }
    }

    /**
     * Runs when a row leaves the window; it stops the clock but leaves its display and visibility
     * unchanged. A position of -1 still passes the check below.
     */
    public void stopCountdown(BaseViewHolder holder) {
        int position = holder.getLayoutPosition() - 1;
        CountdownView digitalclock = (CountdownView) holder.getView(R.id.digitalclock);
        // Only the upper bound is checked here.
        if (position < orders.size() && digitalclock != null) {
            digitalclock.stop();
        }
    }

    /**
     * 根据状态绑定界面
     */
    private void bindStatus(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        // Chooses a binder by order status rather than by tab: 1 waiting payment, 2 waiting
        // shipment, 5 shipped, 9 closed, 4 refund-closed; any other status changes nothing.
        switch (dataBean.getStatus()) {
            default:
                break;
            case 1:
                //等待付款
                bindWaitingPayment(holder, dataBean, digitalclock);
                break;
            case 2:
                //等待发货
                bindWaitingShipment(holder, dataBean, digitalclock);
                break;
            case 5:
                //已发货
                bindShipped(holder, dataBean, digitalclock);
                break;
            case 9:
                //订单关闭
                bindClosed(holder, dataBean, digitalclock);
                break;
            case 4:
                bindRefundClosed(holder, dataBean, digitalclock);
                break;
        }
    }

    //订单关闭
    private void bindClosed(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        holder.setText(R.id.tv_waiting_payment_state, "订单关闭");
        // Closed rows show the pay deadline in the overdue-time field, beside a red notice and a
        // contact-service button.
        holder.setText(R.id.tv_my_buy_overdue_time, dataBean.getPay_deadline());
        //卖家操作按钮
        holder.setText(R.id.tv_bt_relation, "联系客服");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));

        //显示文案,订单关闭
        holder.setText(R.id.tv_my_buy_end, "买家逾期未支付，订单关闭");
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#f6453e"));
        //按钮背景
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);

        //不显示部分控件
        digitalclock.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        //显示部分控件
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, true);
    }

    //退款完成，订单关闭
    private void bindRefundClosed(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        holder.setText(R.id.tv_waiting_payment_state, "订单关闭");
        // Same layout as bindClosed; only the red notice text differs.
        holder.setText(R.id.tv_my_buy_overdue_time, dataBean.getPay_deadline());
        //卖家操作按钮
        holder.setText(R.id.tv_bt_relation, "联系客服");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));

        //显示文案,订单关闭
        holder.setText(R.id.tv_my_buy_end, "协商退货完成，订单取消 ");
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#f6453e"));
        //按钮背景
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);

        //不显示部分控件
        digitalclock.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        //显示部分控件
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, true);
    }

    //等待付款
    private void bindWaitingPayment(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        holder.setText(R.id.tv_waiting_payment_state, "待付款");
        //卖家操作按钮
        holder.setText(R.id.tv_bt_relation, "立即付款");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#ffffff"));
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_b);
        // This label precedes the clock, and setCountdown replaces it with "已截止" once the deadline
        // has passed.
        holder.setText(R.id.tv_my_buy_end, "付款截止：");

        holder.setVisible(R.id.iv_order_state_tag, true);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);

        // The relation button gets text and style but is hidden, along with the whole button row.
        // The clock is shown, and startCountdown supplies its time on attach.
        holder.setVisible(R.id.tv_bt_relation, false);
        holder.setVisible(R.id.rl_order_stuts, false);
        holder.setVisible(R.id.tv_my_buy_end, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
        digitalclock.setVisibility(View.VISIBLE);
    }

    //等待发货
    private void bindWaitingShipment(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        holder.setText(R.id.tv_waiting_payment_state, "待发货");

        //显示文案,付款时间xxx
        holder.setText(R.id.tv_my_buy_end, "付款时间：" + dataBean.getPay_date());

        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        digitalclock.setVisibility(View.GONE);

        //卖家操作按钮
        holder.setText(R.id.tv_bt_lengthen, " 去 发 货 ");
        holder.setText(R.id.tv_bt_relation, "联系买家");
        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#ffffff"));
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_b);
        holder.setVisible(R.id.rl_order_stuts, true);


        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, true);

        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
    }

    //已发货
    private void bindShipped(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        holder.setText(R.id.tv_waiting_payment_state, "已发货");
        //显示文案,还有xxx
        holder.setText(R.id.tv_my_buy_end, "还有");


        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        digitalclock.setVisibility(View.VISIBLE);
        // The clock sits between "还有" and "自动确认", but only startCountdown starts it, and only when
        // status is 5.
        holder.setText(R.id.tv_my_buy_automatic_validation, "自动确认");

        //卖家操作按钮
        holder.setText(R.id.tv_bt_countersign, "确认收货");
        holder.setText(R.id.tv_bt_lengthen, "延长收货");
        holder.setText(R.id.tv_bt_relation, "联系买家");
        holder.setTextColor(R.id.tv_bt_countersign, Color.parseColor("#ffffff"));
        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#2d2d2d"));
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setBackgroundRes(R.id.tv_bt_countersign, R.drawable.daka_line_b_contes_b);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_w);
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);

        holder.setVisible(R.id.iv_order_state_tag, true);
        // Texts were set on these two buttons above, but both end hidden, so only the contact
        // button shows.
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);

        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, true);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
    }

    //已签收
    private void bindReceived(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        holder.setText(R.id.tv_waiting_payment_state, "已签收");
        //显示文案,收货时间xxx
        holder.setText(R.id.tv_my_buy_end, "收货时间：" + dataBean.getReceive_date());
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));


        digitalclock.setVisibility(View.GONE);


        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        //显示部分控件
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
        //卖家操作按钮
        holder.setText(R.id.tv_bt_relation, "联系买家");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);

    }

    //待回评
    private void bindWaitingReview(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        digitalclock.setVisibility(View.GONE);

        holder.setText(R.id.tv_waiting_payment_state, "待回评");
        holder.setText(R.id.tv_my_buy_end, "买家已评价，请回评");
        holder.setVisible(R.id.rl_order_stuts, true);
        // The timestamp is cast to Double, rounded to a whole number and passed to formatDate as a
        // string; a non-Double value throws ClassCastException.
        holder.setText(R.id.tv_my_buy_overdue_time, AppUtils.formatDate(Math.round(((Double) dataBean.getComment_date_ts()).doubleValue()) + "", "MM月dd日 HH:mm"));

        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));

        holder.setText(R.id.tv_bt_lengthen, "回复评价");

        holder.setText(R.id.tv_bt_relation, "联系买家");


        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#2d2d2d"));
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));

        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_w);
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);

        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, true);

        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, true);
    }

    //已完成
    private void bindCompleted(BaseViewHolder holder, DakaSellOrderData.DataBean dataBean, CountdownView digitalclock) {
        digitalclock.setVisibility(View.GONE);

        holder.setText(R.id.tv_waiting_payment_state, "已完成");

        // The closed-comment text needs assessment_info present, reply_status 3 and a null or
        // empty reply; a missing assessment_info falls to the second text.
        if (dataBean.getAssessment_info() != null && dataBean.getAssessment_info().getReply_status() == 3 && TextUtils.isEmpty(dataBean.getAssessment_info().getReply())) {
            holder.setText(R.id.tv_my_buy_end, "买家已评价，评论关闭");
        } else {
            holder.setText(R.id.tv_my_buy_end, "双方已互评，评价完成");
        }
        holder.setText(R.id.tv_my_buy_overdue_time, AppUtils.formatDate(Math.round(((Double) dataBean.getComment_date_ts()).doubleValue()) + "", "MM月dd日 HH:mm"));

        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));

        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, true);

        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);

        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, true);

        holder.setText(R.id.tv_bt_lengthen, "查看评价");
        holder.setText(R.id.tv_bt_relation, "联系买家");


        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#2d2d2d"));
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));

        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_w);
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
    }

    /**
     * 设置订单的倒计时
     */
    private void setCountdown(BaseViewHolder holder, CountdownView digitalclock, long unFinishTime) {
        // Takes the remaining milliseconds. Only a positive value runs the clock, so a deadline
        // passed 5 s ago gives -5000 and the else branch.
        if (unFinishTime > 0) {
            // The level is computed from whole seconds. Levels 0 and 1 show days through seconds,
            // 2 drops days and 3 drops days and hours; any other level keeps the clock's current
            // format. Milliseconds are never shown.
            switch (AppUtils.getCountdownLevel(unFinishTime / 1000)) {
                case 1:
                    digitalclock.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    digitalclock.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    digitalclock.customTimeShow(false, false, true, true, false);
                    break;
                case 0:
                    digitalclock.customTimeShow(true, true, true, true, false);
                    break;
                default:
                    break;
            }

            // stop() runs first in both branches, before the clock either gets the new remaining time
            // or is hidden.
            digitalclock.stop();
            digitalclock.start(unFinishTime);
        } else {
            // An expired deadline zeroes and hides the clock and replaces the row's label text
            // with "已截止".
            digitalclock.stop();
            digitalclock.allShowZero();
            digitalclock.setVisibility(View.GONE);
            holder.setText(R.id.tv_my_buy_end, "已截止");
        }
    }



}
