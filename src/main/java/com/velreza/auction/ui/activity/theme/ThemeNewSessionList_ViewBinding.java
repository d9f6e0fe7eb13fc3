/*
 * Binds the session-list screen's views by resource id into fields of ThemeNewSessionList and
 * wires four of them to its single onViewClicked callback. The constructor looks up each view
 * under the source root, casts it to the field's type and stores it; clickable views are also kept
 * in private fields here. unbind undoes all of this exactly once, nulling the screen's view fields
 * and detaching every listener this class attached.
 */
package com.velreza.auction.ui.activity.theme;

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
import com.velreza.auction.view.dakaview.DakaSpannableTextView;

public class ThemeNewSessionList_ViewBinding implements Unbinder {
  private ThemeNewSessionList target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners after
   * the screen's own fields have been cleared.
   */
  private View chatView;

  private View auctioneerIconView;

  private View sessionTitleDetailsView;

  private View headView;

  @UiThread
  public ThemeNewSessionList_ViewBinding(ThemeNewSessionList target) {
    // Searches the whole window via its decor view, so every bound id must exist somewhere in the
    // screen's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeNewSessionList_ViewBinding(final ThemeNewSessionList target, View source) {
    // Stored so unbind can reach the screen and so a second unbind can be detected by the null
    // check there.
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted field name only goes
    // into that error message.
    target.mTvSynTitName = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_name, "field 'mTvSynTitName'", TextView.class);
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mTvThemeHomeAuctionTime = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_auction_time, "field 'mTvThemeHomeAuctionTime'", TextView.class);
    target.mTvAuctioneer = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer, "field 'mTvAuctioneer'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvOrganizationzConsult = Utils.findRequiredViewAsType(source, R.id.tv_organizationz_consult, "field 'mTvOrganizationzConsult'", TextView.class);
    // Clickable views take three steps: one lookup, a cast for the screen's field, and a raw copy
    // kept for unbind before the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
    target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    chatView = view;
    // All four listeners forward to the same onViewClicked, so the screen must tell them apart by
    // the clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon' and method 'onViewClicked'");
    target.mRivAuctioneerIcon = Utils.castView(view, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
    auctioneerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for display only; no click handler is attached here.
    target.mRlNaozhong = Utils.findRequiredViewAsType(source, R.id.rl_naozhong, "field 'mRlNaozhong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_session_title_details, "field 'mTvSessionTitleDetails' and method 'onViewClicked'");
    target.mTvSessionTitleDetails = Utils.castView(view, R.id.tv_session_title_details, "field 'mTvSessionTitleDetails'", DakaSpannableTextView.class);
    sessionTitleDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSessionHeadTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_session_head_title_more, "field 'mTvSessionHeadTitleMore'", TextView.class);
    target.mRlSessionHeadDesc = Utils.findRequiredViewAsType(source, R.id.rl_session_head_desc, "field 'mRlSessionHeadDesc'", RelativeLayout.class);
    // Here the whole header row is clickable, whereas ThemeSessionList binds the same id without a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'mLlHead' and method 'onViewClicked'");
    target.mLlHead = Utils.castView(view, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling the field makes unbind one-shot: a second call sees null and throws
    // instead of clearing twice.
    ThemeNewSessionList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the screen's references to its views so they are not used after unbinding.
    target.mTvSynTitName = null;
    target.mTvProductDesc = null;
    target.mTvThemeHomeAuctionTime = null;
    target.mTvAuctioneer = null;
    target.mTvOrganization = null;
    target.mTvOrganizationzConsult = null;
    target.mLlChat = null;
    target.mRivAuctioneerIcon = null;
    target.mRlNaozhong = null;
    target.mTvSessionTitleDetails = null;
    target.mTvSessionHeadTitleMore = null;
    target.mRlSessionHeadDesc = null;
    target.mLlHead = null;

    // Each anonymous listener captures the screen, so removing it stops the views from holding the
    // screen alive; the field itself is then dropped.
    chatView.setOnClickListener(null);
    chatView = null;
    auctioneerIconView.setOnClickListener(null);
    auctioneerIconView = null;
    sessionTitleDetailsView.setOnClickListener(null);
    sessionTitleDetailsView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
