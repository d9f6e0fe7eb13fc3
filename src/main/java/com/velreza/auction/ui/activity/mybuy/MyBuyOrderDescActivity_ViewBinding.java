/*
 * Binds the order-detail activity's views. The longer constructor looks up each id under a source
 * view, checks its type and stores it straight into a field of the target activity. For thirteen
 * of those views it also attaches a click listener that forwards to the target's onViewClicked.
 * The clickable views are kept in this object's own fields as well, because unbind needs them to
 * detach those listeners after it has cleared the target's fields. A binding is single-use: once
 * unbind clears target, a second unbind throws.
 */
package com.velreza.auction.ui.activity.mybuy;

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

public class MyBuyOrderDescActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared by unbind, where null marks a binding
   * that has already been released.
   */
  private MyBuyOrderDescActivity target;

  /**
   * Each of these thirteen fields holds a view that got a click listener, so unbind can remove the
   * listener even after the matching target field is nulled. The last one, for menu_text, has no
   * target field at all.
   */
  private View viewLlOrderAddress;

  private View viewTvOrderAddAddress;

  private View viewRlAuctionInfo;

  private View viewRlProductInfo;

  private View viewRvMybuyAgentIcon;

  private View viewLlMybuyContactSeller;

  private View viewRlAgentInfo;

  private View viewIvConfirmReceiptStateTag;

  private View viewTvExtendReceiving;

  private View viewTvAddEvaluate;

  private View viewTvSeeEvaluate;

  private View viewTvPayMoney;

  private View viewMenuText;

  /**
   * Searches the activity's whole window by starting from its decor view, so the window must
   * already hold its content when this runs or the required lookups fail.
   */
  @UiThread
  public MyBuyOrderDescActivity_ViewBinding(MyBuyOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyOrderDescActivity_ViewBinding(final MyBuyOrderDescActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, holding the raw View between
    // lookup and cast.
    View view;
    target.mIvAddAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_address_icon, "field 'mIvAddAddressIcon'", ImageView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mIvDefaultIcon = Utils.findRequiredViewAsType(source, R.id.iv_default_icon, "field 'mIvDefaultIcon'", ImageView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    // Looked up as a plain View first so the same object can take a listener. The description
    // names both field and method, and it is only used in the exception message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.ll_order_address, "field 'mLlOrderAddress' and method 'onViewClicked'");
    target.mLlOrderAddress = Utils.castView(view, R.id.ll_order_address, "field 'mLlOrderAddress'", LinearLayout.class);
    viewLlOrderAddress = view;
    // The debouncing listener drops a click that arrives before an earlier one has finished being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked, so the target can tell
        // the thirteen sources apart only by the view it is passed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_add_address, "field 'mTvOrderAddAddress' and method 'onViewClicked'");
    target.mTvOrderAddAddress = Utils.castView(view, R.id.tv_order_add_address, "field 'mTvOrderAddAddress'", TextView.class);
    viewTvOrderAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are bound in a single call that finds and casts together; the
    // quoted field name is used only in the error message.
    target.mIvOrderAddAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_order_add_address_next, "field 'mIvOrderAddAddressNext'", ImageView.class);
    target.mRlMybuyShippingaddres = Utils.findRequiredViewAsType(source, R.id.rl_mybuy_shippingaddres, "field 'mRlMybuyShippingaddres'", RelativeLayout.class);
    target.mIvMybuyKnockdownState = Utils.findRequiredViewAsType(source, R.id.iv_mybuy_knockdown_state, "field 'mIvMybuyKnockdownState'", ImageView.class);
    target.mTvMybuyTransactionState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_transaction_state, "field 'mTvMybuyTransactionState'", TextView.class);
    target.mTvMybuyTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_transaction_time, "field 'mTvMybuyTransactionTime'", TextView.class);
    target.mTvMybuyPayState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_pay_state, "field 'mTvMybuyPayState'", TextView.class);
    // Two countdown views are bound, this one and mClockConfirmReceiptTime further down. Both are
    // only stored here, and nothing in this class starts or stops them.
    target.mClockPayTime = Utils.findRequiredViewAsType(source, R.id.clock_pay_time, "field 'mClockPayTime'", CountdownView.class);
    target.mLlOrderCountdown = Utils.findRequiredViewAsType(source, R.id.ll_order_countdown, "field 'mLlOrderCountdown'", LinearLayout.class);
    target.mIvMybuyOrderTransactionNext = Utils.findRequiredViewAsType(source, R.id.iv_mybuy_order_transaction_next, "field 'mIvMybuyOrderTransactionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_info, "field 'mRlAuctionInfo' and method 'onViewClicked'");
    target.mRlAuctionInfo = Utils.castView(view, R.id.rl_auction_info, "field 'mRlAuctionInfo'", RelativeLayout.class);
    viewRlAuctionInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvOrderProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_product_icon, "field 'mIvOrderProductIcon'", ImageView.class);
    target.mTvOrderProductName = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'mTvOrderProductName'", TextView.class);
    target.mTvLuochuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_luochui_money, "field 'mTvLuochuiMoney'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_product_info, "field 'mRlProductInfo' and method 'onViewClicked'");
    target.mRlProductInfo = Utils.castView(view, R.id.rl_product_info, "field 'mRlProductInfo'", RelativeLayout.class);
    viewRlProductInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commodity, commission and carriage name/money pairs plus the actual-payment text are
    // plain bindings; filling them with amounts is left to the activity.
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'mTvCommodityMoney'", TextView.class);
    target.mTvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'mTvCommissionName'", TextView.class);
    target.mTvCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_commission_money, "field 'mTvCommissionMoney'", TextView.class);
    target.mTvCarriageName = Utils.findRequiredViewAsType(source, R.id.tv_carriage_name, "field 'mTvCarriageName'", TextView.class);
    target.mTvCarriageMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriage_money, "field 'mTvCarriageMoney'", TextView.class);
    target.mTvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'mTvActualPayment'", TextView.class);
    target.mRlMoneyInfo = Utils.findRequiredViewAsType(source, R.id.rl_money_info, "field 'mRlMoneyInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_mybuy_agent_icon, "field 'mRvMybuyAgentIcon' and method 'onViewClicked'");
    // Cast to the app's own RoundImageView; if the layout declares a different view class at this
    // id, castView throws instead of binding.
    target.mRvMybuyAgentIcon = Utils.castView(view, R.id.rv_mybuy_agent_icon, "field 'mRvMybuyAgentIcon'", RoundImageView.class);
    viewRvMybuyAgentIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Of the agent-related views bound here, only the icon, the contact-seller row and the
    // agent-info layout get click listeners.
    target.mTvOrderAgentName = Utils.findRequiredViewAsType(source, R.id.tv_order_agent_name, "field 'mTvOrderAgentName'", TextView.class);
    target.mIvHomeAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_item_address, "field 'mIvHomeAgentItemAddress'", ImageView.class);
    target.mTvHomeAgentItemOneHaoping = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_one_haoping, "field 'mTvHomeAgentItemOneHaoping'", TextView.class);
    target.mLlOrderAgentAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_agent_address, "field 'mLlOrderAgentAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mybuy_contact_seller, "field 'mLlMybuyContactSeller' and method 'onViewClicked'");
    target.mLlMybuyContactSeller = Utils.castView(view, R.id.ll_mybuy_contact_seller, "field 'mLlMybuyContactSeller'", LinearLayout.class);
    viewLlMybuyContactSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent_info, "field 'mRlAgentInfo' and method 'onViewClicked'");
    target.mRlAgentInfo = Utils.castView(view, R.id.rl_agent_info, "field 'mRlAgentInfo'", RelativeLayout.class);
    viewRlAgentInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAgentBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_agent_bottom_line, "field 'mTvAgentBottomLine'", TextView.class);
    // The message input is bound as an EditText, the only editable view here. It gets no listener,
    // so any text handling must be set up by the activity.
    target.mEtMessagetContent = Utils.findRequiredViewAsType(source, R.id.et_messaget_content, "field 'mEtMessagetContent'", EditText.class);
    target.mTvMessageContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_content_number, "field 'mTvMessageContentNumber'", TextView.class);
    target.mLlMessageContent = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'mLlMessageContent'", LinearLayout.class);
    target.mTvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'mTvReceivingName'", TextView.class);
    target.mTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiving_phone, "field 'mTvReceivingPhone'", TextView.class);
    target.mTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'mTvReceivingAddress'", TextView.class);
    target.mTvBuyerMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_message, "field 'mTvBuyerMessage'", TextView.class);
    target.mLlReceivingInformationInfo = Utils.findRequiredViewAsType(source, R.id.ll_receiving_information_info, "field 'mLlReceivingInformationInfo'", LinearLayout.class);
    target.mTvExpressLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_express_logistics_info, "field 'mTvExpressLogisticsInfo'", TextView.class);
    target.mTvExpressLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_express_logistics_name, "field 'mTvExpressLogisticsName'", TextView.class);
    target.mTvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'mTvWaybillNumber'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    target.mTvEvaluateLine = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_line, "field 'mTvEvaluateLine'", TextView.class);
    target.mClockConfirmReceiptTime = Utils.findRequiredViewAsType(source, R.id.clock_confirm_receipt_time, "field 'mClockConfirmReceiptTime'", CountdownView.class);
    // Clickable image views such as this confirm-receipt tag go through the same find, cast, keep
    // and listen sequence as the text and layout views.
    view = Utils.findRequiredView(source, R.id.iv_confirm_receipt_state_tag, "field 'mIvConfirmReceiptStateTag' and method 'onViewClicked'");
    target.mIvConfirmReceiptStateTag = Utils.castView(view, R.id.iv_confirm_receipt_state_tag, "field 'mIvConfirmReceiptStateTag'", ImageView.class);
    viewIvConfirmReceiptStateTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAutomaticallyConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.ll_automatically_confirm_receipt, "field 'mLlAutomaticallyConfirmReceipt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_extend_receiving, "field 'mTvExtendReceiving' and method 'onViewClicked'");
    target.mTvExtendReceiving = Utils.castView(view, R.id.tv_extend_receiving, "field 'mTvExtendReceiving'", TextView.class);
    viewTvExtendReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlReceivedInfo = Utils.findRequiredViewAsType(source, R.id.ll_received_info, "field 'mLlReceivedInfo'", LinearLayout.class);
    target.mLlShippingInformationInfo = Utils.findRequiredViewAsType(source, R.id.ll_shipping_information_info, "field 'mLlShippingInformationInfo'", LinearLayout.class);
    target.mTvEvaluateHelp = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_help, "field 'mTvEvaluateHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_evaluate, "field 'mTvAddEvaluate' and method 'onViewClicked'");
    target.mTvAddEvaluate = Utils.castView(view, R.id.tv_add_evaluate, "field 'mTvAddEvaluate'", TextView.class);
    viewTvAddEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_evaluate, "field 'mTvSeeEvaluate' and method 'onViewClicked'");
    target.mTvSeeEvaluate = Utils.castView(view, R.id.tv_see_evaluate, "field 'mTvSeeEvaluate'", TextView.class);
    viewTvSeeEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlBuyOrderEvaluateBottom = Utils.findRequiredViewAsType(source, R.id.rl_buy_order_evaluate_bottom, "field 'mRlBuyOrderEvaluateBottom'", RelativeLayout.class);
    // Pay button binding. Like the other clickable views, its listener holds the final target
    // parameter, so it keeps the activity reachable until unbind detaches it.
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney' and method 'onViewClicked'");
    target.mTvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    viewTvPayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // menu_text is bound for its click only. No target field receives it, so the description
    // mentions just the method, and viewMenuText is the only reference to it.
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
    viewMenuText = view;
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
    MyBuyOrderDescActivity target = this.target;
    // A second call finds target already null and fails fast rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, with a local copy kept for the lines below, so this object drops its own
    // reference to the activity.
    this.target = null;

    // Nulls the activity's bound view fields, so it stops holding on to these views after release.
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
    target.mRlProductInfo = null;
    target.mTvCommodityName = null;
    target.mTvCommodityMoney = null;
    target.mTvCommissionName = null;
    target.mTvCommissionMoney = null;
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
    target.mTvAgentBottomLine = null;
    target.mEtMessagetContent = null;
    target.mTvMessageContentNumber = null;
    target.mLlMessageContent = null;
    target.mTvReceivingName = null;
    target.mTvReceivingPhone = null;
    target.mTvReceivingAddress = null;
    target.mTvBuyerMessage = null;
    target.mLlReceivingInformationInfo = null;
    target.mTvExpressLogisticsInfo = null;
    target.mTvExpressLogisticsName = null;
    target.mTvWaybillNumber = null;
    target.mTvDeliveryTime = null;
    target.mTvEvaluateLine = null;
    target.mClockConfirmReceiptTime = null;
    target.mIvConfirmReceiptStateTag = null;
    target.mLlAutomaticallyConfirmReceipt = null;
    target.mTvExtendReceiving = null;
    target.mLlReceivedInfo = null;
    target.mLlShippingInformationInfo = null;
    target.mTvEvaluateHelp = null;
    target.mTvAddEvaluate = null;
    target.mTvSeeEvaluate = null;
    target.mRlBuyOrderEvaluateBottom = null;
    target.mTvPayMoney = null;

    // Listeners are removed after the fields are cleared, using this object's own view references.
    // Each anonymous listener captured target, so leaving one attached would keep the activity
    // reachable through its view.
    viewLlOrderAddress.setOnClickListener(null);
    viewLlOrderAddress = null;
    viewTvOrderAddAddress.setOnClickListener(null);
    viewTvOrderAddAddress = null;
    viewRlAuctionInfo.setOnClickListener(null);
    viewRlAuctionInfo = null;
    viewRlProductInfo.setOnClickListener(null);
    viewRlProductInfo = null;
    viewRvMybuyAgentIcon.setOnClickListener(null);
    viewRvMybuyAgentIcon = null;
    viewLlMybuyContactSeller.setOnClickListener(null);
    viewLlMybuyContactSeller = null;
    viewRlAgentInfo.setOnClickListener(null);
    viewRlAgentInfo = null;
    viewIvConfirmReceiptStateTag.setOnClickListener(null);
    viewIvConfirmReceiptStateTag = null;
    viewTvExtendReceiving.setOnClickListener(null);
    viewTvExtendReceiving = null;
    viewTvAddEvaluate.setOnClickListener(null);
    viewTvAddEvaluate = null;
    viewTvSeeEvaluate.setOnClickListener(null);
    viewTvSeeEvaluate = null;
    viewTvPayMoney.setOnClickListener(null);
    viewTvPayMoney = null;
    // Last of the thirteen; once it is nulled this binding holds no views, and any later unbind
    // fails at the target check.
    viewMenuText.setOnClickListener(null);
    viewMenuText = null;
  }
}
