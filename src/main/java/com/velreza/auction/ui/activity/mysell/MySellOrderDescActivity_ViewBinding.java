/*
 * Connects a MySellOrderDescActivity to the views of its layout: the constructor looks up each
 * view id under a root view, stores it in the matching field of the target, and for nine clickable
 * views attaches a debouncing listener that forwards the click to target.onViewClicked. References
 * to those nine views are also kept here so unbind can detach their listeners. unbind reverses the
 * binding once: it nulls the view fields it set on the target, removes the listeners, drops its
 * own references and throws on a second call.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;

/**
 * 我卖出的订单描述
 */
public class MySellOrderDescActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MySellOrderDescActivity target;

  /**
   * This and the eight fields below hold the clickable views so unbind can clear their listeners;
   * the target fields would not do, since unbind nulls them first and menu_text has no target
   * field at all.
   */
  private View viewAuctionInfo;

  private View viewCopyOrderNumber;

  private View viewProductInfo;

  private View viewAgentIcon;

  private View viewContactSeller;

  private View viewConfirmReceiptStateTag;

  private View viewWaitSeeEvaluate;

  private View viewSellPayMoney;

  private View viewMenuText;

  /**
   * Binds against the window's decor view, so any view in the whole window is reachable, not only
   * the content layout; the activity must already have set its content view or the required
   * lookups below fail. Both constructors must run on the main thread.
   */
  @UiThread
  public MySellOrderDescActivity_ViewBinding(MySellOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; each lookup searches only the subtree under source.
   */
  @UiThread
  public MySellOrderDescActivity_ViewBinding(final MySellOrderDescActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view; every such block must copy it into its own
    // field and attach the listener before the next lookup overwrites it.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view has another type, with the quoted text naming the field in the message; a layout
    // missing any of these ids fails here, before the activity can use any field.
    target.mIvAddAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_address_icon, "field 'mIvAddAddressIcon'", ImageView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mIvDefaultIcon = Utils.findRequiredViewAsType(source, R.id.iv_default_icon, "field 'mIvDefaultIcon'", ImageView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mLlOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_address, "field 'mLlOrderAddress'", LinearLayout.class);
    target.mTvOrderAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_add_address, "field 'mTvOrderAddAddress'", TextView.class);
    target.mIvOrderAddAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_order_add_address_next, "field 'mIvOrderAddAddressNext'", ImageView.class);
    target.mRlMybuyShippingaddres = Utils.findRequiredViewAsType(source, R.id.rl_mybuy_shippingaddres, "field 'mRlMybuyShippingaddres'", RelativeLayout.class);
    target.mIvMybuyKnockdownState = Utils.findRequiredViewAsType(source, R.id.iv_mybuy_knockdown_state, "field 'mIvMybuyKnockdownState'", ImageView.class);
    target.mTvMybuyTransactionState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_transaction_state, "field 'mTvMybuyTransactionState'", TextView.class);
    target.mTvMybuyTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_transaction_time, "field 'mTvMybuyTransactionTime'", TextView.class);
    target.mTvMybuyPayState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_pay_state, "field 'mTvMybuyPayState'", TextView.class);
    // Typed as the countdown library's view, so the element with this id must be that class or a
    // subclass, or the type check fails.
    target.mClockPayTime = Utils.findRequiredViewAsType(source, R.id.clock_pay_time, "field 'mClockPayTime'", CountdownView.class);
    target.mLlOrderCountdown = Utils.findRequiredViewAsType(source, R.id.ll_order_countdown, "field 'mLlOrderCountdown'", LinearLayout.class);
    target.mIvMybuyOrderTransactionNext = Utils.findRequiredViewAsType(source, R.id.iv_mybuy_order_transaction_next, "field 'mIvMybuyOrderTransactionNext'", ImageView.class);
    // Clickable views take two steps: an untyped required lookup, whose message names both the
    // field and the click method, then castView, which checks the type separately.
    view = Utils.findRequiredView(source, R.id.rl_auction_info, "field 'mRlAuctionInfo' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout; on success it returns that same
    // view object, now typed.
    target.mRlAuctionInfo = Utils.castView(view, R.id.rl_auction_info, "field 'mRlAuctionInfo'", RelativeLayout.class);
    viewAuctionInfo = view;
    // The debouncing listener shares one enabled flag with every other debounced listener, so
    // after any click, clicks on all of these views are dropped until a task posted to the main
    // thread turns the flag back on; a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view itself, so that view, such as its id, is the
        // only thing telling the nine sources apart.
        target.onViewClicked(v);
      }
    });
    target.mIvOrderProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_product_icon, "field 'mIvOrderProductIcon'", ImageView.class);
    target.mTvOrderProductName = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'mTvOrderProductName'", TextView.class);
    target.mTvLuochuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_luochui_money, "field 'mTvLuochuiMoney'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber' and method 'onViewClicked'");
    target.mTvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber'", TextView.class);
    viewCopyOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain field with no listener; only views whose lookup message mentions
    // onViewClicked get click handling.
    target.mRlSellOrderNum = Utils.findRequiredViewAsType(source, R.id.rl_sell_order_num, "field 'mRlSellOrderNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_product_info, "field 'mRlProductInfo' and method 'onViewClicked'");
    target.mRlProductInfo = Utils.castView(view, R.id.rl_product_info, "field 'mRlProductInfo'", RelativeLayout.class);
    viewProductInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'mTvCommodityMoney'", TextView.class);
    target.mTvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'mTvCommissionName'", TextView.class);
    target.mTvFeesName = Utils.findRequiredViewAsType(source, R.id.tv_fees_name, "field 'mTvFeesName'", TextView.class);
    target.mTvCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_commission_money, "field 'mTvCommissionMoney'", TextView.class);
    target.mTvFeesMoney = Utils.findRequiredViewAsType(source, R.id.tv_fees_money, "field 'mTvFeesMoney'", TextView.class);
    target.mTvCarriageName = Utils.findRequiredViewAsType(source, R.id.tv_carriage_name, "field 'mTvCarriageName'", TextView.class);
    target.mTvCarriageMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriage_money, "field 'mTvCarriageMoney'", TextView.class);
    target.mTvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'mTvActualPayment'", TextView.class);
    target.mRlMoneyInfo = Utils.findRequiredViewAsType(source, R.id.rl_money_info, "field 'mRlMoneyInfo'", RelativeLayout.class);
    // Cast to RoundImageView rather than ImageView, so the layout must declare that class or a
    // subclass for this id.
    view = Utils.findRequiredView(source, R.id.rv_mybuy_agent_icon, "field 'mRvMybuyAgentIcon' and method 'onViewClicked'");
    target.mRvMybuyAgentIcon = Utils.castView(view, R.id.rv_mybuy_agent_icon, "field 'mRvMybuyAgentIcon'", RoundImageView.class);
    viewAgentIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrderAgentName = Utils.findRequiredViewAsType(source, R.id.tv_order_agent_name, "field 'mTvOrderAgentName'", TextView.class);
    target.mIvHomeAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_item_address, "field 'mIvHomeAgentItemAddress'", ImageView.class);
    target.mTvHomeAgentItemOneHaoping = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_one_haoping, "field 'mTvHomeAgentItemOneHaoping'", TextView.class);
    target.mLlOrderAgentAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_agent_address, "field 'mLlOrderAgentAddress'", LinearLayout.class);
    // Bound as a LinearLayout, so the container itself receives the click, not a child inside it.
    view = Utils.findRequiredView(source, R.id.ll_mybuy_contact_seller, "field 'mLlMybuyContactSeller' and method 'onViewClicked'");
    target.mLlMybuyContactSeller = Utils.castView(view, R.id.ll_mybuy_contact_seller, "field 'mLlMybuyContactSeller'", LinearLayout.class);
    viewContactSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlAgentInfo = Utils.findRequiredViewAsType(source, R.id.rl_agent_info, "field 'mRlAgentInfo'", RelativeLayout.class);
    target.mEtMessagetContent = Utils.findRequiredViewAsType(source, R.id.et_messaget_content, "field 'mEtMessagetContent'", EditText.class);
    target.mTvMessageContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_content_number, "field 'mTvMessageContentNumber'", TextView.class);
    target.mLlMessageContent = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'mLlMessageContent'", LinearLayout.class);
    target.mLlNullAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_null_address_info, "field 'mLlNullAddressInfo'", LinearLayout.class);
    target.mTvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'mTvReceivingName'", TextView.class);
    target.mTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiving_phone, "field 'mTvReceivingPhone'", TextView.class);
    target.mTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'mTvReceivingAddress'", TextView.class);
    target.mTvBuyerMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_message, "field 'mTvBuyerMessage'", TextView.class);
    target.mLlReceivingInformationInfo = Utils.findRequiredViewAsType(source, R.id.ll_receiving_information_info, "field 'mLlReceivingInformationInfo'", LinearLayout.class);
    target.mTvExpressLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_express_logistics_info, "field 'mTvExpressLogisticsInfo'", TextView.class);
    target.mTvExpressLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_express_logistics_name, "field 'mTvExpressLogisticsName'", TextView.class);
    target.mTvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'mTvWaybillNumber'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    // A second countdown besides mClockPayTime; both must exist in the layout whatever state the
    // order is in, since every lookup here is required.
    target.mClockConfirmReceiptTime = Utils.findRequiredViewAsType(source, R.id.clock_confirm_receipt_time, "field 'mClockConfirmReceiptTime'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_receipt_state_tag, "field 'mIvConfirmReceiptStateTag' and method 'onViewClicked'");
    target.mIvConfirmReceiptStateTag = Utils.castView(view, R.id.iv_confirm_receipt_state_tag, "field 'mIvConfirmReceiptStateTag'", ImageView.class);
    viewConfirmReceiptStateTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAutomaticallyConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.ll_automatically_confirm_receipt, "field 'mLlAutomaticallyConfirmReceipt'", LinearLayout.class);
    target.mTvExtendReceiving = Utils.findRequiredViewAsType(source, R.id.tv_extend_receiving, "field 'mTvExtendReceiving'", TextView.class);
    target.mLlReceivedInfo = Utils.findRequiredViewAsType(source, R.id.ll_received_info, "field 'mLlReceivedInfo'", LinearLayout.class);
    target.mLlShippingInformationInfo = Utils.findRequiredViewAsType(source, R.id.ll_shipping_information_info, "field 'mLlShippingInformationInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_pay_money, "field 'mTvSellPayMoney' and method 'onViewClicked'");
    target.mTvSellPayMoney = Utils.castView(view, R.id.tv_sell_pay_money, "field 'mTvSellPayMoney'", TextView.class);
    viewSellPayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWaitEvaluateBottomInfo = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_bottom_info, "field 'mTvWaitEvaluateBottomInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_see_evaluate_bt, "field 'mTvWaitSeeEvaluateBt' and method 'onViewClicked'");
    target.mTvWaitSeeEvaluateBt = Utils.castView(view, R.id.tv_wait_see_evaluate_bt, "field 'mTvWaitSeeEvaluateBt'", TextView.class);
    viewWaitSeeEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlWaitEvaluateBottom = Utils.findRequiredViewAsType(source, R.id.rl_wait_evaluate_bottom, "field 'mRlWaitEvaluateBottom'", RelativeLayout.class);
    // menu_text is bound for its click only: no target field receives it, so viewMenuText is the
    // sole reference kept, and the error message names just the method.
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
    viewMenuText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Any override must call this method. After it returns, every view field it clears on the target
   * is null, so activity code that touches them later gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySellOrderDescActivity target = this.target;
    // A second call finds the null stored below and throws, so the body runs at most once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, a retry reports the bindings
    // as cleared instead of running the teardown again.
    this.target = null;

    // Releases each view reference the constructor stored on the activity, one line per bound
    // field; a field added to the constructor needs a matching line here.
    target.mIvAddAddressIcon = null;
    target.mTvConsigneeName = null;
    target.mIvDefaultIcon = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mLlOrderAddress = null;
    target.mTvOrderAddAddress = null;
    target.mIvOrderAddAddressNext = null;
    target.mRlMybuyShippingaddres = null;
    target.mIvMybuyKnockdownState = null;
    target.mTvMybuyTransactionState = null;
    target.mTvMybuyTransactionTime = null;
    target.mTvMybuyPayState = null;
    target.mClockPayTime = null;
    target.mLlOrderCountdown = null;
    target.mIvMybuyOrderTransactionNext = null;
    target.mRlAuctionInfo = null;
    target.mIvOrderProductIcon = null;
    target.mTvOrderProductName = null;
    target.mTvLuochuiMoney = null;
    target.mTvOrderNumber = null;
    target.mTvCopyOrderNumber = null;
    target.mRlSellOrderNum = null;
    target.mRlProductInfo = null;
    target.mTvCommodityName = null;
    target.mTvCommodityMoney = null;
    target.mTvCommissionName = null;
    target.mTvFeesName = null;
    target.mTvCommissionMoney = null;
    target.mTvFeesMoney = null;
    target.mTvCarriageName = null;
    target.mTvCarriageMoney = null;
    target.mTvActualPayment = null;
    target.mRlMoneyInfo = null;
    target.mRvMybuyAgentIcon = null;
    target.mTvOrderAgentName = null;
    target.mIvHomeAgentItemAddress = null;
    target.mTvHomeAgentItemOneHaoping = null;
    target.mLlOrderAgentAddress = null;
    target.mLlMybuyContactSeller = null;
    target.mRlAgentInfo = null;
    target.mEtMessagetContent = null;
    target.mTvMessageContentNumber = null;
    target.mLlMessageContent = null;
    target.mLlNullAddressInfo = null;
    target.mTvReceivingName = null;
    target.mTvReceivingPhone = null;
    target.mTvReceivingAddress = null;
    target.mTvBuyerMessage = null;
    target.mLlReceivingInformationInfo = null;
    target.mTvExpressLogisticsInfo = null;
    target.mTvExpressLogisticsName = null;
    target.mTvWaybillNumber = null;
    target.mTvDeliveryTime = null;
    target.mClockConfirmReceiptTime = null;
    target.mIvConfirmReceiptStateTag = null;
    target.mLlAutomaticallyConfirmReceipt = null;
    target.mTvExtendReceiving = null;
    target.mLlReceivedInfo = null;
    target.mLlShippingInformationInfo = null;
    target.mTvSellPayMoney = null;
    target.mTvWaitEvaluateBottomInfo = null;
    target.mTvWaitSeeEvaluateBt = null;
    target.mRlWaitEvaluateBottom = null;

    // Each listener holds the activity through its captured target, so removing it from the view
    // drops that reference; nulling the holder then leaves this object with no views either.
    viewAuctionInfo.setOnClickListener(null);
    viewAuctionInfo = null;
    viewCopyOrderNumber.setOnClickListener(null);
    viewCopyOrderNumber = null;
    viewProductInfo.setOnClickListener(null);
    viewProductInfo = null;
    viewAgentIcon.setOnClickListener(null);
    viewAgentIcon = null;
    viewContactSeller.setOnClickListener(null);
    viewContactSeller = null;
    viewConfirmReceiptStateTag.setOnClickListener(null);
    viewConfirmReceiptStateTag = null;
    viewWaitSeeEvaluate.setOnClickListener(null);
    viewWaitSeeEvaluate = null;
    viewSellPayMoney.setOnClickListener(null);
    viewSellPayMoney = null;
    viewMenuText.setOnClickListener(null);
    viewMenuText = null;
  }
}
