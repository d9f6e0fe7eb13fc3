/*
 * Lists synchronized auction sessions in a paged list that supports pull-to-refresh and load-more.
 * initData sets up the list and starts the first load. Each load asks for one page of sessions
 * with fixed status and type filters. Replies to requests that have since been superseded are
 * ignored. Page 1 replaces the list and later pages are appended; a page shorter than the page
 * size ends paging until the next refresh. Tapping a session opens its product list, passing the
 * auction id.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.SessionData;
import com.velreza.auction.dakabean.SessionDataBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import adapter.SyncAuctionAdapter;

import layout.GridLayoutFactory;

import http.HttpGetUtil;

import callback.ItemClickListener;
import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步拍列表页面Activity
 */
public class SyncAuctionActivity extends IkanToolBarActivity implements SyncAuctionAdapter.SessionAdapterListener {

    private XRecyclerView recyclerView;
    private SyncAuctionAdapter adapter;
    private List<SessionDataBean> sessionList = new ArrayList<>();
    private PrefsStore tokenStore;

    /**
     * Equals the size=10 sent in the URL. Any page with fewer items than this is taken as the last
     * page.
     */
    private final int pageSize = 10;
    private int page = 1;
    private boolean isLoading;
    /** Only the reply to the latest request is applied. */
    private int requestCount;

    /**
     * Once set, loadAuctions returns at once until onRefresh clears the flag.
     */
    private boolean noMoreData = false;
    /**
     * Makes the loading dialog appear only for the very first request.
     */
    private boolean firstLoad = true;
    /**
     * Sent as the status and type query values on every request.
     */
    private int auctionStatus = 9;
    private int auctionType = 3;
    private RelativeLayout sessionTitleView;


    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_session);
    }

    @Override
    public void initViews() {
        sessionTitleView = (RelativeLayout) findViewById(R.id.session_tit);
        sessionTitleView.setVisibility(View.GONE);
        recyclerView = (XRecyclerView) findViewById(R.id.rv_view);
        titleView.setText("同步拍");

    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(true);

        adapter = new SyncAuctionAdapter(this, sessionList);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setSessionListener(this);
        tokenStore = new PrefsStore();

        loadIfEmpty();

    }

    private void loadAuctions() {
        if (noMoreData) {
            return;
        }
        isLoading = true;
        // Each call takes a new id, and only the reply carrying the newest id is applied. For
        // example, if page 2 gets id 2 and a refresh then gets id 3, the reply for id 2 is
        // dropped.
        final int requestId = ++requestCount;

        HttpGetUtil.get("https://api.auction-shop.example/v4/auction/get_auction_all"
                + "?page=" + page
                + "&size=10" // size:每页条数
                + "&status=" + auctionStatus
                + "&type=" + auctionType, new ResponseCallback<SessionData>() {
            @Override
            public void onStart() {
                if (firstLoad) {
                    showLoadingDialog("正在加载...");
                }
                firstLoad = false;
            }

            @Override
            public void onSuccess(SessionData data) {
                if (requestId != requestCount) {
                    // A dropped reply still stops the load-more spinner.
                    recyclerView.loadMoreComplete();
                    return;
                }
                finishRefreshing();
                // Math.random() 返回带正号的 double 值，该值大于等于 0.0 且小于 1.0
                int maxImg = (int) (Math.random() * 6 + 1);
                for (int i = 0; data.data != null && i < data.data.size(); i++) {
                    // With one image, imgnum is 1. With n images it is random within 1..n; for
                    // example, n = 3 gives the floor of [1,4), so 1, 2 or 3. With none it is the
                    // floor of 0 + 1, which is 1.
                    int imgNum = data.data.get(i).product_images == null ? 0 : data.data.get(i).product_images.size();
                    if (imgNum == 1) {
                        data.data.get(i).imgnum = 1;
                    } else {
                        int num = (int) (Math.random() * imgNum + 1);
                        data.data.get(i).imgnum = num;
                    }
                }
                showSessions(data.data);
                hideLoading();
            }

            @Override
            public void onFailure(int retCode, String retMsg) {
                if (requestId != requestCount) {
                    recyclerView.loadMoreComplete();
                    return;
                }
                finishRefreshing();
                // Rolls the page back after a failed load-more, so the next load-more asks for the
                // same page again. For example, if page 3 fails, page becomes 2 and the next
                // scroll asks for 3.
                if (page > 1) {
                    page--;
                }
                hideLoading();
            }
        });


    }

    /**
     * Clears isLoading so onLoadMore can fire again. Load-more is marked complete only for pages
     * after the first.
     */
    private void finishRefreshing() {
        isLoading = false;
        recyclerView.refreshComplete();
        if (page != 1)
            recyclerView.loadMoreComplete();
    }

    @Override
    protected void loadData() {
        loadAuctions();
    }

    private void showSessions(List<SessionDataBean> sessions) {
        if (sessions != null) {
            if (page == 1) {
                sessionList.clear();
            }

            sessionList.addAll(sessions);
            adapter.notifyDataSetChanged();

        }

        // A null or short page stops further load-more until onRefresh enables it again.
        if (sessions == null || (sessions != null && sessions.size() < pageSize)) {
            noMoreData = true;
            recyclerView.setLoadingMoreEnabled(false);
        }

        // The empty view is shown only when no sessions are held at all.
        findViewById(R.id.llEmptyView).setVisibility(sessionList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging and the end-of-data flag, so loadAuctions will not return early.
                page = 1;
                noMoreData = false;
                recyclerView.setLoadingMoreEnabled(true);
                loadAuctions();
            }

            @Override
            public void onLoadMore() {
                // Skips while a request is in flight, so the page number does not advance twice
                // for one fetch.
                if (!isLoading) {
                    page++;
                    loadAuctions();
                }
            }
        });

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String productId, int position) {
                Intent intent = new Intent(SyncAuctionActivity.this, SyncAuctionDescListActivity.class);
                // position indexes sessionList directly; only the session's auction id is passed
                // on.
                intent.putExtra("auction_id", sessionList.get(position).auction_id);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {

    }

    public void loadIfEmpty() {
        // Loads only when the list is empty and no request is already running.
        if (sessionList.size() <= 0 && !isLoading) {
            loadAuctions();
        }
    }


    //退出键  调用finish()方法 结束activity

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, and the key event is still passed on to the base class.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
