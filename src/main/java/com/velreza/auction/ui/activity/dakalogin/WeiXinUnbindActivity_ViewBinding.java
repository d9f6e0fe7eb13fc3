/*
 * Connects WeiXinUnbindActivity's annotated fields and click handler to views in its layout, in
 * the form ButterKnife generates. The constructor finds each required view under the given root,
 * stores it in the activity's fields, and wires the two clickable views to onViewClicked. unbind
 * later clears those fields and listeners, and it can succeed only once.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;

public class WeiXinUnbindActivity_ViewBinding implements Unbinder {
    private WeiXinUnbindActivity target;

    private View viewTvUnbind;
    private View viewTvBindNewnumber;

    @UiThread
    public WeiXinUnbindActivity_ViewBinding(WeiXinUnbindActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeiXinUnbindActivity_ViewBinding(final WeiXinUnbindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has another type.
        target.mTvMessageInfo = Utils.findRequiredViewAsType(source, R.id.tv_message_info, "field 'mTvMessageInfo'", TextView.class);
        target.mRivUsericon = Utils.findRequiredViewAsType(source, R.id.riv_usericon, "field 'mRivUsericon'", RoundImageView.class);
        target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
        target.mTvUserRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_user_regist_time, "field 'mTvUserRegistTime'", TextView.class);
        target.mRlBindInfo = Utils.findRequiredViewAsType(source, R.id.rl_bind_info, "field 'mRlBindInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'onViewClicked'");
        target.mTvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
        // Kept so unbind can remove the listener from this exact view.
        viewTvUnbind = view;
        // DebouncingOnClickListener ignores further clicks on bound views until the current click
        // has been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_newnumber, "field 'mTvBindNewnumber' and method 'onViewClicked'");
        target.mTvBindNewnumber = Utils.castView(view, R.id.tv_bind_newnumber, "field 'mTvBindNewnumber'", TextView.class);
        viewTvBindNewnumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeiXinUnbindActivity target = this.target;
        // A second call finds target null and throws, so bindings are cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMessageInfo = null;
        target.mRivUsericon = null;
        target.mTvUserNickname = null;
        target.mTvUserRegistTime = null;
        target.mRlBindInfo = null;
        target.mTvUnbind = null;
        target.mTvBindNewnumber = null;
        target.mTvCompanyInfo = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click handlers.
        viewTvUnbind.setOnClickListener(null);
        viewTvUnbind = null;
        viewTvBindNewnumber.setOnClickListener(null);
        viewTvBindNewnumber = null;
    }
}
