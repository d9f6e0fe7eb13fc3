/*
 * Fills a RecyclerView with order rows, one per DataBean: buyer and product images, lot and
 * product name, current price and stop time. It then switches on the order's status code to a
 * per-status method that sets labels, colors and which action buttons show. bindItem first hides
 * the four action views, and each status method turns back on only the ones it needs. Timers run
 * outside binding: attaching a row to the window starts a countdown for statuses 1 and 5 from a
 * deadline timestamp, and detaching stops it. Tapping the row header opens the vendor's agent list
 * screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;

import app.util.AppUtils;
import app.util.ScreenUtils;

import java.util.List;

public class BuyOrderAdapter extends BaseRecyclerAdapter {

    /**
     * The same list handed to the base adapter; startCountdown and stopCountdown index into it by
     * holder position, so it must stay in step with what the base adapter shows.
     */
    private List<BuyAllOrderData.DataBean> orders;
    private Context context;
    private int mode = 1;
    private OrderActionListener listener;
    /**
     * Scratch value shared by all rows and overwritten on every bind, so it only holds the price
     * of the most recently bound order.
     */
    private int currentPrice;

    /**
     * Called by the base adapter for each row; the cast assumes every list item is a DataBean.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object
            item) {
        bindItem(holder, (BuyAllOrderData.DataBean) item);

    }

    /**
     * Runs each time a row comes on screen, after it has been bound, so the timer starts from the
     * current clock rather than from when the row was bound.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        startCountdown((BaseViewHolder) holder);
    }

    /**
     * Stops the row's timer when it leaves the screen so rows out of view don't keep ticking.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        stopCountdown((BaseViewHolder) holder);
    }

    /**
     * The row layout goes to the base adapter together with the list, which this adapter also
     * keeps in orders.
     */
    public BuyOrderAdapter(Context context, List<BuyAllOrderData.DataBean> orders, int mode) {
        super(R.layout.new_buy_order_item, orders);
        this.mode = mode;
        this.context = context;
        this.orders = orders;
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }


    protected void bindItem(BaseViewHolder holder, final BuyAllOrderData.DataBean bean) {
        holder.setText(R.id.rv_buyer_name, bean.getAgent_name());
        ImageView buyerIcon = (ImageView) holder.getView(R.id.riv_buyer_icon);
        ImageView productIcon = (ImageView) holder.getView(R.id.iv_product_icon);
        RelativeLayout rl_mybuy_order_item_title = (RelativeLayout) holder.getView(R.id.rl_mybuy_order_item_title);
        ImageLoader.display(buyerIcon, "http://pic.images.example/" + bean.getAgent_photo() + ScreenUtils.getImageSuffix());
        ImageLoader.display(productIcon, "http://pic.images.example/" + bean.getImage() + ScreenUtils.getImageSuffix());
        holder.setText(R.id.tv_order_product_name, "Lot." + bean.getLot() + bean.getProduct_name());
        // A null or empty price shows as 0. Otherwise the trimmed string is parsed as a double and
        // truncated toward zero, so "1999.99" becomes 1999 before AppUtils.formatNumber formats
        // it.
        if (TextUtils.isEmpty(bean.getCurrent_price())) {
            currentPrice = 0;
        } else {
            currentPrice = (int) Double.valueOf(bean.getCurrent_price().trim()).doubleValue();
        }
        holder.setText(R.id.tv_order_luochui_money, "¥" + AppUtils.formatNumber(currentPrice));
        // The seconds timestamp is turned into a string before it is formatted with the date
        // pattern.
        holder.setText(R.id.tv_order_luochui_time, "落槌时间：" + AppUtils.formatTimestamp("" + bean.getStop_at_ts(), "yyyy-MM-dd HH:mm:ss"));
        // With all four action views hidden first, status codes that bindStatus has no case for
        // show none of them.
        holder.setGone(R.id.iv_order_state_tag);
        holder.setGone(R.id.tv_bt_countersign);
        holder.setGone(R.id.tv_bt_lengthen);
        holder.setGone(R.id.tv_bt_relation);
        // The four action views are registered for clicks on every bind; each call returns the
        // holder, so the registrations chain.
        holder.addOnClickListener(R.id.iv_order_state_tag).addOnClickListener(R.id.tv_bt_countersign)
                .addOnClickListener(R.id.tv_bt_lengthen).addOnClickListener(R.id.tv_bt_relation);
        CountdownView cv = (CountdownView) holder.getView(R.id.digitalclock);
        // The countdown view goes to the status methods so they can show or hide it. Starting it
        // is left to startCountdown on attach.
        bindStatus(holder, bean, cv);

        // A new listener on each bind captures this row's bean, so a recycled row opens the vendor
        // of the order it now shows, sent as the "agentId" extra.
        rl_mybuy_order_item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeAgentList.class);
                intent.putExtra("agentId", bean.getVendor_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void startCountdown(BaseViewHolder holder) {
        // The bean is looked up by holder position rather than passed in. A position of -1 or one
        // past the end of the list skips everything.
        int position = holder.getPosition();
        if (position >= 0 && position < orders.size()) {
            BuyAllOrderData.DataBean bean = orders.get(position);
            CountdownView view = (CountdownView) holder.getView(R.id.digitalclock);
            if (view != null) {
                long deadline;
                // Only statuses 1 and 5 get a timer; for any other status the view stays as the
                // bind methods left it.
                switch (bean.getStatus()) {
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        // Deadline timestamps are seconds held in a Double, and the getter's value
                        // must be a Double at runtime for the cast. Rounding to a long and
                        // multiplying by 1000 gives milliseconds, and the current time is then
                        // subtracted. A deadline 90 seconds away yields 90000; a past deadline
                        // yields a negative value, which bindCountdown treats as expired.
                        deadline = Math.round((Double) bean.getPay_deadline_ts()) * 1000 - System.currentTimeMillis();
                        bindCountdown(holder, view, deadline);
                        break;
                    case 5:
                        view.setVisibility(View.VISIBLE);
                        // Same arithmetic as above, using the receive deadline instead of the pay
                        // deadline.
                        deadline = Math.round((Double) bean.getReceive_deadline_ts()) * 1000 - System.currentTimeMillis();
                        bindCountdown(holder, view, deadline);
                        break;
                }
            }
        }
    }

    /**
     * The bean is never read here. A position of -1 still passes the size check, and the view is
     * still stopped.
     */
    public void stopCountdown(BaseViewHolder holder) {
        int position = holder.getPosition();
        CountdownView view = (CountdownView) holder.getView(R.id.digitalclock);
        if (position < orders.size() && view != null) {
            view.stop();
        }
    }

    private void bindStatus(final
                            BaseViewHolder
                                    holder, final BuyAllOrderData.DataBean bean, CountdownView countdownView) {
        // Statuses 6 and 11 share one layout. Codes not listed here get nothing beyond the action
        // views that bindItem hid.
        switch (bean.getStatus()) {
            case 1:
                bindUnpaid(holder, bean, countdownView);
                break;
            case 2:
                bindUndelivered(holder, bean, countdownView);
                break;
            case 5://已发货
                bindShipped(holder, bean, countdownView);
                break;
            case 9://订单关闭
                bindClosed(holder, bean, countdownView);
                break;
            case 11:
            case 6:
                bindReviewed(holder, bean, countdownView);
                break;
            case 4:
                bindCancelled(holder, bean, countdownView);
                break;
        }


    }

    /**
     * Shows the payment action as white text on the filled background. The deadline label is set
     * here, but the countdown's visibility and time come from startCountdown on attach.
     */
    private void bindUnpaid(final
                            BaseViewHolder
                                    holder, final BuyAllOrderData.DataBean bean, CountdownView countdownView) {
        holder.setText(R.id.tv_waiting_payment_state, "待付款");
        holder.setText(R.id.tv_bt_relation, "立即付款");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#ffffff"));
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_b);
        holder.setText(R.id.tv_my_buy_end, "付款截止：");
        holder.setVisible(R.id.iv_order_state_tag, true);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        holder.setVisible(R.id.tv_bt_relation, true);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);

    }

    /**
     * Shows the pay date after the label and hides the countdown view, which startCountdown never
     * starts for status 2. Only the contact button is left visible.
     */
    private void bindUndelivered(BaseViewHolder holder, BuyAllOrderData.DataBean bean, CountdownView countdownView) {
        holder.setText(R.id.tv_waiting_payment_state, "待发货");
        holder.setText(R.id.tv_my_buy_end, "付款时间：" + bean.getPay_date());
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        countdownView.setVisibility(View.GONE);
        holder.setText(R.id.tv_bt_relation, "联系卖家");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_bt_relation, true);
        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);

    }


    /**
     * Three buttons: confirm on the filled background, extend and contact outlined. The countdown
     * is shown here and started with the receive deadline on attach.
     */
    private void bindShipped(BaseViewHolder holder, BuyAllOrderData.DataBean bean, CountdownView countdownView) {
        holder.setText(R.id.tv_waiting_payment_state, "已发货");
        holder.setText(R.id.tv_my_buy_end, "还有 ");
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        countdownView.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_my_buy_automatic_validation, "自动确认");
        holder.setText(R.id.tv_bt_countersign, "确认收货");
        holder.setText(R.id.tv_bt_lengthen, "延长收货");
        holder.setText(R.id.tv_bt_relation, "联系卖家");
        holder.setTextColor(R.id.tv_bt_countersign, Color.parseColor("#ffffff"));
        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#2d2d2d"));
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setBackgroundRes(R.id.tv_bt_countersign, R.drawable.daka_line_b_contes_b);
        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_w);
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
        holder.setVisible(R.id.iv_order_state_tag, true);
        holder.setVisible(R.id.tv_bt_countersign, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_bt_lengthen, true);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);
        holder.setVisible(R.id.tv_my_buy_automatic_validation, true);
        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
        // The extend button was made visible above and is kept only when delay_receive is 1; any
        // other value hides it.
        if (bean.getDelay_receive() == 1) {
            holder.setVisible(R.id.tv_bt_lengthen, true);
        } else {
            holder.setVisible(R.id.tv_bt_lengthen, false);
        }
    }

    /**
     * Handles statuses 6 and 11. The receive date line and the hidden countdown are common to
     * every branch; is_comment and the assessment status then decide the buttons.
     */
    private void bindReviewed(BaseViewHolder holder, BuyAllOrderData.DataBean bean, CountdownView countdownView) {
        // A null or empty receive date takes the first branch.
        String receiveDate = bean.getReceive_date() == null ? "" : bean.getReceive_date() + "";
        if (TextUtils.isEmpty(receiveDate)) {
            holder.setText(R.id.tv_my_buy_end, "已发货");
        } else {
            holder.setText(R.id.tv_my_buy_end, "收货时间：" + bean.getReceive_date());

        }
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#8d8d8d"));
        holder.setVisible(R.id.tv_my_buy_end, true);
        countdownView.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.rl_order_stuts, true);

        // An is_comment of 0 offers a single review button on the filled background; any other
        // value is treated as already reviewed.
        if (bean.getIs_comment() == 0) {
            holder.setText(R.id.tv_waiting_payment_state, "待评论");
            holder.setText(R.id.tv_bt_relation, "评价晒单");
            holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#ffffff"));
            holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_b);
            holder.setVisible(R.id.tv_bt_countersign, false);
            holder.setVisible(R.id.tv_bt_lengthen, false);
            holder.setVisible(R.id.tv_bt_relation, true);
            holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
            holder.setVisible(R.id.tv_my_buy_overdue_time, false);
        } else {
            // When assessment info is null, the row is shown as reviewed with no action buttons.
            if (bean.getAssessment_info() != null) {
                holder.setText(R.id.tv_waiting_payment_state, "已评价");
                // Assessment statuses 1 and 2 show two outlined buttons (edit or append a review,
                // plus view it). Statuses 3 and 4 show only the view button. Any other value
                // relabels the order as finished.
                switch (bean.getAssessment_info().getAssessment_status()) {
                    case 1:
                        holder.setText(R.id.tv_bt_lengthen, "修改评价");
                        holder.setText(R.id.tv_bt_relation, "查看评价");
                        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#2d2d2d"));
                        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
                        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_w);
                        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
                        holder.setVisible(R.id.tv_bt_countersign, false);
                        holder.setVisible(R.id.tv_bt_lengthen, true);
                        holder.setVisible(R.id.tv_bt_relation, true);
                        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
                        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
                        break;
                    case 2:
                        holder.setText(R.id.tv_bt_lengthen, "追加评价");
                        holder.setText(R.id.tv_bt_relation, "查看评价");
                        holder.setTextColor(R.id.tv_bt_lengthen, Color.parseColor("#2d2d2d"));
                        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
                        holder.setBackgroundRes(R.id.tv_bt_lengthen, R.drawable.daka_line_b_contes_w);
                        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
                        holder.setVisible(R.id.tv_bt_countersign, false);
                        holder.setVisible(R.id.tv_bt_lengthen, true);
                        holder.setVisible(R.id.tv_bt_relation, true);
                        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
                        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
                        break;
                    case 3:
                    case 4:
                        holder.setText(R.id.tv_bt_relation, "查看评价");
                        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
                        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
                        holder.setVisible(R.id.tv_bt_countersign, false);
                        holder.setVisible(R.id.tv_bt_lengthen, false);
                        holder.setVisible(R.id.tv_bt_relation, true);
                        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
                        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
                        break;
                    default://已评价变已完成
                        holder.setText(R.id.tv_waiting_payment_state, "已完成");
                        countdownView.setVisibility(View.GONE);
                        holder.setVisible(R.id.iv_order_state_tag, false);
                        holder.setVisible(R.id.tv_bt_countersign, false);
                        holder.setVisible(R.id.tv_bt_lengthen, false);
                        // Only this default branch hides rl_order_stuts, and it also hides every
                        // action button.
                        holder.setVisible(R.id.rl_order_stuts, false);
                        holder.setVisible(R.id.tv_my_buy_end, true);
                        holder.setVisible(R.id.tv_bt_relation, false);
                        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
                        holder.setVisible(R.id.tv_my_buy_overdue_time, false);
                        break;
                }
            } else {
                holder.setText(R.id.tv_waiting_payment_state, "已评价");
                holder.setVisible(R.id.tv_bt_countersign, false);
                holder.setVisible(R.id.tv_bt_lengthen, false);
                holder.setVisible(R.id.tv_bt_relation, false);
                holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
                holder.setVisible(R.id.tv_my_buy_overdue_time, false);
            }
        }
    }

    /**
     * Status 9: the pay deadline text goes into the overdue view, the label is red, and only the
     * contact button shows. bindCancelled differs only in the label text.
     */
    private void bindClosed(BaseViewHolder holder, BuyAllOrderData.DataBean bean, CountdownView
            countdownView) {
        holder.setText(R.id.tv_waiting_payment_state, "订单关闭");
        holder.setText(R.id.tv_my_buy_overdue_time, bean.getPay_deadline());
        holder.setText(R.id.tv_bt_relation, "联系客服");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setText(R.id.tv_my_buy_end, "逾期未付款");
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#f6453e"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
        countdownView.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_bt_relation, true);
        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, true);

    }

    /**
     * Status 4: the same layout as bindClosed, with its own red label.
     */
    private void bindCancelled(BaseViewHolder holder, BuyAllOrderData.DataBean bean, CountdownView
            countdownView) {
        holder.setText(R.id.tv_waiting_payment_state, "订单关闭");
        holder.setText(R.id.tv_my_buy_overdue_time, bean.getPay_deadline());
        holder.setText(R.id.tv_bt_relation, "联系客服");
        holder.setTextColor(R.id.tv_bt_relation, Color.parseColor("#2d2d2d"));
        holder.setText(R.id.tv_my_buy_end, "订单已取消");
        holder.setTextColor(R.id.tv_my_buy_end, Color.parseColor("#f6453e"));
        holder.setBackgroundRes(R.id.tv_bt_relation, R.drawable.daka_line_b_contes_w);
        countdownView.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_order_state_tag, false);
        holder.setVisible(R.id.tv_bt_countersign, false);
        holder.setVisible(R.id.tv_bt_lengthen, false);
        holder.setVisible(R.id.tv_my_buy_end, true);
        holder.setVisible(R.id.tv_bt_relation, true);
        holder.setVisible(R.id.rl_order_stuts, true);
        holder.setVisible(R.id.tv_my_buy_automatic_validation, false);
        holder.setVisible(R.id.tv_my_buy_overdue_time, true);
    }

    /**
     * millisInFuture is in milliseconds; dividing by 1000 gives the seconds that
     * AppUtils.getCountdownLevel classifies. Levels 0 and 1 show days through seconds, 2 drops
     * days, and 3 shows minutes and seconds. Milliseconds are never shown, and any other level
     * keeps the view's previous unit setting.
     */
    private void bindCountdown(BaseViewHolder holder, CountdownView countdownView, long millisInFuture) {
        if (millisInFuture > 0) {
            // pick which time units to show from the remaining seconds
            switch (AppUtils.getCountdownLevel(millisInFuture / 1000)) {
                case 0:
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 1:
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    countdownView.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    countdownView.customTimeShow(false, false, true, true, false);
                    break;
            }
            // Stopping before starting ends any timer a recycled view was still running, so the
            // view counts only from the new value.
            countdownView.stop();
            countdownView.start(millisInFuture);
        } else {
            // A zero or negative remainder freezes the view at zero and hides it. It also replaces
            // the tv_my_buy_end label, overwriting what bindStatus wrote there.
            countdownView.stop();//倒计时结束后停止计时
            countdownView.allShowZero();//并把界面复原。
            countdownView.setVisibility(View.GONE);
            holder.setText(R.id.tv_my_buy_end, "已截止");
        }
    }

    /**
     * Callbacks for the row actions, each given the row's bean; an implementation is stored
     * through setListener.
     */
    public interface OrderActionListener {
        public void onConfirmClick(BuyAllOrderData.DataBean bean);

        public void onReviewClick(BuyAllOrderData.DataBean bean);

        public void onPayClick(BuyAllOrderData.DataBean bean);

        public void onExtendClick(BuyAllOrderData.DataBean bean);
    }
}
