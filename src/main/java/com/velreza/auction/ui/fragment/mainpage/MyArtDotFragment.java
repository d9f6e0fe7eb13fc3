/*
 * Fetches the signed-in user's centre data from the server and shows it on a personal-centre page:
 * profile, order counts, balances, unread messages and which agent or selling rows are visible.
 * initData registers for EventBus, sets the refresh listener, creates prefs and makes the first
 * request; pull to refresh, setLoadState and code 100 events each request again. A successful
 * response is cached in userInfo and bound by bindUserInfo, which also writes several values into
 * AppPrefs and posts DakaLoginEvent codes. The click handler reads userInfo to fill extras for the
 * activities it opens. Code 101 events raise the unread badge locally, and code 102 events
 * schedule the one-time agent tip popup.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.BaseLoadingFragment;

import callback.HttpCallback;

import app.listeners.PageScrollListener;

import util.ScreenUtil;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakahome.LikeAgentListActivity;
import com.velreza.auction.ui.activity.dakauser.ApplyAgentWaitAudit;
import com.velreza.auction.ui.activity.dakauser.BuyMessageInfo;
import com.velreza.auction.ui.activity.dakauser.DakaUserInfoActivity;
import com.velreza.auction.ui.activity.dakauser.EncryptionAssetsActivity;
import com.velreza.auction.ui.activity.dakauser.EvaluateCentreActivity;
import com.velreza.auction.ui.activity.dakauser.NewDakaWalletActivity;
import com.velreza.auction.ui.activity.mybuy.DakaMySetActivity;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderActivity;
import com.velreza.auction.ui.activity.mysell.OrganizationEnterApplyActivity;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.activity.wallet.MarginMoneyActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.utils.ContextHolder;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ViewPageScrollView;
import com.velreza.auction.view.dakaview.MyCenterSwipeRefreshLayout;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import http.UserApi;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 个人中心首页
 */
public class MyArtDotFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener,PageScrollListener{
    /**
     * ButterKnife fills these views in onCreateView and sets them back to null in onDestroyView,
     * so code that can run outside that window must check them first.
     */
    @BindView(R.id.user_center_round_img)
    RoundImageView mUserCenterRoundImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_personal_data)
    TextView mTvUserPersonalData;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.rl_new_wallet)
    RelativeLayout mRlNewWallet;
    @BindView(R.id.rl_asset)
    RelativeLayout mRlAsset;
    @BindView(R.id.rl_all_order)
    RelativeLayout mRlAllOrder;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout mRlWaitPay;
    @BindView(R.id.rl_waitreceiving)
    RelativeLayout mRlWaitreceiving;
    @BindView(R.id.rl_received)
    RelativeLayout mRlReceived;
    @BindView(R.id.tv_market_mode)
    TextView mTvMarketMode;
    @BindView(R.id.rl_change)
    RelativeLayout mRlChange;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_desc)
    TextView mTvAgentDesc;
    @BindView(R.id.rl_my_buy_agent)
    RelativeLayout mRlMyBuyAgent;
    @BindView(R.id.rl_my_sell_main_page)
    RelativeLayout mRlMySellMainPage;
    @BindView(R.id.rl_my_sell_release_product)
    RelativeLayout mRlMySellReleaseProduct;
    @BindView(R.id.rl_my_sell_report)
    RelativeLayout mRlMySellReport;
    @BindView(R.id.rl_my_buy_attention)
    RelativeLayout mRlMyBuyAttention;
    @BindView(R.id.rl_my_buy_message)
    RelativeLayout mRlMyBuyMessage;
    @BindView(R.id.rl_my_buy_wallet)
    RelativeLayout mRlMyBuyWallet;
    @BindView(R.id.rl_my_buy_margin)
    RelativeLayout mRlMyBuyMargin;
    @BindView(R.id.rl_my_help_center)
    RelativeLayout mRlMyHelpCenter;
    @BindView(R.id.rl_my_set)
    RelativeLayout mRlMySet;
    @BindView(R.id.my_center_srf)
    MyCenterSwipeRefreshLayout mMyCenterSrf;
    @BindView(R.id.tv_mycenter_tit)
    TextView mTvMycenterTit;
    @BindView(R.id.tv_mycenter_tit_line)
    TextView mTvMycenterTitLine;
    @BindView(R.id.vpsv_my_center)
    ViewPageScrollView mVpsvMyCenter;
    @BindView(R.id.iv_my_buy_wallet)
    ImageView mIvMyBuyWallet;
    @BindView(R.id.tv_mybuy_wallet_name)
    TextView mTvMybuyWalletName;
    @BindView(R.id.tv_buy_money_number)
    TextView mTvBuyMoneyNumber;
    @BindView(R.id.iv_my_buy_message)
    ImageView mIvMyBuyMessage;
    @BindView(R.id.tv_mybuy_message_name)
    TextView mTvMybuyMessageName;
    @BindView(R.id.tv_buy_message_number)
    TextView mTvBuyMessageNumber;
    @BindView(R.id.iv_my_buy_margin)
    ImageView mIvMyBuyMargin;
    @BindView(R.id.tv_mybuy_margin_name)
    TextView mTvMybuyMarginName;
    @BindView(R.id.tv_buy_margin_number)
    TextView mTvBuyMarginNumber;
    @BindView(R.id.tv_change_number)
    TextView mTvChangeNumber;
    @BindView(R.id.tv_buyorder_waitpay_num)
    TextView mTvBuyorderWaitpayNum;        //待付款订单数
    @BindView(R.id.tv_buyorder_waitreceiving_num)
    TextView mTvBuyorderWaitreceivingNum;  //待收货订单数
    @BindView(R.id.tv_buyorder_received_num)
    TextView mTvBuyorderReceivedNum;       //待评价订单数
    @BindView(R.id.tv_buyorder_all_num)
    TextView mTvBuyorderAllNum;           //所有订单数

    /**
     * Reused buffers for getLocationOnScreen in onScrolled, so no new array is made per scroll
     * event; index 1 holds the on-screen y.
     */
    private int[] userNameLocation = new int[2];
    private int[] lineLocation = new int[2];
    /**
     * Set from getActivity in initContext and used as the Context for the prefs writes in the
     * failure callback and in bindUserInfo.
     */
    private Context context3;
    private Unbinder unbinder;
    /**
     * The latest successful response, null until the first one arrives. The click handlers and the
     * code 101 event check it and skip the action or the extras while it or its data is null.
     */
    private UserCentreData userInfo;
    private AppPrefs prefs;
    /**
     * Cached ONE_AGENT_TIP value. 1 means the agent tip is still due; showAgentTip writes 2
     * after showing it, so the tip appears at most once.
     */
    private int oneAgentTip;
    /**
     * Grows by one on each code 101 event and is set from the server count on each bound fetch.
     */
    private int unreadMessageCount = 0;   //消息未读数量

    /**
     * Only setLoadState sets it. A value of 1 makes the next request's onStart skip the loading
     * dialog once and change it to 2.
     */
    private int loadState;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery, not here.
        return inflater.inflate(R.layout.old_daka_fragment_me, container, false);

    }

    @Override
    public void initContext() {
        context3 = getActivity();
    }


    @Override
    public void initData() {
        // Registered here but unregistered in onDestroy, which comes after onDestroyView. Events
        // can therefore arrive while the views are unbound, which is why the 101 handler and
        // showAgentTip check their views for null.
        EventBus.getDefault().register(this);
        mMyCenterSrf.setOnRefreshListener(this);
        // Must be created before requestUserInfo, because both the failure and success callbacks
        // write through prefs.
        prefs = new AppPrefs();

        requestUserInfo();
    }

    /**
     * Lets outside code change loadState and then fetch again. For example, passing 1 runs this
     * fetch with no dialog, because onStart turns 1 into 2. Later fetches, still seeing 2, show
     * the dialog again.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        requestUserInfo();
    }

    private void requestUserInfo() {
        // No parameters are added, so the request sends an empty map.
        HashMap<String, String> params = new HashMap<String, String>();
        UserApi.fetchUserCentre(getActivity(), params, "https://api2.artmarket.example/User/userInfo", new HttpCallback<UserCentreData>() {

            @Override
            public void onStart() {
                // Trace: with loadState 1 the dialog is skipped and loadState becomes 2; with 0 or
                // 2 the loading text dialog appears and is dismissed in onSuccess or onFailure.
                if (loadState == 1) {
                    loadState = 2;
                } else {
                    showDialogMessage(getString(R.string.daka_loading_data));
                }
            }

            @Override
            public void onSuccess(UserCentreData data) {
                // After onDestroyView the bound views are null, so only the dialog is dismissed.
                // The response is not bound and userInfo keeps its previous value.
                if (mMyCenterSrf == null) {
                    dismissDialog();
                    return;
                }
                // The swipe spinner is stopped on every reply, whether the request came from pull
                // to refresh or elsewhere.
                mMyCenterSrf.setRefreshing(false);
                dismissDialog();
                bindUserInfo(data);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Guarded because a failure can arrive after the views were unbound; the dialog is
                // dismissed either way.
                if (mMyCenterSrf != null) {
                    mMyCenterSrf.setRefreshing(false);
                }
                dismissDialog();
                // Code 10006 clears the login flag to 0, blanks the stored token, user id, second
                // token and nickname, and blanks the app-wide user_id extra, then posts event 23
                // and a toast. Code 10005 posts the same event and toast but leaves the prefs
                // alone. Any other code shows the server's message.
                if (errorNo == 10006) {
                    prefs.put(context3, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
                    prefs.put(context3, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
                    prefs.put(context3, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), "");
                    prefs.put(context3, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), "");
                    prefs.put(context3, AppPrefs.SettingKey.DAKA_NICKNAME.getKey(), "");
                    IkanApplication.getInstance().putExtra("user_id", "");
                    EventBus.getDefault().post(new DakaLoginEvent(23));
                    showToast((CharSequence) "此账号在别的设备已登陆");
                }else if (errorNo == 10005){
                    EventBus.getDefault().post(new DakaLoginEvent(23));
                    showToast((CharSequence) "此账号在别的设备已登陆");
                }else {

                    showToast((CharSequence) strMsg);
                }
            }
        });

    }

    /**
     * 界面绑定后台数据
     */
    private void bindUserInfo(UserCentreData data) {
        // Stored before the null checks, so a response without data still replaces the cached one.
        // That is why the click handlers test getData again.
        userInfo = data;
        // All view binding depends on base_info being present; the unread-count event at the end
        // runs on its own check.
        if (data.getData() != null && data.getData().getBase_info() != null) {
            UserCentreData.DataBean.BaseInfoBean base_info = data.getData().getBase_info();
            // Agent id and nickname are persisted here, so other screens reading these keys get
            // the latest server values after each successful fetch.
            prefs.put(context3, AppPrefs.SettingKey.DAKA_AGENT_ID.getKey(), base_info.getId());
            prefs.put(context3, AppPrefs.SettingKey.DAKA_NICKNAME.getKey(), base_info.getNick_name());
            // The image URL is a fixed host prefix, then the photo path from the response, then
            // the size suffix ScreenUtil picks for this screen.
            ImageLoader.display(mUserCenterRoundImg, "http://pic.artmarket.example/" + base_info.getPhoto() + ScreenUtil.getImageSizeSuffix());
            mTvUserName.setText(base_info.getNick_name());
            mTvMycenterTit.setText(base_info.getNick_name());
            // The title gets the nickname but stays hidden; onScrolled shows it once the name row
            // scrolls up past the title line.
            mTvMycenterTit.setVisibility(View.INVISIBLE);


            // Each count below is joined to an empty string, which turns it into text before it
            // reaches the TextView.
            UserCentreData.DataBean.BuyerOrderBean buyer_order = userInfo.getData().getBuyer_order();

            // The frozen margin total is shown with a yuan sign in front, so a total of 50 shows
            // as "¥50".
            mTvBuyMarginNumber.setText("¥" + userInfo.getData().getFrozen_margin_info().getFrozen_total());//保证金
            mTvBuyorderWaitpayNum.setText(buyer_order.getPay_wait_order() + "");//待付款
            mTvBuyorderWaitreceivingNum.setText(buyer_order.getReceive_wait_order() + "");//待收货
            mTvBuyorderReceivedNum.setText(buyer_order.getAssessment_wait_order() + "");//待评价
            mTvBuyorderAllNum.setText(buyer_order.getTotal_order() + "");//所有订单
            // The available wallet amount gets a " CNY" suffix. The same value is stored under
            // TEMP_AVAILABLE_BALANCE_DAKA below and sent as total_num when the new wallet row is
            // clicked.
            mTvChangeNumber.setText( userInfo.getData().getWallet_info().getWallet_available() + " CNY");//资产

            // With a zero count the badge is hidden and unreadMessageCount goes back to 0.
            if (userInfo.getData().getMessage_info().getNot_read_message_num()==0){
                unreadMessageCount = 0;
                mTvBuyMessageNumber.setVisibility(View.GONE);
            }else {

                // Example: the server reports 4, so the counter becomes 4 and the badge shows "4";
                // one later code 101 event makes it 5.
                unreadMessageCount = userInfo.getData().getMessage_info().getNot_read_message_num();
                mTvBuyMessageNumber.setText(unreadMessageCount+"");
                mTvBuyMessageNumber.setVisibility(View.VISIBLE);
            }

            prefs.put(getActivity(),AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(),userInfo.getData().getWallet_info().getWallet_available());


            // Statuses -1, 0, 2 and 3 hide the three selling rows and show the agent-application
            // row with a status text. Status 1 shows only the report row and leaves the text
            // unchanged. Any other value leaves the rows as the layout or the previous bind set
            // them.
            switch (userInfo.getData().getBase_info().getAgent_status()) {
                case -1:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);

                    mTvAgentDesc.setText("在墨市销售您的藏品");
                    break;
                case 0:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("资料审核中");
                    break;
                case 1:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.VISIBLE);
                    mRlMyBuyAgent.setVisibility(View.GONE);
                    // The stored setting is cast to int. Only a value of 1 posts event 25; the
                    // popup itself is shown by showAgentTip when a code 102 event arrives.
                    oneAgentTip = (int) prefs.getSetting(getActivity(),AppPrefs.SettingKey.ONE_AGENT_TIP);
                    if (oneAgentTip==1){
                        EventBus.getDefault().post(new DakaLoginEvent(25));
                    }

                    break;
                case 2:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("请补充资料");
                    break;
                case 3:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("审核未通过");

                    break;

            }
            // The photo path is stored as well, after the status switch, whatever the status
            // value.
            prefs.put(getActivity(),AppPrefs.SettingKey.USER_PHOTO.getKey(),base_info.getPhoto());

        }

        // Posted whenever message_info exists, even when base_info was missing, carrying the
        // server's unread count.
        if (data.getData()!=null&&data.getData().getMessage_info()!=null){
            EventBus.getDefault().post(new DakaLoginEvent(24,data.getData().getMessage_info().getNot_read_message_num()));

        }
    }


    /**
     * Left empty.
     */
    @Override
    public void onTaskStart() {

    }

    /**
     * Left empty; fetching starts from initData, refresh, setLoadState and code 100 events.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no further events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * EventBus delivers MyUserInfo posts to this method on the main thread. Codes 100, 101 and 102
     * are handled; any other code does nothing.
     */
    public void onEventMainThread(MyUserInfo myUserInfo) {
        switch (myUserInfo.getCode()) {
            case 100:
                    requestUserInfo();
                break;
            case 101:
                // A 101 event is ignored until a response with data has been cached, so local
                // counting always starts from the server's count.
                if (userInfo==null){
                    return;
                }
                if (userInfo.getData()==null){
                    return;
                }
                // The counter is raised before the view check, so an event that arrives while
                // unbound still counts and shows on the next 101. Example: the server count is 0,
                // one event makes it 1 and the badge shows "1".
                unreadMessageCount = unreadMessageCount +1;
                if (mTvBuyMessageNumber == null) {
                    return;
                }
                mTvBuyMessageNumber.setText(unreadMessageCount+"");
                mTvBuyMessageNumber.setVisibility(View.VISIBLE);
                break;
            case 102:
                // The setting is read fresh on each event, so once showAgentTip has written 2
                // later events schedule nothing.
                oneAgentTip = (int) prefs.getSetting(getActivity(),AppPrefs.SettingKey.ONE_AGENT_TIP);

                if (oneAgentTip==1){
                    // The 200 ms delay runs after this handler returns. By then the view may be
                    // destroyed, which showAgentTip checks for.
                    ContextHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAgentTip();

                        }
                    }, 200L);


                }




                break;

        }
    }


    @Override
    public void onRefresh() {
        requestUserInfo();//刷新最新的界面信息
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; ButterKnife binds the fields to it and the Unbinder
        // is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields before super.onDestroyView runs.
        unbinder.unbind();
        super.onDestroyView();
    }


    @OnClick({R.id.rl_user_info, R.id.rl_new_wallet, R.id.rl_asset, R.id.rl_all_order, R.id.rl_my_buy_agent, R.id.rl_my_sell_main_page, R.id.rl_my_sell_release_product,
            R.id.rl_my_sell_report, R.id.rl_wait_pay, R.id.rl_waitreceiving, R.id.rl_received, R.id.rl_change, R.id.rl_my_buy_attention,
            R.id.rl_my_buy_message, R.id.rl_my_buy_wallet, R.id.rl_my_buy_margin, R.id.rl_my_help_center, R.id.rl_my_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                Intent intent6 = new Intent(getActivity(), DakaUserInfoActivity.class);
                // The profile screen opens even before any data loads, just without the base_info
                // extra.
                if (userInfo != null && userInfo.getData() != null) {
                    intent6.putExtra("base_info", userInfo.getData().getBase_info());
                }
                startActivity(intent6);
                break;
            case R.id.rl_new_wallet:

                Intent intent7 = new Intent(getActivity(), NewDakaWalletActivity.class);
                // Balance and agent type are sent only once data with base_info is cached; before
                // that the wallet screen opens with no extras.
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    intent7.putExtra("total_num", userInfo.getData().getWallet_info().getWallet_available());
                    intent7.putExtra("Agent_type", userInfo.getData().getBase_info().getAgent_type());
                }
                startActivity(intent7);
                break;
            case R.id.rl_asset://藏品资产
                Intent intent18=new Intent(getActivity(), EncryptionAssetsActivity.class);
                startActivity(intent18);


                break;
            case R.id.rl_all_order:

                Intent intent1 = new Intent(getActivity(), MyBuyOrderActivity.class);
                // The order screen's starting page is chosen by orderpage: 0 for all orders, 1 for
                // awaiting payment, 2 for awaiting receipt. The received row opens
                // EvaluateCentreActivity instead.
                intent1.putExtra("orderpage", 0);
                startActivity(intent1);
                break;
            case R.id.rl_my_buy_agent:
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    // agent_type -1 opens the web registration page with tag 1; 0 and 1 are passed
                    // on to startAgentApply with the current status; any other type does nothing.
                    switch (userInfo.getData().getBase_info().getAgent_type()) {
                        case -1:         //去h5申请代理
                            Intent intent = new Intent(getActivity(), IkanWebActivity.class);
                            intent.putExtra("uri", "http://m.artmarket.example//#/registerGuide");  //h5申请代理地址
                            intent.putExtra("tag", 1);
                            startActivity(intent);
                            break;
                        case 0:          //去申请个体代理

                            startAgentApply(0, userInfo.getData().getBase_info().getAgent_status());
                            break;
                        case 1:           //去申请机构代理

                            startAgentApply(1, userInfo.getData().getBase_info().getAgent_status());
                            break;
                    }
                }
                break;
            case R.id.rl_my_sell_main_page:
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    // Opens the seller's list screen with the cached agent id, only once base_info
                    // is loaded.
                    Intent intent2 = new Intent(getActivity(), HomeAgentList.class);
                    intent2.putExtra("agentId", userInfo.getData().getBase_info().getId());
                    intent2.putExtra("tag", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_my_sell_release_product:
                Intent intent5 = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                intent5.putExtra("organization", 1);
                startActivity(intent5);
                break;
            case R.id.rl_my_sell_report:
                // The report row starts no activity itself; it only posts event 20 for whoever
                // listens.
                EventBus.getDefault().post(new DakaLoginEvent(20));
                break;
            case R.id.rl_wait_pay:
                Intent intent3 = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent3.putExtra("orderpage", 1);
                startActivity(intent3);
                break;
            case R.id.rl_waitreceiving:
                Intent intent4 = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent4.putExtra("orderpage", 2);
                startActivity(intent4);
                break;
            case R.id.rl_received:
                Intent intent8 = new Intent(getActivity(), EvaluateCentreActivity.class);
                startActivity(intent8);
                break;
            case R.id.rl_change:              // 我的钱包
                // This row and the wallet row below open the same activity with the same
                // agent-type extra.
                Intent intent9 = new Intent(getActivity(), DakaWalletActivity.class);
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    intent9.putExtra("Agent_type", userInfo.getData().getBase_info().getAgent_type());
                }
                startActivity(intent9);
                break;
            case R.id.rl_my_buy_attention://我关注的
                Intent intent10 = new Intent(getActivity(), LikeAgentListActivity.class);
                startActivity(intent10);
                break;
            case R.id.rl_my_buy_message://我的消息

                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    // The icon URL is built from the cached photo path, so the message screen
                    // cannot open before base_info is loaded.
                    Intent intent11 = new Intent(getActivity(), BuyMessageInfo.class);
                    intent11.putExtra("iconurl", "http://pic.artmarket.example/" + userInfo.getData().getBase_info().getPhoto() + ScreenUtil.getImageSizeSuffix());
                    startActivity(intent11);
                }

                break;
            case R.id.rl_my_buy_wallet://我的钱包

                Intent intent12 = new Intent(getActivity(), DakaWalletActivity.class);
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    intent12.putExtra("Agent_type", userInfo.getData().getBase_info().getAgent_type());
                }
                startActivity(intent12);
                break;
            case R.id.rl_my_buy_margin://我的保证金
                Intent intent13 = new Intent(getActivity(), MarginMoneyActivity.class);
                if (userInfo != null && userInfo.getData() != null) {
                    // The margin screen opens only after data is cached, and it receives the same
                    // frozen total shown on the page.
                    intent13.putExtra("margintotal", userInfo.getData().getFrozen_margin_info().getFrozen_total());
                    startActivity(intent13);
                }
                break;
            case R.id.rl_my_help_center://帮助中心

                Intent intent14 = new Intent(getActivity(), IkanWebActivity.class);
                intent14.putExtra("uri", "http://www.artmarket.example/help/buyer_help.html");
                startActivity(intent14);
                break;
            case R.id.rl_my_set://我的设置
                Intent intent15 = new Intent(getActivity(), DakaMySetActivity.class);
                startActivity(intent15);
                break;

        }

    }

    private void startAgentApply(int ac, int agentStatus) {
        // Status -1 opens the web registration page. Statuses 0, 2 and 3 open ApplyAgentWaitAudit
        // with tag equal to the status. Status 1 opens OrganizationEnterApplyActivity when ac is 1
        // and ApplyAgentWaitAudit with tag 1 otherwise. ac is passed on as the organization extra,
        // so ac 0 with status 2 opens the audit page with organization 0 and tag 2.
        switch (agentStatus) {
            case -1:         //跳转到申请的页面
                Intent intent = new Intent(getActivity(), IkanWebActivity.class);
                intent.putExtra("uri", "http://m.artmarket.example//#/registerGuide");   //h5申请代理地址
                intent.putExtra("tag", 1);
                startActivity(intent);


                break;
            case 0:
                Intent intent1 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent1.putExtra("organization", ac);
                intent1.putExtra("tag", 0);
                startActivity(intent1);
                break;
            case 1:
                if (ac == 1) {   //机构代理跳转到入驻申请页，个体代理跳转到审核页
                    Intent intent2 = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    intent2.putExtra("organization", ac);
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                    intent3.putExtra("organization", ac);
                    intent3.putExtra("tag", 1);
                    startActivity(intent3);
                }
                break;
            case 2:
                Intent intent4 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent4.putExtra("organization", ac);
                intent4.putExtra("tag", 2);
                startActivity(intent4);
                break;
            case 3:       //审核未通过
                Intent intent5 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent5.putExtra("organization", ac);
                intent5.putExtra("tag", 3);
                startActivity(intent5);
                break;

        }
    }

    /**
     * 监听页面滑动距离
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrolled(ViewPageScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Both screen positions are read on every scroll. Example: name at y 300 and line at y 120
        // keeps the title hidden; after scrolling, name at y 80 and line at y 120 shows it.
        mTvUserName.getLocationOnScreen(userNameLocation);
        mTvMycenterTitLine.getLocationOnScreen(lineLocation);
        if (lineLocation[1] > userNameLocation[1]) {
            mTvMycenterTit.setVisibility(View.VISIBLE);
        } else {
            mTvMycenterTit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListeners() {
        // This fragment becomes the scroll view's listener, so onScrolled drives the title
        // visibility.
        mVpsvMyCenter.setScrollViewListener(this);
    }

    /**
     * 代理一个弹窗的提示
     */
    public void showAgentTip() {
        // When the view is unbound the popup has no anchor, so the method returns before writing
        // anything. ONE_AGENT_TIP stays 1 and the tip can still show later.
        if (mRlMySellReport == null) {
            return;
        }
        // The two related keys are set to 1 before the popup is built, independently of
        // ONE_AGENT_TIP.
        prefs.put(getActivity(),AppPrefs.SettingKey.ONE_AGENT_TIP_SELL.getKey(),1);
        prefs.put(getActivity(),AppPrefs.SettingKey.ONE_AGENT_TIP_ONE.getKey(),1);
        // The tip layout is shown full width, anchored on the market-mode text, fading in and out
        // over 600 ms behind a mask. Touches outside reach it, and it does not take focus.
        new TipPopupBuilder(getActivity())
                .setContentLayout(R.layout.daka_my_agent_tip)
                .setPosition(1)
                .fillWidth()
                .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_35))
                .setAnchorView(mTvMarketMode)
                .setShowAnimation(600, 0.0f, 1.0f)
                .setDismissAnimation(600, 1.0f, 0.0f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setMaskColor(getActivity().getResources().getColor(R.color.daka_color_31))
                .show();
        // Writing 2 after show stops both status-1 binding and later code 102 events from
        // triggering the tip again.
        prefs.put(getActivity(),AppPrefs.SettingKey.ONE_AGENT_TIP.getKey(),2);


    }

}
