/*
 * Connects RetrievePasswordActivity's fields to views in its layout and routes clicks on seven of
 * those views to the activity's single onViewClicked handler. The constructor looks up every view
 * by resource id, casts it to the field's type and attaches a debouncing click listener. The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may be called once; after it, both the activity's bound fields and those view
 * references are null.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  /**
   * Each of these seven fields holds a clickable view only so unbind can remove its listener. Each
   * is set in the constructor and cleared in unbind.
   */
  private View threeLoginView;

  private View policyView;

  private View seleCountryView;

  private View navigationView;

  private View clauseView;

  private View registerView;

  private View loginView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity
    // has set its content view; called earlier, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException quoting the field or method text if the
    // id is absent from the layout. The cast helpers throw if the view is not of the requested
    // class, so the layout must hold every id here with a matching widget type.
    target.mRegistPb = Utils.findRequiredViewAsType(source, R.id.regist_pb, "field 'mRegistPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy' and method 'onViewClicked'");
    target.mTvPolicy = Utils.castView(view, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
    policyView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap reaches onViewClicked once. All seven listeners share one handler,
    // which must tell the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSeleCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sele_country_name, "field 'mTvSeleCountryName'", TextView.class);
    target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mTvCountryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sele_country, "field 'mRlSeleCountry' and method 'onViewClicked'");
    target.mRlSeleCountry = Utils.castView(view, R.id.rl_sele_country, "field 'mRlSeleCountry'", RelativeLayout.class);
    seleCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'mTvCountryNumber'", TextView.class);
    target.mCedMobile = Utils.findRequiredViewAsType(source, R.id.ced_mobile, "field 'mCedMobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_txtregister, "field 'mDakaTxtregister' and method 'onViewClicked'");
    target.mDakaTxtregister = Utils.castView(view, R.id.daka_txtregister, "field 'mDakaTxtregister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDakaTxtforgetPwd = Utils.findRequiredViewAsType(source, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd'", TextView.class);
    target.mTvThreeLoginLineTit = Utils.findRequiredViewAsType(source, R.id.tv_three_login_line_tit, "field 'mTvThreeLoginLineTit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_three_login, "field 'mIvThreeLogin' and method 'onViewClicked'");
    target.mIvThreeLogin = Utils.castView(view, R.id.iv_three_login, "field 'mIvThreeLogin'", ImageView.class);
    threeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWeiboLogin = Utils.findRequiredViewAsType(source, R.id.iv_weibo_login, "field 'mIvWeiboLogin'", ImageView.class);
    target.mRlThreeLogin = Utils.findRequiredViewAsType(source, R.id.rl_three_login, "field 'mRlThreeLogin'", LinearLayout.class);
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    // The navigation icon and the clause text have no field in the activity; they are looked up
    // only to attach the click listener and are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
    clauseView = view;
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
    RetrievePasswordActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any later access to
    // these fields in the activity throws NullPointerException.
    target.mRegistPb = null;
    target.mTvPolicy = null;
    target.mTvSeleCountryName = null;
    target.mTvCountryName = null;
    target.mRlSeleCountry = null;
    target.mTvCountryNumber = null;
    target.mCedMobile = null;
    target.mTvLogin = null;
    target.mDakaTxtregister = null;
    target.mDakaTxtforgetPwd = null;
    target.mTvThreeLoginLineTit = null;
    target.mIvThreeLogin = null;
    target.mIvWeiboLogin = null;
    target.mRlThreeLogin = null;
    target.mTvCompanyInfo = null;

    // Each anonymous listener captures the activity, so listeners are removed before the view
    // references are dropped; otherwise the views would keep calling onViewClicked on it.
    policyView.setOnClickListener(null);
    policyView = null;
    seleCountryView.setOnClickListener(null);
    seleCountryView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    threeLoginView.setOnClickListener(null);
    threeLoginView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    clauseView.setOnClickListener(null);
    clauseView = null;
  }
}
