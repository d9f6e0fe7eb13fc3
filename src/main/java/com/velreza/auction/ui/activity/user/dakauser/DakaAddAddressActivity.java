/*
 * Lets the user enter a consignee name, phone, area and street address, and either creates a new
 * address or edits one passed in under the "address" intent extra. initData picks the mode from
 * whether that extra is present and, in edit mode, fills the form from it. The area comes from a
 * picker dialog, which stores province, city and district and sets areaSelected. Saving first runs
 * validateInput, which copies the field texts into member fields, and only then posts a form with
 * the stored token to the add or edit endpoint. On success the server message is shown and the
 * activity finishes with RESULT_OK.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.DakaAddressData;
import com.velreza.auction.bean.dakarsp.RepRegistData;
import com.velreza.auction.bean.req.ReqEbUserAddressAddBean;
import com.velreza.auction.bean.rsp.RspEbUserAddressDeleteBean;
import com.velreza.auction.view.AreaPickerDialog;
import com.velreza.auction.view.ClearEditText;
import com.renvitro.bean.AddressInfo;
import com.squareup.okhttp.FormEncodingBuilder;

import api.ApiClient;

import http.ApiClient2;

import callback.ResponseCallback;

import util.ConfirmDialog;
import util.InputFormatter;

import prefs.PrefsStore;

import log.Logger;

import dialog.DialogUtil;

import java.io.Serializable;

/**
 * initData writes to the views looked up in initViews, so initViews must run before initData.
 */
public class DakaAddAddressActivity extends IkanToolBarActivity {
    private final int MODE_ADD = 1;
    private final int MODE_EDIT = 2;
    /**
     * Stays MODE_ADD unless initData finds the "address" extra, and it decides whether saving adds
     * or updates.
     */
    private int mode = MODE_ADD;
    private ClearEditText nameEdit;
    private TextView areaText;
    private ClearEditText detailEdit;
    private ClearEditText phoneEdit;
    private Button saveButton;

    /**
     * These area fields come either from the edited address or from the picker, and both request
     * builders send them as is.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Filled only by validateInput on each save attempt, so they are stale until the save button
     * is pressed.
     */
    private String consigneeName;
    private String phone;
    private String detailAddress;
    /**
     * Gates validation, because no area text field exists to check for emptiness.
     */
    private boolean areaSelected;

    /**
     * Both are set only in edit mode, and addressId is sent as address_id by updateAddress.
     */
    private DakaAddressData.DataBean addressBean;
    private String addressId;
    PrefsStore prefs;
    /**
     * Read once in initData from the stored preferences and sent with every add and edit request.
     */
    String token;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_daka_add_address);
    }

    @Override
    public void initViews() {
        nameEdit = (ClearEditText) findViewById(R.id.et_my_address_name);
        areaText = (TextView) findViewById(R.id.tv_show_select_address);
        detailEdit = (ClearEditText) findViewById(R.id.et_my_address_detail);
        phoneEdit = (ClearEditText) findViewById(R.id.et_my_address_phone);
        saveButton = (Button) findViewById(R.id.bt_save_address_info);
    }

    @Override
    public void initData() {
        Serializable serializableExtra = getIntent().getSerializableExtra("address");
        prefs = new PrefsStore();
        token = (String) prefs.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        if (serializableExtra != null) {
            setTitle(getString(R.string.modify_address));
            mode = MODE_EDIT;
            addressBean = (DakaAddressData.DataBean) serializableExtra;
            nameEdit.setText(addressBean.getConsignee());
            phoneEdit.setText(addressBean.getTel());
            province = addressBean.getProvince();
            city = addressBean.getCity();
            district = addressBean.getDistrict();
            addressId = addressBean.getId();
            // Index 0 joins province, city and district with single spaces, for example "A", "B",
            // "C" gives "A B C", while index 1 gives only the street.
            areaText.setText(formatAddress(addressBean, 0));
            detailEdit.setText(formatAddress(addressBean, 1));
            // The area fields are already filled from the bean, so an edit can be saved without
            // reopening the picker.
            areaSelected = true;
            saveButton.setText("确定修改并返回");
        } else {
            setTitle(getString(R.string.add_address));
            saveButton.setText("保存收货人信息");
        }

        setMenu(1, 0, "取消");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_text_color_3));
    }

    /**
     * 格式化地址对象，并以字符串形式返回（index 为 0 时返回省市区，否则返回街道）
     */
    private String formatAddress(DakaAddressData.DataBean addressInfo, int index) {
        // A null bean yields an empty string, but a null getter value is appended by StringBuilder
        // as the text "null".
        if (addressInfo == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        if (index == 0) {
            stringBuilder.append(addressInfo.getProvince())
                    .append(" ")
                    .append(addressInfo.getCity())
                    .append(" ")
                    .append(addressInfo.getDistrict());
        } else {
            stringBuilder.append(addressInfo.getStreet());
        }
        return stringBuilder.toString();
    }

    @Override
    public void initListeners() {
        areaText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void goBack() {
        // No result is set here, so the caller receives RESULT_CANCELED.
        finish();
    }

    /**
     * 更新地址
     */
    private void updateAddress() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("province", province);
        builder.add("city", city);
        builder.add("district", district);
        builder.add("consignee", consigneeName);
        builder.add("tel", phone);
        builder.add("address", detailAddress);
        // Same fields as addAddress plus address_id, which names the record to change.
        builder.add("address_id", addressId);
        // On failure the loading dialog closes and the message is shown, but the activity stays
        // open so the user can retry.
        ApiClient2.postEditRequest(builder, "https://api.market.example/v1/user/edit_user_address", new ResponseCallback<RepRegistData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RepRegistData registData) {
                dismissLoadingDialog();
                showToast((CharSequence) registData.message);
                finishWithResult();
            }

            @Override
            public void onFailure(int errorNO, String msg) {
                dismissLoadingDialog();
                showToast((CharSequence) msg);
            }
        });

    }

    private void finishWithResult() {
        // deleteAddress's success path does not close the loading dialog itself, so it is closed
        // here before finishing.
        dismissLoadingDialog();
        // RESULT_OK tells the calling screen that an address was added, changed or deleted.
        setResult(RESULT_OK);
        finish();
    }

    private ReqEbUserAddressAddBean buildRequestBean() {
        ReqEbUserAddressAddBean reqBean = new ReqEbUserAddressAddBean();
        reqBean.userName = consigneeName;
        reqBean.cellphone = phone;
        reqBean.provinceName = province;
        reqBean.cityName = city;
        reqBean.areaName = district;
        reqBean.address = detailAddress;
        return reqBean;
    }

    private AddressInfo buildAddressInfo() {
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setUserName(consigneeName);
        addressInfo.setCellphone(phone);
        addressInfo.setProvinceName(province);
        addressInfo.setCityName(city);
        addressInfo.setAreaName(district);
        addressInfo.setAddress(detailAddress);
        return addressInfo;
    }

    /**
     * 验证输入的信息是否有效
     */
    private boolean validateInput() {
        // Checks run in form order (name, area, detail, phone), and only the first failing field
        // is flagged, so flag is true only when all four pass.
        boolean flag = false;
        // Assigned before any check, so the member fields hold the latest input even when
        // validation fails.
        consigneeName = InputFormatter.format(nameEdit.getText().toString());
        phone = InputFormatter.format(phoneEdit.getText().toString());
        detailAddress = InputFormatter.format(detailEdit.getText().toString());

        if (TextUtils.isEmpty(consigneeName)) {
            nameEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_name), getString(R.string.address_name_hint_tip));
        } else if (!areaSelected) {
            // The area text is replaced by a red hint, and the picker callback restores its normal
            // colour and text.
            areaText.setTextColor(Color.RED);
            areaText.setText(getString(R.string.address_area_hint_tip));
        } else if (TextUtils.isEmpty(detailAddress)) {
            detailEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_address_detail), getString(R.string.address_detail_hint_tip));
        } else if (TextUtils.isEmpty(phone)) {
            phoneEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED, getString(R.string.hint_cell_phone), getString(R.string.address_cellphone_hint_tip));
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_select_address: {
                // The keyboard is hidden before the picker opens so it does not stay up while an
                // area is chosen.
                hideSoftKeyboard(DakaAddAddressActivity.this);
                selectArea();
            }
            break;
            case R.id.rl_delete_address: {
                confirmDelete();
            }
            break;
            case R.id.bt_save_address_info: {
                // Only input that passes validation reaches the network, and the mode chooses
                // between a create and an update request.
                if (validateInput()) {
                    if (mode == MODE_ADD) {
                        addAddress();
                    } else {
                        updateAddress();
                    }
                }
            }
            break;
        }
    }

    private void selectArea() {
        // The dialog is built with the application context but shown on this activity.
        new AreaPickerDialog(getApplication(), new AreaPickerDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String province, String city, String district) {
                Logger.log("select_result : " + province + " " + city + " " + district);
                // Qualified with the activity because the callback parameters shadow the fields of
                // the same names.
                areaSelected = true;
                DakaAddAddressActivity.this.province = province;
                DakaAddAddressActivity.this.city = city;
                DakaAddAddressActivity.this.district = district;
                // Restores the normal colour in case an earlier validation turned the text red.
                areaText.setTextColor(getResources().getColor(R.color.add_address));
                areaText.setText(province + " " + city + " " + district);
            }
        }).show(DakaAddAddressActivity.this);
    }

    private void addAddress() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("province", province);
        builder.add("city", city);
        builder.add("district", district);
        builder.add("consignee", consigneeName);
        builder.add("tel", phone);
        builder.add("address", detailAddress);
        // Unlike the update request, no address_id is sent, since the server creates a new record.
        ApiClient2.postAddRequest(builder, "https://api.market.example/v1/user/add_user_address", new ResponseCallback<RepRegistData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RepRegistData registData) {
                dismissLoadingDialog();
                showToast((CharSequence) registData.message);
                finishWithResult();
            }

            @Override
            public void onFailure(int errorNO, String msg) {
                dismissLoadingDialog();
                showToast((CharSequence) msg);
            }
        });
    }

    private void confirmDelete() {
        // Deletion runs only after the user confirms the tip dialog, and cancelling leaves
        // everything unchanged.
        showDialog(DialogUtil.buildTipDialog(getApplicationContext(), getString(R.string.delete_address_tips)), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteAddress();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void deleteAddress() {
        // Success shows a fixed string instead of a server message, then reuses finishWithResult
        // to close the loading dialog and return RESULT_OK.
        ApiClient.request(9, new ResponseCallback<RspEbUserAddressDeleteBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RspEbUserAddressDeleteBean rspEbUserAddressDeleteBean) {
                showToast((CharSequence) getString(R.string.delete_success));
                finishWithResult();
            }

            @Override
            public void onFailure(int errorNO, String msg) {

            }
        });
    }
}
