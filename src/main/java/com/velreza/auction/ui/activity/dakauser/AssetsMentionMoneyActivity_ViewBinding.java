/*
 * Fills all fourteen view fields of AssetsMentionMoneyActivity from a view hierarchy and nulls
 * them again on unbind. It adds no listeners, so unbind has nothing to detach and only clears
 * references. Each lookup is required: a missing id or a view of the wrong type stops construction
 * with an exception naming the field. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.dakaview.AlignTextView;

public class AssetsMentionMoneyActivity_ViewBinding implements Unbinder {
  private AssetsMentionMoneyActivity target;

  @UiThread
  public AssetsMentionMoneyActivity_ViewBinding(AssetsMentionMoneyActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsMentionMoneyActivity_ViewBinding(AssetsMentionMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step, and reports the field name
    // from the description string if either step fails.
    target.mTvMentionMoneyName = Utils.findRequiredViewAsType(source, R.id.tv_mention_money_name, "field 'mTvMentionMoneyName'", TextView.class);
    target.mTvMentionMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_mention_money_num, "field 'mTvMentionMoneyNum'", TextView.class);
    target.mIvAssetsMoneyScan = Utils.findRequiredViewAsType(source, R.id.iv_assets_money_scan, "field 'mIvAssetsMoneyScan'", ImageView.class);
    target.mTvAssetsAddressLine = Utils.findRequiredViewAsType(source, R.id.tv_assets_address_line, "field 'mTvAssetsAddressLine'", TextView.class);
    target.mIvAssetsAdress = Utils.findRequiredViewAsType(source, R.id.iv_assets_adress, "field 'mIvAssetsAdress'", ImageView.class);
    target.mTvAssetsMoneyScan = Utils.findRequiredViewAsType(source, R.id.tv_assets_money_scan, "field 'mTvAssetsMoneyScan'", TextView.class);
    target.mTvAssetsAddLine = Utils.findRequiredViewAsType(source, R.id.tv_assets_add_line, "field 'mTvAssetsAddLine'", TextView.class);
    target.mTvAssetsAdress = Utils.findRequiredViewAsType(source, R.id.tv_assets_adress, "field 'mTvAssetsAdress'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
    // The cast is checked against AlignTextView, so the layout must declare that class or a
    // subclass at this id, not a plain TextView.
    target.mTvMentionMoneyDes = Utils.findRequiredViewAsType(source, R.id.tv_mention_money_des, "field 'mTvMentionMoneyDes'", AlignTextView.class);
    target.mTvMentionMoney = Utils.findRequiredViewAsType(source, R.id.tv_mention_money, "field 'mTvMentionMoney'", TextView.class);
    target.mRlAssetsBtOk = Utils.findRequiredViewAsType(source, R.id.rl_assets_bt_ok, "field 'mRlAssetsBtOk'", RelativeLayout.class);
    target.mTvSibmitOk = Utils.findRequiredViewAsType(source, R.id.tv_sibmit_ok, "field 'mTvSibmitOk'", TextView.class);
    target.mEdInpoutNumber = Utils.findRequiredViewAsType(source, R.id.ed_inpout_number, "field 'mEdInpoutNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsMentionMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference to the activity is dropped first, so a later unbind fails fast
    // instead of nulling the fields twice.
    this.target = null;

    // Nulling every field stops the activity from keeping views reachable after unbind; any later
    // field access then throws NullPointerException.
    target.mTvMentionMoneyName = null;
    target.mTvMentionMoneyNum = null;
    target.mIvAssetsMoneyScan = null;
    target.mTvAssetsAddressLine = null;
    target.mIvAssetsAdress = null;
    target.mTvAssetsMoneyScan = null;
    target.mTvAssetsAddLine = null;
    target.mTvAssetsAdress = null;
    target.mTvServiceCharge = null;
    target.mTvMentionMoneyDes = null;
    target.mTvMentionMoney = null;
    target.mRlAssetsBtOk = null;
    target.mTvSibmitOk = null;
    target.mEdInpoutNumber = null;
  }
}
