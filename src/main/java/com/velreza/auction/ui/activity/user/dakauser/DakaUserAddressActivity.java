/*
 * Lists the user's saved addresses in a RecyclerView loaded with the token kept in preferences.
 * The menu item toggles the adapter between two modes. Delete posts the address id and reloads,
 * and add or edit opens DakaAddAddressActivity for a result. A RESULT_OK result reloads the list.
 * After each load the addresses field holds the same list given to the adapter, so adapter
 * positions map straight to address objects for delete and edit.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.DakaAddressData;
import com.velreza.auction.bean.dakarsp.RepRegistData;
import com.squareup.okhttp.FormEncodingBuilder;

import adapter.AddressAdapter;

import layout.GridLayoutFactory;

import http.ApiClient2;

import callback.ItemClickListener;
import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址管理界面
 */

public class DakaUserAddressActivity extends IkanToolBarActivity {


    RelativeLayout addAddressButton;
    RecyclerView addressList;

    AddressAdapter addressAdapter;
    PrefsStore tokenStore;
    String token;
    /**
     * 1 means the menu reads "编辑" and the adapter is in mode 0; 0 means the menu reads "完成" and
     * the adapter is in mode 1, so the two values are opposite.
     */
    private int editMode = 1;
    /**
     * One request code serves both add and edit, so either screen returning RESULT_OK triggers the
     * same reload.
     */
    private final int addRequestCode = 321;

    /**
     * Replaced with the server list on each successful load; delete and edit read it by the
     * position the adapter reports.
     */
    private List<DakaAddressData.DataBean> addresses = new ArrayList<>();


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_address);
    }

    @Override
    public void initViews() {
        addressList = (RecyclerView) findViewById(R.id.rv_daka_address);
        addAddressButton = (RelativeLayout) findViewById(R.id.bt_daka_add_address);
    }

    @Override
    public void initData() {
        tokenStore = new PrefsStore();
        // Read once here; every load and delete request in this screen uses this token.
        token = (String)tokenStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        setTitle(getString(R.string.my_address));
        setMenu(1, 0, "编辑");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_text_color_3));
        addressAdapter = new AddressAdapter(getApplicationContext(), addresses);
        addressList.setLayoutManager(GridLayoutFactory.create(getApplicationContext()));
        addressList.setAdapter(addressAdapter);
        loadAddresses();
    }

    @Override
    protected void onMenuClick() {
        // Both branches also collapse any expanded row with -1 before switching the adapter mode.
        if(editMode == 0) {
            setMenu(1, 0, "编辑");
            editMode = 1;
            // 编辑模式 0
            addressAdapter.setExpandedPosition(-1);
            addressAdapter.setEditMode(0);
        } else {
            // 完成模式 1
            setMenu(1, 0, "完成");
            editMode = 0;
            addressAdapter.setExpandedPosition(-1);
            addressAdapter.setEditMode(1);

        }
    }


    private void loadAddresses() {

        ApiClient2.getUserAddress("https://api.shop.example/v1/user/get_user_address?token=" + token, new ResponseCallback<DakaAddressData>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(DakaAddressData object) {
                hideLoading();
                if (object != null) {
                    // The field and the adapter get the same list so positions stay in step; a
                    // null response leaves both unchanged.
                    addresses = object.getData();
                    addressAdapter.setData(object.getData());
                }
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                hideLoading();
                showToast(message);
            }
        });

    }


    @Override
    public void initListeners() {
        addAddressButton.setOnClickListener(this);
        addressAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String data, int tag) {

            }
        });
        addressAdapter.setAddressItemListener(new AddressAdapter.OnAddressItemListener() {
            @Override
            public void onItemClick(int posotion) {

                // 选中该地址
                addressAdapter.setSelectedPosition(posotion);

            }

            @Override
            public void onDeleteClick(int posotion) {
                // Collapses the expanded row first, then deletes by the id of the address at that
                // position in the current list.
                addressAdapter.setExpandedPosition(-1);
                DakaAddressData.DataBean address = addresses.get(posotion);
                deleteAddress(address.getId());
            }

            @Override
            public void onEditClick(int posotion) {
                DakaAddressData.DataBean address = addresses.get(posotion);
                Intent intent = new Intent(getApplicationContext(), DakaAddAddressActivity.class);
                // The address object goes to the edit screen as an extra, so DataBean must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("address", address);
                startActivityForResult(intent, addRequestCode);

            }
        });

        // Any item click through this listener clears the selected position with -1.
        addressAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String data, int tag) {
                addressAdapter.setSelectedPosition(-1);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_daka_add_address:
                Intent intent = new Intent(DakaUserAddressActivity.this, DakaAddAddressActivity.class);
                startActivityForResult(intent, addRequestCode);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads only for RESULT_OK with request code 321; a cancelled add or edit
        // leaves the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case addRequestCode:
                        loadAddresses();
                        break;

                }

                break;

            default:
                break;
        }
    }


    // 删除地址：
    private void deleteAddress(String id) {

        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Sends the stored token with the address id; on success the server's message is shown and
        // the whole list is loaded again.
        builder.add("token", token);
        builder.add("address_id", id);

        ApiClient2.postDeleteAddress(builder, "https://api.shop.example/v1/user/del_user_address", new ResponseCallback<RepRegistData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RepRegistData object) {

                dismissLoadingDialog();
                showToast(object.message);
                loadAddresses();
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                dismissLoadingDialog();
                showToast(message);

            }
        });
    }




}
