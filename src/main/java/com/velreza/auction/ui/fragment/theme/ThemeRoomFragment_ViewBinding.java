/*
 * Connects a ThemeRoomFragment to the views of an inflated layout, and later disconnects it. The
 * constructor walks the layout once. It looks up each required id under source, casts the view to
 * the type the fragment field expects and stores it straight into that field. Twenty-two of those
 * views also get a debouncing click listener that forwards every tap to the one
 * fragment.onViewClicked(View), and the binder keeps its own reference to each of them. unbind
 * first nulls the fragment's fields, then uses those private references to detach the listeners.
 * Construct once per inflated view and call unbind exactly once, because a second call throws.
 */
package com.velreza.auction.ui.fragment.theme;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;
import com.velreza.auction.view.dakaview.DakaKeyboardView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object only as an Unbinder can release
 * every binding below with a single unbind call.
 */
public class ThemeRoomFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is non-null from construction until unbind, which sets it to null and
     * then treats that null as the marker that bindings were already cleared.
     */
    private ThemeRoomFragment fragment;
    /**
     * Holds the price view apart from fragment.mTvRoomCurrentPrice. unbind nulls the fragment
     * field before it detaches listeners, so without this copy it could no longer reach the view.
     * Every View field from here to artdotChangView serves the same purpose for one clickable
     * view.
     */
    private View roomCurrentPriceView;
    private View auctioneerIconView;
    private View auctioneerConsultView;
    private View moreFreightInfoView;
    private View biddingHistoryMoreView;
    private View homeAgentItemOneIconView;
    private View homeAgentItemOneGuanzhuView;
    private View seeAllProductView;
    private View myAuctioneerView;
    /**
     * Title-bar price view, kept separately from the body price view above. Each gets its own
     * listener, and both forward to the same handler.
     */
    private View showTitleCurrentPriceView;
    private View roomBottomBackView;
    private View roomBottomShareView;
    private View roomBottomLikeView;
    private View roomChujiaView;
    private View keyBackView;
    private View keyConsultView;
    private View keyBidView;
    private View bidCbSelectedView;
    private View valuationIconView;
    private View translateView;
    private View keyEdCloseView;
    /**
     * Last of the twenty-two listener holders. unbind releases them in the same order they are
     * declared here, so a new clickable view needs a field here, a binding block in the
     * constructor and a release pair in unbind.
     */
    private View artdotChangView;

    /**
     * Runs on the main thread, since it reads the view tree and sets listeners. Each lookup
     * searches under source. A lookup throws IllegalStateException when the id is absent or the
     * view has the wrong type. The quoted description, "field 'x'" or "field 'x' and method
     * 'onViewClicked'", goes into that message so the failure names the field. If it throws
     * partway, the fields bound before that point stay assigned and no binder exists to unbind
     * them.
     */
    @UiThread
    public ThemeRoomFragment_ViewBinding(final ThemeRoomFragment fragment, View source) {
        // Recorded first. unbind reads it both to find the fragment and to detect a repeated call.
        this.fragment = fragment;
        // Scratch variable reused by every clickable block. The raw View is found once, cast for
        // the fragment field, kept in a binder field and given its listener, so all three steps
        // act on one object.
        View view;
        // Required view field
        fragment.mVpProductRoomImages = Utils.findRequiredViewAsType(source, R.id.vp_product_room_images, "field 'mVpProductRoomImages'", JazzyViewPager.class);
        // Required view field
        fragment.mTvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'mTvPageNumber'", TextView.class);
        // Required view field
        fragment.mTvPageTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_total_number, "field 'mTvPageTotalNumber'", TextView.class);
        // Required view field
        fragment.mLlProductRoomImagesIndicator = Utils.findRequiredViewAsType(source, R.id.ll_product_room_images_indicator, "field 'mLlProductRoomImagesIndicator'", LinearLayout.class);
        // Required view field
        fragment.mRlProductRoomBanner = Utils.findRequiredViewAsType(source, R.id.rl_product_room_banner, "field 'mRlProductRoomBanner'", RelativeLayout.class);
        // Required view field
        fragment.mRlNaozhongRoom = Utils.findRequiredViewAsType(source, R.id.rl_naozhong_room, "field 'mRlNaozhongRoom'", RelativeLayout.class);
        // Required view field
        fragment.mTvCurrentName = Utils.findRequiredViewAsType(source, R.id.tv_current_name, "field 'mTvCurrentName'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_room_current_price, "field 'mTvRoomCurrentPrice' and method 'onViewClicked'");
        // castView checks the found view against TextView. If the layout puts another widget under
        // tv_room_current_price, this line fails with IllegalStateException instead of the
        // fragment failing later on first use.
        fragment.mTvRoomCurrentPrice = Utils.castView(view, R.id.tv_room_current_price, "field 'mTvRoomCurrentPrice'", TextView.class);
        // Keeps a second reference so unbind can remove this listener after the fragment field has
        // been nulled.
        roomCurrentPriceView = view;
        // ButterKnife's DebouncingOnClickListener keeps its enable flag in a static field shared
        // by all its instances. After a click it disables itself and posts a re-enable to the
        // view. A second tap arriving before that post runs, on this view or on any other
        // debounced view, is dropped, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // doClick is the debounced hook; the listener's own onClick decides whether to call
            // it.
            @Override
            public void doClick(View v) {
                // Every clickable view routes here, so the fragment can only tell them apart by
                // the View passed in. The fragment is the final constructor parameter captured by
                // this anonymous listener, and the view keeps it reachable until unbind clears the
                // listener.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvRoomAuctioneerTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_auctioneer_title, "field 'mTvRoomAuctioneerTitle'", TextView.class);
        // Required view field
        fragment.mTvAuctioneerName = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer_name, "field 'mTvAuctioneerName'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon' and method 'onViewClicked'");
        // The class argument decides the check, so a RoundImageView or one of its subclasses
        // passes under riv_auctioneer_icon and a plain ImageView does not.
        fragment.mRivAuctioneerIcon = Utils.castView(view, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
        // Stored for the matching release in unbind.
        auctioneerIconView = view;
        // Tapping the auctioneer icon shares the debounce flag with the price view above, so the
        // two taps cannot both fire in the same window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same handler as the price view. The fragment must compare v against
                // riv_auctioneer_icon to act on this one.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mRlAuctioneerIcon = Utils.findRequiredViewAsType(source, R.id.rl_auctioneer_icon, "field 'mRlAuctioneerIcon'", RelativeLayout.class);
        // Required view field
        fragment.mTvRoomEndTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_room_end_time_line, "field 'mTvRoomEndTimeLine'", TextView.class);
        // Required view field
        fragment.mTvEndtimeName = Utils.findRequiredViewAsType(source, R.id.tv_endtime_name, "field 'mTvEndtimeName'", TextView.class);
        // Required view field
        fragment.mCdcRoomRootTitEndtime = Utils.findRequiredViewAsType(source, R.id.cdc_room_root_tit_endtime, "field 'mCdcRoomRootTitEndtime'", CountdownView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_auctioneer_consult, "field 'mTvAuctioneerConsult' and method 'onViewClicked'");
        // Bound as a TextView. The consult action is the click listener attached below, not any
        // text the view shows.
        fragment.mTvAuctioneerConsult = Utils.castView(view, R.id.tv_auctioneer_consult, "field 'mTvAuctioneerConsult'", TextView.class);
        // Stored so unbind can detach the consult listener.
        auctioneerConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the shared handler like every other clickable view.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mLlRoomTitleEndTime = Utils.findRequiredViewAsType(source, R.id.ll_room_title_end_time, "field 'mLlRoomTitleEndTime'", LinearLayout.class);
        // Required view field
        fragment.mTvProductRoomName = Utils.findRequiredViewAsType(source, R.id.tv_product_room_name, "field 'mTvProductRoomName'", TextView.class);
        // Required view field
        fragment.mTvSynAuctioneer = Utils.findRequiredViewAsType(source, R.id.tv_syn_auctioneer, "field 'mTvSynAuctioneer'", TextView.class);
        // Required view field
        fragment.mTvProductMaterial = Utils.findRequiredViewAsType(source, R.id.tv_product_material, "field 'mTvProductMaterial'", TextView.class);
        // Required view field
        fragment.mTvRoomEditionNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_edition_number, "field 'mTvRoomEditionNumber'", TextView.class);
        // Required view field
        fragment.mTvRoomSignature = Utils.findRequiredViewAsType(source, R.id.tv_room_signature, "field 'mTvRoomSignature'", TextView.class);
        // Required view field
        fragment.mTvRoomEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_room_evaluate, "field 'mTvRoomEvaluate'", TextView.class);
        // Required view field
        fragment.mLlRoomEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_room_evaluate, "field 'mLlRoomEvaluate'", LinearLayout.class);
        // Required view field
        fragment.mTvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'mTvProductInfo'", TextView.class);
        // Required view field
        fragment.mTvRoomFreight = Utils.findRequiredViewAsType(source, R.id.tv_room_freight, "field 'mTvRoomFreight'", TextView.class);
        // Required view field
        fragment.mTvRoomFreightNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_freight_number, "field 'mTvRoomFreightNumber'", TextView.class);
        // Required view field
        fragment.mTvSellFreightDeclare = Utils.findRequiredViewAsType(source, R.id.tv_sell_freight_declare, "field 'mTvSellFreightDeclare'", TextView.class);
        // Required view field
        fragment.mIvSellFreightDeclareNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_freight_declare_next, "field 'mIvSellFreightDeclareNext'", ImageView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.ll_more_freight_info, "field 'mLlMoreFreightInfo' and method 'onViewClicked'");
        // The whole ll_more_freight_info row is the click target and is cast to LinearLayout. The
        // freight text and arrow views bound just above get no listeners from this binder.
        fragment.mLlMoreFreightInfo = Utils.castView(view, R.id.ll_more_freight_info, "field 'mLlMoreFreightInfo'", LinearLayout.class);
        // Stored for release in unbind.
        moreFreightInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clicks on the freight row reach onViewClicked with the row itself as v, not with
                // a child view.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mSellFreightMore = Utils.findRequiredViewAsType(source, R.id.sell_freight_more, "field 'mSellFreightMore'", RelativeLayout.class);
        // Required view field
        fragment.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
        // Required view field
        fragment.mTvBiddingHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_bidding_history_title, "field 'mTvBiddingHistoryTitle'", TextView.class);
        // Required view field
        fragment.mTvBiddingHistoryMore = Utils.findRequiredViewAsType(source, R.id.tv_bidding_history_more, "field 'mTvBiddingHistoryMore'", TextView.class);
        // Required view field
        fragment.mIvBiddingHistoryMore = Utils.findRequiredViewAsType(source, R.id.iv_bidding_history_more, "field 'mIvBiddingHistoryMore'", ImageView.class);
        // Required view field
        fragment.mLlMoreBidRecod = Utils.findRequiredViewAsType(source, R.id.ll_more_bid_recod, "field 'mLlMoreBidRecod'", LinearLayout.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.rl_bidding_history_more, "field 'mRlBiddingHistoryMore' and method 'onViewClicked'");
        // rl_bidding_history_more is bound as a RelativeLayout and made clickable. The text and
        // arrow views inside it, bound earlier, stay without listeners.
        fragment.mRlBiddingHistoryMore = Utils.castView(view, R.id.rl_bidding_history_more, "field 'mRlBiddingHistoryMore'", RelativeLayout.class);
        // Stored for release in unbind.
        biddingHistoryMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The bid-history row forwards to the same shared handler.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mRvBidRecord = Utils.findRequiredViewAsType(source, R.id.rv_bid_record, "field 'mRvBidRecord'", RecyclerView.class);
        // Required view field
        fragment.mRoomBidHistoryMore = Utils.findRequiredViewAsType(source, R.id.room_bid_history_more, "field 'mRoomBidHistoryMore'", LinearLayout.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.riv_home_agent_item_one_icon, "field 'mRivHomeAgentItemOneIcon' and method 'onViewClicked'");
        // The agent icon must be a RoundImageView; its neighbouring badge and address views are
        // bound without listeners.
        fragment.mRivHomeAgentItemOneIcon = Utils.castView(view, R.id.riv_home_agent_item_one_icon, "field 'mRivHomeAgentItemOneIcon'", RoundImageView.class);
        // Stored for release in unbind.
        homeAgentItemOneIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mIvHomeAgentItemOneIconIs = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_item_one_icon_is, "field 'mIvHomeAgentItemOneIconIs'", ImageView.class);
        // Required view field
        fragment.mIvHomeAgentVIconIs = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_v_icon_is, "field 'mIvHomeAgentVIconIs'", ImageView.class);
        // Required view field
        fragment.mIvHomeAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.iv_home_agent_item_address, "field 'mIvHomeAgentItemAddress'", ImageView.class);
        // Required view field
        fragment.mTvHomeAgentItemOneHaoping = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_one_haoping, "field 'mTvHomeAgentItemOneHaoping'", TextView.class);
        // Required view field
        fragment.mLlHomeAgentItemAddress = Utils.findRequiredViewAsType(source, R.id.ll_home_agent_item_address, "field 'mLlHomeAgentItemAddress'", LinearLayout.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_home_agent_item_one_guanzhu, "field 'mTvHomeAgentItemOneGuanzhu' and method 'onViewClicked'");
        // Despite the Tv prefix, the code casts this field to ImageView. A TextView placed under
        // tv_home_agent_item_one_guanzhu would therefore fail this cast with
        // IllegalStateException.
        fragment.mTvHomeAgentItemOneGuanzhu = Utils.castView(view, R.id.tv_home_agent_item_one_guanzhu, "field 'mTvHomeAgentItemOneGuanzhu'", ImageView.class);
        // Stored for release in unbind.
        homeAgentItemOneGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the shared handler; this is one of the two clickable views in the
                // agent block.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvHomeAgentItemNameTit = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_name_tit, "field 'mTvHomeAgentItemNameTit'", TextView.class);
        // Required view field
        fragment.mTvHomeAgentItemOneName = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_item_one_name, "field 'mTvHomeAgentItemOneName'", TextView.class);
        // Required view field
        fragment.mIvRoomMoreProduct = Utils.findRequiredViewAsType(source, R.id.iv_room_more_product, "field 'mIvRoomMoreProduct'", ImageView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.rl_see_all_product, "field 'mRlSeeAllProduct' and method 'onViewClicked'");
        // The see-all row is a RelativeLayout click target; the arrow image above it and the list
        // below are not clickable through this binder.
        fragment.mRlSeeAllProduct = Utils.castView(view, R.id.rl_see_all_product, "field 'mRlSeeAllProduct'", RelativeLayout.class);
        // Stored for release in unbind.
        seeAllProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mRvInterested = Utils.findRequiredViewAsType(source, R.id.rv_interested, "field 'mRvInterested'", RecyclerView.class);
        // Required view field
        fragment.mImgMyHelpAboutIkan = Utils.findRequiredViewAsType(source, R.id.img_my_help_about_ikan, "field 'mImgMyHelpAboutIkan'", ImageView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.rl_my_auctioneer, "field 'mRlMyAuctioneer' and method 'onViewClicked'");
        // rl_my_auctioneer is bound as a RelativeLayout. The image bound just before it has no
        // listener of its own.
        fragment.mRlMyAuctioneer = Utils.castView(view, R.id.rl_my_auctioneer, "field 'mRlMyAuctioneer'", RelativeLayout.class);
        // Stored for release in unbind.
        myAuctioneerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTrsvProductThemeRoomSv = Utils.findRequiredViewAsType(source, R.id.trsv_product_theme_room_sv, "field 'mTrsvProductThemeRoomSv'", ThemeRoomScrollView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_show_title_current_price, "field 'mTvShowTitleCurrentPrice' and method 'onViewClicked'");
        // The title-bar price is clickable, but the countdown bound right after it is not. Taps on
        // the countdown reach onViewClicked only if the price view encloses it in the layout.
        fragment.mTvShowTitleCurrentPrice = Utils.castView(view, R.id.tv_show_title_current_price, "field 'mTvShowTitleCurrentPrice'", TextView.class);
        // Stored for release in unbind.
        showTitleCurrentPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvShowTitleCurrentEndtime = Utils.findRequiredViewAsType(source, R.id.tv_show_title_current_endtime, "field 'mTvShowTitleCurrentEndtime'", CountdownView.class);
        // Required view field
        fragment.mRlProductRoomTitShow = Utils.findRequiredViewAsType(source, R.id.rl_product_room_tit_show, "field 'mRlProductRoomTitShow'", RelativeLayout.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.iv_room_bottom_back, "field 'mIvRoomBottomBack' and method 'onViewClicked'");
        // Bottom-bar back control, cast to ImageView.
        fragment.mIvRoomBottomBack = Utils.castView(view, R.id.iv_room_bottom_back, "field 'mIvRoomBottomBack'", ImageView.class);
        // Stored for release in unbind.
        roomBottomBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_room_bottom_share, "field 'mTvRoomBottomShare' and method 'onViewClicked'");
        // Share is cast to ImageView even though its field name starts with Tv, and the cast must
        // match the layout.
        fragment.mTvRoomBottomShare = Utils.castView(view, R.id.tv_room_bottom_share, "field 'mTvRoomBottomShare'", ImageView.class);
        // Stored for release in unbind.
        roomBottomShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_room_bottom_like, "field 'mTvRoomBottomLike' and method 'onViewClicked'");
        // Like is also cast to ImageView. Its debounced listener shares the global enable flag
        // with share and back, which sit beside it.
        fragment.mTvRoomBottomLike = Utils.castView(view, R.id.tv_room_bottom_like, "field 'mTvRoomBottomLike'", ImageView.class);
        // Stored for release in unbind.
        roomBottomLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvCompeteEnd = Utils.findRequiredViewAsType(source, R.id.tv_compete_end, "field 'mTvCompeteEnd'", TextView.class);
        // Required view field
        fragment.mTvCompeteDesc = Utils.findRequiredViewAsType(source, R.id.tv_compete_desc, "field 'mTvCompeteDesc'", TextView.class);
        // Required view field
        fragment.mTvOfferDescription = Utils.findRequiredViewAsType(source, R.id.tv_offer_description, "field 'mTvOfferDescription'", TextView.class);
        // Required view field
        fragment.mTvTvOfferNumber = Utils.findRequiredViewAsType(source, R.id.tv_tv_offer_number, "field 'mTvTvOfferNumber'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.rl_room_chujia, "field 'mRlRoomChujia' and method 'onViewClicked'");
        // rl_room_chujia is bound as a RelativeLayout. The compete and offer text views bound just
        // above carry no listeners.
        fragment.mRlRoomChujia = Utils.castView(view, R.id.rl_room_chujia, "field 'mRlRoomChujia'", RelativeLayout.class);
        // Stored for release in unbind.
        roomChujiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mRlThemeRoomBottomInfo = Utils.findRequiredViewAsType(source, R.id.rl_theme_room_bottom_info, "field 'mRlThemeRoomBottomInfo'", LinearLayout.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.key_back, "field 'mKeyBack' and method 'onViewClicked'");
        // key_back is cast to ImageView and made clickable; the keyboard title views around it are
        // plain fields.
        fragment.mKeyBack = Utils.castView(view, R.id.key_back, "field 'mKeyBack'", ImageView.class);
        // Stored for release in unbind.
        keyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvCurrentPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_price_title, "field 'mTvCurrentPriceTitle'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.iv_key_consult, "field 'mIvKeyConsult' and method 'onViewClicked'");
        // iv_key_consult is a second consult control, separate from tv_auctioneer_consult. Each
        // has its own listener, and both reach the same handler.
        fragment.mIvKeyConsult = Utils.castView(view, R.id.iv_key_consult, "field 'mIvKeyConsult'", ImageView.class);
        // Stored for release in unbind.
        keyConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mRlTitleKeyboard = Utils.findRequiredViewAsType(source, R.id.rl_title_keyboard, "field 'mRlTitleKeyboard'", RelativeLayout.class);
        // Required view field
        fragment.mTvNextBid = Utils.findRequiredViewAsType(source, R.id.tv_next_bid, "field 'mTvNextBid'", TextView.class);
        // Required view field
        fragment.mCvKeyEndTime = Utils.findRequiredViewAsType(source, R.id.cv_key_end_time, "field 'mCvKeyEndTime'", CountdownView.class);
        // Required view field
        fragment.mTvMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_money_show, "field 'mTvMoneyShow'", TextView.class);
        // Required view field
        fragment.mCedKeyBidNumberPice = Utils.findRequiredViewAsType(source, R.id.ced_key_bid_number_pice, "field 'mCedKeyBidNumberPice'", ClearEditText.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_key_bid, "field 'mTvKeyBid' and method 'onViewClicked'");
        // tv_key_bid is a TextView click target. The entry field mCedKeyBidNumberPice bound before
        // it has no listener from this binder, so its text changes are not reported through
        // onViewClicked.
        fragment.mTvKeyBid = Utils.castView(view, R.id.tv_key_bid, "field 'mTvKeyBid'", TextView.class);
        // Stored for release in unbind.
        keyBidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The shared handler receives the tv_key_bid view here.
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvYongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'mTvYongjin'", TextView.class);
        // Required view field
        fragment.mCb1WeituoChujia = Utils.findRequiredViewAsType(source, R.id.cb1_weituo_chujia, "field 'mCb1WeituoChujia'", CheckBox.class);
        // Required view field
        fragment.mTvWeituochujia = Utils.findRequiredViewAsType(source, R.id.tv_weituochujia, "field 'mTvWeituochujia'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.rl_bid_cb_selected, "field 'mRlBidCbSelected' and method 'onViewClicked'");
        // The surrounding row rl_bid_cb_selected receives the click. The CheckBox mCb1WeituoChujia
        // is bound earlier without any listener, so this binder reports its state changes only
        // through taps on the row.
        fragment.mRlBidCbSelected = Utils.castView(view, R.id.rl_bid_cb_selected, "field 'mRlBidCbSelected'", RelativeLayout.class);
        // Stored for release in unbind.
        bidCbSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvBidEntrustPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_bid_entrust_price_desc, "field 'mTvBidEntrustPriceDesc'", TextView.class);
        // Required view field
        fragment.mKeyBidRecord = Utils.findRequiredViewAsType(source, R.id.key_bid_record, "field 'mKeyBidRecord'", RecyclerView.class);
        // Required view field
        fragment.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // Required view field
        fragment.mBidKeyboardView = Utils.findRequiredViewAsType(source, R.id.bid_keyboard_view, "field 'mBidKeyboardView'", DakaKeyboardView.class);
        // Required view field
        fragment.mLlShowKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_show_keyboard, "field 'mLlShowKeyboard'", LinearLayout.class);
        // Required view field
        fragment.mLlKeyboardView = Utils.findRequiredViewAsType(source, R.id.ll_keyboard_view, "field 'mLlKeyboardView'", LinearLayout.class);
        // Required view field
        fragment.mRlKeyboardBid = Utils.findRequiredViewAsType(source, R.id.rl_keyboard_bid, "field 'mRlKeyboardBid'", RelativeLayout.class);
        // Required view field
        fragment.mRlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRlRootLayout'", RelativeLayout.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.iv_valuation_icon, "field 'mIvValuationIcon' and method 'onViewClicked'");
        // iv_valuation_icon is an ImageView click target. It is bound after the keyboard and root
        // layout views, which get no listeners.
        fragment.mIvValuationIcon = Utils.castView(view, R.id.iv_valuation_icon, "field 'mIvValuationIcon'", ImageView.class);
        // Stored for release in unbind.
        valuationIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mIvTranslateIcon = Utils.findRequiredViewAsType(source, R.id.iv_translate_icon, "field 'mIvTranslateIcon'", ImageView.class);
        // Required view field
        fragment.mTvTranslateDesc = Utils.findRequiredViewAsType(source, R.id.tv_translate_desc, "field 'mTvTranslateDesc'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.rl_translate, "field 'mRlTranslate' and method 'onViewClicked'");
        // The translate row, not its icon or text bound just above, is the click target.
        fragment.mRlTranslate = Utils.castView(view, R.id.rl_translate, "field 'mRlTranslate'", RelativeLayout.class);
        // Stored for release in unbind.
        translateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        fragment.mTvTranslateTopLine = Utils.findRequiredViewAsType(source, R.id.tv_translate_top_line, "field 'mTvTranslateTopLine'", TextView.class);
        // Required view field
        fragment.mRoomHeadEndInfo = Utils.findRequiredViewAsType(source, R.id.room_head_end_info, "field 'mRoomHeadEndInfo'", TextView.class);
        // Required view field
        fragment.mTvPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_price_line, "field 'mTvPriceLine'", TextView.class);
        // Required view field
        fragment.mTvHeadPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_head_price_line, "field 'mTvHeadPriceLine'", TextView.class);
        // Required view field
        fragment.mRlKeyFrame = Utils.findRequiredViewAsType(source, R.id.rl_key_frame, "field 'mRlKeyFrame'", RelativeLayout.class);
        // Required view field
        fragment.mTvKeyNotBidRecode = Utils.findRequiredViewAsType(source, R.id.tv_key_not_bid_recode, "field 'mTvKeyNotBidRecode'", TextView.class);
        // Required view field
        view = Utils.findRequiredView(source, R.id.iv_key_ed_close, "field 'mIvKeyEdClose' and method 'onViewClicked'");
        // iv_key_ed_close is cast to ImageView and made clickable.
        fragment.mIvKeyEdClose = Utils.castView(view, R.id.iv_key_ed_close, "field 'mIvKeyEdClose'", ImageView.class);
        // Stored for release in unbind.
        keyEdCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Required view field
        view = Utils.findRequiredView(source, R.id.tv_artdot_chang, "field 'mTvArtdotChang' and method 'onViewClicked'");
        // Last binding. Once this returns, every fragment field listed in unbind is set and all
        // twenty-two listeners are attached.
        fragment.mTvArtdotChang = Utils.castView(view, R.id.tv_artdot_chang, "field 'mTvArtdotChang'", TextView.class);
        // Stored for release in unbind; it is the last pair unbind clears.
        artdotChangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the final clickable view to the same shared handler as the other
                // twenty-one.
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because this.fragment is nulled on the next lines, before the field
        // clears that still need the fragment.
        ThemeRoomFragment target = this.fragment;
        // Example: bind, unbind, unbind. The second call finds fragment already null, throws
        // IllegalStateException with "Bindings already cleared." and changes nothing else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other step, so the binder already counts as cleared even if a later
        // step throws.
        this.fragment = null;
        // From here, any fragment code that touches these fields after unbind gets a
        // NullPointerException, because each one is set to null.
        target.mVpProductRoomImages = null;
        target.mTvPageNumber = null;
        target.mTvPageTotalNumber = null;
        target.mLlProductRoomImagesIndicator = null;
        target.mRlProductRoomBanner = null;
        target.mRlNaozhongRoom = null;
        target.mTvCurrentName = null;
        // Only the fragment's reference is cleared here. The view's click listener stays attached
        // until the second pass below.
        target.mTvRoomCurrentPrice = null;
        target.mTvRoomAuctioneerTitle = null;
        target.mTvAuctioneerName = null;
        target.mRivAuctioneerIcon = null;
        target.mRlAuctioneerIcon = null;
        target.mTvRoomEndTimeLine = null;
        target.mTvEndtimeName = null;
        target.mCdcRoomRootTitEndtime = null;
        target.mTvAuctioneerConsult = null;
        target.mLlRoomTitleEndTime = null;
        target.mTvProductRoomName = null;
        target.mTvSynAuctioneer = null;
        target.mTvProductMaterial = null;
        target.mTvRoomEditionNumber = null;
        target.mTvRoomSignature = null;
        target.mTvRoomEvaluate = null;
        target.mLlRoomEvaluate = null;
        target.mTvProductInfo = null;
        target.mTvRoomFreight = null;
        target.mTvRoomFreightNumber = null;
        target.mTvSellFreightDeclare = null;
        target.mIvSellFreightDeclareNext = null;
        target.mLlMoreFreightInfo = null;
        target.mSellFreightMore = null;
        target.mRvService = null;
        target.mTvBiddingHistoryTitle = null;
        target.mTvBiddingHistoryMore = null;
        target.mIvBiddingHistoryMore = null;
        target.mLlMoreBidRecod = null;
        target.mRlBiddingHistoryMore = null;
        target.mRvBidRecord = null;
        target.mRoomBidHistoryMore = null;
        target.mRivHomeAgentItemOneIcon = null;
        target.mIvHomeAgentItemOneIconIs = null;
        target.mIvHomeAgentVIconIs = null;
        target.mIvHomeAgentItemAddress = null;
        target.mTvHomeAgentItemOneHaoping = null;
        target.mLlHomeAgentItemAddress = null;
        target.mTvHomeAgentItemOneGuanzhu = null;
        target.mTvHomeAgentItemNameTit = null;
        target.mTvHomeAgentItemOneName = null;
        target.mIvRoomMoreProduct = null;
        target.mRlSeeAllProduct = null;
        target.mRvInterested = null;
        target.mImgMyHelpAboutIkan = null;
        target.mRlMyAuctioneer = null;
        target.mTrsvProductThemeRoomSv = null;
        target.mTvShowTitleCurrentPrice = null;
        target.mTvShowTitleCurrentEndtime = null;
        target.mRlProductRoomTitShow = null;
        target.mIvRoomBottomBack = null;
        target.mTvRoomBottomShare = null;
        target.mTvRoomBottomLike = null;
        target.mTvCompeteEnd = null;
        target.mTvCompeteDesc = null;
        target.mTvOfferDescription = null;
        target.mTvTvOfferNumber = null;
        target.mRlRoomChujia = null;
        target.mRlThemeRoomBottomInfo = null;
        target.mKeyBack = null;
        target.mTvCurrentPriceTitle = null;
        target.mIvKeyConsult = null;
        target.mRlTitleKeyboard = null;
        target.mTvNextBid = null;
        target.mCvKeyEndTime = null;
        target.mTvMoneyShow = null;
        target.mCedKeyBidNumberPice = null;
        target.mTvKeyBid = null;
        target.mTvYongjin = null;
        target.mCb1WeituoChujia = null;
        target.mTvWeituochujia = null;
        target.mRlBidCbSelected = null;
        target.mTvBidEntrustPriceDesc = null;
        target.mKeyBidRecord = null;
        // mLine was bound as a plain View with no cast, and it is cleared like the typed fields.
        target.mLine = null;
        target.mBidKeyboardView = null;
        target.mLlShowKeyboard = null;
        target.mLlKeyboardView = null;
        target.mRlKeyboardBid = null;
        target.mRlRootLayout = null;
        target.mIvValuationIcon = null;
        target.mIvTranslateIcon = null;
        target.mTvTranslateDesc = null;
        target.mRlTranslate = null;
        target.mTvTranslateTopLine = null;
        target.mRoomHeadEndInfo = null;
        target.mTvPriceLine = null;
        target.mTvHeadPriceLine = null;
        target.mRlKeyFrame = null;
        target.mTvKeyNotBidRecode = null;
        target.mIvKeyEdClose = null;
        // Last fragment field. The fragment now holds none of the views this binder assigned.
        target.mTvArtdotChang = null;

        // Second pass. Passing null to setOnClickListener removes the debouncing listener, and
        // with it the captured fragment reference. The view comes from the binder's own field,
        // because fragment.mTvRoomCurrentPrice is already null.
        roomCurrentPriceView.setOnClickListener(null);
        // Drops the binder's own reference, so the binder no longer keeps the view reachable.
        roomCurrentPriceView = null;
        auctioneerIconView.setOnClickListener(null);
        auctioneerIconView = null;
        auctioneerConsultView.setOnClickListener(null);
        auctioneerConsultView = null;
        moreFreightInfoView.setOnClickListener(null);
        moreFreightInfoView = null;
        biddingHistoryMoreView.setOnClickListener(null);
        biddingHistoryMoreView = null;
        // Listener removal follows the declaration order of the View fields, pair by pair.
        homeAgentItemOneIconView.setOnClickListener(null);
        homeAgentItemOneIconView = null;
        homeAgentItemOneGuanzhuView.setOnClickListener(null);
        homeAgentItemOneGuanzhuView = null;
        seeAllProductView.setOnClickListener(null);
        seeAllProductView = null;
        myAuctioneerView.setOnClickListener(null);
        myAuctioneerView = null;
        showTitleCurrentPriceView.setOnClickListener(null);
        showTitleCurrentPriceView = null;
        roomBottomBackView.setOnClickListener(null);
        roomBottomBackView = null;
        roomBottomShareView.setOnClickListener(null);
        roomBottomShareView = null;
        roomBottomLikeView.setOnClickListener(null);
        roomBottomLikeView = null;
        // Each pair detaches first and then nulls. Nulling first would lose the only remaining
        // reference to the view.
        roomChujiaView.setOnClickListener(null);
        roomChujiaView = null;
        keyBackView.setOnClickListener(null);
        keyBackView = null;
        keyConsultView.setOnClickListener(null);
        keyConsultView = null;
        keyBidView.setOnClickListener(null);
        keyBidView = null;
        bidCbSelectedView.setOnClickListener(null);
        bidCbSelectedView = null;
        valuationIconView.setOnClickListener(null);
        valuationIconView = null;
        translateView.setOnClickListener(null);
        translateView = null;
        keyEdCloseView.setOnClickListener(null);
        keyEdCloseView = null;
        // Last listener removed. After this, no view from the layout calls back into the fragment
        // through this binder.
        artdotChangView.setOnClickListener(null);
        // Last binder reference dropped; only the null fragment field now remains to reject a
        // second unbind.
        artdotChangView = null;
    }
}
