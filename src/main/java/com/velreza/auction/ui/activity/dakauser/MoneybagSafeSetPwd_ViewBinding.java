/*
 * Binds the five view fields of MoneybagSafeSetPwd and connects two click targets to the
 * activity's onClick through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. The two clicked views are stored so that unbind can remove their listeners. After
 * unbind, the target's fields are null and a second unbind throws.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class MoneybagSafeSetPwd_ViewBinding implements Unbinder {
  private MoneybagSafeSetPwd target;

  private View defineView;

  private View navigationView;

  @UiThread
  public MoneybagSafeSetPwd_ViewBinding(MoneybagSafeSetPwd target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneybagSafeSetPwd_ViewBinding(final MoneybagSafeSetPwd target, View source) {
    this.target = target;

    target.mTvSetSafePaw = Utils.findRequiredViewAsType(source, R.id.tv_set_safe_paw, "field 'mTvSetSafePaw'", TextView.class);
    target.mCetInpoutPaw = Utils.findRequiredViewAsType(source, R.id.cet_inpout_paw, "field 'mCetInpoutPaw'", ClearEditText.class);
    target.mCetInpoutPawTwo = Utils.findRequiredViewAsType(source, R.id.cet_inpout_paw_two, "field 'mCetInpoutPawTwo'", ClearEditText.class);
    target.mTvWalletSetSafePawInfo = Utils.findRequiredViewAsType(source, R.id.tv_wallet_set_safe_paw_info, "field 'mTvWalletSetSafePawInfo'", TextView.class);
    View view;
    // The confirm view is found once and used for both the field and the click handler; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_set_safe_paw_define, "field 'mTvSetSafePawDefine' and method 'onClick'");
    target.mTvSetSafePawDefine = Utils.castView(view, R.id.tv_set_safe_paw_define, "field 'mTvSetSafePawDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The navigation arrow has no field, only a click binding, so it is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MoneybagSafeSetPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetSafePaw = null;
    target.mCetInpoutPaw = null;
    target.mCetInpoutPawTwo = null;
    target.mTvWalletSetSafePawInfo = null;
    target.mTvSetSafePawDefine = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    defineView.setOnClickListener(null);
    defineView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
