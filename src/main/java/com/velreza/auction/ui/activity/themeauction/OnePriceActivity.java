/*
 * Lists auction sessions of one fixed status and type in a grid with pull-to-refresh and
 * load-more, ten per page. initData sets up the adapter over the shared sessions list and calls
 * loadIfEmpty for the first request. A pull resets page to 1, and reaching the end moves to the
 * next page when no request is running. Each reply is checked against requestCount so only the
 * newest request changes state. A success assigns image indexes and then appends sessions, or
 * replaces them on page 1, and a short page stops further loading. Tapping an item opens one of
 * two detail screens chosen by the session type.
 */
package com.velreza.auction.ui.activity.themeauction;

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
import com.velreza.auction.ui.activity.dakasync.SyncAuctionDescListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import adapter.SyncAuctionAdapter;

import layout.GridLayoutFactory;

import http.HttpGetUtil;

import callback.ItemClickListener;
import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class OnePriceActivity extends IkanToolBarActivity implements SyncAuctionAdapter.SessionAdapterListener {


    private XRecyclerView recyclerView;
    private SyncAuctionAdapter adapter;
    /**
     * True from when a request is sent until the reply to the latest request is handled;
     * onLoadMore and loadIfEmpty check it so they do not start a second page while one is pending.
     */
    private boolean loading;
    /**
     * Number of requests started; only the reply to the latest one is applied.
     */
    private int requestCount;
    private PrefsStore helper;
    private List<SessionDataBean> sessions = new ArrayList<>();
    private RelativeLayout sessionTitle;
    /**
     * 每页请求的数据条数
     */
    private final int pageSize = 10;
    /**
     * 默认从第一页开始
     */
    private int page = 1;
    /**
     * 上啦刷新时用于标识是否还有更多数据
     */
    private boolean noMoreData = false;
    /**
     * 第一次刚刚访问该页面时需要显示进度条
     */
    private boolean firstLoad = true;
    /**
     * Sent unchanged as the status and type query parameters of every request.
     */
    private int status = 9;
    private int type = 1;


    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_session);
    }

    @Override
    public void initViews() {
        sessionTitle = (RelativeLayout) findViewById(R.id.session_tit);
        sessionTitle.setVisibility(View.GONE);
        recyclerView = (XRecyclerView) findViewById(R.id.rv_view);
        titleView.setText("一口价");
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(true);

        adapter = new SyncAuctionAdapter(this, sessions);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setSessionAdapterListener(this);
        helper = new PrefsStore();
        // Starts a request only if nothing is shown yet and none is running.
        loadIfEmpty();
    }

    private void loadSessions() {
        // After a short page has arrived, calls do nothing until onRefresh clears noMoreData.
        if (noMoreData) {
            return;
        }
        loading = true;
        // Each call takes a new id. A reply whose id no longer equals requestCount is stale: if
        // page 2 is sent as id 2 and a refresh then sends id 3, the later reply for id 2 fails 2
        // != 3 and is dropped.
        final int requestId = ++requestCount;
        HttpGetUtil.get("https://api.auction.example/v4/auction/get_auction_all?page=" + page + "&size=" + pageSize + "&status=" + status + "&type=" + type, new ResponseCallback<SessionData>() {

            @Override
            public void onStart() {
                // The dialog appears only for the first request of the screen; firstLoad is
                // cleared whatever happens next.
                if (firstLoad) {
                    showLoadingDialog("正在加载...");
                }
                firstLoad = false;
            }

            @Override
            public void onSuccess(SessionData list) {
                if (requestId != requestCount) {
                    // A stale reply only stops the load-more footer and leaves loading, page and
                    // the list to the newer request.
                    recyclerView.loadMoreComplete();
                    return;
                }
                OnePriceActivity.this.onRequestDone();
                int imgnum = (int) (Math.random() * 6 + 1);
                for (int i = 0; list.data != null && i < list.data.size(); i++) {
                    // Each session gets an image index: 0 with no images, 1 with exactly one,
                    // otherwise random from 1 to size. For example, with 4 images Math.random() *
                    // 4 + 1 lies in [1, 5) and truncates to 1 to 4.
                    int size = list.data.get(i).product_images == null ? 0 : list.data.get(i).product_images.size();

                    if (size == 1) {
                        list.data.get(i).imgnum = 1;
                    } else if (size > 1) {
                        imgnum = (int) (Math.random() * size + 1);
                        list.data.get(i).imgnum = imgnum;
                    } else {
                        list.data.get(i).imgnum = 0;
                    }
                }

                // Also handles a null data list, which appendSessions treats as the end of the
                // data.
                appendSessions(list.data);
                OnePriceActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (requestId != requestCount) {
                    recyclerView.loadMoreComplete();
                    return;
                }
                OnePriceActivity.this.onRequestDone();
                // A failed load-more rolls page back so the next attempt asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                OnePriceActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void onRequestDone() {
        loading = false;
        recyclerView.refreshComplete();
        // refreshComplete is called every time, but the load-more footer is only stopped for pages
        // after the first.
        if (page != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void onReload() {
        loadSessions();
    }

    @Override
    public void onClick(View v) {

    }

    private void appendSessions(List<SessionDataBean> list) {
        if (list != null) {
            // Page 1 comes from the first load or from a refresh, so it replaces the list instead
            // of extending it.
            if (page == 1) {
                sessions.clear();
            }
            sessions.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // A page shorter than pageSize, for example 7 of 10, ends loading and disables load-more.
        // A full page of 10 keeps it on, so a later short or null reply is what sets the flag.
        if (list == null || (list != null && list.size() < pageSize)) {
            noMoreData = true;
            recyclerView.setLoadingMoreEnabled(false);
        }
        // Visibility depends on the whole accumulated list, so an empty later page does not show
        // the empty view.
        findViewById(R.id.llEmptyView).setVisibility(sessions.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting noMoreData and re-enabling load-more lets a list that had reached its
                // end grow again after a pull.
                page = 1;
                noMoreData = false;
                recyclerView.setLoadingMoreEnabled(true);
                loadSessions();
            }

            @Override
            public void onLoadMore() {
                // Skipped while a request is in flight, so page is not advanced twice for one
                // reply.
                if (!loading) {
                    page++;
                    loadSessions();
                }
            }
        });

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String tag, int position) {
                // Session types "2" and "3" open the synced auction list, and any other type opens
                // the theme auction list; both receive the session's auction_id.
                if (sessions.get(position).type.equals("3") || sessions.get(position).type.equals("2")) {
                    Intent intent = new Intent(OnePriceActivity.this, SyncAuctionDescListActivity.class);
                    intent.putExtra("auction_id", sessions.get(position).auction_id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OnePriceActivity.this, ThemeAuctionListActivity.class);
                    intent.putExtra("auction_id", sessions.get(position).auction_id);
                    startActivity(intent);
                }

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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the key event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    public void loadIfEmpty() {
        if (sessions.size() <= 0 && !loading) {
            loadSessions();
        }
    }
}
