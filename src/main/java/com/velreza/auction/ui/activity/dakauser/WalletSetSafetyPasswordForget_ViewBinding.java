/*
 * Wires the views of the WalletSetSafetyPasswordForget screen to that activity's fields and sends
 * clicks on four of them to its onClick. The constructor looks up each view by id once and stores
 * it on the target. It also keeps the four clickable views in fields of its own so that unbind can
 * later detach their listeners. A binding must be built after the screen's layout is in place, and
 * it can be unbound only once.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class WalletSetSafetyPasswordForget_ViewBinding implements Unbinder {
    /**
     * Set to the activity at construction and nulled by unbind, which uses that null to detect a
     * second unbind.
     */
    private WalletSetSafetyPasswordForget target;

    /**
     * Kept only so unbind can remove the listener set on this view; the other three view fields
     * below serve the same purpose.
     */
    private View viewForgetPaw;

    private View viewMobilePhone;

    private View viewNext;

    private View viewDeterminePassword;

    @UiThread
    public WalletSetSafetyPasswordForget_ViewBinding(WalletSetSafetyPasswordForget target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletSetSafetyPasswordForget_ViewBinding(final WalletSetSafetyPasswordForget target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // from the layout, and the cast fails the same way if the view has a different class. A
        // layout change therefore shows up here at bind time rather than later as a null field.
        target.mTvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'mTvCardDesc'", TextView.class);
        target.mEdCardNum = Utils.findRequiredViewAsType(source, R.id.ed_card_num, "field 'mEdCardNum'", EditText.class);
        target.mRlBankCard = Utils.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'mRlBankCard'", RelativeLayout.class);
        target.mTvMobileNum = Utils.findRequiredViewAsType(source, R.id.tv_mobile_num, "field 'mTvMobileNum'", TextView.class);
        target.mTvInpoutDesc = Utils.findRequiredViewAsType(source, R.id.tv_inpout_desc, "field 'mTvInpoutDesc'", TextView.class);
        target.mEdInpoutNum = Utils.findRequiredViewAsType(source, R.id.ed_inpout_num, "field 'mEdInpoutNum'", EditText.class);
        // The view is fetched once and used both for the field and for the click listener, so the
        // button and its handler always refer to the same instance.
        view = Utils.findRequiredView(source, R.id.bt_forget_paw, "field 'mBtForgetPaw' and method 'onClick'");
        target.mBtForgetPaw = Utils.castView(view, R.id.bt_forget_paw, "field 'mBtForgetPaw'", Button.class);
        viewForgetPaw = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // handling the current one, so a fast double tap reaches onClick once; the same holds for
        // the other three clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share the activity's single onClick, which has to tell them apart
                // by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile_phone, "field 'mLlMobilePhone' and method 'onClick'");
        target.mLlMobilePhone = Utils.castView(view, R.id.ll_mobile_phone, "field 'mLlMobilePhone'", LinearLayout.class);
        viewMobilePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlForgetPaw = Utils.findRequiredViewAsType(source, R.id.ll_forget_paw, "field 'mLlForgetPaw'", LinearLayout.class);
        target.mTvInpoutNewPaw = Utils.findRequiredViewAsType(source, R.id.tv_inpout_new_paw, "field 'mTvInpoutNewPaw'", TextView.class);
        target.mCetInpoutOnePaw = Utils.findRequiredViewAsType(source, R.id.cet_inpout_one_paw, "field 'mCetInpoutOnePaw'", ClearEditText.class);
        target.mCetInpoutNexPaw = Utils.findRequiredViewAsType(source, R.id.cet_inpout_nex_paw, "field 'mCetInpoutNexPaw'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_determine_password, "field 'mTvDeterminePassword' and method 'onClick'");
        target.mTvDeterminePassword = Utils.castView(view, R.id.tv_determine_password, "field 'mTvDeterminePassword'", TextView.class);
        viewDeterminePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlSetPaw = Utils.findRequiredViewAsType(source, R.id.ll_set_paw, "field 'mLlSetPaw'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletSetSafetyPasswordForget target = this.target;
        // Because target is nulled right after this check, any later call to unbind fails here
        // instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its views after unbinding.
        target.mTvCardDesc = null;
        target.mEdCardNum = null;
        target.mRlBankCard = null;
        target.mTvMobileNum = null;
        target.mTvInpoutDesc = null;
        target.mEdInpoutNum = null;
        target.mBtForgetPaw = null;
        target.mLlMobilePhone = null;
        target.mTvNext = null;
        target.mLlForgetPaw = null;
        target.mTvInpoutNewPaw = null;
        target.mCetInpoutOnePaw = null;
        target.mCetInpoutNexPaw = null;
        target.mTvDeterminePassword = null;
        target.mLlSetPaw = null;

        // Removing each listener breaks the link from the view back to the activity, which is
        // captured inside the anonymous listener.
        viewForgetPaw.setOnClickListener(null);
        viewForgetPaw = null;
        viewMobilePhone.setOnClickListener(null);
        viewMobilePhone = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewDeterminePassword.setOnClickListener(null);
        viewDeterminePassword = null;
    }
}
