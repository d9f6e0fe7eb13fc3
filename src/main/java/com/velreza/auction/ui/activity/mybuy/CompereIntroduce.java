/*
 * Shows an auction host's profile and their ongoing auctions, fetched by the "manager_id" extra.
 * The response fills header views that ButterKnife binds inside an inflated header. The list shows
 * at most three auctions at first, and a footer button swaps in the full list. Tapping an auction
 * opens its session list. Tapping chat either sends the user to login or starts a chat with the
 * host, using hostInfo from the last response and the user id stored in prefs.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.AuctionThemeApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CompereIntroduceAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CompereIntroduceData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import com.velreza.auction.view.RoundImageView;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recycler.BaseRecyclerAdapter;

public class CompereIntroduce extends IkanToolBarActivity {

    @BindView(R.id.tv_auctioneer)
    TextView mTvAuctioneer;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_organizationz_consult)
    TextView mTvOrganizationzConsult;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.tv_compere_introduce)
    TextView mTvCompereIntroduce;
    @BindView(R.id.rl_naozhong)
    RelativeLayout mRlNaozhong;
    @BindView(R.id.tv_personage_introduce)
    TextView mTvPersonageIntroduce;
    @BindView(R.id.tv_compere_list_tit)
    TextView mTvCompereListTit;
    private RecyclerView recyclerView;
    private LinearLayout llEmptyView;
    private Activity activity;

    /**
     * Holds the first three auctions when the server returns more than three; otherwise the
     * adapter is given the server list directly.
     */
    private List<CompereIntroduceData.DataBean.AuctionIngDataBean> shownList = new ArrayList<>();
    boolean emptyViewShown = false;
    private View headView,footView;

    private String managerId;
    private AppPrefs prefs;
    private TextView tvListMore;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The full list from the last response. It stays null until a response includes auction data,
     * and the footer button reads it.
     */
    private List<CompereIntroduceData.DataBean.AuctionIngDataBean>allAuctionList;
    /**
     * Read by the chat tap. While it is null, that tap goes to login instead.
     */
    private CompereIntroduceData.DataBean.AuctionHostInfoBean hostInfo;
    private CompereIntroduceAdapter auctionAdapter;

    private int dataSize;
    @Override
    protected void initContentView() {
        setContentView(R.layout.theme_session_list);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_theme_session_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srf_theme_session);
        // Pull-to-refresh is turned off; data loads only once, from initData.
        swipeRefresh.setEnabled(false);
        llEmptyView = (LinearLayout) findViewById(R.id.ll_theme_session_emptyView);
        ((RelativeLayout)findViewById(R.id.il_session_theme)).setVisibility(View.GONE);
        titleView.setText("拍卖主持");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activity = this;
        // The adapter is created first because initHeader and initFooter attach their views to it.
        initAdapter();
        initHeader();
        initFooter();
    }

    private void initAdapter() {
        auctionAdapter = new CompereIntroduceAdapter(shownList, activity);
        auctionAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(auctionAdapter);
        dataSize = auctionAdapter.getData().size();
        auctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                CompereIntroduceData.DataBean.AuctionIngDataBean data = auctionAdapter.getItem(position);
                Intent intent = new Intent(activity, ThemeSessionList.class);
                // The auction id is passed as "sessionid" to the session list.
                intent.putExtra("sessionid",data.getAuction_id());
                startActivity(intent);
            }
        });

    }


    /**
     * 注册头部view
     */
    private void initHeader() {
        headView = View.inflate(this, R.layout.compereintroduce_head, null);
        bindHeadView(headView);
        // The header is bound before it is added, so the @BindView fields and the chat click point
        // into this header.
        auctionAdapter.addHeaderView(headView);
    }
    /**
     * 注册尾部
     */
    private void initFooter() {
        footView = View.inflate(this, R.layout.compereintroduce_foot, null);
        initFootView(footView);
        auctionAdapter.addFooterView(footView);
    }

    /**
     * 尾部初始化
     */
    private void initFootView(View v) {
        tvListMore = (TextView) v.findViewById(R.id.tv_list_more);
        tvListMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only acts when more than three auctions exist. For example, with 5
                // auctions, 3 are shown; one tap shows all 5 and hides the button.
                if (allAuctionList.size()>3) {
                    if(auctionAdapter!=null) {
                        auctionAdapter.setNewData(allAuctionList);
                        tvListMore.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

        // The id is forwarded as the manager_id parameter even when the extra is missing.
        managerId = getIntent().getStringExtra("manager_id");
        // Kept for the chat tap, which reads the logged-in user id from it.
        prefs = new AppPrefs();
        loadHostDetail(managerId);
    }

  public void loadHostDetail(String id) {
  HashMap<String, String> map = new HashMap();
     map.put("manager_id", id);
  AuctionThemeApi.fetchCompereIntroduce(activity, map, "https://api.auction-app.example/AuctionHost/AuctionHostDetail", new HttpCallback<CompereIntroduceData>() {
    @Override
    public void onStart() {
      showLoadingDialog(getString(R.string.daka_loading_data));
    }


    @Override
    public void onSuccess(CompereIntroduceData data) {
      dismissLoadingDialog();
        // Host info and the auction list are applied independently, so either one can be shown
        // without the other.
        if(data.getData()!=null){
            if(data.getData().getAuction_host_info()!=null){
                showHostInfo(data.getData().getAuction_host_info());
            }
            if(data.getData().getAuction_ing_data()!=null){
               showAuctionList(data.getData().getAuction_ing_data());
            }else{
                // With no auction data, the list is left as it is and only the load animation is
                // enabled.
                auctionAdapter.openLoadAnimation();
            }
        }
    }
    @Override
    public void onFailure(int code, String msg) {
      dismissLoadingDialog();
      showToast((CharSequence) msg);
    }
  });
  }
    private void showAuctionList(List<CompereIntroduceData.DataBean.AuctionIngDataBean> data) {
        allAuctionList = data;
        if (auctionAdapter != null) {
            // More than three auctions: the first three are copied into the cleared shownList and
            // the more button is shown. For example, 4 auctions show indexes 0 to 2. Three or
            // fewer are shown in full and the button is hidden.
            if(data.size()>3){
                shownList.clear();
                for(int i=0;i<3;i++){
                    shownList.add(data.get(i));
                }
                auctionAdapter.setNewData(shownList);
                tvListMore.setVisibility(View.VISIBLE);
            }else{
                auctionAdapter.setNewData(data);
                tvListMore.setVisibility(View.GONE);

            }
        }
    }

    private void showHostInfo(CompereIntroduceData.DataBean.AuctionHostInfoBean data) {
        hostInfo = data;
        // The avatar URL is the image host, then the photo path, then the screen-dependent size
        // suffix; the chat tap builds the same URL.
        ImageLoader.display( mRivAuctioneerIcon,"http://img.auction-app.example/" + data.getPhoto() + ScreenUtils.imageSizeSuffix());
        mTvOrganization.setText(data.getName());
        mTvCompereIntroduce.setText(data.getMessageX());
        mTvPersonageIntroduce.setText(data.getResume());
    }

    /**
     * 初始化View
     */
    private void bindHeadView(View  view) {
        //ButterKnife绑定头部
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }
    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick(R.id.ll_chat)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chat:
                // Reads the user id that prefs stored for the logged-in user; an empty value is
                // treated as not logged in.
                String userid = (String) prefs.getSetting(this, AppPrefs.SettingKey.DAKA_MY_USERID);
                // Login opens with TagState 1 and request code 1065 when the host info or its
                // manager id is missing or no user id is stored.
                if(hostInfo==null||TextUtils.isEmpty(hostInfo.getManager_id())||TextUtils.isEmpty(userid)){
                    Intent intent = new Intent(this, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivityForResult(intent, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                    return;
                }
                // Starts the chat with the host's manager id, name and avatar URL.
                AppUtils.startRongChat(prefs,this, hostInfo.getManager_id(), hostInfo.getName(),"http://img.auction-app.example/"+hostInfo.getPhoto()+ ScreenUtils.imageSizeSuffix());
                break;
        }
    }

}
