/*
 * Sets up a vertical product list backed by productNames, with one header view and one footer view
 * added to its adapter. All setup happens in initViews, and the other lifecycle overrides add no
 * behavior beyond the base class.
 */
package com.velreza.auction.ui.fragment.theme;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import recycler.BaseRecyclerAdapter;
import recycler.ProductRoomAdapter;

import app.base.BaseLoadingFragment;

import com.velreza.auction.R;

import java.util.ArrayList;
import java.util.List;

public class ProductRoomFragment extends BaseLoadingFragment {

    private Context context;
    private RecyclerView productList;
    private ProductRoomAdapter productAdapter;
    private List<String> productNames = new ArrayList<>();
    private View headView;
    private View footView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_room_list, container, false);
    }

    @Override
    public void initViews() {

        // The activity is kept as context because initProductAdapter builds the adapter with it.
        context = getActivity();
        productList = (RecyclerView) findView(R.id.rv_product_room);
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Order matters: the header and footer are added through productAdapter, so it must be
        // created first.
        initProductAdapter();
        addProductHeadView();
        addProductFootView();
    }

    private void initProductAdapter() {

        productAdapter = new ProductRoomAdapter(productNames, context);
        // Rows slide in from the bottom as they appear.
        productAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        productList.setAdapter(productAdapter);
    }

    private void addProductHeadView() {

        // Inflated without a parent and handed to the adapter as its header.
        headView = View.inflate(getActivity(), R.layout.product_room_head, null);
        productAdapter.addHeaderView(headView);

    }

    private void addProductFootView() {

        // Inflated the same way and handed to the adapter as its footer.
        footView = View.inflate(getActivity(), R.layout.product_room_foot, null);
        productAdapter.addFooterView(footView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }


}
