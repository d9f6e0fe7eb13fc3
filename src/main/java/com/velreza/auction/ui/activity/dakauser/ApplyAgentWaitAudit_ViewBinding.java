/*
 * Connects an ApplyAgentWaitAudit screen to its views. It fills the screen's fields from a view
 * hierarchy and sends clicks on two of those views to its onViewClicked method. Unbinding undoes
 * all of this. The constructor finds each required view by id, casts it into the target's field,
 * and adds debouncing click listeners to the home-page and anew views. It keeps references to
 * those two views so unbind can detach the listeners later. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class ApplyAgentWaitAudit_ViewBinding implements Unbinder {
  private ApplyAgentWaitAudit target;

  /**
   * Held only so unbind can remove this view's click listener; the target's own field is nulled
   * separately.
   */
  private View homePageView;

  private View anewView;

  @UiThread
  public ApplyAgentWaitAudit_ViewBinding(ApplyAgentWaitAudit target) {
    // Binds against the window's decor view, so the activity's content must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAgentWaitAudit_ViewBinding(final ApplyAgentWaitAudit target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_home_page, "field 'mTvHomePage' and method 'onViewClicked'");
    target.mTvHomePage = Utils.castView(view, R.id.tv_home_page, "field 'mTvHomePage'", TextView.class);
    homePageView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'mLlWait'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAuditEndDesc = Utils.findRequiredViewAsType(source, R.id.tv_audit_end_desc, "field 'mTvAuditEndDesc'", TextView.class);
    target.mTvRelationDesc = Utils.findRequiredViewAsType(source, R.id.tv_relation_desc, "field 'mTvRelationDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anew, "field 'mTvAnew' and method 'onViewClicked'");
    target.mTvAnew = Utils.castView(view, R.id.tv_anew, "field 'mTvAnew'", TextView.class);
    anewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDefeated = Utils.findRequiredViewAsType(source, R.id.ll_defeated, "field 'mLlDefeated'", LinearLayout.class);
    target.mTitApplyName = Utils.findRequiredViewAsType(source, R.id.tit_apply_name, "field 'mTitApplyName'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAgentWaitAudit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails the null check above.
    this.target = null;

    target.mTvHomePage = null;
    target.mLlWait = null;
    target.mTvTitle = null;
    target.mTvAuditEndDesc = null;
    target.mTvRelationDesc = null;
    target.mTvAnew = null;
    target.mLlDefeated = null;
    target.mTitApplyName = null;
    target.mTvDetails = null;

    // The listeners capture target, so removing them stops the views from keeping the screen
    // reachable.
    homePageView.setOnClickListener(null);
    homePageView = null;
    anewView.setOnClickListener(null);
    anewView = null;
  }
}
