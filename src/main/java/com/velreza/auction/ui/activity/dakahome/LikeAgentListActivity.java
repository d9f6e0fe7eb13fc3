/*
 * Lists the agents the user follows, 15 per page, with pull-to-refresh, load-more paging and a
 * follow toggle on each row. page holds the next page to request: onRefresh resets it to 1, and
 * every successful response adds one. A first page replaces the shared list; later pages are
 * appended, and load-more ends when fewer than 15 rows arrive. Tapping a row opens HomeAgentList
 * with the agent's user id. The follow button posts the opposite of the row's current state and
 * updates that row only after the server replies with success.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.LikeAgentAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeAgentDetailsData;
import com.velreza.auction.bean.dakabean.LikeAgentData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import http.HomeRequests;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class LikeAgentListActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener  , BaseRecyclerAdapter.OnLoadMoreListener{

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;

    private Activity activity;
    /**
     * 1-based number of the next page to fetch; changed only by onRefresh and by successful
     * responses.
     */
    private int page = 1;
    /**
     * Size of the last page received. It starts at 15 so that the first load-more check lets a
     * request through.
     */
    private int pageSize = 15;

    private int listCount;

    private LikeAgentAdapter adapter;

    /**
     * The same list instance is given to the adapter at creation and refilled on each first-page
     * load.
     */
    private List<LikeAgentData.DataBean> agentList = new ArrayList<>();

    private HomeAgentDetailsData.DataBean.AgentDataBean agentData;


    @Override
    protected void initViews() {
        setContentView(R.layout.home_agent_list_details);

    }

    @Override
    public void initTopBar() {
        titleView.setText("我关注的经纪人");
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srefresh);
        refreshLayout.setOnRefreshListener(this);
        //列表
        recyclerView = (RecyclerView) findViewById(R.id.rv_agent_details);
        emptyView = (LinearLayout) findViewById(R.id.ll_agent_details_emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activity = this;
        // Must run after recyclerView and activity are set, because the adapter attaches its
        // load-more handling to the RecyclerView.
        initAgentAdapter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void loadData() {
        loadLikedAgentPage(page);
    }

    /**
     * The argument is sent as the page parameter, and size is always 15.
     */
    public void loadLikedAgentPage(int categoryId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + categoryId);
        params.put("size", "15");

        HomeRequests.getLikedAgents(activity, params, "https://api.auction.example/Favorite/favoriteAgentList", new HttpCallback<LikeAgentData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(LikeAgentData likeAgentData) {
                dismissLoadingDialog();
                refreshLayout.setRefreshing(false);
                // Turns back on the load-more that onRefresh switched off during the refresh.
                adapter.setEnableLoadMore(true);

                if (likeAgentData.getData() != null) {
                    // This count drives the end-of-list decision below and again in onLoadMore.
                    pageSize = likeAgentData.getData().size();
                    if (page == 1) {

                        agentList.clear();

                        agentList.addAll(likeAgentData.getData());

                        adapter.setNewData(agentList);

                        listCount = 15;
                    } else {
                        adapter.addData((Collection) likeAgentData.getData());

                        // Example: a page of 15 rows calls loadMoreComplete and more can be
                        // loaded; a page of 8 calls loadMoreEnd and paging stops.
                        if (15 > pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A response with no data list counts as the end of the list.
                    adapter.loadMoreEnd();
                }
                // Runs after every successful response, including one with null data, so the next
                // load-more asks for the following page.
                page++;
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                // Only a load-more request has a footer to mark as failed; a failed first page
                // just stops the refresh spinner.
                if (page > 1) {
                    adapter.loadMoreFail();
                }

                dismissLoadingDialog();
                showLongToast((CharSequence) strMsg);
            }
        });

    }
    private void initAgentAdapter() {
        adapter = new LikeAgentAdapter(agentList, activity);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
        listCount = adapter.getData().size();
    }

    @Override
    public void initTitle() {

        // Depends on initTopBar having already created adapter.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, because the callback's parameter has
                // the same name and hides it.
                LikeAgentData.DataBean likeAgentData = LikeAgentListActivity.this.adapter.getItem(position);

                Intent intent = new Intent(LikeAgentListActivity.this, HomeAgentList.class);
                intent.putExtra("agentId",likeAgentData.getUser_id());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                LikeAgentData.DataBean likeAgentData = LikeAgentListActivity.this.adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_home_agent_item_one_guanzhu:
                        // A row not yet favorited sends is_cancel 0 and a favorited one sends 1,
                        // so each tap asks for the opposite state.
                        if (likeAgentData.getIs_favorite() == 0) {
                            toggleFavorite("4",likeAgentData.getId(),0,position);

                        } else {
                            toggleFavorite("4",likeAgentData.getId(),1,position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * position is final so that the callback updates the row that was tapped.
     */
    private void toggleFavorite(String type, String favorite_id , int is_cancel ,final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", favorite_id);
        map.put("is_cancel", "" + is_cancel);

        HomeRequests.getDakaOut(activity, map, "https://api.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut out) {
                dismissLoadingDialog();

                LikeAgentData.DataBean likeAgentData = adapter.getItem(position);

                // The local flag mirrors the request only after success; on failure the row stays
                // unchanged and the server message is shown.
                if (is_cancel == 0) {
                    likeAgentData.setIs_favorite(1);

                } else {
                    likeAgentData.setIs_favorite(0);
                }

                if (adapter != null) {
                    adapter.refreshItem(position);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast((CharSequence) strMsg);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Load-more is off while page is reset to 1 and the first page reloads.
        adapter.setEnableLoadMore(false);
        page = 1;
        loadLikedAgentPage(page);
    }

    @Override
    public void onLoadMore() {
        // Example: if the last response held 6 rows, pageSize is 6 and loadMoreEnd is called
        // without a request. A short first page is caught here, because the page-1 branch never
        // ends load-more itself.
        if (15 > pageSize) {
            adapter.loadMoreEnd();
        } else {
            loadLikedAgentPage(page);
        }
    }

}
