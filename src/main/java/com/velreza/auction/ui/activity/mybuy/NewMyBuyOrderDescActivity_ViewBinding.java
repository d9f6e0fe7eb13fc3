/*
 * Connects NewMyBuyOrderDescActivity's annotated view fields to the views in a given layout tree,
 * and routes clicks on ten of those views to the activity's onViewClicked. The constructor looks
 * up every view by id and fails at once if any view is missing or has the wrong type. The ten
 * clickable views are also kept in this object's own fields so their listeners can be removed
 * later. unbind is the reverse: it nulls every field it set on the activity, detaches the ten
 * listeners, and can run only once per instance.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
 * The lifecycle is strict: the constructor binds exactly once and unbind clears exactly once, and
 * a second unbind throws.
 */
public class NewMyBuyOrderDescActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private NewMyBuyOrderDescActivity target;

  /**
   * Each of these ten fields holds a view that received a click listener, kept apart from the
   * activity's fields so unbind can reach the views after those fields are nulled.
   */
  private View viewRelationSeller;

  private View viewSynItemOne;

  private View viewAddOrderAddress;

  private View viewYesAddress;

  private View viewWaitingOrder;

  private View viewWaitingDispatch;

  private View viewWaitingReceive;

  private View viewGotoEvaluate;

  private View viewUpdataEvaluate;

  private View viewPayMoney;

  @UiThread
  public NewMyBuyOrderDescActivity_ViewBinding(NewMyBuyOrderDescActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyBuyOrderDescActivity_ViewBinding(final NewMyBuyOrderDescActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view: it is found, cast into the target field, stored in this
    // object, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mTvMybuyOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_order_number, "field 'mTvMybuyOrderNumber'", TextView.class);
    target.mTvMybuyOrderState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_order_state, "field 'mTvMybuyOrderState'", TextView.class);
    target.mIvMybuyKnockdownState = Utils.findRequiredViewAsType(source, R.id.iv_mybuy_knockdown_state, "field 'mIvMybuyKnockdownState'", ImageView.class);
    target.mTvMybuyTransactionState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_transaction_state, "field 'mTvMybuyTransactionState'", TextView.class);
    target.mTvMybuyTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_transaction_time, "field 'mTvMybuyTransactionTime'", TextView.class);
    target.mTvMybuyPayState = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_pay_state, "field 'mTvMybuyPayState'", TextView.class);
    // The countdown view comes from a third-party library, so the layout must declare that exact
    // class for the type check to pass.
    target.mClockPayTime = Utils.findRequiredViewAsType(source, R.id.clock_pay_time, "field 'mClockPayTime'", CountdownView.class);
    target.mLlOrderCountdown = Utils.findRequiredViewAsType(source, R.id.ll_order_countdown, "field 'mLlOrderCountdown'", LinearLayout.class);
    target.mIvMybuyOrderTransactionNext = Utils.findRequiredViewAsType(source, R.id.iv_mybuy_order_transaction_next, "field 'mIvMybuyOrderTransactionNext'", ImageView.class);
    target.mRvBuyerNameIcon = Utils.findRequiredViewAsType(source, R.id.rv_buyer_name_icon, "field 'mRvBuyerNameIcon'", RoundImageView.class);
    target.mTvMybuyName1 = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_name1, "field 'mTvMybuyName1'", TextView.class);
    // The lookup and the cast are split so the raw view can be kept for the listener; the message
    // names both the field and onViewClicked for the error case.
    view = Utils.findRequiredView(source, R.id.tv_relation_seller, "field 'mTvRelationSeller' and method 'onViewClicked'");
    target.mTvRelationSeller = Utils.castView(view, R.id.tv_relation_seller, "field 'mTvRelationSeller'", TextView.class);
    viewRelationSeller = view;
    // ButterKnife's debouncing listener turns a global flag off on a click and turns it back on in
    // a posted runnable, so a second click in the same frame, on this or any other debounced view,
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.mRlBuyerTitle = Utils.findRequiredViewAsType(source, R.id.rl_buyer_title, "field 'mRlBuyerTitle'", RelativeLayout.class);
    target.mIvItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'mIvItemIcon'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvLuochuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_luochui_money, "field 'mTvLuochuiMoney'", TextView.class);
    target.mTvLuochuiTime = Utils.findRequiredViewAsType(source, R.id.tv_luochui_time, "field 'mTvLuochuiTime'", TextView.class);
    // Same pattern as the seller contact view: required lookup, typed cast, stored reference, and
    // a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_syn_item_one, "field 'mRlSynItemOne' and method 'onViewClicked'");
    target.mRlSynItemOne = Utils.castView(view, R.id.rl_syn_item_one, "field 'mRlSynItemOne'", RelativeLayout.class);
    viewSynItemOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvDistributionMode = Utils.findRequiredViewAsType(source, R.id.tv_distribution_mode, "field 'mTvDistributionMode'", TextView.class);
    // Both check boxes are bound only as fields; no listener is attached here, so any reaction to
    // checking them is left to the activity.
    target.mCbMybuyExpressage = Utils.findRequiredViewAsType(source, R.id.cb_mybuy_expressage, "field 'mCbMybuyExpressage'", CheckBox.class);
    target.mCbMybuyInvite = Utils.findRequiredViewAsType(source, R.id.cb_mybuy_invite, "field 'mCbMybuyInvite'", CheckBox.class);
    // Clickable address entry; its click goes through the shared debounced handler like the other
    // nine.
    view = Utils.findRequiredView(source, R.id.tv_add_order_address, "field 'mTvAddOrderAddress' and method 'onViewClicked'");
    target.mTvAddOrderAddress = Utils.castView(view, R.id.tv_add_order_address, "field 'mTvAddOrderAddress'", TextView.class);
    viewAddOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvOrderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee, "field 'mTvOrderConsignee'", TextView.class);
    target.mTvOrderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee_phone, "field 'mTvOrderConsigneePhone'", TextView.class);
    target.mTvOrderConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee_address, "field 'mTvOrderConsigneeAddress'", TextView.class);
    // The filled-address block is click-bound too, so tapping either the add-address text or an
    // existing address reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_yes_address, "field 'mLlYesAddress' and method 'onViewClicked'");
    target.mLlYesAddress = Utils.castView(view, R.id.ll_yes_address, "field 'mLlYesAddress'", LinearLayout.class);
    viewYesAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next three click-bound layouts, here and at the dispatch and receive lookups below,
    // follow the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.ll_waiting_order, "field 'mLlWaitingOrder' and method 'onViewClicked'");
    target.mLlWaitingOrder = Utils.castView(view, R.id.ll_waiting_order, "field 'mLlWaitingOrder'", LinearLayout.class);
    viewWaitingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'mTvCommodityMoney'", TextView.class);
    target.mTvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'mTvCommissionName'", TextView.class);
    target.mTvCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_commission_money, "field 'mTvCommissionMoney'", TextView.class);
    target.mTvCarriageName = Utils.findRequiredViewAsType(source, R.id.tv_carriage_name, "field 'mTvCarriageName'", TextView.class);
    target.mTvCarriageMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriage_money, "field 'mTvCarriageMoney'", TextView.class);
    target.mTvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'mTvActualPayment'", TextView.class);
    // The message input is bound as a plain field; its counter text below is a separate TextView
    // that the activity must update itself.
    target.mEtMessagetContent = Utils.findRequiredViewAsType(source, R.id.et_messaget_content, "field 'mEtMessagetContent'", EditText.class);
    target.mTvMessageContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_content_number, "field 'mTvMessageContentNumber'", TextView.class);
    target.mLlMessageContent = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'mLlMessageContent'", LinearLayout.class);
    target.mTvReceivingInfo = Utils.findRequiredViewAsType(source, R.id.tv_receiving_info, "field 'mTvReceivingInfo'", TextView.class);
    target.mTvModeDistribution = Utils.findRequiredViewAsType(source, R.id.tv_mode_distribution, "field 'mTvModeDistribution'", TextView.class);
    target.mTvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'mTvReceivingName'", TextView.class);
    target.mTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiving_phone, "field 'mTvReceivingPhone'", TextView.class);
    target.mTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'mTvReceivingAddress'", TextView.class);
    target.mTvBuyerMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_message, "field 'mTvBuyerMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waiting_dispatch, "field 'mLlWaitingDispatch' and method 'onViewClicked'");
    target.mLlWaitingDispatch = Utils.castView(view, R.id.ll_waiting_dispatch, "field 'mLlWaitingDispatch'", LinearLayout.class);
    viewWaitingDispatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waiting_receive, "field 'mLlWaitingReceive' and method 'onViewClicked'");
    target.mLlWaitingReceive = Utils.castView(view, R.id.ll_waiting_receive, "field 'mLlWaitingReceive'", LinearLayout.class);
    viewWaitingReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The evaluate button and the update-evaluation text below are click-bound separately, each
    // with its own stored reference.
    view = Utils.findRequiredView(source, R.id.tv_goto_evaluate, "field 'mTvGotoEvaluate' and method 'onViewClicked'");
    target.mTvGotoEvaluate = Utils.castView(view, R.id.tv_goto_evaluate, "field 'mTvGotoEvaluate'", TextView.class);
    viewGotoEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHaveEvaluationState = Utils.findRequiredViewAsType(source, R.id.tv_have_evaluation_state, "field 'mTvHaveEvaluationState'", TextView.class);
    target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", TextView.class);
    target.mTvReleaseEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_release_evaluate_time, "field 'mTvReleaseEvaluateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_updata_evaluate, "field 'mTvUpdataEvaluate' and method 'onViewClicked'");
    target.mTvUpdataEvaluate = Utils.castView(view, R.id.tv_updata_evaluate, "field 'mTvUpdataEvaluate'", TextView.class);
    viewUpdataEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlHaveEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_have_evaluation, "field 'mLlHaveEvaluation'", LinearLayout.class);
    target.mLlReceivingAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_receiving_address_info, "field 'mLlReceivingAddressInfo'", LinearLayout.class);
    // The pay button is the last click-bound view, and its stored reference is cleared last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney' and method 'onViewClicked'");
    target.mTvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    viewPayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the activity's fields can still be nulled after this.target is
    // cleared.
    NewMyBuyOrderDescActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Every field set by the constructor is nulled, so the activity stops holding the views after
    // unbinding.
    target.mTvMybuyOrderNumber = null;
    target.mTvMybuyOrderState = null;
    target.mIvMybuyKnockdownState = null;
    target.mTvMybuyTransactionState = null;
    target.mTvMybuyTransactionTime = null;
    target.mTvMybuyPayState = null;
    target.mClockPayTime = null;
    target.mLlOrderCountdown = null;
    target.mIvMybuyOrderTransactionNext = null;
    target.mRvBuyerNameIcon = null;
    target.mTvMybuyName1 = null;
    target.mTvRelationSeller = null;
    target.mRlBuyerTitle = null;
    target.mIvItemIcon = null;
    target.mTvProductTitle = null;
    target.mTvLuochuiMoney = null;
    target.mTvLuochuiTime = null;
    target.mRlSynItemOne = null;
    target.mTvDistributionMode = null;
    target.mCbMybuyExpressage = null;
    target.mCbMybuyInvite = null;
    target.mTvAddOrderAddress = null;
    target.mTvOrderConsignee = null;
    target.mTvOrderConsigneePhone = null;
    target.mTvOrderConsigneeAddress = null;
    target.mLlYesAddress = null;
    target.mLlWaitingOrder = null;
    target.mTvCommodityName = null;
    target.mTvCommodityMoney = null;
    target.mTvCommissionName = null;
    target.mTvCommissionMoney = null;
    target.mTvCarriageName = null;
    target.mTvCarriageMoney = null;
    target.mTvActualPayment = null;
    target.mEtMessagetContent = null;
    target.mTvMessageContentNumber = null;
    target.mLlMessageContent = null;
    target.mTvReceivingInfo = null;
    target.mTvModeDistribution = null;
    target.mTvReceivingName = null;
    target.mTvReceivingPhone = null;
    target.mTvReceivingAddress = null;
    target.mTvBuyerMessage = null;
    target.mLlWaitingDispatch = null;
    target.mLlWaitingReceive = null;
    target.mTvGotoEvaluate = null;
    target.mTvHaveEvaluationState = null;
    target.mTvEvaluateContent = null;
    target.mTvReleaseEvaluateTime = null;
    target.mTvUpdataEvaluate = null;
    target.mLlHaveEvaluation = null;
    target.mLlReceivingAddressInfo = null;
    target.mTvPayMoney = null;

    // The ten stored views were set in the constructor and are non-null here. Removing each
    // listener drops that view's reference to the anonymous listener, which captures target, and
    // then the stored reference itself is cleared.
    viewRelationSeller.setOnClickListener(null);
    viewRelationSeller = null;
    viewSynItemOne.setOnClickListener(null);
    viewSynItemOne = null;
    viewAddOrderAddress.setOnClickListener(null);
    viewAddOrderAddress = null;
    viewYesAddress.setOnClickListener(null);
    viewYesAddress = null;
    viewWaitingOrder.setOnClickListener(null);
    viewWaitingOrder = null;
    viewWaitingDispatch.setOnClickListener(null);
    viewWaitingDispatch = null;
    viewWaitingReceive.setOnClickListener(null);
    viewWaitingReceive = null;
    viewGotoEvaluate.setOnClickListener(null);
    viewGotoEvaluate = null;
    viewUpdataEvaluate.setOnClickListener(null);
    viewUpdataEvaluate = null;
    viewPayMoney.setOnClickListener(null);
    viewPayMoney = null;
  }
}
