/*
 * Binds the SMS-code screen's views into FindPayMsgCodeActivity fields and sends taps on the
 * countdown and navigation views to its onViewClicked. Each lookup throws if the id is missing or
 * the view has the wrong type. The two clickable views are kept in fields so unbind can remove
 * their listeners. unbind works once, and a second call throws IllegalStateException.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class FindPayMsgCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that to detect a repeated call.
   */
  private FindPayMsgCodeActivity target;

  /**
   * Kept only so unbind can detach the listener from the countdown view.
   */
  private View viewCountdown;

  /**
   * The navigation view has no field on the activity, so this is the only reference to it.
   */
  private View viewNavigation;

  @UiThread
  public FindPayMsgCodeActivity_ViewBinding(FindPayMsgCodeActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPayMsgCodeActivity_ViewBinding(final FindPayMsgCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'mTvTit'", TextView.class);
    target.mTvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'mTvNumberInfo'", TextView.class);
    target.mTvPwdNum1 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num1, "field 'mTvPwdNum1'", TextView.class);
    target.mTvPwdLine1 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line1, "field 'mTvPwdLine1'", TextView.class);
    target.mRlPass1 = Utils.findRequiredViewAsType(source, R.id.rl_pass1, "field 'mRlPass1'", RelativeLayout.class);
    target.mTvPwdNum2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num2, "field 'mTvPwdNum2'", TextView.class);
    target.mTvPwdLine2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line2, "field 'mTvPwdLine2'", TextView.class);
    target.mRlPass2 = Utils.findRequiredViewAsType(source, R.id.rl_pass2, "field 'mRlPass2'", RelativeLayout.class);
    target.mTvPwdNum3 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num3, "field 'mTvPwdNum3'", TextView.class);
    target.mTvPwdLine3 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line3, "field 'mTvPwdLine3'", TextView.class);
    target.mRlPass3 = Utils.findRequiredViewAsType(source, R.id.rl_pass3, "field 'mRlPass3'", RelativeLayout.class);
    target.mTvPwdNum4 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num4, "field 'mTvPwdNum4'", TextView.class);
    target.mTvPwdLine4 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line4, "field 'mTvPwdLine4'", TextView.class);
    target.mRlPass4 = Utils.findRequiredViewAsType(source, R.id.rl_pass4, "field 'mRlPass4'", RelativeLayout.class);
    target.mLlInputPwd = Utils.findRequiredViewAsType(source, R.id.ll_input_pwd, "field 'mLlInputPwd'", LinearLayout.class);
    // Bound as a plain field; the activity attaches its own text and key listeners to it.
    target.mItemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'mItemEdittext'", EditText.class);
    // The countdown view is both a typed field and a click target, so it is found untyped and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'mTvCountdown' and method 'onViewClicked'");
    target.mTvCountdown = Utils.castView(view, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    viewCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    viewNavigation = view;
    // Both listeners call the same method, which switches on the view id.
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
    FindPayMsgCodeActivity target = this.target;
    // The guard throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected while the activity object lives on.
    target.mTvTit = null;
    target.mTvNumberInfo = null;
    target.mTvPwdNum1 = null;
    target.mTvPwdLine1 = null;
    target.mRlPass1 = null;
    target.mTvPwdNum2 = null;
    target.mTvPwdLine2 = null;
    target.mRlPass2 = null;
    target.mTvPwdNum3 = null;
    target.mTvPwdLine3 = null;
    target.mRlPass3 = null;
    target.mTvPwdNum4 = null;
    target.mTvPwdLine4 = null;
    target.mRlPass4 = null;
    target.mLlInputPwd = null;
    target.mItemEdittext = null;
    target.mTvCountdown = null;

    // Listeners are removed because each anonymous listener holds a reference to the activity.
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
