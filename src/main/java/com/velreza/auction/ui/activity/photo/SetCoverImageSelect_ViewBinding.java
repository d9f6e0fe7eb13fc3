/*
 * Connects SetCoverImageSelect's annotated fields to the views in its layout, and sends clicks on
 * the cover row and the delete text to its onViewClicked. The constructor looks up each view by id
 * and type and keeps the two clickable views. unbind clears the fields and listeners, and it can
 * succeed only once per binding.
 */
package com.velreza.auction.ui.activity.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

/**
 * ButterKnife 绑定类
 */
public class SetCoverImageSelect_ViewBinding implements Unbinder {
    private SetCoverImageSelect target;

    private View coverView;
    private View deleteView;

    @UiThread
    public SetCoverImageSelect_ViewBinding(SetCoverImageSelect target) {
        // The activity's window decor view is the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetCoverImageSelect_ViewBinding(final SetCoverImageSelect target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or the view has the wrong type. The description
        // string names the field in that error.
        target.mPhotoViewpage = Utils.findRequiredViewAsType(source, R.id.photo_viewpage, "field 'mPhotoViewpage'", ViewPager.class);
        target.mIvSetCover = Utils.findRequiredViewAsType(source, R.id.iv_set_cover, "field 'mIvSetCover'", ImageView.class);
        target.mTvSetCover = Utils.findRequiredViewAsType(source, R.id.tv_set_cover, "field 'mTvSetCover'", TextView.class);
        View viewRlSetCover = Utils.findRequiredView(source, R.id.rl_set_cover, "field 'mRlSetCover' and method 'onViewClicked'");
        target.mRlSetCover = Utils.castView(viewRlSetCover, R.id.rl_set_cover, "field 'mRlSetCover'", RelativeLayout.class);
        // The clickable views are kept so that unbind can detach their listeners.
        coverView = viewRlSetCover;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // set the cover twice.
        viewRlSetCover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View viewTvDel = Utils.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'onViewClicked'");
        target.mTvDel = Utils.castView(viewTvDel, R.id.tv_del, "field 'mTvDel'", TextView.class);
        deleteView = viewTvDel;
        // Both clickable views go to the same onViewClicked, which tells them apart by view id.
        viewTvDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlBottomDel = Utils.findRequiredViewAsType(source, R.id.rl_bottom_del, "field 'mRlBottomDel'", RelativeLayout.class);
    }

    /**
     * 解绑ButterKnife
     */
    @Override
    @CallSuper
    public void unbind() {
        SetCoverImageSelect target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPhotoViewpage = null;
        target.mIvSetCover = null;
        target.mTvSetCover = null;
        target.mRlSetCover = null;
        target.mTvDel = null;
        target.mRlBottomDel = null;

        // The listeners are removed so the views no longer reference this binding or the activity.
        coverView.setOnClickListener(null);
        coverView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
