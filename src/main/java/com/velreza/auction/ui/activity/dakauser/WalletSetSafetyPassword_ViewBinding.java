/*
 * Binds the two rows of the WalletSetSafetyPassword screen to that activity's fields and sends a
 * click on either row to its onClick. Views are found under the window's decor view, so the layout
 * must be set first. unbind clears both fields, removes both listeners and throws if called twice.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class WalletSetSafetyPassword_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses a null value to refuse a second call.
     */
    private WalletSetSafetyPassword target;

    private View viewUpdateWalletPaw;

    private View viewForgetWalletPaw;

    @UiThread
    public WalletSetSafetyPassword_ViewBinding(WalletSetSafetyPassword target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletSetSafetyPassword_ViewBinding(final WalletSetSafetyPassword target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if rl_update_wallet_paw is missing from the layout or
        // is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_update_wallet_paw, "field 'mRlUpdateWalletPaw' and method 'onClick'");
        target.mRlUpdateWalletPaw = Utils.castView(view, R.id.rl_update_wallet_paw, "field 'mRlUpdateWalletPaw'", RelativeLayout.class);
        viewUpdateWalletPaw = view;
        // The debouncing listener ignores a click that arrives before the current one has been
        // handled. Both rows call the same onClick, which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_forget_wallet_paw, "field 'mRlForgetWalletPaw' and method 'onClick'");
        target.mRlForgetWalletPaw = Utils.castView(view, R.id.rl_forget_wallet_paw, "field 'mRlForgetWalletPaw'", RelativeLayout.class);
        viewForgetWalletPaw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletSetSafetyPassword target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlUpdateWalletPaw = null;
        target.mRlForgetWalletPaw = null;

        // Detaching the listeners drops the references from the rows back to the activity.
        viewUpdateWalletPaw.setOnClickListener(null);
        viewUpdateWalletPaw = null;
        viewForgetWalletPaw.setOnClickListener(null);
        viewForgetWalletPaw = null;
    }
}
