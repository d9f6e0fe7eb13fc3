/*
 * Binds 23 views of SetPayCodeActivity's layout into its fields and routes clicks on two of them
 * to the activity's onViewClicked. The constructor fills every field and attaches the listeners.
 * unbind() later nulls those fields and detaches the listeners, so it pairs with exactly one
 * constructor call.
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

public class SetPayCodeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value here is how unbind() tells that the
     * bindings were already cleared.
     */
    private SetPayCodeActivity target;

    /**
     * Kept only so unbind() can detach the click listener set on the countdown view.
     */
    private View countdownView;

    /**
     * The navigation view is not stored in any activity field; this reference exists only so its
     * listener can be removed in unbind().
     */
    private View navigationView;

    @UiThread
    public SetPayCodeActivity_ViewBinding(SetPayCodeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPayCodeActivity_ViewBinding(final SetPayCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different class; the
        // quoted text names the field in that error message.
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
        target.mItemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'mItemEdittext'", EditText.class);
        // Looked up once as a plain View so the same instance is cast into mTvCountdown and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'mTvCountdown' and method 'onViewClicked'");
        target.mTvCountdown = Utils.castView(view, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
        countdownView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one doClick call before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPwdNum5 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num5, "field 'mTvPwdNum5'", TextView.class);
        target.mTvPwdLine5 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line5, "field 'mTvPwdLine5'", TextView.class);
        target.mRlPass5 = Utils.findRequiredViewAsType(source, R.id.rl_pass5, "field 'mRlPass5'", RelativeLayout.class);
        target.mTvPwdNum6 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_num6, "field 'mTvPwdNum6'", TextView.class);
        target.mTvPwdLine6 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line6, "field 'mTvPwdLine6'", TextView.class);
        target.mRlPass6 = Utils.findRequiredViewAsType(source, R.id.rl_pass6, "field 'mRlPass6'", RelativeLayout.class);
        // This view is bound only for its click; both click targets call the same onViewClicked,
        // which has to tell them apart by v.getId().
        view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
        navigationView = view;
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
        SetPayCodeActivity target = this.target;
        // A second call to unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that any later unbind() hits the check above.
        this.target = null;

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
        target.mTvPwdNum5 = null;
        target.mTvPwdLine5 = null;
        target.mRlPass5 = null;
        target.mTvPwdNum6 = null;
        target.mTvPwdLine6 = null;
        target.mRlPass6 = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        countdownView.setOnClickListener(null);
        countdownView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
