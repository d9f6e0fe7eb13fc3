/*
 * Shows the signed-in user's centre page. It loads user-centre data through UserApi and binds the
 * profile, order counts, margin, wallet, unread messages and seller status onto ButterKnife-bound
 * views, and stores several of those values in AppPrefs. A reload starts from four places: the
 * first load in initView, setLoadState, a swipe refresh, and a MyUserInfo event with code 100. The
 * refreshState field decides whether that reload shows a loading dialog. Taps open other
 * activities, and the agent row picks its target from agent_type and then agent_status. Scroll
 * events show or hide a nickname title, and a one-time seller tip is tracked through the
 * ONE_AGENT_TIP preference.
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

import app.listeners.PageScrollListener;

import app.util.ScreenUtils;

import callback.HttpCallback;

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

import http.UserApi;

import prefs.AppPrefs;

import java.util.HashMap;

/**
 * description:我的界面
 */

public class OldMyFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, PageScrollListener {


    /**
     * ButterKnife fills these views in onCreateView and clears them in onDestroyView, so callbacks
     * that can arrive after the view is gone check one of them for null first.
     */
    @BindView(R.id.user_center_round_img)
    RoundImageView mUserCenterRoundImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_personal_data)
    TextView mTvUserPersonalData;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.iv_my_buy_margin)
    ImageView mIvMyBuyMargin;
    @BindView(R.id.tv_buy_margin_number)
    TextView mTvBuyMarginNumber;
    @BindView(R.id.tv_mybuy_margin_name)
    TextView mTvMybuyMarginName;
    @BindView(R.id.rl_my_buy_margin)
    RelativeLayout mRlMyBuyMargin;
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
    @BindView(R.id.iv_my_buy_wallet)
    ImageView mIvMyBuyWallet;
    @BindView(R.id.tv_buy_money_number)
    TextView mTvBuyMoneyNumber;
    @BindView(R.id.tv_mybuy_wallet_name)
    TextView mTvMybuyWalletName;
    @BindView(R.id.rl_my_buy_wallet)
    RelativeLayout mRlMyBuyWallet;
    @BindView(R.id.iv_my_buy_message)
    ImageView mIvMyBuyMessage;
    @BindView(R.id.tv_buy_message_number)
    TextView mTvBuyMessageNumber;
    @BindView(R.id.tv_mybuy_message_name)
    TextView mTvMybuyMessageName;
    @BindView(R.id.rl_my_buy_message)
    RelativeLayout mRlMyBuyMessage;
    /**
     * Pull-to-refresh container whose spinner is turned off by both request callbacks.
     */
    @BindView(R.id.my_center_srf)
    MyCenterSwipeRefreshLayout mMyCenterSrf;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_desc)
    TextView mTvAgentDesc;
    @BindView(R.id.rl_my_buy_agent)
    RelativeLayout mRlMyBuyAgent;
    @BindView(R.id.rl_my_buy_attention)
    RelativeLayout mRlMyBuyAttention;
    @BindView(R.id.rl_my_sell_main_page)
    RelativeLayout mRlMySellMainPage;
    @BindView(R.id.rl_my_sell_release_product)
    RelativeLayout mRlMySellReleaseProduct;
    @BindView(R.id.rl_my_sell_report)
    RelativeLayout mRlMySellReport;
    @BindView(R.id.rl_my_help_center)
    RelativeLayout mRlMyHelpCenter;
    /**
     * Anchor view for the seller tip popup built in showAgentTip.
     */
    @BindView(R.id.tv_market_mode)
    TextView mTvMarketMode;
    @BindView(R.id.vpsv_my_center)
    ViewPageScrollView mVpsvMyCenter;
    /**
     * Title that holds the nickname; onScrolled shows it only once the user name has scrolled
     * above the title line.
     */
    @BindView(R.id.tv_mycenter_tit)
    TextView mTvMycenterTit;
    /**
     * Fixed reference line whose screen position onScrolled compares against the user name.
     */
    @BindView(R.id.tv_mycenter_tit_line)
    TextView mTvMycenterTitLine;
    @BindView(R.id.rl_my_set)
    RelativeLayout mRlMySet;


    /**
     * Activity captured in initContext and used for preference writes in the request callbacks.
     */
    private Context context;
    private AppPrefs prefsManager;
    /**
     * A value of 1 skips the loading dialog for exactly one request: onStart turns it into 2, so
     * later requests show the dialog again. Example: setLoadState(1) shows no dialog, and a swipe
     * after that shows one.
     */
    private int refreshState;
    /**
     * Last successful response; it stays null until the first load succeeds, so click handlers
     * check it before reading from it.
     */
    private UserCentreData userCentreData;
    private Unbinder unbinder;
    /**
     * Latest ONE_AGENT_TIP value read from preferences; 1 means the seller tip is still pending,
     * and showAgentTip writes 2.
     */
    private int oneAgentTipState;
    /**
     * Reused buffers for getLocationOnScreen, where index 1 holds the y coordinate; allocating
     * them once avoids new arrays on every scroll event.
     */
    private int[] userNameLocation = new int[2];
    private int[] titleLineLocation = new int[2];
    /**
     * Badge count: set from the server on each bind and raised by one for each MyUserInfo code 101
     * event.
     */
    private int unreadMessageNum=0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.daka_fragment_me, container, false);
    }

    @Override
    public void initContext() {
        context = getActivity();
    }

    @Override
    public void initView() {

        // Registers for MyUserInfo events. Unregistering happens only in onDestroy, so events can
        // still arrive after onDestroyView has cleared the views.
        EventBus.getDefault().register(this);
        mMyCenterSrf.setOnRefreshListener(this);

        // Created before requestUserInfo because both request callbacks write through
        // prefsManager.
        prefsManager = new AppPrefs();

        requestUserInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Stores the dialog mode and then reloads; passing 1 makes that reload silent, and any other
     * value shows the dialog.
     */
    public void setLoadState(int refreshState) {
        this.refreshState = refreshState;
        requestUserInfo();
    }

    private void requestUserInfo() {


        // No request parameters are added here; the map is passed empty.
        HashMap hashMap = new HashMap();
        // onStart decides whether to show the dialog, and onSuccess and onFailure both stop the
        // spinner and dismiss it, so the dialog never outlives the request.
        UserApi.fetchUserCentre(getActivity(), hashMap, "https://api2.app.example/User/userInfo", new HttpCallback<UserCentreData>() {
            @Override
            public void onStart() {
                // 状态为1时本次不弹出加载对话框
                if (refreshState == 1) {
                    refreshState = 2;
                } else {
                    showDialogMessage(getString(R.string.daka_loading_data));
                }
            }

            @Override
            public void onSuccess(UserCentreData data) {
                // The response may land after the view was unbound; the dialog is still dismissed,
                // but nothing is bound.
                if (mMyCenterSrf == null) {
                    dismissDialog();
                    return;
                }
                // Stopped on every success, whether or not a swipe started the request, so the
                // spinner cannot stay on.
                mMyCenterSrf.setRefreshing(false);
                dismissDialog();
                bindUserInfo(data);
            }

            @Override
            public void onFailure(int code, String message) {

                if (mMyCenterSrf != null) mMyCenterSrf.setRefreshing(false);
                dismissDialog();

                // Code 10006 clears the stored login flag, tokens, user id and nickname plus the
                // application's user_id extra before posting event 23. Code 10005 posts the same
                // event and toast without clearing anything. Any other code shows the server's
                // message.
                if (code == 10006) {
                    prefsManager.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
                    prefsManager.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
                    prefsManager.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), "");
                    prefsManager.put(context, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), "");
                    prefsManager.put(context, AppPrefs.SettingKey.DAKA_NICKNAME.getKey(), "");
                    IkanApplication.getInstance().putExtra("user_id", "");
                    EventBus.getDefault().post(new DakaLoginEvent(23));
                    showToast((CharSequence) "此账号在别的设备已登陆");
                } else if (code == 10005) {
                    EventBus.getDefault().post(new DakaLoginEvent(23));
                    showToast((CharSequence) "此账号在别的设备已登陆");
                } else {
                    showToast((CharSequence) message);
                }
            }
        });
    }

    /**
     * Keeps the response and binds the views only when data and base_info are both present. The
     * unread-count event at the end depends only on message_info, so it can fire even when
     * base_info is missing.
     */
    private void bindUserInfo(UserCentreData userCentreData) {
        //存储用户的基本信息
        this.userCentreData = userCentreData;

        if (userCentreData.getData() != null && userCentreData.getData().getBase_info() != null) {
            UserCentreData.DataBean.BaseInfoBean base_info = userCentreData.getData().getBase_info();

            //存储昵称和代理ID
            prefsManager.put(context, AppPrefs.SettingKey.DAKA_AGENT_ID.getKey(), base_info.getId());
            prefsManager.put(context, AppPrefs.SettingKey.DAKA_NICKNAME.getKey(), base_info.getNick_name());

            //绑定头像
            ImageLoader.display(mUserCenterRoundImg, "http://pic.app.example/" + base_info.getPhoto() + ScreenUtils.getImageSuffix());
            //绑定昵称
            mTvUserName.setText(base_info.getNick_name());

            mTvMycenterTit.setText(base_info.getNick_name());
            // The title gets the new nickname but stays hidden until onScrolled decides to reveal
            // it.
            mTvMycenterTit.setVisibility(View.INVISIBLE);

            UserCentreData.DataBean.BuyerOrderBean buyer_order = this.userCentreData.getData().getBuyer_order();

            //绑定保证金
            mTvBuyMarginNumber.setText("¥" + this.userCentreData.getData().getFrozen_margin_info().getFrozen_total());
            //绑定待支付
            mTvBuyorderWaitpayNum.setText(buyer_order.getPay_wait_order() + "");
            //绑定待收货
            mTvBuyorderWaitreceivingNum.setText(buyer_order.getReceive_wait_order() + "");
            //绑定待评价
            mTvBuyorderReceivedNum.setText(buyer_order.getAssessment_wait_order() + "");
            //绑定全部订单数
            mTvBuyorderAllNum.setText(buyer_order.getTotal_order() + "");
            //绑定钱包数
            mTvBuyMoneyNumber.setText("¥" + this.userCentreData.getData().getWallet_info().getWallet_available());

            //绑定未读消息
            if (this.userCentreData.getData().getMessage_info() == null || this.userCentreData.getData().getMessage_info().getNot_read_message_num()==0) {
                unreadMessageNum = 0;
                mTvBuyMessageNumber.setVisibility(View.GONE);
            } else {
                unreadMessageNum = this.userCentreData.getData().getMessage_info().getNot_read_message_num();
                mTvBuyMessageNumber.setText(unreadMessageNum+"");
                mTvBuyMessageNumber.setVisibility(View.VISIBLE);
            }

            //存储钱包可用余额
            prefsManager.put(getActivity(), AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(), this.userCentreData.getData().getWallet_info().getWallet_available());

            // Status 1 shows only the report row among the seller rows and hides the agent row.
            // Statuses -1, 0, 2 and 3 hide all three seller rows and show the agent row with a
            // status text. The main-page and release-product rows are hidden in every listed case,
            // and other values leave visibility untouched.
            switch (this.userCentreData.getData().getBase_info().getAgent_status()) {
                case -1:
                    mRlMySellMainPage.setVisibility(View.GONE);
                    mRlMySellReleaseProduct.setVisibility(View.GONE);
                    mRlMySellReport.setVisibility(View.GONE);
                    mRlMyBuyAgent.setVisibility(View.VISIBLE);
                    mTvAgentDesc.setText("在示例拍卖销售您的藏品");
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

                    // When ONE_AGENT_TIP is 1, event 25 is posted. showAgentTip moves the flag
                    // to 2, so this fires only until the tip has been shown.
                    oneAgentTipState = (int) prefsManager.getSetting(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP);

                    if (oneAgentTipState == 1) {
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
            // Photo path stored under USER_PHOTO whenever base_info is present.
            prefsManager.put(getActivity(), AppPrefs.SettingKey.USER_PHOTO.getKey(), base_info.getPhoto());
        }

        // Event 24 passes the unread count to other subscribers after every successful load that
        // includes message_info.
        if (userCentreData.getData() != null && userCentreData.getData().getMessage_info() != null) {
            EventBus.getDefault().post(new DakaLoginEvent(24, userCentreData.getData().getMessage_info().getNot_read_message_num()));
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered into a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted MyUserInfo. Code 100 reloads, 101
     * bumps the unread badge, 102 may schedule the seller tip, and any other code is ignored.
     */
    public void onEventMainThread(MyUserInfo myUserInfo) {

        switch (myUserInfo.getCode()) {

            case 100:
                // Reloads through the same path as a swipe, so the dialog rule in onStart applies.
                requestUserInfo();

                break;

            case 101:
                // Increments only after one successful load and while the badge view is still
                // bound; otherwise the event is dropped and the next load sets the count again.
                if (userCentreData!=null&&userCentreData.getData()!= null&&mTvBuyMessageNumber!=null) {
                    unreadMessageNum++;
                    mTvBuyMessageNumber.setText(unreadMessageNum+"");
                    mTvBuyMessageNumber.setVisibility(View.VISIBLE);
                }
                break;

            case 102:
                // Re-reads the preference because the tip may already have been shown, which sets
                // the value to 2.
                oneAgentTipState = (int) prefsManager.getSetting(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP);
                if (oneAgentTipState == 1) {
                    // The tip runs 200 ms later, when the view may already be unbound.
                    // showAgentTip therefore checks a bound field for null first.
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
        // Unless setLoadState(1) was called just before, onStart also shows the loading dialog
        // alongside the swipe spinner.
        requestUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds once the superclass has produced the view; the unbinder is kept so onDestroyView
        // can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound fields, which is why the async paths above test them for
        // null.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * One handler covers fifteen rows and switches on the tapped view's id.
     */
    @OnClick({R.id.rl_all_order, R.id.rl_my_buy_agent, R.id.rl_my_buy_attention, R.id.rl_my_buy_margin, R.id.rl_my_buy_message, R.id.rl_user_info, R.id.rl_my_buy_wallet, R.id.rl_my_help_center, R.id.rl_my_sell_main_page, R.id.rl_my_sell_release_product, R.id.rl_my_sell_report, R.id.rl_my_set, R.id.rl_received, R.id.rl_wait_pay, R.id.rl_waitreceiving})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_order:
                Intent intent = new Intent(getActivity(), MyBuyOrderActivity.class);
                // orderpage is 0, 1 or 2 for the all-orders, wait-pay and wait-receiving rows,
                // telling MyBuyOrderActivity which row was tapped.
                intent.putExtra("orderpage", 0);
                startActivity(intent);
                break;
            case R.id.rl_wait_pay:
                Intent intent1 = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent1.putExtra("orderpage", 1);
                startActivity(intent1);
                break;
            case R.id.rl_waitreceiving:
                Intent intent2 = new Intent(getActivity(), MyBuyOrderActivity.class);
                intent2.putExtra("orderpage", 2);
                startActivity(intent2);
                break;
            case R.id.rl_received:
                // The received row opens EvaluateCentreActivity, not the order list.
                Intent intent3 = new Intent(getActivity(), EvaluateCentreActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_my_buy_margin:
                Intent intent4 = new Intent(getActivity(), MarginMoneyActivity.class);
                // The margin screen opens only after data has loaded; before that the tap does
                // nothing.
                if (userCentreData != null && userCentreData.getData() != null) {
                    intent4.putExtra("margintotal", userCentreData.getData().getFrozen_margin_info().getFrozen_total());
                    startActivity(intent4);
                }
                break;
            case R.id.rl_my_buy_wallet:
                Intent intent5 = new Intent(getActivity(), DakaWalletActivity.class);
                // The wallet opens even without data, just without the Agent_type extra.
                if (userCentreData != null && userCentreData.getData() != null && userCentreData.getData().getBase_info() != null) {
                    intent5.putExtra("Agent_type", userCentreData.getData().getBase_info().getAgent_type());
                }
                startActivity(intent5);
                break;
            case R.id.rl_my_buy_agent:
                // Routes by agent_type. Type -1 opens a web page with tag 1, types 0 and 1 go to
                // jumpToAgentPage with the type passed as organization, and any other type, or
                // missing data, does nothing.
                if (userCentreData != null && userCentreData.getData() != null && userCentreData.getData().getBase_info() != null) {
                    switch (userCentreData.getData().getBase_info().getAgent_type()) {
                        case -1://未注册
                            Intent intent6 = new Intent(getActivity(), IkanWebActivity.class);
                            intent6.putExtra("uri", "http://m.app.example//#/registerGuide");
                            intent6.putExtra("tag", 1);
                            startActivity(intent6);
                            break;
                        case 0:
                            jumpToAgentPage(0, userCentreData.getData().getBase_info().getAgent_status());
                            break;
                        case 1:
                            jumpToAgentPage(1, userCentreData.getData().getBase_info().getAgent_status());
                            break;
                    }
                }
                break;
            case R.id.rl_my_sell_main_page:
                // Needs base_info to supply the agentId extra; without it the tap is ignored.
                if (userCentreData != null && userCentreData.getData() != null && userCentreData.getData().getBase_info() != null) {
                    Intent intent7 = new Intent(getActivity(), HomeAgentList.class);
                    intent7.putExtra("agentId", userCentreData.getData().getBase_info().getId());
                    intent7.putExtra("tag", 1);
                    startActivity(intent7);
                }
                break;
            case R.id.rl_my_sell_release_product:
                Intent intent8 = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                intent8.putExtra("organization", 1);
                startActivity(intent8);
                break;
            case R.id.rl_my_sell_report:
                // The report row opens nothing itself; it posts event 20 for a subscriber to
                // handle.
                EventBus.getDefault().post(new DakaLoginEvent(20));
                break;
            case R.id.rl_my_set:
                Intent intent9=new Intent(getActivity(), DakaMySetActivity.class);
                startActivity(intent9);
                break;
            case R.id.rl_my_help_center:
                Intent intent13 = new Intent(getActivity(), IkanWebActivity.class);
                intent13.putExtra("uri", "http://www.app.example/help/buyer_help.html");
                startActivity(intent13);
                break;
            case R.id.rl_my_buy_attention:
                Intent intentlike = new Intent(getActivity(), LikeAgentListActivity.class);
                startActivity(intentlike);
                break;
            case R.id.rl_my_buy_message:
                Intent intent12 = new Intent(getActivity(), BuyMessageInfo.class);
                // The icon URL is built the same way as the avatar and is added only when
                // base_info exists.
                if (userCentreData != null && userCentreData.getData() != null && userCentreData.getData().getBase_info() != null) {
                    intent12.putExtra("iconurl", "http://pic.app.example/" + userCentreData.getData().getBase_info().getPhoto() + ScreenUtils.getImageSuffix());
                }
                startActivity(intent12);
                break;
            case R.id.rl_user_info:
                Intent intent10 = new Intent(getActivity(), DakaUserInfoActivity.class);
                if (userCentreData != null && userCentreData.getData() != null) {
                    // base_info may be null here when data exists but base_info does not; the
                    // activity opens either way.
                    intent10.putExtra("base_info", userCentreData.getData().getBase_info());
                }
                startActivity(intent10);
                break;
        }
    }


    /**
     * organization is the agent_type (0 or 1), and agent_status picks the screen. Status -1 opens
     * the same web page as type -1. Statuses 0, 2 and 3 open ApplyAgentWaitAudit with tag equal to
     * the status. Status 1 opens OrganizationEnterApplyActivity for organization 1, or
     * ApplyAgentWaitAudit with tag 1 otherwise. Example: type 0 with status 2 gives
     * ApplyAgentWaitAudit with organization 0 and tag 2. Other statuses do nothing.
     */
    private void jumpToAgentPage(int organization, int agent_status) {

        switch (agent_status) {
            case -1:
                Intent intent1 = new Intent(getActivity(), IkanWebActivity.class);
                intent1.putExtra("uri", "http://m.app.example//#/registerGuide");
                intent1.putExtra("tag", 1);
                startActivity(intent1);
                break;
            case 0:
                Intent intent2 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent2.putExtra("organization", organization);
                intent2.putExtra("tag", 0);
                startActivity(intent2);
                break;
            case 1:
                if (organization == 1) {
                    Intent intent3 = new Intent(getActivity(), OrganizationEnterApplyActivity.class);
                    intent3.putExtra("organization", organization);
                    startActivity(intent3);
                } else {
                    Intent intent7 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                    intent7.putExtra("organization", organization);
                    intent7.putExtra("tag", 1);
                    startActivity(intent7);
                }
                break;
            case 2:
                Intent intent4 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent4.putExtra("organization", organization);
                intent4.putExtra("tag", 2);
                startActivity(intent4);
                break;
            case 3:
                Intent intent5 = new Intent(getActivity(), ApplyAgentWaitAudit.class);
                intent5.putExtra("organization", organization);
                intent5.putExtra("tag", 3);
                startActivity(intent5);
                break;
        }

    }


    @Override
    public void onScrolled(ViewPageScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Reads the screen positions on every scroll step instead of tracking scroll offsets, so
        // the test holds at any layout height.
        mTvUserName.getLocationOnScreen(userNameLocation);
        mTvMycenterTitLine.getLocationOnScreen(titleLineLocation);
        // A larger y means lower on screen. With the name at y 120 and the line at y 150, the name
        // has scrolled above the line, so the title shows.
        if (titleLineLocation[1] > userNameLocation[1]) {
            mTvMycenterTit.setVisibility(View.VISIBLE);
        } else {
            mTvMycenterTit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Registers this fragment as the scroll listener so onScrolled receives scroll-view
        // movement.
        mVpsvMyCenter.setScrollViewListener(this);
    }

    /**
     * Does nothing when the view is unbound. Otherwise it sets ONE_AGENT_TIP_SELL and
     * ONE_AGENT_TIP_ONE to 1 and shows a popup anchored to mTvMarketMode that fades in and out
     * over 600 ms with a mask color.
     */
    public void showAgentTip() {
        if (mRlMySellReport != null) {
            prefsManager.put(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP_SELL.getKey(), 1);
            prefsManager.put(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP_ONE.getKey(), 1);

            TipPopupBuilder builder = new TipPopupBuilder(getActivity())
                    .setLayout(R.layout.daka_my_agent_tip)
                    .setPosition(1)
                    .useDefaultStyle()
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_35))
                    .setAnchor(mTvMarketMode)
                    .setShowAnimation(600, 0.0F, 1.0F)
                    .setDismissAnimation(600, 1.0F, 0.0F)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setMaskColor(getActivity().getResources().getColor(R.color.daka_color_31));

            builder.show();

            // Writing 2 stops both the status-1 branch in bindUserInfo and event 102 from
            // triggering the tip again.
            prefsManager.put(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP.getKey(), 2);
        }

    }

}
