/*
 * ButterKnife's binding for DakaShippingAddress: the constructor finds rv_address and
 * rl_null_address under the given view, by default the window's decor view, and assigns them to
 * the activity's fields. The lookup fails if either view is missing or has the wrong type. unbind
 * nulls both fields and throws if called twice.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class DakaShippingAddress_ViewBinding implements Unbinder {
    private DakaShippingAddress target;

    @UiThread
    public DakaShippingAddress_ViewBinding(DakaShippingAddress _target) {
        this(_target, _target.getWindow().getDecorView());
    }

    @UiThread
    public DakaShippingAddress_ViewBinding(DakaShippingAddress _target, View _source) {
        this.target = _target;
        _target.mRvAddress = Utils.findRequiredViewAsType(_source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        _target.mRlNullAddress = Utils.findRequiredViewAsType(_source, R.id.rl_null_address, "field 'mRlNullAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DakaShippingAddress _target = this.target;
        // target becomes null on the first unbind, so a second call ends here.
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        _target.mRvAddress = null;
        _target.mRlNullAddress = null;
    }
}
