/*
 * Shows a seller's homepage: a header with the seller's photo, name, location, scores, fan count
 * and follow state, above a three-tab pager of dynamics, products and reviews. initTopBar binds
 * the views, and loadData relies on that because it touches the swipe layout before reading the
 * agentId extra, building the tabs and starting the profile request. requestSellerInfo fetches the
 * profile, and bindSellerInfo fills the header and stores the result in sellerInfo and shareData,
 * which the follow and share buttons read later. Pull-to-refresh requests the profile again and
 * reloads only the fragment of the selected tab. Sharing goes through ShareHelper, whose onShare
 * callback sends a text message through the Weibo share handler.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.TabPagerAdapter;

import share.ShareHelper;

import http.AgentApi;

import http.HomeRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.AgentBaseInfoData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.CustomViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.VpSwipeRefreshLayout;
import com.lzy.widget.HeaderViewPager;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.agent.AgentAssessmentFragment;
import app.agent.AgentDynamicsFragment;
import app.agent.AgentProductFragment;

import app.base.BaseFragment2;

import util.ScreenUtil;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own pull-to-refresh listener, ShareHelper share callback and Weibo share result
 * callback, so all of these events arrive at methods of this activity.
 */
public class SellerHomepageActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, ShareHelper.ShareCallback, WbShareCallback {


    @BindView(R.id.iv_theme_session_back)
    ImageView mIvThemeSessionBack;
    @BindView(R.id.riv_father_seller_icon)
    RoundImageView mRivFatherSellerIcon;
    @BindView(R.id.tv_father_seller_tit)
    TextView mTvFatherSellerTit;
    @BindView(R.id.iv_theme_session_share)
    ImageView mIvThemeSessionShare;
    @BindView(R.id.tv_seller_name)
    TextView mTvSellerName;
    @BindView(R.id.tv_seller_address)
    TextView mTvSellerAddress;
    @BindView(R.id.riv_seller_icon)
    RoundImageView mRivSellerIcon;
    @BindView(R.id.tv_quality_num)
    TextView mTvQualityNum;
    @BindView(R.id.tv_quality_goods)
    TextView mTvQualityGoods;
    @BindView(R.id.rl_quality)
    RelativeLayout mRlQuality;
    @BindView(R.id.tv_sellerserver_num)
    TextView mTvSellerserverNum;
    @BindView(R.id.tv_sellerserver)
    TextView mTvSellerserver;
    @BindView(R.id.rl_seller_server)
    RelativeLayout mRlSellerServer;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_seller_guanzhu)
    ImageView mTvSellerGuanzhu;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.ll_seller_category)
    LinearLayout mLlSellerCategory;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_evaluate_number)
    TextView mTvEvaluateNumber;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.agent_session_swipeLayout)
    VpSwipeRefreshLayout mAgentSessionSwipeLayout;


    /**
     * Set to this activity in initTopBar and used as the Context for requests, preferences and
     * sharing; it stays null until initTopBar has run.
     */
    private Activity activity;
    /**
     * Read from the "agentId" intent extra; it is null when the extra is absent, and it is passed
     * to every tab fragment, sent as agent_id and appended to the share URL.
     */
    private String agentId;
    private AppPrefs loginState;
    /**
     * Fragment order matches the tab titles, so a list index equals a tab position, which
     * onPageSelected and onRefresh both rely on.
     */
    private List<BaseFragment2> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private AgentAssessmentFragment reviewFragment;
    private AgentProductFragment productFragment;
    private AgentDynamicsFragment dynamicFragment;
    /**
     * Null until the first successful profile load; the follow click skips work while it is null,
     * and toggleFavorite flips its is_favorite flag after each successful request.
     */
    private AgentBaseInfoData.DataBean sellerInfo;
    /**
     * Built in bindSellerInfo; until a profile has loaded it is still null when the share button
     * passes it to ShareHelper.
     */
    private DakaShareData shareData;
    private WbShareHandler shareHandler;
    /**
     * Never changed in this class, so every profile request sends page 1.
     */
    private int page = 1;

    /**
     * Handed to ShareHelper.share2; success and cancel show a toast, while an error is only
     * logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            showLongToast("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Logger.log("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            showLongToast("分享取消");
        }
    };

    @Override
    protected void initViews() {
        // Must run before ButterKnife.bind in initTopBar, because binding looks up the ids inside
        // this content view.
        setContentView(R.layout.seller_homepage_activity);
    }

    @Override
    public void onMore(DakaShareData shareData) {


    }

    @Override
    public void initTopBar() {
        // Fills every @BindView field and wires the @OnClick handler; every later method that
        // touches a view depends on this having run.
        ButterKnife.bind(this);
        activity = this;

    }

    @Override
    public void loadData() {
        // agentId must be read before setupSellerTabs(), because each tab fragment receives it
        // when created there; requestSellerInfo() also sends it.
        EventBus.getDefault().register(this);
        agentId = getIntent().getStringExtra("agentId");
        // Shows the spinner for the first load; every requestSellerInfo() callback path turns it off again.
        mAgentSessionSwipeLayout.setRefreshing(true);
        mAgentSessionSwipeLayout.setOnRefreshListener(this);
        loginState = new AppPrefs();
        // The Weibo handler is created and registered before any share, because onNewIntent
        // forwards share results to it.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
        setupSellerTabs();
        requestSellerInfo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void setupSellerTabs() {
        // A limit of 3 exceeds the two neighbours a three-page pager can have, so all tab
        // fragments stay alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        List<String> list = new ArrayList<>();
        list.add("动态");
        list.add("拍品");
        list.add("评价");
        // Replaces the list created at field initialisation; the adapter and the listeners read
        // whichever list this field holds.
        fragments = new ArrayList<>();
        dynamicFragment = new AgentDynamicsFragment();
        productFragment = new AgentProductFragment();
        reviewFragment = new AgentAssessmentFragment();
        fragments.add(dynamicFragment);
        fragments.add(productFragment);
        fragments.add(reviewFragment);
        dynamicFragment.setAgentId(agentId);
        productFragment.setAgentId(agentId);
        reviewFragment.setAgentId(agentId);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, list);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Starts the header scroll tracking on the first fragment, matching setCurrentItem(0);
        // onPageSelected keeps the two in step afterwards.
        mScrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        mViewPager.setCurrentItem(0);

    }

    private void removeErrorView() {


    }


    @Override
    public void initTitle() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching the scrollable container lets the header collapse together with the
                // list on the visible page; the fragment is also reloaded on every selection, not
                // only the first.
                mScrollableLayout.setCurrentScrollableContainer(fragments.get(position));
                fragments.get(position).onReload();
            }
        });
        mScrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The small icon and title in the top bar are shown only while the header is
                // stuck, that is, scrolled out of view, and hidden otherwise.
                if (mScrollableLayout.isStickied()) {
                    mRivFatherSellerIcon.setVisibility(View.VISIBLE);
                    mTvFatherSellerTit.setVisibility(View.VISIBLE);
                } else {
                    mRivFatherSellerIcon.setVisibility(View.GONE);
                    mTvFatherSellerTit.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers KitMessageSend events here on the main thread, because of the method name,
     * for as long as loadData's registration lasts.
     */
    public void onEventMainThread(KitMessageSend event) {


    }

    @Override
    public void onRefresh() {
        // Refreshes the profile and the current tab together; a selected position of 0, 1 or 2
        // maps to the dynamics, products or reviews fragment, and any other value, such as -1 with
        // no tab selected, reloads nothing.
        mAgentSessionSwipeLayout.setRefreshing(true);
        requestSellerInfo();
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                if (dynamicFragment != null) {
                    dynamicFragment.onReload();

                }
                break;
            case 1:
                if (productFragment != null) {
                    productFragment.onReload();
                }
                break;
            case 2:
                if (reviewFragment != null) {
                    reviewFragment.onReload();

                }
                break;
            default:
                break;
        }


    }

    public void requestSellerInfo() {
        // Request parameters for one profile fetch, for example agent_id set to the intent's
        // agentId, page "1" and size "20".
        Map<String, String> map = new HashMap<>();
        map.put("agent_id", agentId);
        map.put("page", "" + page);
        map.put("size", "20");

        AgentApi.fetchAgentBaseInfo(activity, map, "https://api2.shop.example/AgentExtend/agentBaseInfo", new HttpCallback<AgentBaseInfoData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AgentBaseInfoData agentBaseInfoData) {
                // Success, failure and onFinish each stop the swipe spinner, so it cannot stay
                // visible whichever way the request ends.
                dismissLoadingDialog();
                mAgentSessionSwipeLayout.setRefreshing(false);
                // A response without data leaves the header as it was, still showing the previous
                // profile or the empty layout.
                if (agentBaseInfoData.getData() != null) {
                    bindSellerInfo(agentBaseInfoData.getData());
                }
                removeErrorView();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                mAgentSessionSwipeLayout.setRefreshing(false);
                showLongToast(message);
            }

            @Override
            public void onFinish() {
                mAgentSessionSwipeLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Stores the profile for the follow button, prepares the share payload from the nick name,
     * photo and agentId, and then fills every header view.
     */
    private void bindSellerInfo(AgentBaseInfoData.DataBean dataBean) {
        sellerInfo = dataBean;
        shareData = new DakaShareData();
        shareData.text = "欢迎关注" + dataBean.getNick_name() + "，为您推荐全球好艺术";
        shareData.shareurl = "http://m.shop.example/#/agentHomePage?agentId=" + agentId;
        shareData.title = dataBean.getNick_name();
        shareData.name = dataBean.getNick_name();
        shareData.imageUrl = dataBean.getPhoto();

        // Both avatars load the same address: the image host, followed by the photo path from the
        // response, followed by the suffix from ScreenUtil.
        ImageLoader.display(mRivFatherSellerIcon, "http://pic.shop.example/" + dataBean.getPhoto() + ScreenUtil.imageSuffix());
        ImageLoader.display(mRivSellerIcon, "http://pic.shop.example/" + dataBean.getPhoto() + ScreenUtil.imageSuffix());
        mTvSellerName.setText(dataBean.getNick_name());
        mTvFatherSellerTit.setText(dataBean.getNick_name());
        // With an empty province only the country is shown; for country A and province B the text
        // becomes "A·B".
        if (TextUtils.isEmpty(dataBean.getProvince_name())) {
            mTvSellerAddress.setText(dataBean.getCountry_name());
        } else {
            mTvSellerAddress.setText(dataBean.getCountry_name() + "·" + dataBean.getProvince_name());
        }

        mTvQualityNum.setText(dataBean.getProduct_score());
        mTvSellerserverNum.setText(dataBean.getService_score());
        // Appending an empty string turns the count into text, so a numeric count is not taken as
        // a string resource id by setText.
        mTvFansNum.setText(dataBean.getFavorite_count() + "");
        if (TextUtils.isEmpty(dataBean.getMain_category())) {
            mLlSellerCategory.setVisibility(View.GONE);
        } else {
            mLlSellerCategory.setVisibility(View.VISIBLE);
            mTvCategory.setText(dataBean.getMain_category());
        }
        mTvEvaluateNumber.setText(dataBean.getAssessment_count() + "条");
        // An is_favorite of 0 shows the unfollowed icon; any other value shows the followed one.
        if (dataBean.getIs_favorite() == 0) {
            mTvSellerGuanzhu.setImageResource(R.mipmap.unfollowed_product);
        } else {
            mTvSellerGuanzhu.setImageResource(R.mipmap.followed_product);
        }


    }

    @OnClick({R.id.iv_theme_session_back, R.id.iv_theme_session_share, R.id.tv_seller_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_theme_session_back:
                finish();
                break;
            case R.id.iv_theme_session_share:
                // Hands the share payload, the Umeng listener and this callback to ShareHelper;
                // the payload is null if the profile has not loaded yet.
                ShareHelper.getInstance().share2(activity,shareData,shareListener,this);
                break;

            case R.id.tv_seller_guanzhu:
                // A stored login flag of 0 sends the user to the login screen with TagState 1 and
                // request code 0x429 instead of changing the follow state.
                if ((int) loginState.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent intent = new Intent(activity, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivityForResult(intent, 0x429);
                    activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    // Seller info not loaded yet
                    if (sellerInfo == null) {
                        break;
                    }
                    // The current flag picks the request: 0 (not followed) sends is_cancel 0 to
                    // follow, and any other value sends 1 to unfollow.
                    if (sellerInfo.getIs_favorite() == 0) {
                        toggleFavorite("4", sellerInfo.getId(), 0);
                    } else {
                        toggleFavorite("4", sellerInfo.getId(), 1);
                    }
                }
                break;
        }
    }

    /**
     * Sends type, favorite_id and is_cancel, and on success updates the icon and sellerInfo so
     * that the next click sends the opposite is_cancel; on failure both stay unchanged and the
     * server message is shown.
     */
    private void toggleFavorite(String type, String productId, int is_cancel) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", productId);
        map.put("is_cancel", is_cancel + "");
        HomeRequests.getDakaOut(activity, map, "https://api2.shop.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                // is_cancel is captured by this callback, so the branch follows the request that
                // was sent, not the state at the time of the response.
                if (is_cancel == 0) {
                    mTvSellerGuanzhu.setImageResource(R.mipmap.followed_product);
                    sellerInfo.setIs_favorite(1);
                } else {
                    mTvSellerGuanzhu.setImageResource(R.mipmap.unfollowed_product);

                    sellerInfo.setIs_favorite(0);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                showLongToast(message);
            }
        });
    }

    @Override
    public void onShare(DakaShareData shareData) {

        // Passes true for both text and image, but shareToWeibo adds only a text object to the
        // message.
        shareToWeibo(true, true, shareData);

    }


    @Override
    public void onWbShareSuccess() {


    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }


    @Override
    public void onShareWithMode(DakaShareData shareData, int shareMode) {


    }

    private void shareToWeibo(boolean hasText, boolean hasImage, DakaShareData data) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The message gets a text object only when hasText is true; nothing in this method reads
        // hasImage.
        if (hasText) {
            weiboMessage.textObject = buildTextObject(data);
        }


        shareHandler.shareMessage(weiboMessage, false);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo SDK returns the share result to this activity as a new intent; doResultIntent
        // turns it into a call to onWbShareSuccess, onWbShareCancel or onWbShareFail on this
        // class.
        shareHandler.doResultIntent(intent,this);

    }

    /**
     * 创建多媒体（文本）消息对象。
     *
     * @return 多媒体（文本）消息对象。
     */
    private TextObject buildTextObject(DakaShareData data) {
        TextObject textObject = new TextObject();
        // The share URL and text are joined by a tab; for shareurl U and text T the posted text is
        // "U\tT", and the URL is also set as the action link.
        textObject.text = data.shareurl + "\t" + data.text;
        textObject.actionUrl = data.shareurl;
        return textObject;
    }

}
