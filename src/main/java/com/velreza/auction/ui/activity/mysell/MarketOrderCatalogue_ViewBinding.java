/*
 * Connects MarketOrderCatalogue's views to its fields and sends taps on the seven order-state rows
 * to its onViewClicked method. For each state, the constructor binds the count TextView and the
 * arrow ImageView. It then looks up the row, casts it to RelativeLayout, keeps it in a private
 * field and attaches a debounced click listener. unbind reverses this: it clears every bound field
 * on the activity and detaches the seven listeners, and it may run only once per binding.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class MarketOrderCatalogue_ViewBinding implements Unbinder {
  private MarketOrderCatalogue target;

  /**
   * Each of these seven fields keeps one clickable row so unbind can clear its listener. They are
   * set in the constructor and nulled by unbind.
   */
  private View waitpayView;

  private View waitDeliverView;

  private View waitReceivingView;

  private View receivedView;

  private View waitEvaluateView;

  private View completedView;

  private View closedView;

  @UiThread
  public MarketOrderCatalogue_ViewBinding(MarketOrderCatalogue target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketOrderCatalogue_ViewBinding(final MarketOrderCatalogue target, View source) {
    // target is kept so unbind can null the activity's fields, and it becomes null once unbind has
    // run.
    this.target = target;

    // view is reused for each clickable row. findRequiredView fails with a message naming the
    // field when the id is absent, and castView fails naming the field when the view is not the
    // requested type.
    View view;
    target.mTvWaitpayNum = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_num, "field 'mTvWaitpayNum'", TextView.class);
    target.mIvSellWaitpayOrderNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_waitpay_order_next, "field 'mIvSellWaitpayOrderNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_waitpay, "field 'mRlSellWaitpay' and method 'onViewClicked'");
    target.mRlSellWaitpay = Utils.castView(view, R.id.rl_sell_waitpay, "field 'mRlSellWaitpay'", RelativeLayout.class);
    waitpayView = view;
    // The anonymous listener captures the final target, so it can call into the activity until
    // unbind removes it. DebouncingOnClickListener lets only the first of several rapid taps
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellWaitDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_wait_deliver_num, "field 'mTvSellWaitDeliverNum'", TextView.class);
    target.mIvSellWaitDeliverNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_wait_deliver_next, "field 'mIvSellWaitDeliverNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_wait_deliver, "field 'mRlSellWaitDeliver' and method 'onViewClicked'");
    target.mRlSellWaitDeliver = Utils.castView(view, R.id.rl_sell_wait_deliver, "field 'mRlSellWaitDeliver'", RelativeLayout.class);
    waitDeliverView = view;
    // Every row listener forwards to the single onViewClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellWaitReceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_wait_receiving_num, "field 'mTvSellWaitReceivingNum'", TextView.class);
    target.mIvSellWaitReceivingNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_wait_receiving_next, "field 'mIvSellWaitReceivingNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_wait_receiving, "field 'mRlSellWaitReceiving' and method 'onViewClicked'");
    target.mRlSellWaitReceiving = Utils.castView(view, R.id.rl_sell_wait_receiving, "field 'mRlSellWaitReceiving'", RelativeLayout.class);
    waitReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_received_num, "field 'mTvSellReceivedNum'", TextView.class);
    target.mIvSellReceivedNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_received_next, "field 'mIvSellReceivedNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_received, "field 'mRlSellReceived' and method 'onViewClicked'");
    target.mRlSellReceived = Utils.castView(view, R.id.rl_sell_received, "field 'mRlSellReceived'", RelativeLayout.class);
    receivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellWaitEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_wait_evaluate_num, "field 'mTvSellWaitEvaluateNum'", TextView.class);
    target.mIvSellWaitEvaluateNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_wait_evaluate_next, "field 'mIvSellWaitEvaluateNext'", ImageView.class);
    // mTextView3 is bound among the evaluate views but has no click listener or stored View field,
    // so unbind only nulls it on the activity.
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_wait_evaluate, "field 'mRlSellWaitEvaluate' and method 'onViewClicked'");
    target.mRlSellWaitEvaluate = Utils.castView(view, R.id.rl_sell_wait_evaluate, "field 'mRlSellWaitEvaluate'", RelativeLayout.class);
    waitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_completed_num, "field 'mTvSellCompletedNum'", TextView.class);
    target.mIvSellCompletedNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_completed_next, "field 'mIvSellCompletedNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_completed, "field 'mRlSellCompleted' and method 'onViewClicked'");
    target.mRlSellCompleted = Utils.castView(view, R.id.rl_sell_completed, "field 'mRlSellCompleted'", RelativeLayout.class);
    completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellClosedNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_closed_num, "field 'mTvSellClosedNum'", TextView.class);
    target.mIvSellClosedNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_closed_next, "field 'mIvSellClosedNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sell_closed, "field 'mRlSellClosed' and method 'onViewClicked'");
    target.mRlSellClosed = Utils.castView(view, R.id.rl_sell_closed, "field 'mRlSellClosed'", RelativeLayout.class);
    closedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketOrderCatalogue target = this.target;
    // The null check makes a second unbind throw, since target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the activity no longer holds the views after unbind. Activity
    // code that touches them afterwards would hit a NullPointerException.
    target.mTvWaitpayNum = null;
    target.mIvSellWaitpayOrderNext = null;
    target.mRlSellWaitpay = null;
    target.mTvSellWaitDeliverNum = null;
    target.mIvSellWaitDeliverNext = null;
    target.mRlSellWaitDeliver = null;
    target.mTvSellWaitReceivingNum = null;
    target.mIvSellWaitReceivingNext = null;
    target.mRlSellWaitReceiving = null;
    target.mTvSellReceivedNum = null;
    target.mIvSellReceivedNext = null;
    target.mRlSellReceived = null;
    target.mTvSellWaitEvaluateNum = null;
    target.mIvSellWaitEvaluateNext = null;
    target.mTextView3 = null;
    target.mRlSellWaitEvaluate = null;
    target.mTvSellCompletedNum = null;
    target.mIvSellCompletedNext = null;
    target.mRlSellCompleted = null;
    target.mTvSellClosedNum = null;
    target.mIvSellClosedNext = null;
    target.mRlSellClosed = null;

    // Listeners are removed before the stored views are dropped. Each listener holds the activity,
    // so leaving them attached would keep it reachable from the view tree.
    waitpayView.setOnClickListener(null);
    waitpayView = null;
    waitDeliverView.setOnClickListener(null);
    waitDeliverView = null;
    waitReceivingView.setOnClickListener(null);
    waitReceivingView = null;
    receivedView.setOnClickListener(null);
    receivedView = null;
    waitEvaluateView.setOnClickListener(null);
    waitEvaluateView = null;
    completedView.setOnClickListener(null);
    completedView = null;
    closedView.setOnClickListener(null);
    closedView = null;
  }
}
