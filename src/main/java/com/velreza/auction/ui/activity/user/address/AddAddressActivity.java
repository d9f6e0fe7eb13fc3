/*
 * Lets the user create a new shipping address or edit or delete an existing one, choosing the mode
 * in initData from whether an "address" extra was passed. validateInput reads and normalizes the
 * form into the string fields, and createAddRequest or createAddressInfo then copy those fields
 * into the request, so validation must run before either builder. onMenuClick sends the add or
 * update call through ApiClient, while deletion goes through a confirm dialog first. Each
 * successful save or delete ends in onSaveSuccess, which returns RESULT_OK and closes the screen
 * so the caller can refresh.
 */
package com.velreza.auction.ui.activity.user.address;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.req.ReqEbUserAddressAddBean;
import com.velreza.auction.bean.rsp.RspEbUserAddressAddBean;
import com.velreza.auction.bean.rsp.RspEbUserAddressDeleteBean;
import com.velreza.auction.bean.rsp.RspEbUserAddressUpdateBean;
import com.velreza.auction.view.AreaPickerDialog;
import com.velreza.auction.view.ClearEditText;
import com.renvitro.bean.AddressInfo;

import callback.ResponseCallback;

import util.ConfirmDialog;
import util.InputFormatter;

import dialog.DialogUtil;

import log.Logger;

import api.ApiClient;

import java.io.Serializable;

/**
 * 添加/修改地址
 */
public class AddAddressActivity extends IkanToolBarActivity {

    private ClearEditText nameEdit;
    private ClearEditText phoneEdit;
    private TextView areaText;
    private ClearEditText detailEdit;
    private ImageView defaultCheckBox;
    private RelativeLayout deleteLayout;
    /**
     * The address being edited, set only in edit mode; it stays null when adding.
     */
    private AddressInfo addressInfo;

    /**
     * Mode constants compared against mode in onMenuClick to pick the add call or the update call.
     */
    private final int addMode = 1;
    private final int editMode = 2;

    private int mode = addMode;

    /**
     * True once an area has been picked or an existing address was loaded; validateInput refuses
     * to save while it is false.
     */
    private boolean isAreaSelected;
    /**
     * Current state of the default checkbox, flipped on each tap and sent as the isDefault value
     * of either request.
     */
    private boolean isDefaultAddress;

    /**
     * Normalized form values, filled by validateInput just before a save; until it runs they hold
     * nothing or values from an earlier attempt.
     */
    private String userName;
    private String cellphone;
    /**
     * Province, city and area come from the picker or the loaded address rather than from a text
     * field, so validateInput never touches them.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String detailAddress;

    /**
     * Server id of the edited address, used by the update and delete requests; it stays 0 in add
     * mode.
     */
    private int addressId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    public void initViews() {
        nameEdit = (ClearEditText) findViewById(R.id.et_my_address_name);
        phoneEdit = (ClearEditText) findViewById(R.id.et_my_address_phone);
        areaText = (TextView) findViewById(R.id.tv_show_select_address);
        detailEdit = (ClearEditText) findViewById(R.id.et_my_address_detail);
        defaultCheckBox = (ImageView) findViewById(R.id.cb_my_address_default);
        deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete_address);
    }

    @Override
    public void initData() {
        // A non-null "address" extra switches the screen to edit mode and prefills every field
        // from it; without it the form starts empty in add mode.
        Serializable serializable = getIntent().getSerializableExtra("address");
        if (serializable != null) {
            setTitle(getString(R.string.modify_address));
            mode = editMode;
            deleteLayout.setVisibility(View.VISIBLE);
            // The delete row gets its click listener only here, so deletion can only be triggered
            // while editing.
            deleteLayout.setOnClickListener(this);

            addressInfo = (AddressInfo) serializable;
            addressId = addressInfo.getAddressId();
            nameEdit.setText(addressInfo.getUserName());
            phoneEdit.setText(addressInfo.getCellphone());
            provinceName = addressInfo.getProvinceName();
            cityName = addressInfo.getCityName();
            areaName = addressInfo.getAreaName();
            areaText.setText(formatAddress(addressInfo, 0));
            detailEdit.setText(formatAddress(addressInfo, 1));
            // A loaded address already has its area, so validation must not demand a new pick.
            isAreaSelected = true;
            isDefaultAddress = addressInfo.isDefault();
            if (addressInfo.isDefault()) {
                defaultCheckBox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
            } else {
                defaultCheckBox.setImageResource(R.mipmap.ic_setting_checkbox);
            }
        } else {
            setTitle(getString(R.string.add_address));
        }
        setMenu(1, 0, getString(R.string.save));
    }

    /**
     * Builds display text from an address. Part 0 gives province, city and area separated by
     * single spaces, so "A", "B" and "C" become "A B C"; any other part gives just the detailed
     * address line. A null address yields an empty string.
     */
    private String formatAddress(AddressInfo address, int part) {
        String addressString = "";
        if (address == null) {
            return addressString;
        }

        StringBuilder addressBuilder = new StringBuilder();
        if (part == 0) {
            addressBuilder.append(address.getProvinceName()).append(" ")
                    .append(address.getCityName()).append(" ")
                    .append(address.getAreaName());
            addressString = addressBuilder.toString();
        } else {
            addressString = addressBuilder.append(address.getAddress()).toString();
        }
        return addressString;
    }

    @Override
    public void initListeners() {
        areaText.setOnClickListener(this);
        defaultCheckBox.setOnClickListener(this);
    }

    @Override
    protected void onMenuClick() {
        // Nothing is sent when a field fails; validateInput has already marked the offending
        // field.
        if (!validateInput()) {
            return;
        }

        // Add mode builds an add request that has no id, while edit mode builds a full AddressInfo
        // carrying addressId.
        if (mode == addMode) {
            addAddress(createAddRequest());
        } else {
            updateAddress(createAddressInfo());
        }
    }

    private void addAddress(ReqEbUserAddressAddBean request) {
        ApiClient.addAddress(request, new ResponseCallback<RspEbUserAddressAddBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RspEbUserAddressAddBean result) {
                onSaveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                showToast((CharSequence) msg);
            }
        });
    }

    private void updateAddress(AddressInfo address) {
        ApiClient.updateAddress(address, new ResponseCallback<RspEbUserAddressUpdateBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RspEbUserAddressUpdateBean result) {
                onSaveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                showToast((CharSequence) msg);
            }
        });
    }

    /**
     * Shared success exit for add, update and delete: it closes the dialog, sets RESULT_OK so the
     * list screen reloads, then finishes.
     */
    private void onSaveSuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    private ReqEbUserAddressAddBean createAddRequest() {
        ReqEbUserAddressAddBean addRequest = new ReqEbUserAddressAddBean();
        addRequest.userName = userName;
        addRequest.cellphone = cellphone;
        addRequest.provinceName = provinceName;
        addRequest.cityName = cityName;
        addRequest.areaName = areaName;
        addRequest.address = detailAddress;
        addRequest.isDefault = isDefaultAddress;
        return addRequest;
    }

    private AddressInfo createAddressInfo() {
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setUserName(userName);
        addressInfo.setCellphone(cellphone);
        addressInfo.setProvinceName(provinceName);
        addressInfo.setCityName(cityName);
        addressInfo.setAreaName(areaName);
        addressInfo.setAddress(detailAddress);
        addressInfo.setDefault(isDefaultAddress);
        addressInfo.setAddressId(addressId);
        return addressInfo;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one error shows
     * at a time: name present, phone present, phone format, area chosen, then detail address. As a
     * side effect it stores the three normalized text values in fields, and the request builders
     * depend on them.
     */
    private boolean validateInput() {
        userName = InputFormatter.normalize(nameEdit.getText().toString());
        cellphone = InputFormatter.normalize(phoneEdit.getText().toString());
        detailAddress = InputFormatter.normalize(detailEdit.getText().toString());

        if (TextUtils.isEmpty(userName)) {
            nameEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.hint_name), getString(R.string.address_name_hint_tip));
            return false;
        }

        if (TextUtils.isEmpty(cellphone)) {
            phoneEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.hint_cell_phone), getString(R.string.address_cellphone_hint_tip));
            return false;
        }

        // An empty phone has already been caught above, so this check only reports malformed
        // numbers.
        if (!InputFormatter.isPhoneNumber(cellphone)) {
            phoneEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.phone_number_hint), getString(R.string.format_tip_phone_number));
            return false;
        }

        if (!isAreaSelected) {
            // The area label itself turns red and is replaced by the hint text; the picker
            // callback restores its colour and text once an area is chosen.
            areaText.setTextColor(Color.RED);
            areaText.setText(getString(R.string.address_area_hint_tip));
            return false;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            detailEdit.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.hint_address_detail), getString(R.string.address_detail_hint_tip));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_select_address:
                hideSoftKeyboard(this);
                showAreaPicker();
                break;
            case R.id.cb_my_address_default:
                // The icon is chosen from the old value before it flips: an unchecked box gets the
                // focused icon and a checked box gets the plain one.
                defaultCheckBox.setImageResource(isDefaultAddress ? R.mipmap.ic_setting_checkbox : R.mipmap.ic_setting_checkbox_focus);
                isDefaultAddress = !isDefaultAddress;
                break;
            case R.id.rl_delete_address:
                showDeleteConfirm();
                break;
        }
    }

    private void showDeleteConfirm() {
        showDialog(DialogUtil.create(getApplicationContext(), getString(R.string.delete_address_tips)), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                deleteAddress();
            }
        });
    }

    /**
     * Deletes by addressId; success shows a toast, then reuses onSaveSuccess so the caller
     * receives RESULT_OK and reloads.
     */
    private void deleteAddress() {
        ApiClient.deleteAddress(addressId, new ResponseCallback<RspEbUserAddressDeleteBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RspEbUserAddressDeleteBean result) {
                showToast((CharSequence) getString(R.string.delete_success));
                onSaveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                showToast((CharSequence) msg);
            }
        });
    }

    /**
     * The picker callback stores the three names, marks the area as selected and rewrites the
     * label, which also clears the red error state that validateInput may have set.
     */
    private void showAreaPicker() {
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(getApplication(),
                new AreaPickerDialog.AreaSelectListener() {

                    @Override
                    public void onAreaSelected(String sProvince, String sCity, String sArea) {
                        Logger.d("select_result : " + sProvince + " " + sCity + " " + sArea);
                        isAreaSelected = true;
                        provinceName = sProvince;
                        cityName = sCity;
                        areaName = sArea;
                        areaText.setTextColor(getResources().getColor(R.color.add_address));
                        areaText.setText(sProvince + " " + sCity + " " + sArea);
                    }
                });
        areaPickerDialog.show(this);
    }
}
