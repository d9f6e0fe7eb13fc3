/*
 * Shows a paged list of hot agents under a header holding two horizontal rows, recommended agents
 * and followed agents, and lets the user follow or unfollow agents. initTopBar builds the hot
 * adapter and inflates and binds the header. loadData then requests the first page through
 * loadAgentPage, whose callback fills all three lists on page one and appends to the hot list on
 * later pages. Pull-to-refresh resets pageIndex to 1, and the adapter's load-more callback
 * requests pageIndex, which each successful response advances. Follow buttons open the login
 * screen when the stored login state is 0; otherwise toggleFavorite sends the change and flips the
 * item's is_favorite flag on success.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.FavoriteAgentAdapter;
import com.velreza.auction.adapter.list.RecommendAgentAdapter;
import com.velreza.auction.adapter.list.HotAgentAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeAgentDetailsData;
import com.velreza.auction.bean.dakabean.HomeAllAgentData;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.VpSwipeRefreshLayout;

import http.HomeRequests;

import list.LayoutManagers;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 经纪人列表
 */

public class HomeAllAgentListActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    /**
     * These fields are bound from the header layout by bindHeadView, not from the activity
     * content. They stay null until addHeadView has run.
     */
    @BindView(R.id.rv_recommend_attention)
    RecyclerView mRvRecommendAttention;
    @BindView(R.id.ll_recommend_attention)
    LinearLayout mLlRecommendAttention;
    @BindView(R.id.tv_my_attention_more)
    TextView mTvMyAttentionMore;
    @BindView(R.id.iv_my_attention_next)
    ImageView mIvMyAttentionNext;
    @BindView(R.id.rv_my_attention_)
    RecyclerView mRvMyAttention;
    @BindView(R.id.ll_my_attention)
    LinearLayout mLlMyAttention;
    @BindView(R.id.tv_attention_null)
    TextView mTvAttentionNull;
    @BindView(R.id.see_more_like_agent)
    LinearLayout mSeeMoreLikeAgent;
    //下拉刷新用到的控件
    private VpSwipeRefreshLayout refreshLayout;
    /**
     * The list of hot agents; the header is attached to its adapter as a header view rather than
     * placed above it in the layout.
     */
    private RecyclerView agentRecyclerView;
    private LinearLayout emptyView;

    private View headView;
    /**
     * Backing list handed to hotAdapter; page one clears and refills this same instance, and later
     * pages go through hotAdapter.addData.
     */
    private List<HomeAllAgentData.DataBean.HotAgentListBean> hotAgentList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, rises after every successful response (even one with
     * no data), stays put on failure so a retry asks for the same page, and is reset to 1 by
     * onRefresh.
     */
    private int pageIndex = 1;
    /**
     * Size of the last hot list received; it starts at 15 so the first load-more still sends a
     * request, and any value below 15 is treated as the last page.
     */
    private int pageSize = 15;
    /**
     * Created only in loadData, so every click handler that reads the login state relies on
     * loadData having run first.
     */
    private AppPrefs userSession;
    private Activity activity;
    private HomeAgentDetailsData.DataBean.AgentDataBean agentDetailsBean;
    private List<HomeAllAgentData.DataBean.RecommendAgentListBean> recommendAgentList = new ArrayList<>();
    private List<HomeAllAgentData.DataBean.FavoriteAgentListBean> favoriteAgentList = new ArrayList<>();
    private RecommendAgentAdapter recommendAdapter;
    private FavoriteAgentAdapter favoriteAdapter;
    private HotAgentAdapter hotAdapter;
    private int hotItemCount;
    boolean isLoading = false;

    @Override
    protected void initViews() {
        // The content layout must be set here because initTopBar looks up the refresh layout, list
        // and empty view in it.
        setContentView(R.layout.home_agent_list_details);
    }

    @Override
    public void initTopBar() {
        titleView.setText("经纪人列表");
        refreshLayout = (VpSwipeRefreshLayout) findViewById(R.id.srefresh);
        refreshLayout.setOnRefreshListener(this);
        agentRecyclerView = (RecyclerView) findViewById(R.id.rv_agent_details);
        emptyView = (LinearLayout) findViewById(R.id.ll_agent_details_emptyView);
        agentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be assigned before initHotAgentAdapter, which passes it to HotAgentAdapter. The requests
        // use it too.
        activity = this;
        // The order matters. The hot adapter must exist before addHeadView adds the header to
        // it. The header binding in addHeadView sets the recycler view fields before
        // initHeaderAgentLists uses them.
        initHotAgentAdapter();
        addHeadView();
    }


    @Override
    public void loadData() {
        userSession = new AppPrefs();
        // pageIndex is 1 at this point, so the first response goes down the replace branch and
        // fills the header lists.
        loadAgentPage(pageIndex);
    }

    /**
     * 添加列表头部布局
     */
    private void addHeadView() {
        // Inflated with no parent; once added as the hot adapter's header it occupies adapter row
        // 0, which shifts every hot item down by one row.
        headView = View.inflate(this, R.layout.home_allagent_head, null);
        bindHeadView(headView);
        // Binding has to happen before initHeaderAgentLists, which dereferences the bound recycler
        // view fields.
        hotAdapter.addHeaderView(headView);
        initHeaderAgentLists();
    }

    /**
     * The page size sent is always "15", while the callback decides between first page and append
     * by reading the pageIndex field, not the page argument; every caller here passes pageIndex,
     * so the two agree.
     */
    public void loadAgentPage(int page) {
        HashMap<String, String> reqBody = new HashMap<>();
        reqBody.put("page", page + "");
        reqBody.put("size", "15");
        HomeRequests.getAllAgents(activity, reqBody, "https://api2.auction.example/AgentExtend/agentList", new HttpCallback<HomeAllAgentData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeAllAgentData response) {
                dismissLoadingDialog();
                // Whatever the payload, this ends the refresh spinner and undoes what the caller
                // disabled: pull-to-refresh is disabled in onLoadMore and load-more in onRefresh.
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                hotAdapter.setEnableLoadMore(true);
                // A missing data object or hot list marks the list as ended and leaves the header
                // rows untouched.
                if (null == response.getData() || null == response.getData().getHot_agent_list()) {
                    hotAdapter.loadMoreEnd();
                } else {
                    // Records how many items arrived so onLoadMore and the check below can compare
                    // it with 15; for example, 9 items gives 15 > 9 and the list is marked ended.
                    pageSize = response.getData().getHot_agent_list().size();
                    // On the first page the header rows and the hot list are replaced rather than
                    // appended, which is what makes a refresh discard old items. This branch calls
                    // neither loadMoreEnd nor loadMoreComplete, so a short first page is stopped
                    // only when onLoadMore sees pageSize below 15.
                    if (pageIndex == 1) {
                        showAgentData(response.getData());
                        hotAgentList.clear();
                        hotAgentList.addAll(response.getData().getHot_agent_list());
                        hotAdapter.setNewData(hotAgentList);
                        //把HotData的Size给加进去,每次加载15条,传入15.
                        hotItemCount=15;
                    } else {
                        // Later pages are appended after the existing items; the raw Collection
                        // cast matches the addData signature.
                        hotAdapter.addData((Collection) response.getData().getHot_agent_list());
                        if (15 > pageSize) {
                            hotAdapter.loadMoreEnd();
                        } else {
                            hotAdapter.loadMoreComplete();
                        }
                    }
                }
                pageIndex++;
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                hotAdapter.setEnableLoadMore(true);
                // loadMoreFail only applies to a failed later page; a failed first page just stops
                // the spinner and shows the message.
                if (pageIndex > 1) {
                    hotAdapter.loadMoreFail();
                }
                dismissLoadingDialog();
                showLongToast((CharSequence) msg);
            }
        });
    }

    /**
     * Both header lists in the response must be non-null, because addAll is called on them
     * directly. setNewData receives the same list instances the adapters were built with in
     * initHeaderAgentLists.
     */
    private void showAgentData(HomeAllAgentData.DataBean data) {
        recommendAgentList.clear();
        favoriteAgentList.clear();
        recommendAgentList.addAll(data.getRecommend_agent_list());
        favoriteAgentList.addAll(data.getFavorite_agent_list());
        recommendAdapter.setNewData(recommendAgentList);
        favoriteAdapter.setNewData(favoriteAgentList);
        // An empty followed list shows the placeholder text instead of an empty row.
        if (favoriteAgentList.size() == 0) {//显示没有关注数据
            mTvAttentionNull.setVisibility(View.VISIBLE);
        } else {
            mTvAttentionNull.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化推荐经纪人和我的关注列表
     */
    private void initHeaderAgentLists() {
        // 设置recyclerview不可滚动
        mRvRecommendAttention.setNestedScrollingEnabled(false);
        mRvRecommendAttention.setFocusable(false);
        mRvMyAttention.setNestedScrollingEnabled(false);
        mRvMyAttention.setFocusable(false);
        // Both header rows scroll horizontally inside the vertically scrolling hot list.
        mRvRecommendAttention.setLayoutManager(LayoutManagers.horizontalLinear(this));
        // The adapters wrap the field lists, so the clear and addAll calls in showAgentData work
        // on the data they display.
        recommendAdapter = new RecommendAgentAdapter(this, recommendAgentList);
        mRvRecommendAttention.setAdapter(recommendAdapter);
        mRvMyAttention.setLayoutManager(LayoutManagers.horizontalLinear(this));
        favoriteAdapter = new FavoriteAgentAdapter(this, favoriteAgentList);
        mRvMyAttention.setAdapter(favoriteAdapter);
        //推荐经纪人关注
        recommendAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter helper, View view, int position) {
                HomeAllAgentData.DataBean.RecommendAgentListBean dataBean = recommendAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_recommend_name_guanzhu: {
                        // The stored setting is cast to int and 0 means logged out; the login
                        // screen is opened for result with request code 1065 and a TagState extra
                        // of 1.
                        int login_state = (int) userSession.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                        if (login_state == 0) {// 0:未登录
                            Intent loginIntent = new Intent(activity, DakaLoginActivity.class);
                            loginIntent.putExtra("TagState", 1);
                            startActivityForResult(loginIntent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            // An is_favorite value of 0 sends is_cancel 0 (follow); any other
                            // value sends is_cancel 1 (unfollow). listType 1 tells toggleFavorite
                            // the item came from the recommended row, and type "4" marks the
                            // target as an agent.
                            if (dataBean.getIs_favorite() == 0) {// 0:关注,1:取消
                                //收藏
                                //关注的类型 4 经纪人
                                toggleFavorite("4", dataBean.getId(), 0, position, 1);
                            } else {
                                //取消收藏
                                toggleFavorite("4", dataBean.getId(), 1, position, 1);
                            }
                        }
                    }
                    break;
                }
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter helper, View view, int position) {
                // Opens the agent page with the item's id; the followed row below passes
                // getUser_id instead.
                HomeAllAgentData.DataBean.RecommendAgentListBean dataBean = recommendAdapter.getItem(position);
                Intent intent = new Intent(HomeAllAgentListActivity.this, HomeAgentList.class);
                intent.putExtra("agentId", dataBean.getId());
                startActivity(intent);
            }
        });
        //我的关注
        favoriteAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter helper, View view, int position) {
                HomeAllAgentData.DataBean.FavoriteAgentListBean dataBean = favoriteAdapter.getItem(position);
                Intent intent = new Intent(HomeAllAgentListActivity.this, HomeAgentList.class);
                intent.putExtra("agentId", dataBean.getUser_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化热门经纪人列表
     */
    private void initHotAgentAdapter() {
        // Needs activity already assigned. The adapter starts out wrapping the empty hotAgentList,
        // and load-more requests from agentRecyclerView are routed to onLoadMore.
        hotAdapter = new HotAgentAdapter(hotAgentList, activity);
        hotAdapter.setOnLoadMoreListener(this, agentRecyclerView);
        hotAdapter.setPreLoadNumber(3);
        agentRecyclerView.setAdapter(hotAdapter);
        hotItemCount = hotAdapter.getData().size();
        agentRecyclerView.setNestedScrollingEnabled(false);
    }

    private void bindHeadView(View headView) {
        //butterknife绑定视图
        ButterKnife.bind(this,headView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initTitle() {
        // Dereferences hotAdapter, so it works only after initTopBar has created the adapter. The
        // position the listener supplies is passed straight to getItem.
        hotAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter helper, View view, int position) {
                HomeAllAgentData.DataBean.HotAgentListBean dataBean = hotAdapter.getItem(position);
                Intent intent = new Intent(HomeAllAgentListActivity.this, HomeAgentList.class);
                intent.putExtra("agentId", dataBean.getId());
                startActivity(intent);
            }
        });
        hotAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter helper, View view, final int position) {
                HomeAllAgentData.DataBean.HotAgentListBean dataBean = hotAdapter.getItem(position);
                switch (view.getId()) {
                    // Same login gate and follow/unfollow choice as the recommended row, with
                    // listType 2 marking the hot list.
                    case R.id.tv_home_agent_item_one_guanzhu: {
                        int login_state = (int) userSession.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                        if (login_state == 0) {// 0:未登录
                            Intent loginIntent = new Intent(activity, DakaLoginActivity.class);
                            loginIntent.putExtra("TagState", 1);
                            startActivityForResult(loginIntent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            if (dataBean.getIs_favorite() == 0) {// 0:关注,1:取消
                                //收藏
                                //关注的类型 4 经纪人
                                toggleFavorite("4", dataBean.getId(), 0, position, 2);
                            } else {
                                //取消收藏
                                toggleFavorite("4", dataBean.getId(), 1, position, 2);
                            }
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onReload() {

    }

    /**
     * Sends type, favorite_id and is_cancel as strings. Only a successful response changes local
     * state, and it sets the flag opposite to is_cancel: is_cancel 0 gives is_favorite 1, and
     * is_cancel 1 gives 0.
     */
    private void toggleFavorite(String type, String favorite_id, final int is_cancel, final int position, final int listType) {
        HashMap<String, String> reqBody = new HashMap<>();
        reqBody.put("type", type);
        reqBody.put("favorite_id", favorite_id);
        reqBody.put("is_cancel", is_cancel + "");

        HomeRequests.getDakaOut(activity, reqBody, "https://api2.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut response) {
                dismissLoadingDialog();
                if (listType == 1) {//判断是哪里的关注
                    //找到DataBean对象,更新数据状态
                    HomeAllAgentData.DataBean.RecommendAgentListBean bean = recommendAdapter.getItem(position);
                    if (is_cancel == 0) { // 0:关注,1:取消
                        bean.setIs_favorite(1);
                    } else {
                        bean.setIs_favorite(0);
                    }
                    if (null != recommendAdapter) {
                        // The recommended adapter has no header, so the data position is also the
                        // row to refresh.
                        recommendAdapter.refreshItem(position);
                    }
                } else {
                    //找到DataBean对象,更新数据状态
                    HomeAllAgentData.DataBean.HotAgentListBean bean = hotAdapter.getItem(position);
                    if (is_cancel == 0) { // 0:关注,1:取消
                        bean.setIs_favorite(1);
                    } else {
                        bean.setIs_favorite(0);
                    }
                    if (null != hotAdapter) {
                        //刷新数据时要算上上面的Head;
                        hotAdapter.refreshItem(position + 1);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the item's flag is left unchanged, so the button keeps its old state.
                dismissLoadingDialog();
                showLongToast((CharSequence) msg);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so a paging request cannot run while page one reloads; both
        // loadAgentPage callbacks switch it back on.
        hotAdapter.setEnableLoadMore(false);
        pageIndex = 1;
        loadAgentPage(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh is disabled while a page loads and re-enabled in the request callbacks
        // or in the early-end branch.
        refreshLayout.setEnabled(false);
        // When the last page held fewer than 15 items, no request is sent; with pageSize 15 and
        // pageIndex 2, page 2 is requested.
        if (15 > pageSize) {
            hotAdapter.loadMoreEnd();
            refreshLayout.setEnabled(true);
        } else {
            loadAgentPage(pageIndex);
        }
    }

    /**
     * Wired to the header view by the generated binding; it uses the same login gate and opens the
     * liked-agents list once logged in.
     */
    @OnClick({R.id.see_more_like_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_more_like_agent:
                int login_state = (int) userSession.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                if (login_state == 0) {// 0:未登录
                    Intent loginIntent = new Intent(activity, DakaLoginActivity.class);
                    loginIntent.putExtra("TagState", 1);
                    startActivityForResult(loginIntent, 1065);
                    activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    startActivity(new Intent(activity, LikeAgentListActivity.class));
                }
                break;
        }
    }
}
