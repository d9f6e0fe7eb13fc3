/*
 * Binds seven TextViews of UnbindBankCard's layout into its fields and sends clicks on the unbind
 * button to the activity's onViewClicked. unbind() reverses both steps and may be called only once
 * per binding.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class UnbindBankCard_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); that null value is what makes a repeated unbind() throw.
     */
    private UnbindBankCard target;

    /**
     * Stored only so unbind() can remove the listener it set.
     */
    private View unbindView;

    @UiThread
    public UnbindBankCard_ViewBinding(UnbindBankCard target) {
        // Searches from the window's decor view, which needs the activity's layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnbindBankCard_ViewBinding(final UnbindBankCard target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or is not a TextView, naming the
        // field in the error.
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
        target.mTvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'mTvAccountNum'", TextView.class);
        target.mTvBankcardName = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'mTvBankcardName'", TextView.class);
        target.mTvBankcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_number, "field 'mTvBankcardNumber'", TextView.class);
        target.mTvOpeningbankName = Utils.findRequiredViewAsType(source, R.id.tv_openingbank_name, "field 'mTvOpeningbankName'", TextView.class);
        target.mTvOpeningbank = Utils.findRequiredViewAsType(source, R.id.tv_openingbank, "field 'mTvOpeningbank'", TextView.class);
        // Looked up as a plain View so the one instance serves as both the field value and the
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'onViewClicked'");
        target.mTvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
        unbindView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap starts the password
        // screen only once.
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
        UnbindBankCard target = this.target;
        // Guards against a second unbind() after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAccountName = null;
        target.mTvAccountNum = null;
        target.mTvBankcardName = null;
        target.mTvBankcardNumber = null;
        target.mTvOpeningbankName = null;
        target.mTvOpeningbank = null;
        target.mTvUnbind = null;

        // Detaching the listener drops the captured activity reference held by the anonymous
        // class.
        unbindView.setOnClickListener(null);
        unbindView = null;
    }
}
