/*
 * Shows a message screen with three fixed system-message rows in a list header and a list of chat
 * contacts below it, filled by one HTTP request and refreshed by pull-to-refresh. initTopBar
 * builds the list, the adapter and the header, and loadData reads the chat token and user id from
 * AppPrefs, starts the RongIM connection and sends the request. The request's success callback
 * fills the header rows through showSystemMessages and refills userList, which the adapter shares.
 * Tapping a contact opens a RongIM private chat only after the connect callback has set
 * connectState to 1. Tapping a header row opens SystemMessageInfo, whose result hides that row's
 * unread badge.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MyBuyMessageAdapter;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData;
import com.velreza.auction.ui.activity.mybuy.SystemMessageInfo;
import com.velreza.auction.view.RoundImageView;

import app.util.ScreenUtils;

import prefs.AppPrefs;

import log.Logger;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnRefreshListener so that a pull on refreshLayout calls onRefresh, which sends the
 * same request as loadData.
 */
public class BuyMessageInfo extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The fields from here to mTvNullData are looked up in the inflated header view, not in the
     * activity layout, by bindViews in addHeadView, so they are null until initTopBar has run.
     */
    @BindView(R.id.riv_icon)
    RoundImageView mRivIcon;
    @BindView(R.id.tv_system_name)
    TextView mTvSystemName;
    @BindView(R.id.tv_system_message)
    TextView mTvSystemMessage;
    @BindView(R.id.tv_system_time)
    TextView mTvSystemTime;
    /**
     * Unread badge of the system row; onViewClicked reads its visibility to decide whether to send
     * the unread tag, and onActivityResult hides it.
     */
    @BindView(R.id.tv_mybuy_message_num)
    TextView mTvMybuyMessageNum;
    @BindView(R.id.rl_system)
    RelativeLayout mRlSystem;
    @BindView(R.id.riv_remind_icon)
    RoundImageView mRivRemindIcon;
    @BindView(R.id.tv_remind_name)
    TextView mTvRemindName;
    @BindView(R.id.tv_remind_message)
    TextView mTvRemindMessage;
    @BindView(R.id.tv_remind_time)
    TextView mTvRemindTime;
    @BindView(R.id.tv_remind_num)
    TextView mTvRemindNum;
    @BindView(R.id.rl_remind)
    RelativeLayout mRlRemind;
    @BindView(R.id.riv_logistics_icon)
    RoundImageView mRivLogisticsIcon;
    @BindView(R.id.tv_logistics_name)
    TextView mTvLogisticsName;
    @BindView(R.id.tv_logistics_message)
    TextView mTvLogisticsMessage;
    @BindView(R.id.tv_logistics_time)
    TextView mTvLogisticsTime;
    @BindView(R.id.tv_logistics_num)
    TextView mTvLogisticsNum;
    @BindView(R.id.rl_logistics)
    RelativeLayout mRlLogistics;
    @BindView(R.id.tv_recent_contacts)
    TextView mTvRecentContacts;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    /**
     * Shown when the response has no user array or an empty one, and hidden when it has at least
     * one user.
     */
    @BindView(R.id.tv_null_data)
    TextView mTvNullData;

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private Activity activity;
    private View headView;


    private MyBuyMessageAdapter adapter;


    /**
     * This same list object is handed to the adapter in initMessageAdapter and refilled in place
     * on each successful load, so it is cleared and refilled rather than replaced.
     */
    private List<MyBuyMessageListData.DataBean.UserBean> userList = new ArrayList<>();
    /**
     * Starts at 0 and is set to 1 only by the RongIM connect success callback; the contact tap
     * handler reads it to choose between opening a chat and reconnecting.
     */
    private int connectState;

    private int itemCount;
    private RelativeLayout themeLayout;
    private SwipeRefreshLayout refreshLayout;




    /**
     * Created in loadData; the tap handler reads the nickname and token from it, so it must exist
     * before any contact is tapped.
     */
    private AppPrefs prefs;
    private String iconUrl;
    private String userId;
    @Override
    protected void initViews() {
        setContentView(R.layout.theme_session_list);
    }

    @Override
    public void initTopBar() {
        titleView.setText("消息中心");
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srf_theme_session);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_theme_session_view);
        emptyView = (LinearLayout) findViewById(R.id.ll_theme_session_emptyView);
        themeLayout = (RelativeLayout) findViewById(R.id.il_session_theme);
        themeLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This must be set before initMessageAdapter, which passes it to the adapter constructor.
        activity = this;

        // Order matters. initMessageAdapter creates and attaches the adapter, and addHeadView then
        // adds the header to it; reversed, addHeaderView would run on a null adapter.
        initMessageAdapter();
        addHeadView();
    }

    @Override
    public void loadData() {
        // Reads the avatar URL extra and the stored token and user id, then sends the list request
        // without waiting for the connection, which only gates opening a chat.
        iconUrl = getIntent().getStringExtra("iconurl");
        prefs = new AppPrefs();
        String daka_ryy_token = (String) prefs.get(this, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN);
        userId = (String) prefs.get(this, AppPrefs.SettingKey.DAKA_MY_USERID);
        connectRongIM(daka_ryy_token);
        // Shows the spinner for the first load; both the success and failure callbacks turn it
        // off.
        refreshLayout.setRefreshing(true);

        requestMessageList();

    }




    /**
     * Inflates the header holding the three system rows and the empty-list text, binds the
     * annotated fields and row click handlers to it, then attaches it to the adapter.
     */
    private void addHeadView() {
        headView = View.inflate(BuyMessageInfo.this, R.layout.my_buy_message_info_list, null);
        bindViews(headView);
        adapter.addHeaderView(headView);

    }

    /**
     * http请求
     */
    public void requestMessageList() {
        //http请求
        UserApi.fetchMyBuyMessageList(activity, new HashMap<String, Object>(), "https://api2.bidhall.example/Chat/getList", new HttpCallback<MyBuyMessageListData>() {
                    // Runs for the first load and for every pull-to-refresh, so a loading dialog
                    // also appears on top of the refresh spinner.
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(MyBuyMessageListData response) {
                        // The spinner and dialog close before the data is checked, so they close
                        // even when the response has no data.
                        refreshLayout.setRefreshing(false);
                        dismissLoadingDialog();
                        // A null data object or a null system array leaves the header rows as they
                        // were, so a refresh keeps the previous values.
                        if (response.getData() != null) {
                            if (response.getData().getSystem() != null) {
                                List<MyBuyMessageListData.DataBean.SystemBean> system = response.getData().getSystem();
                                showSystemMessages(system);
                            }
                        }
                        if (response.getData() != null && response.getData().getUser() != null) {
                            userList.clear();
                            userList.addAll(response.getData().getUser());
                            adapter.setNewData(userList);
                            // An empty user array shows the empty-list text and one or more users
                            // hide it; for example user = [] shows it and the list has no rows.
                            if (userList == null || userList.size() == 0) {
                                mTvNullData.setVisibility(View.VISIBLE);
                            } else {
                                mTvNullData.setVisibility(View.GONE);
                            }
                        }else{
                            mTvNullData.setVisibility(View.VISIBLE);
                            adapter.clearData();
                        }

                    }

                    @Override
                    public void onFailure(int flag, String error) {
                        // On failure the list and header keep their last values; only the dialog
                        // and spinner close, and the error text is shown as a toast.
                        dismissLoadingDialog();
                        showLongToast((CharSequence) error);
                        refreshLayout.setRefreshing(false);

                    }
                }

        );
    }

    /**
     * 显示系统的消息数据
     */
    private void showSystemMessages(List<MyBuyMessageListData.DataBean.SystemBean> system) {
        // Fills rows by position: index 0 goes to the system row, 1 to the remind row and 2 to the
        // logistics row. A list of 2 fills only the first two rows; a size other than 1, 2 or 3,
        // such as 0 or 4, changes no row.
        switch (system.size()) {
            case 1:
                bindSystemMessage(system.get(0));
                break;
            case 2:
                bindSystemMessage(system.get(0));
                bindRemindMessage(system.get(1));
                break;
            case 3:
                bindSystemMessage(system.get(0));
                bindRemindMessage(system.get(1));
                // The logistics row uses the same badge rule as bindSystemMessage, written inline
                // here.
                mTvLogisticsMessage.setText(system.get(2).getMessageX());
                if (system.get(2).getIs_read() == 1) {
                    mTvLogisticsNum.setVisibility(View.INVISIBLE);
                } else {
                    mTvLogisticsNum.setVisibility(View.VISIBLE);
                    if (system.get(2).getUnread() == 0) {
                        mTvLogisticsNum.setVisibility(View.INVISIBLE);
                    } else {
                        mTvLogisticsNum.setText("" + system.get(2).getUnread());
                    }
                }
                mTvLogisticsTime.setText(system.get(2).getCreate_date());
                break;
        }

    }


    /**
     * Badge rule: is_read 1 hides the badge; otherwise it shows the unread count, but an unread
     * count of 0 hides it too. For example, is_read 0 with unread 3 shows "3", and is_read 0 with
     * unread 0 hides it. INVISIBLE keeps the badge's space in the row.
     */
    private void bindSystemMessage(MyBuyMessageListData.DataBean.SystemBean dataBean) {
        mTvSystemMessage.setText(dataBean.getMessageX());
        if (dataBean.getIs_read() == 1) {
            mTvMybuyMessageNum.setVisibility(View.INVISIBLE);
        } else {
            mTvMybuyMessageNum.setVisibility(View.VISIBLE);
            if (dataBean.getUnread() == 0) {
                mTvMybuyMessageNum.setVisibility(View.INVISIBLE);
            } else {
                mTvMybuyMessageNum.setText("" + dataBean.getUnread());
            }
        }
        mTvSystemTime.setText(dataBean.getCreate_date());
    }

    /**
     * Applies the same badge rule as bindSystemMessage to the remind row's views.
     */
    private void bindRemindMessage(MyBuyMessageListData.DataBean.SystemBean dataBean) {
        mTvRemindMessage.setText(dataBean.getMessageX());
        if (dataBean.getIs_read() == 1) {
            mTvRemindNum.setVisibility(View.INVISIBLE);
        } else {
            mTvRemindNum.setVisibility(View.VISIBLE);
            if (dataBean.getUnread() == 0) {
                mTvRemindNum.setVisibility(View.INVISIBLE);
            } else {
                mTvRemindNum.setText("" + dataBean.getUnread());
            }
        }
        mTvRemindTime.setText(dataBean.getCreate_date());
    }

    /**
     * Creates the adapter over userList and attaches it. This must run before addHeadView and
     * initTitle, which both use adapter.
     */
    private void initMessageAdapter() {
        adapter = new MyBuyMessageAdapter(userList, activity);
        recyclerView.setAdapter(adapter);
        itemCount = adapter.getData().size();

    }


    private void bindViews(View headView) {
        ButterKnife.bind(this, headView);
    }

    @Override
    protected void onReload() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


    @Override
    public void initTitle() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The item is read through the outer adapter field, not through the callback's
                // adapter parameter.
                final MyBuyMessageListData.DataBean.UserBean user = BuyMessageInfo.this.adapter.getItem(position);
                // Without a RongIM connection no chat can open, so the tap shows a toast and
                // connects again.
                if (connectState == 1) {
                    if (user != null) {
                        // Marks the chat read on the server only when is_read is 0 and unread is
                        // nonzero, for example is_read 0 with unread 2. The chat opens whether or
                        // not that request succeeds.
                        if (user.getIs_read() == 0) {
                            if (user.getUnread() != 0) {
                                markAsRead(user.getTarget_id(), user);
                            }
                        }

                    }
                    // Sets the logged-in user's identity from the stored nickname and the iconurl
                    // extra, so the chat shows their name and avatar.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, (String) prefs.get(BuyMessageInfo.this, AppPrefs.SettingKey.DAKA_NICKNAME), Uri.parse(iconUrl)));
                    // The provider captures this tap's user, so it returns that contact's nickname
                    // and photo for whatever id RongIM asks about; true lets RongIM cache the
                    // returned info.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            return new UserInfo(s, user.getNick_name(), Uri.parse("http://pic.bidhall.example/" + user.getPhoto() + ScreenUtils.getImageSuffix()));
                        }
                    }, true);
                    // Puts the contact's id, nickname and photo URL (base, photo name and
                    // ScreenUtils image suffix) into the cache at once, so an earlier cached entry
                    // for that id is replaced.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getTarget_id(), user.getNick_name(), Uri.parse("http://pic.bidhall.example/" + user.getPhoto() + ScreenUtils.getImageSuffix())));
                    // Attaches the sender's user info to each outgoing message.
                    RongIM.getInstance().setMessageAttachedUserInfo(true);

                    RongIM.getInstance().enableNewComingMessageIcon(true);
                    RongIM.getInstance().enableUnreadMessageIcon(true);
                    RongIM.getInstance().startPrivateChat(BuyMessageInfo.this, user.getTarget_id(), user.getNick_name());
                } else {
                    showLongToast((CharSequence) "网络链接错误");
                    connectRongIM((String) prefs.get(BuyMessageInfo.this, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN));
                }
            }
        });
    }

    /**
     * 与登录用户聊天之后点击在这里设置为已读
     */
    public void markAsRead(String target_id, final MyBuyMessageListData.DataBean.UserBean userBean) {
        // Sends target_id to the read endpoint. On success it sets the local bean's is_read to 1,
        // redraws the list and posts MyUserInfo(100) on EventBus for other subscribers. A failure
        // leaves the bean unchanged, so the badge stays and the next tap sends the request again.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("target_id", target_id);
        UserApi.fetchDakaOut(activity, hashMap, "https://api2.bidhall.example/Chat/setIsRead",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onSuccess(DakaOut myData) {
                        userBean.setIs_read(1);
                        adapter.refreshData();
                        EventBus.getDefault().post(new MyUserInfo(100));

                    }

                    @Override
                    public void onFailure(int flag, String error) {

                    }
                }

        );
    }


    /**
     * Each header row opens SystemMessageInfo with a type string ("SYSTEM", "SYSTEM_ACTION" or
     * "SYSTEM_LOGISTICS") and a title. The tag extra 1 is added only while that row's badge is
     * VISIBLE, so an INVISIBLE or GONE badge sends no tag. All three rows use request code 1068,
     * and the type string returned to onActivityResult picks which badge to hide.
     */
    @OnClick({R.id.rl_system, R.id.rl_remind, R.id.rl_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_system:
                Intent intent = new Intent(BuyMessageInfo.this, SystemMessageInfo.class);
                intent.putExtra("systemStr", "SYSTEM");
                intent.putExtra("tit", "系统通知");
                if (mTvMybuyMessageNum.getVisibility() == View.VISIBLE) {
                    intent.putExtra("tag", 1);//只区别已读未读状态（点击之后标记为已读）  1位未读
                }
                startActivityForResult(intent, 1068);
                break;
            case R.id.rl_remind:
                Intent intent1 = new Intent(BuyMessageInfo.this, SystemMessageInfo.class);
                if (mTvRemindNum.getVisibility() == View.VISIBLE) {
                    intent1.putExtra("tag", 1);//只区别已读未读状态（点击之后标记为已读）  1位未读
                }
                intent1.putExtra("systemStr", "SYSTEM_ACTION");
                intent1.putExtra("tit", "竞拍提醒");
                startActivityForResult(intent1, 1068);
                break;
            case R.id.rl_logistics:
                Intent intent2 = new Intent(BuyMessageInfo.this, SystemMessageInfo.class);
                if (mTvLogisticsNum.getVisibility() == View.VISIBLE) {
                    intent2.putExtra("tag", 1);//只区别已读未读状态（点击之后标记为已读）  1位未读
                }
                intent2.putExtra("systemStr", "SYSTEM_LOGISTICS");
                intent2.putExtra("tit", "订单与物流");
                startActivityForResult(intent2, 1068);
                break;
        }
    }

    /**
     * Connects only when IkanApplication.getProcessName for this context equals the package name;
     * otherwise nothing happens and connectState keeps its value. Only the success callback
     * changes connectState; a wrong token or an error is only logged.
     */
    private void connectRongIM(String token) {
        //建立连接
        if (getApplicationInfo().packageName.equals(IkanApplication.getProcessName(BuyMessageInfo.this.getApplicationContext()))) {//处理自己的逻辑
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Logger.log("LoginActivity--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    Logger.log("LoginActivity--onSuccess" + s);
                    connectState = 1;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.log("LoginActivity--onError" + errorCode);
                }
            });
        }


    }

    /**
     * A pull-to-refresh sends the same list request; the gesture has already started the spinner.
     */
    @Override
    public void onRefresh() {
        requestMessageList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A badge is hidden only for request 1068 with result code 1069. The returned type string
        // picks it: "SYSTEM" the system row, "SYSTEM_ACTION" the remind row, anything else the
        // logistics row. GONE, unlike INVISIBLE, frees the badge's space; a later load that fills
        // that row sets the badge to VISIBLE or INVISIBLE again.
        if (requestCode == 1068 && resultCode == 1069) {
            String systemString = data.getStringExtra("systemStr");
            if (systemString.equals("SYSTEM")) {
                mTvMybuyMessageNum.setVisibility(View.GONE);
            } else if (systemString.equals("SYSTEM_ACTION")) {
                mTvRemindNum.setVisibility(View.GONE);
            } else {
                mTvLogisticsNum.setVisibility(View.GONE);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
