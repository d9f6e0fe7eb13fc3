/*
 * Connects the views of the preview screen's layout to fields of ProductPreviewActivity and routes
 * clicks on three views to its onViewClicked method, following ButterKnife's Unbinder contract.
 * The one-argument constructor uses the activity window's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up every view by id, casts it to the
 * declared type and stores it on the activity. The views that get click listeners are also kept in
 * private fields so that unbind can detach them. unbind runs once after binding, nulls every bound
 * field and listener, and throws if called again.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

public class ProductPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProductPreviewActivity target;

  /**
   * Held only so that unbind can remove the click listener from the delete view; the submit view
   * and the menu text view are held the same way.
   */
  private View viewDeleAuction;

  private View viewSubmitAuction;

  private View viewMenuText;

  @UiThread
  public ProductPreviewActivity_ViewBinding(ProductPreviewActivity target) {
    // Searching from the decor view covers the whole window hierarchy, not only the content layout
    // set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPreviewActivity_ViewBinding(final ProductPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if source has no view with
    // that id or the view has another type. A layout change that drops or retypes one of these ids
    // therefore fails at bind time instead of leaving a null field.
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
    target.mTvProductMaterial = Utils.findRequiredViewAsType(source, R.id.tv_product_material, "field 'mTvProductMaterial'", TextView.class);
    target.mTvProductEdition = Utils.findRequiredViewAsType(source, R.id.tv_product_edition, "field 'mTvProductEdition'", TextView.class);
    target.mTvProductSignature = Utils.findRequiredViewAsType(source, R.id.tv_product_signature, "field 'mTvProductSignature'", TextView.class);
    target.mTvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'mTvProductInfo'", TextView.class);
    target.mTvMainlandFreight = Utils.findRequiredViewAsType(source, R.id.tv_mainland_freight, "field 'mTvMainlandFreight'", TextView.class);
    target.mTvGATFreight = Utils.findRequiredViewAsType(source, R.id.tv_g_a_t_freight, "field 'mTvGATFreight'", TextView.class);
    target.mTvGlobalFreight = Utils.findRequiredViewAsType(source, R.id.tv_global_freight, "field 'mTvGlobalFreight'", TextView.class);
    target.mTvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'mTvServiceInfo'", TextView.class);
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
    target.mTrsvPriviewRoomSv = Utils.findRequiredViewAsType(source, R.id.trsv_priview_room_sv, "field 'mTrsvPriviewRoomSv'", ThemeRoomScrollView.class);
    // The view is found untyped first so that the same view can be cast into the field and also
    // receive the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_dele_auction, "field 'mTvDeleAuction' and method 'onViewClicked'");
    target.mTvDeleAuction = Utils.castView(view, R.id.tv_dele_auction, "field 'mTvDeleAuction'", TextView.class);
    viewDeleAuction = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset has been
    // posted to the main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, and the activity tells them apart by the id of
        // the clicked view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_auction, "field 'mTvSubmitAuction' and method 'onViewClicked'");
    target.mTvSubmitAuction = Utils.castView(view, R.id.tv_submit_auction, "field 'mTvSubmitAuction'", TextView.class);
    viewSubmitAuction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlPreviewBottomInfo = Utils.findRequiredViewAsType(source, R.id.rl_preview_bottom_info, "field 'mRlPreviewBottomInfo'", RelativeLayout.class);
    target.mRlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRlRootLayout'", RelativeLayout.class);
    // menu_text gets only a listener and no field, so nothing on the activity is assigned for it.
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
    ProductPreviewActivity target = this.target;
    // Fails on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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
    target.mTvProductMaterial = null;
    target.mTvProductEdition = null;
    target.mTvProductSignature = null;
    target.mTvProductInfo = null;
    target.mTvMainlandFreight = null;
    target.mTvGATFreight = null;
    target.mTvGlobalFreight = null;
    target.mTvServiceInfo = null;
    target.mRvService = null;
    target.mTrsvPriviewRoomSv = null;
    target.mTvDeleAuction = null;
    target.mTvSubmitAuction = null;
    target.mRlPreviewBottomInfo = null;
    target.mRlRootLayout = null;

    // The listeners are removed as well, because each anonymous listener holds the activity and
    // would keep it reachable from its view.
    viewDeleAuction.setOnClickListener(null);
    viewDeleAuction = null;
    viewSubmitAuction.setOnClickListener(null);
    viewSubmitAuction = null;
    viewMenuText.setOnClickListener(null);
    viewMenuText = null;
  }
}
