/*
 * Connects a MySellAddStoreActivity to its form layout. The constructor looks up each view by
 * resource ID and assigns 57 of them to fields on the activity. It also attaches debounced click
 * listeners to fourteen views, all routed to the activity's single onViewClicked(View), which must
 * tell them apart by the view it receives. Every lookup is required, so a missing ID or wrong view
 * class aborts construction with an exception naming the field. unbind nulls the same 57 fields
 * and removes all fourteen listeners, and throws if called a second time.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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
import com.velreza.auction.view.dragrecyclerview.DragRecyclerView;

public class MySellAddStoreActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the binding as already
     * released.
     */
    private MySellAddStoreActivity target;

    /**
     * These fourteen fields exist only so unbind can detach each click listener; two of them, for
     * menu_text and iv_navigation, have no matching field on the activity at all.
     */
    private View viewSelectTheme;
    private View viewSelectCategory;
    private View viewEditionDesc;
    private View viewSignatureDesc;
    private View viewSelectDescribe;
    private View viewReservePriceIcon;
    private View viewFreight;
    private View viewService;
    private View viewCompere;
    private View viewDraft;
    private View viewSubmit;
    private View viewOkSubmit;
    private View viewMenuText;
    private View viewNavigation;

    @UiThread
    public MySellAddStoreActivity_ViewBinding(MySellAddStoreActivity target) {
        // Uses the decor view as the search root, so this overload only works once the activity's
        // content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySellAddStoreActivity_ViewBinding(final MySellAddStoreActivity target, View source) {
        // The target parameter is final because each anonymous listener below captures it to call
        // onViewClicked.
        this.target = target;

        View view;
        // A required lookup: throws an IllegalStateException carrying the quoted description when
        // the ID is absent, and fails when the found view is not a DragRecyclerView.
        target.mAddImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'mAddImg'", DragRecyclerView.class);
        target.mTvSelectTheme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'mTvSelectTheme'", TextView.class);
        target.mTvEditTheme = Utils.findRequiredViewAsType(source, R.id.tv_edit_theme, "field 'mTvEditTheme'", TextView.class);
        target.mIvEditThemeNext = Utils.findRequiredViewAsType(source, R.id.iv_edit_theme_next, "field 'mIvEditThemeNext'", ImageView.class);
        // The view is fetched untyped first because it is reused for the listener; castView then
        // checks that it is a RelativeLayout before it is stored.
        view = Utils.findRequiredView(source, R.id.rl_select_theme, "field 'mRlSelectTheme' and method 'onViewClicked'");
        target.mRlSelectTheme = Utils.castView(view, R.id.rl_select_theme, "field 'mRlSelectTheme'", RelativeLayout.class);
        viewSelectTheme = view;
        // Debounced, so a second tap arriving before the main thread has run again is ignored
        // rather than starting the theme action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'mTvHeadline'", TextView.class);
        target.mEditHeadline = Utils.findRequiredViewAsType(source, R.id.edit_headline, "field 'mEditHeadline'", EditText.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
        target.mEditAuthor = Utils.findRequiredViewAsType(source, R.id.edit_author, "field 'mEditAuthor'", EditText.class);
        target.mTvSelectCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'mTvSelectCategory'", TextView.class);
        // Bound as TextView although the ID starts with edit_; an EditText in the layout would
        // still pass, since EditText extends TextView.
        target.mEditSelectCategory = Utils.findRequiredViewAsType(source, R.id.edit_select_category, "field 'mEditSelectCategory'", TextView.class);
        target.mIvSelectCategoryNext = Utils.findRequiredViewAsType(source, R.id.iv_select_category_next, "field 'mIvSelectCategoryNext'", ImageView.class);
        // Same pattern as the theme row: the whole RelativeLayout row is the click target, not the
        // TextView or arrow ImageView inside it.
        view = Utils.findRequiredView(source, R.id.rl_select_category, "field 'mRlSelectCategory' and method 'onViewClicked'");
        target.mRlSelectCategory = Utils.castView(view, R.id.rl_select_category, "field 'mRlSelectCategory'", RelativeLayout.class);
        viewSelectCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTexture = Utils.findRequiredViewAsType(source, R.id.tv_texture, "field 'mTvTexture'", TextView.class);
        target.mEditTexture = Utils.findRequiredViewAsType(source, R.id.edit_texture, "field 'mEditTexture'", EditText.class);
        target.mTvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'mTvMeasure'", TextView.class);
        // The height, width and depth inputs are three separate EditText fields, each looked up on
        // its own, so any one missing from the layout aborts the whole binding.
        target.mEditMeasureH = Utils.findRequiredViewAsType(source, R.id.edit_measure_h, "field 'mEditMeasureH'", EditText.class);
        target.mTvHToW = Utils.findRequiredViewAsType(source, R.id.tv_h_to_w, "field 'mTvHToW'", TextView.class);
        target.mEditMeasureW = Utils.findRequiredViewAsType(source, R.id.edit_measure_w, "field 'mEditMeasureW'", EditText.class);
        target.mTvWToDepth = Utils.findRequiredViewAsType(source, R.id.tv_w_to_depth, "field 'mTvWToDepth'", TextView.class);
        // The resource ID ends in an underscore while the field name does not; the mapping is only
        // this explicit ID and string.
        target.mTvX = Utils.findRequiredViewAsType(source, R.id.tv_x_, "field 'mTvX'", TextView.class);
        target.mEditMeasureDepth = Utils.findRequiredViewAsType(source, R.id.edit_measure_depth, "field 'mEditMeasureDepth'", EditText.class);
        target.mTvDepthCm = Utils.findRequiredViewAsType(source, R.id.tv_depth_cm, "field 'mTvDepthCm'", TextView.class);
        target.mRlDepth = Utils.findRequiredViewAsType(source, R.id.rl_depth_, "field 'mRlDepth'", RelativeLayout.class);
        target.mTvEditionName = Utils.findRequiredViewAsType(source, R.id.tv_edition_name, "field 'mTvEditionName'", TextView.class);
        target.mEditEdition = Utils.findRequiredViewAsType(source, R.id.edit_edition, "field 'mEditEdition'", EditText.class);
        // An ImageView gets a click handler here, so onViewClicked receives this ImageView rather
        // than a row layout when it is tapped.
        view = Utils.findRequiredView(source, R.id.iv_edition_desc, "field 'mIvEditionDesc' and method 'onViewClicked'");
        target.mIvEditionDesc = Utils.castView(view, R.id.iv_edition_desc, "field 'mIvEditionDesc'", ImageView.class);
        viewEditionDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlEdition = Utils.findRequiredViewAsType(source, R.id.rl_edition, "field 'mRlEdition'", RelativeLayout.class);
        target.mTvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'mTvYears'", TextView.class);
        target.mEditYears = Utils.findRequiredViewAsType(source, R.id.edit_years, "field 'mEditYears'", EditText.class);
        target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
        target.mEditSignature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'mEditSignature'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_signature_desc, "field 'mIvSignatureDesc' and method 'onViewClicked'");
        target.mIvSignatureDesc = Utils.castView(view, R.id.iv_signature_desc, "field 'mIvSignatureDesc'", ImageView.class);
        viewSignatureDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlSignature = Utils.findRequiredViewAsType(source, R.id.rl_signature, "field 'mRlSignature'", RelativeLayout.class);
        target.mTvSelectDescribe = Utils.findRequiredViewAsType(source, R.id.tv_select_describe, "field 'mTvSelectDescribe'", TextView.class);
        // Another edit_ ID typed as TextView; the activity sees only TextView methods on this
        // field.
        target.mEditSelectDescribe = Utils.findRequiredViewAsType(source, R.id.edit_select_describe, "field 'mEditSelectDescribe'", TextView.class);
        target.mIvSelectDescribeNext = Utils.findRequiredViewAsType(source, R.id.iv_select_describe_next, "field 'mIvSelectDescribeNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_describe, "field 'mRlSelectDescribe' and method 'onViewClicked'");
        target.mRlSelectDescribe = Utils.castView(view, R.id.rl_select_describe, "field 'mRlSelectDescribe'", RelativeLayout.class);
        viewSelectDescribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvReservePrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_price, "field 'mTvReservePrice'", TextView.class);
        target.mEditReservePrice = Utils.findRequiredViewAsType(source, R.id.edit_reserve_price, "field 'mEditReservePrice'", EditText.class);
        // The reserve price icon is clickable, while the EditText beside it is bound with no
        // listener and takes plain text input.
        view = Utils.findRequiredView(source, R.id.iv_reserve_price_icon, "field 'mIvReservePriceIcon' and method 'onViewClicked'");
        target.mIvReservePriceIcon = Utils.castView(view, R.id.iv_reserve_price_icon, "field 'mIvReservePriceIcon'", ImageView.class);
        viewReservePriceIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectFreight = Utils.findRequiredViewAsType(source, R.id.tv_select_freight, "field 'mTvSelectFreight'", TextView.class);
        target.mEditSelectFreight = Utils.findRequiredViewAsType(source, R.id.edit_select_freight, "field 'mEditSelectFreight'", TextView.class);
        target.mIvSelectFreightNext = Utils.findRequiredViewAsType(source, R.id.iv_select_freight_next, "field 'mIvSelectFreightNext'", ImageView.class);
        // The freight row's field and listener share one lookup, so both refer to the same
        // RelativeLayout instance.
        view = Utils.findRequiredView(source, R.id.rl_freight, "field 'mRlFreight' and method 'onViewClicked'");
        target.mRlFreight = Utils.castView(view, R.id.rl_freight, "field 'mRlFreight'", RelativeLayout.class);
        viewFreight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'mTvSelectService'", TextView.class);
        target.mEditSelectService = Utils.findRequiredViewAsType(source, R.id.edit_select_service, "field 'mEditSelectService'", TextView.class);
        target.mIvSelectServiceNext = Utils.findRequiredViewAsType(source, R.id.iv_select_service_next, "field 'mIvSelectServiceNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_service, "field 'mRlService' and method 'onViewClicked'");
        target.mRlService = Utils.castView(view, R.id.rl_service, "field 'mRlService'", RelativeLayout.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Typed as RoundImageView, a view class of this project; the cast fails if the layout
        // places a plain ImageView under this ID.
        target.mIvSelectCompere = Utils.findRequiredViewAsType(source, R.id.iv_select_compere, "field 'mIvSelectCompere'", RoundImageView.class);
        target.mEditSelectCompere = Utils.findRequiredViewAsType(source, R.id.edit_select_compere, "field 'mEditSelectCompere'", TextView.class);
        target.mIvSelectCompereNext = Utils.findRequiredViewAsType(source, R.id.iv_select_compere_next, "field 'mIvSelectCompereNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_compere, "field 'mRlCompere' and method 'onViewClicked'");
        target.mRlCompere = Utils.castView(view, R.id.rl_compere, "field 'mRlCompere'", RelativeLayout.class);
        viewCompere = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The draft, submit and ok-submit buttons all go through the same onViewClicked, so the
        // activity must branch on the view's ID to separate saving a draft from submitting.
        view = Utils.findRequiredView(source, R.id.tv_draft, "field 'mTvDraft' and method 'onViewClicked'");
        target.mTvDraft = Utils.castView(view, R.id.tv_draft, "field 'mTvDraft'", TextView.class);
        viewDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This bottom container is bound with no listener; only the ok-submit TextView that
        // follows it is clickable.
        target.mLlReleaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_release_bottom, "field 'mLlReleaseBottom'", LinearLayout.class);
        // Follows the same lookup, cast, store and listen order as the other clickable views, so
        // unbind can rely on viewOkSubmit being non-null.
        view = Utils.findRequiredView(source, R.id.tv_ok_submit, "field 'mTvOkSubmit' and method 'onViewClicked'");
        target.mTvOkSubmit = Utils.castView(view, R.id.tv_ok_submit, "field 'mTvOkSubmit'", TextView.class);
        viewOkSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A method-only binding: the view is required for its click handler but is never assigned
        // to an activity field, so the activity can reach it only through the View passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
        viewMenuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same method-only pattern as menu_text; the navigation view still has to exist, or
        // construction throws.
        view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
        viewNavigation = view;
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
        MySellAddStoreActivity target = this.target;
        // A second unbind throws instead of returning quietly, because the earlier call left
        // target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so even if a later step throws, a retry is
        // reported as already cleared.
        this.target = null;

        // Nulling each field lets the activity drop its references to the view tree; any activity
        // code that reads these fields after unbind gets null.
        target.mAddImg = null;
        target.mTvSelectTheme = null;
        target.mTvEditTheme = null;
        target.mIvEditThemeNext = null;
        target.mRlSelectTheme = null;
        target.mTvHeadline = null;
        target.mEditHeadline = null;
        target.mTvAuthor = null;
        target.mEditAuthor = null;
        target.mTvSelectCategory = null;
        target.mEditSelectCategory = null;
        target.mIvSelectCategoryNext = null;
        target.mRlSelectCategory = null;
        target.mTvTexture = null;
        target.mEditTexture = null;
        target.mTvMeasure = null;
        target.mEditMeasureH = null;
        target.mTvHToW = null;
        target.mEditMeasureW = null;
        target.mTvWToDepth = null;
        target.mTvX = null;
        target.mEditMeasureDepth = null;
        target.mTvDepthCm = null;
        target.mRlDepth = null;
        target.mTvEditionName = null;
        target.mEditEdition = null;
        target.mIvEditionDesc = null;
        target.mRlEdition = null;
        target.mTvYears = null;
        target.mEditYears = null;
        target.mTvSignature = null;
        target.mEditSignature = null;
        target.mIvSignatureDesc = null;
        target.mRlSignature = null;
        target.mTvSelectDescribe = null;
        target.mEditSelectDescribe = null;
        target.mIvSelectDescribeNext = null;
        target.mRlSelectDescribe = null;
        target.mTvReservePrice = null;
        target.mEditReservePrice = null;
        target.mIvReservePriceIcon = null;
        target.mTvSelectFreight = null;
        target.mEditSelectFreight = null;
        target.mIvSelectFreightNext = null;
        target.mRlFreight = null;
        target.mTvSelectService = null;
        target.mEditSelectService = null;
        target.mIvSelectServiceNext = null;
        target.mRlService = null;
        target.mIvSelectCompere = null;
        target.mEditSelectCompere = null;
        target.mIvSelectCompereNext = null;
        target.mRlCompere = null;
        target.mTvDraft = null;
        target.mTvSubmit = null;
        // The layout's bottom bar field is cleared with the rest, although no listener was ever
        // attached to it.
        target.mLlReleaseBottom = null;
        target.mTvOkSubmit = null;

        // Listeners are removed only after the fields are cleared; each removal drops the captured
        // activity reference held by that view's listener.
        viewSelectTheme.setOnClickListener(null);
        viewSelectTheme = null;
        viewSelectCategory.setOnClickListener(null);
        viewSelectCategory = null;
        viewEditionDesc.setOnClickListener(null);
        viewEditionDesc = null;
        viewSignatureDesc.setOnClickListener(null);
        viewSignatureDesc = null;
        viewSelectDescribe.setOnClickListener(null);
        viewSelectDescribe = null;
        viewReservePriceIcon.setOnClickListener(null);
        viewReservePriceIcon = null;
        viewFreight.setOnClickListener(null);
        viewFreight = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewCompere.setOnClickListener(null);
        viewCompere = null;
        viewDraft.setOnClickListener(null);
        viewDraft = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewOkSubmit.setOnClickListener(null);
        viewOkSubmit = null;
        // The two method-only views are detached here too, since their listeners also hold the
        // activity even though no field on it pointed to them.
        viewMenuText.setOnClickListener(null);
        viewMenuText = null;
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
    }
}
