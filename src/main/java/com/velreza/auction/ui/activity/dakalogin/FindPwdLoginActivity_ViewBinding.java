/*
 * Connects FindPwdLoginActivity's annotated fields to views in a layout and routes clicks on the
 * two eye icons and the complete button to its onViewClicked. The constructor looks up each view
 * by id in the source view and casts it to the field's type. It keeps the three clickable views so
 * that unbind can detach their listeners. unbind clears the activity's view fields and listeners,
 * and it may run only once per binding.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;

public class FindPwdLoginActivity_ViewBinding implements Unbinder {
  private FindPwdLoginActivity target;

  private View viewNoteSetPwdEye;

  private View viewNoteConfirmPwdEye;

  private View viewTvSetComplete;

  @UiThread
  public FindPwdLoginActivity_ViewBinding(FindPwdLoginActivity target) {
    // The single-argument form uses the window's decor view as the lookup root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdLoginActivity_ViewBinding(final FindPwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mTvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'mTvTit'", TextView.class);
    target.mTvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'mTvNumberInfo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mRivUserIcon = Utils.findRequiredViewAsType(source, R.id.riv_user_icon, "field 'mRivUserIcon'", RoundImageView.class);
    target.mCedSetPwd = Utils.findRequiredViewAsType(source, R.id.ced_set_pwd, "field 'mCedSetPwd'", ClearEditText.class);
    // Clickable views are looked up once, cast for the field, and kept in a private field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye' and method 'onViewClicked'");
    target.mNoteSetPwdEye = Utils.castView(view, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye'", ImageView.class);
    viewNoteSetPwdEye = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // is released on the main thread, which limits double taps reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCedConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ced_confirm_pwd, "field 'mCedConfirmPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.note_confirm_pwd_eye, "field 'mNoteConfirmPwdEye' and method 'onViewClicked'");
    target.mNoteConfirmPwdEye = Utils.castView(view, R.id.note_confirm_pwd_eye, "field 'mNoteConfirmPwdEye'", ImageView.class);
    viewNoteConfirmPwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_complete, "field 'mTvSetComplete' and method 'onViewClicked'");
    target.mTvSetComplete = Utils.castView(view, R.id.tv_set_complete, "field 'mTvSetComplete'", TextView.class);
    viewTvSetComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and root layout are the two views that the activity's keyboard listener
    // uses.
    target.mSlvFindPwd = Utils.findRequiredViewAsType(source, R.id.slv_find_pwd, "field 'mSlvFindPwd'", ScrollView.class);
    target.mRlFindPwd = Utils.findRequiredViewAsType(source, R.id.rl_find_pwd, "field 'mRlFindPwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdLoginActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvTit = null;
    target.mTvNumberInfo = null;
    target.mTvUserName = null;
    target.mRivUserIcon = null;
    target.mCedSetPwd = null;
    target.mNoteSetPwdEye = null;
    target.mCedConfirmPwd = null;
    target.mNoteConfirmPwdEye = null;
    target.mTvSetComplete = null;
    target.mSlvFindPwd = null;
    target.mRlFindPwd = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewNoteSetPwdEye.setOnClickListener(null);
    viewNoteSetPwdEye = null;
    viewNoteConfirmPwdEye.setOnClickListener(null);
    viewNoteConfirmPwdEye = null;
    viewTvSetComplete.setOnClickListener(null);
    viewTvSetComplete = null;
  }
}
