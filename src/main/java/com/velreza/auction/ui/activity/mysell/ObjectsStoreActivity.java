/*
 * Shows a collection list filled with generated demo items, with pull-to-refresh and paged
 * load-more simulated by delayed runnables. Refresh replaces the data with one page of six items.
 * Load-more appends six at a time until eighteen are loaded, but the first attempt after each
 * refresh fails once. The menu text opens MySellAddStoreActivity.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import app.demo.DemoDataFactory;

import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MySellStoreAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;

import de.greenrobot.event.EventBus;

import java.util.Collection;

public class ObjectsStoreActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    /**
     * Number of demo items produced by each refresh or successful load-more.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * Load-more ends once at least this many items are loaded, which is the first page plus two
     * appended pages.
     */
    private static final int PAGE_LOAD_LIMIT = 18;
    private RecyclerView mRecyclerView;
    private MySellStoreAdapter mAdapter;
    /**
     * Milliseconds that each simulated refresh and load-more waits before delivering its result.
     */
    private int mRefreshDelay = 1000;

    private int mLoadedCount = 0;
    private boolean mNoMoreData = false;
    /**
     * False until a load-more after the last refresh has failed; while false, the next load-more
     * fails and sets it, so only the following attempt appends.
     */
    private boolean mRetried;
    private SwipeRefreshLayout mSwipeLayout;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_mysell_store);

    }

    @Override
    public void initTopBar() {
        titleView.setText("藏品库");
        menuTextView.setText("编辑");
        menuTextView.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.mysell_store_rv_list);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.mysell_store_swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initStoreAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initStoreAdapter() {
        mAdapter = new MySellStoreAdapter(PAGE_SIZE);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setPreLoadNumber(3);
        mRecyclerView.setAdapter(mAdapter);
        // Seeds the count from whatever the adapter holds when it is created.
        mLoadedCount = mAdapter.getData().size();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Item clicks only toast the tapped position.
                Toast.makeText(ObjectsStoreActivity.this, Integer.toString(position), Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void initTitle() {

    }


    @Override
    protected void onReload() {
        super.onReload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The menu text, set to the edit label in initTopBar, opens MySellAddStoreActivity.
            case R.id.menu_text:
                startActivity(new Intent(this, MySellAddStoreActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled while a refresh is pending so the two delayed results do not
        // overlap, and it is enabled again once the new page is in.
        mAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(DemoDataFactory.createDemoList(PAGE_SIZE));
                mRetried = false;
                mLoadedCount = PAGE_SIZE;
                mSwipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, mRefreshDelay);
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh is disabled while a load-more is pending and re-enabled at the end of
        // the runnable, whichever branch ran.
        mSwipeLayout.setEnabled(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With 6 items loaded after a refresh, the first load-more fails, the retry
                // appends to reach 12, the next appends to reach 18, and the one after that hits
                // the limit and ends.
                if (mLoadedCount >= PAGE_LOAD_LIMIT) {
                    mAdapter.loadMoreEnd(mNoMoreData);
                } else {
                    if (mRetried) {
                        mAdapter.addData((Collection) DemoDataFactory.createDemoList(PAGE_SIZE));
                        mLoadedCount = mAdapter.getData().size();
                        mAdapter.loadMoreComplete();
                    } else {
                        mRetried = true;
                        Toast.makeText(ObjectsStoreActivity.this, "网络链接错误点击重试", Toast.LENGTH_LONG).show();
                        mAdapter.loadMoreFail();
                    }
                }
                mSwipeLayout.setEnabled(true);
            }
        }, mRefreshDelay);
    }
}
