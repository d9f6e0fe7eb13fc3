/*
 * Binds a MyArtDotFragment's widget fields to views found under an inflated layout, and sends taps
 * on eighteen RelativeLayout rows to the fragment's single onViewClicked method. The constructor
 * does all the binding. For each id it looks the view up under source, casts it to the field's
 * declared type, and assigns it to the fragment. Each clickable row is also kept in a private
 * field of this class so its listener can be removed later. unbind reverses this once: it nulls
 * the fragment's fields and detaches every listener, and a second call throws.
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
 * Holds the binding state for one fragment instance; the target reference doubles as the "still
 * bound" flag checked by unbind.
 */
public class MyArtDotFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so null here means the bindings
     * are already gone.
     */
    private MyArtDotFragment target;

    /**
     * These eighteen fields keep the clickable rows only so unbind can clear their listeners; they
     * hold the same objects as the matching mRl fields on the fragment.
     */
    private View viewUserInfo;
    private View viewWaitPay;
    private View viewWaitReceiving;
    private View viewReceived;
    private View viewAllOrder;
    private View viewMyBuyWallet;
    private View viewMyBuyMargin;
    private View viewMyBuyMessage;
    private View viewMyBuyAttention;
    private View viewMyBuyAgent;
    private View viewMySellMainPage;
    private View viewMySellReleaseProduct;
    private View viewMySellReport;
    private View viewMySet;
    private View viewMyHelpCenter;
    private View viewAsset;
    private View viewChange;
    private View viewNewWallet;

    /**
     * Must run after the layout containing every listed id has been inflated into source; a
     * missing id or a view of another class makes the ButterKnife lookup throw
     * IllegalStateException, with the quoted description naming the field that failed.
     */
    @UiThread
    public MyArtDotFragment_ViewBinding(final MyArtDotFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable row, because each row is needed twice: once
        // cast into the fragment field and once as the listener owner.
        View view;
        // Display-only widgets use the one-step lookup that finds and casts together, since
        // nothing else needs the raw View.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_user_personal_data, "field 'mTvUserPersonalData'", TextView.class);
        target.mUserCenterRoundImg = Utils.findRequiredViewAsType(source, R.id.user_center_round_img, "field 'mUserCenterRoundImg'", RoundImageView.class);
        // The description names both the field and onViewClicked, so an error message for this id
        // points at both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'mRlUserInfo' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout; a layout that declares this id on
        // another widget class fails here rather than at the first use.
        target.mRlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
        // Kept here as well as on the fragment because unbind nulls the fragment's field before it
        // removes listeners.
        viewUserInfo = view;
        // The debouncing listener ignores a click that arrives before clicks are re-enabled after
        // the previous one, so a quick double tap on this row reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row calls the same method with the tapped view, so the fragment can tell
                // rows apart only through that view, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Lookups run in order and stop at the first failure; if a later id is missing, the fields
        // and listeners set before it stay in place and no binding object is returned that could
        // unbind them.
        target.mTvBuyorderWaitpayNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_waitpay_num, "field 'mTvBuyorderWaitpayNum'", TextView.class);
        // Same find, cast, remember and listen sequence as the user info row; the row pattern
        // repeats unchanged for all eighteen clickable ids.
        view = Utils.findRequiredView(source, R.id.rl_wait_pay, "field 'mRlWaitPay' and method 'onViewClicked'");
        target.mRlWaitPay = Utils.castView(view, R.id.rl_wait_pay, "field 'mRlWaitPay'", RelativeLayout.class);
        viewWaitPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBuyorderWaitreceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_waitreceiving_num, "field 'mTvBuyorderWaitreceivingNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_waitreceiving, "field 'mRlWaitreceiving' and method 'onViewClicked'");
        target.mRlWaitreceiving = Utils.castView(view, R.id.rl_waitreceiving, "field 'mRlWaitreceiving'", RelativeLayout.class);
        viewWaitReceiving = view;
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
        // The wallet block binds two text views and an image, which get no listener, before its
        // clickable row.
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
        // The margin block follows the same layout: two text fields, one image, then the clickable
        // row.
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
        // The message block uses the same three display widgets plus a clickable row.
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
        // This row and the ones after it up to the help center bind only the clickable
        // RelativeLayout, with no nearby display widgets.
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
        // The rows from here to the help center share onViewClicked with the rows above; adding a
        // row means adding a field, a lookup, a listener and two lines in unbind.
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
        // These two lookups cast to the app's own scroll and refresh layout classes, so the layout
        // must declare exactly these classes or subclasses of them.
        target.mVpsvMyCenter = Utils.findRequiredViewAsType(source, R.id.vpsv_my_center, "field 'mVpsvMyCenter'", ViewPageScrollView.class);
        target.mMyCenterSrf = Utils.findRequiredViewAsType(source, R.id.my_center_srf, "field 'mMyCenterSrf'", MyCenterSwipeRefreshLayout.class);
        // The title, agent and mode text views are display-only and get no listeners.
        target.mTvMycenterTit = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit, "field 'mTvMycenterTit'", TextView.class);
        target.mTvMycenterTitLine = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit_line, "field 'mTvMycenterTitLine'", TextView.class);
        target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
        target.mTvAgentDesc = Utils.findRequiredViewAsType(source, R.id.tv_agent_desc, "field 'mTvAgentDesc'", TextView.class);
        target.mTvMarketMode = Utils.findRequiredViewAsType(source, R.id.tv_market_mode, "field 'mTvMarketMode'", TextView.class);
        // The last three clickable rows are bound after the display widgets but follow the same
        // pattern as the earlier rows.
        view = Utils.findRequiredView(source, R.id.rl_asset, "field 'mRlAsset' and method 'onViewClicked'");
        target.mRlAsset = Utils.castView(view, R.id.rl_asset, "field 'mRlAsset'", RelativeLayout.class);
        viewAsset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change, "field 'mRlChange' and method 'onViewClicked'");
        target.mRlChange = Utils.castView(view, R.id.rl_change, "field 'mRlChange'", RelativeLayout.class);
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_wallet, "field 'mRlNewWallet' and method 'onViewClicked'");
        target.mRlNewWallet = Utils.castView(view, R.id.rl_new_wallet, "field 'mRlNewWallet'", RelativeLayout.class);
        viewNewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last; as a display-only text view it is nulled in unbind but has no listener to
        // remove.
        target.mTvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'mTvChangeNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first so the null check and the clearing below act on one
        // consistent value.
        MyArtDotFragment target = this.target;
        // A second call, or a call on an object whose target was never set, fails here instead of
        // throwing a NullPointerException halfway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so that any later call trips the check above even if
        // the steps below throw.
        this.target = null;

        // Nulling each field drops the fragment's references to the view hierarchy; fragment code
        // that reads these fields after unbind gets null.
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
        target.mVpsvMyCenter = null;
        target.mMyCenterSrf = null;
        target.mTvMycenterTit = null;
        target.mTvMycenterTitLine = null;
        target.mTvAgentName = null;
        target.mTvAgentDesc = null;
        target.mTvMarketMode = null;
        target.mRlAsset = null;
        target.mRlChange = null;
        target.mRlNewWallet = null;
        // Display fields and clickable rows are both nulled here; the rows' listeners are handled
        // separately below through this class's own references.
        target.mTvChangeNumber = null;

        // Each anonymous listener captures the fragment through the final target parameter, so
        // removing it stops the view from keeping the fragment reachable.
        viewUserInfo.setOnClickListener(null);
        // Nulling the private copy as well means this binding object keeps no views alive once
        // unbind returns.
        viewUserInfo = null;
        viewWaitPay.setOnClickListener(null);
        viewWaitPay = null;
        viewWaitReceiving.setOnClickListener(null);
        viewWaitReceiving = null;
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
        // Listeners are removed in the same order the rows were bound; the order does not matter,
        // because each row is independent.
        viewMyBuyAgent.setOnClickListener(null);
        viewMyBuyAgent = null;
        viewMySellMainPage.setOnClickListener(null);
        viewMySellMainPage = null;
        viewMySellReleaseProduct.setOnClickListener(null);
        viewMySellReleaseProduct = null;
        viewMySellReport.setOnClickListener(null);
        viewMySellReport = null;
        viewMySet.setOnClickListener(null);
        viewMySet = null;
        viewMyHelpCenter.setOnClickListener(null);
        viewMyHelpCenter = null;
        viewAsset.setOnClickListener(null);
        viewAsset = null;
        viewChange.setOnClickListener(null);
        viewChange = null;
        // After the last listener is removed no tap can reach onViewClicked, even if the views
        // stay on screen.
        viewNewWallet.setOnClickListener(null);
        viewNewWallet = null;
    }
}
