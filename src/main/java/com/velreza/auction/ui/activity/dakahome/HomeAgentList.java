/*
 * Shows one agent's home page: a header with photo, name, location, scores, follower count,
 * categories and review count, above four tabbed fragments inside a header-scrolling pager. The
 * agent id comes from the launching intent and is handed to every fragment before the first
 * base-info request is sent. A successful response fills the header, caches the agent record and
 * builds the share payload. Pull-to-refresh requests the header again and reloads only the
 * selected tab. The follow button either opens the login screen or sends a favorite request and
 * flips the cached follow flag on success. Sharing goes through ShareHelper, and its onShare
 * callback sends a Weibo text share.
 */
package com.velreza.auction.ui.activity.dakahome;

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
import app.agent.AgentAssessmentFragment;
import app.agent.AgentDynamicsFragment;
import app.agent.AgentNoteFragment;
import app.agent.AgentProductFragment;
import app.base.BaseFragment2;
import callback.HttpCallback;
import log.Logger;
import app.util.ScreenUtils;
import share.ShareHelper;
import http.AgentApi;
import http.HomeRequests;
import prefs.AppPrefs;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.AgentBaseInfoData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.bitmap.BitmapUtils;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 代理人
 */
public class HomeAgentList extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, ShareHelper.ShareCallback, WbShareCallback {

    /**
     * ButterKnife.bind in initTopBar fills these view fields through HomeAgentList_ViewBinding, so
     * each id must exist in the layout set in initViews or binding fails.
     */
    @BindView(R.id.agent_session_swipeLayout)
    VpSwipeRefreshLayout mAgentSessionSwipeLayout;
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
    /**
     * This is an image button, not text; its icon switches between the followed and unfollowed
     * drawables to match the cached is_favorite value.
     */
    @BindView(R.id.tv_seller_guanzhu)
    ImageView mTvSellerGuanzhu;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_evaluate_number)
    TextView mTvEvaluateNumber;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    /**
     * The header pager must be told which fragment scrolls under it; initAgentPager sets the first
     * one and the page listener in initTitle updates it.
     */
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    /**
     * Set to this in initTopBar and used as the context for requests, preferences and sharing.
     */
    private Activity activity;
    /**
     * Comes from the "agentId" intent extra; it is sent as agent_id, given to all four fragments
     * and appended to the share link.
     */
    private String agentId;
    private AppPrefs prefsManager;
    @BindView(R.id.riv_seller_icon)
    RoundImageView mRivSellerIcon;
    @BindView(R.id.ll_seller_category)
    LinearLayout mLlSellerCategory;
    private TabPagerAdapter pagerAdapter;
    private WbShareHandler weiboShareHandler;

    /**
     * Kept as separate references so onRefresh can reload by tab index; their order in fragments
     * matches the titles and tab positions 0 to 3.
     */
    private AgentDynamicsFragment dynamicFragment;
    private AgentProductFragment productFragment;
    private AgentNoteFragment noteFragment;
    private AgentAssessmentFragment reviewFragment;

    /**
     * Null until the first successful load, which is why the follow click checks it;
     * toggleFavorite updates its is_favorite in place.
     */
    private AgentBaseInfoData.DataBean agentInfo;
    /**
     * Rebuilt on each successful load and passed to ShareHelper when the share icon is clicked.
     */
    private DakaShareData shareData;

    /**
     * initAgentPager replaces this list, and the page listener indexes into whatever list the
     * field holds at that moment.
     */
    private List<BaseFragment2> fragments=new ArrayList<>();
    /**
     * Sent as the "page" parameter together with size 20; nothing in this class changes it, so
     * each request asks for page 1.
     */
    private int page = 1;


    @Override
    protected void initViews() {
        setContentView(R.layout.seller_homepage_activity);

    }

    @Override
    public void initTopBar() {
        // Binding looks up ids in the content view, so it has to run after setContentView.
        ButterKnife.bind(this);
        activity=this;
    }

    @Override
    public void loadData() {
        // Paired with the unregister in onDestroy. Delivery arrives at onEventMainThread.
        EventBus.getDefault().register(this);
        // This has to be read before initAgentPager, which hands agentId to all four fragments.
        // Reading it later would give them a null id.
        agentId = getIntent().getStringExtra("agentId");

        // The spinner shows at once. Every loadAgentInfo callback clears it, whether the request
        // succeeds or fails.
        mAgentSessionSwipeLayout.setRefreshing(true);
        mAgentSessionSwipeLayout.setOnRefreshListener(this);
        prefsManager = new AppPrefs();

        // The handler is registered here, before any shareMessage call; onNewIntent later passes
        // Weibo results back to it.
        weiboShareHandler = new WbShareHandler(this);
        weiboShareHandler.registerApp();
        weiboShareHandler.setProgressColor(0xff33b5e5);


        // The pager is built before the request so the fragments already hold agentId when the
        // header data arrives.
        initAgentPager();

        loadAgentInfo();

    }

    private void initAgentPager(){
        // With four pages the farthest page is three positions away, so a limit of 4 keeps every
        // fragment alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        List<String> titles=new ArrayList<>();
        titles.add("动态");
        titles.add("拍品");
        titles.add("笔记");
        titles.add("评价");
        // Replaces the list created by the field initializer; the adapter and the page listener
        // both use this new list.
        fragments =new ArrayList<>();
        dynamicFragment=new AgentDynamicsFragment();
        productFragment=new AgentProductFragment();
        noteFragment=new AgentNoteFragment();
        reviewFragment=new AgentAssessmentFragment();


        fragments.add(dynamicFragment);
        fragments.add(productFragment);
        fragments.add(noteFragment);
        fragments.add(reviewFragment);

        // Each fragment gets the id before the adapter attaches it, so its own loading has the
        // agent to query.
        dynamicFragment.setAgentId(agentId);
        productFragment.setAgentId(agentId);
        noteFragment.setAgentId(agentId);
        reviewFragment.setAgentId(agentId);
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Page 0 is the starting page, so no page-change event sets the first scrollable
        // container; it is assigned here.
        mScrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        mViewPager.setCurrentItem(0);
    }

    private void removeErrorView(){

    }

    @Override
    public void initTitle() {

        // Selecting a tab moves the header's scroll tracking to that fragment and also calls
        // onReload, so every tab switch reloads its content.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                mScrollableLayout.setCurrentScrollableContainer(fragments.get(position));
                fragments.get(position).onReload();
            }
        });

        mScrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The small avatar and name in the top bar are shown only while the header reports
                // it is stuck, and are hidden while the full header is visible.
                if (mScrollableLayout.isStickied()){
                    mRivFatherSellerIcon.setVisibility(View.VISIBLE);
                    mTvFatherSellerTit.setVisibility(View.VISIBLE);
                }else {
                    mRivFatherSellerIcon.setVisibility(View.GONE);
                    mTvFatherSellerTit.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus finds subscriber methods by their onEvent name prefix; this one receives
     * KitMessageSend on the main thread and has an empty body.
     */
    public void onEventMainThread(KitMessageSend kitMessageSend){

    }
    @Override
    public void onRefresh() {
        // The header request and the selected tab's reload run at the same time; the spinner is
        // cleared only by the header request's callbacks.
        mAgentSessionSwipeLayout.setRefreshing(true);
        loadAgentInfo();
        // Only the visible tab reloads; for example, with the notes tab selected, position 2 calls
        // noteFragment.onReload and the other three fragments are not reloaded.
        switch (mTabLayout.getSelectedTabPosition()){
            case 0:
                if (dynamicFragment!=null){
                    dynamicFragment.onReload();
                }
                break;
            case 1:
                if (productFragment!=null){
                    productFragment.onReload();
                }
                break;
            case 2:
                if (noteFragment!=null){
                    noteFragment.onReload();
                }
                break;
            case 3:
                if (reviewFragment!=null){
                    reviewFragment.onReload();
                }
                break;
            default:break;
        }
    }

    /**
     * 代理人数据
     */
    public void loadAgentInfo() {
        // Request parameters: agent_id from the intent, page as a string (page 1 becomes "1") and
        // a fixed size of "20".
        HashMap<String, String> params = new HashMap<>();
        params.put("agent_id", agentId);
        params.put("page",page+"");
        params.put("size", "20");
        // onStart shows the loading dialog; success and failure both dismiss it and stop the swipe
        // spinner, and onFinish stops the spinner again.
        AgentApi.fetchAgentBaseInfo(activity, params, "https://api2.artmarket.example/AgentExtend/agentBaseInfo", new HttpCallback<AgentBaseInfoData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AgentBaseInfoData agentBaseInfoData) {
                dismissLoadingDialog();
                mAgentSessionSwipeLayout.setRefreshing(false);
                // A response with no data leaves the header showing its previous values.
                if (agentBaseInfoData.getData()!=null){
                    showAgentInfo(agentBaseInfoData.getData());
                }
                removeErrorView();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                mAgentSessionSwipeLayout.setRefreshing(false);
                showToast(msg);
            }

            @Override
            public void onFinish() {
                mAgentSessionSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 数据更新
     */
    private void showAgentInfo(AgentBaseInfoData.DataBean agentInfo) {
        this.agentInfo=agentInfo;

        // The share text wraps the nickname in a fixed greeting, title and name are both the
        // nickname, and imageUrl holds the raw photo path without host or suffix.
        shareData=new DakaShareData();
        shareData.text="欢迎关注"+agentInfo.getNick_name()+"，为您推荐全球好艺术";
        shareData.shareurl="http://m.artmarket.example/#/agentHomePage?agentId="+agentId;
        shareData.title=agentInfo.getNick_name();
        shareData.name=agentInfo.getNick_name();
        shareData.imageUrl=agentInfo.getPhoto();

        // The photo path gets the image host in front and ScreenUtils' suffix after it; the sticky
        // top-bar avatar and the header avatar load the same image.
        BitmapUtils.loadImage(mRivFatherSellerIcon,"http://pic.artmarket.example/" + agentInfo.getPhoto() + ScreenUtils.getImageSuffix());    /*头像*/
        BitmapUtils.loadImage(mRivSellerIcon,"http://pic.artmarket.example/" + agentInfo.getPhoto() + ScreenUtils.getImageSuffix());
        mTvSellerName.setText(agentInfo.getNick_name());
        mTvFatherSellerTit.setText(agentInfo.getNick_name());
        // With country A and no province the label reads "A"; with province B it reads "A·B".
        if (TextUtils.isEmpty(agentInfo.getProvince_name())) {                  /*地址*/
            mTvSellerAddress.setText(agentInfo.getCountry_name());
        } else {
            mTvSellerAddress.setText(agentInfo.getCountry_name() + "·" + agentInfo.getProvince_name());
        }
        mTvQualityNum.setText(agentInfo.getProduct_score());        /*产品质量评分*/
        mTvSellerserverNum.setText(agentInfo.getService_score());    /*服务评分*/

        mTvFansNum.setText(agentInfo.getFavorite_count()+"");                  /*关注人数*/

        /*类别*/
        if (TextUtils.isEmpty(agentInfo.getMain_category())) {
            mLlSellerCategory.setVisibility(View.GONE);
        } else {
            mLlSellerCategory.setVisibility(View.VISIBLE);
            String s = agentInfo.getMain_category();
            // The categories arrive comma-separated; "A,B" is displayed as "A · B". An empty value
            // hides the whole category row instead.
            mTvCategory.setText(s.replace(",", " · "));
        }

        /*评价*/
        mTvEvaluateNumber.setText(agentInfo.getAssessment_count()+"条");
        // Only 0 means not following; any other value shows the followed icon.
        if (agentInfo.getIs_favorite() == 0) {          /*关注*/
            mTvSellerGuanzhu.setImageResource(R.mipmap.unfollowed_product);
        } else {
            mTvSellerGuanzhu.setImageResource(R.mipmap.followed_product);
        }
    }

    @OnClick({R.id.iv_theme_session_back, R.id.iv_theme_session_share, R.id.tv_seller_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_theme_session_back:    /*返回*/
                finish();
                break;
            case R.id.iv_theme_session_share:   /*分享*/
                // Uses the share payload from the most recent successful load. This activity is
                // passed as the ShareCallback, so ShareHelper can call back onShare with the data.
                ShareHelper.getInstance().share2(activity,shareData,umShareListener,this);
                break;
            case R.id.tv_seller_guanzhu:              /*关注*/
                // A stored login flag of 0 opens the login screen with TagState 1 for request code
                // 1065 and sends no favorite request.
                if ((int) prefsManager.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent intent = new Intent(activity, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivityForResult(intent, 1065);
                    activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else if (agentInfo != null) {
                    // The cached flag picks the action: 0 sends is_cancel 0 to follow, any other
                    // value sends 1 to unfollow, always with type "4".
                    if (agentInfo.getIs_favorite() == 0) {  /*收藏*/
                        toggleFavorite("4", agentInfo.getId(),  0);
                    } else {
                        toggleFavorite("4",agentInfo.getId(),  1);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 收藏
     */
    private void toggleFavorite(final String type,String favoriteId,final int isCancel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favoriteId);
        /*0=收藏，1=取消收藏*/
        params.put("is_cancel", isCancel+"");

        HomeRequests.getDakaOut(activity, params, "https://api2.artmarket.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                // The icon and cached flag change only after the server confirms; for example,
                // following (isCancel 0) sets is_favorite to 1, so the next click sends an
                // unfollow. A failure leaves both as they were.
                if (isCancel == 0) {
                    mTvSellerGuanzhu.setImageResource(R.mipmap.followed_product);
                    agentInfo.setIs_favorite(1);
                } else {
                    mTvSellerGuanzhu.setImageResource(R.mipmap.unfollowed_product);
                    agentInfo.setIs_favorite(0);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showToast(msg);
            }
        });
    }


    @Override
    public void onShare(DakaShareData data) {
        // ShareHelper's onShare callback becomes a Weibo share with both flags set to true.
        shareWeiboMessage(true,true,data);
    }

    @Override
    public void onShareWithMode(DakaShareData data, int type) {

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
    public void onMore(DakaShareData data) {

    }
    /**
     * 第三方分享
     */
    // 分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Umeng share results: success and cancel are shown as toasts, while an error is only
        // logged.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Logger.log("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("分享取消");
        }

    };

    /**
     * Builds the Weibo message; only a text object is attached, and only when hasText is true.
     */
    private void shareWeiboMessage( boolean hasText, boolean hasImage,DakaShareData data) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();  //初始化微博的分享消息
        if (hasText) {
            weiboMessage.textObject = buildTextObject(data);
        }
        weiboShareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo returns share results as a new intent; doResultIntent hands them to this
        // activity's WbShareCallback methods.
        weiboShareHandler.doResultIntent(intent, this);
    }


    private TextObject buildTextObject(DakaShareData data) {
        TextObject textObject = new TextObject();
        // The post text is the share link, a tab, then the greeting text; actionUrl points to the
        // same link.
        textObject.text =data.shareurl+"\t"+data.text ;
        textObject.actionUrl = data.shareurl;
        return textObject;
    }




}
