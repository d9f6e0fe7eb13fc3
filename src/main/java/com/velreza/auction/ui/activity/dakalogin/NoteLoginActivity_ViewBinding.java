/*
 * Binds twelve view fields of NoteLoginActivity from a root view and sends clicks on four of them
 * to target.onViewClicked, which branches on the clicked view's id. The constructor looks up each
 * view by id and throws if a required view is missing. The four clickable views are also kept in
 * their own fields so that unbind can remove their listeners. unbind reverses the constructor: it
 * sets every field it assigned on the target to null and removes each click listener, and it can
 * run only once.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class NoteLoginActivity_ViewBinding implements Unbinder {
  private NoteLoginActivity target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can clear its listener;
   * unbind then sets the field to null.
   */
  private View viewSeleCountry;

  private View viewLogin;

  private View viewRegister;

  private View viewForgetPwd;

  @UiThread
  public NoteLoginActivity_ViewBinding(NoteLoginActivity target) {
    // Using the decor view means ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteLoginActivity_ViewBinding(final NoteLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMessageInfo = Utils.findRequiredViewAsType(source, R.id.tv_message_info, "field 'mTvMessageInfo'", TextView.class);
    target.mTvSeleCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sele_country_name, "field 'mTvSeleCountryName'", TextView.class);
    target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mTvCountryName'", TextView.class);
    // findRequiredView followed by castView is used when a view is both a field and a click
    // source; the description names both, so an error for a missing view mentions the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.rl_sele_country, "field 'mRlSeleCountry' and method 'onViewClicked'");
    target.mRlSeleCountry = Utils.castView(view, R.id.rl_sele_country, "field 'mRlSeleCountry'", RelativeLayout.class);
    viewSeleCountry = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap cannot open the country picker or send a code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'mTvCountryNumber'", TextView.class);
    target.mCedMobile = Utils.findRequiredViewAsType(source, R.id.ced_mobile, "field 'mCedMobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_txtregister, "field 'mDakaTxtregister' and method 'onViewClicked'");
    target.mDakaTxtregister = Utils.castView(view, R.id.daka_txtregister, "field 'mDakaTxtregister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd' and method 'onViewClicked'");
    target.mDakaTxtforgetPwd = Utils.castView(view, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlNewForget = Utils.findRequiredViewAsType(source, R.id.rl_new_forget, "field 'mRlNewForget'", RelativeLayout.class);
    target.mIvThreeLogin = Utils.findRequiredViewAsType(source, R.id.iv_three_login, "field 'mIvThreeLogin'", ImageView.class);
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteLoginActivity target = this.target;
    // This guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessageInfo = null;
    target.mTvSeleCountryName = null;
    target.mTvCountryName = null;
    target.mRlSeleCountry = null;
    target.mTvCountryNumber = null;
    target.mCedMobile = null;
    target.mTvLogin = null;
    target.mDakaTxtregister = null;
    target.mDakaTxtforgetPwd = null;
    target.mRlNewForget = null;
    target.mIvThreeLogin = null;
    target.mTvCompanyInfo = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the activity reachable.
    viewSeleCountry.setOnClickListener(null);
    viewSeleCountry = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
