/*
 * Links MarginMoneyActivity's annotated fields to views found under a root view and routes clicks
 * on its two row layouts to onViewClicked. unbind reverses all of this. The one-argument
 * constructor searches the activity window's decor view, so the content view must already be set.
 * Each lookup throws an exception naming the field if the id is missing or has the wrong view
 * type. The two clickable views are also kept in this object, so unbind can still detach their
 * listeners after the target's fields are cleared.
 */
package com.velreza.auction.ui.activity.wallet;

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

public class MarginMoneyActivity_ViewBinding implements Unbinder {
  private MarginMoneyActivity target;

  private View viewFrozenMargin;

  private View viewManageMargin;

  @UiThread
  public MarginMoneyActivity_ViewBinding(MarginMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginMoneyActivity_ViewBinding(final MarginMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mIvFrozenMargin = Utils.findRequiredViewAsType(source, R.id.iv_frozen_margin, "field 'mIvFrozenMargin'", ImageView.class);
    target.mTvFrozenMarginNum = Utils.findRequiredViewAsType(source, R.id.tv_frozen_margin_num, "field 'mTvFrozenMarginNum'", TextView.class);
    target.mIvFrozenMarginNext = Utils.findRequiredViewAsType(source, R.id.iv_frozen_margin_next, "field 'mIvFrozenMarginNext'", ImageView.class);
    // This uses a plain lookup followed by castView, not a typed lookup, because the same view is
    // also stored in viewFrozenMargin as a click source.
    view = Utils.findRequiredView(source, R.id.rl_frozen_margin, "field 'mRlFrozenMargin' and method 'onViewClicked'");
    target.mRlFrozenMargin = Utils.castView(view, R.id.rl_frozen_margin, "field 'mRlFrozenMargin'", RelativeLayout.class);
    viewFrozenMargin = view;
    // ButterKnife's DebouncingOnClickListener passes a click to doClick and suppresses repeat
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvManageMargin = Utils.findRequiredViewAsType(source, R.id.iv_manage_margin, "field 'mIvManageMargin'", ImageView.class);
    target.mTvManageMarginNum = Utils.findRequiredViewAsType(source, R.id.tv_manage_margin_num, "field 'mTvManageMarginNum'", TextView.class);
    target.mIvManageMarginNext = Utils.findRequiredViewAsType(source, R.id.iv_manage_margin_next, "field 'mIvManageMarginNext'", ImageView.class);
    // The manage-margin row is handled the same way as the frozen row, and both call the single
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.rl_manage_margin, "field 'mRlManageMargin' and method 'onViewClicked'");
    target.mRlManageMargin = Utils.castView(view, R.id.rl_manage_margin, "field 'mRlManageMargin'", RelativeLayout.class);
    viewManageMargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMarginTotal = Utils.findRequiredViewAsType(source, R.id.tv_margin_total, "field 'mTvMarginTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginMoneyActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFrozenMargin = null;
    target.mTvFrozenMarginNum = null;
    target.mIvFrozenMarginNext = null;
    target.mRlFrozenMargin = null;
    target.mIvManageMargin = null;
    target.mTvManageMarginNum = null;
    target.mIvManageMarginNext = null;
    target.mRlManageMargin = null;
    target.mTvMarginTotal = null;

    // Removing the listeners means the row views no longer hold the anonymous listeners, which
    // reference the activity.
    viewFrozenMargin.setOnClickListener(null);
    viewFrozenMargin = null;
    viewManageMargin.setOnClickListener(null);
    viewManageMargin = null;
  }
}
