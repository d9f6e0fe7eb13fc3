/*
 * Binds the asset detail screen's seven views to EncryptionAssetsDescActivity and wires its two
 * bottom buttons to onViewClicked through debounced listeners. The constructor looks up each view
 * by id and keeps the two clickable views in private fields. unbind nulls the seven activity
 * fields, then removes both listeners, and it can run only once.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class EncryptionAssetsDescActivity_ViewBinding implements Unbinder {
  private EncryptionAssetsDescActivity target;

  private View tvRechargeView;

  private View tvWithdrawView;

  /**
   * Uses the decor view as the search root, the path ButterKnife.bind(this) in the activity takes,
   * so setContentView must have run first.
   */
  @UiThread
  public EncryptionAssetsDescActivity_ViewBinding(EncryptionAssetsDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncryptionAssetsDescActivity_ViewBinding(final EncryptionAssetsDescActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws IllegalStateException here, so every id must exist
    // in the activity's layout.
    target.mRvAssetsView = Utils.findRequiredViewAsType(source, R.id.rv_assets_view, "field 'mRvAssetsView'", RecyclerView.class);
    target.mSrfAssets = Utils.findRequiredViewAsType(source, R.id.srf_assets_, "field 'mSrfAssets'", SwipeRefreshLayout.class);
    target.mLlAssetsEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_assets_emptyView, "field 'mLlAssetsEmptyView'", LinearLayout.class);
    // Both buttons route to the single onViewClicked, which switches on the view id. The view is
    // kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_assets_recharge, "field 'mTvAssetsRecharge' and method 'onViewClicked'");
    target.mTvAssetsRecharge = Utils.castView(view, R.id.tv_assets_recharge, "field 'mTvAssetsRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_withdraw, "field 'mTvAssetsWithdraw' and method 'onViewClicked'");
    target.mTvAssetsWithdraw = Utils.castView(view, R.id.tv_assets_withdraw, "field 'mTvAssetsWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlAssetsBottom = Utils.findRequiredViewAsType(source, R.id.ll_assets_bottom, "field 'mLlAssetsBottom'", LinearLayout.class);
    target.mRlThemeSessionRoot = Utils.findRequiredViewAsType(source, R.id.rl_theme_session_root, "field 'mRlThemeSessionRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncryptionAssetsDescActivity target = this.target;
    // Guards against a second call. target is cleared before the fields, so a repeat call throws
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAssetsView = null;
    target.mSrfAssets = null;
    target.mLlAssetsEmptyView = null;
    target.mTvAssetsRecharge = null;
    target.mTvAssetsWithdraw = null;
    target.mLlAssetsBottom = null;
    target.mRlThemeSessionRoot = null;

    // Removes the listeners that refer to the activity, then drops the view references.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
