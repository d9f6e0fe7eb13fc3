/*
 * Connects each widget field of SynPageRoomFragment to the view with the matching id in the
 * inflated layout, and routes taps on three of those views to the fragment's onClick. bind looks
 * up each id in source, casts the view to the field's declared type and assigns it; unbind sets
 * the same fields back to null. ButterKnife.bind and ButterKnife.unbind in the fragment find this
 * class by its name, so bind runs in onCreateView and unbind in onDestroyView, and the fields are
 * non-null only between those two calls.
 */
package com.velreza.auction.ui.fragment.synauction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

/**
 * T is bounded by SynPageRoomFragment so the binder can write the fragment's package-private
 * fields directly, which works only because both classes sit in the same package.
 */
public class SynPageRoomFragment$$ViewBinder<T extends SynPageRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; after each castView it still holds the view
    // just found, which is the object the click listeners below are attached to.
    View view;
    // findRequiredView throws when the id is absent from source, so every id listed here must
    // exist in the layout the fragment inflates; the quoted text only names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_syn_product_icon, "field 'mIvSynProductIcon'");
    // castView casts to the field's type, so a layout view of a different class fails here with an
    // error naming the field rather than later at first use.
    target.mIvSynProductIcon = finder.castView(view, R.id.iv_syn_product_icon, "field 'mIvSynProductIcon'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.tv_syn_artist_name, "field 'mTvSynArtistName'");
    target.mTvSynArtistName = finder.castView(view, R.id.tv_syn_artist_name, "field 'mTvSynArtistName'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'mTvProductDesc'");
    target.mTvProductDesc = finder.castView(view, R.id.tv_product_desc, "field 'mTvProductDesc'");
    // This description names both the field and onClick because the view is also a click source;
    // the bottom bar and the back text follow the same pattern.
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'mRlBanner' and method 'onClick'");
    target.mRlBanner = finder.castView(view, R.id.rl_banner, "field 'mRlBanner'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which tells the tapped view apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lot_name, "field 'mTvLotName'");
    target.mTvLotName = finder.castView(view, R.id.tv_lot_name, "field 'mTvLotName'");
    view = finder.findRequiredView(source, R.id.tv_lot_num, "field 'mTvLotNum'");
    target.mTvLotNum = finder.castView(view, R.id.tv_lot_num, "field 'mTvLotNum'");
    view = finder.findRequiredView(source, R.id.tv_lot_desc, "field 'mTvLotDesc'");
    target.mTvLotDesc = finder.castView(view, R.id.tv_lot_desc, "field 'mTvLotDesc'");
    view = finder.findRequiredView(source, R.id.ll_lot_desc, "field 'mLlLotDesc'");
    target.mLlLotDesc = finder.castView(view, R.id.ll_lot_desc, "field 'mLlLotDesc'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'mTvRmb'");
    target.mTvRmb = finder.castView(view, R.id.tv_rmb, "field 'mTvRmb'");
    view = finder.findRequiredView(source, R.id.tv_luochui, "field 'mTvLuochui'");
    target.mTvLuochui = finder.castView(view, R.id.tv_luochui, "field 'mTvLuochui'");
    view = finder.findRequiredView(source, R.id.tv_syn_product_gijia, "field 'mTvSynProductGijia'");
    target.mTvSynProductGijia = finder.castView(view, R.id.tv_syn_product_gijia, "field 'mTvSynProductGijia'");
    view = finder.findRequiredView(source, R.id.ll_rmb, "field 'mLlRmb'");
    target.mLlRmb = finder.castView(view, R.id.ll_rmb, "field 'mLlRmb'");
    view = finder.findRequiredView(source, R.id.tv_bili, "field 'mTvBili'");
    target.mTvBili = finder.castView(view, R.id.tv_bili, "field 'mTvBili'");
    view = finder.findRequiredView(source, R.id.bili_num, "field 'mBiliNum'");
    target.mBiliNum = finder.castView(view, R.id.bili_num, "field 'mBiliNum'");
    view = finder.findRequiredView(source, R.id.tv_enter_paimaiting, "field 'mTvEnterPaimaiting'");
    target.mTvEnterPaimaiting = finder.castView(view, R.id.tv_enter_paimaiting, "field 'mTvEnterPaimaiting'");
    view = finder.findRequiredView(source, R.id.rl_syn_room_bottom, "field 'mRlSynRoomBottom' and method 'onClick'");
    target.mRlSynRoomBottom = finder.castView(view, R.id.rl_syn_room_bottom, "field 'mRlSynRoomBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_root, "field 'mRefreshRoot'");
    target.mRefreshRoot = finder.castView(view, R.id.refresh_root, "field 'mRefreshRoot'");
    view = finder.findRequiredView(source, R.id.rl_middle_tit, "field 'mRlMiddleTit'");
    target.mRlMiddleTit = finder.castView(view, R.id.rl_middle_tit, "field 'mRlMiddleTit'");
    view = finder.findRequiredView(source, R.id.tv_lot_desc_info, "field 'mTvLotDescInfo'");
    target.mTvLotDescInfo = finder.castView(view, R.id.tv_lot_desc_info, "field 'mTvLotDescInfo'");
    view = finder.findRequiredView(source, R.id.tv_lot_info, "field 'mTvLotInfo'");
    target.mTvLotInfo = finder.castView(view, R.id.tv_lot_info, "field 'mTvLotInfo'");
    view = finder.findRequiredView(source, R.id.tv_lot_back, "field 'mTvLotBack' and method 'onClick'");
    target.mTvLotBack = finder.castView(view, R.id.tv_lot_back, "field 'mTvLotBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_content_info, "field 'mRlContentInfo'");
    target.mRlContentInfo = finder.castView(view, R.id.rl_content_info, "field 'mRlContentInfo'");
    view = finder.findRequiredView(source, R.id.rl_content_list, "field 'mRlContentList'");
    target.mRlContentList = finder.castView(view, R.id.rl_content_list, "field 'mRlContentList'");
    view = finder.findRequiredView(source, R.id.tv_yuzhan_desc, "field 'mTvYuzhanDesc'");
    target.mTvYuzhanDesc = finder.castView(view, R.id.tv_yuzhan_desc, "field 'mTvYuzhanDesc'");
    view = finder.findRequiredView(source, R.id.tv_kaipai_time, "field 'mTvKaipaiTime'");
    target.mTvKaipaiTime = finder.castView(view, R.id.tv_kaipai_time, "field 'mTvKaipaiTime'");
    view = finder.findRequiredView(source, R.id.rl_yuzhan, "field 'mRlYuzhan'");
    target.mRlYuzhan = finder.castView(view, R.id.rl_yuzhan, "field 'mRlYuzhan'");
    // Only the reference is assigned here; the fragment's initView sets the layout manager and
    // adapter on it afterwards.
    view = finder.findRequiredView(source, R.id.rv_room_list_message, "field 'mRvRoomListMessage'");
    target.mRvRoomListMessage = finder.castView(view, R.id.rv_room_list_message, "field 'mRvRoomListMessage'");
    view = finder.findRequiredView(source, R.id.tv_gujia, "field 'mTvGujia'");
    target.mTvGujia = finder.castView(view, R.id.tv_gujia, "field 'mTvGujia'");
    view = finder.findRequiredView(source, R.id.iv_gs, "field 'mIvGs'");
    target.mIvGs = finder.castView(view, R.id.iv_gs, "field 'mIvGs'");
  }

  @Override
  public void unbind(T target) {
    target.mIvSynProductIcon = null;
    target.mProductName = null;
    target.mTvSynArtistName = null;
    target.mTvProductDesc = null;
    target.mRlBanner = null;
    target.mTvLotName = null;
    target.mTvLotNum = null;
    target.mTvLotDesc = null;
    target.mLlLotDesc = null;
    target.mTvRmb = null;
    target.mTvLuochui = null;
    target.mTvSynProductGijia = null;
    target.mLlRmb = null;
    target.mTvBili = null;
    target.mBiliNum = null;
    target.mTvEnterPaimaiting = null;
    target.mRlSynRoomBottom = null;
    target.mRefreshRoot = null;
    target.mRlMiddleTit = null;
    target.mTvLotDescInfo = null;
    target.mTvLotInfo = null;
    target.mTvLotBack = null;
    target.mRlContentInfo = null;
    target.mRlContentList = null;
    target.mTvYuzhanDesc = null;
    target.mTvKaipaiTime = null;
    target.mRlYuzhan = null;
    target.mRvRoomListMessage = null;
    target.mTvGujia = null;
    target.mIvGs = null;
  }
}
