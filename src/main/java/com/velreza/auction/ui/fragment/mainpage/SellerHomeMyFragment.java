/*
 * Seller center screen: loads the agent's profile and account figures from the server, shows them,
 * and sends taps on its rows to other screens. Every load goes through loadAgentCenterInfo, which
 * is reached from initData, the pull-to-refresh callback, reloadAgentCenterInfo and a MyUserInfo
 * event with code 100. Each of these paths first reads the agent id from AppPrefs. A successful
 * response is kept in agentInfo by bindAgentInfo, and the click handler reads it to fill intent
 * extras, so some rows do nothing until a load has succeeded. View fields are bound in
 * onCreateView and cleared in onDestroyView, so callbacks that can arrive late check them for
 * null.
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

import http.SellerRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.AgentCenterInfoData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakauser.SalesReportActivity;
import com.velreza.auction.ui.activity.mybuy.DakaMySetActivity;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.activity.wallet.MarginMoneyActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ViewPageScrollView;
import com.velreza.auction.view.dakaview.MyCenterSwipeRefreshLayout;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import de.greenrobot.event.EventBus;

import prefs.AppPrefs;

import java.util.HashMap;

/**
 * 卖家中心
 */

public class SellerHomeMyFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, PageScrollListener {

    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_personal_info)
    TextView mTvAgentPersonalInfo;
    @BindView(R.id.agent_icon_round_img)
    RoundImageView mAgentIconRoundImg;
    @BindView(R.id.rl_agent_info)
    RelativeLayout mRlAgentInfo;
    @BindView(R.id.tv_quality_goods_num)
    TextView mTvQualityGoodsNum;
    @BindView(R.id.tv_quality_goods)
    TextView mTvQualityGoods;
    @BindView(R.id.tv_seller_service_num)
    TextView mTvSellerServiceNum;
    @BindView(R.id.tv_seller_service_info)
    TextView mTvSellerServiceInfo;
    @BindView(R.id.tv_seller_evaluate_num)
    TextView mTvSellerEvaluateNum;
    @BindView(R.id.tv_upload_num)
    TextView mTvUploadNum;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_seller_balance_number)
    TextView mTvSellerBalanceNumber;
    @BindView(R.id.iv_seller_balance_icon)
    ImageView mIvSellerBalanceIcon;
    @BindView(R.id.rl_seller_balance)
    RelativeLayout mRlSellerBalance;
    @BindView(R.id.tv_seller_margin_number)
    TextView mTvSellerMarginNumber;
    @BindView(R.id.iv_seller_margin_icon)
    ImageView mIvSellerMarginIcon;
    @BindView(R.id.rl_seller_margin)
    RelativeLayout mRlSellerMargin;
    @BindView(R.id.rl_chang_mode)
    RelativeLayout mRlChangMode;
    @BindView(R.id.rl_seller_main_page)
    RelativeLayout mRlSellerMainPage;
    @BindView(R.id.rl_seller_my_set)
    RelativeLayout mRlSellerMySet;
    @BindView(R.id.rl_seller_help_center)
    RelativeLayout mRlSellerHelpCenter;
    /**
     * The scroll view reports its scroll changes to onScrolled once initListeners has registered
     * this fragment.
     */
    @BindView(R.id.vpsv_seller_my)
    ViewPageScrollView mVpsvSellerMy;
    /**
     * Besides showing the refresh spinner, this field doubles as the check in the request
     * callbacks that the views are still bound.
     */
    @BindView(R.id.my_seller_center_srf)
    MyCenterSwipeRefreshLayout mMySellerCenterSrf;
    @BindView(R.id.tv_mycenter_tit)
    TextView mTvMycenterTit;
    @BindView(R.id.tv_mycenter_tit_line)
    TextView mTvMycenterTitLine;
    @BindView(R.id.tv_chang_mode)
    TextView mTvChangMode;
    @BindView(R.id.iv_sell_report_next)
    ImageView mIvSellReportNext;
    @BindView(R.id.rl_sell_market_report)
    RelativeLayout mRlSellMarketReport;

    /**
     * These buffers are reused by every onScrolled call so that getLocationOnScreen does not
     * allocate on each scroll event. Index 1 holds the on-screen y coordinate.
     */
    private int[] agentNameLocation = new int[2];
    private int[] titleLineLocation = new int[2];

    private Context context;
    /**
     * This stays null until the first successful load, and the balance, margin and main-page click
     * cases depend on it.
     */
    private AgentCenterInfoData.DataBean agentInfo;
    private AppPrefs preferenceHelper;
    private String agentId;
    /**
     * Only the value 1 makes bindAgentInfo show the switch-mode tip.
     */
    private int sellTipState;

    /**
     * The layout is inflated with attachToRoot false, which leaves adding it to the container to
     * the fragment machinery.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_seller_my_fragment, container, false);
    }

    @Override
    public void initContext() {
        // initData reads preferences through this context, so it has to be set before initData
        // runs.
        context = getActivity();
    }

    @Override
    public void initData() {
        // Registering lets onEventMainThread receive MyUserInfo events, and onDestroy removes the
        // registration. EventBus rejects a second registration of the same instance, so this must
        // run only once per fragment.
        EventBus.getDefault().register(this);
        mMySellerCenterSrf.setOnRefreshListener(this);
        preferenceHelper = new AppPrefs();
        // The stored value is cast to String and sent unchanged as the agent_id request parameter.
        agentId = (String) preferenceHelper.getSetting(context, AppPrefs.SettingKey.DAKA_AGENT_ID);
        sellTipState = (int) preferenceHelper.getSetting(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP_SELL);

        loadAgentCenterInfo(agentId);
    }

    /**
     * This is a public entry point that can run before initData, so it creates the preferences
     * helper when it is missing. It re-reads the agent id so that a changed stored id is the one
     * requested.
     */
    public void reloadAgentCenterInfo() {
        if (preferenceHelper==null) {
            preferenceHelper = new AppPrefs();
        }
        agentId = (String) preferenceHelper.getSetting(context, AppPrefs.SettingKey.DAKA_AGENT_ID);
        loadAgentCenterInfo(agentId);
    }

    /**
     * 代理商数据数据
     */

    private void loadAgentCenterInfo(String agentId) {
        // The request carries exactly one parameter, agent_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("agent_id", agentId);
        SellerRequests.getAgentCenterInfo(getActivity(), params, "https://api2.auction.example/AgentExtend/agentCenterInfo", new HttpCallback<AgentCenterInfoData>() {
            @Override
            public void onStart() {
                // A loading dialog is shown at the start of every request, and both onSuccess and
                // onError dismiss it.
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AgentCenterInfoData data) {
                // The response can arrive after onDestroyView has nulled the bound views, so each
                // view access is checked first.
                if (mMySellerCenterSrf != null) {
                    mMySellerCenterSrf.setRefreshing(false);
                }
                dismissDialog();
                // Data is bound only when the response has a payload and the views still exist.
                // Otherwise the call only stops the spinner and closes the dialog.
                if (data.getData() != null && mMySellerCenterSrf != null) {
                    bindAgentInfo(data.getData());
                }

            }

            @Override
            public void onError(int errorNo, String strMsg) {
                if (mMySellerCenterSrf != null) {
                    mMySellerCenterSrf.setRefreshing(false);
                }
                dismissDialog();
                // Code 10006 resets the stored login flag to 0, empties the token, user and
                // nickname settings and the application-level user_id, then shows a toast. Code
                // 10005 shows the same toast but keeps the stored values. Any other code shows the
                // server's message.
                if (errorNo == 10006) {
                    // 账号在其他设备登录，清除本地登录信息
                    preferenceHelper.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
                    preferenceHelper.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
                    preferenceHelper.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), "");
                    preferenceHelper.put(context, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), "");
                    preferenceHelper.put(context, AppPrefs.SettingKey.DAKA_NICKNAME.getKey(), "");
                    IkanApplication.getInstance().putExtra("user_id", "");
                    showToast((CharSequence) "此账号在别的设备已登陆");
                } else if (errorNo == 10005) {
                    showToast((CharSequence) "此账号在别的设备已登陆");
                } else {
                    showToast((CharSequence) strMsg);
                }
            }
        });

    }


    /**
     * 绑定代理信息数据
     */
    private void bindAgentInfo(AgentCenterInfoData.DataBean data) {
        // The response is stored so the click handler can later read the agent type, frozen total
        // and id.
        agentInfo = data;

        // The image address joins a fixed base, the photo path and a screen-dependent size suffix.
        ImageLoader.display(mAgentIconRoundImg, "http://pic.auction.example/" + data.getPhoto() + ScreenUtils.getImageSizeSuffix());

        mTvAgentName.setText(data.getNick_name());
        mTvMycenterTit.setText(data.getNick_name());
        // The top title starts hidden, and onScrolled shows it once the name has scrolled up past
        // the title line.
        mTvMycenterTit.setVisibility(View.INVISIBLE);

        mTvQualityGoodsNum.setText(data.getProduct_score());
        mTvSellerServiceNum.setText(data.getService_score());
        // Concatenating with "" makes these calls use setText(CharSequence). A bare int would
        // select the resource-id overload instead.
        mTvSellerEvaluateNum.setText("" + data.getAssessment_count());
        mTvUploadNum.setText("" + data.getProduct_count());
        mTvFansNum.setText("" + data.getFavorite_count());
        // The amount is shown with a currency prefix, so a value of "120.50" is displayed as
        // "¥120.50".
        mTvSellerBalanceNumber.setText("¥" + data.getWallet_available());
        mTvSellerMarginNumber.setText("¥" + data.getFrozen_total());

        // Read again because showSwitchModeTip stores 2 after the first show, so later refreshes
        // and events skip the tip.
        sellTipState = (int) preferenceHelper.getSetting(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP_SELL);

        // When the stored state is 2, or any value other than 1, no tip is shown.
        if (sellTipState==1) {
            showSwitchModeTip();
        }
    }

    /**
     * This is left empty because loading starts from initData and the refresh paths.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onTaskStart() {

    }

    @Override
    public void onDestroy() {
        // This removes the registration made in initData so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread. Only code 100 triggers a reload, and all other codes
     * are ignored.
     */
    public void onEventMainThread(MyUserInfo event) {
        if (event.getCode() == 100) {
            if (preferenceHelper==null) {
                preferenceHelper = new AppPrefs();
            }
            agentId = (String) preferenceHelper.getSetting(context, AppPrefs.SettingKey.DAKA_AGENT_ID);
            loadAgentCenterInfo(agentId);
        }
    }


    @Override
    public void onRefresh() {
        // This follows the same steps as reloadAgentCenterInfo, and the swipe spinner is stopped
        // in the request callbacks.
        if (preferenceHelper==null) {
            preferenceHelper = new AppPrefs();
        }
        agentId = (String) preferenceHelper.getSetting(context, AppPrefs.SettingKey.DAKA_AGENT_ID);
        loadAgentCenterInfo(agentId);
    }

    /**
     * This holds the binding created in onCreateView, and onDestroyView releases it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View wrappedRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding against the root view returned by the base class makes every view lookup search
        // that whole tree.
        unbinder = ButterKnife.bind(this, wrappedRootView);
        return wrappedRootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field, so anything that touches them later must check
        // for null first, as showSwitchModeTip does.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onScrolled(ViewPageScrollView scrollView, int l, int t, int oldl, int oldt) {
        // 昵称滚过标题栏时显示顶部标题
        mTvAgentName.getLocationOnScreen(agentNameLocation);
        mTvMycenterTitLine.getLocationOnScreen(titleLineLocation);
        // Screen y grows downward. If the title line sits at y=120 and the name has scrolled up to
        // y=80, the title becomes visible. If the name is at y=300, the title stays hidden.
        if (titleLineLocation[1] > agentNameLocation[1]) {
            mTvMycenterTit.setVisibility(View.VISIBLE);
        } else {
            mTvMycenterTit.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void initListeners() {
        // Without this registration onScrolled never fires, and the top title never appears.
        mVpsvSellerMy.setScrollViewListener(this);
    }


    /**
     * mTvChangMode is the tip's anchor. If the views are already unbound nothing is shown and the
     * state stays 1, so the next bind tries again.
     */
    public void showSwitchModeTip() {
        if (mTvChangMode!=null) {
            new TipPopupBuilder(getActivity())
                        .setLayout(R.layout.daka_my_agent_tip_mysell)
                        .setPosition(1)
                        .enableArrow()
                        .setBackgroundColor(getActivity().getResources().getColor(R.color.daka_color_35))
                        .anchorTo(mTvChangMode)
                        .fadeIn(600, 0.0f, 1.0f)
                        .fadeOut(600, 1.0f, 0.0f)
                        .setCancelable(true)
                        .setOutsideTouchable(false)
                        .setTextColor(getActivity().getResources().getColor(R.color.daka_color_31))
                        .show();
            preferenceHelper.put(getActivity(), AppPrefs.SettingKey.ONE_AGENT_TIP_SELL.getKey(), 2);
        }
    }

    /**
     * Every id in the annotation needs a matching case below, because the switch dispatches on the
     * tapped view's id.
     */
    @OnClick({R.id.rl_chang_mode, R.id.rl_sell_market_report, R.id.rl_seller_balance, R.id.rl_seller_margin, R.id.rl_seller_main_page, R.id.rl_seller_my_set, R.id.rl_seller_help_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chang_mode:
                // This only posts the event, and whichever subscribers are registered on the bus
                // handle it.
                EventBus.getDefault().post(new DakaLoginEvent(21));
                break;
            case R.id.rl_sell_market_report:
                startActivity(new Intent(getActivity(), SalesReportActivity.class));
                break;
            case R.id.rl_seller_balance:

                Intent intent = new Intent(getActivity(), DakaWalletActivity.class);
                // The wallet screen always opens, and the agent type extra is added only after a
                // successful load.
                if (agentInfo!=null) {
                    intent.putExtra("Agent_type", agentInfo.getAgent_type());
                }

                startActivity(intent);

                break;
            case R.id.rl_seller_margin:
                Intent marintent = new Intent(getActivity(), MarginMoneyActivity.class);
                // Before a successful load this tap does nothing, because the margin screen is
                // started only inside this check.
                if (agentInfo!=null) {
                    marintent.putExtra("margintotal", agentInfo.getFrozen_total());
                    startActivity(marintent);
                }

                break;
            case R.id.rl_seller_main_page:
                // The main page needs the agent id, so the tap is ignored until agentInfo is
                // loaded.
                if (agentInfo!=null) {
                    Intent pageIntent = new Intent(getActivity(), HomeAgentList.class);
                    pageIntent.putExtra("agentId", agentInfo.getId());
                    pageIntent.putExtra("tag", 1);
                    startActivity(pageIntent);
                }
                break;
            case R.id.rl_seller_my_set:
                startActivity(new Intent(getActivity(), DakaMySetActivity.class));
                break;
            case R.id.rl_seller_help_center:
                Intent webIntent = new Intent(getActivity(), IkanWebActivity.class);
                // The help page address is handed to the web activity under the "uri" extra.
                webIntent.putExtra("uri", "http://www.auction.example/help/seller_help.html");
                startActivity(webIntent);
                break;
        }
    }
}
