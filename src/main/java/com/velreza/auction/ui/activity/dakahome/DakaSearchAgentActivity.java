/*
 * Shows a paged, pull-to-refresh list of agents that match a keyword, and lets a logged-in user
 * follow or unfollow an agent from its row. A search can start from the keyword passed in the
 * intent, the keyboard search action, a pull-down refresh or the adapter's load-more callback, and
 * each of these calls loadAgents. The reply callback either replaces the list or appends to it.
 * The page and pageSize fields are shared by all these paths: page says which page to request next
 * and whether its rows replace or extend the list, and pageSize decides whether another page is
 * requested. A row click opens the agent's detail screen, and the follow button posts to the
 * favourite endpoint and flips the row's flag on success.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.HomeAgentAdapter;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeAgentSearchData;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.dakaview.DakaLoadMoreView;

import app.util.AppUtils;

import http.HomeRequests;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DakaSearchAgentActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    @BindView(R.id.tv_syn_tit_line)
    TextView mTvSynTitLine;
    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    @BindView(R.id.iv_home_search_back)
    ImageView mIvHomeSearchBack;
    @BindView(R.id.iv_home_search_cancel)
    TextView mIvHomeSearchCancel;
    @BindView(R.id.ed_home_serach)
    EditText mEdHomeSerach;
    @BindView(R.id.rl_seach_tit)
    RelativeLayout mRlSeachTit;
    @BindView(R.id.rl_syn_tit)
    RelativeLayout mRlSynTit;
    @BindView(R.id.rv_home_product_search)
    RecyclerView mRvHomeProductSearch;
    @BindView(R.id.product_search_swipe)
    SwipeRefreshLayout mProductSearchSwipe;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    /**
     * Backing list for the adapter; it is cleared and refilled for page 1 and extended for later
     * pages.
     */
    private List<HomeAgentSearchData.DataBean> agents = new ArrayList<>();
    private HomeAgentAdapter adapter;
    /**
     * Page number of the next request. It is set to 1 before every fresh search and advanced after
     * each successful reply, so it stays one ahead of the last page shown.
     */
    private int page = 1;
    private AppPrefs prefs;
    /**
     * Row count of the last non-empty reply. It starts at 15 so the first load-more is allowed,
     * and onLoadMore stops paging once it falls below 15.
     */
    private int pageSize = 15;
    /**
     * Set in initView and used as the context by the anonymous listeners and requests, so it is
     * null until initView has run.
     */
    private Activity activity;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_home_search_product);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        activity = this;
        mRvHomeProductSearch.setLayoutManager(new LinearLayoutManager(this));
        mProductSearchSwipe.setOnRefreshListener(this);
        initAdapter();
    }

    /**
     * Builds the adapter on the shared agents list, registers this activity for load-more on the
     * recycler, and sets the preload number and footer view before attaching the adapter.
     */
    private void initAdapter() {
        adapter = new HomeAgentAdapter(agents, activity);
        adapter.setOnLoadMoreListener(DakaSearchAgentActivity.this, mRvHomeProductSearch);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new DakaLoadMoreView());
        mRvHomeProductSearch.setAdapter(adapter);
    }

    @Override
    public void initData() {
        prefs = new AppPrefs();
        String search = getIntent().getStringExtra("search");
        mEdHomeSerach.setHint("搜索经纪人");
        mEdHomeSerach.setText(search);
        // Moves the cursor after the prefilled keyword; the guard skips this when the extra is
        // missing, because length() on null would throw.
        if (!TextUtils.isEmpty(search)) {
            mEdHomeSerach.setSelection(search.length());
        }
        // Only a non-empty incoming keyword starts a first-page search right away; otherwise the
        // screen waits for the user.
        if(!TextUtils.isEmpty(search)) {
            page = 1;
            loadAgents(search);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        //搜索事件监听
        mEdHomeSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; the listener returns false in
                // every case, so the event is never consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideKeyboard(activity);
                    // Resetting to page 1 makes the reply replace the list instead of extending
                    // it.
                    page = 1;
                    //加载列表[经纪人]
                    loadAgents(mEdHomeSerach.getText().toString().trim());
                }
                return false;
            }
        });


        // Relies on adapter having been created in initView. A row click opens HomeAgentList with
        // the row's id under the agentId key.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int i) {
                HomeAgentSearchData.DataBean dataBean = DakaSearchAgentActivity.this.adapter.getItem(i);
                Intent intent = new Intent(activity, HomeAgentList.class);
                intent.putExtra("agentId", dataBean.getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View v, int i) {
                HomeAgentSearchData.DataBean dataBean = DakaSearchAgentActivity.this.adapter.getItem(i);
                switch (v.getId()){
                    case R.id.tv_home_agent_item_one_guanzhu:
                        // A stored DAKA_LOGIN value of 0 opens the login screen for a result
                        // instead of sending a request, and the row is left unchanged.
                        if ((int) prefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) { //未登录
                            Intent loginIntent = new Intent(activity, DakaLoginActivity.class);
                            loginIntent.putExtra("TagState", 1);
                            startActivityForResult(loginIntent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            // The row's current flag becomes the is_cancel value: 0 (not followed)
                            // asks to follow, and 1 asks to unfollow.
                            if(dataBean.getIs_favorite() == 0){
                                toggleFavorite("4", dataBean.getId(), 0,i);
                            } else {
                                toggleFavorite("4", dataBean.getId(), 1,i);
                            }
                        }
                        break;
                }
            }
        });
    }



    /**
     * Requests one page for the keyword using the current page and a fixed size of 15. If the
     * reply has data, pageSize takes its count and showAgents replaces or appends rows. If data is
     * null, page 1 empties the list and later pages end paging. page advances after every success,
     * even an empty one, but not on failure, so the next load-more or refresh asks for the same
     * page again.
     */
    private void loadAgents(String search) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", search);
        params.put("page", page + "");
        params.put("size", "15");
        HomeRequests.searchAgents(activity, params, "https://api2.auction.example/AgentExtend/search", new HttpCallback<HomeAgentSearchData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeAgentSearchData t) {
                dismissLoadingDialog();
                // Stops the refresh spinner and re-enables load-more, which onRefresh turned off
                // for the length of the pull.
                mProductSearchSwipe.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                if (t.getData() != null) {
                    // Example: a first reply of 15 rows keeps paging open. A later reply of 7 rows
                    // sets pageSize to 7, and the next onLoadMore ends paging.
                    pageSize = t.getData().size();
                    showAgents(t.getData());
                }else {
                    if (page == 1) {
                        agents.clear();
                        adapter.setNewData(agents);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                page++;

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mProductSearchSwipe.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                // The load-more footer shows a failure only for later pages; a failed first page
                // just shows the toast.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                dismissLoadingDialog();
                showToast(strMsg);
            }
        });
    }

    /**
     * Branches on the page the reply was for, since page is advanced only after this returns. Page
     * 1 replaces both the list and the adapter data; later pages append and close the current
     * load-more cycle.
     */
    private void showAgents(List<HomeAgentSearchData.DataBean> data) {
        if (page == 1) {
            agents.clear();
            agents.addAll(data);
            adapter.setNewData(data);
        } else {
            agents.addAll(data);
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //隐藏软键盘
    private void closeSoftKeyboard() {
        // peekDecorView returns null before the window's decor exists, and then there is no window
        // token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    @OnClick({R.id.iv_home_search_back, R.id.iv_home_search_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_search_back:
                finish();
                break;
            // Cancel leaves the whole search flow: ActivityStack finishes the
            // DakaHomeSearchActivity instances before this screen closes, while back closes only
            // this screen.
            case R.id.iv_home_search_cancel:
                ActivityStack.getInstance().finishActivityOfClass(DakaHomeSearchActivity.class);
                finish();
                break;
        }
    }



    /**
     * 重新加载下拉
     */
    @Override
    public void onRefresh() {
        // Load-more is turned off during a refresh so a scroll cannot start a second request for
        // another page; the reply callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        mProductSearchSwipe.setRefreshing(true);
        page = 1;
        //加载列表[经纪人]
        loadAgents(mEdHomeSerach.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        // A pageSize below 15 means the last page came back short, so there is nothing left to
        // fetch. For example, 15 goes on to request the next page, and 7 ends paging.
        if (15 > pageSize) {
            adapter.loadMoreEnd();
        } else {
            loadAgents(mEdHomeSerach.getText().toString().trim());
        }
    }

    /**
     * Posts a follow (cancel 0) or unfollow (cancel 1) for one row. On success that row's
     * is_favorite is set to the opposite of cancel and only that row is redrawn. On failure the
     * row stays as it was and the server message is shown. pos is the adapter position captured at
     * click time.
     */
    private void toggleFavorite(String type, String favorite_id, int cancel, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favorite_id);
        params.put("is_cancel", cancel + "");
        HomeRequests.getDakaOut(activity, params, "https://api2.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut t) {
                dismissLoadingDialog();

                HomeAgentSearchData.DataBean dataBean = adapter.getItem(pos);
                if (cancel == 0) {
                    dataBean.setIs_favorite(1);
                } else {
                    dataBean.setIs_favorite(0);
                }

                if(adapter != null){
                    adapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showToast(strMsg);
            }
        });
    }
}
