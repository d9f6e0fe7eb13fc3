/*
 * Binds the wallet screen's views from a layout root into fields of a DakaWalletActivity and sends
 * clicks from five of them to its onViewClicked method. The constructor looks up each id with
 * ButterKnife's Utils, which throws if a view is missing or has the wrong type. Each clickable
 * view is stored in its own field so that unbind can later detach its listener. Call unbind once,
 * after construction: it clears the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.velreza.auction.ui.activity.wallet;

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

/**
 * Implements Unbinder so the activity can release every reference set here through a single unbind
 * call.
 */
public class DakaWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity's fields; it becomes null after unbind and
   * then marks the bindings as already cleared.
   */
  private DakaWalletActivity target;

  /**
   * This field and the four below keep the clicked views, because the activity fields may hold a
   * cast type and unbind needs the raw views to remove their listeners.
   */
  private View viewMarketReport;

  private View viewBankCard;

  private View viewMyBuy;

  private View viewRecharge;

  private View viewWithdraw;

  @UiThread
  public DakaWalletActivity_ViewBinding(DakaWalletActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // call or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaWalletActivity_ViewBinding(final DakaWalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the typed field, and then
    // given the listener.
    View view;
    target.mIvWalletIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'mIvWalletIcon'", ImageView.class);
    target.mTvMyBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_my_balance_name, "field 'mTvMyBalanceName'", TextView.class);
    target.mTvMyBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_balance_number, "field 'mTvMyBalanceNumber'", TextView.class);
    target.mIvMarketReportIcon = Utils.findRequiredViewAsType(source, R.id.iv_market_report_icon, "field 'mIvMarketReportIcon'", ImageView.class);
    target.mIvMarketReportNumber = Utils.findRequiredViewAsType(source, R.id.iv_market_report_number, "field 'mIvMarketReportNumber'", TextView.class);
    target.mIvMarketReportNext = Utils.findRequiredViewAsType(source, R.id.iv_market_report_next, "field 'mIvMarketReportNext'", ImageView.class);
    // The description string only goes into the exception message if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.rl_wallet_market_report, "field 'mRlWalletMarketReport' and method 'onViewClicked'");
    target.mRlWalletMarketReport = Utils.castView(view, R.id.rl_wallet_market_report, "field 'mRlWalletMarketReport'", RelativeLayout.class);
    viewMarketReport = view;
    // All five listeners call the same onViewClicked, so the activity has to tell the views apart
    // by their ids; debouncing collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWalletBankCradIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_bank_crad_icon, "field 'mIvWalletBankCradIcon'", ImageView.class);
    target.mTvWalletBankCradNumber = Utils.findRequiredViewAsType(source, R.id.tv_wallet_bank_crad_number, "field 'mTvWalletBankCradNumber'", TextView.class);
    target.mIvWalletBankCradNext = Utils.findRequiredViewAsType(source, R.id.iv_wallet_bank_crad_next, "field 'mIvWalletBankCradNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_bank_crad, "field 'mRlWalletBankCrad' and method 'onViewClicked'");
    target.mRlWalletBankCrad = Utils.castView(view, R.id.rl_wallet_bank_crad, "field 'mRlWalletBankCrad'", RelativeLayout.class);
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMyBuyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_wallet, "field 'mIvMyBuyWallet'", ImageView.class);
    target.mIvMyBuyNext = Utils.findRequiredViewAsType(source, R.id.iv_my_buy_next, "field 'mIvMyBuyNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet' and method 'onViewClicked'");
    target.mRlMyBuyWallet = Utils.castView(view, R.id.rl_my_buy_wallet, "field 'mRlMyBuyWallet'", RelativeLayout.class);
    viewMyBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Recharge and withdraw are bound as TextViews, not layouts, but they share the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.daka_recharge, "field 'mDakaRecharge' and method 'onViewClicked'");
    target.mDakaRecharge = Utils.castView(view, R.id.daka_recharge, "field 'mDakaRecharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_withdraw, "field 'mDakaWithdraw' and method 'onViewClicked'");
    target.mDakaWithdraw = Utils.castView(view, R.id.daka_withdraw, "field 'mDakaWithdraw'", TextView.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInfoBottom = Utils.findRequiredViewAsType(source, R.id.tv_info_bottom, "field 'mTvInfoBottom'", TextView.class);
    // The swipe-refresh container is bound as a field only; no listener is attached here.
    target.mSwWallet = Utils.findRequiredViewAsType(source, R.id.sw_wallet_, "field 'mSwWallet'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // set to null.
    DakaWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // itself outlives its layout.
    target.mIvWalletIcon = null;
    target.mTvMyBalanceName = null;
    target.mTvMyBalanceNumber = null;
    target.mIvMarketReportIcon = null;
    target.mIvMarketReportNumber = null;
    target.mIvMarketReportNext = null;
    target.mRlWalletMarketReport = null;
    target.mIvWalletBankCradIcon = null;
    target.mTvWalletBankCradNumber = null;
    target.mIvWalletBankCradNext = null;
    target.mRlWalletBankCrad = null;
    target.mIvMyBuyWallet = null;
    target.mIvMyBuyNext = null;
    target.mRlMyBuyWallet = null;
    target.mDakaRecharge = null;
    target.mDakaWithdraw = null;
    target.mTvInfoBottom = null;
    target.mSwWallet = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    viewMarketReport.setOnClickListener(null);
    viewMarketReport = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewMyBuy.setOnClickListener(null);
    viewMyBuy = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
