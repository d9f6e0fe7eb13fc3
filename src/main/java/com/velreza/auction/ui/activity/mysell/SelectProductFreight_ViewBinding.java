/*
 * Binds the view fields of a SelectProductFreight activity from a root view and wires a click
 * handler onto one row. The constructor looks up each view by id, stores it into the activity's
 * fields and attaches a debounced listener to the select-freight row that forwards to
 * target.onViewClicked. unbind() clears every field and that listener, and can run only once per
 * binding. Views are looked up only during construction, so the layout must already be inflated
 * when the binding is created.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SelectProductFreight_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; setting it to null there also marks this binding as cleared.
   */
  private SelectProductFreight target;

  /**
   * Keeps the one view that got a click listener, so unbind can remove that listener later.
   */
  private View viewSelectFreight;

  @UiThread
  public SelectProductFreight_ViewBinding(SelectProductFreight target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductFreight_ViewBinding(final SelectProductFreight target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.mTvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'mTvFreightName'", TextView.class);
    target.mEdtFreightNumber = Utils.findRequiredViewAsType(source, R.id.edt_freight_number, "field 'mEdtFreightNumber'", EditText.class);
    target.mTvFreightNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_number, "field 'mTvFreightNumber'", TextView.class);
    target.mIvSelectFreight = Utils.findRequiredViewAsType(source, R.id.iv_select_freight, "field 'mIvSelectFreight'", ImageView.class);
    target.mTvSelectFreight = Utils.findRequiredViewAsType(source, R.id.tv_select_freight, "field 'mTvSelectFreight'", TextView.class);
    // The lookup and the cast are split because this view is both stored in a field and given a
    // listener, which is why the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_select_freight, "field 'mLlSelectFreight' and method 'onViewClicked'");
    target.mLlSelectFreight = Utils.castView(view, R.id.ll_select_freight, "field 'mLlSelectFreight'", LinearLayout.class);
    viewSelectFreight = view;
    // The debouncing listener ignores further taps until it re-arms itself, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rest of the fields are only assigned and get no listeners; they form parallel groups
    // (Zh, GAT, Global) of name, input, icon, label and row views.
    target.mRlZhFreight = Utils.findRequiredViewAsType(source, R.id.rl_zh_freight, "field 'mRlZhFreight'", RelativeLayout.class);
    target.mTvGATFreightName = Utils.findRequiredViewAsType(source, R.id.tv_g_a_t_freight_name, "field 'mTvGATFreightName'", TextView.class);
    target.mEdtGATFreightNumber = Utils.findRequiredViewAsType(source, R.id.edt_g_a_t_freight_number, "field 'mEdtGATFreightNumber'", EditText.class);
    target.mIvGatSelectFreight = Utils.findRequiredViewAsType(source, R.id.iv_gat_select_freight, "field 'mIvGatSelectFreight'", ImageView.class);
    target.mTvGatSelectFreight = Utils.findRequiredViewAsType(source, R.id.tv_gat_select_freight, "field 'mTvGatSelectFreight'", TextView.class);
    // Unlike mLlSelectFreight, this row gets no click listener here.
    target.mLlGatSelectFreight = Utils.findRequiredViewAsType(source, R.id.ll_gat_select_freight, "field 'mLlGatSelectFreight'", LinearLayout.class);
    target.mRlGATFreight = Utils.findRequiredViewAsType(source, R.id.rl_g_a_t_freight, "field 'mRlGATFreight'", RelativeLayout.class);
    target.mTvGlobalFreightName = Utils.findRequiredViewAsType(source, R.id.tv_global_freight_name, "field 'mTvGlobalFreightName'", TextView.class);
    target.mEdtGlobalFreightNumber = Utils.findRequiredViewAsType(source, R.id.edt_global_freight_number, "field 'mEdtGlobalFreightNumber'", EditText.class);
    target.mIvGlobalSelectFreight = Utils.findRequiredViewAsType(source, R.id.iv_global_select_freight, "field 'mIvGlobalSelectFreight'", ImageView.class);
    target.mTvGlobalSelectFreight = Utils.findRequiredViewAsType(source, R.id.tv_global_select_freight, "field 'mTvGlobalSelectFreight'", TextView.class);
    target.mLlGlobalSelectFreight = Utils.findRequiredViewAsType(source, R.id.ll_global_select_freight, "field 'mLlGlobalSelectFreight'", LinearLayout.class);
    target.mRlGlobalFreight = Utils.findRequiredViewAsType(source, R.id.rl_global_freight, "field 'mRlGlobalFreight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the views can still be nulled after
    // the binding is marked cleared.
    SelectProductFreight target = this.target;
    // A second unbind call fails here instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mTvFreightName = null;
    target.mEdtFreightNumber = null;
    target.mTvFreightNumber = null;
    target.mIvSelectFreight = null;
    target.mTvSelectFreight = null;
    target.mLlSelectFreight = null;
    target.mRlZhFreight = null;
    target.mTvGATFreightName = null;
    target.mEdtGATFreightNumber = null;
    target.mIvGatSelectFreight = null;
    target.mTvGatSelectFreight = null;
    target.mLlGatSelectFreight = null;
    target.mRlGATFreight = null;
    target.mTvGlobalFreightName = null;
    target.mEdtGlobalFreightNumber = null;
    target.mIvGlobalSelectFreight = null;
    target.mTvGlobalSelectFreight = null;
    target.mLlGlobalSelectFreight = null;
    target.mRlGlobalFreight = null;

    // Removing the listener drops the anonymous handler that captures the activity.
    viewSelectFreight.setOnClickListener(null);
    viewSelectFreight = null;
  }
}
