/*
 * Binds PreviewProductActivity's view fields to layout views by id, and routes taps on the bottom
 * info bar to its onViewClicked. The constructor looks up every field once from a root view, by
 * default the decor view. unbind reverses this by nulling each field and detaching the click
 * listener. target and bottomInfoView are the only state kept between the two calls, and unbind
 * may run only once per binding.
 */
package com.velreza.auction.ui.activity.mysell;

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
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

public class PreviewProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; unbind nulls it so that a repeat call is detected.
   */
  private PreviewProductActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View bottomInfoView;

  @UiThread
  public PreviewProductActivity_ViewBinding(PreviewProductActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root that contains all the listed ids, such as a layout inflated separately.
   */
  @UiThread
  public PreviewProductActivity_ViewBinding(final PreviewProductActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // a different type; the quoted text names the field in that error message.
    target.mIvGaosiBg = Utils.findRequiredViewAsType(source, R.id.iv_gaosi_bg, "field 'mIvGaosiBg'", ImageView.class);
    target.mVpPreviewRoomImages = Utils.findRequiredViewAsType(source, R.id.vp_preview_room_images, "field 'mVpPreviewRoomImages'", JazzyViewPager.class);
    target.mFlyRoomProductImgs = Utils.findRequiredViewAsType(source, R.id.fly_room_product_imgs, "field 'mFlyRoomProductImgs'", FrameLayout.class);
    target.mTvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'mTvPageNumber'", TextView.class);
    target.mTvPageTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_total_number, "field 'mTvPageTotalNumber'", TextView.class);
    target.mRlPriviewRoomBanner = Utils.findRequiredViewAsType(source, R.id.rl_priview_room_banner, "field 'mRlPriviewRoomBanner'", RelativeLayout.class);
    target.mRlNaozhongRoom = Utils.findRequiredViewAsType(source, R.id.rl_naozhong_room, "field 'mRlNaozhongRoom'", RelativeLayout.class);
    target.mTvCurrentName = Utils.findRequiredViewAsType(source, R.id.tv_current_name, "field 'mTvCurrentName'", TextView.class);
    target.mTvRoomCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_room_current_price, "field 'mTvRoomCurrentPrice'", TextView.class);
    target.mTvRoomAuctioneerTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_auctioneer_title, "field 'mTvRoomAuctioneerTitle'", TextView.class);
    target.mTvAuctioneerName = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer_name, "field 'mTvAuctioneerName'", TextView.class);
    target.mRivAuctioneerIcon = Utils.findRequiredViewAsType(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
    target.mRlAuctioneerIcon = Utils.findRequiredViewAsType(source, R.id.rl_auctioneer_icon, "field 'mRlAuctioneerIcon'", RelativeLayout.class);
    target.mTvEndtimeName = Utils.findRequiredViewAsType(source, R.id.tv_endtime_name, "field 'mTvEndtimeName'", TextView.class);
    target.mTvProductRoomName = Utils.findRequiredViewAsType(source, R.id.tv_product_room_name, "field 'mTvProductRoomName'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'mTvProductInfo'", TextView.class);
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
    target.mTrsvPriviewRoomSv = Utils.findRequiredViewAsType(source, R.id.trsv_priview_room_sv, "field 'mTrsvPriviewRoomSv'", ThemeRoomScrollView.class);
    // This view is fetched untyped first because it serves both the field and the click listener,
    // which is why the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_preview_bottom_info, "field 'mRlPreviewBottomInfo' and method 'onViewClicked'");
    target.mRlPreviewBottomInfo = Utils.castView(view, R.id.rl_preview_bottom_info, "field 'mRlPreviewBottomInfo'", LinearLayout.class);
    bottomInfoView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // such a listener is still pending, so rapid taps reach finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.mRlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRlRootLayout'", RelativeLayout.class);
    target.mTvProductEdition = Utils.findRequiredViewAsType(source, R.id.tv_product_edition, "field 'mTvProductEdition'", TextView.class);
    target.mTvProductSignature = Utils.findRequiredViewAsType(source, R.id.tv_product_signature, "field 'mTvProductSignature'", TextView.class);
    target.mTvMainlandFreight = Utils.findRequiredViewAsType(source, R.id.tv_mainland_freight, "field 'mTvMainlandFreight'", TextView.class);
    target.mTvGATFreight = Utils.findRequiredViewAsType(source, R.id.tv_g_a_t_freight, "field 'mTvGATFreight'", TextView.class);
    target.mTvGlobalFreight = Utils.findRequiredViewAsType(source, R.id.tv_global_freight, "field 'mTvGlobalFreight'", TextView.class);
    target.mRlImgPageNum = Utils.findRequiredViewAsType(source, R.id.rl_img_page_num, "field 'mRlImgPageNum'", RelativeLayout.class);
    target.mIvPriview = Utils.findRequiredViewAsType(source, R.id.iv_priview, "field 'mIvPriview'", ImageView.class);
    target.mLlEmptyImg = Utils.findRequiredViewAsType(source, R.id.ll_empty_img, "field 'mLlEmptyImg'", LinearLayout.class);
    target.mTvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'mTvServiceInfo'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'mTvMaterial'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mLlSizeYearMaterial = Utils.findRequiredViewAsType(source, R.id.ll_size_year_material, "field 'mLlSizeYearMaterial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before anything else, so a second unbind hits the
    // exception instead of repeating the work.
    PreviewProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; code that touches them
    // afterwards sees null.
    target.mIvGaosiBg = null;
    target.mVpPreviewRoomImages = null;
    target.mFlyRoomProductImgs = null;
    target.mTvPageNumber = null;
    target.mTvPageTotalNumber = null;
    target.mRlPriviewRoomBanner = null;
    target.mRlNaozhongRoom = null;
    target.mTvCurrentName = null;
    target.mTvRoomCurrentPrice = null;
    target.mTvRoomAuctioneerTitle = null;
    target.mTvAuctioneerName = null;
    target.mRivAuctioneerIcon = null;
    target.mRlAuctioneerIcon = null;
    target.mTvEndtimeName = null;
    target.mTvProductRoomName = null;
    target.mTvAuthor = null;
    target.mTvProductInfo = null;
    target.mRvService = null;
    target.mTrsvPriviewRoomSv = null;
    target.mRlPreviewBottomInfo = null;
    target.mRlRootLayout = null;
    target.mTvProductEdition = null;
    target.mTvProductSignature = null;
    target.mTvMainlandFreight = null;
    target.mTvGATFreight = null;
    target.mTvGlobalFreight = null;
    target.mRlImgPageNum = null;
    target.mIvPriview = null;
    target.mLlEmptyImg = null;
    target.mTvServiceInfo = null;
    target.mTvSize = null;
    target.mTvMaterial = null;
    target.mTvYear = null;
    target.mLlSizeYearMaterial = null;

    // The anonymous listener holds the activity, so it is detached from the view before the
    // reference to the view is dropped.
    bottomInfoView.setOnClickListener(null);
    bottomInfoView = null;
  }
}
