/*
 * Looks up each bound view in the inflated layout, casts it into the matching field of the
 * activity, and attaches click listeners to the three views whose taps go to the activity's single
 * onClick dispatcher. bind has to run before the activity reads any of these fields. unbind clears
 * the same eight fields so the activity stops holding the views.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class DakaUserUpDataTelActivity$$ViewBinder<T extends DakaUserUpDataTelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
    target.mTvCountryCode = finder.<TextView>castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the country code,
    // send-code or submit view produces one onClick call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ct_update_user_tel, "field 'mCtUpdateUserTel'");
    target.mCtUpdateUserTel = finder.<EditText>castView(view, R.id.ct_update_user_tel, "field 'mCtUpdateUserTel'");
    view = finder.findRequiredView(source, R.id.bt_send_update_user_tel, "field 'mBtSendUpdateUserTel' and method 'onClick'");
    target.mBtSendUpdateUserTel = finder.<Button>castView(view, R.id.bt_send_update_user_tel, "field 'mBtSendUpdateUserTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // These three views are assigned but get no listener; the activity only reads or restyles
    // them.
    view = finder.findRequiredView(source, R.id.ll_regist_1, "field 'mLlRegist1'");
    target.mLlRegist1 = finder.<LinearLayout>castView(view, R.id.ll_regist_1, "field 'mLlRegist1'");
    view = finder.findRequiredView(source, R.id.ct_update_user_code, "field 'mCtUpdateUserCode'");
    target.mCtUpdateUserCode = finder.<ClearEditText>castView(view, R.id.ct_update_user_code, "field 'mCtUpdateUserCode'");
    view = finder.findRequiredView(source, R.id.rl_update_user_tel, "field 'mRlUpdateUserTel'");
    target.mRlUpdateUserTel = finder.<LinearLayout>castView(view, R.id.rl_update_user_tel, "field 'mRlUpdateUserTel'");
    view = finder.findRequiredView(source, R.id.bt_user_update_tel, "field 'mBtUserUpdateTel' and method 'onClick'");
    target.mBtUserUpdateTel = finder.<Button>castView(view, R.id.bt_user_update_tel, "field 'mBtUserUpdateTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The indicator gets no listener; the activity only passes it to the country picker.
    view = finder.findRequiredView(source, R.id.iv_country_tel_indicator, "field 'mIvCountryTelIndicator'");
    target.mIvCountryTelIndicator = finder.<ImageView>castView(view, R.id.iv_country_tel_indicator, "field 'mIvCountryTelIndicator'");
  }

  /**
   * Nulls exactly the fields bind assigned; the click listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mTvCountryCode = null;
    target.mCtUpdateUserTel = null;
    target.mBtSendUpdateUserTel = null;
    target.mLlRegist1 = null;
    target.mCtUpdateUserCode = null;
    target.mRlUpdateUserTel = null;
    target.mBtUserUpdateTel = null;
    target.mIvCountryTelIndicator = null;
  }
}
