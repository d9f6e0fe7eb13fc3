/*
 * Attaches DakaMySetActivity's fields to views under a source view, and sends clicks on six views
 * (account security, customer service, introduction, refresh, delete cache, logout) to its single
 * onViewClicked, which tells them apart by id. Each clickable view is also held in a field here so
 * that unbind can detach its listener. unbind clears the activity's fields first, then the
 * listeners.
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

public class DakaMySetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private DakaMySetActivity target;

  /**
   * These are kept only so that unbind can remove the listeners; the activity's own fields are
   * nulled separately.
   */
  private View accountSecurityView;
  private View setBackView;
  private View dakaDescView;
  private View appUpdataView;
  private View deleteDataView;
  private View outDakaView;

  @UiThread
  public DakaMySetActivity_ViewBinding(DakaMySetActivity target) {
    // With no root given, views are looked up in the whole window decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaMySetActivity_ViewBinding(final DakaMySetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent or the view
    // has another type. A renamed or removed layout id is therefore reported at bind time rather
    // than as a later NullPointerException.
    target.mTvSetAccountSecurityName = Utils.findRequiredViewAsType(source, R.id.tv_set_account_security_name, "field 'mTvSetAccountSecurityName'", TextView.class);
    target.mTvMyBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_buy_money, "field 'mTvMyBuyMoney'", TextView.class);
    target.mIvSetAccountSecurityNext = Utils.findRequiredViewAsType(source, R.id.iv_set_account_security_next, "field 'mIvSetAccountSecurityNext'", ImageView.class);
    // Clickable rows are first fetched as plain views, so the same view can both be cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_account_security, "field 'mRlAccountSecurity' and method 'onViewClicked'");
    target.mRlAccountSecurity = Utils.castView(view, R.id.rl_account_security, "field 'mRlAccountSecurity'", RelativeLayout.class);
    accountSecurityView = view;
    // The debouncing listener ignores repeat taps that come before the first one is handled, so
    // one tap starts one screen or one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSetMessageRemindingName = Utils.findRequiredViewAsType(source, R.id.tv_set_message_reminding_name, "field 'mTvSetMessageRemindingName'", TextView.class);
    target.mTvSetMessageRemindingNum = Utils.findRequiredViewAsType(source, R.id.tv_set_message_reminding_num, "field 'mTvSetMessageRemindingNum'", TextView.class);
    target.mTvSetMessageRemindingDesc = Utils.findRequiredViewAsType(source, R.id.tv_set_message_reminding_desc, "field 'mTvSetMessageRemindingDesc'", TextView.class);
    target.mIvSetMessageRemindingNext = Utils.findRequiredViewAsType(source, R.id.iv_set_message_reminding_next, "field 'mIvSetMessageRemindingNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_back, "field 'mRlSetBack' and method 'onViewClicked'");
    target.mRlSetBack = Utils.castView(view, R.id.rl_set_back, "field 'mRlSetBack'", RelativeLayout.class);
    setBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daka_desc, "field 'mRlDakaDesc' and method 'onViewClicked'");
    target.mRlDakaDesc = Utils.castView(view, R.id.rl_daka_desc, "field 'mRlDakaDesc'", RelativeLayout.class);
    dakaDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_updata, "field 'mRlAppUpdata' and method 'onViewClicked'");
    target.mRlAppUpdata = Utils.castView(view, R.id.rl_app_updata, "field 'mRlAppUpdata'", RelativeLayout.class);
    appUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCacheNumber = Utils.findRequiredViewAsType(source, R.id.tv_cache_number, "field 'mTvCacheNumber'", TextView.class);
    target.mIvCache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'mIvCache'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_data, "field 'mRlDeleteData' and method 'onViewClicked'");
    target.mRlDeleteData = Utils.castView(view, R.id.rl_delete_data, "field 'mRlDeleteData'", RelativeLayout.class);
    deleteDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_daka, "field 'mTvOutDaka' and method 'onViewClicked'");
    // The logout entry is a TextView rather than a row layout, so it is cast to TextView.
    target.mTvOutDaka = Utils.castView(view, R.id.tv_out_daka, "field 'mTvOutDaka'", TextView.class);
    outDakaView = view;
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
    DakaMySetActivity target = this.target;
    // Calling unbind twice throws; target is nulled before anything else so that this guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from a layout that is going
    // away.
    target.mTvSetAccountSecurityName = null;
    target.mTvMyBuyMoney = null;
    target.mIvSetAccountSecurityNext = null;
    target.mRlAccountSecurity = null;
    target.mTvSetMessageRemindingName = null;
    target.mTvSetMessageRemindingNum = null;
    target.mTvSetMessageRemindingDesc = null;
    target.mIvSetMessageRemindingNext = null;
    target.mRlSetBack = null;
    target.mRlDakaDesc = null;
    target.mRlAppUpdata = null;
    target.mTvCacheNumber = null;
    target.mIvCache = null;
    target.mRlDeleteData = null;
    target.mTvOutDaka = null;

    // Each listener is removed and its view dropped, so the anonymous listeners no longer keep the
    // activity reachable.
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    setBackView.setOnClickListener(null);
    setBackView = null;
    dakaDescView.setOnClickListener(null);
    dakaDescView = null;
    appUpdataView.setOnClickListener(null);
    appUpdataView = null;
    deleteDataView.setOnClickListener(null);
    deleteDataView = null;
    outDakaView.setOnClickListener(null);
    outDakaView = null;
  }
}
