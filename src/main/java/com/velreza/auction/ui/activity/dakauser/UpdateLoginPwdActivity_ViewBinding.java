/*
 * Wires UpdateLoginPwdActivity's annotated view fields to the views found by id under a source
 * view. It sends clicks on the two eye icons and the complete button to the activity's
 * onViewClicked through debouncing listeners. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind then clears the activity's fields, and a second call
 * throws.
 */
package com.velreza.auction.ui.activity.dakauser;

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

public class UpdateLoginPwdActivity_ViewBinding implements Unbinder {
  private UpdateLoginPwdActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewNoteConfirmPwdEye;

  private View viewNoteSetPwdEye;

  private View viewTvSetComplete;

  @UiThread public UpdateLoginPwdActivity_ViewBinding(
      UpdateLoginPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public UpdateLoginPwdActivity_ViewBinding(final UpdateLoginPwdActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.mTvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'mTvTit'", TextView.class);
    target.mTvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'mTvNumberInfo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mRivUserIcon = Utils.findRequiredViewAsType(source, R.id.riv_user_icon, "field 'mRivUserIcon'", RoundImageView.class);
    target.mCedSetPwd = Utils.findRequiredViewAsType(source, R.id.ced_set_pwd, "field 'mCedSetPwd'", ClearEditText.class);
    // Found and cast in two steps because the same view also gets a click listener, which the
    // description string mentions.
    view = Utils.findRequiredView(source, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye' and method 'onViewClicked'");
    target.mNoteSetPwdEye = Utils.castView(view, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye'", ImageView.class);
    viewNoteSetPwdEye = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCedConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ced_confirm_pwd, "field 'mCedConfirmPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.note_confirm_pwd_eye, "field 'mNoteConfirmPwdEye' and method 'onViewClicked'");
    target.mNoteConfirmPwdEye = Utils.castView(view, R.id.note_confirm_pwd_eye, "field 'mNoteConfirmPwdEye'", ImageView.class);
    viewNoteConfirmPwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_complete, "field 'mTvSetComplete' and method 'onViewClicked'");
    target.mTvSetComplete = Utils.castView(view, R.id.tv_set_complete, "field 'mTvSetComplete'", TextView.class);
    viewTvSetComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvFindPwd = Utils.findRequiredViewAsType(source, R.id.slv_find_pwd, "field 'mSlvFindPwd'", ScrollView.class);
    target.mRlFindPwd = Utils.findRequiredViewAsType(source, R.id.rl_find_pwd, "field 'mRlFindPwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLoginPwdActivity target = this.target;
    // A second unbind on the same binding fails here instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the views' references to the activity, so it can be released
    // with them.
    viewNoteSetPwdEye.setOnClickListener(null);
    viewNoteSetPwdEye = null;
    viewNoteConfirmPwdEye.setOnClickListener(null);
    viewNoteConfirmPwdEye = null;
    viewTvSetComplete.setOnClickListener(null);
    viewTvSetComplete = null;
  }
}
