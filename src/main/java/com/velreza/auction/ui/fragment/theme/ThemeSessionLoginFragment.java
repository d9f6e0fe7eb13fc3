/*
 * Shows theme-session products like the ongoing list, but also passes the stored login setting to
 * the adapter before each data change. initView builds the views and adapter, initData registers
 * with EventBus and creates the preferences store, and initListener attaches the click handlers.
 * setProducts and every handler read localStore, so initData must have run before they do. Login
 * changes arrive as DakaLoginEvent posts handled on the main thread; a state of 13 re-reads the
 * setting and redraws every row. The like button toggles a favorite through a network request, and
 * the tv_see_login button opens the login screen when the setting is 0.
 */
package com.velreza.auction.ui.fragment.theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.base.BaseFragment2;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ThemeSessionAdapter2;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import http.HomeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prefs.AppPrefs;

/**
 * 登录看拍品
 */
public class ThemeSessionLoginFragment extends BaseFragment2 {

    private RecyclerView recyclerView;
    private ThemeSessionAdapter2 adapter;
    /**
     * setProducts replaces this reference with the caller's list, so after that call the fragment
     * and the caller hold the same list object.
     */
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> products;
    private AppPrefs localStore;

    private LinearLayout emptyView;

    public ThemeSessionLoginFragment(){
        // Starting with an empty list lets initAdapter build an adapter before setProducts is ever
        // called.
        this.products = new ArrayList<>();
    }

    /**
     * 创建View
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_list, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stores the caller's list itself, not a copy. If the adapter is already built, it first reads
     * the current login setting into the adapter, so the new rows are drawn with it. A null or
     * empty list then shows the empty panel, and any items hide it. Before the adapter exists,
     * initAdapter later builds over whichever list was stored last.
     */
    public void setProducts(List<ThemeSessionDetailsData.DataBean.ProductsBean> products){
        this.products = products ;
        if(adapter!=null) {
            int login = (int) localStore.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN);
            adapter.setLoginState(login);
            adapter.setNewData(this.products);
            if(this.products!=null&&this.products.size()!=0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyView = (LinearLayout) findView(R.id.my_order_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
    }

    private void initAdapter(){
        adapter = new ThemeSessionAdapter2(products,getActivity());
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ends loading immediately, so no further page is ever requested from here.
                adapter.loadMoreEnd();

            }
        },recyclerView);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // This registration is paired with the unregister in onDestroy; onEventMainThread receives
        // events only between the two.
        EventBus.getDefault().register(this);
        localStore = new AppPrefs();
    }

    @Override
    public void onReload() {

    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                ThemeSessionDetailsData.DataBean.ProductsBean productsBean = ThemeSessionLoginFragment.this.adapter.getItem(position);
                Intent intent = new Intent(ThemeSessionLoginFragment.this.getActivity(), ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", productsBean.getProduct_id());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                ThemeSessionDetailsData.DataBean.ProductsBean productsBean = ThemeSessionLoginFragment.this.adapter.getItem(position);

                // The setting is read once per tap and shared by both buttons below, so both act
                // on the same value.
                int login = (int) localStore.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN);
                switch (view.getId()) {
                    case R.id.rl_like://点赞收藏
                        // A value of 0 opens the login screen for a result with TagState 1 and the
                        // slide-up animation; any other value sends the favorite toggle for the
                        // tapped item.
                        if(login==0){
                            Intent intent = new Intent(getActivity(),DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }else {
                            if(productsBean.getIs_favorite()==0){
                                requestFavorite("3",productsBean.getProduct_id(),0,position);
                            }else{
                                requestFavorite("3",productsBean.getProduct_id(),1,position);
                            }
                        }
                        break;
                    case R.id.tv_see_login://登录看价格
                        // With a non-zero setting this button does nothing.
                        if(login==0){
                            Intent intent = new Intent(getActivity(),DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                        break;
                }
            }
        });

    }

    /**
     * 接收另一个Activity跳转后传递的参数
     */
    public void onNewIntent(Intent intent) {

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events with any state other than 13 are ignored. The null check skips events that arrive
     * before initView has built the adapter. Otherwise it re-reads the setting into the adapter
     * and redraws all rows so each one shows the new state.
     */
    public void onEventMainThread(DakaLoginEvent event){
        if(event.getState()==13){
            if(adapter!=null) {
                int login = (int) localStore.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN);
                adapter.setLoginState(login);
                adapter.refreshAll();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    /**
     * Sends type, favorite_id and is_cancel as strings, with is_cancel turned to text by
     * concatenation. The cached item changes only on success, and a failure shows the returned
     * message in a snackbar.
     */
    private void requestFavorite(final String type, final String id, final int is_cancel, final int position){
        HashMap<String,String> params = new HashMap<>();
        params.put("type",type);
        params.put("favorite_id",id);
        params.put("is_cancel",is_cancel+"");
        HomeRequests.getDakaOut(getActivity(),params,"https://api2.auction-app.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                // The item is found again by the position taken at tap time. is_cancel 0 marks it
                // 1 and is_cancel 1 marks it 0, and only that row is redrawn.
                ThemeSessionDetailsData.DataBean.ProductsBean productsBean = adapter.getItem(position);
                if(is_cancel==0){
                    productsBean.setIs_favorite(1);
                }else {
                    productsBean.setIs_favorite(0);
                }
                if(adapter!=null)adapter.refreshItem(position);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showSnackbar(strMsg);
            }
        });
    }


}
