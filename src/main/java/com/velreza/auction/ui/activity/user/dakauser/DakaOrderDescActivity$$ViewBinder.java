/*
 * Connects each view field of DakaOrderDescActivity to the view with the matching id in a layout,
 * and sends clicks on five of those views to the activity's single onClick. bind looks up and
 * assigns all 25 fields from the source, and it fails if a required id is missing or a view has
 * the wrong type. unbind sets the same 25 fields back to null.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

/**
 * T may be DakaOrderDescActivity or a subclass of it. The fields are package-private and in the
 * same package, so they can be assigned directly here without reflection.
 */
public class DakaOrderDescActivity$$ViewBinder<T extends DakaOrderDescActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step looks up the view, casts it to the field's
    // type and stores it, and for clickable views it also attaches a listener to that same view.
    View view;
    // findRequiredView throws when the id is absent from the source hierarchy, and the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.order_recyclerview, "field 'mOrderRecyclerview'");
    // castView converts the found view to the declared field type, so a RecyclerView field needs a
    // RecyclerView in the layout; a mismatch throws, and the message names this field.
    target.mOrderRecyclerview = finder.castView(view, R.id.order_recyclerview, "field 'mOrderRecyclerview'");
    view = finder.findRequiredView(source, R.id.iv_order_icon, "field 'mIvOrderIcon'");
    target.mIvOrderIcon = finder.castView(view, R.id.iv_order_icon, "field 'mIvOrderIcon'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_hammer_time, "field 'mTvHammerTime'");
    target.mTvHammerTime = finder.castView(view, R.id.tv_hammer_time, "field 'mTvHammerTime'");
    view = finder.findRequiredView(source, R.id.tv_grand_total, "field 'mTvGrandTotal'");
    target.mTvGrandTotal = finder.castView(view, R.id.tv_grand_total, "field 'mTvGrandTotal'");
    view = finder.findRequiredView(source, R.id.tv_product_auctioneer, "field 'mTvProductAuctioneer'");
    target.mTvProductAuctioneer = finder.castView(view, R.id.tv_product_auctioneer, "field 'mTvProductAuctioneer'");
    // The description names both the field and the method because this view gets a field
    // assignment and also a click listener.
    view = finder.findRequiredView(source, R.id.tv_product_phone, "field 'mTvProductPhone' and method 'onClick'");
    target.mTvProductPhone = finder.castView(view, R.id.tv_product_phone, "field 'mTvProductPhone'");
    // The debouncing listener from ButterKnife passes taps to doClick and drops repeated taps that
    // come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. The clicked view is passed on
        // so that onClick can choose what to do by its id.
        target.onClick(v);
      }
    });
    // Same pattern as the phone view: assign the field, then forward clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_kuaidi, "field 'mTvKuaidi' and method 'onClick'");
    target.mTvKuaidi = finder.castView(view, R.id.tv_kuaidi, "field 'mTvKuaidi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ziqu, "field 'mTvZiqu' and method 'onClick'");
    target.mTvZiqu = finder.castView(view, R.id.tv_ziqu, "field 'mTvZiqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole RelativeLayout row is clickable, not just one text view inside it.
    view = finder.findRequiredView(source, R.id.rl_shipping_method, "field 'mRlShippingMethod' and method 'onClick'");
    target.mRlShippingMethod = finder.castView(view, R.id.rl_shipping_method, "field 'mRlShippingMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_man, "field 'mTvOrderMan'");
    target.mTvOrderMan = finder.castView(view, R.id.tv_order_man, "field 'mTvOrderMan'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'mTvOrderPhone'");
    target.mTvOrderPhone = finder.castView(view, R.id.tv_order_phone, "field 'mTvOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'mTvOrderAddress'");
    target.mTvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'mTvOrderAddress'");
    // The nine detail rows are bound in order 1 to 9, the same order showOrderDetail fills them
    // from the order_detail list.
    view = finder.findRequiredView(source, R.id.tv_order_desc_1, "field 'mTvOrderDesc1'");
    target.mTvOrderDesc1 = finder.castView(view, R.id.tv_order_desc_1, "field 'mTvOrderDesc1'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_2, "field 'mTvOrderDesc2'");
    target.mTvOrderDesc2 = finder.castView(view, R.id.tv_order_desc_2, "field 'mTvOrderDesc2'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_3, "field 'mTvOrderDesc3'");
    target.mTvOrderDesc3 = finder.castView(view, R.id.tv_order_desc_3, "field 'mTvOrderDesc3'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_4, "field 'mTvOrderDesc4'");
    target.mTvOrderDesc4 = finder.castView(view, R.id.tv_order_desc_4, "field 'mTvOrderDesc4'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_5, "field 'mTvOrderDesc5'");
    target.mTvOrderDesc5 = finder.castView(view, R.id.tv_order_desc_5, "field 'mTvOrderDesc5'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_6, "field 'mTvOrderDesc6'");
    target.mTvOrderDesc6 = finder.castView(view, R.id.tv_order_desc_6, "field 'mTvOrderDesc6'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_7, "field 'mTvOrderDesc7'");
    target.mTvOrderDesc7 = finder.castView(view, R.id.tv_order_desc_7, "field 'mTvOrderDesc7'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_8, "field 'mTvOrderDesc8'");
    target.mTvOrderDesc8 = finder.castView(view, R.id.tv_order_desc_8, "field 'mTvOrderDesc8'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_9, "field 'mTvOrderDesc9'");
    target.mTvOrderDesc9 = finder.castView(view, R.id.tv_order_desc_9, "field 'mTvOrderDesc9'");
    view = finder.findRequiredView(source, R.id.shopping_cart_content_scroll, "field 'mShoppingCartContentScroll'");
    target.mShoppingCartContentScroll = finder.castView(view, R.id.shopping_cart_content_scroll, "field 'mShoppingCartContentScroll'");
    // The pay button is the fifth and last view that forwards clicks.
    view = finder.findRequiredView(source, R.id.bt_order_pay, "field 'mBtOrderPay' and method 'onClick'");
    target.mBtOrderPay = finder.castView(view, R.id.bt_order_pay, "field 'mBtOrderPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity no longer holds its views. The
   * click listeners stay attached to the views themselves. Using any field after this throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mOrderRecyclerview = null;
    target.mIvOrderIcon = null;
    target.mTvProductName = null;
    target.mTvOrderId = null;
    target.mTvHammerTime = null;
    target.mTvGrandTotal = null;
    target.mTvProductAuctioneer = null;
    target.mTvProductPhone = null;
    target.mTvKuaidi = null;
    target.mTvZiqu = null;
    target.mRlShippingMethod = null;
    target.mTvOrderMan = null;
    target.mTvOrderPhone = null;
    target.mTvOrderAddress = null;
    target.mTvOrderDesc1 = null;
    target.mTvOrderDesc2 = null;
    target.mTvOrderDesc3 = null;
    target.mTvOrderDesc4 = null;
    target.mTvOrderDesc5 = null;
    target.mTvOrderDesc6 = null;
    target.mTvOrderDesc7 = null;
    target.mTvOrderDesc8 = null;
    target.mTvOrderDesc9 = null;
    target.mShoppingCartContentScroll = null;
    target.mBtOrderPay = null;
  }
}
