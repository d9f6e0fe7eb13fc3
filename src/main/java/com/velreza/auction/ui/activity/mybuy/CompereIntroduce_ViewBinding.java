/*
 * Connects the views in CompereIntroduce's header to the activity's fields and routes taps on the
 * chat container to onViewClicked. The activity binds with its inflated header as the source, so
 * every lookup searches that header. unbind clears the fields, removes the chat listener, and
 * throws if it is called a second time.
 */
package com.velreza.auction.ui.activity.mybuy;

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

public class CompereIntroduce_ViewBinding implements Unbinder {
  private CompereIntroduce target;

  /**
   * Keeps the chat view so unbind can remove the click listener it attached.
   */
  private View chatView;

  @UiThread
  public CompereIntroduce_ViewBinding(CompereIntroduce target) {
    // This form searches the whole window through the decor view; the activity uses the
    // two-argument form with its header instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompereIntroduce_ViewBinding(final CompereIntroduce target, View source) {
    this.target = target;

    target.mTvAuctioneer = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer, "field 'mTvAuctioneer'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvOrganizationzConsult = Utils.findRequiredViewAsType(source, R.id.tv_organizationz_consult, "field 'mTvOrganizationzConsult'", TextView.class);
    // The chat view is fetched once and then cast. The same instance both fills mLlChat and
    // receives the click listener, and the message names both uses if the view is missing.
    View view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
    target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    chatView= view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRivAuctioneerIcon = Utils.findRequiredViewAsType(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
    target.mTvCompereIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_compere_introduce, "field 'mTvCompereIntroduce'", TextView.class);
    target.mRlNaozhong = Utils.findRequiredViewAsType(source, R.id.rl_naozhong, "field 'mRlNaozhong'", RelativeLayout.class);
    target.mTvPersonageIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_personage_introduce, "field 'mTvPersonageIntroduce'", TextView.class);
    target.mTvCompereListTit = Utils.findRequiredViewAsType(source, R.id.tv_compere_list_tit, "field 'mTvCompereListTit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompereIntroduce target = this.target;
    // A second unbind throws, so this can run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAuctioneer = null;
    target.mTvOrganization = null;
    target.mTvOrganizationzConsult = null;
    target.mLlChat = null;
    target.mRivAuctioneerIcon = null;
    target.mTvCompereIntroduce = null;
    target.mRlNaozhong = null;
    target.mTvPersonageIntroduce = null;
    target.mTvCompereListTit = null;

    // Removing the listener stops the chat view from calling back into the activity after unbind;
    // chatView is then dropped.
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
