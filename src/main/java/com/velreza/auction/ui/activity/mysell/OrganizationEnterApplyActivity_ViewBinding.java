/*
 * Connects OrganizationEnterApplyActivity's three description TextViews to their layout views by
 * id, and later clears them. The one-argument constructor searches the window's decor view, while
 * the two-argument one accepts any root view. A missing view or a view of the wrong type throws at
 * bind time. unbind may be called only once.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class OrganizationEnterApplyActivity_ViewBinding implements Unbinder {
  private OrganizationEnterApplyActivity target;

  @UiThread
  public OrganizationEnterApplyActivity_ViewBinding(OrganizationEnterApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationEnterApplyActivity_ViewBinding(OrganizationEnterApplyActivity target,
      View source) {
    this.target = target;

    target.mTvOkTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_ok_title_desc, "field 'mTvOkTitleDesc'", TextView.class);
    target.mTvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_two_desc, "field 'mTvTwoDesc'", TextView.class);
    target.mTvThreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_three_desc, "field 'mTvThreeDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationEnterApplyActivity target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of writing
    // to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOkTitleDesc = null;
    target.mTvTwoDesc = null;
    target.mTvThreeDesc = null;
  }
}
