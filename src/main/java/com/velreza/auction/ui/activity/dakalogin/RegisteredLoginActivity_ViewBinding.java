/*
 * Wires the activity's views for Butter Knife. The constructor looks up each bound field by id in
 * the source view and hooks four clickable views to the activity's onViewClicked; unbind later
 * clears all of them. Each lookup goes through Utils, which fails when an id is missing or the
 * view has the wrong type, and the description string names the field in that error. The four
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;

public class RegisteredLoginActivity_ViewBinding implements Unbinder {
  private RegisteredLoginActivity target;

  private View viewRegistPwdEye;
  private View viewRegistLogin;
  private View viewTxtRegister;
  private View viewThreeLogin;

  @UiThread
  public RegisteredLoginActivity_ViewBinding(RegisteredLoginActivity target) {
    // The activity form binds against the window's decor view, so every id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredLoginActivity_ViewBinding(final RegisteredLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mRivUserIcon = Utils.findRequiredViewAsType(source, R.id.riv_user_icon, "field 'mRivUserIcon'", RoundImageView.class);
    target.mTvRegistPwdName = Utils.findRequiredViewAsType(source, R.id.tv_regist_pwd_name, "field 'mTvRegistPwdName'", TextView.class);
    target.mCedRegistpwdName = Utils.findRequiredViewAsType(source, R.id.ced_registpwd_name, "field 'mCedRegistpwdName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regist_pwd_eye, "field 'mIvRegistPwdEye' and method 'onViewClicked'");
    target.mIvRegistPwdEye = Utils.castView(view, R.id.iv_regist_pwd_eye, "field 'mIvRegistPwdEye'", ImageView.class);
    viewRegistPwdEye = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_login, "field 'mTvRegistLogin' and method 'onViewClicked'");
    target.mTvRegistLogin = Utils.castView(view, R.id.tv_regist_login, "field 'mTvRegistLogin'", TextView.class);
    viewRegistLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_txtregister, "field 'mDakaTxtregister' and method 'onViewClicked'");
    target.mDakaTxtregister = Utils.castView(view, R.id.daka_txtregister, "field 'mDakaTxtregister'", TextView.class);
    viewTxtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound as a field only and gets no click listener here.
    target.mDakaTxtforgetPwd = Utils.findRequiredViewAsType(source, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_three_login, "field 'mIvThreeLogin' and method 'onViewClicked'");
    target.mIvThreeLogin = Utils.castView(view, R.id.iv_three_login, "field 'mIvThreeLogin'", ImageView.class);
    viewThreeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredLoginActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mTvTel = null;
    target.mRivUserIcon = null;
    target.mTvRegistPwdName = null;
    target.mCedRegistpwdName = null;
    target.mIvRegistPwdEye = null;
    target.mTvRegistLogin = null;
    target.mDakaTxtregister = null;
    target.mDakaTxtforgetPwd = null;
    target.mIvThreeLogin = null;
    target.mTvCompanyInfo = null;

    // Clearing the listeners drops the anonymous classes that hold a reference to the activity.
    viewRegistPwdEye.setOnClickListener(null);
    viewRegistPwdEye = null;
    viewRegistLogin.setOnClickListener(null);
    viewRegistLogin = null;
    viewTxtRegister.setOnClickListener(null);
    viewTxtRegister = null;
    viewThreeLogin.setOnClickListener(null);
    viewThreeLogin = null;
  }
}
