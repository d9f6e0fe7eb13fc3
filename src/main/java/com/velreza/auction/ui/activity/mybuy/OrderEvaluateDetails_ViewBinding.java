/*
 * Connects the views of an order evaluation screen to fields of OrderEvaluateDetails and sends
 * clicks from fourteen of them to its one onViewClicked method, then undoes all of it in unbind.
 * The constructor looks up each view by resource id under a source view, casts it and stores it on
 * the target. Each view that takes clicks is also kept in a field of this class, so its listener
 * can be removed later. Every click goes through a ButterKnife DebouncingOnClickListener into
 * target.onViewClicked with the clicked view. unbind may run once after construction; a second
 * call throws.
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

public class OrderEvaluateDetails_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. unbind checks it for null to detect an earlier unbind, then
     * clears it.
     */
    private OrderEvaluateDetails target;
    /**
     * These fourteen fields keep the exact View objects that were given click listeners. unbind
     * reaches them here because it has already nulled the target's fields, and menu_text has no
     * target field at all.
     */
    private View viewIvStars1;
    private View viewIvStars2;
    private View viewIvStars3;
    private View viewIvStars4;
    private View viewIvStars5;
    private View viewIvServiceStars1;
    private View viewIvServiceStars2;
    private View viewIvServiceStars3;
    private View viewIvServiceStars4;
    private View viewIvServiceStars5;
    private View viewRlAnonymity;
    private View viewTvContactService;
    private View viewTvSubmitEvaluation;
    private View viewMenuText;

    @UiThread
    public OrderEvaluateDetails_ViewBinding(OrderEvaluateDetails target) {
        // Searches from the window's decor view, so ids are looked up across the whole activity
        // content. This works only after the activity's layout has been set; otherwise the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order, and any step can throw. If an id is missing, or its view is not of
     * the requested class, ButterKnife throws an exception whose message includes the quoted field
     * or method description. The remaining fields are then never set.
     */
    @UiThread
    public OrderEvaluateDetails_ViewBinding(final OrderEvaluateDetails target, View source) {
        this.target = target;
        target.mIvProIcon = Utils.findRequiredViewAsType(source, R.id.iv_pro_icon, "field 'mIvProIcon'", ImageView.class);
        target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
        target.mTvProQuality = Utils.findRequiredViewAsType(source, R.id.tv_pro_quality, "field 'mTvProQuality'", TextView.class);
        // Reused local that holds each clickable view between its lookup, its cast, its storage in
        // a field of this class and its listener setup.
        View view;
        // For click targets, lookup and cast are separate steps so the untyped View can also be
        // stored for unbind. The description names both the field and the method, so a failure
        // message cites both.
        view = Utils.findRequiredView(source, R.id.iv_stars1, "field 'mIvStars1' and method 'onViewClicked'");
        target.mIvStars1 = Utils.castView(view, R.id.iv_stars1, "field 'mIvStars1'", ImageView.class);
        viewIvStars1 = view;
        // The debouncing listener drops a click that comes before the previous debounced click has
        // been re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same method with the clicked view. That view, for
                // example the one with id R.id.iv_stars1, is the only thing that tells the
                // fourteen click sources apart.
                target.onViewClicked(v);
            }
        });
        // Stars two to five repeat the pattern of star one, each with its own listener object but
        // the same handler.
        view = Utils.findRequiredView(source, R.id.iv_stars2, "field 'mIvStars2' and method 'onViewClicked'");
        target.mIvStars2 = Utils.castView(view, R.id.iv_stars2, "field 'mIvStars2'", ImageView.class);
        viewIvStars2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stars3, "field 'mIvStars3' and method 'onViewClicked'");
        target.mIvStars3 = Utils.castView(view, R.id.iv_stars3, "field 'mIvStars3'", ImageView.class);
        viewIvStars3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stars4, "field 'mIvStars4' and method 'onViewClicked'");
        target.mIvStars4 = Utils.castView(view, R.id.iv_stars4, "field 'mIvStars4'", ImageView.class);
        viewIvStars4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stars5, "field 'mIvStars5' and method 'onViewClicked'");
        target.mIvStars5 = Utils.castView(view, R.id.iv_stars5, "field 'mIvStars5'", ImageView.class);
        viewIvStars5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the service stars, the views are bound as fields only and get no listener,
        // so tapping them does not reach onViewClicked.
        target.mTvProStutas = Utils.findRequiredViewAsType(source, R.id.tv_pro_stutas, "field 'mTvProStutas'", TextView.class);
        target.mRivAgentIcon = Utils.findRequiredViewAsType(source, R.id.riv_agent_icon, "field 'mRivAgentIcon'", RoundImageView.class);
        target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
        target.mIvAgentAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_address_icon, "field 'mIvAgentAddressIcon'", ImageView.class);
        target.mTvAgentAddress = Utils.findRequiredViewAsType(source, R.id.tv_agent_address, "field 'mTvAgentAddress'", TextView.class);
        target.mLlAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.ll_agent_item_address, "field 'mLlAgentItemAddress'", LinearLayout.class);
        // Although the field name starts with mTv, it is cast to ImageView, so the view with id
        // tv_agent_next must be an ImageView or a subclass or binding throws.
        target.mTvAgentNext = Utils.findRequiredViewAsType(source, R.id.tv_agent_next, "field 'mTvAgentNext'", ImageView.class);
        target.mTvSellerService = Utils.findRequiredViewAsType(source, R.id.tv_seller_service, "field 'mTvSellerService'", TextView.class);
        // Second row of five star images, separate from the first row, wired the same way to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.iv_service_stars1, "field 'mIvServiceStars1' and method 'onViewClicked'");
        target.mIvServiceStars1 = Utils.castView(view, R.id.iv_service_stars1, "field 'mIvServiceStars1'", ImageView.class);
        viewIvServiceStars1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_stars2, "field 'mIvServiceStars2' and method 'onViewClicked'");
        target.mIvServiceStars2 = Utils.castView(view, R.id.iv_service_stars2, "field 'mIvServiceStars2'", ImageView.class);
        viewIvServiceStars2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_stars3, "field 'mIvServiceStars3' and method 'onViewClicked'");
        target.mIvServiceStars3 = Utils.castView(view, R.id.iv_service_stars3, "field 'mIvServiceStars3'", ImageView.class);
        viewIvServiceStars3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_stars4, "field 'mIvServiceStars4' and method 'onViewClicked'");
        target.mIvServiceStars4 = Utils.castView(view, R.id.iv_service_stars4, "field 'mIvServiceStars4'", ImageView.class);
        viewIvServiceStars4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_stars5, "field 'mIvServiceStars5' and method 'onViewClicked'");
        target.mIvServiceStars5 = Utils.castView(view, R.id.iv_service_stars5, "field 'mIvServiceStars5'", ImageView.class);
        viewIvServiceStars5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvServiceStutas = Utils.findRequiredViewAsType(source, R.id.tv_service_stutas, "field 'mTvServiceStutas'", TextView.class);
        target.mEdEvaluationContent = Utils.findRequiredViewAsType(source, R.id.ed_evaluation_content, "field 'mEdEvaluationContent'", EditText.class);
        target.mRvAddPic = Utils.findRequiredViewAsType(source, R.id.rv_add_pic, "field 'mRvAddPic'", RecyclerView.class);
        // The cast requires the view with id evaluate_scroll to be the project's
        // ThemeRoomScrollView, not a plain ScrollView.
        target.mEvaluateScroll = Utils.findRequiredViewAsType(source, R.id.evaluate_scroll, "field 'mEvaluateScroll'", ThemeRoomScrollView.class);
        // The anonymity icon and text are bound only as fields. Taps on them are handled through
        // the enclosing rl_anonymity row below.
        target.mIvAnonymity = Utils.findRequiredViewAsType(source, R.id.iv_anonymity, "field 'mIvAnonymity'", ImageView.class);
        target.mTvAnonymity = Utils.findRequiredViewAsType(source, R.id.tv_anonymity, "field 'mTvAnonymity'", TextView.class);
        // The whole anonymity row is the click target, so a tap anywhere on it reaches
        // onViewClicked with the row as v, not the icon or text.
        view = Utils.findRequiredView(source, R.id.rl_anonymity, "field 'mRlAnonymity' and method 'onViewClicked'");
        target.mRlAnonymity = Utils.castView(view, R.id.rl_anonymity, "field 'mRlAnonymity'", RelativeLayout.class);
        viewRlAnonymity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'mTvContactService' and method 'onViewClicked'");
        target.mTvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'mTvContactService'", TextView.class);
        viewTvContactService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Submit and contact service reach the same onViewClicked as the stars, so they too pass
        // through the debounce guard.
        view = Utils.findRequiredView(source, R.id.tv_submit_evaluation, "field 'mTvSubmitEvaluation' and method 'onViewClicked'");
        target.mTvSubmitEvaluation = Utils.castView(view, R.id.tv_submit_evaluation, "field 'mTvSubmitEvaluation'", TextView.class);
        viewTvSubmitEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlBottomSubmit = Utils.findRequiredViewAsType(source, R.id.rl_bottom_submit, "field 'mRlBottomSubmit'", RelativeLayout.class);
        // menu_text has no field on the target; only its listener is bound. viewMenuText is
        // therefore the only reference through which unbind can detach it.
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
        // Copies the target into a local and then nulls the field before clearing views. This way
        // a second unbind sees null and throws instead of repeating work on a released activity.
        OrderEvaluateDetails target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every view field set in the constructor, so the activity no longer holds views
        // after unbinding.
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
        target.mEdEvaluationContent = null;
        target.mRvAddPic = null;
        target.mEvaluateScroll = null;
        target.mIvAnonymity = null;
        target.mTvAnonymity = null;
        target.mRlAnonymity = null;
        target.mTvContactService = null;
        target.mTvSubmitEvaluation = null;
        target.mRlBottomSubmit = null;
        // Removes each listener through the stored views. These fields are non-null here because
        // construction either set all fourteen or threw, and unbind cannot reach this point twice.
        // Removing the listener drops the anonymous listener that holds the target, and then the
        // field is released.
        viewIvStars1.setOnClickListener(null);
        viewIvStars1 = null;
        viewIvStars2.setOnClickListener(null);
        viewIvStars2 = null;
        viewIvStars3.setOnClickListener(null);
        viewIvStars3 = null;
        viewIvStars4.setOnClickListener(null);
        viewIvStars4 = null;
        viewIvStars5.setOnClickListener(null);
        viewIvStars5 = null;
        viewIvServiceStars1.setOnClickListener(null);
        viewIvServiceStars1 = null;
        viewIvServiceStars2.setOnClickListener(null);
        viewIvServiceStars2 = null;
        viewIvServiceStars3.setOnClickListener(null);
        viewIvServiceStars3 = null;
        viewIvServiceStars4.setOnClickListener(null);
        viewIvServiceStars4 = null;
        viewIvServiceStars5.setOnClickListener(null);
        viewIvServiceStars5 = null;
        viewRlAnonymity.setOnClickListener(null);
        viewRlAnonymity = null;
        viewTvContactService.setOnClickListener(null);
        viewTvContactService = null;
        viewTvSubmitEvaluation.setOnClickListener(null);
        viewTvSubmitEvaluation = null;
        // Done last, like the other listener views; menu_text can be detached only through this
        // field because the target has none for it.
        viewMenuText.setOnClickListener(null);
        viewMenuText = null;
    }
}
