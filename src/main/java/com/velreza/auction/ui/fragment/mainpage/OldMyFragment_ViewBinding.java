/*
 * Binds the views of a fragment's "my center" layout to fields of an OldMyFragment and wires its
 * tappable rows to that fragment's single click handler. The constructor looks up each view by
 * resource id in the given root view and stores it in a field of the target. For each of the
 * fifteen clickable rows it also keeps its own reference and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind() reverses this once: it nulls every target field, then
 * uses the kept references to detach the listeners.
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
 * Instances are made once per inflated layout and are meant to be released through the Unbinder
 * interface when that view goes away.
 */
public class OldMyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, so a null here means the bindings were
   * already released.
   */
  private OldMyFragment target;

  /**
   * The binding keeps its own handles to the fifteen clickable rows. unbind() nulls the fragment's
   * fields before it removes the listeners, so it needs these to reach the views afterwards.
   */
  private View userInfoView;
  private View waitPayView;
  private View waitReceivingView;
  private View receivedView;
  private View allOrderView;
  private View myBuyWalletView;
  private View myBuyMarginView;
  private View myBuyMessageView;
  private View myBuyAttentionView;
  private View myBuyAgentView;
  private View mySellMainPageView;
  private View sellReleaseProductView;
  private View sellReportView;
  private View mySetView;
  private View helpCenterView;

  /**
   * This must run on the main thread, and source must be the inflated root that holds every id
   * below. Each required lookup throws if an id is missing or the view has the wrong type, so the
   * layout and these bindings must be changed together.
   */
  @UiThread
  public OldMyFragment_ViewBinding(final OldMyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. The quoted field name only
    // appears in the error message when the lookup fails.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_user_personal_data, "field 'mTvUserPersonalData'", TextView.class);
    target.mUserCenterRoundImg = Utils.findRequiredViewAsType(source, R.id.user_center_round_img, "field 'mUserCenterRoundImg'", RoundImageView.class);
    // Clickable rows are found as plain View first and cast in a separate step. The listener and
    // unbind() work on the View, while the fragment field is typed RelativeLayout. The description
    // names both the field and the handler so a failed lookup reports what depended on the view.
    userInfoView = Utils.findRequiredView(source, R.id.rl_user_info, "field 'mRlUserInfo' and method 'onViewClicked'");
    target.mRlUserInfo = Utils.castView(userInfoView, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    // The anonymous listener captures the final target parameter, not the field. It would keep
    // calling the fragment even after unbind() cleared the field, which is why unbind() must
    // detach it.
    userInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fifteen rows route to this one method with the tapped view. onViewClicked therefore
        // has to tell the rows apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Each order-state row has a count label bound just before it. The label itself takes no
    // clicks; only the surrounding row is wired.
    target.mTvBuyorderWaitpayNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_waitpay_num, "field 'mTvBuyorderWaitpayNum'", TextView.class);
    waitPayView = Utils.findRequiredView(source, R.id.rl_wait_pay, "field 'mRlWaitPay' and method 'onViewClicked'");
    target.mRlWaitPay = Utils.castView(waitPayView, R.id.rl_wait_pay, "field 'mRlWaitPay'", RelativeLayout.class);
    waitPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBuyorderWaitreceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_waitreceiving_num, "field 'mTvBuyorderWaitreceivingNum'", TextView.class);
    waitReceivingView = Utils.findRequiredView(source, R.id.rl_waitreceiving, "field 'mRlWaitreceiving' and method 'onViewClicked'");
    target.mRlWaitreceiving = Utils.castView(waitReceivingView, R.id.rl_waitreceiving, "field 'mRlWaitreceiving'", RelativeLayout.class);
    waitReceivingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBuyorderReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_received_num, "field 'mTvBuyorderReceivedNum'", TextView.class);
    receivedView = Utils.findRequiredView(source, R.id.rl_received, "field 'mRlReceived' and method 'onViewClicked'");
    target.mRlReceived = Utils.castView(receivedView, R.id.rl_received, "field 'mRlReceived'", RelativeLayout.class);
    receivedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBuyorderAllNum = Utils.findRequiredViewAsType(source, R.id.tv_buyorder_all_num, "field 'mTvBuyorderAllNum'", TextView.class);
    allOrderView = Utils.findRequiredView(source, R.id.rl_all_order, "field 'mRlAllOrder' and method 'onViewClicked'");
    target.mRlAllOrder = Utils.castView(allOrderView, R.id.rl_all_order, "field 'mRlAllOrder'", RelativeLayout.class);
    allOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The wallet, margin and message rows each bind three non-clickable parts in the same order: a
    // name label, a number label and an icon. The row itself is bound last.
    target.mTvMybuyWalletName = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_wallet_name, "field 'mTvMybuyWalletName'", TextView.class);
    target.mTvBuyMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_money_number, "field 'mTvBuyMoneyNumber'", TextView.class);
    target.mIvMyBuyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_wallet, "field 'mIvMyBuyWallet'", ImageView.class);
    myBuyWalletView = Utils.findRequiredView(source, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet' and method 'onViewClicked'");
    target.mRlMyBuyWallet = Utils.castView(myBuyWalletView, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet'", RelativeLayout.class);
    myBuyWalletView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMybuyMarginName = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_margin_name, "field 'mTvMybuyMarginName'", TextView.class);
    target.mTvBuyMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_margin_number, "field 'mTvBuyMarginNumber'", TextView.class);
    target.mIvMyBuyMargin = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_margin, "field 'mIvMyBuyMargin'", ImageView.class);
    myBuyMarginView = Utils.findRequiredView(source, R.id.rl_my_buy_margin, "field 'mRlMyBuyMargin' and method 'onViewClicked'");
    target.mRlMyBuyMargin = Utils.castView(myBuyMarginView, R.id.rl_my_buy_margin, "field 'mRlMyBuyMargin'", RelativeLayout.class);
    myBuyMarginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMybuyMessageName = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_message_name, "field 'mTvMybuyMessageName'", TextView.class);
    target.mTvBuyMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_message_number, "field 'mTvBuyMessageNumber'", TextView.class);
    target.mIvMyBuyMessage = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_message, "field 'mIvMyBuyMessage'", ImageView.class);
    myBuyMessageView = Utils.findRequiredView(source, R.id.rl_my_buy_message, "field 'mRlMyBuyMessage' and method 'onViewClicked'");
    target.mRlMyBuyMessage = Utils.castView(myBuyMessageView, R.id.rl_my_buy_message, "field 'mRlMyBuyMessage'", RelativeLayout.class);
    myBuyMessageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The attention and agent rows bind only the row container here. Any text for the agent row is
    // bound further down as mTvAgentName and mTvAgentDesc.
    myBuyAttentionView = Utils.findRequiredView(source, R.id.rl_my_buy_attention, "field 'mRlMyBuyAttention' and method 'onViewClicked'");
    target.mRlMyBuyAttention = Utils.castView(myBuyAttentionView, R.id.rl_my_buy_attention, "field 'mRlMyBuyAttention'", RelativeLayout.class);
    myBuyAttentionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    myBuyAgentView = Utils.findRequiredView(source, R.id.rl_my_buy_agent, "field 'mRlMyBuyAgent' and method 'onViewClicked'");
    target.mRlMyBuyAgent = Utils.castView(myBuyAgentView, R.id.rl_my_buy_agent, "field 'mRlMyBuyAgent'", RelativeLayout.class);
    myBuyAgentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The seller-side rows and the settings and help rows follow the same find, cast and listen
    // pattern as the buyer rows above.
    mySellMainPageView = Utils.findRequiredView(source, R.id.rl_my_sell_main_page, "field 'mRlMySellMainPage' and method 'onViewClicked'");
    target.mRlMySellMainPage = Utils.castView(mySellMainPageView, R.id.rl_my_sell_main_page, "field 'mRlMySellMainPage'", RelativeLayout.class);
    mySellMainPageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    sellReleaseProductView = Utils.findRequiredView(source, R.id.rl_my_sell_release_product, "field 'mRlMySellReleaseProduct' and method 'onViewClicked'");
    target.mRlMySellReleaseProduct = Utils.castView(sellReleaseProductView, R.id.rl_my_sell_release_product, "field 'mRlMySellReleaseProduct'", RelativeLayout.class);
    sellReleaseProductView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    sellReportView = Utils.findRequiredView(source, R.id.rl_my_sell_report, "field 'mRlMySellReport' and method 'onViewClicked'");
    target.mRlMySellReport = Utils.castView(sellReportView, R.id.rl_my_sell_report, "field 'mRlMySellReport'", RelativeLayout.class);
    sellReportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    mySetView = Utils.findRequiredView(source, R.id.rl_my_set, "field 'mRlMySet' and method 'onViewClicked'");
    target.mRlMySet = Utils.castView(mySetView, R.id.rl_my_set, "field 'mRlMySet'", RelativeLayout.class);
    mySetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Help center is the last clickable row. Any new clickable row needs a kept View field, a
    // listener here and a matching detach in unbind().
    helpCenterView = Utils.findRequiredView(source, R.id.rl_my_help_center, "field 'mRlMyHelpCenter' and method 'onViewClicked'");
    target.mRlMyHelpCenter = Utils.castView(helpCenterView, R.id.rl_my_help_center, "field 'mRlMyHelpCenter'", RelativeLayout.class);
    helpCenterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views take no clicks. They are the scroll container, the swipe-refresh layout,
    // the title text and its line, the agent texts and the market-mode label. Each lookup stands
    // alone, so their order among themselves does not matter.
    target.mVpsvMyCenter = Utils.findRequiredViewAsType(source, R.id.vpsv_my_center, "field 'mVpsvMyCenter'", ViewPageScrollView.class);
    target.mMyCenterSrf = Utils.findRequiredViewAsType(source, R.id.my_center_srf, "field 'mMyCenterSrf'", MyCenterSwipeRefreshLayout.class);
    target.mTvMycenterTit = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit, "field 'mTvMycenterTit'", TextView.class);
    target.mTvMycenterTitLine = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit_line, "field 'mTvMycenterTitLine'", TextView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvAgentDesc = Utils.findRequiredViewAsType(source, R.id.tv_agent_desc, "field 'mTvAgentDesc'", TextView.class);
    target.mTvMarketMode = Utils.findRequiredViewAsType(source, R.id.tv_market_mode, "field 'mTvMarketMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMyFragment target = this.target;
    // A second call fails here instead of running again. Callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a partly failed unbind cannot be
    // repeated.
    this.target = null;

    // After this block the fragment's view fields are all null. Fragment code that reads them
    // later, such as a late network callback updating a label, would hit a NullPointerException.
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

    // Removing each listener drops its captured reference to the fragment from the view. The
    // binding's own field is then nulled too, so this instance holds no views once unbind()
    // returns.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    waitReceivingView.setOnClickListener(null);
    waitReceivingView = null;
    receivedView.setOnClickListener(null);
    receivedView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    myBuyWalletView.setOnClickListener(null);
    myBuyWalletView = null;
    myBuyMarginView.setOnClickListener(null);
    myBuyMarginView = null;
    myBuyMessageView.setOnClickListener(null);
    myBuyMessageView = null;
    myBuyAttentionView.setOnClickListener(null);
    myBuyAttentionView = null;
    myBuyAgentView.setOnClickListener(null);
    myBuyAgentView = null;
    mySellMainPageView.setOnClickListener(null);
    mySellMainPageView = null;
    sellReleaseProductView.setOnClickListener(null);
    sellReleaseProductView = null;
    sellReportView.setOnClickListener(null);
    sellReportView = null;
    mySetView.setOnClickListener(null);
    mySetView = null;
    helpCenterView.setOnClickListener(null);
    // Every field of this binding is now null. The instance cannot be reused; a new layout needs a
    // new binding built by the constructor.
    helpCenterView = null;
  }
}
