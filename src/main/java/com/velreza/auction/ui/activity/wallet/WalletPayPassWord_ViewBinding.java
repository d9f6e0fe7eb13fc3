/*
 * Attaches the views of a WalletPayPassWord layout to that activity's fields, and later detaches
 * them. The constructor looks up 21 views by resource id and writes each into the target field of
 * the same name. They are two TextViews, six numbered groups that each hold a num TextView, a line
 * TextView and a RelativeLayout, and one EditText. unbind() then nulls the same 21 fields, and
 * since no click listeners are set, it has nothing else to undo. unbind must come after
 * construction and may run only once.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class WalletPayPassWord_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; unbind sets it to null, which marks the binding as
   * spent.
   */
  private WalletPayPassWord target;

  @UiThread
  public WalletPayPassWord_ViewBinding(WalletPayPassWord target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window can be
    // found, not only in the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayPassWord_ViewBinding(WalletPayPassWord target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all 21 ids with these widget classes.
    target.mTvCheckLine = Utils.findRequiredViewAsType(source, R.id.tv_check_line, "field 'mTvCheckLine'", TextView.class);
    target.mCheckPwdDesc = Utils.findRequiredViewAsType(source, R.id.check_pwd_desc, "field 'mCheckPwdDesc'", TextView.class);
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
    target.mTvPwdNum5 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num5, "field 'mTvPwdNum5'", TextView.class);
    target.mTvPwdLine5 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line5, "field 'mTvPwdLine5'", TextView.class);
    target.mRlPass5 = Utils.findRequiredViewAsType(source, R.id.rl_pass5, "field 'mRlPass5'", RelativeLayout.class);
    target.mTvPwdNum6 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num6, "field 'mTvPwdNum6'", TextView.class);
    target.mTvPwdLine6 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line6, "field 'mTvPwdLine6'", TextView.class);
    target.mRlPass6 = Utils.findRequiredViewAsType(source, R.id.rl_pass6, "field 'mRlPass6'", RelativeLayout.class);
    target.mItemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'mItemEdittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPayPassWord target = this.target;
    // A second unbind call fails here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer references these views, and any later access to the
    // fields fails with a NullPointerException.
    target.mTvCheckLine = null;
    target.mCheckPwdDesc = null;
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
    target.mTvPwdNum5 = null;
    target.mTvPwdLine5 = null;
    target.mRlPass5 = null;
    target.mTvPwdNum6 = null;
    target.mTvPwdLine6 = null;
    target.mRlPass6 = null;
    target.mItemEdittext = null;
  }
}
