/*
 * Shows the user's saved addresses in a RecyclerView and opens AddAddressActivity either empty,
 * from the add menu item, or with one address for editing. Both launches use the same request
 * code. Any RESULT_OK that comes back reloads the whole list from ApiClient, and onReload does the
 * same.
 */
package com.velreza.auction.ui.activity.user.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspEbUserAddressListBean;
import com.renvitro.bean.AddressInfo;

import adapter.AddressAdapter;

import api.ApiClient;

import layout.GridLayoutFactory;

import callback.ResponseCallback;
import callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址
 */
public class AddressActivity extends IkanToolBarActivity {

    private RecyclerView recyclerView;
    private AddressAdapter adapter;

    /**
     * Backing list for edit lookups; loadAddresses replaces it with the same list it hands to the
     * adapter, so adapter positions index this list.
     */
    private List<AddressInfo> addresses = new ArrayList<>();

    /**
     * Shared by the add and edit launches so that onActivityResult treats both the same way.
     */
    private final int addressRequestCode = 321;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_view);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.my_address));
        setMenu(2, R.mipmap.ic_add, null);

        adapter = new AddressAdapter(getApplicationContext(), addresses);
        recyclerView.setLayoutManager(GridLayoutFactory.create(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        loadAddresses();
    }

    private void loadAddresses() {
        ApiClient.getAddressList(new ResponseCallback<RspEbUserAddressListBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(RspEbUserAddressListBean result) {
                hideLoading();
                // A null result leaves the current list and adapter unchanged, and errors only
                // hide the loading state.
                if (result != null) {
                    addresses = result.ebUserAddressList;
                    adapter.setData(result.ebUserAddressList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
    }

    @Override
    public void initListeners() {
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String item, int position) {

            }
        });

        adapter.setOnEditClickListener(new AddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int pos) {
                // pos indexes addresses, which is the list last given to the adapter; the entry is
                // sent under the "address" key that AddAddressActivity reads to enter edit mode.
                AddressInfo addressInfo = addresses.get(pos);
                Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                intent.putExtra("address", addressInfo);
                startActivityForResult(intent, addressRequestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits come back without RESULT_OK and skip the reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case addressRequestCode:
                    loadAddresses();
                    break;
            }
        }
    }

    @Override
    protected void onReload() {
        loadAddresses();
    }

    @Override
    protected void onMenuClick() {
        Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
        startActivityForResult(intent, addressRequestCode);
    }

    @Override
    public void onClick(View v) {

    }
}
