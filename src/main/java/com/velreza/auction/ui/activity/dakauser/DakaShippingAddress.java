/*
 * Shows the user's shipping addresses in a RecyclerView and lets them add, edit, delete or set a
 * default address. Each change goes through a server call whose callback updates the shared
 * mAddressList in place and then refreshes the adapter. The setup hooks split the work: initViews
 * sets the layout, initTopBar binds the views, and loadData reads sourceTag, builds the adapter
 * and requests the list. initTitle installs listeners on mAdapter, so it must run after loadData
 * has created the adapter. Add and edit both open DakaAddAddress with request code 1054, and a
 * 1055 result reloads the list; with sourceTag 1, tapping a row returns that address with result
 * code 1059.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.AddressListAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserAddressListData;

import app.util.ScreenUtils;

import de.greenrobot.event.EventBus;

import http.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址
 */

public class DakaShippingAddress extends IkanToolBarActivity{
    /**
     * Filled by ButterKnife.bind in initTopBar through the generated binding class.
     */
    @BindView(R.id.rv_address)
    RecyclerView        mRvAddress;
    /**
     * Placeholder made visible only when the list response carries null data, and hidden whenever
     * data arrives.
     */
    @BindView(R.id.rl_null_address)
    RelativeLayout mRlNullAddress;

    private Context context;
    /**
     * Read from the "sourceTag" intent extra in loadData, defaulting to 0; it is handed to the
     * adapter and checked on row taps.
     */
    private int sourceTag=0;//1：从确认订单进入，选中地址后返回
    /**
     * The adapter is built over this same instance, so the callbacks below edit it in place and
     * then notify the adapter instead of passing a new list.
     */
    private List<UserAddressListData.DataBean> mAddressList = new ArrayList<>();
    private AddressListAdapter mAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_my_userinfo_address);
    }

    @Override
    public void initTopBar() {
        // Binding has to happen before loadData uses mRvAddress, otherwise that field is still
        // null.
        ButterKnife.bind(this);
        context = this;
        titleView.setText("选择收货地址");
        menuTextView.setText("添加新地址");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    }

    @Override
    public void loadData() {
        // Registered here and unregistered in onDestroy; the only event method on this class takes
        // MyUserInfo on the main thread.
        EventBus.getDefault().register(this);
        sourceTag = this.getIntent().getIntExtra("sourceTag", 0);
        mRvAddress.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives sourceTag at construction as well as the list; click listeners are
        // attached to it later in initTitle.
        mAdapter = new AddressListAdapter(mAddressList, sourceTag);
        mRvAddress.setAdapter(mAdapter);

        requestAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initTitle() {
        //直接添加地址
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DakaShippingAddress.this, DakaAddAddress.class);
                // Request code 1054 is shared with the edit path; onActivityResult reloads only
                // when the result code is 1055.
                startActivityForResult(intent, 1054);
            }
        });

        //设置默认地址,修改，删除地址
        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The item at the tapped position is cast to DataBean, and the id of the clicked
                // child view picks which action runs.
                UserAddressListData.DataBean dataBean = (UserAddressListData.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    //设置默认地址
                    case R.id.ll_set_default:
                        setDefaultAddress(dataBean.getId(), position);
                        break;
                    //修改地址
                    case R.id.tv_edit_address:
                        openEditAddress(dataBean);
                        break;
                    //删除地址
                    case R.id.tv_del_address:
                        // The int id becomes a string here because deleteAddress sends it as a
                        // string form value.
                        showDeleteDialog("" + dataBean.getId(), position);
                        break;
                }
            }
        });
        //适配器点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Outside pick mode (any sourceTag other than 1) row taps do nothing.
                if(sourceTag==1){
                    UserAddressListData.DataBean dataBean= mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("orderItem",dataBean);
                    // The caller receives the tapped bean under "orderItem" with result code 1059,
                    // and this screen closes.
                    setResult(1059,intent);
                    finish();
                }
            }
        });
    }


    /**
     * 显示删除地址的Dialog
     */
    private void showDeleteDialog(final String useraddressId, final int position) {
        // Inflated without a parent; the two text views inside serve as the confirm and cancel
        // buttons.
        final View v = View.inflate(this, R.layout.daka_del_address_dialog, null);
        TextView deleteDialog = (TextView) v.findViewById(R.id.tv_order_confirm);
        TextView cancelDialog = (TextView) v.findViewById(R.id.tv_order_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        // 设置对话框不可取消
        dialog.setCancelable(false);
        dialog.show();
        // Width is 13/14 of the screen using integer division first: a 1080 px screen gives 1080 /
        // 14 = 77, then 77 * 13 = 1001 px; height wraps the content.
        dialog.setContentView(v);
        // 设置Dialog大小
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog closes; the loading dialog shown in onStart
                // covers the wait.
                deleteAddress(useraddressId, position);
                dialog.dismiss();
            }
        });
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 删除地址
     *
     * @param addressId
     */
    private void deleteAddress(String addressId, final int position) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("user_address_id", addressId);
        UserApi.fetchDakaOut14(this, dataMap, "https://api.shop.example/User/delUserAddress"
                , new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut _out) {
                        dismissLoadingDialog();
                        if (mAddressList != null && mAddressList.size() > 0) {
                            // Removes by the position captured at click time, so the list must
                            // keep the same order until the response arrives.
                            mAddressList.remove(position);
                            mAdapter.notifyListChanged();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        dismissLoadingDialog();
                        showLongToast(error);
                    }
                });
    }

    /**
     * 打开编辑地址，并且将其中的内容传递到编辑次地址
     *
     * @param bean
     */
    private void openEditAddress(UserAddressListData.DataBean bean) {
        Intent intent = new Intent(this, DakaAddAddress.class);
        // Unlike the add path, this passes addressTag 1 and the selected bean as extras.
        intent.putExtra("addressTag", 1);
        intent.putExtra("useraddresslist", bean);
        startActivityForResult(intent, 1054);
    }

    /**
     * 设为默认地址
     *
     * @param addressId
     */
    private void setDefaultAddress(int addressId, final int position) {

        HashMap<String, String> dataMap = new HashMap<>();
        // Sent as a string form value under the same key the delete call uses.
        dataMap.put("user_address_id", "" + addressId);
        UserApi.fetchDakaOut13(this, dataMap, "https://api.shop.example/User/setDefaultAddress"
                , new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut _out) {
                        dismissLoadingDialog();
                        showLongToast("设置成功");
                        // Every entry flagged 1 is reset to 0, and then the clicked entry gets 1,
                        // so only that entry keeps the value 1 and no refetch is needed.
                        for (UserAddressListData.DataBean dataBean : mAddressList) {
                            if (dataBean.getDefaultX() == 1) {
                                dataBean.setDefaultX(0);
                            }
                        }
                        // Uses the position from the click, like deleteAddress.
                        mAddressList.get(position).setDefaultX(1);
                        if (mAdapter != null) {
                            mAdapter.refreshItems();
                        }

                    }

                    @Override
                    public void onFailure(int code, String error) {
                        dismissLoadingDialog();
                        showLongToast(error);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in loadData so the bus does not keep this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MyUserInfo _userInfo) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a back press that returns the cancelled code, leaves the
        // list untouched.
        if (requestCode == 1054 && resultCode == 1055) {
            requestAddressList();
        }
    }

    public void requestAddressList() {
        // The list request sends no parameters.
        HashMap<String, String> dataMap = new HashMap<>();

        UserApi.fetchUserAddressList(this, dataMap, "https://api.shop.example/User/userAddressList"
                , new HttpCallback<UserAddressListData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(UserAddressListData _out) {
                        dismissLoadingDialog();
                        // Null data shows the empty placeholder and keeps the old rows; a non-null
                        // but empty list hides the placeholder and clears the rows.
                        if (_out.getData() != null) {
                            mRlNullAddress.setVisibility(View.GONE);
                            updateAddressList(_out.getData());
                        }else{
                            mRlNullAddress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        dismissLoadingDialog();
                        showLongToast(error);
                    }
                });
    }

    /**
     * 更新地址列表所需的数据
     *
     * @param _listBeen
     */
    private void updateAddressList(List<UserAddressListData.DataBean> _listBeen) {
        // Both branches leave mAddressList holding exactly the new items, since clearing an
        // already empty list changes nothing.
        if (mAddressList == null || mAddressList.size() == 0) {
            mAddressList.addAll(_listBeen);
        } else {
            mAddressList.clear();
            mAddressList.addAll(_listBeen);
        }
        // The adapter is given the same list instance it was built with.
        mAdapter.setNewData(mAddressList);
    }






}
