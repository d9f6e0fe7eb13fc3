/*
 * Binds NoteLoginSetPwdActivity's views by resource id into its fields, and routes clicks on the
 * navigation icon, both eye icons and the complete button to onViewClicked. The constructor
 * resolves every id under the given root view and fails at once if one is missing or has the wrong
 * type. It keeps each clickable view so that unbind can detach its listener. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class NoteLoginSetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private NoteLoginSetPwdActivity target;

  /**
   * This view and the three below are held only so unbind can remove their click listeners.
   */
  private View viewNavigation;

  private View viewConfirmPwdEye;

  private View viewSetPwdEye;

  private View viewSetComplete;

  @UiThread
  public NoteLoginSetPwdActivity_ViewBinding(NoteLoginSetPwdActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteLoginSetPwdActivity_ViewBinding(final NoteLoginSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredViewAsType throws an IllegalStateException whose message
    // uses the given description. So a layout change that drops or retypes a view fails while
    // binding, not later.
    target.mRegistPb = Utils.findRequiredViewAsType(source, R.id.regist_pb, "field 'mRegistPb'", ProgressBar.class);
    target.mLlTit = Utils.findRequiredViewAsType(source, R.id.ll_tit, "field 'mLlTit'", LinearLayout.class);
    target.mTvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'mTvTit'", TextView.class);
    target.mTvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'mTvNumberInfo'", TextView.class);
    target.mCedSetName = Utils.findRequiredViewAsType(source, R.id.ced_set_name, "field 'mCedSetName'", ClearEditText.class);
    target.mCedSetPwd = Utils.findRequiredViewAsType(source, R.id.ced_set_pwd, "field 'mCedSetPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye' and method 'onViewClicked'");
    target.mNoteSetPwdEye = Utils.castView(view, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye'", ImageView.class);
    viewSetPwdEye = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending on the main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCedConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ced_confirm_pwd, "field 'mCedConfirmPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.note_confirm_pwd_eye, "field 'mNoteConfirmPwdEye' and method 'onViewClicked'");
    target.mNoteConfirmPwdEye = Utils.castView(view, R.id.note_confirm_pwd_eye, "field 'mNoteConfirmPwdEye'", ImageView.class);
    viewConfirmPwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_complete, "field 'mTvSetComplete' and method 'onViewClicked'");
    target.mTvSetComplete = Utils.castView(view, R.id.tv_set_complete, "field 'mTvSetComplete'", TextView.class);
    viewSetComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBottomH = Utils.findRequiredViewAsType(source, R.id.tv_bottom_h, "field 'mTvBottomH'", TextView.class);
    target.mLlAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'mLlAllContent'", LinearLayout.class);
    target.mScvNoteSetpwd = Utils.findRequiredViewAsType(source, R.id.scv_note_setpwd, "field 'mScvNoteSetpwd'", ScrollView.class);
    target.mTvCompany1 = Utils.findRequiredViewAsType(source, R.id.tv_company_1, "field 'mTvCompany1'", TextView.class);
    target.mRlNoteLoginSetpwdRoot = Utils.findRequiredViewAsType(source, R.id.rl_note_login_setpwd_root, "field 'mRlNoteLoginSetpwdRoot'", RelativeLayout.class);
    // The navigation icon has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    viewNavigation = view;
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
    NoteLoginSetPwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegistPb = null;
    target.mLlTit = null;
    target.mTvTit = null;
    target.mTvNumberInfo = null;
    target.mCedSetName = null;
    target.mCedSetPwd = null;
    target.mNoteSetPwdEye = null;
    target.mCedConfirmPwd = null;
    target.mNoteConfirmPwdEye = null;
    target.mTvSetComplete = null;
    target.mTvBottomH = null;
    target.mLlAllContent = null;
    target.mScvNoteSetpwd = null;
    target.mTvCompany1 = null;
    target.mRlNoteLoginSetpwdRoot = null;

    // Removing the listeners drops the anonymous classes' references to the activity that the
    // views were still holding.
    viewSetPwdEye.setOnClickListener(null);
    viewSetPwdEye = null;
    viewConfirmPwdEye.setOnClickListener(null);
    viewConfirmPwdEye = null;
    viewSetComplete.setOnClickListener(null);
    viewSetComplete = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
