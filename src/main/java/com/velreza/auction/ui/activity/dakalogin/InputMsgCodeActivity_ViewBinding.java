/*
 * Wires InputMsgCodeActivity's view fields to a layout: a progress bar, a number text, four groups
 * of two TextViews and a RelativeLayout, a LinearLayout, an EditText and a countdown text. Clicks
 * on the countdown and on a navigation icon both go to the activity's onViewClicked. The two
 * clickable views are kept so their listeners can be removed later. unbind reverses the wiring
 * once, nulling 17 fields and detaching both listeners.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class InputMsgCodeActivity_ViewBinding implements Unbinder {
  private InputMsgCodeActivity target;

  private View viewTvCountdown;

  private View viewIvNavigation;

  @UiThread
  public InputMsgCodeActivity_ViewBinding(InputMsgCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMsgCodeActivity_ViewBinding(final InputMsgCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the layout lacks the id or the view is not of
    // the expected class.
    target.mRegistPb = Utils.findRequiredViewAsType(source, R.id.regist_pb, "field 'mRegistPb'", ProgressBar.class);
    target.mTvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'mTvNumberInfo'", TextView.class);
    // The four groups follow one pattern, numbered 1 to 4: a num TextView, a line TextView and a
    // RelativeLayout.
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
    target.mItemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'mItemEdittext'", EditText.class);
    // The countdown view is both a field and a click source, so it is cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'mTvCountdown' and method 'onViewClicked'");
    target.mTvCountdown = Utils.castView(view, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    viewTvCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_navigation has no field in the activity; it is looked up only to attach the click
    // handler, and its reference is kept solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    viewIvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked view to the same onViewClicked.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMsgCodeActivity target = this.target;
    // Throws on a second call because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 17 bound fields; iv_navigation is not among them because it has no field.
    target.mRegistPb = null;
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

    // Detaching the listeners drops the anonymous listener objects, which hold the final target
    // reference.
    viewTvCountdown.setOnClickListener(null);
    viewTvCountdown = null;
    viewIvNavigation.setOnClickListener(null);
    viewIvNavigation = null;
  }
}
