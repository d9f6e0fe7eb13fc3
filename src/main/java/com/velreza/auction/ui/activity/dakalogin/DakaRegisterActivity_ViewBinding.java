/*
 * Connects DakaRegisterActivity to its layout. The constructor finds each view by ID under a root
 * view, casts it to the field's type and stores it in the activity's fields. Seven clickable views
 * also get a listener that forwards to onViewClicked. Those views are kept in this object's own
 * fields so unbind can detach their listeners and null every reference; calling unbind a second
 * time throws.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class DakaRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value marks the bindings as already released.
     */
    private DakaRegisterActivity target;

    /**
     * Each of these seven fields holds a clickable view only so unbind can remove its listener;
     * viewNavigation and viewClause have no matching field in the activity.
     */
    private View viewPolicy;
    private View viewRegister;
    private View viewSeleCountry;
    private View viewThreeLogin;
    private View viewLogin;
    private View viewNavigation;
    private View viewClause;

    @UiThread
    public DakaRegisterActivity_ViewBinding(DakaRegisterActivity target) {
        // Uses the window's decor view as the search root, so any ID in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DakaRegisterActivity_ViewBinding(final DakaRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the ID is missing or the view has another type, and
        // the quoted description names the field in that error message.
        target.mRegistPb = Utils.findRequiredViewAsType(source, R.id.regist_pb, "field 'mRegistPb'", ProgressBar.class);
        // Finding and casting are split so the untyped view can be kept for its listener while the
        // typed view is stored in the activity field.
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy' and method 'onViewClicked'");
        target.mTvPolicy = Utils.castView(view, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
        viewPolicy = view;
        // The debouncing listener ignores further clicks until the main thread runs the reset it
        // posts after a click, which helps keep a quick double tap from calling onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSeleCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sele_country_name, "field 'mTvSeleCountryName'", TextView.class);
        target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mTvCountryName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sele_country, "field 'mRlSeleCountry' and method 'onViewClicked'");
        target.mRlSeleCountry = Utils.castView(view, R.id.rl_sele_country, "field 'mRlSeleCountry'", RelativeLayout.class);
        viewSeleCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'mTvCountryNumber'", TextView.class);
        target.mCedMobile = Utils.findRequiredViewAsType(source, R.id.ced_mobile, "field 'mCedMobile'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.daka_txtregister, "field 'mDakaTxtregister' and method 'onViewClicked'");
        target.mDakaTxtregister = Utils.castView(view, R.id.daka_txtregister, "field 'mDakaTxtregister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDakaTxtforgetPwd = Utils.findRequiredViewAsType(source, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd'", TextView.class);
        target.mTvThreeLoginLineTit = Utils.findRequiredViewAsType(source, R.id.tv_three_login_line_tit, "field 'mTvThreeLoginLineTit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_three_login, "field 'mIvThreeLogin' and method 'onViewClicked'");
        target.mIvThreeLogin = Utils.castView(view, R.id.iv_three_login, "field 'mIvThreeLogin'", ImageView.class);
        viewThreeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvWeiboLogin = Utils.findRequiredViewAsType(source, R.id.iv_weibo_login, "field 'mIvWeiboLogin'", ImageView.class);
        target.mRlThreeLogin = Utils.findRequiredViewAsType(source, R.id.rl_three_login, "field 'mRlThreeLogin'", LinearLayout.class);
        target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
        // iv_navigation and tv_clause are looked up only to receive clicks, and no activity field
        // is set from them.
        view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
        viewNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
        viewClause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field before releasing anything, so a second
        // unbind call hits the null check and throws.
        DakaRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegistPb = null;
        target.mTvPolicy = null;
        target.mTvSeleCountryName = null;
        target.mTvCountryName = null;
        target.mRlSeleCountry = null;
        target.mTvCountryNumber = null;
        target.mCedMobile = null;
        target.mTvLogin = null;
        target.mDakaTxtregister = null;
        target.mDakaTxtforgetPwd = null;
        target.mTvThreeLoginLineTit = null;
        target.mIvThreeLogin = null;
        target.mIvWeiboLogin = null;
        target.mRlThreeLogin = null;
        target.mTvCompanyInfo = null;

        // The listeners capture target, so detaching them stops these views from keeping the
        // activity reachable after unbinding.
        viewPolicy.setOnClickListener(null);
        viewPolicy = null;
        viewSeleCountry.setOnClickListener(null);
        viewSeleCountry = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewThreeLogin.setOnClickListener(null);
        viewThreeLogin = null;
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
        viewClause.setOnClickListener(null);
        viewClause = null;
    }
}
