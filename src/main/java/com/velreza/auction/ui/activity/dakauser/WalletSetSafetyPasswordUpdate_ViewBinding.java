/*
 * Connects the views of the WalletSetSafetyPasswordUpdate screen to that activity's fields and
 * sends clicks on tv_new_pwd and tv_determine_paw to its onClick. The constructor looks up nine
 * views and stores them on the target. It also keeps the two clickable views so that unbind can
 * remove their listeners. unbind clears the activity's fields, detaches both listeners and may run
 * only once.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class WalletSetSafetyPasswordUpdate_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value as a sign that it was
     * already called.
     */
    private WalletSetSafetyPasswordUpdate target;

    private View viewNewPwd;

    private View viewDeterminePaw;

    @UiThread
    public WalletSetSafetyPasswordUpdate_ViewBinding(WalletSetSafetyPasswordUpdate target) {
        // Searches from the window's decor view, so the layout set in initViews must be in place
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletSetSafetyPasswordUpdate_ViewBinding(final WalletSetSafetyPasswordUpdate target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, throws at this point with the quoted field
        // name in the message.
        target.mTvDescUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_desc_update_name, "field 'mTvDescUpdateName'", TextView.class);
        target.mCetInpoutPaw = Utils.findRequiredViewAsType(source, R.id.cet_inpout_paw, "field 'mCetInpoutPaw'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_new_pwd, "field 'mTvNewPwd' and method 'onClick'");
        target.mTvNewPwd = Utils.castView(view, R.id.tv_new_pwd, "field 'mTvNewPwd'", TextView.class);
        viewNewPwd = view;
        // The debouncing listener drops clicks that arrive before the current one is handled, so a
        // quick double tap does not send two old-password checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same onClick, which switches on the view id.
                target.onClick(v);
            }
        });
        target.mTvInpoutNewPaw = Utils.findRequiredViewAsType(source, R.id.tv_inpout_new_paw, "field 'mTvInpoutNewPaw'", TextView.class);
        target.mCetInpoutOnePaw = Utils.findRequiredViewAsType(source, R.id.cet_inpout_one_paw, "field 'mCetInpoutOnePaw'", ClearEditText.class);
        target.mCetInpoutNexPaw = Utils.findRequiredViewAsType(source, R.id.cet_inpout_nex_paw, "field 'mCetInpoutNexPaw'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_determine_paw, "field 'mTvDeterminePaw' and method 'onClick'");
        target.mTvDeterminePaw = Utils.castView(view, R.id.tv_determine_paw, "field 'mTvDeterminePaw'", TextView.class);
        viewDeterminePaw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlUpdatePassword = Utils.findRequiredViewAsType(source, R.id.ll_update_password, "field 'mLlUpdatePassword'", LinearLayout.class);
        target.mLlCheckOldpaw = Utils.findRequiredViewAsType(source, R.id.ll_check_oldpaw, "field 'mLlCheckOldpaw'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletSetSafetyPasswordUpdate target = this.target;
        // Nulling target before clearing the fields makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDescUpdateName = null;
        target.mCetInpoutPaw = null;
        target.mTvNewPwd = null;
        target.mTvInpoutNewPaw = null;
        target.mCetInpoutOnePaw = null;
        target.mCetInpoutNexPaw = null;
        target.mTvDeterminePaw = null;
        target.mLlUpdatePassword = null;
        target.mLlCheckOldpaw = null;

        // Removing the listeners breaks the path from each view back to the activity captured in
        // its listener.
        viewNewPwd.setOnClickListener(null);
        viewNewPwd = null;
        viewDeterminePaw.setOnClickListener(null);
        viewDeterminePaw = null;
    }
}
