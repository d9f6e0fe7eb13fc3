/*
 * Binds RoomArtDotActivity's annotated view fields: the constructor looks up each id in a source
 * view, casts it to the field's type and stores it on the activity, and gives the
 * asset-description text and icon click listeners that call onViewClicked. unbind reverses this by
 * nulling every field and detaching both listeners, and may run only once.
 */
package com.velreza.auction.ui.activity.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.JazzyViewPager;

public class RoomArtDotActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private RoomArtDotActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View viewTvAssetsDes;
    private View viewIvAssetsDes;

    @UiThread
    public RoomArtDotActivity_ViewBinding(RoomArtDotActivity target) {
        // With only an activity, lookups start from its window's decor view, so every bound id
        // must be in the content already set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomArtDotActivity_ViewBinding(final RoomArtDotActivity target, View source) {
        this.target = target;

        // The description string names the field so that a missing id or wrong view type fails
        // with a message pointing at it instead of leaving the field null.
        target.mIvGaosiBg = Utils.findRequiredViewAsType(source, R.id.iv_gaosi_bg, "field 'mIvGaosiBg'", ImageView.class);
        target.mVpProductRoomImages = Utils.findRequiredViewAsType(source, R.id.vp_product_room_images, "field 'mVpProductRoomImages'", JazzyViewPager.class);
        target.mFlyRoomProductImgs = Utils.findRequiredViewAsType(source, R.id.fly_room_product_imgs, "field 'mFlyRoomProductImgs'", FrameLayout.class);
        target.mTvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'mTvPageNumber'", TextView.class);
        target.mTvPageTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_total_number, "field 'mTvPageTotalNumber'", TextView.class);
        target.mLlProductRoomImagesIndicator = Utils.findRequiredViewAsType(source, R.id.ll_product_room_images_indicator, "field 'mLlProductRoomImagesIndicator'", LinearLayout.class);
        target.mRlProductRoomBanner = Utils.findRequiredViewAsType(source, R.id.rl_product_room_banner, "field 'mRlProductRoomBanner'", RelativeLayout.class);
        target.mTvProductNameArt = Utils.findRequiredViewAsType(source, R.id.tv_product_name_art, "field 'mTvProductNameArt'", TextView.class);
        target.mTvAssetsId = Utils.findRequiredViewAsType(source, R.id.tv_assets_id, "field 'mTvAssetsId'", TextView.class);
        // Looked up and cast in two steps because the untyped view is also needed for the listener
        // and for viewTvAssetsDes; the icon below follows the same pattern.
        View view = Utils.findRequiredView(source, R.id.tv_assets_des, "field 'mTvAssetsDes' and method 'onViewClicked'");
        target.mTvAssetsDes = Utils.castView(view, R.id.tv_assets_des, "field 'mTvAssetsDes'", TextView.class);
        viewTvAssetsDes = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it; doClick passes the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_assets_des, "field 'mIvAssetsDes' and method 'onViewClicked'");
        target.mIvAssetsDes = Utils.castView(view, R.id.iv_assets_des, "field 'mIvAssetsDes'", ImageView.class);
        viewIvAssetsDes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlRoomTitleEndTime = Utils.findRequiredViewAsType(source, R.id.ll_room_title_end_time, "field 'mLlRoomTitleEndTime'", LinearLayout.class);
        target.mTvTitName = Utils.findRequiredViewAsType(source, R.id.tv_tit_name, "field 'mTvTitName'", TextView.class);
        target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
        target.mTvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'mTvMaterialName'", TextView.class);
        target.mTvMeasureName = Utils.findRequiredViewAsType(source, R.id.tv_measure_name, "field 'mTvMeasureName'", TextView.class);
        target.mTvYearName = Utils.findRequiredViewAsType(source, R.id.tv_year_name, "field 'mTvYearName'", TextView.class);
        target.mTvSignatureName = Utils.findRequiredViewAsType(source, R.id.tv_signature_name, "field 'mTvSignatureName'", TextView.class);
        target.mRvMovingRecord = Utils.findRequiredViewAsType(source, R.id.rv_moving_record, "field 'mRvMovingRecord'", RecyclerView.class);
        target.mRlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRlRootLayout'", RelativeLayout.class);
        target.mLlArtdotTit = Utils.findRequiredViewAsType(source, R.id.ll_artdot_tit, "field 'mLlArtdotTit'", LinearLayout.class);
        target.mLlArtdotAuthor = Utils.findRequiredViewAsType(source, R.id.ll_artdot_author, "field 'mLlArtdotAuthor'", LinearLayout.class);
        target.mLlArtdotMaterial = Utils.findRequiredViewAsType(source, R.id.ll_artdot_material, "field 'mLlArtdotMaterial'", LinearLayout.class);
        target.mLlArtdotMeasure = Utils.findRequiredViewAsType(source, R.id.ll_artdot_measure, "field 'mLlArtdotMeasure'", LinearLayout.class);
        target.mLlArtdotYear = Utils.findRequiredViewAsType(source, R.id.ll_artdot_year, "field 'mLlArtdotYear'", LinearLayout.class);
        target.mLlArtdotSignature = Utils.findRequiredViewAsType(source, R.id.ll_artdot_signature, "field 'mLlArtdotSignature'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomArtDotActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw IllegalStateException
        // instead of running again on null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so activity code running after unbind sees
        // null views.
        target.mIvGaosiBg = null;
        target.mVpProductRoomImages = null;
        target.mFlyRoomProductImgs = null;
        target.mTvPageNumber = null;
        target.mTvPageTotalNumber = null;
        target.mLlProductRoomImagesIndicator = null;
        target.mRlProductRoomBanner = null;
        target.mTvProductNameArt = null;
        target.mTvAssetsId = null;
        target.mTvAssetsDes = null;
        target.mIvAssetsDes = null;
        target.mLlRoomTitleEndTime = null;
        target.mTvTitName = null;
        target.mTvAuthorName = null;
        target.mTvMaterialName = null;
        target.mTvMeasureName = null;
        target.mTvYearName = null;
        target.mTvSignatureName = null;
        target.mRvMovingRecord = null;
        target.mRlRootLayout = null;
        target.mLlArtdotTit = null;
        target.mLlArtdotAuthor = null;
        target.mLlArtdotMaterial = null;
        target.mLlArtdotMeasure = null;
        target.mLlArtdotYear = null;
        target.mLlArtdotSignature = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        viewTvAssetsDes.setOnClickListener(null);
        viewTvAssetsDes = null;
        viewIvAssetsDes.setOnClickListener(null);
        viewIvAssetsDes = null;
    }
}
