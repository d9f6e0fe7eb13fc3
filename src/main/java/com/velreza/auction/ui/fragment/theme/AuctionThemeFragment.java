/*
 * Fetches the running auction themes once and shows them in two linked lists: a category list and
 * a sticky-header goods list. A successful response goes through setData into bindThemeLists,
 * which flattens every category's items into listBeen and records in categoryPosition the row
 * where each category starts. Tapping a category jumps the goods list to its starting row, and
 * scrolling the goods list highlights the category of the top visible row. Tapping a goods row
 * opens the session list for it. The listeners rely on the adapters and both index lists, which
 * exist only after a response has been bound.
 */
package com.velreza.auction.ui.fragment.theme;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import app.base.BaseLoadingFragment;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CategoryAdapter;
import com.velreza.auction.adapter.list.GoodsStickyAdapter;
import com.velreza.auction.bean.dakabean.AuctionThemeData;
import com.velreza.auction.bean.dakabean.AuctionThemeData.DataBean;
import com.velreza.auction.bean.dakabean.AuctionThemeData.DataBean.ListBean;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;

import http.AuctionThemeApi;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AuctionThemeFragment extends BaseLoadingFragment {

    private String paramFirst;
    private String paramSecond;

    // 专场分类列表视图
    private ListView categoryList;
    // 商品分类列表视图
    private StickyListHeadersListView goodsList;

    private AppPrefs cache;
    // 分类位置
    private List<Integer> categoryPosition = new ArrayList<>();
    // reponse's data bean
    private List<DataBean> dataBeen = new ArrayList<>();
    /**
     * Flat rows for the goods list, in category order; each row carries its category index, and a
     * category with no items contributes one placeholder row.
     */
    private List<ListBean> listBeen = new ArrayList<>();

    private CategoryAdapter categoryAdapter;
    private GoodsStickyAdapter goodsAdapter;
    // 主题信息数据接口响应体
    private AuctionThemeData data;
    private CategorySyncScrollListener categorySyncScrollListener;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_auction_theme, container, false);
    }

    /**
     * 获取网络数据后要设置数据并更新UI
     * @param data 网络数据
     */
    private void setData(AuctionThemeData data) {
        this.data = data;
        bindThemeLists();

    }

    @Override
    public void initViews() {
        categoryList = (ListView) findView(R.id.goodsCateGoryList);
        goodsList = (StickyListHeadersListView) findView(R.id.goodsList);
    }

    @Override
    public void initData() {

        cache = new AppPrefs();

    }


    /**
     * Walks the categories with i counting rows added so far and j counting categories. For
     * category A with 2 items, B empty and C with 1 item, the rows are A0, A1, a placeholder for B
     * and C0, with category indexes 0, 0, 1, 2, and categoryPosition becomes 0, 2, 3.
     */
    private void bindThemeLists() {
        if (data != null) {
            int i = 0;
            int j = 0;
            for (DataBean dataBean : data.getData()) {
                dataBeen.add(dataBean);
                if (dataBean.getList() != null && dataBean.getList().size() != 0) {
                    boolean flag = true;
                    for (ListBean listBean : dataBean.getList()) {
                        // Only the first item of a category records its start row, and it does so
                        // before i advances.
                        if (flag) {
                            categoryPosition.add(i);
                            flag = false;
                        }
                        i++;
                        listBean.setCategoryPosition(j);
                        listBeen.add(listBean);
                    }
                } else {
                    ListBean otherBean = new ListBean();
                    otherBean.setCategoryPosition(j);
                    // Value 6 marks the placeholder so the goods click listener opens nothing for
                    // it.
                    otherBean.setYesandno(6);

                    listBeen.add(otherBean);
                    // The placeholder takes one row, so i still advances by one.
                    categoryPosition.add(i++);
                }
                j++;
            }

            goodsAdapter = new GoodsStickyAdapter(listBeen, getActivity(), dataBeen);
            goodsAdapter.setContext(getActivity());
            goodsList.setAdapter(goodsAdapter);

            categoryAdapter = new CategoryAdapter(dataBeen, getActivity());
            categoryList.setAdapter(categoryAdapter);

            // Installed only after categoryAdapter is created, because onScroll updates it.
            categorySyncScrollListener = new CategorySyncScrollListener();
            goodsList.setOnScrollListener(categorySyncScrollListener);

        }
    }



    private void requestRunningThemes() {

        HashMap<String, String> params = new HashMap<>();
        AuctionThemeApi.fetchAuctionTheme(getActivity(), params, "https://api.example/Auction/getRunningList", new HttpCallback<AuctionThemeData>() {
            @Override
            public void onSuccess(AuctionThemeData result) {
                dismissDialog();
                setData(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // On failure the lists keep whatever they showed before.
                showToast((CharSequence) msg);
            }

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }
        });

    }

    public void setParams(String param1, String param2) {
        paramFirst = param1;
        paramSecond = param2;
    }

    @Override
    public void onTaskStart() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void initListeners() {
        // open the capability of sticky list items
        goodsList.setDrawingListUnderStickyHeader(true);
        goodsList.setAreHeadersSticky(true);

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (categoryPosition != null) {
                    // Category list positions match categoryPosition indexes because both come
                    // from the same pass over the response categories.
                    goodsList.setSelection(categoryPosition.get(position));

                }
            }
        });
        goodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListBean bean = goodsAdapter.getItem(position);

                // Placeholder rows for empty categories are skipped; any other row opens its
                // session.
                if (bean.getYesandno() != 6) {
                    //跳转到专场中
                    Intent intent = new Intent(getActivity(), ThemeSessionList.class);
                    intent.putExtra("sessionid", bean.getAuction_id());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // isLoaded is never reset in this class, so the themes are requested once per fragment
        // instance.
        if (!isLoaded) {
            requestRunningThemes();
            isLoaded = true;
        }
    }

    private class CategorySyncScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Guards against positions past the flat rows, for example when no rows exist.
            if (firstVisibleItem >= listBeen.size()) {
                return;
            }
            // Updates the highlight only when the top row belongs to a different category, so
            // scrolling within one category does not refresh the category list. For rows with
            // category indexes 0, 0, 1, moving the top from row 1 to row 2 selects category 1.
            if (selectedCategory != listBeen.get(firstVisibleItem).getCategoryPosition()) {
                selectedCategory = listBeen.get(firstVisibleItem).getCategoryPosition();
                categoryAdapter.setSelectedPosition(listBeen.get(firstVisibleItem).getCategoryPosition());
                categoryAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Category currently highlighted by scrolling; it starts at 0, the first category.
     */
    private int selectedCategory;

    private boolean isLoaded = false;

}
