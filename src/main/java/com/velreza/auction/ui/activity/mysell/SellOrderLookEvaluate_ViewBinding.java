/*
 * Attaches the views of a SellOrderLookEvaluate screen to its fields and routes three clickable
 * views to the screen's single onViewClicked handler. The constructor resolves each view by
 * resource id under a root view and fails if the layout lacks one. For each clickable view, it
 * also keeps the View in a field of this binding so the listener can be removed later. unbind
 * nulls every target field, detaches the three listeners and drops the stored views, and it may be
 * called only once.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

public class SellOrderLookEvaluate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private SellOrderLookEvaluate target;

  /**
   * Holds the update-evaluation view only so unbind can detach its click listener;
   * submitEvaluateView does the same for the submit view.
   */
  private View updateEvaluationView;

  private View submitEvaluateView;

  /**
   * The menu_text view has no field on the target, so this is the only reference kept for removing
   * its listener.
   */
  private View menuTextView;

  @UiThread
  public SellOrderLookEvaluate_ViewBinding(SellOrderLookEvaluate target) {
    // Uses the activity window's decor view as the root, so every id below must be reachable in
    // the activity's whole view tree, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderLookEvaluate_ViewBinding(final SellOrderLookEvaluate target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, which need both the raw View for the listener
    // and the cast field.
    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has the wrong type. A layout change that drops or retypes any of these views
    // therefore breaks binding when the screen starts.
    target.mIvProIcon = Utils.findRequiredViewAsType(source, R.id.iv_pro_icon, "field 'mIvProIcon'", ImageView.class);
    target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
    target.mTvProQuality = Utils.findRequiredViewAsType(source, R.id.tv_pro_quality, "field 'mTvProQuality'", TextView.class);
    target.mIvStars1 = Utils.findRequiredViewAsType(source, R.id.iv_stars1, "field 'mIvStars1'", ImageView.class);
    target.mIvStars2 = Utils.findRequiredViewAsType(source, R.id.iv_stars2, "field 'mIvStars2'", ImageView.class);
    target.mIvStars3 = Utils.findRequiredViewAsType(source, R.id.iv_stars3, "field 'mIvStars3'", ImageView.class);
    target.mIvStars4 = Utils.findRequiredViewAsType(source, R.id.iv_stars4, "field 'mIvStars4'", ImageView.class);
    target.mIvStars5 = Utils.findRequiredViewAsType(source, R.id.iv_stars5, "field 'mIvStars5'", ImageView.class);
    target.mTvProStutas = Utils.findRequiredViewAsType(source, R.id.tv_pro_stutas, "field 'mTvProStutas'", TextView.class);
    target.mRivAgentIcon = Utils.findRequiredViewAsType(source, R.id.riv_agent_icon, "field 'mRivAgentIcon'", RoundImageView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mIvAgentAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_address_icon, "field 'mIvAgentAddressIcon'", ImageView.class);
    target.mTvAgentAddress = Utils.findRequiredViewAsType(source, R.id.tv_agent_address, "field 'mTvAgentAddress'", TextView.class);
    target.mLlAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.ll_agent_item_address, "field 'mLlAgentItemAddress'", LinearLayout.class);
    // mTvAgentNext is bound with ImageView as its type, so the view with this id must be an
    // ImageView in the layout.
    target.mTvAgentNext = Utils.findRequiredViewAsType(source, R.id.tv_agent_next, "field 'mTvAgentNext'", ImageView.class);
    target.mTvSellerService = Utils.findRequiredViewAsType(source, R.id.tv_seller_service, "field 'mTvSellerService'", TextView.class);
    target.mIvServiceStars1 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars1, "field 'mIvServiceStars1'", ImageView.class);
    target.mIvServiceStars2 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars2, "field 'mIvServiceStars2'", ImageView.class);
    target.mIvServiceStars3 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars3, "field 'mIvServiceStars3'", ImageView.class);
    target.mIvServiceStars4 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars4, "field 'mIvServiceStars4'", ImageView.class);
    target.mIvServiceStars5 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars5, "field 'mIvServiceStars5'", ImageView.class);
    target.mTvServiceStutas = Utils.findRequiredViewAsType(source, R.id.tv_service_stutas, "field 'mTvServiceStutas'", TextView.class);
    target.mRvShowPic = Utils.findRequiredViewAsType(source, R.id.rv_show_pic, "field 'mRvShowPic'", RecyclerView.class);
    target.mTvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'mTvEvaluationContent'", TextView.class);
    target.mTvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'mTvBuyerName'", TextView.class);
    target.mTvSellEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_evaluation_time, "field 'mTvSellEvaluationTime'", TextView.class);
    target.mTvEvaluationAddtoContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_addto_content, "field 'mTvEvaluationAddtoContent'", TextView.class);
    target.mTvAddtoBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_addto_buyer_name, "field 'mTvAddtoBuyerName'", TextView.class);
    target.mTvAddtoEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_addto_evaluation_time, "field 'mTvAddtoEvaluationTime'", TextView.class);
    target.mLlSellAddtoContent = Utils.findRequiredViewAsType(source, R.id.ll_sell_addto_content, "field 'mLlSellAddtoContent'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'mTvContentNumber'", TextView.class);
    target.mLlReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_content, "field 'mLlReplyContent'", LinearLayout.class);
    target.mTvSellEvalate = Utils.findRequiredViewAsType(source, R.id.tv_sell_evalate, "field 'mTvSellEvalate'", TextView.class);
    target.mTvSellEvalateTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_evalate_time, "field 'mTvSellEvalateTime'", TextView.class);
    target.mRlSellEvalate = Utils.findRequiredViewAsType(source, R.id.rl_sell_evalate, "field 'mRlSellEvalate'", RelativeLayout.class);
    // The lookup and the cast are done in two steps because the same View is also needed untyped
    // for the listener. The description names both the field and the method, so an error shows
    // which use failed.
    view = Utils.findRequiredView(source, R.id.tv_update_evaluation, "field 'mTvUpdateEvaluation' and method 'onViewClicked'");
    target.mTvUpdateEvaluation = Utils.castView(view, R.id.tv_update_evaluation, "field 'mTvUpdateEvaluation'", TextView.class);
    updateEvaluationView = view;
    // A debounced listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap calls onViewClicked once. All three listeners pass the clicked
    // view, so onViewClicked has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSvSellEvaluateScroll = Utils.findRequiredViewAsType(source, R.id.sv_sell_evaluate_scroll, "field 'mSvSellEvaluateScroll'", ThemeRoomScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_submit_evaluate, "field 'mTvSellSubmitEvaluate' and method 'onViewClicked'");
    target.mTvSellSubmitEvaluate = Utils.castView(view, R.id.tv_sell_submit_evaluate, "field 'mTvSellSubmitEvaluate'", TextView.class);
    submitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. The target gets no field for this view, so the screen can
    // react to it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderLookEvaluate target = this.target;
    // Checking and clearing the target before anything else makes a second unbind fail at once,
    // instead of calling setOnClickListener on the stored views that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field set in the constructor is nulled here, so the activity holds no view
    // references after unbinding. A field added to the constructor needs a matching line here.
    target.mIvProIcon = null;
    target.mTvProName = null;
    target.mTvProQuality = null;
    target.mIvStars1 = null;
    target.mIvStars2 = null;
    target.mIvStars3 = null;
    target.mIvStars4 = null;
    target.mIvStars5 = null;
    target.mTvProStutas = null;
    target.mRivAgentIcon = null;
    target.mTvAgentName = null;
    target.mIvAgentAddressIcon = null;
    target.mTvAgentAddress = null;
    target.mLlAgentItemAddress = null;
    target.mTvAgentNext = null;
    target.mTvSellerService = null;
    target.mIvServiceStars1 = null;
    target.mIvServiceStars2 = null;
    target.mIvServiceStars3 = null;
    target.mIvServiceStars4 = null;
    target.mIvServiceStars5 = null;
    target.mTvServiceStutas = null;
    target.mRvShowPic = null;
    target.mTvEvaluationContent = null;
    target.mTvBuyerName = null;
    target.mTvSellEvaluationTime = null;
    target.mTvEvaluationAddtoContent = null;
    target.mTvAddtoBuyerName = null;
    target.mTvAddtoEvaluationTime = null;
    target.mLlSellAddtoContent = null;
    target.mEtContent = null;
    target.mTvContentNumber = null;
    target.mLlReplyContent = null;
    target.mTvSellEvalate = null;
    target.mTvSellEvalateTime = null;
    target.mRlSellEvalate = null;
    target.mTvUpdateEvaluation = null;
    target.mSvSellEvaluateScroll = null;
    target.mTvSellSubmitEvaluate = null;

    // Listeners are removed before the stored views are dropped, because after that nothing here
    // can reach those views. Removing them stops the anonymous listeners, which hold the target,
    // from keeping it reachable through the views.
    updateEvaluationView.setOnClickListener(null);
    updateEvaluationView = null;
    submitEvaluateView.setOnClickListener(null);
    submitEvaluateView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
