/*
 * Assigns the search activity's annotated view fields from views found by id and routes four
 * clickable views to its onClick. The constructor looks up each id in the source view and throws,
 * naming the field, if a required view is missing or of the wrong type. Clicks pass through
 * DebouncingOnClickListener, which ignores further clicks until its posted re-enable runs. unbind
 * clears every field, detaches the four listeners, and throws if called again.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class DakaHomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private DakaHomeSearchActivity target;

  /**
   * The four views below received click listeners and are kept so unbind can remove them.
   */
  private View viewHomeSearchProduct;

  private View viewSearchAgent;

  private View viewHomeSearchBack;

  private View viewHomeSearchCancel;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found.
   */
  @UiThread
  public DakaHomeSearchActivity_ViewBinding(DakaHomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaHomeSearchActivity_ViewBinding(final DakaHomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSynTitLine = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_line, "field 'mTvSynTitLine'", TextView.class);
    target.mIvSearchProduct = Utils.findRequiredViewAsType(source, R.id.iv_search_product, "field 'mIvSearchProduct'", ImageView.class);
    // Lookup and cast are split here, unlike the plain fields, so the same View can be stored for
    // unbinding and given a listener; the description names both the field and the onClick method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.rl_home_search_product, "field 'mRlHomeSearchProduct' and method 'onClick'");
    target.mRlHomeSearchProduct = Utils.castView(view, R.id.rl_home_search_product, "field 'mRlHomeSearchProduct'", RelativeLayout.class);
    viewHomeSearchProduct = view;
    // doClick forwards the clicked view, and onClick then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSearchAgent = Utils.findRequiredViewAsType(source, R.id.iv_search_agent, "field 'mIvSearchAgent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_agent, "field 'mRlSearchAgent' and method 'onClick'");
    target.mRlSearchAgent = Utils.castView(view, R.id.rl_search_agent, "field 'mRlSearchAgent'", RelativeLayout.class);
    viewSearchAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlHomeSearchSelect = Utils.findRequiredViewAsType(source, R.id.ll_home_search_select, "field 'mLlHomeSearchSelect'", LinearLayout.class);
    target.mLlHomeSearchEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_home_search_emptyview, "field 'mLlHomeSearchEmptyview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_search_back, "field 'mIvHomeSearchBack' and method 'onClick'");
    target.mIvHomeSearchBack = Utils.castView(view, R.id.iv_home_search_back, "field 'mIvHomeSearchBack'", ImageView.class);
    viewHomeSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_search_cancel, "field 'mIvHomeSearchCancel' and method 'onClick'");
    target.mIvHomeSearchCancel = Utils.castView(view, R.id.iv_home_search_cancel, "field 'mIvHomeSearchCancel'", TextView.class);
    viewHomeSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdHomeSerach = Utils.findRequiredViewAsType(source, R.id.ed_home_serach, "field 'mEdHomeSerach'", EditText.class);
    target.mRlSeachTit = Utils.findRequiredViewAsType(source, R.id.rl_seach_tit, "field 'mRlSeachTit'", RelativeLayout.class);
    target.mRlSynTit = Utils.findRequiredViewAsType(source, R.id.rl_syn_tit, "field 'mRlSynTit'", RelativeLayout.class);
    target.mRvHomeSearch = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'mRvHomeSearch'", RecyclerView.class);
    target.mSrHomeSearch = Utils.findRequiredViewAsType(source, R.id.sr_home_search, "field 'mSrHomeSearch'", SwipeRefreshLayout.class);
    target.mRlHomeSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_home_search_root, "field 'mRlHomeSearchRoot'", RelativeLayout.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaHomeSearchActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynTitLine = null;
    target.mIvSearchProduct = null;
    target.mRlHomeSearchProduct = null;
    target.mIvSearchAgent = null;
    target.mRlSearchAgent = null;
    target.mLlHomeSearchSelect = null;
    target.mLlHomeSearchEmptyview = null;
    target.mIvHomeSearchBack = null;
    target.mIvHomeSearchCancel = null;
    target.mEdHomeSerach = null;
    target.mRlSeachTit = null;
    target.mRlSynTit = null;
    target.mRvHomeSearch = null;
    target.mSrHomeSearch = null;
    target.mRlHomeSearchRoot = null;
    target.mRlAuctionParent = null;

    // Clearing the listeners removes the callbacks from the views into the activity before the
    // references are dropped.
    viewHomeSearchProduct.setOnClickListener(null);
    viewHomeSearchProduct = null;
    viewSearchAgent.setOnClickListener(null);
    viewSearchAgent = null;
    viewHomeSearchBack.setOnClickListener(null);
    viewHomeSearchBack = null;
    viewHomeSearchCancel.setOnClickListener(null);
    viewHomeSearchCancel = null;
  }
}
