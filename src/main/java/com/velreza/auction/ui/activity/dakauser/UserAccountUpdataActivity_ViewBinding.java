/*
 * Connects a UserAccountUpdataActivity to its layout. It finds the phone and binding views under a
 * root view and stores them in the activity's fields. It routes taps on the change-mobile,
 * change-password, WeChat and Weibo rows to onViewClicked through debounced listeners. The four
 * row views are kept here so unbind can detach those listeners. unbind nulls the activity fields
 * and may run only once.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class UserAccountUpdataActivity_ViewBinding implements Unbinder {
  private UserAccountUpdataActivity target;

  /**
   * Each clickable row is held here, as well as in the activity, so unbind can still remove its
   * listener after the activity fields are nulled.
   */
  private View updateMobileView;

  private View updatePwdView;

  private View bindWeixinView;

  private View weiboBindView;

  @UiThread
  public UserAccountUpdataActivity_ViewBinding(UserAccountUpdataActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountUpdataActivity_ViewBinding(final UserAccountUpdataActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContryNum = Utils.findRequiredViewAsType(source, R.id.tv_contry_num, "field 'mTvContryNum'", TextView.class);
    target.mTvMobileN = Utils.findRequiredViewAsType(source, R.id.tv_mobile_n, "field 'mTvMobileN'", TextView.class);
    // Rows that are both a field and a click target are found untyped, cast for the field, then
    // reused for the listener. A missing id or wrong type throws an IllegalStateException naming
    // the quoted field.
    view = Utils.findRequiredView(source, R.id.rl_update_mobile, "field 'mRlUpdateMobile' and method 'onViewClicked'");
    target.mRlUpdateMobile = Utils.castView(view, R.id.rl_update_mobile, "field 'mRlUpdateMobile'", RelativeLayout.class);
    updateMobileView = view;
    // The debouncing listener drops a tap that arrives while another click is still pending. All
    // four rows share one onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "field 'mRlUpdatePwd' and method 'onViewClicked'");
    target.mRlUpdatePwd = Utils.castView(view, R.id.rl_update_pwd, "field 'mRlUpdatePwd'", RelativeLayout.class);
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status labels are found by type only, because they take no clicks.
    target.mTvWeixinBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_weixin_bind_info, "field 'mTvWeixinBindInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_weixin, "field 'mRlBindWeixin' and method 'onViewClicked'");
    target.mRlBindWeixin = Utils.castView(view, R.id.rl_bind_weixin, "field 'mRlBindWeixin'", RelativeLayout.class);
    bindWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWeiboBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_weibo_bind_info, "field 'mTvWeiboBindInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weibo_bind_, "field 'mRlWeiboBind' and method 'onViewClicked'");
    target.mRlWeiboBind = Utils.castView(view, R.id.rl_weibo_bind_, "field 'mRlWeiboBind'", RelativeLayout.class);
    weiboBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountUpdataActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContryNum = null;
    target.mTvMobileN = null;
    target.mRlUpdateMobile = null;
    target.mRlUpdatePwd = null;
    target.mTvWeixinBindInfo = null;
    target.mRlBindWeixin = null;
    target.mTvWeiboBindInfo = null;
    target.mRlWeiboBind = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so these
    // views stop keeping it reachable.
    updateMobileView.setOnClickListener(null);
    updateMobileView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    bindWeixinView.setOnClickListener(null);
    bindWeixinView = null;
    weiboBindView.setOnClickListener(null);
    weiboBindView = null;
  }
}
