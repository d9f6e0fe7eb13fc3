/*
 * Binds BuyMessageInfo's annotated view fields from a source view and sends clicks on the three
 * header rows to its onViewClicked. The one-argument constructor uses the activity's decor view as
 * the source, while addHeadView's ButterKnife.bind passes the header view. unbind clears every
 * bound field, removes the three click listeners it set, and throws if it is called a second time.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;

public class BuyMessageInfo_ViewBinding implements Unbinder {
  private BuyMessageInfo target;

  /**
   * Row views are kept so that unbind can detach their listeners after the target's fields have
   * been cleared.
   */
  private View viewSystem;

  private View viewLogistics;

  private View viewRemind;

  @UiThread
  public BuyMessageInfo_ViewBinding(BuyMessageInfo target) {
    // Uses the window's decor view, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMessageInfo_ViewBinding(final BuyMessageInfo target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is not found in source or the view has another type; the
    // quoted text names the field in that error.
    target.mRivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'mRivIcon'", RoundImageView.class);
    target.mTvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'mTvSystemName'", TextView.class);
    target.mTvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'mTvSystemMessage'", TextView.class);
    target.mTvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'mTvSystemTime'", TextView.class);
    target.mTvMybuyMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_mybuy_message_num, "field 'mTvMybuyMessageNum'", TextView.class);
    // The row is looked up once as a plain View, cast for the field, and kept so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'mRlSystem' and method 'onViewClicked'");
    target.mRlSystem = Utils.castView(view, R.id.rl_system, "field 'mRlSystem'", RelativeLayout.class);
    viewSystem = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on a row opens SystemMessageInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRivRemindIcon = Utils.findRequiredViewAsType(source, R.id.riv_remind_icon, "field 'mRivRemindIcon'", RoundImageView.class);
    target.mTvRemindName = Utils.findRequiredViewAsType(source, R.id.tv_remind_name, "field 'mTvRemindName'", TextView.class);
    target.mTvRemindMessage = Utils.findRequiredViewAsType(source, R.id.tv_remind_message, "field 'mTvRemindMessage'", TextView.class);
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    target.mTvRemindNum = Utils.findRequiredViewAsType(source, R.id.tv_remind_num, "field 'mTvRemindNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remind, "field 'mRlRemind' and method 'onViewClicked'");
    target.mRlRemind = Utils.castView(view, R.id.rl_remind, "field 'mRlRemind'", RelativeLayout.class);
    viewRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRivLogisticsIcon = Utils.findRequiredViewAsType(source, R.id.riv_logistics_icon, "field 'mRivLogisticsIcon'", RoundImageView.class);
    target.mTvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'mTvLogisticsName'", TextView.class);
    target.mTvLogisticsMessage = Utils.findRequiredViewAsType(source, R.id.tv_logistics_message, "field 'mTvLogisticsMessage'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    target.mTvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'mTvLogisticsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'mRlLogistics' and method 'onViewClicked'");
    target.mRlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'mRlLogistics'", RelativeLayout.class);
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRecentContacts = Utils.findRequiredViewAsType(source, R.id.tv_recent_contacts, "field 'mTvRecentContacts'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTvNullData = Utils.findRequiredViewAsType(source, R.id.tv_null_data, "field 'mTvNullData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMessageInfo target = this.target;
    // target is set to null right after this check, so a second unbind reaches the check and
    // throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivIcon = null;
    target.mTvSystemName = null;
    target.mTvSystemMessage = null;
    target.mTvSystemTime = null;
    target.mTvMybuyMessageNum = null;
    target.mRlSystem = null;
    target.mRivRemindIcon = null;
    target.mTvRemindName = null;
    target.mTvRemindMessage = null;
    target.mTvRemindTime = null;
    target.mTvRemindNum = null;
    target.mRlRemind = null;
    target.mRivLogisticsIcon = null;
    target.mTvLogisticsName = null;
    target.mTvLogisticsMessage = null;
    target.mTvLogisticsTime = null;
    target.mTvLogisticsNum = null;
    target.mRlLogistics = null;
    target.mTvRecentContacts = null;
    target.mLlHead = null;
    target.mTvNullData = null;

    // Listeners are removed through the kept row views, not through target, because the target's
    // fields are already null at this point.
    viewSystem.setOnClickListener(null);
    viewSystem = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
  }
}
