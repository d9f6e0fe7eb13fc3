/*
 * Shows a paged list of notes with pull-to-refresh and load-more at the end of the list, and opens
 * a note's details when an item is tapped. initView binds the views and builds the adapter with a
 * header, then initData sets the titles and requests page 1. showNotes merges each response into
 * the shared notes list. The pageNumber field names the next page to request: a refresh resets it
 * to 1, a successful response advances it, and responses for any other page are discarded. The
 * toolbar title stays transparent until the header's title scrolls above the title line.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.AgentNoteAdapter;

import callback.HttpCallback;

import http.AgentApi;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.AgentNoteData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteListActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
  @BindView(R.id.rv_sell_order)
  RecyclerView mRvSellOrder;
  @BindView(R.id.tv_info)
  TextView mTvInfo;
  @BindView(R.id.my_order_empty)
  LinearLayout mMyOrderEmpty;
  @BindView(R.id.sell_order_swipeLayout)
  SwipeRefreshLayout mSellOrderSwipeLayout;
  @BindView(R.id.tv_order_tit_line)
  TextView mTvOrderTitLine;
  private AppPrefs titleHelper;
  private Activity activity;
  private AgentNoteAdapter adapter;
  private View headerView;
  private TextView headerTitleView;
  /**
   * Reused buffers for getLocationOnScreen in the scroll listener; index 1 holds the on-screen y
   * coordinate.
   */
  int[] tabTitleLocation = new int[2];
  int[] headerLocation = new int[2];
  private List<AgentNoteData.DataBean> notes = new ArrayList<>();
  private Unbinder unbinder;
  private int pageNumber = 1;
  /**
   * Size of the most recent successful page; onLoadMore treats anything under 20 as the end,
   * including the initial 0 before any response arrives.
   */
  private int lastPageCount = 0;

  @Override
  protected void initContentView() {
    setContentView(R.layout.sell_all_order_list);
  }

  @Override
  public void initView() {
    unbinder = ButterKnife.bind(this);
    // Fully transparent until scrolling reveals it or page 1 comes back empty.
    titleView.setTextColor(Color.parseColor("#00ffffff"));
    activity = this;
    mSellOrderSwipeLayout.setOnRefreshListener(this);
    mRvSellOrder.setLayoutManager(new LinearLayoutManager(activity));
    // Must run before addListHeaderView, which adds the header to the adapter created here.
    initNotesAdapter();
    addListHeaderView();
  }

  @Override
  public void initData() {
    titleHelper = new AppPrefs();
    titleView.setText("笔记");
    // headerTitleView exists only after addListHeaderView has run in initView.
    headerTitleView.setText("笔记");
    pageNumber = 1;
    loadNotes("" + pageNumber);
  }

  private void addListHeaderView() {
    headerView = View.inflate(this, R.layout.daka_sell_order_header, null);
    headerTitleView = (TextView) headerView.findViewById(R.id.tv_sell_order_header_title);
    adapter.addHeaderView(headerView);
  }

  private void initNotesAdapter() {
    adapter = new AgentNoteAdapter(activity, notes);
    adapter.setOnLoadMoreListener(this, mRvSellOrder);
    adapter.setPreloadCount(3);
    adapter.setLoadMoreView(new LoadMoreView());
    mRvSellOrder.setAdapter(adapter);
  }

  public void loadNotes(String pageNumber) {
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    // Page numbers are sent as strings; a size of 20 matches the short-page threshold used in
    // showNotes and onLoadMore.
    stringStringHashMap.put("page", pageNumber);
    stringStringHashMap.put("size", "20");
    AgentApi.fetchAgentNote(activity, stringStringHashMap, "https://api2.auction.example/Note/list", new HttpCallback<AgentNoteData>() {
      @Override
      public void onStart() {
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      @Override
      public void onSuccess(AgentNoteData sellOrderListData) {
        // Drops responses that arrive after onDestroy has nulled the adapter, and drops stale
        // ones: if page 3 is in flight when a refresh resets pageNumber to 1, the reply for "3" no
        // longer matches and is ignored.
        if (adapter == null || !pageNumber.equals(NoteListActivity.this.pageNumber + "")) {
          return;
        }
        hideLoading();
        mSellOrderSwipeLayout.setRefreshing(false);
        if (sellOrderListData.getData() != null) {
          mMyOrderEmpty.setVisibility(View.GONE);
          lastPageCount = sellOrderListData.getData().size();
          showNotes(sellOrderListData.getData());
        } else {
          // A null data list counts as an empty page; only on page 1 does it show the empty view
          // and make the title opaque.
          lastPageCount = 0;
          if (NoteListActivity.this.pageNumber == 1) {
            mMyOrderEmpty.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.parseColor("#2d2d2d"));
          } else {
            mMyOrderEmpty.setVisibility(View.GONE);
          }
        }
        // Advanced only after showNotes has read the current value, so the page-1 check there
        // still sees the page being shown.
        NoteListActivity.this.pageNumber++;
      }

      @Override
      public void onFailure(int i, String e) {
        if (adapter == null) {
          return;
        }
        // Marks the load-more row as failed; pageNumber is not advanced, so the next request asks
        // for the same page.
        adapter.loadMoreFail();
        mSellOrderSwipeLayout.setRefreshing(false);
        hideLoading();
        showToast((CharSequence) e);
      }
    });
  }

  private void showNotes(List<AgentNoteData.DataBean> result) {
    // Page 1 replaces the list, as after a refresh; later pages are appended.
    if (pageNumber == 1) {
      notes.clear();
      notes.addAll(result);
    } else {
      notes.addAll(result);
    }
    if (adapter != null) {
      adapter.setNewData(notes);
    }
    // A short page, for example 7 of 20, means there are no more pages, so load-more ends at once;
    // exactly 20 leaves it open.
    if (20 > result.size()) {
      adapter.loadMoreEnd();
    }
  }

  @Override
  public void initListeners() {
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        AgentNoteData.DataBean notes = NoteListActivity.this.adapter.getItem(position);
        // The tapped note's id is passed to NoteDetailsActivity under the extra key note_id.
        Intent intent= new Intent(activity, NoteDetailsActivity.class);
        intent.putExtra("note_id",notes.getId());
        startActivity(intent);
      }
    });
    mRvSellOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The toolbar title shows once the header title has scrolled above the title line.
        mTvOrderTitLine.getLocationOnScreen(tabTitleLocation);
        headerTitleView.getLocationOnScreen(headerLocation);
        // Screen y grows downward, so a title line lower than the header title means the header
        // title has moved above it.
        if (tabTitleLocation[1] > headerLocation[1]) {
          titleView.setTextColor(Color.parseColor("#2d2d2d"));
        } else {
          titleView.setTextColor(Color.parseColor("#00ffffff"));
        }
      }
    });
    adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
        AgentNoteData.DataBean sellOrderListData = NoteListActivity.this.adapter.getItem(position);
        switch (view.getId()) {

        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Unbinding nulls the bound views first; nulling adapter afterwards makes late network
    // callbacks return early.
    unbinder.unbind();
    notes.clear();
    adapter = null;
    notes = null;
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onRefresh() {
    // Resetting to 1 makes showNotes replace the list and makes any in-flight later page stale.
    pageNumber = 1;
    loadNotes("" + pageNumber);
  }

  @Override
  public void onLoadMore() {
    // A short last page means there is nothing more to load.
    if (20 > lastPageCount) {
      adapter.loadMoreEnd();
    } else {
      // pageNumber already points past the last loaded page, because onSuccess advanced it.
      loadNotes("" + pageNumber);
    }
  }
}
