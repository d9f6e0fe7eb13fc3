/*
 * Shows the signed-in user's "my" page: initData registers this fragment with EventBus and fetches
 * the user centre data, and the callback either binds it or handles a failed login. bindUserInfo
 * fills the profile, balances, order counts and unread badge, shows or hides the sell and apply
 * rows by agent status, caches several values in AppPrefs and posts DakaLoginEvent codes for other
 * listeners. MyUserInfo events and swipe-to-refresh trigger a re-fetch, a badge increment or the
 * delayed agent guide popup. Clicks open other screens with extras taken from the last loaded
 * userInfo, and scrolling toggles the header title.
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

import app.base.BaseLoadingFragment;
import callback.HttpCallback;
import app.listeners.PageScrollListener;
import app.util.ScreenUtils;
import http.UserApi;
import prefs.AppPrefs;
import prefs.AppPrefs.SettingKey;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.velreza.auction.ui.activity.dakauser.EvaluateCentreActivity;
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

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 我的界面
 */
public class MyFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, PageScrollListener {
    @BindView(R.id.tv_market_mode)
    TextView mTvMarketMode;
    @BindView(R.id.rl_my_sell_main_page)
    RelativeLayout mRlMySellMainPage;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_desc)
    TextView mTvAgentDesc;
    @BindView(R.id.rl_my_sell_report)
    RelativeLayout mRlMySellReport;
    @BindView(R.id.rl_my_sell_release_product)
    RelativeLayout mRlMySellReleaseProduct;
    @BindView(R.id.user_center_round_img)
    RoundImageView mUserCenterRoundImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_personal_data)
    TextView mTvUserPersonalData;
    @BindView(R.id.iv_my_buy_margin)
    ImageView mIvMyBuyMargin;
    @BindView(R.id.tv_mybuy_margin_name)
    TextView mTvMybuyMarginName;
    @BindView(R.id.tv_buy_margin_number)
    TextView mTvBuyMarginNumber;
    @BindView(R.id.rl_my_buy_margin)
    RelativeLayout mRlMyBuyMargin;
    @BindView(R.id.iv_my_buy_wallet)
    ImageView mIvMyBuyWallet;
    @BindView(R.id.tv_mybuy_wallet_name)
    TextView mTvMybuyWalletName;
    @BindView(R.id.tv_buy_money_number)
    TextView mTvBuyMoneyNumber;
    @BindView(R.id.rl_my_buy_wallet)
    RelativeLayout mRlMyBuyWallet;
    @BindView(R.id.tv_buy_message_number)
    TextView mTvBuyMessageNumber;
    @BindView(R.id.iv_my_buy_message)
    ImageView mIvMyBuyMessage;
    @BindView(R.id.tv_mybuy_message_name)
    TextView mTvMybuyMessageName;
    @BindView(R.id.rl_my_buy_message)
    RelativeLayout mRlMyBuyMessage;
    @BindView(R.id.tv_buyorder_waitpay_num)
    TextView mTvBuyorderWaitpayNum;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout mRlWaitPay;
    @BindView(R.id.tv_buyorder_waitreceiving_num)
    TextView mTvBuyorderWaitreceivingNum;
    @BindView(R.id.rl_waitreceiving)
    RelativeLayout mRlWaitreceiving;
    @BindView(R.id.tv_buyorder_received_num)
    TextView mTvBuyorderReceivedNum;
    @BindView(R.id.rl_received)
    RelativeLayout mRlReceived;
    @BindView(R.id.tv_buyorder_all_num)
    TextView mTvBuyorderAllNum;
    @BindView(R.id.rl_all_order)
    RelativeLayout mRlAllOrder;
    @BindView(R.id.rl_my_buy_agent)
    RelativeLayout mRlMyBuyAgent;
    @BindView(R.id.rl_my_buy_attention)
    RelativeLayout mRlMyBuyAttention;
    @BindView(R.id.rl_my_help_center)
    RelativeLayout mRlMyHelpCenter;
    @BindView(R.id.rl_my_set)
    RelativeLayout mRlMySet;
    @BindView(R.id.vpsv_my_center)
    ViewPageScrollView mVpsvMyCenter;
    @BindView(R.id.my_center_srf)
    MyCenterSwipeRefreshLayout mMyCenterSrf;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.tv_mycenter_tit)
    TextView mTvMycenterTit;
    @BindView(R.id.tv_mycenter_tit_line)
    TextView mTvMycenterTitLine;
    /**
     * Last successful response, stored before any null checks; it stays null until the first
     * success, which is why every click that reads it checks it first.
     */
    private UserCentreData userInfo;
    /**
     * Reused buffers for getLocationOnScreen, so onScrolled does not allocate arrays on every
     * scroll callback.
     */
    private int[] userNameLocation = new int[2];
    private int[] titleLineLocation = new int[2];
    /**
     * When this is 1, the next request's onStart changes it to 2 and skips the loading dialog. Any
     * other value shows the dialog. For example, refreshAfterLogin(1) loads quietly once, and a
     * later swipe refresh sees 2 and shows the dialog.
     */
    private int refreshState;//刷新阶段
    /**
     * Host activity captured in initContext and used for the prefs writes made inside the network
     * callbacks.
     */
    private Context context4;
    /**
     * Mirrors the number on the message badge: it is set from the server on each bind and raised
     * locally by event 101.
     */
    private int unreadMessageCount = 0;
    /**
     * Guide flag read from ONE_AGENT_TIP; only the value 1 triggers the guide, and showAgentTip
     * writes 2 so it does not fire again.
     */
    private int oneAgentTip;//大咖代理引导
    /**
     * Created in initData; the callbacks and event handlers that write prefs depend on initData
     * having run.
     */
    private AppPrefs prefsHelper;
    private Unbinder unbinder;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        return layoutInflater.inflate(R.layout.daka_fragment_me, viewGroup, false);
    }

    @Override
    public void initContext() {
        this.context4 = getActivity();
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; it must stay before any event can be expected.
        EventBus.getDefault().register(this);
        // Uses a bound view, so binding must already have happened by the time initData runs.
        mMyCenterSrf.setOnRefreshListener(this);
        prefsHelper = new AppPrefs();
        requestUserInfo();
    }

    /**
     * 设置刷新阶段并重新加载用户信息
     */
    public void refreshAfterLogin(int state) {
        this.refreshState = state;
        // The new state is set before the request starts because onStart reads it to decide
        // whether to show the dialog.
        requestUserInfo();
    }

    private void requestUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; the result arrives through the callback below.
        UserApi.fetchUserCentre(getActivity(), map, "https://api2.auction-app.example/User/userInfo", new HttpCallback<UserCentreData>() {
            @Override
            public void onStart() {
                if (refreshState == 1) {
                    refreshState = 2;
                } else {
                    showDialogMessage(getString(R.string.daka_loading_data));
                }
            }

            @Override
            public void onSuccess(UserCentreData data) {
                // ButterKnife's unbind sets the bound fields to null, so a null here means the
                // view is gone; the dialog is still dismissed, but nothing is bound.
                if (mMyCenterSrf == null) {
                    dismissDialog();
                    return;
                }
                mMyCenterSrf.setRefreshing(false);
                dismissDialog();
                bindUserInfo(data);

            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // Guarded for the same reason as in onSuccess, since an error can arrive after the
                // view is destroyed.
                if (mMyCenterSrf != null) {
                    mMyCenterSrf.setRefreshing(false);
                }
                dismissDialog();
                /**登陆失效，重新登陆*/
                if (errorNo == 10006) {
                    // Clears the stored login flag (set to 0), the token, the user id, the RongYun
                    // token and the nickname, and clears the application's user_id extra. Only
                    // then does it post event 23, so listeners see the session as cleared.
                    prefsHelper.put(context4, SettingKey.DAKA_LOGIN.getKey(), 0);
                    prefsHelper.put(context4, SettingKey.DAKA_MY_TOKEN.getKey(), "");
                    prefsHelper.put(context4, SettingKey.DAKA_MY_USERID.getKey(), "");
                    prefsHelper.put(context4, SettingKey.DAKA_RONGYUN_TOKEN.getKey(), "");
                    prefsHelper.put(context4, SettingKey.DAKA_NICKNAME.getKey(), "");
                    IkanApplication.getInstance().putExtra("user_id", "");
                    EventBus.getDefault().post(new DakaLoginEvent(23));
                    showLongToast("此账号在别的设备已登陆");
                } else if (errorNo == 10005) {
                    // Posts the same event and toast as 10006 but leaves the stored login values
                    // untouched.
                    EventBus.getDefault().post(new DakaLoginEvent(23));
                    showLongToast("此账号在别的设备已登陆");
                } else {
                    showLongToast(strMsg);
                }
            }
        });
    }

    private void bindUserInfo(UserCentreData data) {
        // 绑定数据
        this.userInfo = data;
        // The profile, counts and agent rows are bound only when base_info exists; otherwise only
        // userInfo and the message event below are updated.
        if (data.getData() != null && data.getData().getBase_info() != null) {
            UserCentreData.DataBean.BaseInfoBean user = data.getData().getBase_info();
            prefsHelper.put(context4, SettingKey.DAKA_AGENT_ID.getKey(), user.getId());
            prefsHelper.put(context4, SettingKey.DAKA_NICKNAME.getKey(), user.getNick_name());
            ImageLoader.display(mUserCenterRoundImg, "http://pic.auction-app.example/" + user.getPhoto() + ScreenUtils.getImageSuffix());
            mTvUserName.setText(user.getNick_name());
            // The header title gets the nickname but starts invisible; onScrolled reveals it once
            // the name row scrolls under the title line.
            mTvMycenterTit.setText(user.getNick_name());
            mTvMycenterTit.setVisibility(View.INVISIBLE);

            UserCentreData.DataBean.BuyerOrderBean order = userInfo.getData().getBuyer_order();
            mTvBuyMarginNumber.setText("¥" + userInfo.getData().getFrozen_margin_info().getFrozen_total());
            // Counts are appended to an empty string so setText gets text; passing a bare int
            // would be treated as a string resource id.
            mTvBuyorderWaitpayNum.setText(order.getPay_wait_order() + "");
            mTvBuyorderWaitreceivingNum.setText(order.getReceive_wait_order() + "");
            mTvBuyorderReceivedNum.setText(order.getAssessment_wait_order() + "");
            mTvBuyorderAllNum.setText(order.getTotal_order() + "");
            mTvBuyMoneyNumber.setText("¥" + userInfo.getData().getWallet_info().getWallet_available());

            // A count of zero hides the badge and resets unreadMessageCount.
            if (userInfo.getData().getMessage_info().getNot_read_message_num() == 0) {
                unreadMessageCount = 0;
                mTvBuyMessageNumber.setVisibility(View.GONE);
            } else {
                unreadMessageCount = userInfo.getData().getMessage_info().getNot_read_message_num();
                mTvBuyMessageNumber.setText(unreadMessageCount + "");
                mTvBuyMessageNumber.setVisibility(View.VISIBLE);
            }
            // Caches the available balance in prefs so other screens can read it without a fetch.
            prefsHelper.put(getActivity(), SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(), userInfo.getData().getWallet_info().getWallet_available());

            /**我的代卖店状态，仅限于代理的状态*/
            switch (userInfo.getData().getBase_info().getAgent_status()) {
                case -1:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("在大咖销售您的藏品");
                    break;
                case 2:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("请补充资料");
                    break;
                case 1:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.VISIBLE);
                    mRlMyBuyAgent.setVisibility(View.GONE);

                    /***代理的引导逻辑***/
                    oneAgentTip = (int) prefsHelper.getSetting(getActivity(), SettingKey.ONE_AGENT_TIP);
                    if (oneAgentTip == 1) {
                        EventBus.getDefault().post(new DakaLoginEvent(25));
                    }
                    break;
                case 0:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("资料审核中");
                    break;
                case 3:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("审核未通过");
                    break;
            }
            prefsHelper.put(getActivity(), SettingKey.USER_PHOTO.getKey(), user.getPhoto());
        }

        // Checked separately from base_info, so event 24 with the unread count is posted whenever
        // message_info is present.
        if (data.getData() != null && data.getData().getMessage_info() != null) {
            EventBus.getDefault().post(new DakaLoginEvent(24,
                    data.getData().getMessage_info().getNot_read_message_num()));
        }
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Unregisters here rather than in onDestroyView, so events can still arrive while the view
        // is unbound; the handlers below check the views for null.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理刷新、消息数量和代理引导事件
     */
    public void onEventMainThread(MyUserInfo myInfo) {
        switch (myInfo.getCode()) {
            case 100:
                requestUserInfo();
                break;
            case 101:
                if (userInfo != null && userInfo.getData() != null && mTvBuyMessageNumber != null) {
                    // Counts locally without a server call, for example from 3 to 4 shown. The
                    // next fetch overwrites the value with the server count.
                    unreadMessageCount++;
                    mTvBuyMessageNumber.setText(unreadMessageCount + "");
                    mTvBuyMessageNumber.setVisibility(View.VISIBLE);
                }
                break;
            case 102:
                /**代理的引导逻辑***/
                oneAgentTip = (int) prefsHelper.getSetting(getActivity(), SettingKey.ONE_AGENT_TIP);
                if (oneAgentTip == 1) {
                    // The popup is shown 200 ms later, and showAgentTip checks mRlMySellReport
                    // itself because the views may have been unbound by then.
                    ContextHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAgentTip();
                        }
                    }, 200);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view; binding it here fills every @BindView field before the
        // view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound fields, and the null checks in the callbacks and in showAgentTip rely on
        // that.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rl_user_info, R.id.rl_my_sell_report, R.id.rl_my_sell_main_page, R.id.rl_my_sell_release_product,
            R.id.rl_my_buy_margin, R.id.rl_my_buy_wallet, R.id.rl_my_buy_message,R.id.rl_wait_pay, R.id.rl_waitreceiving,
            R.id.rl_received, R.id.rl_all_order, R.id.rl_my_buy_attention, R.id.rl_my_help_center, R.id.rl_my_set, R.id.rl_my_buy_agent})

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_user_info:
                intent = new Intent(getActivity(), DakaUserInfoActivity.class);
                if (userInfo != null && userInfo.getData() != null) {
                    // Opens the user info screen even without data, just without the base_info
                    // extra.
                    intent.putExtra("base_info", userInfo.getData().getBase_info());
                }
                startActivity(intent);
                break;

            case R.id.rl_my_sell_report:
                // Opens no screen here; it only posts event 20 for another listener to handle.
                EventBus.getDefault().post(new DakaLoginEvent(20));
                break;
            /*点击我的主页*/
            case R.id.rl_my_sell_main_page:
                // Needs the agent id as an extra, so nothing opens until base_info has loaded.
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    intent = new Intent(getActivity(), HomeAgentList.class);
                    intent.putExtra("agentId", userInfo.getData().getBase_info().getId());
                    intent.putExtra("tag", 1);
                    startActivity(intent);
                }
                break;
            /*点击我要发售*/
            case R.id.rl_my_sell_release_product:
                intent = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                intent.putExtra("organization", 1);

                startActivity(intent);

                break;

            /*点击我的保证金*/
            case R.id.rl_my_buy_margin:
                intent = new Intent(getActivity(), MarginMoneyActivity.class);
                // The intent is built in any case, but the screen opens only once data has loaded,
                // because the frozen margin total is required.
                if (userInfo != null && userInfo.getData() != null) {
                    intent.putExtra("margintotal", userInfo.getData().getFrozen_margin_info().getFrozen_total());
                    startActivity(intent);
                }
                /**点击我的钱包*/
                break;
            case R.id.rl_my_buy_wallet:
                intent = new Intent(getActivity(), DakaWalletActivity.class);
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    intent.putExtra("Agent_type", userInfo.getData().getBase_info().getAgent_type());
                }
                startActivity(intent);
                break;

            /**点击我的买家消息*/
            case R.id.rl_my_buy_message:
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    intent = new Intent(getActivity(), BuyMessageInfo.class);
                    intent.putExtra("iconurl", "http://pic.auction-app.example/" + userInfo.getData().getBase_info().getPhoto()
                            + ScreenUtils.getImageSuffix());
                    startActivity(intent);
                }
                break;

            /*点击待付款*/
            case R.id.rl_wait_pay:
                intent = new Intent(getActivity(), MyBuyOrderActivity.class);
                // The order screen is opened on a tab chosen by orderpage: 1 for awaiting payment,
                // 2 for awaiting receipt, 0 for all orders.
                intent.putExtra("orderpage", 1);
                startActivity(intent);
                break;

            /*点击待收货*/
            case R.id.rl_waitreceiving:
                intent = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent.putExtra("orderpage", 2);
                startActivity(intent);

                break;
            /*点击已收货*/
            case R.id.rl_received:
                // The received row opens the evaluation screen instead of an order tab.
                intent = new Intent(getActivity(), EvaluateCentreActivity.class);
                startActivity(intent);
                break;

            /*点击全部订单*/
            case R.id.rl_all_order:
                intent = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent.putExtra("orderpage", 0);
                startActivity(intent);
                break;

            /*点击我关注的代理*/
            case R.id.rl_my_buy_attention:
                startActivity(new Intent(getActivity(), LikeAgentListActivity.class));
                break;

            /*点击申请代理*/
            case R.id.rl_my_buy_agent:
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getBase_info() != null) {
                    // Agent type 0 or 1 is passed on as the organization value together with the
                    // status. Type -1 opens the web registration guide. Any other type, or data
                    // not yet loaded, does nothing.
                    switch (userInfo.getData().getBase_info().getAgent_type()) {
                        case 0:
                            navigateByAgentStatus(0, userInfo.getData().getBase_info().getAgent_status());
                            break;
                        case 1:
                            navigateByAgentStatus(1, userInfo.getData().getBase_info().getAgent_status());
                            break;
                        case -1:
                            intent = new Intent(getActivity(), IkanWebActivity.class);
                            intent.putExtra("uri", "http://m.auction-app.example//#/registerGuide");
                            intent.putExtra("tag", 1);
                            startActivity(intent);
                            break;
                    }
                }
                break;

            /*点击帮助中心*/
            case R.id.rl_my_help_center:
                intent = new Intent(getActivity(), IkanWebActivity.class);
                intent.putExtra("uri", "http://www.auction-app.example/help/buyer_help.html");
                startActivity(intent);
                break;

            /*点击设置*/
            case R.id.rl_my_set:
                startActivity(new Intent(getActivity(), DakaMySetActivity.class));
                break;
        }
    }

    /**
     * Status -1 opens the web registration guide. Statuses 0, 2 and 3 open ApplyAgentWaitAudit
     * with tag equal to the status. Status 1 opens the enter-apply screen when organization is 1,
     * and otherwise opens the wait screen with tag 1. For example, type 0 with status 2 gives
     * organization 0 and tag 2. Unlisted statuses do nothing.
     */
    private void navigateByAgentStatus(int organization, int status) {
        Intent intent;
        switch (status) {
            case -1:
                intent = new Intent(getActivity(), IkanWebActivity.class);
                intent.putExtra("uri", "http://m.auction-app.example//#/registerGuide");
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
            case 0:
                intent = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent.putExtra("organization", organization);
                intent.putExtra("tag", 0);
                startActivity(intent);
                break;
            case 1:
                if (organization == 1) {

                    intent = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    intent.putExtra("organization", organization);

                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                    intent.putExtra("organization", organization);
                    intent.putExtra("tag", 1);
                    startActivity(intent);
                }
                break;
            case 2:
                intent = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent.putExtra("organization", organization);
                intent.putExtra("tag", 2);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent.putExtra("organization", organization);
                intent.putExtra("tag", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onScrolled(ViewPageScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Compares the screen Y of the name and of the title line on each scroll. For example, a
        // line at 150 and a name at 120 means the name has passed under the line, so the title
        // becomes visible.
        mTvUserName.getLocationOnScreen(userNameLocation);
        mTvMycenterTitLine.getLocationOnScreen(titleLineLocation);
        if (titleLineLocation[1] > userNameLocation[1]) {
            mTvMycenterTit.setVisibility(View.VISIBLE);
        } else {
            mTvMycenterTit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListeners() {
        // Registers this fragment as the scroll listener, which makes onScrolled run.
        mVpsvMyCenter.setScrollViewListener(this);
    }

    /**
     * 大咖代理引导
     */
    public void showAgentTip() {
        // Guarded because the call arrives 200 ms after it is scheduled, when the views may
        // already be unbound.
        if (mRlMySellReport != null) {
            // Sets both guide-related flags to 1 before the popup is shown.
            prefsHelper.put(getActivity(), SettingKey.ONE_AGENT_TIP_SELL.getKey(), 1);
            prefsHelper.put(getActivity(), SettingKey.ONE_AGENT_TIP_ONE.getKey(), 1);
            // The popup is anchored to the market-mode text, fades in and out over 600 ms, closes
            // on cancel and ignores outside touches.
            new TipPopupBuilder(getActivity()).setLayout(R.layout.daka_my_agent_tip).setGravity(1).create()
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_35))
                    .anchorTo(mTvMarketMode).animateIn(600, 0.0f, 1.0f).animateOut(600, 1.0f, 0.0f)
                    .setCancelable(true).setOutsideTouchable(false)
                    .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31)).show();

            // Writing 2 makes later checks for the value 1 fail, so the guide appears once unless
            // something else resets the flag.
            prefsHelper.put(getActivity(), SettingKey.ONE_AGENT_TIP.getKey(), 2);
        }
    }

}
