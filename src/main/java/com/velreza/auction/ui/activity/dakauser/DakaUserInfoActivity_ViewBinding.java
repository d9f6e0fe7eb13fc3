/*
 * Connects a DakaUserInfoActivity layout to the activity's fields and sends clicks on six row
 * containers to the activity's onClick. The constructor finds each view by id under the source
 * view. It keeps a private reference to each clickable row so that the row's listener can be
 * removed later. unbind undoes this work: it drops the target, nulls every bound field on the
 * activity, then detaches and forgets the six listeners. A second call to unbind throws, because
 * the target is already gone.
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
import com.velreza.auction.view.RoundImageView;

public class DakaUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats null here as meaning the bindings
   * were already cleared.
   */
  private DakaUserInfoActivity target;

  /**
   * These six row references are kept apart from the target's typed fields because unbind nulls
   * those fields first and still needs these views to detach their listeners.
   */
  private View personalIconView;

  private View personalNameView;

  private View userSexView;

  private View userDistrictView;

  private View personAgentView;

  private View personAddressView;

  @UiThread
  public DakaUserInfoActivity_ViewBinding(DakaUserInfoActivity target) {
    // Binds against the activity's whole window decor view, so every id must be reachable from the
    // window root; the content view therefore has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaUserInfoActivity_ViewBinding(final DakaUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view is not of the given class;
    // the quoted string names the field in that message.
    target.mRivPersonalIcon = Utils.findRequiredViewAsType(source, R.id.riv_personal_icon, "field 'mRivPersonalIcon'", RoundImageView.class);
    target.mIvPersonalIconNext = Utils.findRequiredViewAsType(source, R.id.iv_personal_icon_next, "field 'mIvPersonalIconNext'", ImageView.class);
    // The row is found once as a plain View and then cast, so the same instance both fills the
    // field and receives the listener; the message names both the field and the method for error
    // text.
    view = Utils.findRequiredView(source, R.id.rl_personal_icon, "field 'mRlPersonalIcon' and method 'onClick'");
    target.mRlPersonalIcon = Utils.castView(view, R.id.rl_personal_icon, "field 'mRlPersonalIcon'", RelativeLayout.class);
    personalIconView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows share the single target.onClick, so the activity has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mTvPersonalNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_name_desc, "field 'mTvPersonalNameDesc'", TextView.class);
    target.mTvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'mTvPersonalName'", TextView.class);
    target.mIvPersonalNext = Utils.findRequiredViewAsType(source, R.id.iv_personal_next, "field 'mIvPersonalNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_name, "field 'mRlPersonalName' and method 'onClick'");
    target.mRlPersonalName = Utils.castView(view, R.id.rl_personal_name, "field 'mRlPersonalName'", RelativeLayout.class);
    personalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUserSexName = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_name, "field 'mTvUserSexName'", TextView.class);
    target.mIvUserSexNext = Utils.findRequiredViewAsType(source, R.id.iv_user_sex_next, "field 'mIvUserSexNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_sex, "field 'mRlUserSex' and method 'onClick'");
    target.mRlUserSex = Utils.castView(view, R.id.rl_user_sex, "field 'mRlUserSex'", RelativeLayout.class);
    userSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUserDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_user_district_name, "field 'mTvUserDistrictName'", TextView.class);
    target.mIvUserDistrictNext = Utils.findRequiredViewAsType(source, R.id.iv_user_district_next, "field 'mIvUserDistrictNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_district, "field 'mRlUserDistrict' and method 'onClick'");
    target.mRlUserDistrict = Utils.castView(view, R.id.rl_user_district, "field 'mRlUserDistrict'", RelativeLayout.class);
    userDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRlPersonAgentName = Utils.findRequiredViewAsType(source, R.id.tv_rl_person_agent_name, "field 'mTvRlPersonAgentName'", TextView.class);
    target.mIvRlPersonAgentNext = Utils.findRequiredViewAsType(source, R.id.iv_rl_person_agent_next, "field 'mIvRlPersonAgentNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_agent, "field 'mRlPersonAgent' and method 'onClick'");
    target.mRlPersonAgent = Utils.castView(view, R.id.rl_person_agent, "field 'mRlPersonAgent'", RelativeLayout.class);
    personAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
    target.mTvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tv_person_desc, "field 'mTvPersonDesc'", TextView.class);
    target.mIvPersonDescNext = Utils.findRequiredViewAsType(source, R.id.iv_person_desc_next, "field 'mIvPersonDescNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_address, "field 'mRlPersonAddress' and method 'onClick'");
    target.mRlPersonAddress = Utils.castView(view, R.id.rl_person_address, "field 'mRlPersonAddress'", RelativeLayout.class);
    personAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaUserInfoActivity target = this.target;
    // A repeated unbind fails here instead of running on, because the row fields below are already
    // null and would throw a less clear NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches every later call.
    this.target = null;

    target.mRivPersonalIcon = null;
    target.mIvPersonalIconNext = null;
    target.mRlPersonalIcon = null;
    target.mTvPersonalNameDesc = null;
    target.mTvPersonalName = null;
    target.mIvPersonalNext = null;
    target.mRlPersonalName = null;
    target.mTvUserSexName = null;
    target.mIvUserSexNext = null;
    target.mRlUserSex = null;
    target.mTvUserDistrictName = null;
    target.mIvUserDistrictNext = null;
    target.mRlUserDistrict = null;
    target.mTvRlPersonAgentName = null;
    target.mIvRlPersonAgentNext = null;
    target.mRlPersonAgent = null;
    target.mTvPersonName = null;
    target.mTvPersonDesc = null;
    target.mIvPersonDescNext = null;
    target.mRlPersonAddress = null;

    // Removing the listener releases the anonymous class that captures target, so the row view no
    // longer keeps the activity reachable.
    personalIconView.setOnClickListener(null);
    personalIconView = null;
    personalNameView.setOnClickListener(null);
    personalNameView = null;
    userSexView.setOnClickListener(null);
    userSexView = null;
    userDistrictView.setOnClickListener(null);
    userDistrictView = null;
    personAgentView.setOnClickListener(null);
    personAgentView = null;
    personAddressView.setOnClickListener(null);
    personAddressView = null;
  }
}
