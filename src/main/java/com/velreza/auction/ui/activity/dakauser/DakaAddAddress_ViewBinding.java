/*
 * Wires the bound fields of DakaAddAddress to the views in its layout and routes clicks back to
 * it. The constructor looks up each id in the given root view, or in the window's decor view for
 * the one-argument form, and stores the typed view in the matching field. It also sets debouncing
 * click listeners on the district row, the default row and the menu_text view, and each forwards
 * to onViewClicked. unbind reverses this: it nulls every field, removes the three listeners and
 * drops the target, so it can run only once.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class DakaAddAddress_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private DakaAddAddress target;

    /**
     * Kept only so unbind can detach the click listeners. menu_text has no field on the target, so
     * its only reference here is its own field.
     */
    private View viewRlAddressDistrict;
    private View viewRlAddressDefault;
    private View viewMenuText;

    @UiThread
    public DakaAddAddress_ViewBinding(DakaAddAddress target) {
        // The decor view is the root of the whole window, so this constructor works only after
        // setContentView has placed the layout in it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DakaAddAddress_ViewBinding(final DakaAddAddress target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.mTvAddressDistrict = Utils.findRequiredViewAsType(source, R.id.tv_address_district, "field 'mTvAddressDistrict'", TextView.class);
        // ed_address_district is bound as a plain TextView, matching the field type declared on
        // the activity.
        target.mEdAddressDistrict = Utils.findRequiredViewAsType(source, R.id.ed_address_district, "field 'mEdAddressDistrict'", TextView.class);
        target.mIvAddressDistrict = Utils.findRequiredViewAsType(source, R.id.iv_address_district, "field 'mIvAddressDistrict'", ImageView.class);
        // Looked up untyped first so the same view can be cast into the field and also given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_address_district, "field 'mRlAddressDistrict' and method 'onViewClicked'");
        target.mRlAddressDistrict = Utils.castView(view, R.id.rl_address_district, "field 'mRlAddressDistrict'", RelativeLayout.class);
        viewRlAddressDistrict = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAddressDetailedness = Utils.findRequiredViewAsType(source, R.id.tv_address_detailedness, "field 'mTvAddressDetailedness'", TextView.class);
        target.mEdAddressDetailedness = Utils.findRequiredViewAsType(source, R.id.ed_address_detailedness, "field 'mEdAddressDetailedness'", ClearEditText.class);
        target.mRlAddressDetailedness = Utils.findRequiredViewAsType(source, R.id.rl_address_detailedness, "field 'mRlAddressDetailedness'", RelativeLayout.class);
        target.mTvAddressContacts = Utils.findRequiredViewAsType(source, R.id.tv_address_contacts, "field 'mTvAddressContacts'", TextView.class);
        target.mEdAddressContacts = Utils.findRequiredViewAsType(source, R.id.ed_address_contacts, "field 'mEdAddressContacts'", ClearEditText.class);
        target.mRlAddressContacts = Utils.findRequiredViewAsType(source, R.id.rl_address_contacts, "field 'mRlAddressContacts'", RelativeLayout.class);
        target.mTvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'mTvAddressMobile'", TextView.class);
        target.mEdAddressMobile = Utils.findRequiredViewAsType(source, R.id.ed_address_mobile, "field 'mEdAddressMobile'", ClearEditText.class);
        target.mRlAddressMobile = Utils.findRequiredViewAsType(source, R.id.rl_address_mobile, "field 'mRlAddressMobile'", RelativeLayout.class);
        target.mTvAddressPostcode = Utils.findRequiredViewAsType(source, R.id.tv_address_postcode, "field 'mTvAddressPostcode'", TextView.class);
        target.mEdAddressPostcode = Utils.findRequiredViewAsType(source, R.id.ed_address_postcode, "field 'mEdAddressPostcode'", ClearEditText.class);
        target.mRlAddressPostcode = Utils.findRequiredViewAsType(source, R.id.rl_address_postcode, "field 'mRlAddressPostcode'", RelativeLayout.class);
        target.mIvAddressDefault = Utils.findRequiredViewAsType(source, R.id.iv_address_default, "field 'mIvAddressDefault'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_address_default, "field 'mRlAddressDefault' and method 'onViewClicked'");
        target.mRlAddressDefault = Utils.castView(view, R.id.rl_address_default, "field 'mRlAddressDefault'", RelativeLayout.class);
        viewRlAddressDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // menu_text is only listened to, not stored on the target; the id must still exist in the
        // layout, or this lookup throws.
        view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
        viewMenuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DakaAddAddress target = this.target;
        // Guards against a second unbind, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddressDistrict = null;
        target.mEdAddressDistrict = null;
        target.mIvAddressDistrict = null;
        target.mRlAddressDistrict = null;
        target.mTvAddressDetailedness = null;
        target.mEdAddressDetailedness = null;
        target.mRlAddressDetailedness = null;
        target.mTvAddressContacts = null;
        target.mEdAddressContacts = null;
        target.mRlAddressContacts = null;
        target.mTvAddressMobile = null;
        target.mEdAddressMobile = null;
        target.mRlAddressMobile = null;
        target.mTvAddressPostcode = null;
        target.mEdAddressPostcode = null;
        target.mRlAddressPostcode = null;
        target.mIvAddressDefault = null;
        target.mRlAddressDefault = null;

        // Listeners are removed through the saved view references, because the fields on the
        // target were already nulled above.
        viewRlAddressDistrict.setOnClickListener(null);
        viewRlAddressDistrict = null;
        viewRlAddressDefault.setOnClickListener(null);
        viewRlAddressDefault = null;
        viewMenuText.setOnClickListener(null);
        viewMenuText = null;
    }
}
