/*
 * Binds the views of an UpdateMobileActivity layout into that activity's fields, routes clicks on
 * two of them to its onViewClicked method, and undoes all of it on unbind. The one-argument
 * constructor searches the window's decor view and passes it to the two-argument constructor,
 * which does the lookups. Unbind may run only once after construction: it clears the stored
 * target, and a second call throws.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

/**
 * Keeps the two views that got click listeners in their own fields, so unbind can still detach
 * those listeners after it has cleared the activity's fields.
 */
public class UpdateMobileActivity_ViewBinding implements Unbinder {
    private UpdateMobileActivity target;
    private View viewRlSeleCountry;
    private View viewTvLogin;

    @UiThread
    public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type; the quoted text only names the field in that error message.
        target.mTvMessageInfo = Utils.findRequiredViewAsType(source, R.id.tv_message_info, "field 'mTvMessageInfo'", TextView.class);
        target.mTvSeleCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sele_country_name, "field 'mTvSeleCountryName'", TextView.class);
        target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mTvCountryName'", TextView.class);
        // The view is looked up once as a plain View and then cast, so the same instance fills the
        // field and carries the listener that unbind removes.
        viewRlSeleCountry = Utils.findRequiredView(source, R.id.rl_sele_country, "field 'mRlSeleCountry' and method 'onViewClicked'");
        target.mRlSeleCountry = Utils.castView(viewRlSeleCountry, R.id.rl_sele_country, "field 'mRlSeleCountry'", RelativeLayout.class);
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // fast double tap calls onViewClicked once.
        viewRlSeleCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'mTvCountryNumber'", TextView.class);
        target.mCedMobile = Utils.findRequiredViewAsType(source, R.id.ced_mobile, "field 'mCedMobile'", ClearEditText.class);
        viewTvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(viewTvLogin, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        // Both clickable views call the same onViewClicked, which has to tell them apart by view
        // id.
        viewTvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDakaTxtregister = Utils.findRequiredViewAsType(source, R.id.daka_txtregister, "field 'mDakaTxtregister'", TextView.class);
        target.mDakaTxtforgetPwd = Utils.findRequiredViewAsType(source, R.id.daka_txtforgetPwd, "field 'mDakaTxtforgetPwd'", TextView.class);
        target.mRlNewForget = Utils.findRequiredViewAsType(source, R.id.rl_new_forget, "field 'mRlNewForget'", RelativeLayout.class);
        target.mIvThreeLogin = Utils.findRequiredViewAsType(source, R.id.iv_three_login, "field 'mIvThreeLogin'", ImageView.class);
        target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateMobileActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMessageInfo = null;
        target.mTvSeleCountryName = null;
        target.mTvCountryName = null;
        target.mRlSeleCountry = null;
        target.mTvCountryNumber = null;
        target.mCedMobile = null;
        target.mTvLogin = null;
        target.mDakaTxtregister = null;
        target.mDakaTxtforgetPwd = null;
        target.mRlNewForget = null;
        target.mIvThreeLogin = null;
        target.mTvCompanyInfo = null;

        // Detaching the listeners drops their references to the activity through the captured
        // target.
        viewRlSeleCountry.setOnClickListener(null);
        viewRlSeleCountry = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
    }
}
