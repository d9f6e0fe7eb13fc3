package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseLoadingFragment;
import app.util.AppUtils;
import recycler.BaseRecyclerAdapter;
import callback.HttpCallback;
import log.Logger;
import de.greenrobot.event.EventBus;
import http.UserApi;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import prefs.AppPrefs;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MyBuyMessageAdapter;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData;
import com.velreza.auction.ui.activity.mybuy.SystemMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息列表fragment
 */
public class MessageListFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    private RelativeLayout sessionThemeLayout;

    private AppPrefs prefs;

    private Context context;

    private MyBuyMessageAdapter adapter;

    /*标头*/
    private LinearLayout sellerTitleLayout;  //交易消息标头
    private TextView titleText;
    private TextView titleLine;
    private TextView sellerTitleText;
    private TextView sellerTitleLine;
    /*系统消息*/
    private RelativeLayout systemLayout;
    private TextView systemNumText;
    private TextView systemTimeText;
    private TextView systemText;

    /*订单与物流*/
    private RelativeLayout logisticsLayout;
    private TextView logisticsNumText;
    private TextView logisticsTimeText;
    private TextView logisticsMessageText;

    /*竞拍提醒*/
    private RelativeLayout remindLayout;
    private TextView remindNumText;
    private TextView remindTimeText;
    private TextView remindMessageText;

    private int connected; //链接融云
    private String userId;

    private View headerView;  //标头
    private int pageIndex = 0;
    private TextView nullDataText;


    private int itemCount;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.seller_home_message, container, false);
    }

    @Override
    public void initViews() {
        context = getActivity();
        refreshLayout = findView(R.id.srf_theme_session);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findView(R.id.rv_theme_session_view);
        titleText = findView(R.id.tv_message_tit);
        titleLine = findView(R.id.tv_message_tit_line);
        emptyView = findView(R.id.ll_theme_session_emptyView);
        sessionThemeLayout = findView(R.id.il_session_theme);
        sessionThemeLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initMessageAdapter();
        addMessageHeaderView();
    }

    @Override
    public void onTaskStart() {
    }

    public void reloadMessageList() {
        loadMessageList();
    }

    private void addMessageHeaderView() {
        headerView = View.inflate(getActivity(), R.layout.my_buy_message_info_list, null);
        bindHeaderViews(headerView);
        adapter.addHeaderView(headerView);
    }

    public void loadMessageList() {
        HashMap map = new HashMap();
        UserApi.fetchMyBuyMessageList(getActivity(), map, "https://api.market.example/Chat/getList", new HttpCallback<MyBuyMessageListData>() {

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                showToast(strMsg);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(MyBuyMessageListData entity) {
                refreshLayout.setRefreshing(false);
                dismissDialog();
                if (entity.getData() != null && entity.getData().getSystem() != null) {
                    showSystemMessages(entity.getData().getSystem());
                }
                if (entity.getData() != null && entity.getData().getUser() != null) {
                    userList.clear();
                    userList.addAll(entity.getData().getUser());
                    if (userList == null || userList.size() == 0) {
                        nullDataText.setVisibility(View.VISIBLE);
                    } else {
                        nullDataText.setVisibility(View.GONE);
                    }
                    adapter.setData(userList);
                } else {
                    adapter.clear();
                    nullDataText.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * 顶部 消息数据源
     */
    private void showSystemMessages(List<MyBuyMessageListData.DataBean.SystemBean> systemList) {
        switch (systemList.size()) {
            case 1://只有系统消息
                bindSystemMessage(systemList.get(0));
                break;
            case 2://有两个系统消息
                bindSystemMessage(systemList.get(0));//系统消息
                bindRemindMessage(systemList.get(1));//竞拍提醒
                break;
            case 3://有三个系统消息
                bindSystemMessage(systemList.get(0));//系统消息
                bindRemindMessage(systemList.get(1));//竞拍提醒
                //订单与物流
                logisticsMessageText.setText(systemList.get(2).getMessageX());
                if (systemList.get(2).getIs_read() == 1) {
                    logisticsNumText.setVisibility(View.INVISIBLE);
                } else {
                    logisticsNumText.setVisibility(View.VISIBLE);
                    if (systemList.get(2).getUnread() == 0) {
                        logisticsNumText.setVisibility(View.INVISIBLE);
                    } else {
                        logisticsNumText.setText("" + systemList.get(2).getUnread());
                    }
                }
                logisticsTimeText.setText(systemList.get(2).getCreate_date());
                break;
            default:
                break;
        }

    }

    private void bindSystemMessage(MyBuyMessageListData.DataBean.SystemBean systemBean) {
        if (systemText != null) {
            systemText.setText(systemBean.getMessageX());
            if (systemBean.getIs_read() == 1) {
                systemNumText.setVisibility(View.INVISIBLE);
            } else {
                systemNumText.setVisibility(View.VISIBLE);
                if (systemBean.getUnread() == 0) {
                    systemNumText.setVisibility(View.INVISIBLE);
                } else {
                    systemNumText.setText("" + systemBean.getUnread());
                }
            }
            systemTimeText.setText(systemBean.getCreate_date());
        }

    }

    private void bindRemindMessage(MyBuyMessageListData.DataBean.SystemBean systemBean) {
        remindMessageText.setText(systemBean.getMessageX());
        if (systemBean.getIs_read() == 1) {
            remindNumText.setVisibility(View.INVISIBLE);
        } else {
            remindNumText.setVisibility(View.VISIBLE);
            if (systemBean.getUnread() == 0) {
                remindNumText.setVisibility(View.INVISIBLE);
            } else {
                remindNumText.setText("" + systemBean.getUnread());
            }
        }
        remindTimeText.setText(systemBean.getCreate_date());
    }

    private void initMessageAdapter() {
        adapter = new MyBuyMessageAdapter(userList, getActivity());
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        itemCount = adapter.getData().size();

    }

    /**
     * 绑定标头
     */
    private void bindHeaderViews(View headerView) {
        sellerTitleLayout = (LinearLayout) headerView.findViewById(R.id.ll_seller_msg_tit); //交易消息标头
        logisticsNumText = (TextView) headerView.findViewById(R.id.tv_logistics_num);
        logisticsTimeText = (TextView) headerView.findViewById(R.id.tv_logistics_time);
        logisticsMessageText = (TextView) headerView.findViewById(R.id.tv_logistics_message);
        remindNumText = (TextView) headerView.findViewById(R.id.tv_remind_num);
        remindTimeText = (TextView) headerView.findViewById(R.id.tv_remind_time);
        remindMessageText = (TextView) headerView.findViewById(R.id.tv_remind_message);
        systemNumText = (TextView) headerView.findViewById(R.id.tv_mybuy_message_num);
        systemTimeText = (TextView) headerView.findViewById(R.id.tv_system_time);
        systemText = (TextView) headerView.findViewById(R.id.tv_system_message);
        sellerTitleText = (TextView) headerView.findViewById(R.id.tv_seller_msg_tit);
        sellerTitleLine = (TextView) headerView.findViewById(R.id.tv_seller_msg_line);
        nullDataText = (TextView) headerView.findViewById(R.id.tv_null_data);
        sellerTitleLayout.setVisibility(View.VISIBLE);
        sellerTitleText.setVisibility(View.VISIBLE);
        sellerTitleLine.setVisibility(View.VISIBLE);
        systemLayout = (RelativeLayout) headerView.findViewById(R.id.rl_system); //系统消息
        remindLayout = (RelativeLayout) headerView.findViewById(R.id.rl_remind);  //竞拍提醒布局
        logisticsLayout = (RelativeLayout) headerView.findViewById(R.id.rl_logistics);  //订单与物流布局
        systemLayout.setOnClickListener(this);
        remindLayout.setOnClickListener(this);
        logisticsLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        prefs = new AppPrefs();
        prefs = new AppPrefs();
        String token = (String) prefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN);
        userId = (String) prefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_MY_USERID);
        connectRongIM(token);
        refreshLayout.setRefreshing(true);
        loadMessageList();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MyUserInfo info) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*订单与物流*/
            case R.id.rl_logistics:
                Intent myIntent2 = new Intent(getActivity(), SystemMessageInfo.class);
                if (logisticsNumText.getVisibility() == View.VISIBLE) {
                    myIntent2.putExtra("tag", 1);
                }
                myIntent2.putExtra("systemStr", "SYSTEM_LOGISTICS");
                myIntent2.putExtra("tit", "订单与物流");
                startActivityForResult(myIntent2, 1068);
                logisticsNumText.setVisibility(View.GONE);
                break;
            /*竞拍提醒*/
            case R.id.rl_remind:
                Intent myIntent3 = new Intent(getActivity(), SystemMessageInfo.class);
                if (remindNumText.getVisibility() == View.VISIBLE) {
                    myIntent3.putExtra("tag", 1);
                }
                myIntent3.putExtra("systemStr", "SYSTEM_ACTION");
                myIntent3.putExtra("tit", "竞拍提醒");
                startActivityForResult(myIntent3, 1068);
                remindNumText.setVisibility(View.GONE);
                break;
            /*系统通知*/
            case R.id.rl_system:
                Intent myIntent4 = new Intent(getActivity(), SystemMessageInfo.class);
                myIntent4.putExtra("systemStr", "SYSTEM");
                myIntent4.putExtra("tit", "系统通知");
                if (systemNumText.getVisibility() == View.VISIBLE) {
                    myIntent4.putExtra("tag", 1);
                }
                startActivityForResult(myIntent4, 1068);
                systemNumText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                titleLine.getLocationOnScreen(titleLineLocation);
                sellerTitleText.getLocationOnScreen(sellerTitleLocation);
                if (titleLineLocation[1] > sellerTitleLocation[1]) {
                    titleText.setTextColor(Color.parseColor("#2d2d2d"));
                } else {
                    titleText.setTextColor(Color.parseColor("#00ffffff"));
                }
            }
        });
        /*点击进入会话*/
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
                final MyBuyMessageListData.DataBean.UserBean bean = adapter.getItem(position);
                if (connected == 1) {
                    if (bean != null && bean.getIs_read() == 0 && bean.getUnread() != 0) {
                        setMessageRead(bean.getTarget_id(), bean);
                    }
                    AppUtils.startRongChat(prefs, getActivity(), bean.getTarget_id(), bean.getNick_name(), bean.getPhoto());
                } else {
                    showToast("网络链接错误");
                    connectRongIM((String) prefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN));
                }
            }
        });
    }

    public void setMessageRead(String userId, final MyBuyMessageListData.DataBean.UserBean bean) {
        HashMap map = new HashMap();
        map.put("target_id", userId);
        UserApi.requestDakaOut(getActivity(), map, "https://api.market.example/Chat/setIsRead", new HttpCallback<DakaOut>() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                bean.setIs_read(1);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MyUserInfo(100));
            }
        });
    }

    private void connectRongIM(String token) {
        if (getActivity().getApplicationInfo().packageName.equals(IkanApplication.getProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Logger.log("MessageListFragment--onTokenIncorrect");
                }

                @Override
                public void onSuccess(Object o) {

                    onConnectSuccess((String) o);
                }

                public void onConnectSuccess(String userId) {
                    Logger.log("LoginActivity--onSuccess" + userId);
                    connected = 1;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.log("MessageListFragment--onError" + errorCode);
                }
            });
        }
    }

    private List<MyBuyMessageListData.DataBean.UserBean> userList = new ArrayList<>();
    int[] titleLineLocation = new int[2];
    int[] sellerTitleLocation = new int[2];

    @Override
    public void onRefresh() {
        loadMessageList();
    }
}
