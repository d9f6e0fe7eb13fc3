/*
 * Attaches DakaAccountSecurity's fields to views found under a source view, and routes clicks on
 * the mobile and password rows to its onViewClicked. unbind reverses all of it. The two clickable
 * views are also kept here so that their listeners can be removed later.
 */
package com.velreza.auction.ui.activity.mybuy;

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

public class DakaAccountSecurity_ViewBinding implements Unbinder {
  private DakaAccountSecurity target;

  private View mobileView;
  private View pawUpdateView;

  @UiThread
  public DakaAccountSecurity_ViewBinding(DakaAccountSecurity target) {
    // With no explicit root given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaAccountSecurity_ViewBinding(final DakaAccountSecurity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with this description if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.mTvAccountMoblieName = Utils.findRequiredViewAsType(source, R.id.tv_account_moblie_name, "field 'mTvAccountMoblieName'", TextView.class);
    target.mTvAccountMoblieNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_moblie_number, "field 'mTvAccountMoblieNumber'", TextView.class);
    target.mTvAccountMoblieNext = Utils.findRequiredViewAsType(source, R.id.tv_account_moblie_next, "field 'mTvAccountMoblieNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_mobile, "field 'mRlAccountMobile' and method 'onViewClicked'");
    target.mRlAccountMobile = Utils.castView(view, R.id.rl_account_mobile, "field 'mRlAccountMobile'", RelativeLayout.class);
    mobileView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a double tap starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_paw_update, "field 'mRlAccountPawUpdate' and method 'onViewClicked'");
    target.mRlAccountPawUpdate = Utils.castView(view, R.id.rl_account_paw_update, "field 'mRlAccountPawUpdate'", RelativeLayout.class);
    pawUpdateView = view;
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
    DakaAccountSecurity target = this.target;
    // A second unbind throws; target is cleared first so that this guard holds even if a later
    // step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountMoblieName = null;
    target.mTvAccountMoblieNumber = null;
    target.mTvAccountMoblieNext = null;
    target.mRlAccountMobile = null;
    target.mRlAccountPawUpdate = null;

    // Removing the listeners ends the anonymous classes' hold on the activity.
    mobileView.setOnClickListener(null);
    mobileView = null;
    pawUpdateView.setOnClickListener(null);
    pawUpdateView = null;
  }
}
