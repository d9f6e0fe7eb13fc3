/*
 * Looks up the views of a fragment's inflated layout by resource id, stores them into the
 * MyFragment instance's fields, and wires click handling for the tappable rows. The constructor
 * does all binding at once: each view is found, cast to its declared type and assigned. Each of
 * the fifteen RelativeLayout rows also keeps a private reference here and gets a debounced
 * listener that forwards the tap to target.onViewClicked. unbind must be called exactly once after
 * construction; it nulls the fragment's 38 view fields and detaches every listener.
 */
package com.velreza.auction.ui.fragment.mainpage;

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
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ViewPageScrollView;
import com.velreza.auction.view.dakaview.MyCenterSwipeRefreshLayout;

/**
 * Implements Unbinder so the fragment can hold this object and release all bindings with a single
 * unbind call when its view goes away.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses a null value here to detect a
     * second call.
     */
    private MyFragment target;

    /**
     * The fifteen view fields below mirror the clickable rows so unbind can still reach them to
     * remove listeners after it has nulled the matching fields on the target.
     */
    private View viewMySet;
    private View viewWaitreceiving;
    private View viewMyBuyAttention;
    private View viewAllOrder;
    private View viewMySellReport;
    private View viewMyBuyMessage;
    private View viewWaitPay;
    private View viewReceived;
    private View viewMySellReleaseProduct;
    private View viewMyBuyMargin;
    private View viewMyBuyWallet;
    private View viewMySellMainPage;
    private View viewMyBuyAgent;
    private View viewUserInfo;
    private View viewMyHelpCenter;

    /**
     * Must run on the main thread because it reads the view tree and installs listeners; source
     * must contain every id used below, since the required lookups throw instead of returning
     * null, and the quoted description names the missing field in the error.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable row: it holds the raw view between the lookup, the cast into
        // the fragment field and the listener setup.
        View view;
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_user_personal_data, "field 'mTvUserPersonalData'", TextView.class);
        target.mUserCenterRoundImg = Utils.findRequiredViewAsType(source, R.id.user_center_round_img, "field 'mUserCenterRoundImg'", RoundImageView.class);
        // Lookup and cast are split here, unlike the plain text fields, because the uncast view is
        // also kept in viewUserInfo and given a listener; the description mentions both the field
        // and onViewClicked for that reason.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'mRlUserInfo' and method 'onViewClicked'");
        target.mRlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
        viewUserInfo = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable step posted by the previous click. That guard is shared by all such listeners,
        // so a quick double tap on two different rows triggers only one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row forwards to this one method with the tapped view itself. For example,
                // a tap on rl_wait_pay calls onViewClicked with the RelativeLayout whose id is
                // R.id.rl_wait_pay, so the fragment has to tell the rows apart from the view it
                // receives.
                target.onViewClicked(v);
            }
        });
        // Count labels like this one are only bound, not made clickable; taps on them fall through
        // to the enclosing row if the layout nests them inside it.
        target.mTvBuyorderWaitpayNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_waitpay_num, "field 'mTvBuyorderWaitpayNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wait_pay, "field 'mRlWaitPay' and method 'onViewClicked'");
        target.mRlWaitPay = Utils.castView(view, R.id.rl_wait_pay, "field 'mRlWaitPay'", RelativeLayout.class);
        viewWaitPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Same forwarding as the user info row; only the view passed in differs.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBuyorderWaitreceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_waitreceiving_num, "field 'mTvBuyorderWaitreceivingNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_waitreceiving, "field 'mRlWaitreceiving' and method 'onViewClicked'");
        target.mRlWaitreceiving = Utils.castView(view, R.id.rl_waitreceiving, "field 'mRlWaitreceiving'", RelativeLayout.class);
        viewWaitreceiving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBuyorderReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_received_num, "field 'mTvBuyorderReceivedNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_received, "field 'mRlReceived' and method 'onViewClicked'");
        target.mRlReceived = Utils.castView(view, R.id.rl_received, "field 'mRlReceived'", RelativeLayout.class);
        viewReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBuyorderAllNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_all_num, "field 'mTvBuyorderAllNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'mRlAllOrder' and method 'onViewClicked'");
        target.mRlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'mRlAllOrder'", RelativeLayout.class);
        viewAllOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The wallet group binds a name label, an amount label and an icon as plain fields; only
        // the surrounding rl_my_buy_wallet container receives a click listener.
        target.mTvMybuyWalletName = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_wallet_name, "field 'mTvMybuyWalletName'", TextView.class);
        target.mTvBuyMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_money_number, "field 'mTvBuyMoneyNumber'", TextView.class);
        target.mIvMyBuyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_wallet, "field 'mIvMyBuyWallet'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet' and method 'onViewClicked'");
        target.mRlMyBuyWallet = Utils.castView(view, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet'", RelativeLayout.class);
        viewMyBuyWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The margin group follows the same pattern as the wallet group: three display fields,
        // then a clickable container.
        target.mTvMybuyMarginName = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_margin_name, "field 'mTvMybuyMarginName'", TextView.class);
        target.mTvBuyMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_margin_number, "field 'mTvBuyMarginNumber'", TextView.class);
        target.mIvMyBuyMargin = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_margin, "field 'mIvMyBuyMargin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_buy_margin, "field 'mRlMyBuyMargin' and method 'onViewClicked'");
        target.mRlMyBuyMargin = Utils.castView(view, R.id.rl_my_buy_margin, "field 'mRlMyBuyMargin'", RelativeLayout.class);
        viewMyBuyMargin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The message group likewise binds a name, a number and an icon before wiring its
        // container row.
        target.mTvMybuyMessageName = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_message_name, "field 'mTvMybuyMessageName'", TextView.class);
        target.mTvBuyMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_message_number, "field 'mTvBuyMessageNumber'", TextView.class);
        target.mIvMyBuyMessage = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_message, "field 'mIvMyBuyMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_buy_message, "field 'mRlMyBuyMessage' and method 'onViewClicked'");
        target.mRlMyBuyMessage = Utils.castView(view, R.id.rl_my_buy_message, "field 'mRlMyBuyMessage'", RelativeLayout.class);
        viewMyBuyMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on several rows are bound only as containers, with no separate child fields,
        // yet they are still tracked for listener removal.
        view = Utils.findRequiredView(source, R.id.rl_my_buy_attention, "field 'mRlMyBuyAttention' and method 'onViewClicked'");
        target.mRlMyBuyAttention = Utils.castView(view, R.id.rl_my_buy_attention, "field 'mRlMyBuyAttention'", RelativeLayout.class);
        viewMyBuyAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_buy_agent, "field 'mRlMyBuyAgent' and method 'onViewClicked'");
        target.mRlMyBuyAgent = Utils.castView(view, R.id.rl_my_buy_agent, "field 'mRlMyBuyAgent'", RelativeLayout.class);
        viewMyBuyAgent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_sell_main_page, "field 'mRlMySellMainPage' and method 'onViewClicked'");
        target.mRlMySellMainPage = Utils.castView(view, R.id.rl_my_sell_main_page, "field 'mRlMySellMainPage'", RelativeLayout.class);
        viewMySellMainPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_sell_release_product, "field 'mRlMySellReleaseProduct' and method 'onViewClicked'");
        target.mRlMySellReleaseProduct = Utils.castView(view, R.id.rl_my_sell_release_product, "field 'mRlMySellReleaseProduct'", RelativeLayout.class);
        viewMySellReleaseProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_sell_report, "field 'mRlMySellReport' and method 'onViewClicked'");
        target.mRlMySellReport = Utils.castView(view, R.id.rl_my_sell_report, "field 'mRlMySellReport'", RelativeLayout.class);
        viewMySellReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Settings and help center rows use the same shared handler, so adding a row means binding
        // it here, storing it in a field and clearing it in unbind.
        view = Utils.findRequiredView(source, R.id.rl_my_set, "field 'mRlMySet' and method 'onViewClicked'");
        target.mRlMySet = Utils.castView(view, R.id.rl_my_set, "field 'mRlMySet'", RelativeLayout.class);
        viewMySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_help_center, "field 'mRlMyHelpCenter' and method 'onViewClicked'");
        target.mRlMyHelpCenter = Utils.castView(view, R.id.rl_my_help_center, "field 'mRlMyHelpCenter'", RelativeLayout.class);
        viewMyHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType casts to the given class, so if the layout declares a different
        // view type for this id the constructor fails here rather than later in the fragment.
        target.mVpsvMyCenter = Utils.findRequiredViewAsType(source, R.id.vpsv_my_center, "field 'mVpsvMyCenter'", ViewPageScrollView.class);
        target.mMyCenterSrf = Utils.findRequiredViewAsType(source, R.id.my_center_srf, "field 'mMyCenterSrf'", MyCenterSwipeRefreshLayout.class);
        target.mTvMycenterTit = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit, "field 'mTvMycenterTit'", TextView.class);
        target.mTvMycenterTitLine = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit_line, "field 'mTvMycenterTitLine'", TextView.class);
        target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
        target.mTvAgentDesc = Utils.findRequiredViewAsType(source, R.id.tv_agent_desc, "field 'mTvAgentDesc'", TextView.class);
        // Ends the binding; all of the fragment's view fields are set from this point until
        // unbind.
        target.mTvMarketMode = Utils.findRequiredViewAsType(source, R.id.tv_market_mode, "field 'mTvMarketMode'", TextView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, otherwise the
     * fields and listeners below stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before the clearing starts, so a repeated call
        // fails at the check below instead of clearing twice.
        MyFragment target = this.target;
        // Guards against double release: the first unbind leaves target null, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields releases the old view tree; any fragment code that
        // reads these fields after unbind sees null and must check for it.
        target.mTvUserName = null;
        target.mTvUserPersonalData = null;
        target.mUserCenterRoundImg = null;
        target.mRlUserInfo = null;
        target.mTvBuyorderWaitpayNum = null;
        target.mRlWaitPay = null;
        target.mTvBuyorderWaitreceivingNum = null;
        target.mRlWaitreceiving = null;
        target.mTvBuyorderReceivedNum = null;
        target.mRlReceived = null;
        target.mTvBuyorderAllNum = null;
        target.mRlAllOrder = null;
        target.mTvMybuyWalletName = null;
        target.mTvBuyMoneyNumber = null;
        target.mIvMyBuyWallet = null;
        target.mRlMyBuyWallet = null;
        target.mTvMybuyMarginName = null;
        target.mTvBuyMarginNumber = null;
        target.mIvMyBuyMargin = null;
        target.mRlMyBuyMargin = null;
        target.mTvMybuyMessageName = null;
        target.mTvBuyMessageNumber = null;
        target.mIvMyBuyMessage = null;
        target.mRlMyBuyMessage = null;
        target.mRlMyBuyAttention = null;
        target.mRlMyBuyAgent = null;
        target.mRlMySellMainPage = null;
        target.mRlMySellReleaseProduct = null;
        target.mRlMySellReport = null;
        target.mRlMySet = null;
        target.mRlMyHelpCenter = null;
        // The scroll view and refresh layout are cleared the same way as the plain fields, with no
        // listener work needed since none was installed on them.
        target.mVpsvMyCenter = null;
        target.mMyCenterSrf = null;
        target.mTvMycenterTit = null;
        target.mTvMycenterTitLine = null;
        target.mTvAgentName = null;
        target.mTvAgentDesc = null;
        target.mTvMarketMode = null;

        // Listeners are removed through the stored references because the target's fields are
        // already null. Each anonymous listener captures target, so leaving it set would keep the
        // fragment reachable from any view that outlives this binding.
        viewUserInfo.setOnClickListener(null);
        // Dropping the stored view afterwards means this binder holds no view references once
        // unbind returns.
        viewUserInfo = null;
        viewWaitPay.setOnClickListener(null);
        viewWaitPay = null;
        viewWaitreceiving.setOnClickListener(null);
        viewWaitreceiving = null;
        viewReceived.setOnClickListener(null);
        viewReceived = null;
        viewAllOrder.setOnClickListener(null);
        viewAllOrder = null;
        viewMyBuyWallet.setOnClickListener(null);
        viewMyBuyWallet = null;
        viewMyBuyMargin.setOnClickListener(null);
        viewMyBuyMargin = null;
        viewMyBuyMessage.setOnClickListener(null);
        viewMyBuyMessage = null;
        viewMyBuyAttention.setOnClickListener(null);
        viewMyBuyAttention = null;
        viewMyBuyAgent.setOnClickListener(null);
        viewMyBuyAgent = null;
        viewMySellMainPage.setOnClickListener(null);
        viewMySellMainPage = null;
        viewMySellReleaseProduct.setOnClickListener(null);
        viewMySellReleaseProduct = null;
        viewMySellReport.setOnClickListener(null);
        viewMySellReport = null;
        // Same removal as above for the settings row; every row bound with a listener in the
        // constructor must have a matching pair of lines here.
        viewMySet.setOnClickListener(null);
        viewMySet = null;
        // Last row; after this no listener installed by the constructor remains and the object
        // holds no references.
        viewMyHelpCenter.setOnClickListener(null);
        viewMyHelpCenter = null;
    }
}
