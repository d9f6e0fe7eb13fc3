/*
 * Shows a list of product categories fetched from the server. When a category is tapped, the
 * screen posts an AddProductEvent with type 2 on the EventBus, carrying that category's code and
 * name, and then closes. initView must run before initListener, because the adapter is created in
 * initView and initListener dereferences it. The adapter starts on the empty categories list and
 * is refilled through setNewData when the request succeeds.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import recycler.BaseRecyclerAdapter;

import http.AgentApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CategorySelectAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.SelectCategoryData;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 选择类别
 */
public class ProductSelectCatalogueActivity extends IkanToolBarActivity {

  private Context context;

  private RecyclerView recyclerView;
  private CategorySelectAdapter adapter;
  /**
   * Starts empty so that the adapter can be built before any data arrives.
   */
  private List<SelectCategoryData.DataBean> categories;


  public ProductSelectCatalogueActivity() {
    categories = new ArrayList<>();
  }

  @Override
  protected void initContentView() {
    setContentView(R.layout.auction_theme_rv);
  }

  @Override
  public void initView() {
    context = this;
    recyclerView = (RecyclerView) findViewById(R.id.rv_theme_sele);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    initCategoryAdapter();
  }

  @Override
  public void initData() {
    setTitle("选择类别");
    // requestCategoryList sends the category request.
    requestCategoryList();
  }

  /**
   * 创建类别列表的适配器
   */
  private void initCategoryAdapter() {

    adapter = new CategorySelectAdapter(context, categories);
    adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
    adapter.setLoadMoreView(new LoadMoreView());
    recyclerView.setAdapter(adapter);
  }


  /**
   * 请求类别列表
   */
  public void requestCategoryList() {
    HashMap<String, String> temp = new HashMap<>();
    // The parameter map is empty, so the request is identified by its URL alone.
    AgentApi.fetchSelectCategory(context,temp, "https://api.auction.example/Category/getCategory", new HttpCallback<SelectCategoryData>() {
      @Override
      public void onStart() {
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      @Override
      public void onSuccess(SelectCategoryData data) {
        dismissLoadingDialog();
        // A response with no data leaves the list unchanged and shows the user no message.
        if (data.getData() != null){
          showCategories(data.getData());
        }
      }

      @Override
      public void onFailure(int code, String message) {
        dismissLoadingDialog();
        showLongToast(message);
      }

      @Override
      public void onNetworkUnavailable() {
        showLongToast("网络不可用");
      }
    });
  }

  private void showCategories(List<SelectCategoryData.DataBean> themeData) {
    // Skips the refresh if the response arrives before initView has built the adapter.
    if (adapter != null) {
      adapter.setNewData(themeData);
    }
  }

  @Override
  public void initListener() {
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Reads the item through the activity's own adapter field, using the tapped row's position
        // in the adapter's current data.
        SelectCategoryData.DataBean category = ProductSelectCatalogueActivity.this.adapter.getItem(position);
        // This screen posts 2, while SelectProductFreight posts 5 with the same event class.
        AddProductEvent event = new AddProductEvent(2);
        event.setCategory_code(category.getCodeX());
        event.setCategory_name(category.getAttr_set_name());
        EventBus.getDefault().post(event);
        // The choice is returned only through the posted event, with no setResult, and finishing
        // returns the user to the previous screen.
        finish();

      }
    });
  }
}
