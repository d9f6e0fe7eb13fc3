/*
 * Connects an AppleAgentActivity to the views of its layout and sends clicks back to it. The
 * constructor looks up each required view by id, checks its type, and stores it in a field of the
 * activity. Five of those views also get a click listener that forwards to the activity's onClick.
 * The binder keeps its own references to those five views so unbind can detach their listeners
 * later. unbind is meant to run once after construction: it nulls the activity's view fields and
 * drops the listeners, and a second call throws.
 */
package com.velreza.auction.ui.activity.dakauser;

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
import com.velreza.auction.view.ClearEditText;

public class AppleAgentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is also how it detects a repeated
   * call.
   */
  private AppleAgentActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   * They stay non-null until unbind runs.
   */
  private View viewUserDistrictInfo;

  private View viewMainDirectory;

  private View viewCardFront;

  private View viewCardBack;

  private View viewIdcardBottom;

  @UiThread
  public AppleAgentActivity_ViewBinding(AppleAgentActivity target) {
    // Uses the window's decor view as the search root, so any id inside the whole window can be
    // found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppleAgentActivity_ViewBinding(final AppleAgentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted string names the field in that error. A failure part way through leaves the
    // earlier fields already assigned.
    target.mTvApplyMobileName = Utils.findRequiredViewAsType(source, R.id.tv_apply_mobile_name, "field 'mTvApplyMobileName'", TextView.class);
    target.mTvApplyMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_apply_mobile_number, "field 'mTvApplyMobileNumber'", TextView.class);
    target.mTvWeixinNumberName = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number_name, "field 'mTvWeixinNumberName'", TextView.class);
    target.mTvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'mTvWeixinNumber'", ClearEditText.class);
    target.mTvUserNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_name_info, "field 'mTvUserNameInfo'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", ClearEditText.class);
    target.mRlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'mRlUserName'", RelativeLayout.class);
    target.mTvIdcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'mTvIdcardNumber'", TextView.class);
    target.mCedIdcardNumber = Utils.findRequiredViewAsType(source, R.id.ced_idcard_number, "field 'mCedIdcardNumber'", ClearEditText.class);
    target.mRlIdcardNumberInfo = Utils.findRequiredViewAsType(source, R.id.rl_idcard_number_info, "field 'mRlIdcardNumberInfo'", RelativeLayout.class);
    target.mTvUserDistrict = Utils.findRequiredViewAsType(source, R.id.tv_user_district, "field 'mTvUserDistrict'", TextView.class);
    target.mCedDistrictName = Utils.findRequiredViewAsType(source, R.id.ced_district_name, "field 'mCedDistrictName'", TextView.class);
    target.mTvSelectAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_select_address_desc, "field 'mTvSelectAddressDesc'", TextView.class);
    target.mIvAppleAgentAddress = Utils.findRequiredViewAsType(source, R.id.iv_apple_agent_address, "field 'mIvAppleAgentAddress'", ImageView.class);
    // For clickable views, the view is fetched once untyped, cast for the activity field, then
    // kept in a binder field. The description names both the field and onClick, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_user_district_info, "field 'mRlUserDistrictInfo' and method 'onClick'");
    target.mRlUserDistrictInfo = Utils.castView(view, R.id.rl_user_district_info, "field 'mRlUserDistrictInfo'", RelativeLayout.class);
    viewUserDistrictInfo = view;
    // The debouncing listener filters rapid repeat clicks and then passes the clicked view on. The
    // activity's single onClick therefore receives clicks from all five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'mTvDetailedAddress'", TextView.class);
    target.mCedTvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ced_tv_detailed_address, "field 'mCedTvDetailedAddress'", ClearEditText.class);
    target.mRlDetailedAddress = Utils.findRequiredViewAsType(source, R.id.rl_detailed_address, "field 'mRlDetailedAddress'", RelativeLayout.class);
    target.mTvMainDirectory = Utils.findRequiredViewAsType(source, R.id.tv_main_directory, "field 'mTvMainDirectory'", TextView.class);
    target.mCedMainDirectory = Utils.findRequiredViewAsType(source, R.id.ced_main_directory, "field 'mCedMainDirectory'", TextView.class);
    target.mTvMainDirectoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_directory_desc, "field 'mTvMainDirectoryDesc'", TextView.class);
    target.mIvMainDirectory = Utils.findRequiredViewAsType(source, R.id.iv_main_directory, "field 'mIvMainDirectory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_directory, "field 'mRlMainDirectory' and method 'onClick'");
    target.mRlMainDirectory = Utils.castView(view, R.id.rl_main_directory, "field 'mRlMainDirectory'", RelativeLayout.class);
    viewMainDirectory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    // This view is bound with no type check, so the field gets a plain View.
    target.mTvCardNameLine = Utils.findRequiredView(source, R.id.tv_card_name_line, "field 'mTvCardNameLine'");
    target.mTvCardFront = Utils.findRequiredViewAsType(source, R.id.tv_card_front, "field 'mTvCardFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onClick'");
    target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
    viewCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlCardFront = Utils.findRequiredViewAsType(source, R.id.rl_card_front, "field 'mRlCardFront'", RelativeLayout.class);
    target.mTvCardBack = Utils.findRequiredViewAsType(source, R.id.tv_card_back, "field 'mTvCardBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onClick'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
    viewCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlCardBack = Utils.findRequiredViewAsType(source, R.id.rl_card_back, "field 'mRlCardBack'", RelativeLayout.class);
    target.mTvCardInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_info_desc, "field 'mTvCardInfoDesc'", TextView.class);
    // This input is a plain EditText, unlike the ClearEditText inputs above.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'mTvContentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard_bottom, "field 'mLlIdcardBottom' and method 'onClick'");
    target.mLlIdcardBottom = Utils.castView(view, R.id.ll_idcard_bottom, "field 'mLlIdcardBottom'", LinearLayout.class);
    viewIdcardBottom = view;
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
    AppleAgentActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder holds no reference to the activity once
    // unbind returns.
    this.target = null;

    // Nulling every bound field stops the activity object from holding on to the views after
    // unbinding.
    target.mTvApplyMobileName = null;
    target.mTvApplyMobileNumber = null;
    target.mTvWeixinNumberName = null;
    target.mTvWeixinNumber = null;
    target.mTvUserNameInfo = null;
    target.mEtUserName = null;
    target.mRlUserName = null;
    target.mTvIdcardNumber = null;
    target.mCedIdcardNumber = null;
    target.mRlIdcardNumberInfo = null;
    target.mTvUserDistrict = null;
    target.mCedDistrictName = null;
    target.mTvSelectAddressDesc = null;
    target.mIvAppleAgentAddress = null;
    target.mRlUserDistrictInfo = null;
    target.mTvDetailedAddress = null;
    target.mCedTvDetailedAddress = null;
    target.mRlDetailedAddress = null;
    target.mTvMainDirectory = null;
    target.mCedMainDirectory = null;
    target.mTvMainDirectoryDesc = null;
    target.mIvMainDirectory = null;
    target.mRlMainDirectory = null;
    target.mTvCardName = null;
    target.mTvCardNameLine = null;
    target.mTvCardFront = null;
    target.mIvCardFront = null;
    target.mRlCardFront = null;
    target.mTvCardBack = null;
    target.mIvCardBack = null;
    target.mRlCardBack = null;
    target.mTvCardInfoDesc = null;
    target.mEtContent = null;
    target.mTvContentNumber = null;
    target.mLlIdcardBottom = null;

    // Listeners are removed through the binder's own references because the activity fields were
    // nulled above. Each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable from the view.
    viewUserDistrictInfo.setOnClickListener(null);
    viewUserDistrictInfo = null;
    viewMainDirectory.setOnClickListener(null);
    viewMainDirectory = null;
    viewCardFront.setOnClickListener(null);
    viewCardFront = null;
    viewCardBack.setOnClickListener(null);
    viewCardBack = null;
    viewIdcardBottom.setOnClickListener(null);
    viewIdcardBottom = null;
  }
}
