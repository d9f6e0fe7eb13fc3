/*
 * Shows a list of theme-session products in a RecyclerView and shows an empty-state panel when the
 * list has no items. initView builds the adapter over the fragment's own product list, initData
 * creates the preferences store, and initListener attaches the click handlers. initListener uses
 * adapter and the handlers use localStore, so both setup steps must run first. setProducts refills
 * that same list and refreshes the adapter once it exists. Tapping a row opens the auction room
 * for that product; the like button either opens login or toggles the favorite through a request
 * whose success updates the item and redraws its row.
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

import butterknife.ButterKnife;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ThemeSessionAdapter2;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import http.HomeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prefs.AppPrefs;

public class OngoingProductFragment extends BaseFragment2 {

    private RecyclerView recyclerView;
    private ThemeSessionAdapter2 adapter;
    /**
     * setProducts clears and refills this same instance rather than assigning a new one, so the
     * list passed to the adapter in initAdapter is the one that changes.
     */
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> products;
    private AppPrefs localStore;

    private LinearLayout emptyView;

    public OngoingProductFragment(){
        // The list is created here so that setProducts can clear it, and initAdapter can pass it,
        // before any data arrives.
        this.products = new ArrayList<>();
    }

    public static OngoingProductFragment newInstance() {
        return new OngoingProductFragment();
    }

    /**
     * Before the views exist the adapter is null, so this only stores the items, and initAdapter
     * later builds over them. Once the adapter is built, the list is handed to it and the empty
     * panel is toggled: 0 items make the panel VISIBLE, and 3 items hide it.
     */
    public void setProducts(List<ThemeSessionDetailsData.DataBean.ProductsBean> products){

        // Clearing first makes each call a replacement rather than an append; a call with 5 items
        // followed by one with 2 leaves 2.
        this.products.clear();
        this.products.addAll(products);
        if(adapter!=null) {
            adapter.setDataList(this.products);
            adapter.setNewData(this.products);
            if(this.products!=null&&this.products.size()!=0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_list, container, false);
    }

    /**
     * 将View绑定到Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyView = (LinearLayout) findView(R.id.my_order_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initAdapter registers the load-more listener against recyclerView, so it runs after the
        // view is found and its layout manager is set.
        initAdapter();
    }

    private void initAdapter(){
        adapter = new ThemeSessionAdapter2(products,getActivity());
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        // The load-more callback ends loading at once, so reaching the bottom never fetches
        // another page; the list changes only through setProducts.
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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

        // The like-button handler reads the login setting through this store, so initData has to
        // run before any tap is handled.
        localStore = new AppPrefs();
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The field is named through OngoingProductFragment.this because the callback's
                // own adapter parameter shadows it here.
                ThemeSessionDetailsData.DataBean.ProductsBean productsBean = OngoingProductFragment.this.adapter.getItem(position);
                Intent intent = new Intent(OngoingProductFragment.this.getActivity(), ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", productsBean.getProduct_id());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                ThemeSessionDetailsData.DataBean.ProductsBean productsBean = OngoingProductFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_like://点赞收藏
                        // A DAKA_LOGIN value of 0 opens the login screen for a result instead of
                        // calling the favorite service; any other value goes on to the toggle.
                        if((int)localStore.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_LOGIN)==0){
                            Intent intent1 = new Intent(getActivity(),DakaLoginActivity.class);
                            intent1.putExtra("TagState",1);
                            startActivityForResult(intent1, 1065);
                            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

                        }else {
                            // An is_favorite of 0 sends is_cancel 0, and any other value sends 1.
                            // The request therefore asks for the opposite of the current state,
                            // and onSuccess writes that state back.
                            if(productsBean.getIs_favorite()==0){
                                requestFavorite("3",productsBean.getProduct_id(),0,position);
                            }else{
                                requestFavorite("3",productsBean.getProduct_id(),1,position);
                            }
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    /**
     * All three values go out as strings; is_cancel is turned to text by concatenation, so 1
     * becomes "1". The item is changed only after success, so a failure leaves the flag as it was
     * and shows the returned message in a snackbar.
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
                // The item is looked up again by the position captured at tap time. is_cancel 0
                // sets the flag to 1 and is_cancel 1 sets it to 0, and then only that row is
                // redrawn.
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
