/*
 * Fills and clears the six view fields of OrganizationBank in the ButterKnife binding style. The
 * constructor looks up each id under a root view and assigns it to the matching field, failing
 * with the quoted field name if a view is absent or of another type. The one-argument form uses
 * the activity window's decor view, so the layout must already be set. unbind nulls the fields and
 * drops the target, so it can succeed only once.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class OrganizationBank_ViewBinding implements Unbinder {
  private OrganizationBank target;

  @UiThread
  public OrganizationBank_ViewBinding(OrganizationBank target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationBank_ViewBinding(OrganizationBank target, View source) {
    this.target = target;

    // The quoted string only labels the error raised when the lookup fails.
    target.mTvOrganizationAccountName = Utils.findRequiredViewAsType(source, R.id.tv_organization_account_name, "field 'mTvOrganizationAccountName'", TextView.class);
    target.mTvOrganizationAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_organization_account_num, "field 'mTvOrganizationAccountNum'", TextView.class);
    target.mTvOpeningbankOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_openingbank_organization_name, "field 'mTvOpeningbankOrganizationName'", TextView.class);
    target.mTvOrganizationOpeningbank = Utils.findRequiredViewAsType(source, R.id.tv_organization_openingbank, "field 'mTvOrganizationOpeningbank'", TextView.class);
    target.mTvOrganizationBankcardName = Utils.findRequiredViewAsType(source, R.id.tv_organization_bankcard_name, "field 'mTvOrganizationBankcardName'", TextView.class);
    target.mTvOrganizationBankcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_organization_bankcard_number, "field 'mTvOrganizationBankcardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationBank target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrganizationAccountName = null;
    target.mTvOrganizationAccountNum = null;
    target.mTvOpeningbankOrganizationName = null;
    target.mTvOrganizationOpeningbank = null;
    target.mTvOrganizationBankcardName = null;
    target.mTvOrganizationBankcardNumber = null;
  }
}
