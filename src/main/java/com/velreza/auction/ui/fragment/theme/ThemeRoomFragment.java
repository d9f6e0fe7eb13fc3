/*
 * Shows one lot of an auction session and lets the user bid on it. A host pushes the product,
 * manager, auction and product list in through showProduct or showProductAtIndex, and bindProduct
 * then fills the image pager, the lot details, the bid history, three countdown views and the bid
 * bar, whose look depends on the lot's status and process_type. A custom numeric keypad writes
 * into a bid field whose system keyboard is suppressed. The bid button checks the amount against
 * next_price, opens a confirm dialog, and submitBid posts either a plain or an entrusted bid.
 * Login state read from AppPrefs gates prices, bidding, favourites and chat, and login results
 * come back through onActivityResult and a DakaLoginEvent on EventBus. initListener uses the
 * adapters that initView creates, and the binding methods read colours through hostContext, so
 * initView and setCallbacks must both run before a product is bound.
 */
package com.velreza.auction.ui.fragment.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter.RoomProductBannerAdapter;
import app.base.BaseLoadingFragment;
import callback.HttpCallback;
import http.HomeRequests;
import http.RoomRequests;
import list.LayoutManagers;
import app.listeners.ThemeRoomScrollListener;
import log.Logger;
import prefs.AppPrefs;
import recycler.BaseRecyclerAdapter;
import share.ShareHelper;
import app.util.AppUtils;
import app.util.ScreenUtils;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.BidRecordAdapter;
import com.velreza.auction.adapter.list.CertificateAdapter;
import com.velreza.auction.adapter.list.InterestedProductAdapter;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.dakabean.DakaTranslateData;
import com.velreza.auction.bean.dakabean.HandBidData;
import com.velreza.auction.bean.dakabean.RongyunMesgBean;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mybuy.CompereIntroduce;
import com.velreza.auction.ui.activity.theme.DakaRoomShowBid;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import com.velreza.auction.ui.activity.wallet.WalletRechargeModeActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.utils.DisplayUtils;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;
import com.velreza.auction.view.dakaview.DakaKeyboardView;
import com.velreza.auction.view.dakaview.SharePopup;
import com.velreza.auction.view.dakaview.TipPopupBuilder;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专场：拍品详情页
 */
public class ThemeRoomFragment extends BaseLoadingFragment implements ShareHelper.ShareCallback, ThemeRoomScrollListener, WbShareCallback {

    /**
     * Number of images in the current lot, set by bindImages. The page listener uses it as a
     * modulus so the "n / total" indicator wraps. For example, with 3 images, page position 7
     * gives 7 % 3 + 1 = 2.
     */
    int imageCount;
    @BindView(R.id.rl_root_layout)
    RelativeLayout mRlRootLayout;
    @BindView(R.id.vp_product_room_images)
    JazzyViewPager mVpProductRoomImages;
    @BindView(R.id.tv_page_number)
    TextView mTvPageNumber;
    @BindView(R.id.tv_page_total_number)
    TextView mTvPageTotalNumber;
    @BindView(R.id.ll_product_room_images_indicator)
    LinearLayout mLlProductRoomImagesIndicator;
    @BindView(R.id.rl_product_room_banner)
    RelativeLayout mRlProductRoomBanner;
    @BindView(R.id.ll_room_title_end_time)
    LinearLayout mLlRoomTitleEndTime;
    @BindView(R.id.rl_product_room_tit_show)
    RelativeLayout mRlProductRoomTitShow;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.tv_auctioneer_name)
    TextView mTvAuctioneerName;
    @BindView(R.id.tv_current_price_title)
    TextView mTvCurrentPriceTitle;
    @BindView(R.id.tv_show_title_current_price)
    TextView mTvShowTitleCurrentPrice;
    /**
     * Header countdown. It is one of three CountdownView instances that showCountdown starts with
     * the same remaining time. Only this one has the end listener and the 5-second interval
     * listener, so it drives the ended state and the colour change for all three.
     */
    @BindView(R.id.cdc_room_root_tit_endtime)
    CountdownView mCdcRoomRootTitEndtime;
    /**
     * Countdown in the floating title bar. It is declared as a CountdownView and is styled by
     * mTitleCountdownConfig rather than the end-time config, so its colours differ until the
     * interval tick recolours it.
     */
    @BindView(R.id.tv_show_title_current_endtime)
    CountdownView mTvShowTitleCurrentEndtime;
    @BindView(R.id.tv_endtime_name)
    TextView mTvEndtimeName;
    @BindView(R.id.tv_auctioneer_consult)
    TextView mTvAuctioneerConsult;
    /**
     * Main label of the bid bar. onViewClicked reads this text back: when it equals "我要参拍",
     * tapping the bar opens margin payment instead of the keypad. Any change to the label strings
     * therefore changes that flow.
     */
    @BindView(R.id.tv_compete_desc)
    TextView mTvCompeteDesc;
    @BindView(R.id.tv_compete_end)
    TextView mTvCompeteEnd;
    @BindView(R.id.tv_offer_description)
    TextView mTvOfferDescription;
    /**
     * Amount shown in the bid bar. Depending on state, it holds the margin to pay, the next
     * minimum bid, or the user's entrusted price.
     */
    @BindView(R.id.tv_tv_offer_number)
    TextView mTvTvOfferNumber;
    @BindView(R.id.tv_bid_entrust_price_desc)
    TextView mTvBidEntrustPriceDesc;
    @BindView(R.id.iv_valuation_icon)
    ImageView mIvValuationIcon;
    @BindView(R.id.tv_current_name)
    TextView mTvCurrentName;
    @BindView(R.id.tv_room_current_price)
    TextView mTvRoomCurrentPrice;
    @BindView(R.id.tv_room_end_time_line)
    TextView mTvRoomEndTimeLine;
    /**
     * Bid bar at the bottom of the detail page. bindProduct treats a non-null value here as the
     * sign that the views are bound before it fills details, prices and countdowns.
     */
    @BindView(R.id.rl_room_chujia)
    RelativeLayout mRlRoomChujia;
    @BindView(R.id.tv_product_room_name)
    TextView mTvProductRoomName;
    @BindView(R.id.tv_room_edition_number)
    TextView mTvRoomEditionNumber;
    @BindView(R.id.tv_room_signature)
    TextView mTvRoomSignature;
    @BindView(R.id.tv_artdot_chang)
    TextView mTvArtdotChang;
    @BindView(R.id.tv_product_material)
    TextView mTvProductMaterial;
    @BindView(R.id.tv_sell_freight_declare)
    TextView mTvSellFreightDeclare;
    @BindView(R.id.iv_sell_freight_declare_next)
    ImageView mIvSellFreightDeclareNext;
    @BindView(R.id.sell_freight_more)
    RelativeLayout mSellFreightMore;
    @BindView(R.id.tv_translate_top_line)
    TextView mTvTranslateTopLine;
    @BindView(R.id.tv_product_info)
    TextView mTvProductInfo;
    @BindView(R.id.iv_translate_icon)
    ImageView mIvTranslateIcon;
    @BindView(R.id.tv_translate_desc)
    TextView mTvTranslateDesc;
    @BindView(R.id.rl_translate)
    RelativeLayout mRlTranslate;
    @BindView(R.id.img_my_help_about_ikan)
    ImageView mImgMyHelpAboutIkan;
    @BindView(R.id.rl_my_auctioneer)
    RelativeLayout mRlMyAuctioneer;
    @BindView(R.id.riv_home_agent_item_one_icon)
    RoundImageView mRivHomeAgentItemOneIcon;
    @BindView(R.id.iv_home_agent_item_one_icon_is)
    ImageView mIvHomeAgentItemOneIconIs;
    /**
     * Follow toggle for the lot's agent. Its image switches between the followed and unfollowed
     * icons after submitFavoriteAgent succeeds, and both request outcomes set it enabled again.
     */
    @BindView(R.id.tv_home_agent_item_one_guanzhu)
    ImageView mTvHomeAgentItemOneGuanzhu;
    @BindView(R.id.tv_home_agent_item_one_name)
    TextView mTvHomeAgentItemOneName;
    @BindView(R.id.tv_home_agent_item_name_tit)
    TextView mTvHomeAgentItemNameTit;
    @BindView(R.id.iv_home_agent_v_icon_is)
    ImageView mIvHomeAgentVIconIs;
    @BindView(R.id.tv_home_agent_item_one_haoping)
    TextView mTvHomeAgentItemOneHaoping;
    @BindView(R.id.iv_home_agent_item_address)
    ImageView mIvHomeAgentItemAddress;
    @BindView(R.id.ll_home_agent_item_address)
    LinearLayout mLlHomeAgentItemAddress;
    @BindView(R.id.rl_auctioneer_icon)
    RelativeLayout mRlAuctioneerIcon;
    /**
     * Link to the full bid history. It is hidden when the user is logged out or the lot has no bid
     * logs, and shown otherwise.
     */
    @BindView(R.id.room_bid_history_more)
    LinearLayout mRoomBidHistoryMore;
    @BindView(R.id.room_head_end_info)
    TextView mRoomHeadEndInfo;
    @BindView(R.id.tv_syn_auctioneer)
    TextView mTvSynAuctioneer;
    @BindView(R.id.ll_room_evaluate)
    LinearLayout mLlRoomEvaluate;
    @BindView(R.id.tv_room_freight_number)
    TextView mTvRoomFreightNumber;
    @BindView(R.id.ll_more_freight_info)
    LinearLayout mLlMoreFreightInfo;
    @BindView(R.id.rv_bid_record)
    RecyclerView mRvBidRecord;
    @BindView(R.id.tv_bidding_history_title)
    TextView mTvBiddingHistoryTitle;
    @BindView(R.id.tv_bidding_history_more)
    TextView mTvBiddingHistoryMore;
    @BindView(R.id.rl_bidding_history_more)
    RelativeLayout mRlBiddingHistoryMore;
    @BindView(R.id.ll_more_bid_recod)
    LinearLayout mLlMoreBidRecod;
    @BindView(R.id.tv_room_evaluate)
    TextView mTvRoomEvaluate;
    @BindView(R.id.rv_interested)
    RecyclerView mRvInterested;
    @BindView(R.id.tv_price_line)
    TextView mTvPriceLine;
    @BindView(R.id.tv_head_price_line)
    TextView mTvHeadPriceLine;
    @BindView(R.id.iv_bidding_history_more)
    ImageView mIvBiddingHistoryMore;
    @BindView(R.id.rv_service)
    RecyclerView mRvService;
    @BindView(R.id.tv_room_freight)
    TextView mTvRoomFreight;
    @BindView(R.id.tv_room_bottom_like)
    ImageView mTvRoomBottomLike;
    @BindView(R.id.tv_room_bottom_share)
    ImageView mTvRoomBottomShare;
    @BindView(R.id.iv_room_bottom_back)
    ImageView mIvRoomBottomBack;
    @BindView(R.id.rl_theme_room_bottom_info)
    LinearLayout mRlThemeRoomBottomInfo;
    @BindView(R.id.rl_see_all_product)
    RelativeLayout mRlSeeAllProduct;
    @BindView(R.id.iv_room_more_product)
    ImageView mIvRoomMoreProduct;
    /**
     * Scroll view of the page. It reports to onScrollChanged, which shows or hides the floating
     * title, and is scrolled back to the top each time a product is shown.
     */
    @BindView(R.id.trsv_product_theme_room_sv)
    ThemeRoomScrollView mTrsvProductThemeRoomSv;
    /**
     * Header block whose background applyTheme and applyProcessType recolour according to
     * process_type. The pay-margin branch of bindProduct also recolours it.
     */
    @BindView(R.id.rl_naozhong_room)
    RelativeLayout mRlNaozhongRoom;
    private int pendingState = 0;
    // 为 1 时表示当前用户已是最高出价
    private int topBidFlag = 0;
    private int unusedCounterW = 0;
    private int unusedCounterX = 0;
    private int unusedCounterY = 0;
    /**
     * Opens the full-screen bid help popup through showBidConsult.
     */
    @BindView(R.id.iv_key_consult)
    ImageView mIvKeyConsult;

    // 禁止出价输入框弹出系统软键盘
    private void disableSoftInput() {
        // On API level 10 and below, setting the input type to TYPE_NULL is how the bid field
        // avoids the system keyboard, so only the custom keypad can enter digits.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            mCedKeyBidNumberPice.setInputType(InputType.TYPE_NULL);
        } else {
            // The window flag keeps the soft keyboard hidden when the window gains focus. On its
            // own it does not stop a focused EditText from opening the keyboard, so the per-view
            // call below is also made.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                // The method is looked up by name through reflection, so the call is attempted on
                // every level above 10. If the lookup or the call throws, the exception is printed
                // and only the window flag above applies.
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false tells the bid field not to show the soft keyboard when it gains
                // focus. Focus itself is still allowed, which the focus listener needs in order to
                // show the custom keypad.
                setShowSoftInputOnFocus.invoke(mCedKeyBidNumberPice, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @BindView(R.id.iv_key_ed_close)
    ImageView mIvKeyEdClose;
    @BindView(R.id.key_back)
    ImageView mKeyBack;
    @BindView(R.id.rl_title_keyboard)
    RelativeLayout mRlTitleKeyboard;
    @BindView(R.id.tv_room_auctioneer_title)
    TextView mTvRoomAuctioneerTitle;
    /**
     * Bid records inside the keypad panel. This list shares bidRecordAdapter, and the list behind
     * it, with mRvBidRecord, so one setNewData call updates both lists.
     */
    @BindView(R.id.key_bid_record)
    RecyclerView mKeyBidRecord;
    /**
     * "No bid records" hint in the keypad panel. It is visible whenever bidLogs is null or empty;
     * bindProduct, keypad key 9 and a successful bid set it.
     */
    @BindView(R.id.tv_key_not_bid_recode)
    TextView mTvKeyNotBidRecode;
    /**
     * Bid amount field. Keypad taps rebuild its text from keyboardInput, bind and panel opening
     * prefill it with the next price, and the bid button parses it as a number.
     */
    @BindView(R.id.ced_key_bid_number_pice)
    ClearEditText mCedKeyBidNumberPice;
    @BindView(R.id.tv_key_bid)
    TextView mTvKeyBid;
    /**
     * Bid panel. The bid bar slides it in with slideInAnim, and key_back slides it out with
     * slideOutAnim and hides it.
     */
    @BindView(R.id.rl_keyboard_bid)
    RelativeLayout mRlKeyboardBid;
    @BindView(R.id.rl_key_frame)
    RelativeLayout mRlKeyFrame;
    @BindView(R.id.cv_key_end_time)
    CountdownView mCvKeyEndTime;
    @BindView(R.id.tv_money_show)
    TextView mTvMoneyShow;
    @BindView(R.id.tv_weituochujia)
    TextView mTvWeituochujia;
    @BindView(R.id.tv_yongjin)
    TextView mTvYongjin;
    @BindView(R.id.tv_next_bid)
    TextView mTvNextBid;
    /**
     * Entrust checkbox. Its checked state picks the endpoint in the confirm dialog, the dialog
     * title and the bid button label. It also lets a bid be placed while topBidFlag is 1.
     */
    @BindView(R.id.cb1_weituo_chujia)
    CheckBox mCb1WeituoChujia;
    @BindView(R.id.rl_bid_cb_selected)
    RelativeLayout mRlBidCbSelected;
    /**
     * Custom keypad view. initView takes its value list and initListener takes its grid, so the
     * keypad's cell order must match the positions that keyboardItemListener handles.
     */
    @BindView(R.id.bid_keyboard_view)
    DakaKeyboardView mBidKeyboardView;
    @BindView(R.id.ll_show_keyboard)
    LinearLayout mLlShowKeyboard;
    @BindView(R.id.ll_keyboard_view)
    LinearLayout mLlKeyboardView;
    /**
     * Markup with a coloured second word, set once in initView and rendered through Html.fromHtml.
     */
    private String artDotHtml;
    private String extraText;

    // 竞价历史数据
    private List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> bidLogList =
            new ArrayList<>();
    // 猜你喜欢商品列表
    private List<RoomAllProductData.DataBean.ProductsBean> interestList = new ArrayList<>();
    // 服务认证标签集合
    private List<String> serviceList = new ArrayList<>();
    /**
     * Position passed in by showProductAtIndex. It is 0 by default and after showProduct.
     * onActivityCreated uses it to pick the replay path, and bindProduct stores it in position.
     */
    private int pageIndex = 0;
    /**
     * 专场信息
     */
    private RoomAllProductData.DataBean.AuctionBean auction;
    /**
     * Context supplied by setCallbacks. bindProduct, applyTheme, applyProcessType and
     * showEntrustedBid read colours through it, and updateInterestList reads login state through
     * it, so it must be set before any product is shown.
     */
    private Context hostContext;
    /**
     * Shared by showBidConsult, showFreightInfo and showServeInfo. Each call replaces the
     * reference, so the back key and close handlers of an older popup act on whichever popup was
     * created last.
     */
    private PopupWindow popupWindow;
    /**
     * Product list of the session. Only showProduct stores it, and onActivityCreated passes it
     * back when replaying, so showProductAtIndex keeps whatever list was stored earlier.
     */
    private List<RoomAllProductData.DataBean.ProductsBean> products;
    /**
     * 猜你喜欢(列表适配器)
     */
    private InterestedProductAdapter interestAdapter;
    /**
     * 出价记录（列表适配器）
     */
    private BidRecordAdapter bidRecordAdapter;
    /**
     * 服务认证
     */
    private CertificateAdapter serviceAdapter;
    /**
     * Preferences helper created in initView. Login state, user id and nickname are read through
     * it.
     */
    private AppPrefs prefs;
    /**
     * First read from prefs in initView for the adapters. bindProduct later overwrites it from the
     * application extras, and updateBidState compares it with the first bid log's user id.
     */
    private String userId;

    /**
     * 获取手机屏幕高度
     */
    private int screenHeight;
    /**
     * Next minimum bid truncated to an int, recomputed by applyProcessType on every bind. For
     * example, next_price "5200.50" becomes 5200.
     */
    private int nextPrice;
    /**
     * nextPrice formatted through AppUtils.formatNumber, shown as the bid bar amount for process
     * types 0 to 3.
     */
    private String formattedNextPrice;
    /**
     * Text "您的委托出价：" followed by the raw agent price, written by applyProcessType case 6 and by
     * showEntrustedBid.
     */
    private String entrustPriceText;
    /**
     * Formatted last or current price. Only the status-3 branch of bindProduct sets it, and the
     * login event handler refreshes the price views only when it is non-empty.
     */
    private String lastPrice;
    /**
     * Original description of the current lot, kept when bindProductDetails fills the description
     * view.
     */
    private String productDescription;
    /**
     * Share payload built by the share button tap. onMore and the SharePopup callback reuse it, so
     * it is only filled once the user has tapped share on a lot with an agent.
     */
    DakaShareData shareData;
    /**
     * Reused buffer for the on-screen position of a tapped record icon, read by showRecordTip.
     */
    private int[] roomLocation = new int[2];
    /**
     * Filled on every scroll together with titleLocation. Only titleLocation's y value decides
     * whether the floating title bar is shown.
     */
    int[] endTimeLocation = new int[2];
    int[] titleLocation = new int[2];

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Bid panel slide animations, loaded in initData and cleared in onDestroyView.
     */
    private Animation slideInAnim;
    private Animation slideOutAnim;

    /**
     * 数字键盘数据列表
     */
    private ArrayList<Map<String, String>> keyboardValues;
    /**
     * 数字键盘的网格
     */
    private GridView keyboardGrid;
    /**
     * 当前拍品
     */
    private RoomAllProductData.DataBean.ProductsBean product;
    /**
     * 专场拍品页点击数字键盘输入的字的集合
     */
    private String keyboardInput = "";
    /**
     * 出价记录集合
     */
    private List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> bidLogs;
    /**
     * 专场详情里的讲解人信息
     */
    private RoomAllProductData.DataBean.ManagerInfoBean managerInfo;
    /**
     * Index given to bindProduct: 0 from showProduct, pageIndex from showProductAtIndex.
     */
    private int position;
    /**
     * Product last passed to bindProduct. The agent page tap reads the vendor id from it rather
     * than from product.
     */
    private RoomAllProductData.DataBean.ProductsBean selectedProduct;
    /**
     * Countdown style reused across binds. It is created lazily in showCountdown, so options set
     * on one bind carry over to the next unless the level switch or the colour branch sets them
     * again. It also styles the keypad countdown.
     */
    private DynamicConfig.Builder mEndCountdownConfig;
    /**
     * 标题栏倒计时配置
     */
    private DynamicConfig.Builder mTitleCountdownConfig;
    /**
     * Host callbacks set by setCallbacks and cleared in onDestroyView. Every use is guarded by a
     * null check, so taps after destruction do nothing.
     */
    private ThemeRoomFragment.RoomActionListener listener;

    /**
     * Handles keypad grid taps by position. Positions 0 to 8 and 10 append that cell's "name"
     * value from keyboardValues, 9 hides the keypad, 11 deletes one character, and any higher
     * position does nothing. keyboardInput is the source of truth: the field text is replaced with
     * it on each tap and the cursor is moved to the end.
     */
    private AdapterView.OnItemClickListener keyboardItemListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Appends the cell value. Because the panel resets keyboardInput to "" when it
                    // opens while the field still shows the prefilled next price, the first tap
                    // replaces that price. For example, with "5200" shown and a tap on "6", the
                    // field reads "6".
                    if (position < 11 && position != 9) {
                        keyboardInput = keyboardInput + keyboardValues.get(position).get("name");
                        mCedKeyBidNumberPice.setText(keyboardInput);
                        Editable ea = mCedKeyBidNumberPice.getText();
                        mCedKeyBidNumberPice.setSelection(ea.length());
                    } else {
                        // Position 9 closes the keypad. It clears focus and makes the field
                        // unfocusable, so only a tap on the field or checking the entrust box
                        // brings the keypad back.
                        if (position == 9) {
                            mLlShowKeyboard.setVisibility(View.INVISIBLE);
                            mCedKeyBidNumberPice.clearFocus();
                            mCedKeyBidNumberPice.setFocusable(false);
                            // After the keypad is hidden, the "no records" hint in the panel is
                            // shown again if there are no bid logs.
                            if (bidLogs == null || bidLogs.size() == 0) {
                                mTvKeyNotBidRecode.setVisibility(View.VISIBLE);
                            } else {
                                mTvKeyNotBidRecode.setVisibility(View.GONE);
                            }
                        }
                        if (position == 11) {
                            // With nothing typed, a delete also clears any prefilled price from
                            // the field. The length check below then skips the substring step.
                            if (TextUtils.isEmpty(keyboardInput)) {
                                mCedKeyBidNumberPice.setText("");
                            }
                            int length = keyboardInput.length();
                            if (length > 0) {
                                // Drops the last digit, e.g. "5200" becomes "520", and writes the
                                // shorter text back with the cursor at the end.
                                keyboardInput = keyboardInput.substring(0, length - 1);
                                mCedKeyBidNumberPice.setText(keyboardInput);
                                Editable ea = mCedKeyBidNumberPice.getText();
                                mCedKeyBidNumberPice.setSelection(ea.length());
                            }
                        }
                    }
                }
            };

    /**
     * Result listener passed to ShareHelper for link and bitmap shares. Success and error are only
     * logged; cancel also shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.log("Share Success");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.log("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
            Logger.log("Cancel");
        }
    };
    /**
     * Latest lot image downloaded for Weibo image shares. It is written on the download thread and
     * read on the main thread by getImageObj, hence volatile. bindProductDetails recycles it and
     * sets it to null before each new download.
     */
    private volatile Bitmap fetchedBitmap = null;//下载的图片
    /**
     * Request counter for downloadBitmap. Only the thread whose sequence number is still the
     * latest may store its bitmap, so a slow download for a previous lot cannot overwrite the
     * current one. For example, lot A gets 1, lot B gets 2, and A finishing last is dropped
     * because 1 != 2.
     */
    private int fetchedBitmapSeq;

    /**
     * Supplies the page layout. onCreateView gets the view from the base class and binds it with
     * ButterKnife.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_theme_room_fragment_page, container, false);
    }

    /**
     * Stores the activity in context, which showBidConfirmDialog and requestTranslate use, and
     * loads the panel animations.
     */
    @Override
    public void initData() {
        context = getActivity();
        loadSlideAnimations();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (product != null) {
        }
    }

    /**
     * When a product was stored before this point (for example, the view is being created again
     * while the fields survive), it is rebound with the stored manager, auction and product list.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (product != null) {
            // pageIndex 0 goes through showProduct, which also stores the product list. Other
            // indexes go through showProductAtIndex. The stored auction is passed in both cases.
            if (pageIndex == 0) {
                showProduct(product, managerInfo, auction, products);
            } else {
                showProductAtIndex(pageIndex, product, managerInfo, auction, products);
            }
        }
    }

    /**
     * Loads the bottom slide-in and slide-out animations used when the bid panel opens and closes.
     */
    private void loadSlideAnimations() {
        slideInAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.push_bottom_in);
        slideOutAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.push_bottom_out);
    }

    /**
     * Sets up the four lists. Nested scrolling is turned off so the lists scroll with the
     * enclosing scroll view, and they are made unfocusable so they do not take focus when laid
     * out. Both bid record lists get the same adapter. userId must already be read, because the
     * adapters capture it when built.
     */
    private void initRecordLists() {
        // 初始化recyclerView
        mKeyBidRecord.setNestedScrollingEnabled(false);
        mRvBidRecord.setNestedScrollingEnabled(false);
        mRvInterested.setNestedScrollingEnabled(false);
        mRvService.setNestedScrollingEnabled(false);
        mRvBidRecord.setFocusable(false);
        mKeyBidRecord.setFocusable(false);
        mRvInterested.setFocusable(false);
        mRvService.setFocusable(false);
        mRvBidRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mKeyBidRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        bidRecordAdapter = new BidRecordAdapter(bidLogList, getActivity(), userId);
        bidRecordAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvBidRecord.setAdapter(bidRecordAdapter);
        mKeyBidRecord.setAdapter(bidRecordAdapter);

        // Interest items are laid out two per row in a vertical staggered grid.
        mRvInterested.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        // Login state is read once here for the adapter. updateInterestList and the login event
        // update it later through setLoginState.
        int logState = (int) prefs.getSetting(getActivity(),
                AppPrefs.SettingKey.DAKA_LOGIN);
        interestAdapter =
                new InterestedProductAdapter(interestList, getActivity(), userId, logState);
        interestAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvInterested.setAdapter(interestAdapter);
        mRvService.setLayoutManager(LayoutManagers.horizontalLinear(getActivity()));
        serviceAdapter = new CertificateAdapter(getActivity(), serviceList);
        mRvService.setAdapter(serviceAdapter);
        // Screen height, used by showRecordTip to pick the tip side and sent to the bid history
        // screen.
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
    }

    /**
     * Shows a tip next to a bid record icon. If the icon sits above the middle of the screen,
     * gravity 1 is used; otherwise gravity 0. For example, with a 1920 px screen and the icon at y
     * = 700, 960 > 700 gives gravity 1.
     */
    private void showRecordTip(View view) {
        view.getLocationOnScreen(roomLocation);
        if (screenHeight / 2 > roomLocation[1]) {
            new TipPopupBuilder(getActivity()).setContentLayout(R.layout.product_room_record_tip)
                    .setGravity(1).withArrow().setBackgroundColor(getActivity().getResources().getColor
                    (R.color.daka_color_36)).setAnchor(view).setShowAnimation(600, 0, 1)
                    .setDismissAnimation(600, 1, 0).setOutsideTouchable(true).setFocusable(false)
                    .setMaskColor(getActivity()
                            .getResources()
                            .getColor(R.color.daka_color_31)).show();
        } else {
            new TipPopupBuilder(getActivity()).setContentLayout(R.layout.product_room_record_tip)
                    .setGravity(0).withArrow().setBackgroundColor(getActivity().getResources()
                    .getColor
                    (R.color.daka_color_36)).setAnchor(view).setShowAnimation(600, 0, 1)
                    .setDismissAnimation(600, 1, 0).setOutsideTouchable(true).setFocusable(false)
                    .setMaskColor(getActivity()
                            .getResources()
                            .getColor(R.color.daka_color_31)).show();
        }

    }


    /*回调方法*/
    public void setCallbacks(ThemeRoomFragment.RoomActionListener listener,
                             Context context) {
        // Stores the host callbacks and the context used for colours and preferences. Both must be
        // set before a product is bound.
        this.listener = listener;
        this.hostContext = context;
    }

    /**
     * Order matters: userId is read before initRecordLists because the adapters take it at
     * construction. keyboardValues must be set before the keypad listener can fire.
     */
    @Override
    public void initView() {

        // Subscribes to DakaLoginEvent delivery; onDestroy unsubscribes.
        EventBus.getDefault().register(this);

        prefs = new AppPrefs();
        userId = (String) prefs.getSetting(getActivity(),
                AppPrefs.SettingKey.DAKA_MY_USERID);
        // Weibo share handler. It is registered with the app before shareToWeibo can send
        // messages, and set to null in onDestroyView.
        mWbShareHandler = new WbShareHandler(getActivity());
        mWbShareHandler.registerApp();
        // Runs after binding because it configures the bound bid field.
        disableSoftInput();
        // The keypad listener indexes this list by grid position, so the list must be set before
        // the grid can be tapped.
        keyboardValues = mBidKeyboardView.getValueList();
        initRecordLists();
        // Rendered with Html.fromHtml so only the second word is coloured.
        artDotHtml = "Art<font color='#fa3535'>Dot</font>";
        mTvArtdotChang.setText(Html.fromHtml(artDotHtml));
    }

    @Override
    public void initListener() {
        // The banner height is DisplayUtils.getBannerSize, the same value bindImages passes to the
        // banner adapter for both image dimensions.
        int rowHead = DisplayUtils.getBannerSize();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                rowHead);
        mRlProductRoomBanner.setLayoutParams(params);
        // Scroll callbacks go to onScrollChanged, which toggles the floating title bar.
        mTrsvProductThemeRoomSv.setScrollViewListener(this);

        // Record rows react only to taps on the icon, which open the explanatory tip.
        bidRecordAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_record_icon:
                        showRecordTip(view);
                        break;
                }
            }
        });

        // The "see" button of an interest item opens login when the user is logged out and does
        // nothing when logged in. Login is started with request code 1065, which onActivityResult
        // does not handle, so returning from it triggers no refresh.
        interestAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_one_interest_product_see:
                        int state = (int) prefs.getSetting(hostContext, AppPrefs
                                .SettingKey.DAKA_LOGIN);
                        if (state == 0) {
                            // 未登录则跳到登录界面
                            Intent intent = new Intent(hostContext,
                                    DakaLoginActivity.class);
                            intent.putExtra("TagState",1);
                            startActivityForResult(intent, 1065);
                            getActivity().overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                        }
                        break;
                }
            }
        });
        // A tap on an interest item asks the host to open that product by id. Without a listener
        // nothing happens.
        interestAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                RoomAllProductData.DataBean.ProductsBean product =
                        interestAdapter.getItem(position);
                if (listener != null) {
                    listener.openProduct(product.getProduct_id());
                }
            }
        });
        // Any service tag opens the same service details popup; the tapped position is not used.
        serviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                //展示popup，显示服务认证详情
                showServeInfo();
            }
        });
        // 键盘
        keyboardGrid = mBidKeyboardView.getGridView();
        // Keypad taps are routed to keyboardItemListener, which edits keyboardInput and the bid
        // field.
        keyboardGrid.setOnItemClickListener(keyboardItemListener);

        // Checking the box focuses the bid field, shows the keypad and switches the button to the
        // entrust label and style. Unchecking only restores the plain label and style. This
        // listener also fires for programmatic setChecked calls from rl_bid_cb_selected and
        // submitBid.
        mCb1WeituoChujia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCedKeyBidNumberPice.setFocusable(true);
                    mCedKeyBidNumberPice.setFocusableInTouchMode(true);
                    mCedKeyBidNumberPice.requestFocus();
                    mCedKeyBidNumberPice.requestFocusFromTouch();
                    mLlShowKeyboard.setVisibility(View.VISIBLE);
                    mTvKeyBid.setText("委托出价");
                    mTvKeyBid.setBackgroundResource(R.drawable.daka_line_blue_conten_blue);
                } else {
                    mTvKeyBid.setText("出价");
                    mTvKeyBid.setBackgroundResource
                            (R.drawable.daka_line_b_contes_b);
                }
            }
        });

        // Only the header countdown has an end listener. When it reaches zero it sets the ended
        // label and stops the other two countdowns at zero, so those two views never end on their
        // own.
        mCdcRoomRootTitEndtime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mTvEndtimeName.setText("已结束");
                mCdcRoomRootTitEndtime.setVisibility(View.GONE);
                mCdcRoomRootTitEndtime.stop();
                mCdcRoomRootTitEndtime.allShowZero();
                mTvShowTitleCurrentEndtime.stop();
                mTvShowTitleCurrentEndtime.allShowZero();
                mCvKeyEndTime.stop();
                mCvKeyEndTime.allShowZero();
            }
        });
        // Tapping the field makes it focusable again after key 9 or a bid turned focus off, then
        // shows the keypad.
        mCedKeyBidNumberPice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCedKeyBidNumberPice.setFocusable(true);
                mCedKeyBidNumberPice.setFocusableInTouchMode(true);
                mCedKeyBidNumberPice.requestFocus();
                mCedKeyBidNumberPice.requestFocusFromTouch();
                mLlShowKeyboard.setVisibility(View.VISIBLE);
            }
        });
        // Focus shows the keypad and the highlighted frame, and losing focus restores the plain
        // frame and hides the keypad. When mRlKeyFrame is null (views unbound), losing focus
        // changes nothing.
        mCedKeyBidNumberPice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mRlKeyFrame.setBackgroundResource(R.drawable.daka_line_b_contes_w_b);
                    mLlShowKeyboard.setVisibility(View.VISIBLE);
                } else {
                    if (mRlKeyFrame != null) {
                        mRlKeyFrame.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                        mLlShowKeyboard.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Unsubscribes from EventBus and clears the chat message that the consult tap stored in the
     * application.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        RongyunMesgBean localbean = null;
        IkanApplication.getInstance().setRongyunMessage(localbean);
        super.onDestroy();
    }

    /**
     * EventBus delivers login events here on the main thread. Only state 13 is handled, and only
     * after views are bound and lastPrice has been set, which happens only when an ended lot was
     * bound.
     */
    public void onEventMainThread(DakaLoginEvent event) {
        int state = event.getState();
        if (state == 13) {
            if (mTvRoomCurrentPrice != null && !TextUtils.isEmpty(lastPrice)) {
                int logState = (int) prefs.getSetting(getActivity(),
                        AppPrefs.SettingKey.DAKA_LOGIN);
                // Logged out hides the history link, shrinks the price text and shows the price
                // lines. Any other state writes lastPrice into both price views, restores the
                // large size, hides the lines and shows the history link only when the lot has bid
                // logs.
                switch (logState) {
                    case 0:
                        mRoomBidHistoryMore.setVisibility(View.GONE);
                        mTvRoomCurrentPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity()
                                .getResources().getDimension(R.dimen.daka_typeface_10));
                        mTvPriceLine.setVisibility(View.VISIBLE);
                        mTvHeadPriceLine.setVisibility(View.VISIBLE);
                        break;
                    default:
                        /*登录成功,重新刷新界面的价格信息*/
                        mTvRoomCurrentPrice.setText("¥ " + lastPrice);
                        mTvShowTitleCurrentPrice.setText("最后出价：¥ " + lastPrice);
                        mTvRoomCurrentPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity()
                                .getResources().getDimension(R.dimen.daka_typeface_1));
                        mTvPriceLine.setVisibility(View.GONE);
                        mTvHeadPriceLine.setVisibility(View.GONE);
                        if (product.getAuction_process_logs() == null ||
                                product.getAuction_process_logs().size() <= 0) {
                            mRoomBidHistoryMore.setVisibility(View.GONE);
                        } else {
                            mRoomBidHistoryMore.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Whatever the login state, the interest grid gets it and is redrawn.
                if (interestAdapter != null) {
                    interestAdapter.setLoginState(logState);
                    interestAdapter.refresh();
                }
            }
        }
    }

    @Override
    protected void onReturnFromActivity() {
    }

    /**
     * Requires a product to have been shown; it reads the id from product.
     */
    public String getCurrentProductId() {
        return product.getProduct_id();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unbinds views first, then drops the host listener, the share listener, the Weibo handler,
     * the lists and the animations that view callbacks refer to.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        listener = null;
        shareListener = null;
        mWbShareHandler = null;
        serviceList = null;
        keyboardValues = null;
        interestList = null;
        bidLogList = null;
        serviceList = null;
        slideInAnim = null;
        slideOutAnim = null;
        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 接收专场拍品数据
     *
     * @param managerBean 讲解人信息
     * @param products    专场商品列表
     */
    public void showProduct(RoomAllProductData.DataBean.ProductsBean product,
                            RoomAllProductData.DataBean.ManagerInfoBean managerBean,
                            RoomAllProductData.DataBean.AuctionBean auctionBean,
                            List<RoomAllProductData.DataBean.ProductsBean> products) {
        // Stores all four inputs, including the product list, then binds the manager, the lot at
        // position 0 and the interest grid, and scrolls back to the top.
        this.product = product;
        this.auction = auctionBean;
        this.managerInfo = managerBean;
        this.products = products;
        showAuctioneer(managerBean);
        bindProduct(this.product, 0);
        updateInterestList(products);
        if (mTrsvProductThemeRoomSv != null) {
            mTrsvProductThemeRoomSv.scrollTo(0, 0);
        }
    }

    /**
     * Same flow as showProduct, but it records the index and leaves the stored product list
     * unchanged; the given list is only pushed to the interest grid.
     */
    public void showProductAtIndex(int pageIndex,
                                   RoomAllProductData.DataBean.ProductsBean product,
                                   RoomAllProductData.DataBean.ManagerInfoBean
                                           managerBean,
                                   RoomAllProductData.DataBean.AuctionBean
                                           auctionBean,
                                   List<RoomAllProductData.DataBean
                                           .ProductsBean> products) {
        this.product = product;
        this.managerInfo = managerBean;
        this.auction = auctionBean;
        this.pageIndex = pageIndex;
        showAuctioneer(managerBean);
        bindProduct(this.product, pageIndex);
        updateInterestList(products);
        if (mTrsvProductThemeRoomSv != null) {
            mTrsvProductThemeRoomSv.scrollTo(0, 0);
        }
    }

    /**
     * Sets the login state on the adapter before replacing its data, so the new items are drawn
     * with the current state. It does nothing before initRecordLists has created the adapter.
     */
    private void updateInterestList(
            List<RoomAllProductData.DataBean.ProductsBean> products) {
        if (interestAdapter != null) {
            int logState = (int) prefs.getSetting(hostContext,
                    AppPrefs.SettingKey.DAKA_LOGIN);
            interestAdapter.setLoginState(logState);
            interestAdapter.setNewData(products);
        }
    }

    /**
     * Shows the manager's photo and name. The photo URL is the image host plus the photo path plus
     * ScreenUtils.getImageSuffix. Nothing is done while the views are unbound.
     */
    public void showAuctioneer(RoomAllProductData.DataBean.ManagerInfoBean
                                       managerBean) {
        if (mRivAuctioneerIcon != null && mTvAuctioneerName != null) {
            ImageLoader.display(mRivAuctioneerIcon, "http://pic.auction.example/"
                    + managerBean.getPhoto() + ScreenUtils.getImageSuffix());
            mTvAuctioneerName.setText(managerBean.getName());
        }
    }

    /**
     * 绑定拍品数据
     *
     * @param product
     */
    private void bindProduct(RoomAllProductData.DataBean
                                     .ProductsBean product, int position) {
        // userId is re-read from the application extras on every bind. The bid-record adapter
        // keeps the value it was given when it was built in initRecordLists.
        this.userId = (String) IkanApplication.getInstance().getExtra("user_id");
        // Position and product are recorded before any view work, so the agent page tap uses this
        // product even when the views are unbound.
        this.position = position;
        this.selectedProduct = product;
        //绑定图片
        bindImages(product.getImages());
        // Only the image step runs when the views are unbound; the details, countdown, history and
        // status handling all require mRlRoomChujia to be bound.
        if (mRlRoomChujia != null) {
            bindProductDetails(product);
            if (product.getAuction_process_logs() != null && product.getAuction_process_logs()
                    .size() > 0) {
                List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean>
                        auction_process_logs = product.getAuction_process_logs();
                RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean
                        bean = auction_process_logs.get(0);
                // With bid logs, the end time comes from the first log's stop_at, in epoch seconds
                // times 1000 to match System.currentTimeMillis. When that is 0, the product's
                // stop_at date string is converted by AppUtils.dateStringToMillis and parsed as a
                // long.
                if (bean.getStop_at() != 0) {
                    startCountdown(bean.getStop_at() * 1000L);
                } else {
                    startCountdown(Long.parseLong(AppUtils.dateStringToMillis
                            (product.getStop_at())));
                }
                //绑定出价记录
                if (bidRecordAdapter != null) {
                    // markSortTags reverses the log list in place and moves the sort tags. The
                    // reverse below restores the original order, so bidLogs is the product's own
                    // list, tagged and back in order. For example, [c, b, a] becomes [a, b, c]
                    // while tagging and then [c, b, a] again.
                    bidLogs = markSortTags(auction_process_logs);
                    Collections.reverse(bidLogs);
                    mRoomBidHistoryMore.setVisibility(View.VISIBLE);
                    // The same list is given through setItems and setNewData; both record lists
                    // redraw because they share this adapter.
                    bidRecordAdapter.setItems(bidLogs);
                    bidRecordAdapter.setNewData(bidLogs);
                    if (bidLogs == null || bidLogs.size() == 0) {
                        mTvKeyNotBidRecode.setVisibility(View.VISIBLE);
                    } else {
                        mTvKeyNotBidRecode.setVisibility(View.GONE);
                    }
                }

                // The "more records" link appears only with more than four logs: 5 logs show it, 4
                // hide it.
                if (product.getAuction_process_logs().size() > 4) {
                    mLlMoreBidRecod.setVisibility(View.VISIBLE);
                } else {
                    mLlMoreBidRecod.setVisibility(View.GONE);
                }
            } else {
                // Without logs there is no history link and no entrust note, and the end time
                // comes from stop_at_ts in seconds.
                mLlMoreBidRecod.setVisibility(View.GONE);
                mTvBidEntrustPriceDesc.setVisibility(View.INVISIBLE);
                mRoomBidHistoryMore.setVisibility(View.GONE);
                startCountdown(product.getStop_at_ts() * 1000L);
            }
            // Status 1 sets up bidding, 2 only hides the ended banner, 3 shows the ended state,
            // and any other status leaves the views as they were.
            switch (product.getStatus()) {
                case 1:
                    mRoomHeadEndInfo.setVisibility(View.GONE);
                    // pay_margin 0 puts the bar into pay-margin mode. Its "我要参拍" label is what
                    // later sends a bar tap to openMarginRecharge. The margin string is parsed as
                    // a double and truncated, so "1000.00" shows as the formatted 1000.
                    if (product.getPay_margin() == 0) {
                        mTvCompeteEnd.setVisibility(View.GONE);
                        mTvCompeteDesc.setText("我要参拍");
                        mTvOfferDescription.setText("交保证金");

                        String margin = AppUtils.formatNumber((int) Double.valueOf(product
                                .getMargin()).doubleValue());
                        mTvTvOfferNumber.setText("¥" + margin);
                        mRlRoomChujia.setBackgroundColor(hostContext.getResources()
                                .getColor(R.color.black));
                        mRlNaozhongRoom.setBackgroundColor(hostContext.getResources()
                                .getColor(R.color.daka_text_color_5));
                        mRlTitleKeyboard.setBackgroundColor(hostContext.getResources()
                                .getColor(R.color.daka_text_color_5));
                        mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                                .getColor(R.color.daka_text_color_5));
                    } else {
                        // Margin paid: updateBidState decides the bid state and colours, then the
                        // field is prefilled with the truncated next price. For example, "5200.00"
                        // becomes "5200" with the cursor after the last digit.
                        mTvOfferDescription.setText("最低出价");
                        updateBidState(product);
                        mTvCompeteEnd.setVisibility(View.GONE);
                        int int_next_price = (int) Double.valueOf(product
                                .getNext_price())
                                .doubleValue();
                        String formatNextPrice_up = AppUtils.formatNumber
                                (int_next_price);
                        mTvNextBid.setText("下个最低出价：¥ " +
                                formatNextPrice_up);
                        String inputStr = int_next_price + "";
                        mCedKeyBidNumberPice.setText(inputStr + "");
                        mCedKeyBidNumberPice.setSelection(inputStr.length());
                    }
                    // Both margin branches also refresh the current price views.
                    updateCurrentPrice(product);
                    break;
                case 2:
                    mRoomHeadEndInfo.setVisibility(View.GONE);
                    break;
                // Ended lot: the bid texts are cleared and the price is labelled last bid when
                // logs exist, otherwise current price. The formatted amount is kept in lastPrice
                // so a later login event can restore it.
                case 3:
                    mTvCompeteEnd.setVisibility(View.VISIBLE);
                    mTvCompeteEnd.setText("已结束");
                    mTvCompeteDesc.setText("");
                    mTvOfferDescription.setText("");
                    mTvTvOfferNumber.setText("");
                    if (product.getAuction_process_logs() != null && product
                            .getAuction_process_logs().size() != 0) {
                        mTvCurrentName.setText("最后出价");
                        String formatNumber = AppUtils.formatNumber((int) Double
                                .valueOf(product.getCurrent_price())
                                .doubleValue());
                        mTvRoomCurrentPrice.setText("¥ " + formatNumber);
                        mTvShowTitleCurrentPrice.setText("最后出价：¥ " +
                                formatNumber);
                        mTvCurrentPriceTitle.setText("最后出价：¥ " + formatNumber);
                        lastPrice = formatNumber;
                    } else {
                        mTvCurrentName.setText("当前价");
                        String formatNumber = AppUtils.formatNumber((int) Double
                                .valueOf(product.getCurrent_price())
                                .doubleValue());
                        mTvRoomCurrentPrice.setText("¥ " + formatNumber);
                        mTvShowTitleCurrentPrice.setText("当前价：¥ " +
                                formatNumber);
                        mTvCurrentPriceTitle.setText("当前价：¥ " + formatNumber);
                        lastPrice = formatNumber;
                    }
                    mCdcRoomRootTitEndtime.setVisibility(View.GONE);
                    mTvShowTitleCurrentEndtime.setVisibility(View.GONE);
                    mTvEndtimeName.setText("已结束");
                    // Ended lots are coloured by applyTheme, not applyProcessType, so topBidFlag
                    // and the bid bar texts are not recalculated here.
                    applyTheme(product.getProcess_type());
                    // Logged out replaces both price texts with the "登录查看价格" prompt and hides the
                    // history link. Logged in shows the link only when logs exist and uses the
                    // large price size.
                    int logState = (int) prefs.getSetting(getActivity(),
                            AppPrefs.SettingKey.DAKA_LOGIN);
                    switch (logState) {
                        case 0:
                            mTvPriceLine.setVisibility(View.VISIBLE);
                            mTvHeadPriceLine.setVisibility(View.VISIBLE);
                            mTvRoomCurrentPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getActivity().getResources()
                                            .getDimensionPixelSize(
                                                    R.dimen.daka_typeface_10));
                            mTvRoomCurrentPrice.setText("登录查看价格");
                            mTvShowTitleCurrentPrice.setText("登录查看价格");
                            mRoomBidHistoryMore.setVisibility(View.GONE);
                            break;
                        default:
                            if (product.getAuction_process_logs() != null
                                    && product.getAuction_process_logs().size() > 0) {
                                mRoomBidHistoryMore.setVisibility(View.VISIBLE);
                            } else {
                                mRoomBidHistoryMore.setVisibility(View.GONE);
                            }
                            mTvPriceLine.setVisibility(View.GONE);
                            mTvHeadPriceLine.setVisibility(View.GONE);
                            mTvRoomCurrentPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getActivity().getResources()
                                            .getDimension(
                                                    R.dimen.daka_typeface_1));
                            break;
                    }
                    mRoomHeadEndInfo.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tags the latest bid of each run by the same user. After reversing, each pair of neighbours
     * with equal user_id moves tag 1 onto the later entry. Users [A, A, A, B] with tags [1, 0, 0,
     * 0] end as [0, 0, 1, 0], and [A, A] with [0, 0] ends as [0, 1]. The list is changed in place
     * and returned, and an empty list passes through untouched.
     */
    private List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> markSortTags(
            List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean>
                    auctionProcessLogs) {
        Collections.reverse(auctionProcessLogs);//列表反转
        for (int n = 0; n < auctionProcessLogs.size(); n++) {
            if (n + 1 < auctionProcessLogs.size()) {
                //相邻两条出价为同一用户
                if (auctionProcessLogs.get(n).getUser_id().equals(auctionProcessLogs.get(n + 1)
                        .getUser_id())) {
                    if (auctionProcessLogs.get(n).getSort_tag() == 1) {
                        //把排序标签移到后一条
                        auctionProcessLogs.get(n).setSort_tag(0);
                        auctionProcessLogs.get(n + 1).setSort_tag(1);
                    } else {
                        auctionProcessLogs.get(n + 1).setSort_tag(1);
                    }
                }
            }
        }
        return auctionProcessLogs;
    }

    /**
     * The amount is current_price truncated to an int. The label reads current bid when bid logs
     * exist and current price otherwise, while the header title uses the current price wording in
     * both cases.
     */
    private void updateCurrentPrice(RoomAllProductData.DataBean.ProductsBean product) {
        if (product.getAuction_process_logs() != null && product.getAuction_process_logs().size
                () > 0) {
            mTvCurrentName.setText("当前出价");
            String formatNumber = AppUtils.formatNumber((int) Double
                    .valueOf(product
                            .getCurrent_price()).doubleValue());
            mTvRoomCurrentPrice.setText("¥ " + formatNumber);
            mTvShowTitleCurrentPrice.setText("当前出价：¥ " +
                    formatNumber);
            mTvCurrentPriceTitle.setText("当前价：¥ " + formatNumber);
        } else {
            mTvCurrentName.setText("当前价");
            String formatNumber = AppUtils.formatNumber((int) Double
                    .valueOf(product
                            .getCurrent_price()).doubleValue());
            mTvRoomCurrentPrice.setText("¥ " + formatNumber);
            mTvShowTitleCurrentPrice.setText("当前价：¥ " +
                    formatNumber);
            mTvCurrentPriceTitle.setText("当前价：¥ " + formatNumber);
        }
    }

    /**
     * Runs only for a margin-paid active lot. With logs and a known user, it sets process_type
     * from whether the first log is the user's own. Without logs or a user id, the server value is
     * kept. applyProcessType then styles the bar in every case.
     */
    private void updateBidState(RoomAllProductData.DataBean.ProductsBean product) {
        if (product.getAuction_process_logs() != null && product.getAuction_process_logs()
                .size() > 0) {
            RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean log =
                    product.getAuction_process_logs().get(0);
            RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean bestBid = log;
            if (!TextUtils.isEmpty(this.userId)) {
                //首条出价记录是当前用户
                if (bestBid.getUser_id().equals(this.userId)) {
                    updateProcessTypeFromLog(bestBid);
                }else {
                    // Someone else placed the first log: types 2 and 3 become 2. Type 6 becomes 2
                    // only when the user's agent price is below the truncated current price. For
                    // example, agent 5000 against "5200.00" gives 2, while agent 6000 keeps 6.
                    // Other types are left as they are.
                    switch (product.getProcess_type()) {
                        case 2:
                            product.setProcess_type(2);
                            break;
                        case 3:
                            product.setProcess_type(2);
                            break;
                        case 6:
                            int myBidPri = product.getMy_agent_price();
                            int current_price = (int) Double.valueOf
                                    (product.getCurrent_price())
                                    .doubleValue();
                            if (myBidPri < current_price) {
                                product.setProcess_type(2);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        applyProcessType(product);
    }

    /**
     * Uses the product field, not the log, for prices. A reserve above the current price gives 1.
     * Otherwise, log type 3 gives 6 and any other type gives 3. For example, reserve "8000" with
     * current "5200" gives 1; reserve 5000, current 5200 and type 3 gives 6.
     */
    private void updateProcessTypeFromLog(RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean log) {
        int int_reserve_price = (int) Double.valueOf(product.getReserve_price())
                .doubleValue();
        int int_current_price = (int) Double.valueOf(product.getCurrent_price())
                .doubleValue();
        if (int_reserve_price > int_current_price) {
            product.setProcess_type(1);
        } else if (log.getType() == 3) {
            product.setProcess_type(6);
        } else {
            product.setProcess_type(3);
        }
    }

    @Override
    public void onScrollChanged(ThemeRoomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Both positions are screen coordinates refreshed on every scroll event.
        mTvRoomEndTimeLine.getLocationOnScreen(endTimeLocation);
        mLlRoomTitleEndTime.getLocationOnScreen(titleLocation);
        // 结束时间栏滑出屏幕顶部后显示悬浮标题栏
        if (titleLocation[1] >= 0) {
            // While the end-time row's top is at or below the screen top the floating title stays
            // hidden; once its y goes negative the title bar is shown.
            mRlProductRoomTitShow.setVisibility(View.GONE);
        } else {
            mRlProductRoomTitShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for all listed views. Ids without a case, such as the current price title, fall
     * to the default and do nothing.
     */
    @OnClick({R.id.rl_see_all_product, R.id.iv_valuation_icon, R.id.tv_auctioneer_consult,
            R.id.tv_room_bottom_like,
            R.id.tv_room_bottom_share, R.id.iv_room_bottom_back, R.id.rl_my_auctioneer,
            R.id.iv_key_consult, R.id.tv_key_bid,
            R.id.riv_auctioneer_icon, R.id.rl_translate, R.id.rl_bid_cb_selected, R.id
            .ll_more_freight_info,
            R.id.iv_key_ed_close, R.id.key_back, R.id.rl_room_chujia, R.id.tv_current_price_title,
            R.id.tv_room_current_price, R.id.rl_bidding_history_more,
            R.id.tv_home_agent_item_one_guanzhu, R.id.riv_home_agent_item_one_icon,
            R.id.tv_show_title_current_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_key_consult:
                showBidConsult();
                break;
            // The close icon empties both keyboardInput and the field, so the next keypad tap
            // starts from a blank amount.
            case R.id.iv_key_ed_close:
                keyboardInput = "";
                mCedKeyBidNumberPice.setText("");
                break;
            case R.id.iv_room_bottom_back:
                if (listener != null) {
                    listener.closePage();
                }
                break;
            // Shows the valuation tip anchored to the icon with a 36 by 36 arrow; the show and
            // dismiss callbacks are empty.
            case R.id.iv_valuation_icon:
                new TipPopupBuilder(getActivity()).setContentLayout(R.layout.room_product_valuation)
                        .setGravity(1).setBackgroundColor(getActivity().getResources().getColor(R.color
                        .daka_color_19)).setAnchor(mIvValuationIcon).setShowAnimation(600, 0, 1)
                        .setDismissAnimation(600, 1, 0).setOutsideTouchable(true)
                        .setFocusable(false).setArrowSize(36, 36).setMaskColor(getActivity().getResources().getColor(R.color
                                .daka_color_31)).setOnShowListener(new TipPopupBuilder.TipShowListener() {
                    @Override
                    public void onShow() {

                    }
                }).setOnDismissListener(new TipPopupBuilder.TipDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).show();

                break;
            // post_fees is parsed as an int. A non-zero value shows that fee; an empty or zero
            // value shows free shipping. The region text is fixed.
            case R.id.ll_more_freight_info:
                if (!TextUtils.isEmpty(product.getPost_fees())
                        && Integer.parseInt(product.getPost_fees()) != 0) {
                    showFreightInfo("中国大陆", "¥" + product.getPost_fees());
                } else {
                    showFreightInfo("中国大陆", "免费包邮");
                }
                break;

            // Toggling through the row also fires the checkbox listener, so checking here also
            // focuses the field and shows the keypad.
            case R.id.rl_bid_cb_selected:
                if (mCb1WeituoChujia.isChecked()) {
                    mCb1WeituoChujia.setChecked(false);
                    mTvKeyBid.setText("出价");
                    mTvKeyBid.setBackgroundResource
                            (R.drawable.daka_line_b_contes_b);
                } else {
                    mCb1WeituoChujia.setChecked(true);
                    mTvKeyBid.setText("委托出价");
                    mTvKeyBid.setBackgroundResource(R.drawable.daka_line_blue_conten_blue);
                }
                break;
            case R.id.riv_home_agent_item_one_icon: {
                //经纪人主页
                Intent intent = new Intent(getActivity(), HomeAgentList
                        .class);
                // The agent page id comes from selectedProduct, the product last bound.
                intent.putExtra("agentId", selectedProduct.getVendor_id());
                startActivity(intent);
                break;
            }
            // Only lots with an agent can be followed. A logged-out user goes to login with
            // request 1063. Otherwise is_favorite 0 sends a follow (is_cancel 0) and any other
            // value sends an unfollow (is_cancel 1), both with type "4".
            case R.id.tv_home_agent_item_one_guanzhu:
                if (this.product.getAgent() != null) {
                    int int_log_state = (int) prefs.getSetting(getActivity(),
                            AppPrefs.SettingKey.DAKA_LOGIN);
                    switch (int_log_state) {
                        case 0:
                            Intent loginIntent = new Intent(
                                    getActivity(), DakaLoginActivity.class);
                            loginIntent.putExtra("TagState",1);
                            startActivityForResult(loginIntent, 1063);
                            getActivity().overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                            break;
                        default:
                            if (this.product.getAgent()
                                    .getIs_favorite() == 0) {
                                //关注
                                submitFavoriteAgent("4", this.product
                                        .getVendor_id(), 0);
                            } else {
                                //取消关注
                                submitFavoriteAgent("4", this.product
                                        .getVendor_id(), 1);
                            }
                            break;
                    }
                }
                break;
            case R.id.riv_auctioneer_icon:
                // The introduction opens only when a manager with a non-empty id has been shown.
                if (managerInfo != null && !TextUtils.isEmpty(managerInfo.getManager_id())) {
                    //讲解人个人介绍
                    Intent intent2 = new Intent(getActivity(), CompereIntroduce
                            .class);
                    intent2.putExtra("manager_id", managerInfo.getManager_id());
                    startActivity(intent2);
                }
                break;
            // The title price asks a logged-out user to log in and does nothing for a logged-in
            // one. Request 1063 leads to a product refresh after login.
            case R.id.tv_show_title_current_price:
                int logState = (int) prefs.getSetting(getActivity(),
                        AppPrefs.SettingKey.DAKA_LOGIN);
                if (logState == 0) {
                    Intent loginIntent = new Intent(getActivity(),
                            DakaLoginActivity.class);
                    loginIntent.putExtra("TagState",1);
                    startActivityForResult(loginIntent, 1063);
                    getActivity()
                            .overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                }
                break;
            // Opens the full history, passing screen height, user id and product id.
            case R.id.rl_bidding_history_more:
                Intent showBid = new Intent(getActivity(), DakaRoomShowBid
                        .class);
                showBid.putExtra("getphoneheight", screenHeight);
                showBid.putExtra("user_id", userId);
                showBid.putExtra("product_id", product.getProduct_id());
                startActivity(showBid);
                break;
            case R.id.tv_room_current_price:
                int int_log_state = (int) prefs.getSetting(getActivity(),
                        AppPrefs.SettingKey.DAKA_LOGIN);
                if (int_log_state == 0) {
                    Intent loginIntent = new Intent(getActivity(),
                            DakaLoginActivity.class);
                    loginIntent.putExtra("TagState",1);
                    startActivityForResult(loginIntent, 1063);
                    getActivity()
                            .overridePendingTransition(R.anim.push_up_in,
                                    R.anim.push_up_out);
                }
                break;
            // Bid bar tap. It stops with a toast when the agent's nickname equals the stored
            // nickname and does nothing for status 3. A logged-out user goes to login. Otherwise
            // it opens margin payment or the bid panel, depending on the bar label.
            case R.id.rl_room_chujia:
                //(我要参拍/继续出价/委托出价)
                if (product != null) {
                    // The own-lot check compares nicknames, not ids, and only runs when the agent
                    // has a non-empty nickname.
                    String username = (String) new AppPrefs().getSetting(getActivity(),
                            AppPrefs.SettingKey.DAKA_NICKNAME);
                    if (this.product.getAgent() != null && !TextUtils
                            .isEmpty(this.product.getAgent().getNick_name())) {
                        if (product.getAgent().getNick_name().equals(username)) {
                            showToast("您不能参拍自己的拍品!");
                            break;
                        }
                    }
                    int status = product.getStatus();
                    switch (status) {
                        case 3:
                            break;
                        default: {
                            //检查登录状态
                            int log_state = (int) new AppPrefs().getSetting(getActivity(),
                                    AppPrefs.SettingKey.DAKA_LOGIN);
                            switch (log_state) {
                                // 0为未登录
                                case 0:
                                    Intent intent = new Intent(getActivity(),
                                            DakaLoginActivity.class);
                                    intent.putExtra("TagState",1);
                                    startActivityForResult(intent, 1063);
                                    getActivity()
                                            .overridePendingTransition(R.anim
                                                            .push_up_in,
                                                    R.anim.push_up_out);
                                    break;
                                default:
                                    /*未交保证金，跳转支付页面*/
                                    if (mTvCompeteDesc.getText()
                                            .toString().trim()
                                            .equals("我要参拍")) {
                                        // The label is still the pay-margin text, so payment
                                        // opens; onActivityResult switches the label once payment
                                        // reports success.
                                        openMarginRecharge();
                                        break;
                                    }
                                    /*已交保证金，弹出数字键盘供用户出价*/
                                    keyboardInput = "";
                                    // Opens the panel: keyboardInput is reset so typing starts
                                    // fresh, the panel slides in, and the field is prefilled with
                                    // the truncated next price, e.g. "5200.00" becomes "5200".
                                    mRlKeyboardBid.setFocusable(true);
                                    mRlKeyboardBid.setFocusableInTouchMode(true);
                                    mRlKeyboardBid.startAnimation(slideInAnim);
                                    mRlKeyboardBid.setVisibility(View.VISIBLE);
                                    mCedKeyBidNumberPice.requestFocus();
                                    int nextPriceInt = (int) Double.valueOf
                                            (product.getNext_price())
                                            .doubleValue();
                                    mCedKeyBidNumberPice.setText(nextPriceInt + "");
                                    String inputStr = nextPriceInt + "";
                                    mCedKeyBidNumberPice.setSelection(inputStr.length());
                                    break;
                            }
                            break;
                        }
                    }
                }
                break;
            case R.id.rl_see_all_product:
                //查看全部商品
                Intent aima = new Intent(getActivity(),
                        ThemeSessionList.class);
                // Needs the auction passed to showProduct.
                aima.putExtra("sessionid", auction.getAuction_id());
                // Needs auction to be set by showProduct or showProductAtIndex before this tap.
                startActivity(aima);
                break;

            // Logged out goes to login. Otherwise is_favorite 0 adds the lot to favourites and any
            // other value removes it, both with type "3".
            case R.id.tv_room_bottom_like:
                int login = (int) prefs.getSetting(getActivity(),
                        AppPrefs.SettingKey.DAKA_LOGIN);
                if (login == 0) {
                    Intent intent2 = new Intent(getActivity(),
                            DakaLoginActivity.class);
                    intent2.putExtra("TagState",1);
                    startActivityForResult(intent2, 1063);
                    getActivity()
                            .overridePendingTransition(R.anim
                                            .push_up_in,
                                    R.anim.push_up_out);
                } else {
                    if (product.getIs_favorite() == 0) {
                        submitFavoriteProduct("3", product
                                .getProduct_id(), 0);
                    } else {
                        submitFavoriteProduct("3", product
                                .getProduct_id(), 1);
                    }
                }
                break;
            case R.id.tv_room_bottom_share:
                if (product.getAgent() != null) {
                    // The payload is built only for lots with an agent, because the title includes
                    // the agent's nickname. The text joins current price, artist, height x width
                    // and material.
                    shareData = new DakaShareData();
                    shareData.shareurl = "http://m.auction.example/ProductDetail/index/product_id/" +
                            product.getProduct_id();
                    shareData.imageUrl = "http://pic.auction.example/"
                            + product.getImage() + ScreenUtils.getImageSuffix();
                    shareData.name = product.getProduct_name() +
                            " | " + product.getAgent().getNick_name() +
                            "推荐";
                    shareData.text = "当前价：" + product
                            .getCurrent_price() +
                            " | 作者：" + product.getArtist_name()
                            + " | 尺寸" + product.getHeight()
                            + " x " + product.getWidth()
                            + " cm | 材质：" + product
                            .getMaterial();
                    ShareHelper.getInstance().shareMore(getActivity(),
                            shareData, shareListener, ThemeRoomFragment
                                    .this);
                }
                break;
            // Closes the panel and forgets typed digits; the field text itself is left in place.
            case R.id.key_back:
                keyboardInput = "";
                mRlKeyboardBid.startAnimation(slideOutAnim);
                mRlKeyboardBid.setVisibility(View.GONE);
                break;
            case R.id.rl_translate:
                // The "查看原文" label means a translation is currently shown, so this branch restores
                // the original name, description, signature and artist from product and relabels
                // the button.
                if (mTvTranslateDesc.getText().toString().equals("查看原文")) {
                    mIvTranslateIcon.setImageResource(R.mipmap
                            .room_translate_icon);
                    mTvTranslateDesc.setText("查看翻译");
                    if (product != null) {
                        mTvProductInfo.setText(product.getDescription());
                        mTvProductRoomName.setText(product.getProduct_name());
                        if (TextUtils.isEmpty(product.getSignature())) {
                            mTvRoomSignature.setVisibility(View.GONE);
                        } else {
                            mTvRoomSignature.setVisibility(View.VISIBLE);
                        }
                        mTvRoomSignature.setText("签名：" + product
                                .getSignature());
                        mTvSynAuctioneer.setText("作者：" + product
                                .getArtist_name());
                    }
                } else {
                    // The cached translation is reused only when it belongs to the current product
                    // id; otherwise a new translation is requested.
                    if (translatedData != null && translatedData.getProduct_id().
                            equals(product.getProduct_id())) {
                        showTranslation(translatedData);
                        showToast("已翻译，软件翻译内容仅供参考。");
                    } else {
                        if (product != null) {
                            requestTranslate(product.getProduct_id());
                        }
                    }

                }
                break;
            case R.id.tv_auctioneer_consult:
                // 融云在线消息
                if (product != null) {
                    // Builds a chat card from the lot's image, name, artist, material, price and
                    // id plus the manager id, and stores it in the application. onDestroy clears
                    // it.
                    String imageUrl = "";
                    String s = product.getImage();
                    imageUrl = "http://pic.auction.example/" + s + ScreenUtils.getImageSuffix();
                    String name = product.getProduct_name();
                    String artistname = product.getArtist_name();
                    String material = product.getMaterial();
                    String current_price = product.getCurrent_price();
                    String product_id = product.getProduct_id();
                    RongyunMesgBean rongyunMesgBean =
                            new RongyunMesgBean
                                    (managerInfo.getManager_id(), imageUrl,
                                            name, artistname, material,
                                            current_price, product_id);
                    IkanApplication.getInstance().setRongyunMessage(rongyunMesgBean);


                    String lon = (String) prefs.getSetting
                            (getActivity(), AppPrefs.SettingKey
                                    .DAKA_MY_USERID);
                    // Chat needs a manager and a stored user id. Without either, login opens with
                    // request 1065, which onActivityResult does not handle.
                    if (managerInfo != null &&
                            !TextUtils.isEmpty(lon)) {

                        final String sinmanager_id = managerInfo.getManager_id();
                        final String sinNickname = managerInfo.getName();
                        final String sinPhoto = "http://pic.auction.example/"
                                + managerInfo.getPhoto() + ScreenUtils.getImageSuffix();

                        AppUtils.startRongChat(prefs, getActivity(),
                                sinmanager_id, sinNickname, sinPhoto);
                    } else {
                        Intent i = new Intent(getActivity(),
                                DakaLoginActivity.class);
                        i.putExtra("TagState",1);
                        startActivityForResult(i, 1065);
                        getActivity()
                                .overridePendingTransition(R.anim.push_up_in,
                                        R.anim.push_up_out);
                    }
                }
                break;
            case R.id.rl_my_auctioneer:
                Intent a = new Intent(getActivity(), IkanWebActivity
                        .class);
                a.putExtra("uri", "http://www.auction.example/help/buyer_help.html");
                startActivity(a);
                break;
            // Bid button. A plain bid is refused with a toast while topBidFlag is 1; an entrusted
            // bid is always allowed.
            case R.id.tv_key_bid:
                if (mCb1WeituoChujia.isChecked() || topBidFlag == 0) {
                    String s = mCedKeyBidNumberPice.getText()
                            .toString().trim();
                    // An empty field is filled with the raw next_price string, which may include
                    // decimals such as "5200.00"; the next tap parses it.
                    if (TextUtils.isEmpty(s)) {
                        mCedKeyBidNumberPice.setText(product
                                .getNext_price());
                        mCedKeyBidNumberPice.setSelection(product
                                .getNext_price().length());
                    } else {
                        // The field is truncated to a whole number. Anything below the truncated
                        // next price is reset to that price instead of being sent. Example: input
                        // 5100 with next_price "5200.00" puts "5200" back into the field. Input
                        // 5200 opens the confirm dialog.
                        int ca = (int) Double.valueOf(s).doubleValue();
                        if (ca < (int) Double.valueOf(product
                                .getNext_price()).doubleValue()) {
                            int nextPriceInt = (int) Double.valueOf
                                    (product.getNext_price())
                                    .doubleValue();
                            mCedKeyBidNumberPice.setText(nextPriceInt + "");
                            keyboardInput = "";
                            String inputStr = nextPriceInt + "";
                            mCedKeyBidNumberPice.setSelection(inputStr
                                    .length());
                        } else {
                            showBidConfirmDialog(ca + "");
                        }
                    }
                } else {
                    showToast("您已经是最高价了");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens wallet payment for the margin with request code 1061. onActivityResult treats result
     * code 1062 as paid.
     */
    private void openMarginRecharge() {

        Intent intent = new Intent(getActivity(),
                WalletRechargeModeActivity.class);
        intent.putExtra("number",product.getMargin());
        intent.putExtra("status_order",2);
        intent.putExtra("title_stute",1);
        intent.putExtra("product_id",product.getProduct_id());
        intent.putExtra("order_product_name",product.getProduct_name());
        startActivityForResult(intent, 1061);
    }
    /**
     * 提交出价
     */
    private void submitBid(String productId, final String price, String Api,final boolean isEntrustBidding) {
        // Posts the product id and the whole-number price to the endpoint chosen by
        // showBidConfirmDialog, with a loading dialog shown while the request runs.
        HashMap<String, String> postData = new HashMap<>();
        postData.put("product_id", productId);
        postData.put("price", price);

        RoomRequests.handBid(getActivity(), postData,Api,
                new HttpCallback<HandBidData>() {
                    @Override
                    public void onStart() {
                        showDialogMessage(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(HandBidData responseData) {
                        // On success, typed digits are discarded, the box is unchecked (its
                        // listener restores the plain button), and the keypad is hidden and the
                        // field made unfocusable until it is tapped again.
                        dismissDialog();
                        keyboardInput = "";
                        // Only an entrusted bid changes local bid state. It records the agent
                        // price, and showEntrustedBid may switch the page to the entrusted
                        // look. A plain bid leaves process_type and topBidFlag unchanged until the
                        // product is reloaded.
                        if (isEntrustBidding){
                            // price always comes from the confirm dialog as an integer string, so
                            // parseInt reads it directly.
                            product.setMy_agent_price(Integer.parseInt(price));
                            showEntrustedBid();
                        }
                        mCb1WeituoChujia.setChecked(false);
                        mTvKeyNotBidRecode.setVisibility(View.GONE);
                        mLlShowKeyboard.setVisibility(View.INVISIBLE);
                        mCedKeyBidNumberPice.clearFocus();
                        mCedKeyBidNumberPice.setFocusable(false);
                        showToast("出价成功");
                    }

                    @Override
                    public void onFailure(int ret_code, String err_msg) {
                        // On failure the loading dialog is closed and the server message is shown;
                        // the bid state is not touched.
                        dismissDialog();
                        showToast(err_msg);
                    }
                });
    }

    /**
     * Switches the bar to the entrusted look only when the agent price exceeds the truncated
     * current price. For example, 6000 against "5200.00" shows it and sets topBidFlag to 1; 5000
     * changes nothing.
     */
    private void showEntrustedBid() {
        if (product.getMy_agent_price() > (int) Double.valueOf(product.getCurrent_price()).doubleValue()) {
            mTvCompeteDesc.setText("委托出价");
            mTvOfferDescription.setText("委托出价");
            String formatNumber = AppUtils.formatNumber(product.getMy_agent_price());
            mTvTvOfferNumber.setText("¥" + formatNumber);
            mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                    .daka_color_35));
            entrustPriceText = "您的委托出价：" + product.getMy_agent_price();
            mTvBidEntrustPriceDesc.setText(entrustPriceText);
            mTvBidEntrustPriceDesc.setVisibility(View.VISIBLE);
            mTvBidEntrustPriceDesc.setTextColor(hostContext.getResources().getColor(R
                    .color.daka_color_24));
            topBidFlag = 1;
        }
    }

    /**
     * A lot without images leaves the previous banner in place. Otherwise a new adapter is built
     * and the page listener is reattached.
     */
    private void bindImages(List<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images) {
        if (mVpProductRoomImages != null && images != null && images.size() > 0) {
            imageCount = images.size();
            int bannerSize = DisplayUtils.getBannerSize();
            mTvPageTotalNumber.setText("/" + imageCount);
            RoomProductBannerAdapter bannerAdapter = new RoomProductBannerAdapter(bannerSize,
                    bannerSize, getActivity(), images, mVpProductRoomImages);
            mVpProductRoomImages.setAdapter(bannerAdapter);
            addPageChangeListener();
        }
    }

    private void addPageChangeListener() {
        // Old listeners are removed first so repeated binds do not stack indicator updates.
        mVpProductRoomImages.clearOnPageChangeListeners();
        mVpProductRoomImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position is taken modulo imageCount, so the indicator wraps even for
                // positions past the last image.
                mTvPageNumber.setText("" + (position % imageCount + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Handles results of activities started here. Request 1061 is margin payment, and request 1063
     * covers the login screens started from price, bid bar, like and follow taps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1061 && resultCode == 1062) {
            // Payment succeeded: the product is marked as paid and the bar label changes from
            // "我要参拍" to "我要出价", so the next bar tap opens the keypad.
            product.setPay_margin(1);
            mTvCompeteEnd.setVisibility(View.GONE);
            mTvCompeteDesc.setText("我要出价");
            mTvOfferDescription.setText("最低出价");
            String formatNumber = AppUtils.formatNumber((int) Double
                    .valueOf(product.getNext_price()).doubleValue());
            mTvNextBid.setText("下个最低出价：¥ " +
                    formatNumber);
            mTvTvOfferNumber.setText("¥" + formatNumber);
            // The field gets the raw next_price string here, not the truncated one; the bid button
            // parses it as a double later.
            String str = product
                    .getNext_price() + "";
            mCedKeyBidNumberPice.setText(str);
            mCedKeyBidNumberPice.setSelection(str.length());
            mRlRoomChujia.setBackgroundColor(hostContext.getResources()
                    .getColor(R.color.black));
        } else if (requestCode == 1063) {
            // If login succeeded, the host is asked to reload the lot so prices and bid state
            // reflect the user.
            int log = (int) new AppPrefs().getSetting(getActivity(),
                    AppPrefs.SettingKey.DAKA_LOGIN);
            if (log != 0) {
                if (listener != null) {
                    //登录成功后刷新最新商品信息
                    listener.refreshProduct(this.product.getProduct_id());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Turns an absolute end time in milliseconds into the time left. For example, an end 90,000 ms
     * after now gives 90,000; zero or negative takes the ended branch.
     */
    private void startCountdown(long time) {
        mTvEndtimeName.setText("");
        long currentTimeMillis = System.currentTimeMillis();
        long countTime = time - currentTimeMillis;
        showCountdown(countTime);
    }

    /**
     * Starts all three countdowns with the same remaining time, or shows the ended state when
     * countTime is zero or less.
     */
    public void showCountdown(long countTime) {
        if (countTime > 0) {
            mRoomHeadEndInfo.setVisibility(View.GONE);
            // The builders are created once and then reused on later binds.
            if (mEndCountdownConfig == null)
                mEndCountdownConfig = new DynamicConfig.Builder();
            if (mTitleCountdownConfig == null)
                mTitleCountdownConfig = new DynamicConfig.Builder();

            // The level comes from AppUtils.getCountdownLevel on whole seconds. Levels 0 and 1
            // show days through seconds, 2 drops days, and 3 also drops hours. Any other level
            // keeps the builders' previous fields.
            switch (AppUtils.getCountdownLevel(countTime / 1000)) {
                case 0:
                    mEndCountdownConfig.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    mTitleCountdownConfig.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    break;
                case 1:
                    mEndCountdownConfig.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    mTitleCountdownConfig.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    break;
                case 2:
                    mEndCountdownConfig.setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    mTitleCountdownConfig.setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    break;
                case 3:
                    mEndCountdownConfig.setShowDay(false)
                            .setShowHour(false)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    mTitleCountdownConfig.setShowDay(false)
                            .setShowHour(false)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                    break;
                default:
                    break;
            }
            // Under one minute both styles use the alert colour. For example, 45,000 ms left turns
            // orange at once. Otherwise the end countdown is grey and the title countdown is
            // white.
            if (countTime < 60 * 1000) {
                mEndCountdownConfig.setTimeTextColor(Color.parseColor("#fd9840"))
                        .setSuffixTextColor(Color.parseColor("#fd9840"));
                mTitleCountdownConfig.setTimeTextColor(Color.parseColor("#fd9840"))
                        .setSuffixTextColor(Color.parseColor("#fd9840"));
            } else {
                mEndCountdownConfig.setTimeTextColor(Color.parseColor("#8d8d8d"))
                        .setSuffixTextColor(Color.parseColor("#8d8d8d"));
                mTitleCountdownConfig.setTimeTextColor(Color.parseColor("#ffffff"))
                        .setSuffixTextColor(Color.parseColor("#ffffff"));
            }
            // The tick listener captures mEndCountdownConfig, so a later recolour uses the end
            // style for all three views.
            bindCountdownTick(mEndCountdownConfig);
            mCdcRoomRootTitEndtime.dynamicShow(mEndCountdownConfig.build());
            mTvShowTitleCurrentEndtime.dynamicShow(mTitleCountdownConfig.build());
            // The keypad countdown shares the end-time style with the header.
            mCvKeyEndTime.dynamicShow(mEndCountdownConfig.build());
            mCdcRoomRootTitEndtime.setVisibility(View.VISIBLE);
            // Each view is stopped before start, so a rebind restarts from the new remaining time.
            mCdcRoomRootTitEndtime.stop();
            mTvShowTitleCurrentEndtime.stop();
            mCvKeyEndTime.stop();
            mCdcRoomRootTitEndtime.start(countTime);
            mTvShowTitleCurrentEndtime.start(countTime);
            mCvKeyEndTime.start(countTime);
        } else {
            //已结束
            mRoomHeadEndInfo.setVisibility(View.VISIBLE);
            // Ended: banner shown, countdown hidden, and all three views stopped and set to zero.
            mTvEndtimeName.setText("已结束");
            mCdcRoomRootTitEndtime.setVisibility(View.GONE);
            mCdcRoomRootTitEndtime.stop();
            mCdcRoomRootTitEndtime.allShowZero();
            mTvShowTitleCurrentEndtime.stop();
            mTvShowTitleCurrentEndtime.allShowZero();
            mCvKeyEndTime.stop();
            mCvKeyEndTime.allShowZero();
        }
    }

    /**
     * Every 5,000 ms of the header countdown, when less than a minute remains, all three views are
     * redrawn in the alert colour. A countdown started at three minutes changes colour at the
     * first tick under 60 s.
     */
    private void bindCountdownTick(final DynamicConfig.Builder countdownConfig) {
        mCdcRoomRootTitEndtime.setOnCountdownIntervalListener(5000L, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if (remainTime < 60 * 1000) {
                    countdownConfig.setTimeTextColor(Color.parseColor("#fd9840"))
                            .setSuffixTextColor(Color.parseColor("#fd9840"));
                    mCdcRoomRootTitEndtime.dynamicShow(countdownConfig.build());
                    mTvShowTitleCurrentEndtime.dynamicShow(countdownConfig.build());
                    mCvKeyEndTime.dynamicShow(countdownConfig.build());
                }
            }
        });
    }

    /**
     * s is the whole-number bid from the bid button. The title and description depend on the
     * entrust box at the time the dialog opens.
     */
    private void showBidConfirmDialog(final String s) {
        View bidView = View.inflate(context, R.layout.daka_bid_confirm,null);
        TextView tvBidTitle = (TextView) bidView.findViewById(R.id.tv_bid_title);
        TextView tvBidPrice = (TextView) bidView.findViewById(R.id.tv_bid_title_price);
        TextView handBidDesc = (TextView) bidView.findViewById(R.id.tv_hand_bid_desc);
        TextView autoBidDesc= (TextView) bidView.findViewById(R.id.tv_automatic_bid_desc);
        TextView  btnBid = (TextView) bidView.findViewById(R.id.tv_bid_confirm);
        ImageView imgClose = (ImageView) bidView.findViewById(R.id.iv_bid_close);
        if (mCb1WeituoChujia.isChecked()){
            handBidDesc.setVisibility(View.GONE);
            autoBidDesc.setVisibility(View.VISIBLE);
            tvBidTitle.setText("委托出价");
        }else {
            tvBidTitle.setText("手动出价");
            handBidDesc.setVisibility(View.VISIBLE);
            autoBidDesc.setVisibility(View.GONE);
        }
        tvBidPrice.setText("¥ "+AppUtils.formatNumber(Integer.parseInt(s)));
        // The dialog cannot be cancelled by back or by touching outside, so only the confirm and
        // close buttons dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        // The custom view is set after show, so it replaces the dialog's default content.
        dialog.setContentView(bidView);
        // Width is 13/14 of the screen, computed with integer division: 1080 / 14 = 77, and 77 ×
        // 13 = 1001 px.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(context) / 14 * 13,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is read again at tap time to choose between the entrusted and plain bid
                // endpoints, and the same flag tells submitBid whether to record an agent price.
                if (mCb1WeituoChujia.isChecked()){
                    submitBid(product.getProduct_id(), s,"https://api2.auction.example/ProductAction/AgentBidding",mCb1WeituoChujia.isChecked());
                }else {
                    submitBid(product.getProduct_id(), s,"https://api2.auction.example/ProductAction/Bidding",mCb1WeituoChujia.isChecked());
                }
                dialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts a favourite change. On success, is_cancel 0 marks the lot as favourite and shows the
     * liked icon; is_cancel 1 clears it. On failure the icon and flag stay unchanged.
     */
    private void submitFavoriteProduct(String type, String
            favoriteId, final int isCancel) {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("type", type);
        postData.put("favorite_id", favoriteId);
        postData.put("is_cancel", isCancel + "");

        HomeRequests.postFavorite(getActivity(), postData,
                "https://api2.auction.example/Favorite/favorite",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showDialogMessage(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut responseData) {
                        dismissDialog();
                        if (isCancel == 0) {
                            product.setIs_favorite(1);
                            mTvRoomBottomLike.setImageResource(R.mipmap
                                    .room_bottom_like);
                        } else {
                            product.setIs_favorite(0);
                            mTvRoomBottomLike.setImageResource(R.mipmap
                                    .room_bottom_unlike);
                        }
                    }

                    @Override
                    public void onFailure(int ret_code, String err_msg) {
                        dismissDialog();
                        showToast(err_msg);
                    }
                });
    }

    /**
     * Same request shape for the agent. The follow icon and the agent's is_favorite flag change
     * only on success, and the button is enabled again in both outcomes.
     */
    private void submitFavoriteAgent(String type, String favoriteId, final int isCancel) {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("type", type);
        postData.put("favorite_id", favoriteId);
        postData.put("is_cancel", isCancel + "");

        HomeRequests.postFavorite(getActivity(), postData,
                "https://api2.auction.example/Favorite/favorite",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showDialogMessage(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut responseData) {
                        dismissDialog();
                        mTvHomeAgentItemOneGuanzhu.setEnabled(true);
                        if (isCancel == 0) {
                            mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap
                                    .followed_product);
                            product.getAgent().setIs_favorite(1);
                        } else {
                            mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap
                                    .unfollowed_product);
                            product.getAgent().setIs_favorite(0);
                        }
                    }

                    @Override
                    public void onFailure(int ret_code, String err_msg) {
                        dismissDialog();
                        mTvHomeAgentItemOneGuanzhu.setEnabled(true);
                        showToast(err_msg);
                    }
                });
    }

    /**
     * The agent block is skipped when bean.getAgent() is null.
     */
    private void bindProductDetails(RoomAllProductData.DataBean.ProductsBean bean) {
        // The previous lot's image is recycled and cleared before a new download starts, so
        // getImageObj never sends an earlier lot's picture.
        if (fetchedBitmap != null) {
            fetchedBitmap.recycle();
            fetchedBitmap = null;
        }
        // The download runs on its own thread and its result reaches fetchedBitmap later; the
        // return value is not used here.
        downloadBitmap("http://pic.auction.example/" + bean.getImage() + ScreenUtils.getImageSuffix());
        if (bean.getIs_favorite() == 0) {
            mTvRoomBottomLike.setImageResource(R.mipmap.room_bottom_unlike);
        } else {
            mTvRoomBottomLike.setImageResource(R.mipmap.room_bottom_like);
        }
        mTvProductRoomName.setText(bean.getProduct_name());// 拍品题目

        mTvSynAuctioneer.setText("作者：" + bean.getArtist_name());//艺术家

        // Edition and signature rows are shown only when the value is non-empty.
        if (TextUtils.isEmpty(bean.getEdition())) {
            mTvRoomEditionNumber.setVisibility(View.GONE);
        } else {
            mTvRoomEditionNumber.setVisibility(View.VISIBLE);
            mTvRoomEditionNumber.setText("版数：" + bean.getEdition());
        }

        if (TextUtils.isEmpty(bean.getSignature())) {
            mTvRoomSignature.setVisibility(View.GONE);
        } else {
            mTvRoomSignature.setVisibility(View.VISIBLE);
            mTvRoomSignature.setText("签名：" + bean.getSignature());
        }
        // The material line reads "Lot.<lot> / <material> / <h> x <w> cm", with " / <year>年"
        // appended when a creation time exists. For example: "Lot.12 / oil / 60 x 80 cm".
        if (TextUtils.isEmpty(bean.getCreation_time())) {
            mTvProductMaterial.setText("Lot." + bean.getLot() + " / " + bean.getMaterial() + " / " + bean.getHeight() + " x " + bean
                    .getWidth() + " cm");
        } else {
            mTvProductMaterial.setText("Lot." + bean.getLot() + " / " + bean.getMaterial() + " / " + bean.getHeight() + " x " + bean.getWidth() +
                    " cm / " + "" + bean.getCreation_time() + "年");
        }
        productDescription = bean.getDescription();
        mTvProductInfo.setText(productDescription);

        /*经纪人*/
        if (bean.getAgent() != null) {
            ImageLoader.display(mRivHomeAgentItemOneIcon,"http://pic.auction.example/" +
                    bean.getAgent().getPhoto()+ScreenUtils.getImageSuffix());
            mIvHomeAgentItemOneIconIs.setVisibility(View.GONE);
            mTvHomeAgentItemOneName.setText(bean.getAgent().getNick_name());
            // With both country and province the location reads "country·province", with only a
            // province just the province, and otherwise "地址不详". A tab gap and the follower count
            // follow each form.
            if (!TextUtils.isEmpty(bean.getAgent().getCountry_name()) && !TextUtils.isEmpty(bean.getAgent
                    ().getProvince_name())) {
                mTvHomeAgentItemOneHaoping.setText(bean.getAgent
                        ().getCountry_name() + "·" + bean.getAgent
                        ().getProvince_name() + "\t\t" + bean.getAgent
                        ().getFavorite_count() + "人关注");
            } else {
                if (TextUtils.isEmpty(bean.getAgent().getCountry_name())
                        && !TextUtils.isEmpty(bean.getAgent().getProvince_name
                        ())) {
                    mTvHomeAgentItemOneHaoping.setText(bean.getAgent
                            ().getProvince_name() + "\t\t" + bean.getAgent
                            ().getFavorite_count() + "人关注");
                } else if (TextUtils.isEmpty(bean.getAgent().getCountry_name
                        ())
                        && TextUtils.isEmpty(bean.getAgent().getProvince_name
                        ())) {
                    mTvHomeAgentItemOneHaoping.setText("地址不详" + "\t\t" + bean
                            .getAgent()
                            .getFavorite_count() + "人关注");
                } else {
                    mTvHomeAgentItemOneHaoping.setText("地址不详" + "\t\t" + bean.getAgent
                            ().getFavorite_count() + "人关注");
                }
            }
            if (bean.getAgent().getIs_favorite() == 1) {
                mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap
                        .followed_product);
            } else {
                mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap
                        .unfollowed_product);
            }
            // agent_type 0 is labelled "经纪人" with no badge; any other type gets "机构" and the
            // verified badge.
            if (bean.getAgent().getAgent_type() == 0) {
                mTvHomeAgentItemNameTit.setText("经纪人");
                mIvHomeAgentVIconIs.setVisibility(View.GONE);
            } else {
                mIvHomeAgentVIconIs.setVisibility(View.VISIBLE);
                mTvHomeAgentItemNameTit.setText("机构");
            }
        }


        // The valuation row is hidden when the upper bound is empty or "0.00". Otherwise both
        // bounds are truncated and formatted as "from~to".
        if (TextUtils.isEmpty((String) bean.getManager_valuation_to()) || bean.getManager_valuation_to().
                equals("0.00")) {
            mLlRoomEvaluate.setVisibility(View.GONE);
            mTvTranslateTopLine.setVisibility(View.VISIBLE);
        } else {
            mTvTranslateTopLine.setVisibility(View.GONE);
            mLlRoomEvaluate.setVisibility(View.VISIBLE);
            String from = "" + bean.getManager_valuation_from();
            String to = "" + bean.getManager_valuation_to();
            String formatFrom = AppUtils.formatNumber((int) Double.valueOf(from).doubleValue());
            String formatTo = AppUtils.formatNumber((int) Double.valueOf(to).doubleValue());
            mTvRoomEvaluate.setText("拍卖师估价：¥ " + formatFrom + "~" + formatTo);
        }

        //运费
        if (!TextUtils.isEmpty(bean.getPost_fees()) && Integer
                .parseInt(bean.getPost_fees()) != 0) {
            // Same rule as the freight tap: a non-zero integer fee is shown, and otherwise
            // shipping is free.
            mTvRoomFreight.setText("运费：¥" + bean.getPost_fees());
            mTvRoomFreightNumber.setText("（中国大陆）");
        } else {
            mTvRoomFreight.setText("运费：免费包邮");
            mTvRoomFreightNumber.setText("（中国大陆）");
        }
        // Service tags replace the adapter data only when the lot has them; otherwise the previous
        // lot's tags stay.
        if (bean.getService() != null && serviceAdapter != null) {
            serviceAdapter.setNewData(bean.getService());
        }
    }

    /**
     * 根据 process_type 改变主题色
     *
     * @param process_type
     */
    private void applyTheme(int process_type) {
        // Colours the ended layout by process_type. Types 1 and 2 use daka_color_23 and types 3
        // and 6 use daka_color_24 for the header. Type 0 uses daka_color_8 text and does not touch
        // the keyboard title bar. Other types leave colours unchanged.
        switch (process_type) {
            case 0:
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_21));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_21));
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R.color
                        .daka_color_8));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R.color
                        .daka_color_8));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R.color
                        .daka_color_8));
                mTvAuctioneerName.setTextColor(hostContext.getResources()
                        .getColor(R.color.daka_color_8));
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .daka_color_22));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources().getColor
                        (R.color.daka_color_8));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.daka_color_8));
                break;
            case 1:
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvBidEntrustPriceDesc.setTextColor
                        (hostContext.getResources().getColor(R.color.daka_color_23));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .daka_color_22));
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R.color
                        .white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            case 2:
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvBidEntrustPriceDesc.setTextColor
                        (hostContext.getResources().getColor(R.color.daka_color_23));
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .daka_color_22));
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R.color
                        .white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            case 3:
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .daka_color_22));
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R.color
                        .white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            case 6:
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .daka_color_22));
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvBidEntrustPriceDesc.setTextColor
                        (hostContext.getResources().getColor(R.color.daka_color_24));
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R.color
                        .white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            default:
                break;
        }
    }

    /**
     * Explains why the user was outbid. A first log of type 3 gets the "outbid by an entrusted
     * price" text; any other type gets the plain outbid text. Without logs the text is left as it
     * was.
     */
    private void updateEntrustDesc(RoomAllProductData.DataBean.ProductsBean product) {
        if (product.getAuction_process_logs() != null && product.getAuction_process_logs().size() > 0) {
            if (product.getAuction_process_logs().get(0).getType() == 3) {
                mTvBidEntrustPriceDesc.setText("出价被他人委托价超越");
            } else {
                mTvBidEntrustPriceDesc.setText("您的出价被超越");
            }
        }
    }

    /**
     * 根据 process_type 设置出价区域的文字和背景
     */
    private void applyProcessType(RoomAllProductData.DataBean.ProductsBean product) {
        // Recomputes the next price for the bar amount before choosing the state look. The
        // sequence of string, double, then int truncation drops any decimals.
        nextPrice = (int) Double.valueOf(product.getNext_price()).doubleValue();
        formattedNextPrice = AppUtils.formatNumber(nextPrice);
        // Process types 0, 1 and 2 set topBidFlag to 0, so a plain bid is allowed. Types 3 and 6
        // set it to 1, so only an entrusted bid is allowed. Other types leave both the flag and
        // the views as they were.
        switch (product.getProcess_type()) {
            // Type 0: the plain bid label, no note, and daka_color_10 header colours.
            case 0:
                mTvCompeteDesc.setText("我要出价");
                mTvBidEntrustPriceDesc.setVisibility(View.INVISIBLE);
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_10));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_10));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_10));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvTvOfferNumber.setText("¥" + formattedNextPrice);
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .black));
                topBidFlag = 0;
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            // Type 1: keep bidding, with the note that the bid is below the reserve price.
            case 1:
                mTvCompeteDesc.setText("继续出价");
                mTvBidEntrustPriceDesc.setText("您的出价未到拍品保留价");
                mTvBidEntrustPriceDesc.setVisibility(View.VISIBLE);
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_23));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_23));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvBidEntrustPriceDesc.setTextColor
                        (hostContext.getResources().getColor(R.color.daka_color_23));
                mTvTvOfferNumber.setText("¥" + formattedNextPrice);
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .black));
                topBidFlag = 0;
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            // Type 2: keep bidding, with the outbid note from updateEntrustDesc.
            case 2:
                mTvCompeteDesc.setText("继续出价");
                updateEntrustDesc(product);
                mTvBidEntrustPriceDesc.setVisibility(View.VISIBLE);
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_23));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_23));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_23));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvBidEntrustPriceDesc.setTextColor
                        (hostContext.getResources().getColor(R.color.daka_color_23));
                mTvTvOfferNumber.setText("¥" + formattedNextPrice);
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .black));
                topBidFlag = 0;
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            // Type 3: the user holds the top bid, so the note is hidden and the flag blocks
            // further plain bids.
            case 3:
                mTvCompeteDesc.setText("继续出价");
                mTvBidEntrustPriceDesc.setVisibility(View.INVISIBLE);
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_24));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_24));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                mTvTvOfferNumber.setText("¥" + formattedNextPrice);
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .black));
                topBidFlag = 1;
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            // Type 6: the bar shows the user's agent price, with the entrust label and note, on
            // the daka_color_35 bar.
            case 6: {
                mTvCompeteDesc.setText("委托出价");
                mTvOfferDescription.setText("委托出价");
                String formatNumber = AppUtils.formatNumber(product.getMy_agent_price());
                mTvTvOfferNumber.setText("¥" + formatNumber);
                mRlRoomChujia.setBackgroundColor(hostContext.getResources().getColor(R.color
                        .daka_color_35));
                mRlNaozhongRoom.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_24));
                mRlTitleKeyboard.setBackgroundColor(hostContext.getResources().getColor(R
                        .color.daka_color_24));
                mRlProductRoomTitShow.setBackgroundColor(hostContext.getResources()
                        .getColor(R.color.daka_color_24));
                mTvShowTitleCurrentPrice.setTextColor(hostContext.getResources()
                        .getColor(R.color.white));
                mRoomHeadEndInfo.setTextColor(hostContext.getResources().getColor
                        (R.color.white));
                entrustPriceText = "您的委托出价：" + product.getMy_agent_price();
                mTvBidEntrustPriceDesc.setText(entrustPriceText);
                mTvBidEntrustPriceDesc.setVisibility(View.VISIBLE);
                mTvBidEntrustPriceDesc.setTextColor
                        (hostContext.getResources().getColor(R.color.daka_color_24));
                topBidFlag = 1;
                mTvRoomAuctioneerTitle.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvCurrentName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvRoomCurrentPrice.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                mTvAuctioneerName.setTextColor(hostContext.getResources().getColor(R
                        .color.white));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Full-screen popup showing the bundled bid help page. The back key on the content view and
     * the close area both dismiss it.
     */
    private void showBidConsult() {
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.daka_room_bid_consult, null);
        TextView tv_title_ = (TextView) view1.findViewById(R.id.tv_title_);
        tv_title_.setText("出价参拍常见问题");
        WebView wv_bid_ = (WebView) view1.findViewById(R.id.wv_bid_);
        RelativeLayout rl_close = (RelativeLayout) view1.findViewById(R.id.rl_close);
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);

        view1.setFocusable(true);
        view1.setFocusableInTouchMode(true);
        wv_bid_.loadUrl("file:///android_asset/html/bid_help.html");
        // 监听back键
        view1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                }
                // Returning false lets the key event continue to other handlers after the popup is
                // dismissed.
                return false;
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Full-screen popup showing the region and the fee text chosen by the freight tap, with the
     * same back and close handling.
     */
    private void showFreightInfo(String country, String number) {
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.daka_room_freight_info, null);
        TextView tv_country_name = (TextView) view1.findViewById(R.id.tv_country_name);
        TextView tv_number = (TextView) view1.findViewById(R.id.tv_number);
        RelativeLayout rl_close = (RelativeLayout) view1.findViewById(R.id.rl_close);
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);

        view1.setFocusable(true);
        view1.setFocusableInTouchMode(true);
        tv_country_name.setText(country);
        tv_number.setText(number);
        // 监听back键
        view1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onShare(DakaShareData data) {

    }

    /**
     * 新浪微博分享
     */
    private WbShareHandler mWbShareHandler;


    /**
     * Builds a Weibo message with the text object, the image object or both, and sends it through
     * the handler registered in initView.
     */
    private void shareToWeibo(boolean isAddText, boolean isAddImage,
                              DakaShareData data,int shareMode) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (isAddText) {
            weiboMessage.textObject = getTextObject(data);
        }
        if (isAddImage) {
            weiboMessage.imageObject = getImageObj(data,shareMode);
        }
        mWbShareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 创建文本消息对象。
     *  @return 文本消息对象。
     */
    private TextObject getTextObject(DakaShareData data) {
        TextObject textObject = new TextObject();
        // The share text is the link, a tab and then the description text; the title and action
        // link come from the same payload.
        textObject.text = data.shareurl+"\t"+data.text;
        textObject.title = data.title;
        textObject.actionUrl = data.shareurl;
        return textObject;
    }

    /**
     * Fetches the lot image on a new thread. The sequence number is taken under the fragment's
     * lock before the thread starts, and the decoded bitmap is stored only if no newer request
     * began in the meantime.
     */
    private Bitmap downloadBitmap(final String imageUrl) {
      final int seq;
      synchronized (this) {
          seq = ++fetchedBitmapSeq;
      }
      new Thread(new Runnable() {
          @Override
          public void run() {
              URLConnection conection = null;
              try {
                  // The URL is passed through OkHttpManager.route before the connection opens.
                  URL url = new URL(app.http.OkHttpManager.route(imageUrl));
                  conection = url.openConnection();
                  int contentLength = ((HttpURLConnection) conection).getContentLength();
                  conection.connect();
                  InputStream input = conection.getInputStream();
                  // 长度未知时使用默认缓冲区大小
                  BufferedInputStream bufferInStream = contentLength > 0
                          ? new BufferedInputStream(input, contentLength)
                          : new BufferedInputStream(input);
                  // Decodes the whole stream into a bitmap; a failure anywhere is printed and
                  // leaves fetchedBitmap as it was.
                  Bitmap bitmap = BitmapFactory.decodeStream(bufferInStream);
                  // The check and the write share the lock used for the increment, so a newer
                  // request cannot slip in between them.
                  synchronized (ThemeRoomFragment.this) {
                      if (seq == fetchedBitmapSeq) {
                          fetchedBitmap = bitmap;
                      }
                  }
                  bufferInStream.close();
                  input.close();
              } catch (Exception e) {
                  e.printStackTrace();
              } finally {
                  // The connection is closed whether or not decoding succeeded.
                  if (conection != null) {
                      ((HttpURLConnection) conection).disconnect();
                  }
              }
          }
      }).start();
        // This returns the field as it is when the thread starts, which is not the new download;
        // callers read fetchedBitmap later instead.
        return fetchedBitmap;
    }

    /**
     * Weibo share results are reported to the user as toasts only.
     */
    @Override
    public void onWbShareSuccess() {
        showToast("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast("取消分享");
    }

    @Override
    public void onWbShareFail() {
        showToast("分享失败");
    }

    /**
     * Full-screen popup with service details, opened from any service tag, with the same back and
     * close handling as the other popups.
     */
    private void showServeInfo() {
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.daka_room_serve_info, null);
        RelativeLayout rl_close = (RelativeLayout) view1.findViewById(R.id.rl_close);
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);

        view1.setFocusable(true);
        view1.setFocusableInTouchMode(true);
        // 监听back键
        view1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Last translation received. It holds one product at a time, and the translate tap reuses it
     * only for the same product id.
     */
    private DakaTranslateData.DataBean translatedData;

    /**
     * Requests a machine translation for the product. Data is shown only when present, but the
     * machine-translation notice toast appears on every success.
     */
    private void requestTranslate(String productage) {
        final HashMap<String, String> postData = new HashMap<>();
        postData.put("product_id", productage);
        HomeRequests.getTranslation(context, postData,
                "https://api2.auction.example/Product/translate",
                new HttpCallback<DakaTranslateData>() {
                    @Override
                    public void onStart() {
                        showDialogMessage(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaTranslateData responseData) {
                        if (responseData.getData() != null) {
                            showTranslation(responseData.getData());
                        }
                        dismissDialog();
                        showToast("翻译为软件翻译，翻译内容仅供参考。");
                    }

                    @Override
                    public void onFailure(int ret_code, String err_msg) {
                        dismissDialog();
                        showToast(err_msg);
                    }
                });
    }

    private void showTranslation(DakaTranslateData.DataBean tra) {
        // The result is cached even while the views are unbound, so a later tap can show it
        // without a new request.
        translatedData = tra;
        // The views are skipped when they are unbound.
        if (mTvProductInfo != null){
            mTvProductInfo.setText(tra.getDescription());
            mTvProductRoomName.setText(tra.getProduct_name());
            mTvRoomSignature.setText("签名：" + tra.getSignature());
            if (TextUtils.isEmpty(tra.getSignature())) {
                mTvRoomSignature.setVisibility(View.GONE);
            } else {
                mTvRoomSignature.setVisibility(View.VISIBLE);
            }
            mTvSynAuctioneer.setText("作者：" + tra.getArtist_name());
            // The translated-text icon and the "查看原文" label mark that a translation is shown; the
            // translate tap uses that label to switch back.
            mIvTranslateIcon.setImageResource(R.mipmap.room_translate_text);
            mTvTranslateDesc.setText("查看原文");
        }
    }

    /**
     * Called back with a share mode: the Weibo message carries both text and image, and the mode
     * picks the image in getImageObj.
     */
    @Override
    public void onShareWithMode(DakaShareData data,int shareMode) {
        shareToWeibo(true,true,data,shareMode);
    }

    /**
     * Screenshot of the share card captured in onMore's popup, used for Weibo when shareMode is 1.
     */
    private Bitmap shareBitmap;

    private void setShareBitmap(Bitmap bitmap) {
        this.shareBitmap = bitmap;
    }

    /**
     * Opens the share card popup only for lots with an agent. When the user picks a target, the
     * card view is captured as a bitmap, kept for Weibo and shared through ShareHelper. A null
     * capture shares nothing.
     */
    @Override
    public void onMore(DakaShareData data) {
        if (this.product.getAgent() != null) {
            final SharePopup sharePopup = new SharePopup(ThemeRoomFragment.this,shareData, product, 1, 1, getActivity
                    (), new SharePopup.ShareListener() {
                @Override
                public void onShare(final View v, final int mode,
                                    List shareHeadBitmaps,
                                    ShareHelper.ShareCallback callback) {
                   Bitmap bitmap = AppUtils.captureView(v);
                    if (bitmap!=null){
                        setShareBitmap(bitmap);
                        ShareHelper.getInstance().shareBitmap(getActivity(), shareData, shareListener,
                                callback, bitmap, mode);
                    }
                }
            });
            sharePopup.show(getActivity());
        }
    }

    /**
     * 创建图片消息对象。
     * @return 图片消息对象。
     */
    private ImageObject getImageObj(DakaShareData data,int shareMode) {
        // Mode 1 uses the captured card and any other mode uses the downloaded lot image. When
        // that bitmap is missing, the image object is returned empty.
        ImageObject imageObject ;
        if (shareMode ==1){
            imageObject = new ImageObject();
            if (shareBitmap !=null){
                imageObject.setImageObject(shareBitmap);
            }
        }else {
            imageObject = new ImageObject();
            if (fetchedBitmap !=null){
                imageObject.setImageObject(fetchedBitmap);
            }
        }
        return imageObject;
    }


    // 回调接口
    public interface RoomActionListener {
        // 刷新最新商品信息
        void refreshProduct(String productId);

        /**
         * Called by the back button tap when a listener is set.
         */
        void closePage();

        /**
         * Called with a product id when an interest item is tapped.
         */
        void openProduct(String productId);
    }
}
