/*
 * Connects SellerThemeDescActivity's annotated view fields to views and later disconnects them.
 * The one-argument constructor searches the whole window through its decor view. The two-argument
 * one searches a given view, which is how bindHeader ties the fields to the list header. Every
 * lookup is required and typed, so a missing id or a view of another class fails the bind instead
 * of leaving a null field.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;

public class SellerThemeDescActivity_ViewBinding implements Unbinder {
  private SellerThemeDescActivity target;

  @UiThread
  public SellerThemeDescActivity_ViewBinding(SellerThemeDescActivity target) {
    // Uses the decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerThemeDescActivity_ViewBinding(SellerThemeDescActivity target, View source) {
    this.target = target;

    target.mTvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'mTvThemeName'", TextView.class);
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mRivAuctioneerIcon = Utils.findRequiredViewAsType(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
    target.mTvAuctioneer = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer, "field 'mTvAuctioneer'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvOrganizationzConsult = Utils.findRequiredViewAsType(source, R.id.tv_organizationz_consult, "field 'mTvOrganizationzConsult'", TextView.class);
    target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mIvHeadSelect = Utils.findRequiredViewAsType(source, R.id.iv_head_select, "field 'mIvHeadSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerThemeDescActivity target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the bound views.
    target.mTvThemeName = null;
    target.mTvProductDesc = null;
    target.mRivAuctioneerIcon = null;
    target.mTvAuctioneer = null;
    target.mTvOrganization = null;
    target.mTvOrganizationzConsult = null;
    target.mLlChat = null;
    target.mTvInfo = null;
    target.mLlHead = null;
    target.mIvHeadSelect = null;
  }
}
