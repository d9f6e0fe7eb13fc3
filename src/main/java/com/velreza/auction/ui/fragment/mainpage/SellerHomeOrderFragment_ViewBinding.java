/*
 * Connects SellerHomeOrderFragment to its inflated layout. The constructor looks up every
 * annotated view by id and stores it in the fragment's field. It also gives each of the seven row
 * containers a debounced click listener that forwards to onViewClicked. unbind undoes all of this
 * by nulling the fragment's fields and removing the listeners, and it may run only once. The
 * fragment creates this object through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class SellerHomeOrderFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private SellerHomeOrderFragment target;

    /**
     * The row views are kept here, apart from the fragment's fields, so unbind can still remove
     * their listeners after it has nulled those fields.
     */
    private View viewWaitpay;
    private View viewWaitDeliver;
    private View viewWaitReceiving;
    private View viewReceived;
    private View viewWaitEvaluate;
    private View viewCompleted;
    private View viewClosed;

    /**
     * Must run on the UI thread because it touches views. source is the root of the fragment's
     * inflated layout.
     */
    @UiThread
    public SellerHomeOrderFragment_ViewBinding(final SellerHomeOrderFragment target, View source) {
        this.target = target;

        // Reused for each clickable row. It is found as a plain View so it can both be cast into
        // the fragment's field and be given the listener.
        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing from
        // the layout or has another type. Layout changes must therefore keep every id used below.
        target.mTvWaitpayNum = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_num, "field 'mTvWaitpayNum'", TextView.class);
        target.mIvSellWaitpayOrderNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_waitpay_order_next, "field 'mIvSellWaitpayOrderNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sell_waitpay, "field 'mRlSellWaitpay' and method 'onViewClicked'");
        target.mRlSellWaitpay = Utils.castView(view, R.id.rl_sell_waitpay, "field 'mRlSellWaitpay'", RelativeLayout.class);
        viewWaitpay = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the main thread
        // re-enables clicks, so a fast double tap opens SellAllOrderList only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view so onViewClicked can branch on its id.
                target.onViewClicked(v);
            }
        });
        target.mTvSellWaitDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_wait_deliver_num, "field 'mTvSellWaitDeliverNum'", TextView.class);
        target.mIvSellWaitDeliverNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_wait_deliver_next, "field 'mIvSellWaitDeliverNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sell_wait_deliver, "field 'mRlSellWaitDeliver' and method 'onViewClicked'");
        target.mRlSellWaitDeliver = Utils.castView(view, R.id.rl_sell_wait_deliver, "field 'mRlSellWaitDeliver'", RelativeLayout.class);
        viewWaitDeliver = view;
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
        viewWaitReceiving = view;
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
        viewReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSellWaitEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_wait_evaluate_num, "field 'mTvSellWaitEvaluateNum'", TextView.class);
        target.mIvSellWaitEvaluateNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_wait_evaluate_next, "field 'mIvSellWaitEvaluateNext'", ImageView.class);
        // mTextView3 is bound to a field but gets no click listener.
        target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sell_wait_evaluate, "field 'mRlSellWaitEvaluate' and method 'onViewClicked'");
        target.mRlSellWaitEvaluate = Utils.castView(view, R.id.rl_sell_wait_evaluate, "field 'mRlSellWaitEvaluate'", RelativeLayout.class);
        viewWaitEvaluate = view;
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
        viewCompleted = view;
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
        viewClosed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last; the fragment tests this field to decide whether its views are still bound.
        target.mRefOrder = Utils.findRequiredViewAsType(source, R.id.ref_order, "field 'mRefOrder'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerHomeOrderFragment target = this.target;
        // A repeated unbind throws here instead of failing later on the listeners, which would
        // already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so the binding stops holding the fragment.
        this.target = null;

        // After these assignments the fragment's pending request callbacks see mRefOrder as null
        // and skip all view updates.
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
        target.mRefOrder = null;

        // Removing each listener drops its captured reference to the fragment, so the detached row
        // views no longer keep the fragment reachable.
        viewWaitpay.setOnClickListener(null);
        viewWaitpay = null;
        viewWaitDeliver.setOnClickListener(null);
        viewWaitDeliver = null;
        viewWaitReceiving.setOnClickListener(null);
        viewWaitReceiving = null;
        viewReceived.setOnClickListener(null);
        viewReceived = null;
        viewWaitEvaluate.setOnClickListener(null);
        viewWaitEvaluate = null;
        viewCompleted.setOnClickListener(null);
        viewCompleted = null;
        viewClosed.setOnClickListener(null);
        viewClosed = null;
    }
}
