/*
 * Binds the views of a MyBuyFragment layout to the fragment's fields and sends clicks on ten of
 * them to the fragment's single onClick method, then undoes both in unbind. The constructor looks
 * up each view by resource id inside the given source view and casts it to the field's type. For
 * each clickable row or label it also keeps a private reference and attaches a debouncing
 * listener. unbind clears the stored target first, so it can succeed only once, then nulls every
 * bound field on the fragment and detaches each listener through the kept references.
 */
package com.velreza.auction.ui.fragment.usercenter;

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

/**
 * Holds the binding between one fragment instance and its inflated layout; each instance is meant
 * to be unbound at most once.
 */
public class MyBuyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MyBuyFragment target;

    /**
     * Must run on the UI thread, after the layout containing every listed id has been inflated
     * into source.
     */
    @UiThread
    public MyBuyFragment_ViewBinding(final MyBuyFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup fails with an exception if the id is absent from source
        // or the view is not the requested type; the quoted description names the field in that
        // error.
        target.mTvMyBuyAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_buy_all_order, "field 'mTvMyBuyAllOrder'", TextView.class);
        target.mTvMyBuyAllNext = Utils.findRequiredViewAsType(source, R.id.tv_my_buy_all_next, "field 'mTvMyBuyAllNext'", ImageView.class);
        // The lookup and the cast are split here because the uncast View is needed twice more: as
        // the stored reference and as the listener's owner.
        View view = Utils.findRequiredView(source, R.id.rl_my_buy_order, "field 'mRlMyBuyOrder' and method 'onClick'");
        target.mRlMyBuyOrder = Utils.castView(view, R.id.rl_my_buy_order, "field 'mRlMyBuyOrder'", RelativeLayout.class);
        // Kept so unbind can remove the listener even after the fragment's own field for this view
        // has been set to null.
        viewRlMyBuyOrder = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter rather than this.target, so the callback
                // reaches the fragment regardless of this.target; unbind detaches the listener so
                // it cannot fire afterward.
                target.onClick(v);
            }
        });
        // The same local variable is reused for each clickable view; the previous view is already
        // saved in its own field, so overwriting it is harmless.
        view = Utils.findRequiredView(source, R.id.tv_my_buywait_pay, "field 'mTvMyBuywaitPay' and method 'onClick'");
        target.mTvMyBuywaitPay = Utils.castView(view, R.id.tv_my_buywait_pay, "field 'mTvMyBuywaitPay'", TextView.class);
        viewTvMyBuywaitPay = view;
        // Every clickable view calls the same fragment method with itself as the argument, so
        // onClick must tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_buywait_shipments, "field 'mTvMyBuywaitShipments' and method 'onClick'");
        target.mTvMyBuywaitShipments = Utils.castView(view, R.id.tv_my_buywait_shipments, "field 'mTvMyBuywaitShipments'", TextView.class);
        viewTvMyBuywaitShipments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_buywait_receiving, "field 'mTvMyBuywaitReceiving' and method 'onClick'");
        target.mTvMyBuywaitReceiving = Utils.castView(view, R.id.tv_my_buywait_receiving, "field 'mTvMyBuywaitReceiving'", TextView.class);
        viewTvMyBuywaitReceiving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_buywait_evaluate, "field 'mTvMyBuywaitEvaluate' and method 'onClick'");
        target.mTvMyBuywaitEvaluate = Utils.castView(view, R.id.tv_my_buywait_evaluate, "field 'mTvMyBuywaitEvaluate'", TextView.class);
        viewTvMyBuywaitEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Icons and text views that only display data get a field but no listener and no kept
        // reference.
        target.mIvMyBuyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_wallet, "field 'mIvMyBuyWallet'", ImageView.class);
        target.mTvMyBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_buy_money, "field 'mTvMyBuyMoney'", TextView.class);
        target.mIvMyBuyNext = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_next, "field 'mIvMyBuyNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet' and method 'onClick'");
        target.mRlMyBuyWallet = Utils.castView(view, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet'", RelativeLayout.class);
        viewRlMyBuyWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvCashDeposit = Utils.findRequiredViewAsType(source, R.id.iv_cash_deposit, "field 'mIvCashDeposit'", ImageView.class);
        target.mTvBuyCashDepositNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_cash_deposit_num, "field 'mTvBuyCashDepositNum'", TextView.class);
        target.mIvCashDepositNext = Utils.findRequiredViewAsType(source, R.id.iv_cash_deposit_next, "field 'mIvCashDepositNext'", ImageView.class);
        // The deposit row follows the same pattern as the wallet row: the field is cast to
        // RelativeLayout, and the raw view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.rl_buy_cash_deposit, "field 'mRlBuyCashDeposit' and method 'onClick'");
        target.mRlBuyCashDeposit = Utils.castView(view, R.id.rl_buy_cash_deposit, "field 'mRlBuyCashDeposit'", RelativeLayout.class);
        viewRlBuyCashDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvMyMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_message_icon, "field 'mIvMyMessageIcon'", ImageView.class);
        target.mTvMyBuyMessageInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_buy_message_info, "field 'mTvMyBuyMessageInfo'", TextView.class);
        target.mTvMybuyMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_message_num, "field 'mTvMybuyMessageNum'", TextView.class);
        target.mTvMyBuyMessageDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_buy_message_desc, "field 'mTvMyBuyMessageDesc'", TextView.class);
        target.mIvMyBuyMessageNext = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_message_next, "field 'mIvMyBuyMessageNext'", ImageView.class);
        // The resource id and the field name share the same spelling, and both must match the
        // layout and the fragment exactly for the lookup to succeed.
        view = Utils.findRequiredView(source, R.id.rl_my_buy_message_otification, "field 'mRlMyBuyMessageOtification' and method 'onClick'");
        target.mRlMyBuyMessageOtification = Utils.castView(view, R.id.rl_my_buy_message_otification, "field 'mRlMyBuyMessageOtification'", RelativeLayout.class);
        viewRlMyBuyMessageOtification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvUserAgentIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_agent_icon, "field 'mIvUserAgentIcon'", ImageView.class);
        target.mIvMyBuyAgentNext = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_agent_next, "field 'mIvMyBuyAgentNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_buy_agent, "field 'mRlMyBuyAgent' and method 'onClick'");
        target.mRlMyBuyAgent = Utils.castView(view, R.id.rl_my_buy_agent, "field 'mRlMyBuyAgent'", RelativeLayout.class);
        viewRlMyBuyAgent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvMyBuyHelpIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_help_icon, "field 'mIvMyBuyHelpIcon'", ImageView.class);
        target.mIvMyBuyHelpNext = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_help_next, "field 'mIvMyBuyHelpNext'", ImageView.class);
        // This is the last clickable view; its listener is the last one detached in unbind.
        view = Utils.findRequiredView(source, R.id.rl_my_buy_help, "field 'mRlMyBuyHelp' and method 'onClick'");
        target.mRlMyBuyHelp = Utils.castView(view, R.id.rl_my_buy_help, "field 'mRlMyBuyHelp'", RelativeLayout.class);
        viewRlMyBuyHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call the super version so these fields are cleared and
     * the listeners are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyBuyFragment target = this.target;
        // A second call finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step, so the state is marked as unbound even if a
        // later step throws.
        this.target = null;

        // Nulling each view field stops the fragment from holding views after its layout is gone;
        // any fragment code that reads these fields after unbind will see null.
        target.mTvMyBuyAllOrder = null;
        target.mTvMyBuyAllNext = null;
        target.mRlMyBuyOrder = null;
        target.mTvMyBuywaitPay = null;
        target.mTvMyBuywaitShipments = null;
        target.mTvMyBuywaitReceiving = null;
        target.mTvMyBuywaitEvaluate = null;
        target.mIvMyBuyWallet = null;
        target.mTvMyBuyMoney = null;
        target.mIvMyBuyNext = null;
        target.mRlMyBuyWallet = null;
        target.mIvCashDeposit = null;
        target.mTvBuyCashDepositNum = null;
        target.mIvCashDepositNext = null;
        target.mRlBuyCashDeposit = null;
        target.mIvMyMessageIcon = null;
        target.mTvMyBuyMessageInfo = null;
        target.mTvMybuyMessageNum = null;
        target.mTvMyBuyMessageDesc = null;
        target.mIvMyBuyMessageNext = null;
        target.mRlMyBuyMessageOtification = null;
        target.mIvUserAgentIcon = null;
        target.mIvMyBuyAgentNext = null;
        target.mRlMyBuyAgent = null;
        target.mIvMyBuyHelpIcon = null;
        target.mIvMyBuyHelpNext = null;
        target.mRlMyBuyHelp = null;

        // Each kept view is detached from its listener and then dropped; this assumes the
        // constructor completed, since a null reference here would throw.
        viewRlMyBuyOrder.setOnClickListener(null);
        viewRlMyBuyOrder = null;
        viewTvMyBuywaitPay.setOnClickListener(null);
        viewTvMyBuywaitPay = null;
        viewTvMyBuywaitShipments.setOnClickListener(null);
        viewTvMyBuywaitShipments = null;
        viewTvMyBuywaitReceiving.setOnClickListener(null);
        viewTvMyBuywaitReceiving = null;
        viewTvMyBuywaitEvaluate.setOnClickListener(null);
        viewTvMyBuywaitEvaluate = null;
        viewRlMyBuyWallet.setOnClickListener(null);
        viewRlMyBuyWallet = null;
        viewRlBuyCashDeposit.setOnClickListener(null);
        viewRlBuyCashDeposit = null;
        viewRlMyBuyMessageOtification.setOnClickListener(null);
        viewRlMyBuyMessageOtification = null;
        viewRlMyBuyAgent.setOnClickListener(null);
        viewRlMyBuyAgent = null;
        viewRlMyBuyHelp.setOnClickListener(null);
        viewRlMyBuyHelp = null;
    }

    /**
     * Set only in the constructor and cleared only in unbind; there is one field for each view
     * that received a click listener.
     */
    private View viewRlMyBuyOrder;
    private View viewTvMyBuywaitPay;
    private View viewTvMyBuywaitShipments;
    private View viewTvMyBuywaitReceiving;
    private View viewTvMyBuywaitEvaluate;
    private View viewRlMyBuyWallet;
    private View viewRlBuyCashDeposit;
    private View viewRlMyBuyMessageOtification;
    private View viewRlMyBuyAgent;
    private View viewRlMyBuyHelp;
}
