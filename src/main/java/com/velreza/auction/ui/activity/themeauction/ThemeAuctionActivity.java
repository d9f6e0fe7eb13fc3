/*
 * Shows a paged, pull-to-refresh grid of auction sessions fetched over HTTP, and opens a detail
 * screen for the session that is tapped. initData puts an adapter over sessionList and starts the
 * first load through loadIfEmpty. The refresh and load-more listeners set page and call
 * requestSessions, whose callback gives each session an image count and passes the page to
 * bindSessions. page, noMoreData, isLoading and requestCount are shared by all of these calls.
 * initViews must run before initData, and initData before initListeners, because each uses fields
 * that the earlier step sets.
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

public class ThemeAuctionActivity extends IkanToolBarActivity implements SyncAuctionAdapter.SessionAdapterListener {

    private SyncAuctionAdapter adapter;
    private PrefsStore helper;
    private XRecyclerView recyclerView;
    private List<SessionDataBean> sessionList = new ArrayList<>();

    /**
     * Set when a request starts and cleared only when the latest request finishes; it blocks
     * load-more and loadIfEmpty while a request is pending.
     */
    private boolean isLoading;
    /** Only the reply to the latest request is applied. */
    private int requestCount;
    /**
     * A reply with fewer items than this ends paging.
     */
    private final int pageSize = 10;
    /**
     * One-based page number: load-more advances it, a failure rolls it back, and refresh resets it
     * to 1.
     */
    private int page = 1;
    private boolean noMoreData = false;
    /**
     * Only the very first request shows the loading dialog; later refreshes rely on the list's own
     * spinners.
     */
    private boolean firstLoad = true;
    private RelativeLayout sessionTitleLayout;

    /**
     * Both are sent unchanged as the status and type query parameters.
     */
    private int status = 9;
    private int auctionType = 9;

    //设置布局
    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_session);
    }

    @Override
    public void initViews() {
        sessionTitleLayout = (RelativeLayout) findViewById(R.id.session_tit);
        sessionTitleLayout.setVisibility(View.GONE);
        recyclerView = (XRecyclerView) findViewById(R.id.rv_view);

        titleView.setText("主题拍");
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new SyncAuctionAdapter(ThemeAuctionActivity.this, sessionList);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setSessionAdapterListener(this);
        helper = new PrefsStore();
        loadIfEmpty();
    }

    private void requestSessions() {
        if (noMoreData) {
            return;
        }
        isLoading = true;
        // Each request takes a new id. For example, if a refresh sends request 5 while request 4
        // is still in flight, the reply to 4 sees 4 != 5 and is dropped.
        final int requestId = ++requestCount;
        String url = "https://api.auction-house.example/v4/auction/get_auction_all" + String.format("?page=%s&size=%s&status=%s&type=%s", page, pageSize, status, auctionType);
        HttpGetUtil.get(url, new ResponseCallback<SessionData>() {
            @Override
            public void onStart() {
                if (firstLoad) {
                    showLoadingDialog("正在加载...");
                }
                firstLoad = false;
            }

            @Override
            public void onSuccess(SessionData data) {
                // A stale reply only ends the load-more spinner; the list, page and isLoading are
                // left to the newer request.
                if (requestId != requestCount) {
                    recyclerView.loadMoreComplete();
                    return;
                }
                onLoadFinished();
                int math = (int) (Math.random() * 6) + 1;
                // pick a random image count for each session that has images
                for (int i = 0; data.data != null && i < data.data.size(); i++) {
                    // A session with no image list counts as zero. With 4 images, Math.random()*4
                    // lies in [0,4), the cast gives 0 to 3, and the +1 gives 1 to 4.
                    int size = data.data.get(i).product_images == null ? 0 : data.data.get(i).product_images.size();
                    if (size == 1) {
                        data.data.get(i).imgnum = 1;
                    } else if (size > 1) {
                        int math1 = (int) (Math.random() * size) + 1;
                        data.data.get(i).imgnum = math1;
                    } else {
                        data.data.get(i).imgnum = 0;
                    }
                }

                bindSessions(data.data);
                hideLoading();
            }

            @Override
            public void onFailure(int code, String message) {
                if (requestId != requestCount) {
                    recyclerView.loadMoreComplete();
                    return;
                }
                onLoadFinished();
                // Undoes the increment made in onLoadMore so that the next load-more asks for the
                // same page again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                hideLoading();
            }
        });


    }

    private void onLoadFinished() {
        isLoading = false;
        recyclerView.refreshComplete();
        // Refresh always completes, but the load-more footer is only ended for later pages.
        if (page != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void onReload() {
        requestSessions();
    }

    private void bindSessions(List<SessionDataBean> list) {
        if (list != null) {
            // Page 1 replaces the list, as after a refresh; later pages are appended.
            if (page == 1) {
                sessionList.clear();
            }
            sessionList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        //没有更多数据了
        if (list == null || (list != null && list.size() < pageSize)) {
            noMoreData = true;
            recyclerView.setLoadingMoreEnabled(false);
        }

        // The empty view depends on everything accumulated so far, not only on this page.
        findViewById(R.id.llEmptyView).setVisibility((sessionList.size() != 0) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void initListeners() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting noMoreData matters here: requestSessions returns at once while that
                // flag is set.
                page = 1;
                noMoreData = false;
                recyclerView.setLoadingMoreEnabled(true);
                requestSessions();
            }

            @Override
            public void onLoadMore() {
                // Without this guard, repeated scroll events could advance page more than once for
                // a single pending request.
                if (!isLoading) {
                    page++;
                    requestSessions();
                }
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String value, int position) {

                // Types "3" and "2" open the synchronous description list; every other type opens
                // the theme list. Both receive the session's auction_id.
                if (sessionList.get(position).type.equals("3") || sessionList.get(position).type.equals("2")) {
                    Intent intent = new Intent(ThemeAuctionActivity.this, SyncAuctionDescListActivity.class);
                    intent.putExtra("auction_id", sessionList.get(position).auction_id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ThemeAuctionActivity.this, ThemeAuctionListActivity.class);
                    intent.putExtra("auction_id", sessionList.get(position).auction_id);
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
    public void onClick(View v) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void loadIfEmpty() {
        // Loads only when nothing is shown yet and no request is pending, so repeated calls do not
        // send duplicate requests.
        if (sessionList.size() <= 0 && !isLoading) {
            requestSessions();
        }
    }
}
