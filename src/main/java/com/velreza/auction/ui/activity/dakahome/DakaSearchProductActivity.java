/*
 * Searches products by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. initView sets up the list and adapter, and initData registers for login events and
 * runs a first search when the launching intent carries a keyword. initListener wires the keyboard
 * search action and item clicks, and it uses the adapter created in initView. searchProducts sends
 * the keyword with page and a fixed size of 15, and on success hands rows to showProducts and then
 * advances page, so page holds the next page to fetch. Tapping the like area toggles a favorite
 * when logged in or opens the login screen otherwise.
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
import com.velreza.auction.adapter.list.ThemeSessionProductAdapter;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeProductSearchData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import app.util.AppUtils;

import http.HomeRequests;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both listeners so that the swipe layout calls onRefresh and the adapter calls
 * onLoadMore on this same object.
 */
public class DakaSearchProductActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnLoadMoreListener {
    @BindView(R.id.iv_home_search_back)
    ImageView mIvHomeSearchBack;
    @BindView(R.id.iv_home_search_cancel)
    TextView mIvHomeSearchCancel;
    @BindView(R.id.ed_home_serach)
    EditText mEdHomeSerach;
    @BindView(R.id.rl_seach_tit)
    RelativeLayout mRlSeachTit;
    @BindView(R.id.tv_syn_tit_line)
    TextView mTvSynTitLine;
    @BindView(R.id.rl_syn_tit)
    RelativeLayout mRlSynTit;
    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    @BindView(R.id.rv_home_product_search)
    RecyclerView mRvHomeProductSearch;
    @BindView(R.id.product_search_swipe)
    SwipeRefreshLayout mProductSearchSwipe;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;

    /**
     * Alias for this, used inside anonymous listeners where this would mean the listener itself.
     */
    private Activity activity;
    /**
     * Rows gathered across every loaded page; cleared whenever page 1 is shown again.
     */
    private List<HomeProductSearchData.DataBean> productList = new ArrayList<>();
    private ThemeSessionProductAdapter adapter;
    private AppPrefs prefs;
    /**
     * Number of the next page to request; set to 1 before each fresh search and incremented after
     * every successful response.
     */
    private int page = 1;
    /**
     * Row count of the last non-null page; starting at 15 lets the first load-more run. If a page
     * returns 9 rows this becomes 9, and the next onLoadMore ends paging without a request.
     */
    private int lastPageSize = 15;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_home_search_product);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        activity = this;

        //初始化recylerview
        mRvHomeProductSearch.setLayoutManager(new LinearLayoutManager(DakaSearchProductActivity.this));

        //列表刷新
        mProductSearchSwipe.setOnRefreshListener(this);

        initProductAdapter();
    }

    private void initProductAdapter() {//初始化适配器
        adapter = new ThemeSessionProductAdapter(productList, activity);
        adapter.setOnLoadMoreListener(this, mRvHomeProductSearch);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());

        //设置适配器显示
        mRvHomeProductSearch.setAdapter(adapter);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        prefs = new AppPrefs();

        //获取上一个页面传递过来的搜索字段
        String searchStr = getIntent().getStringExtra("search");
        //如果有值，直接设置搜索框文字
        mEdHomeSerach.setHint("搜索拍品");
        mEdHomeSerach.setText(searchStr);
        // Puts the cursor after the prefilled keyword so typing continues at the end.
        if (!TextUtils.isEmpty(searchStr))
            mEdHomeSerach.setSelection(searchStr.length());
        // A missing or empty keyword triggers no search, so the list stays empty until the user
        // searches.
        if (!TextUtils.isEmpty(searchStr)) {
            page = 1;
            searchProducts(searchStr);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        //点击收缩键盘
        mEdHomeSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search resets page to 1 so the new results replace the list instead
                // of being appended.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                    //收缩键盘
                    AppUtils.hideKeyboard(DakaSearchProductActivity.this);
                    //搜索
                    page = 1;
                    searchProducts(mEdHomeSerach.getText().toString().trim());
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Reads the row through the typed adapter field rather than the untyped callback
                // parameter.
                HomeProductSearchData.DataBean dataBean = DakaSearchProductActivity.this.adapter.getItem(position);
                Intent intent = new Intent(activity, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", dataBean.getProduct_id());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                HomeProductSearchData.DataBean dataBean = DakaSearchProductActivity.this.adapter.getItem(position);
                // The stored login setting is cast to int, and the branches below treat 0 as
                // logged out.
                int login = (int) prefs.getSetting(DakaSearchProductActivity.this, AppPrefs.SettingKey.DAKA_LOGIN);
                switch (view.getId()) {
                    case R.id.rl_like:
                        if (login != 0) {//在登陆情况下
                            // is_favorite 0 sends is_cancel 0 to add the favorite; any other value
                            // sends is_cancel 1 to remove it.
                            if (dataBean.getIs_favorite() == 0) {//未关注
                                toggleFavorite("3", dataBean.getProduct_id(), 0, position);
                            } else {//已关注
                                toggleFavorite("3", dataBean.getProduct_id(), 1, position);
                            }
                        } else {//是未登录状态
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                        break;
                    // This view acts only when logged out; taps while logged in do nothing.
                    case R.id.tv_see_login://未登录状态下跳转到登陆界面
                        if (login == 0) {//未登录状态
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                        break;
                }
            }
        });
    }

    //搜索拍品
    private void searchProducts(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page + "");
        params.put("size", "15");
        HomeRequests.searchProducts(activity, params, "https://api.shop.example/Product/search", new HttpCallback<HomeProductSearchData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeProductSearchData data) {
                dismissLoadingDialog();
                mProductSearchSwipe.setRefreshing(false);
                // Turns load-more back on, since onRefresh switches it off while a pull-to-refresh
                // is running.
                adapter.setEnableLoadMore(true);
                // A null row list on page 1 means no results, so the list is emptied; on a later
                // page it means paging is over.
                if (data.getData() != null) {//有数据
                    lastPageSize = data.getData().size();
                    //刷新数据
                    showProducts(data.getData());
                } else {//么有数据
                    if (page == 1) {
                        productList.clear();
                        adapter.setNewData(productList);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Runs after every success, including a null result. A first search requests page
                // 1 and leaves page at 2, so the next load-more asks for page 2.
                page++;
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mProductSearchSwipe.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                // page above 1 here means a load-more failed; page is not advanced on failure, so
                // a retry requests the same page.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                //网络请求失败
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }


    /**
     * Refreshes the adapter's mode from the current login setting, then replaces the rows on page
     * 1 or appends them on later pages.
     */
    private void showProducts(List<HomeProductSearchData.DataBean> data) {
        if (adapter != null) {
            int login = (int) prefs.getSetting(DakaSearchProductActivity.this, AppPrefs.SettingKey.DAKA_LOGIN);
            adapter.setMode(login);

        }
        // Page 1 clears the old rows; later pages append and tell the adapter that the load-more
        // finished.
        if (page == 1) {
            productList.clear();
            productList.addAll(data);
            adapter.setNewData(data);
        } else {
            productList.addAll(data);
            adapter.setNewData(productList);
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted DakaLoginEvent. Only state 13 is
     * handled: it rereads the login setting and redraws every row.
     */
    public void onEventMainThread(DakaLoginEvent event) {
        switch (event.getState()) {
            case 13:
                if (adapter != null) {
                    int login = (int) prefs.getSetting(DakaSearchProductActivity.this, AppPrefs.SettingKey.DAKA_LOGIN);
                    adapter.setMode(login);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void closeSoftKeyboard() {
        // 隐藏键盘载入中
        View vv = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, so the keyboard is hidden
        // only once there is a window token.
        if (vv != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vv.getWindowToken(), 0);
        }
    }

    @Override
    @OnClick({R.id.iv_home_search_back, R.id.iv_home_search_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel also closes any open DakaHomeSearchActivity through ActivityStack, while back
            // closes only this screen.
            case R.id.iv_home_search_cancel:
                ActivityStack.getInstance().finishActivityOfClass(DakaHomeSearchActivity.class);
                finish();
                break;
            case R.id.iv_home_search_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Disables load-more during a refresh so both requests do not run at once; the request
        // callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        mProductSearchSwipe.setRefreshing(true);
        page = 1;

        searchProducts(mEdHomeSerach.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        // A last page with fewer than 15 rows means no further pages, so paging ends without a
        // network call.
        if (15 > lastPageSize) {
            adapter.loadMoreEnd();
        } else {
            searchProducts(mEdHomeSerach.getText().toString().trim());
        }
    }

    //点击关注
    private void toggleFavorite(String type, String favorite_id, int is_cancel, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favorite_id);
        params.put("is_cancel", is_cancel + "");
        HomeRequests.getDakaOut(activity, params, "https://api.shop.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();
                // The row is looked up again by its tap-time position once the response arrives.
                HomeProductSearchData.DataBean dataBean = adapter.getItem(position);

                if (is_cancel == 0) {//关注
                    dataBean.setIs_favorite(1);
                } else {//取消关注
                    dataBean.setIs_favorite(0);
                }
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }
}
