/*
 * Connects HomeNewAgentList's annotated view fields and its follow-button click handler to views
 * found by id under a given root, and disconnects them again in unbind. HomeNewAgentList binds
 * with its header view as the root, so every id here must exist in the header layout. The
 * one-argument constructor instead searches the whole window's decor view.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;

public class HomeNewAgentList_ViewBinding implements Unbinder {
  private HomeNewAgentList target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View guanzhuView;

  @UiThread
  public HomeNewAgentList_ViewBinding(HomeNewAgentList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewAgentList_ViewBinding(final HomeNewAgentList target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the field's type. The description
    // string appears only in the error raised when the view is missing or of the wrong type.
    target.mRivHomeAgentItemOneIcon = Utils.findRequiredViewAsType(source, R.id.riv_home_agent_item_one_icon, "field 'mRivHomeAgentItemOneIcon'", RoundImageView.class);
    target.mIvHomeAgentItemOneIconIs = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_item_one_icon_is, "field 'mIvHomeAgentItemOneIconIs'", ImageView.class);
    target.mIvHomeAgentVIconIs = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_v_icon_is, "field 'mIvHomeAgentVIconIs'", ImageView.class);
    target.mIvHomeAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_item_address, "field 'mIvHomeAgentItemAddress'", ImageView.class);
    target.mTvHomeAgentItemOneHaoping = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_one_haoping, "field 'mTvHomeAgentItemOneHaoping'", TextView.class);
    target.mLlHomeAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.ll_home_agent_item_address, "field 'mLlHomeAgentItemAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_agent_item_one_guanzhu, "field 'mTvHomeAgentItemOneGuanzhu' and method 'onViewClicked'");
    target.mTvHomeAgentItemOneGuanzhu = Utils.castView(view, R.id.tv_home_agent_item_one_guanzhu, "field 'mTvHomeAgentItemOneGuanzhu'", ImageView.class);
    guanzhuView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, and
    // otherwise forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHomeAgentItemNameTit = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_name_tit, "field 'mTvHomeAgentItemNameTit'", TextView.class);
    target.mTvHomeAgentItemOneName = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_one_name, "field 'mTvHomeAgentItemOneName'", TextView.class);
    target.mTvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'mTvTitleInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewAgentList target = this.target;
    // A second unbind fails immediately, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivHomeAgentItemOneIcon = null;
    target.mIvHomeAgentItemOneIconIs = null;
    target.mIvHomeAgentVIconIs = null;
    target.mIvHomeAgentItemAddress = null;
    target.mTvHomeAgentItemOneHaoping = null;
    target.mLlHomeAgentItemAddress = null;
    target.mTvHomeAgentItemOneGuanzhu = null;
    target.mTvHomeAgentItemNameTit = null;
    target.mTvHomeAgentItemOneName = null;
    target.mTvTitleInfo = null;

    // Removes the listener, so the view no longer holds a reference back to the activity through
    // it.
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
  }
}
