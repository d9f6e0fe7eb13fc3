/*
 * Binds the views of the OrderLookEvaluate screen to its fields and routes five clickable views to
 * its single onViewClicked handler. The two-argument constructor looks up each view id under a
 * root view, casts it to the declared class and stores it on the target. It also keeps its own
 * reference to each clickable view so the listener can be removed later. unbind reverses this: it
 * nulls every target field, detaches the five listeners and clears its own target reference, so a
 * binding can be torn down only once.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

public class OrderLookEvaluate_ViewBinding implements Unbinder {
    /**
     * Holds the screen whose fields are filled. It becomes null in unbind, and that null is how a
     * second unbind is detected.
     */
    private OrderLookEvaluate target;

    /**
     * Clickable views are stored here apart from the target's fields. menu_text has no field on
     * the target, and these references must outlive the nulled fields so unbind can still detach
     * their listeners.
     */
    private View viewUpdateEvaluation;
    private View viewAddToAnonymity;
    private View viewAddToService;
    private View viewAddToSubmitEvaluation;
    private View viewMenuText;

    /**
     * Constructor for an activity: it uses the window's decor view as the lookup root. Every id
     * below must already be in the window's content, so this must run after setContentView.
     */
    @UiThread
    public OrderLookEvaluate_ViewBinding(OrderLookEvaluate target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderLookEvaluate_ViewBinding(final OrderLookEvaluate target, View source) {
        // Stored before any lookup, so unbind can later find and clear the same screen.
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not of the named class. The description string names the field in that message, so a
        // layout missing any id fails here at bind time instead of later with a null field.
        target.mIvProIcon = Utils.findRequiredViewAsType(source, R.id.iv_pro_icon, "field 'mIvProIcon'", ImageView.class);
        target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
        target.mTvProQuality = Utils.findRequiredViewAsType(source, R.id.tv_pro_quality, "field 'mTvProQuality'", TextView.class);
        target.mIvStars1 = Utils.findRequiredViewAsType(source, R.id.iv_stars1, "field 'mIvStars1'", ImageView.class);
        target.mIvStars2 = Utils.findRequiredViewAsType(source, R.id.iv_stars2, "field 'mIvStars2'", ImageView.class);
        target.mIvStars3 = Utils.findRequiredViewAsType(source, R.id.iv_stars3, "field 'mIvStars3'", ImageView.class);
        target.mIvStars4 = Utils.findRequiredViewAsType(source, R.id.iv_stars4, "field 'mIvStars4'", ImageView.class);
        target.mIvStars5 = Utils.findRequiredViewAsType(source, R.id.iv_stars5, "field 'mIvStars5'", ImageView.class);
        target.mTvProStutas = Utils.findRequiredViewAsType(source, R.id.tv_pro_stutas, "field 'mTvProStutas'", TextView.class);
        target.mRivAgentIcon = Utils.findRequiredViewAsType(source, R.id.riv_agent_icon, "field 'mRivAgentIcon'", RoundImageView.class);
        target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
        target.mIvAgentAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_address_icon, "field 'mIvAgentAddressIcon'", ImageView.class);
        target.mTvAgentAddress = Utils.findRequiredViewAsType(source, R.id.tv_agent_address, "field 'mTvAgentAddress'", TextView.class);
        target.mLlAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.ll_agent_item_address, "field 'mLlAgentItemAddress'", LinearLayout.class);
        // Cast to ImageView, so the view at tv_agent_next in the layout must be an ImageView or a
        // subclass, whatever its field prefix suggests.
        target.mTvAgentNext = Utils.findRequiredViewAsType(source, R.id.tv_agent_next, "field 'mTvAgentNext'", ImageView.class);
        target.mTvSellerService = Utils.findRequiredViewAsType(source, R.id.tv_seller_service, "field 'mTvSellerService'", TextView.class);
        target.mIvServiceStars1 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars1, "field 'mIvServiceStars1'", ImageView.class);
        target.mIvServiceStars2 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars2, "field 'mIvServiceStars2'", ImageView.class);
        target.mIvServiceStars3 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars3, "field 'mIvServiceStars3'", ImageView.class);
        target.mIvServiceStars4 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars4, "field 'mIvServiceStars4'", ImageView.class);
        target.mIvServiceStars5 = Utils.findRequiredViewAsType(source, R.id.iv_service_stars5, "field 'mIvServiceStars5'", ImageView.class);
        target.mTvServiceStutas = Utils.findRequiredViewAsType(source, R.id.tv_service_stutas, "field 'mTvServiceStutas'", TextView.class);
        target.mRvShowPic = Utils.findRequiredViewAsType(source, R.id.rv_show_pic, "field 'mRvShowPic'", RecyclerView.class);
        target.mTvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'mTvEvaluationContent'", TextView.class);
        target.mTvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'mTvEvaluationTime'", TextView.class);
        // For clickable views, lookup and cast are split. findRequiredView first returns the plain
        // View, which is then cast into the field, kept for unbind and given a listener. The
        // message names both the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_update_evaluation, "field 'mTvUpdateEvaluation' and method 'onViewClicked'");
        target.mTvUpdateEvaluation = Utils.castView(view, R.id.tv_update_evaluation, "field 'mTvUpdateEvaluation'", TextView.class);
        // Kept so unbind can still reach this view after target.mTvUpdateEvaluation has been set
        // to null.
        viewUpdateEvaluation = view;
        // The debouncing listener drops repeat clicks that arrive before clicks are re-enabled on
        // the next main-thread pass. All five views forward to the same onViewClicked, which has
        // to tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSellEvalateOne = Utils.findRequiredViewAsType(source, R.id.tv_sell_evalate_one, "field 'mTvSellEvalateOne'", TextView.class);
        target.mTvSellEvalateTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_sell_evalate_time_one, "field 'mTvSellEvalateTimeOne'", TextView.class);
        target.mRlSellEvalateOne = Utils.findRequiredViewAsType(source, R.id.rl_sell_evalate_one, "field 'mRlSellEvalateOne'", RelativeLayout.class);
        target.mEdAddToEvaluate = Utils.findRequiredViewAsType(source, R.id.ed_add_to_evaluate, "field 'mEdAddToEvaluate'", EditText.class);
        target.mLlBottomAddToEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_bottom_add_to_evaluate, "field 'mLlBottomAddToEvaluate'", LinearLayout.class);
        target.mTvAddToEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_add_to_evaluate_content, "field 'mTvAddToEvaluateContent'", TextView.class);
        target.mTvAddToEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_add_to_evaluation_time, "field 'mTvAddToEvaluationTime'", TextView.class);
        target.mLlAddToEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_add_to_evaluate, "field 'mLlAddToEvaluate'", LinearLayout.class);
        target.mTvSellEvalate = Utils.findRequiredViewAsType(source, R.id.tv_sell_evalate, "field 'mTvSellEvalate'", TextView.class);
        target.mTvSellEvalateTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_evalate_time, "field 'mTvSellEvalateTime'", TextView.class);
        target.mRlSellEvalate = Utils.findRequiredViewAsType(source, R.id.rl_sell_evalate, "field 'mRlSellEvalate'", RelativeLayout.class);
        // The layout must supply ThemeRoomScrollView, or a subclass, at evaluate_scroll; a plain
        // ScrollView there fails the cast.
        target.mEvaluateScroll = Utils.findRequiredViewAsType(source, R.id.evaluate_scroll, "field 'mEvaluateScroll'", ThemeRoomScrollView.class);
        target.mIvAddToAnonymity = Utils.findRequiredViewAsType(source, R.id.iv_add_to_anonymity, "field 'mIvAddToAnonymity'", ImageView.class);
        target.mTvAddToAnonymity = Utils.findRequiredViewAsType(source, R.id.tv_add_to_anonymity, "field 'mTvAddToAnonymity'", TextView.class);
        // This clickable container wraps the anonymity icon and text bound just above; the click
        // is taken on the container, not on those two child views.
        view = Utils.findRequiredView(source, R.id.rl_add_to_anonymity, "field 'mRlAddToAnonymity' and method 'onViewClicked'");
        target.mRlAddToAnonymity = Utils.castView(view, R.id.rl_add_to_anonymity, "field 'mRlAddToAnonymity'", RelativeLayout.class);
        viewAddToAnonymity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_to_service, "field 'mTvAddToService' and method 'onViewClicked'");
        target.mTvAddToService = Utils.castView(view, R.id.tv_add_to_service, "field 'mTvAddToService'", TextView.class);
        viewAddToService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_to_submit_evaluation, "field 'mTvAddToSubmitEvaluation' and method 'onViewClicked'");
        target.mTvAddToSubmitEvaluation = Utils.castView(view, R.id.tv_add_to_submit_evaluation, "field 'mTvAddToSubmitEvaluation'", TextView.class);
        viewAddToSubmitEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlAddToEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_add_to_evaluate, "field 'mRlAddToEvaluate'", RelativeLayout.class);
        // menu_text is bound only for its click: no field on the target receives it, so
        // viewMenuText is the only reference that unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
        viewMenuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read into a local first, so the guard can run and this.target can be cleared
        // before the fields are nulled through the local.
        OrderLookEvaluate target = this.target;
        // A second unbind throws because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the screen's references to its view tree. After this,
        // the fields must not be used until a new binding fills them again.
        target.mIvProIcon = null;
        target.mTvProName = null;
        target.mTvProQuality = null;
        target.mIvStars1 = null;
        target.mIvStars2 = null;
        target.mIvStars3 = null;
        target.mIvStars4 = null;
        target.mIvStars5 = null;
        target.mTvProStutas = null;
        target.mRivAgentIcon = null;
        target.mTvAgentName = null;
        target.mIvAgentAddressIcon = null;
        target.mTvAgentAddress = null;
        target.mLlAgentItemAddress = null;
        target.mTvAgentNext = null;
        target.mTvSellerService = null;
        target.mIvServiceStars1 = null;
        target.mIvServiceStars2 = null;
        target.mIvServiceStars3 = null;
        target.mIvServiceStars4 = null;
        target.mIvServiceStars5 = null;
        target.mTvServiceStutas = null;
        target.mRvShowPic = null;
        target.mTvEvaluationContent = null;
        target.mTvEvaluationTime = null;
        target.mTvUpdateEvaluation = null;
        target.mTvSellEvalateOne = null;
        target.mTvSellEvalateTimeOne = null;
        target.mRlSellEvalateOne = null;
        target.mEdAddToEvaluate = null;
        target.mLlBottomAddToEvaluate = null;
        target.mTvAddToEvaluateContent = null;
        target.mTvAddToEvaluationTime = null;
        target.mLlAddToEvaluate = null;
        target.mTvSellEvalate = null;
        target.mTvSellEvalateTime = null;
        target.mRlSellEvalate = null;
        target.mEvaluateScroll = null;
        target.mIvAddToAnonymity = null;
        target.mTvAddToAnonymity = null;
        target.mRlAddToAnonymity = null;
        target.mTvAddToService = null;
        target.mTvAddToSubmitEvaluation = null;
        target.mRlAddToEvaluate = null;

        // Each listener is an anonymous class that captures target. Removing it drops the view's
        // hidden reference to the screen, and a late click can no longer reach onViewClicked.
        viewUpdateEvaluation.setOnClickListener(null);
        viewUpdateEvaluation = null;
        viewAddToAnonymity.setOnClickListener(null);
        viewAddToAnonymity = null;
        viewAddToService.setOnClickListener(null);
        viewAddToService = null;
        viewAddToSubmitEvaluation.setOnClickListener(null);
        viewAddToSubmitEvaluation = null;
        viewMenuText.setOnClickListener(null);
        viewMenuText = null;
    }
}
