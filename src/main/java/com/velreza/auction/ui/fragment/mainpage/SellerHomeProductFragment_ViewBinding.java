/*
 * Unbinder that connects SellerHomeProductFragment's annotated fields to views found under a
 * source view. It also routes clicks on the six state rows to the fragment's onViewClicked. The
 * constructor looks each view up by id and fails with the given field description if a view is
 * missing or has the wrong type. It keeps the six row views in its own fields so unbind can remove
 * their listeners later. unbind clears the fragment's fields and those listeners, and a second
 * call throws.
 */
package com.velreza.auction.ui.fragment.mainpage;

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

public class SellerHomeProductFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as already cleared.
   */
  private SellerHomeProductFragment target;

  /**
   * The six clickable row views are held here only so unbind can detach their listeners.
   */
  private View draftsClickView;
  private View waitAuditClickView;
  private View rejectClickView;
  private View waitAuctionClickView;
  private View auctioningClickView;
  private View endClickView;

  @UiThread
  public SellerHomeProductFragment_ViewBinding(final SellerHomeProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.tv_drafts_num is absent from source or is not a
    // TextView. The error quotes the description string.
    target.mTvDraftsNum = Utils.findRequiredViewAsType(source, R.id.tv_drafts_num, "field 'mTvDraftsNum'", TextView.class);
    target.mIvDraftsNext = Utils.findRequiredViewAsType(source, R.id.iv_drafts_next, "field 'mIvDraftsNext'", ImageView.class);
    // The view is fetched untyped and cast separately so the same instance can be stored in
    // draftsClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_drafts, "field 'mRlDrafts' and method 'onViewClicked'");
    target.mRlDrafts = Utils.castView(view, R.id.rl_drafts, "field 'mRlDrafts'", RelativeLayout.class);
    draftsClickView = view;
    // DebouncingOnClickListener drops repeat clicks that come before the main thread re-enables
    // it; that state is shared by all such listeners. Each listener forwards the clicked view, and
    // the fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWaitAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_audit_num, "field 'mTvWaitAuditNum'", TextView.class);
    target.mIvWaitAuditNext = Utils.findRequiredViewAsType(source, R.id.iv_wait_audit_next, "field 'mIvWaitAuditNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_audit, "field 'mRlWaitAudit' and method 'onViewClicked'");
    target.mRlWaitAudit = Utils.castView(view, R.id.rl_wait_audit, "field 'mRlWaitAudit'", RelativeLayout.class);
    waitAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRejectNum = Utils.findRequiredViewAsType(source, R.id.tv_reject_num, "field 'mTvRejectNum'", TextView.class);
    target.mIvRejectNext = Utils.findRequiredViewAsType(source, R.id.iv_reject_next, "field 'mIvRejectNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_reject, "field 'mRlReject' and method 'onViewClicked'");
    target.mRlReject = Utils.castView(view, R.id.rl_reject, "field 'mRlReject'", RelativeLayout.class);
    rejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWaitAuctionNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_auction_num, "field 'mTvWaitAuctionNum'", TextView.class);
    target.mIvWaitAuctionNext = Utils.findRequiredViewAsType(source, R.id.iv_wait_auction_next, "field 'mIvWaitAuctionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_auction, "field 'mRlWaitAuction' and method 'onViewClicked'");
    target.mRlWaitAuction = Utils.castView(view, R.id.rl_wait_auction, "field 'mRlWaitAuction'", RelativeLayout.class);
    waitAuctionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAuctioningNum = Utils.findRequiredViewAsType(source, R.id.tv_auctioning_num, "field 'mTvAuctioningNum'", TextView.class);
    target.mIvAuctioningNext = Utils.findRequiredViewAsType(source, R.id.iv_auctioning_next, "field 'mIvAuctioningNext'", ImageView.class);
    // mTextView3 is bound without a click listener.
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auctioning, "field 'mRlAuctioning' and method 'onViewClicked'");
    target.mRlAuctioning = Utils.castView(view, R.id.rl_auctioning, "field 'mRlAuctioning'", RelativeLayout.class);
    auctioningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'mTvEndNum'", TextView.class);
    target.mIvEndNext = Utils.findRequiredViewAsType(source, R.id.iv_end_next, "field 'mIvEndNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'mRlEnd' and method 'onViewClicked'");
    target.mRlEnd = Utils.castView(view, R.id.rl_end, "field 'mRlEnd'", RelativeLayout.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound last; the fragment's initListener relies on it being non-null.
    target.mRefProduct = Utils.findRequiredViewAsType(source, R.id.ref_product, "field 'mRefProduct'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerHomeProductFragment target = this.target;
    // Guards against unbinding twice; the second call throws instead of dereferencing null click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields is what lets the fragment's HTTP callbacks detect that the views are
    // gone.
    target.mTvDraftsNum = null;
    target.mIvDraftsNext = null;
    target.mRlDrafts = null;
    target.mTvWaitAuditNum = null;
    target.mIvWaitAuditNext = null;
    target.mRlWaitAudit = null;
    target.mTvRejectNum = null;
    target.mIvRejectNext = null;
    target.mRlReject = null;
    target.mTvWaitAuctionNum = null;
    target.mIvWaitAuctionNext = null;
    target.mRlWaitAuction = null;
    target.mTvAuctioningNum = null;
    target.mIvAuctioningNext = null;
    target.mTextView3 = null;
    target.mRlAuctioning = null;
    target.mTvEndNum = null;
    target.mIvEndNext = null;
    target.mRlEnd = null;
    target.mRefProduct = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    draftsClickView.setOnClickListener(null);
    draftsClickView = null;
    waitAuditClickView.setOnClickListener(null);
    waitAuditClickView = null;
    rejectClickView.setOnClickListener(null);
    rejectClickView = null;
    waitAuctionClickView.setOnClickListener(null);
    waitAuctionClickView = null;
    auctioningClickView.setOnClickListener(null);
    auctioningClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
  }
}
