/*
 * Connects WeiXinBindPwdActivity's @BindView fields to views in its layout and routes clicks on
 * the eye icon and the complete button to the activity's onViewClicked. The constructor looks up
 * each required view by id and attaches debouncing listeners, keeping those two views so unbind
 * can detach them. unbind clears the activity's fields and may run only once.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;

public class WeiXinBindPwdActivity_ViewBinding implements Unbinder {
  private WeiXinBindPwdActivity target;

  private View eyeView;

  private View setCompleteView;

  @UiThread
  public WeiXinBindPwdActivity_ViewBinding(WeiXinBindPwdActivity target) {
    // Searches from the decor view, so the layout that the activity's initViews sets as its
    // content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinBindPwdActivity_ViewBinding(final WeiXinBindPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at once with the quoted field name, so the
    // weixin_pwd_set_pwd layout must contain every id bound here with a matching type.
    target.mTvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'mTvTit'", TextView.class);
    target.mTvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'mTvNumberInfo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mRivUserIcon = Utils.findRequiredViewAsType(source, R.id.riv_user_icon, "field 'mRivUserIcon'", RoundImageView.class);
    target.mCedSetPwd = Utils.findRequiredViewAsType(source, R.id.ced_set_pwd, "field 'mCedSetPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye' and method 'onViewClicked'");
    target.mNoteSetPwdEye = Utils.castView(view, R.id.note_set_pwd_eye, "field 'mNoteSetPwdEye'", ImageView.class);
    eyeView = view;
    // Both listeners forward to onViewClicked, which switches on the view id. Debouncing drops a
    // repeat tap that arrives before the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_complete, "field 'mTvSetComplete' and method 'onViewClicked'");
    target.mTvSetComplete = Utils.castView(view, R.id.tv_set_complete, "field 'mTvSetComplete'", TextView.class);
    setCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvWeixinBind = Utils.findRequiredViewAsType(source, R.id.slv_weixin_bind, "field 'mSlvWeixinBind'", ScrollView.class);
    target.mRlWeixinBindRoot = Utils.findRequiredViewAsType(source, R.id.rl_weixin_bind_root, "field 'mRlWeixinBindRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinBindPwdActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, code in the activity that touches these fields, such as the keyboard listener or
    // the text watcher, would throw NullPointerException.
    target.mTvTit = null;
    target.mTvNumberInfo = null;
    target.mTvUserName = null;
    target.mRivUserIcon = null;
    target.mCedSetPwd = null;
    target.mNoteSetPwdEye = null;
    target.mTvSetComplete = null;
    target.mSlvWeixinBind = null;
    target.mRlWeixinBindRoot = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    eyeView.setOnClickListener(null);
    eyeView = null;
    setCompleteView.setOnClickListener(null);
    setCompleteView = null;
  }
}
