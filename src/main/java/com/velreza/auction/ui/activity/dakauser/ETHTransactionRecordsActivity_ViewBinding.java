/*
 * Assigns the seven views of the transaction-records layout to ETHTransactionRecordsActivity's
 * fields and clears them on unbind. Each lookup throws IllegalStateException if its id is missing
 * or the view has another class. No listeners are attached here, so unbind only nulls fields.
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
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class ETHTransactionRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ETHTransactionRecordsActivity target;

  @UiThread
  public ETHTransactionRecordsActivity_ViewBinding(ETHTransactionRecordsActivity target) {
    // Searches the whole window decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ETHTransactionRecordsActivity_ViewBinding(ETHTransactionRecordsActivity target, View source) {
    this.target = target;

    target.mRvAssetsView = Utils.findRequiredViewAsType(source, R.id.rv_assets_view, "field 'mRvAssetsView'", RecyclerView.class);
    target.mSrfAssets = Utils.findRequiredViewAsType(source, R.id.srf_assets_, "field 'mSrfAssets'", SwipeRefreshLayout.class);
    target.mLlAssetsEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_assets_emptyView, "field 'mLlAssetsEmptyView'", LinearLayout.class);
    target.mTvAssetsRecharge = Utils.findRequiredViewAsType(source, R.id.tv_assets_recharge, "field 'mTvAssetsRecharge'", TextView.class);
    target.mTvAssetsWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_assets_withdraw, "field 'mTvAssetsWithdraw'", TextView.class);
    target.mLlAssetsBottom = Utils.findRequiredViewAsType(source, R.id.ll_assets_bottom, "field 'mLlAssetsBottom'", LinearLayout.class);
    target.mRlThemeSessionRoot = Utils.findRequiredViewAsType(source, R.id.rl_theme_session_root, "field 'mRlThemeSessionRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ETHTransactionRecordsActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAssetsView = null;
    target.mSrfAssets = null;
    target.mLlAssetsEmptyView = null;
    target.mTvAssetsRecharge = null;
    target.mTvAssetsWithdraw = null;
    target.mLlAssetsBottom = null;
    target.mRlThemeSessionRoot = null;
  }
}
