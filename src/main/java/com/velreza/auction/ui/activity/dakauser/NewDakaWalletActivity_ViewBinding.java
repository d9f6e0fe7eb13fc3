/*
 * Binds NewDakaWalletActivity's annotated fields to the views of a layout and sends clicks on the
 * change row and the encrypted-assets row to its onViewClicked. A lookup of a required id throws
 * when the view is missing or is not of the expected class, so a layout without any of these ids
 * fails at bind time rather than later. The two clickable rows are also kept here, because unbind
 * has to remove their listeners. unbind nulls every bound field on the activity, detaches both
 * listeners and drops the target, and a second unbind throws. The other eight fields are plain
 * lookups with no listener.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.dakaview.AlignTextView;

public class NewDakaWalletActivity_ViewBinding implements Unbinder {
  private NewDakaWalletActivity target;

  /**
   * Kept only so unbind can clear the click listener on this row.
   */
  private View viewRlChange;

  private View viewRlEncryptionAssets;

  @UiThread
  public NewDakaWalletActivity_ViewBinding(NewDakaWalletActivity target) {
    // Uses the window's decor view as the root for every view lookup, so the activity's content
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDakaWalletActivity_ViewBinding(final NewDakaWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'mTvChangeName'", TextView.class);
    target.mTvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'mTvChangeNumber'", TextView.class);
    target.mLlChangeNumber = Utils.findRequiredViewAsType(source, R.id.ll_change_number, "field 'mLlChangeNumber'", LinearLayout.class);
    // This id is both a bound field and a click source, so the view is fetched once, cast to
    // RelativeLayout, and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'mRlChange' and method 'onViewClicked'");
    target.mRlChange = Utils.castView(view, R.id.rl_change, "field 'mRlChange'", RelativeLayout.class);
    viewRlChange = view;
    // The debouncing listener drops a repeat click that comes right after one it has just passed
    // on, so a quick double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'mTvAssetsName'", TextView.class);
    target.mTvAssetsNumber = Utils.findRequiredViewAsType(source, R.id.tv_assets_number, "field 'mTvAssetsNumber'", TextView.class);
    target.mLlAssetsNumber = Utils.findRequiredViewAsType(source, R.id.ll_assets_number, "field 'mLlAssetsNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_encryption_assets, "field 'mRlEncryptionAssets' and method 'onViewClicked'");
    target.mRlEncryptionAssets = Utils.castView(view, R.id.rl_encryption_assets, "field 'mRlEncryptionAssets'", RelativeLayout.class);
    viewRlEncryptionAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mTvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'mTvTagDesc'", AlignTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDakaWalletActivity target = this.target;
    // After the first unbind, target is null, so a repeat call fails here instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChangeName = null;
    target.mTvChangeNumber = null;
    target.mLlChangeNumber = null;
    target.mRlChange = null;
    target.mTvAssetsName = null;
    target.mTvAssetsNumber = null;
    target.mLlAssetsNumber = null;
    target.mRlEncryptionAssets = null;
    target.mTvTotalNum = null;
    target.mTvTagDesc = null;

    // Detaching the listeners drops their references to the activity held in target, so the views
    // no longer call it.
    viewRlChange.setOnClickListener(null);
    viewRlChange = null;
    viewRlEncryptionAssets.setOnClickListener(null);
    viewRlEncryptionAssets = null;
  }
}
