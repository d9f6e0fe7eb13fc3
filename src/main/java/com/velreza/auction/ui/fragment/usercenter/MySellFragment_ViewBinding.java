/*
 * Binds MySellFragment's views from an inflated layout into the fragment's fields and routes
 * clicks on thirteen of them to the fragment's onClick, following ButterKnife's Unbinder contract.
 * The constructor looks up each id in source, checks its type and assigns it straight into target,
 * and it also keeps each clickable view in a field of this object. unbind undoes this in a fixed
 * order: it drops the target reference, nulls every field on the fragment, then detaches each
 * click listener through the kept references. unbind can succeed only once per binding.
 */
package com.velreza.auction.ui.fragment.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class MySellFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private MySellFragment target;

  /**
   * Each view-prefixed field holds a second reference to one clickable view, so unbind can still
   * detach its listener after the matching field on target has been nulled.
   */
  private View viewOrderManager;

  private View viewWaitPay;

  private View viewWaitShipments;

  private View viewWaitReceiving;

  private View viewWaitEvaluate;

  private View viewWallet;

  private View viewMessageNotification;

  private View viewProductManager;

  private View viewProductStore;

  private View viewNewProduct;

  private View viewAuctionHome;

  private View viewAfreshApplyFor;

  private View viewCashDeposit;

  /**
   * Plain fields are bound with findRequiredViewAsType. Clickable ones use findRequiredView and
   * then castView, so the same View can also get a listener and be kept for unbind. Because this
   * writes target's fields directly, those fields cannot be private, and source must contain every
   * listed id.
   */
  @UiThread
  public MySellFragment_ViewBinding(final MySellFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; the listeners capture target rather than this
    // variable, so reassigning it does not change earlier bindings.
    View view;
    // The quoted text goes into the exception ButterKnife raises when the id is missing or the
    // view has another type, and it names the field involved.
    target.mTvMySellAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_all_order, "field 'mTvMySellAllOrder'", TextView.class);
    target.mTvMySellAllNext = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_all_next, "field 'mTvMySellAllNext'", ImageView.class);
    // The description names both the field and onClick, because a missing view would break the
    // field and the click binding together.
    view = Utils.findRequiredView(source, R.id.rl_my_sell_order_manager, "field 'mRlMySellOrderManager' and method 'onClick'");
    target.mRlMySellOrderManager = Utils.castView(view, R.id.rl_my_sell_order_manager, "field 'mRlMySellOrderManager'", RelativeLayout.class);
    viewOrderManager = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous one
    // and passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen clickable views call this same target.onClick, so the fragment can tell
        // them apart only through v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sell_wait_pay, "field 'mTvMySellWaitPay' and method 'onClick'");
    target.mTvMySellWaitPay = Utils.castView(view, R.id.tv_my_sell_wait_pay, "field 'mTvMySellWaitPay'", TextView.class);
    viewWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sell_wait_shipments, "field 'mTvMySellWaitShipments' and method 'onClick'");
    target.mTvMySellWaitShipments = Utils.castView(view, R.id.tv_my_sell_wait_shipments, "field 'mTvMySellWaitShipments'", TextView.class);
    viewWaitShipments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sell_wait_receiving, "field 'mTvMySellWaitReceiving' and method 'onClick'");
    target.mTvMySellWaitReceiving = Utils.castView(view, R.id.tv_my_sell_wait_receiving, "field 'mTvMySellWaitReceiving'", TextView.class);
    viewWaitReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sell_wait_evaluate, "field 'mTvMySellWaitEvaluate' and method 'onClick'");
    target.mTvMySellWaitEvaluate = Utils.castView(view, R.id.tv_my_sell_wait_evaluate, "field 'mTvMySellWaitEvaluate'", TextView.class);
    viewWaitEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In the wallet row the icon, amount and arrow are plain fields; only the enclosing
    // RelativeLayout bound below takes clicks.
    target.mIvMySellWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_wallet, "field 'mIvMySellWallet'", ImageView.class);
    target.mTvMySellMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_money, "field 'mTvMySellMoney'", TextView.class);
    target.mIvMySellNext = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_next, "field 'mIvMySellNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_sell_wallet, "field 'mRlMySellWallet' and method 'onClick'");
    target.mRlMySellWallet = Utils.castView(view, R.id.rl_my_sell_wallet, "field 'mRlMySellWallet'", RelativeLayout.class);
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMySellMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_message_icon, "field 'mIvMySellMessageIcon'", ImageView.class);
    target.mTvMySellMessageInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_message_info, "field 'mTvMySellMessageInfo'", TextView.class);
    target.mTvMySellMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_message_num, "field 'mTvMySellMessageNum'", TextView.class);
    target.mTvMySellMessageDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_message_desc, "field 'mTvMySellMessageDesc'", TextView.class);
    target.mIvMySellMessageNext = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_message_next, "field 'mIvMySellMessageNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_sell_message_otification, "field 'mRlMySellMessageOtification' and method 'onClick'");
    target.mRlMySellMessageOtification = Utils.castView(view, R.id.rl_my_sell_message_otification, "field 'mRlMySellMessageOtification'", RelativeLayout.class);
    viewMessageNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMySellProductManagerIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_product_manager_icon, "field 'mIvMySellProductManagerIcon'", ImageView.class);
    target.mTvIvMySellProductManagerIconDesc = Utils.findRequiredViewAsType(source, R.id.tv_iv_my_sell_product_manager_icon_desc, "field 'mTvIvMySellProductManagerIconDesc'", TextView.class);
    target.mIvMySellProductManagerNext = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_product_manager_next, "field 'mIvMySellProductManagerNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_sell_product_manager, "field 'mRlMySellProductManager' and method 'onClick'");
    target.mRlMySellProductManager = Utils.castView(view, R.id.rl_my_sell_product_manager, "field 'mRlMySellProductManager'", RelativeLayout.class);
    viewProductManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMySellProductStore = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_product_store, "field 'mIvMySellProductStore'", ImageView.class);
    target.mIvMySellProductStoreNext = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_product_store_next, "field 'mIvMySellProductStoreNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_sell_product_store, "field 'mRlMySellProductStore' and method 'onClick'");
    target.mRlMySellProductStore = Utils.castView(view, R.id.rl_my_sell_product_store, "field 'mRlMySellProductStore'", RelativeLayout.class);
    viewProductStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMySellNewProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_new_product_icon, "field 'mIvMySellNewProductIcon'", ImageView.class);
    target.mIvMySellNewProductNext = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_new_product_next, "field 'mIvMySellNewProductNext'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_sell_new_product, "field 'mRlMySellNewProduct' and method 'onClick'");
    target.mRlMySellNewProduct = Utils.castView(view, R.id.rl_my_sell_new_product, "field 'mRlMySellNewProduct'", RelativeLayout.class);
    viewNewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMySellAuctionHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_auction_home_icon, "field 'mIvMySellAuctionHomeIcon'", ImageView.class);
    target.mIvMySellAuctionHomeNext = Utils.findRequiredViewAsType(source, R.id.iv_my_sell_auction_home_next, "field 'mIvMySellAuctionHomeNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_sell_auction_home, "field 'mRlMySellAuctionHome' and method 'onClick'");
    target.mRlMySellAuctionHome = Utils.castView(view, R.id.rl_my_sell_auction_home, "field 'mRlMySellAuctionHome'", RelativeLayout.class);
    viewAuctionHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four LinearLayouts and the status text around here get no listeners; among them only
    // tv_afresh_apply_for is clickable.
    target.mLlApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'mLlApprove'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_afresh_apply_for, "field 'mTvAfreshApplyFor' and method 'onClick'");
    target.mTvAfreshApplyFor = Utils.castView(view, R.id.tv_afresh_apply_for, "field 'mTvAfreshApplyFor'", TextView.class);
    viewAfreshApplyFor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlUnapprove = Utils.findRequiredViewAsType(source, R.id.ll_unapprove, "field 'mLlUnapprove'", LinearLayout.class);
    target.mLlOpenDefeatedAgent = Utils.findRequiredViewAsType(source, R.id.ll_open_defeated_agent, "field 'mLlOpenDefeatedAgent'", LinearLayout.class);
    target.mLlNotOpenAgent = Utils.findRequiredViewAsType(source, R.id.ll_not_open_agent, "field 'mLlNotOpenAgent'", LinearLayout.class);
    target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
    target.mIvCashDeposit = Utils.findRequiredViewAsType(source, R.id.iv_cash_deposit, "field 'mIvCashDeposit'", ImageView.class);
    target.mTvSellCashDepositNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_cash_deposit_num, "field 'mTvSellCashDepositNum'", TextView.class);
    target.mIvCashDepositNext = Utils.findRequiredViewAsType(source, R.id.iv_cash_deposit_next, "field 'mIvCashDepositNext'", ImageView.class);
    // This is the last clickable binding; its view goes into viewCashDeposit, which is the last
    // listener unbind detaches.
    view = Utils.findRequiredView(source, R.id.rl_sell_cashdepostit, "field 'mRlSellCashdepostit' and method 'onClick'");
    target.mRlSellCashdepostit = Utils.castView(view, R.id.rl_sell_cashdepostit, "field 'mRlSellCashdepostit'", RelativeLayout.class);
    viewCashDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields again.
    if (target == null)  {throw new IllegalStateException("Bindings already cleared.");}
    // Cleared before anything else, so the guard above also trips on a later call if a step below
    // throws.
    this.target = null;

    // Each of the 41 fields set in the constructor is nulled, so the fragment holds no view
    // references after unbind.
    target.mTvMySellAllOrder = null;
    target.mTvMySellAllNext = null;
    target.mRlMySellOrderManager = null;
    target.mTvMySellWaitPay = null;
    target.mTvMySellWaitShipments = null;
    target.mTvMySellWaitReceiving = null;
    target.mTvMySellWaitEvaluate = null;
    target.mIvMySellWallet = null;
    target.mTvMySellMoney = null;
    target.mIvMySellNext = null;
    target.mRlMySellWallet = null;
    target.mIvMySellMessageIcon = null;
    target.mTvMySellMessageInfo = null;
    target.mTvMySellMessageNum = null;
    target.mTvMySellMessageDesc = null;
    target.mIvMySellMessageNext = null;
    target.mRlMySellMessageOtification = null;
    target.mIvMySellProductManagerIcon = null;
    target.mTvIvMySellProductManagerIconDesc = null;
    target.mIvMySellProductManagerNext = null;
    target.mRlMySellProductManager = null;
    target.mIvMySellProductStore = null;
    target.mIvMySellProductStoreNext = null;
    target.mRlMySellProductStore = null;
    target.mIvMySellNewProductIcon = null;
    target.mIvMySellNewProductNext = null;
    target.mTextView = null;
    target.mRlMySellNewProduct = null;
    target.mIvMySellAuctionHomeIcon = null;
    target.mIvMySellAuctionHomeNext = null;
    target.mRlMySellAuctionHome = null;
    target.mLlApprove = null;
    target.mTvAfreshApplyFor = null;
    target.mLlUnapprove = null;
    target.mLlOpenDefeatedAgent = null;
    target.mLlNotOpenAgent = null;
    target.mTvApplyStatus = null;
    target.mIvCashDeposit = null;
    target.mTvSellCashDepositNum = null;
    target.mIvCashDepositNext = null;
    target.mRlSellCashdepostit = null;

    // Uses the kept view fields, because target's fields are already null at this point. Removing
    // each listener also releases the anonymous class's reference to the fragment.
    viewOrderManager.setOnClickListener(null);
    viewOrderManager = null;
    viewWaitPay.setOnClickListener(null);
    viewWaitPay = null;
    viewWaitShipments.setOnClickListener(null);
    viewWaitShipments = null;
    viewWaitReceiving.setOnClickListener(null);
    viewWaitReceiving = null;
    viewWaitEvaluate.setOnClickListener(null);
    viewWaitEvaluate = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewMessageNotification.setOnClickListener(null);
    viewMessageNotification = null;
    viewProductManager.setOnClickListener(null);
    viewProductManager = null;
    viewProductStore.setOnClickListener(null);
    viewProductStore = null;
    viewNewProduct.setOnClickListener(null);
    viewNewProduct = null;
    viewAuctionHome.setOnClickListener(null);
    viewAuctionHome = null;
    viewAfreshApplyFor.setOnClickListener(null);
    viewAfreshApplyFor = null;
    viewCashDeposit.setOnClickListener(null);
    viewCashDeposit = null;
  }
}
