/*
 * Binds the views of DakaLoginActivity's layout to its fields and sends clicks on seven of them to
 * the activity's single onViewClicked method. The constructor looks up every view once, storing
 * plain views straight into the target and keeping a private reference to each clickable one.
 * unbind later nulls the target's fields and detaches those listeners. The constructor must run
 * before unbind, and unbind may run only once per binding.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class DakaLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can tell that the bindings are already gone.
   */
  private DakaLoginActivity target;

  /**
   * Each of these seven fields holds a clickable view only so that unbind can remove its listener,
   * because by then the target's own field for it has been nulled.
   */
  private View rlSeleCountryView;

  private View ivPwdEyeView;

  private View tvLoginView;

  private View dakaTxtregisterView;

  private View dakaTxtforgetPwdView;

  private View ivThreeLoginView;

  private View ivWeiboLoginView;

  @UiThread
  public DakaLoginActivity_ViewBinding(DakaLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaLoginActivity_ViewBinding(final DakaLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.mTvSeleCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sele_country_name, "field 'mTvSeleCountryName'", TextView.class);
    target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mTvCountryName'", TextView.class);
    // For clickable views the lookup and the cast are split so that the same raw view can also be
    // kept for unbind and given a listener. The description names both the field and the method
    // for error reporting.
    view = Utils.findRequiredView(source, R.id.rl_sele_country, "field 'mRlSeleCountry' and method 'onViewClicked'");
    target.mRlSeleCountry = Utils.castView(view, R.id.rl_sele_country, "field 'mRlSeleCountry'", RelativeLayout.class);
    rlSeleCountryView = view;
    // The debouncing listener ignores further clicks on any such listener until a reset posted to
    // the main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven handlers pass the clicked view to the same method, so onViewClicked must tell
        // them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.mTvCountryNumberName = Utils.findRequiredViewAsType(source, R.id.tv_country_number_name, "field 'mTvCountryNumberName'", TextView.class);
    target.mCedCountryNumber = Utils.findRequiredViewAsType(source, R.id.ced_country_number, "field 'mCedCountryNumber'", ClearEditText.class);
    target.mTvLoginLine = Utils.findRequiredViewAsType(source, R.id.tv_login_line, "field 'mTvLoginLine'", TextView.class);
    target.mTvPwdName = Utils.findRequiredViewAsType(source, R.id.tv_pwd_name, "field 'mTvPwdName'", TextView.class);
    target.mCedPwdName = Utils.findRequiredViewAsType(source, R.id.ced_pwd_name, "field 'mCedPwdName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'mIvPwdEye' and method 'onViewClicked'");
    target.mIvPwdEye = Utils.castView(view, R.id.iv_pwd_eye, "field 'mIvPwdEye'", ImageView.class);
    ivPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_txtregister, "field 'mDakaTxtregister' and method 'onViewClicked'");
    target.mDakaTxtregister = Utils.castView(view, R.id.daka_txtregister, "field 'mDakaTxtregister'", TextView.class);
    dakaTxtregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd' and method 'onViewClicked'");
    target.mDakaTxtforgetPwd = Utils.castView(view, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd'", TextView.class);
    dakaTxtforgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvThreeLoginLineTit = Utils.findRequiredViewAsType(source, R.id.tv_three_login_line_tit, "field 'mTvThreeLoginLineTit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_three_login, "field 'mIvThreeLogin' and method 'onViewClicked'");
    target.mIvThreeLogin = Utils.castView(view, R.id.iv_three_login, "field 'mIvThreeLogin'", ImageView.class);
    ivThreeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo_login, "field 'mIvWeiboLogin' and method 'onViewClicked'");
    target.mIvWeiboLogin = Utils.castView(view, R.id.iv_weibo_login, "field 'mIvWeiboLogin'", ImageView.class);
    ivWeiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlThreeLogin = Utils.findRequiredViewAsType(source, R.id.rl_three_login, "field 'mRlThreeLogin'", LinearLayout.class);
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaLoginActivity target = this.target;
    // A second call fails fast here instead of working on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the rest of the teardown runs, so this binding counts as
    // used even if a later step throws.
    this.target = null;

    // Dropping the target's view references lets the view hierarchy be collected while the
    // activity object lives on.
    target.mTvSeleCountryName = null;
    target.mTvCountryName = null;
    target.mRlSeleCountry = null;
    target.mTvCountryNumberName = null;
    target.mCedCountryNumber = null;
    target.mTvLoginLine = null;
    target.mTvPwdName = null;
    target.mCedPwdName = null;
    target.mIvPwdEye = null;
    target.mTvLogin = null;
    target.mDakaTxtregister = null;
    target.mDakaTxtforgetPwd = null;
    target.mTvThreeLoginLineTit = null;
    target.mIvThreeLogin = null;
    target.mIvWeiboLogin = null;
    target.mRlThreeLogin = null;
    target.mTvCompanyInfo = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above. Each anonymous listener holds the target, so leaving it attached would keep the
    // activity reachable from the view.
    rlSeleCountryView.setOnClickListener(null);
    rlSeleCountryView = null;
    ivPwdEyeView.setOnClickListener(null);
    ivPwdEyeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    dakaTxtregisterView.setOnClickListener(null);
    dakaTxtregisterView = null;
    dakaTxtforgetPwdView.setOnClickListener(null);
    dakaTxtforgetPwdView = null;
    ivThreeLoginView.setOnClickListener(null);
    ivThreeLoginView = null;
    ivWeiboLoginView.setOnClickListener(null);
    ivWeiboLoginView = null;
  }
}
