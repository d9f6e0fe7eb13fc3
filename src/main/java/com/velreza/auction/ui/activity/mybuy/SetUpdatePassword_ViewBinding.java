/*
 * Binds the three password inputs and the confirm button of SetUpdatePassword, and routes button
 * clicks to its onViewClicked. The constructor fills the target's fields from a root view and
 * keeps the button so its listener can be removed. unbind nulls the fields, detaches the listener
 * and clears the target, and throws if called a second time.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class SetUpdatePassword_ViewBinding implements Unbinder {
    private SetUpdatePassword target;

    /**
     * Kept so unbind can detach the listener after target.mBtConfirmUpdataPwd has been nulled.
     */
    private View viewConfirmUpdataPwd;

    @UiThread
    public SetUpdatePassword_ViewBinding(SetUpdatePassword target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpdatePassword_ViewBinding(final SetUpdatePassword target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if an id is missing or is not a ClearEditText, naming the
        // field in the message.
        target.mEdOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'mEdOldPwd'", ClearEditText.class);
        target.mEdNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'mEdNewPwd'", ClearEditText.class);
        target.mEdAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_again_new_pwd, "field 'mEdAgainNewPwd'", ClearEditText.class);
        // Looked up as a plain View first, so the same instance can be cast into the field, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.bt_confirm_updata_pwd, "field 'mBtConfirmUpdataPwd' and method 'onViewClicked'");
        target.mBtConfirmUpdataPwd = Utils.castView(view, R.id.bt_confirm_updata_pwd, "field 'mBtConfirmUpdataPwd'", Button.class);
        viewConfirmUpdataPwd = view;
        // Filters rapid repeat clicks, so one quick double tap does not send two password
        // requests.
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
        SetUpdatePassword target = this.target;
        // The first unbind leaves target null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdOldPwd = null;
        target.mEdNewPwd = null;
        target.mEdAgainNewPwd = null;
        target.mBtConfirmUpdataPwd = null;

        viewConfirmUpdataPwd.setOnClickListener(null);
        viewConfirmUpdataPwd = null;
    }
}
