/*
 * Lets the user add a new shipping address or edit an existing one, then sends it to the server.
 * loadData reads the "addressTag" extra: 1 means edit mode, where the form and the country,
 * province, city and district fields are prefilled from a serialized UserAddressListData.DataBean;
 * any other value starts a blank add form. Picking a region opens AddCountryActivity, whose choice
 * comes back as an UploadAgentImg event on the EventBus rather than as an activity result. Save
 * runs isAddressFormValid, which copies the form text into fields. addAddress or updateAddress
 * then posts those fields and, on success, closes the screen with result code 1055.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserAddressListData;
import com.velreza.auction.bean.event.dakaevent.UploadAgentImg;
import com.velreza.auction.ui.activity.dakaaddress.AddCountryActivity;
import com.velreza.auction.view.ClearEditText;

import app.util.StringValidator;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class DakaAddAddress extends IkanToolBarActivity {
    @BindView(R.id.tv_address_district)
    TextView mTvAddressDistrict;
    @BindView(R.id.ed_address_district)
    TextView mEdAddressDistrict;
    @BindView(R.id.iv_address_district)
    ImageView mIvAddressDistrict;
    @BindView(R.id.rl_address_district)
    RelativeLayout mRlAddressDistrict;
    @BindView(R.id.tv_address_detailedness)
    TextView mTvAddressDetailedness;
    @BindView(R.id.ed_address_detailedness)
    ClearEditText mEdAddressDetailedness;
    @BindView(R.id.rl_address_detailedness)
    RelativeLayout mRlAddressDetailedness;
    @BindView(R.id.tv_address_contacts)
    TextView mTvAddressContacts;
    @BindView(R.id.ed_address_contacts)
    ClearEditText mEdAddressContacts;
    @BindView(R.id.rl_address_contacts)
    RelativeLayout mRlAddressContacts;
    @BindView(R.id.tv_address_mobile)
    TextView mTvAddressMobile;
    @BindView(R.id.ed_address_mobile)
    ClearEditText mEdAddressMobile;
    @BindView(R.id.rl_address_mobile)
    RelativeLayout mRlAddressMobile;
    @BindView(R.id.tv_address_postcode)
    TextView mTvAddressPostcode;
    @BindView(R.id.ed_address_postcode)
    ClearEditText mEdAddressPostcode;
    @BindView(R.id.rl_address_postcode)
    RelativeLayout mRlAddressPostcode;
    @BindView(R.id.iv_address_default)
    ImageView mIvAddressDefault;
    @BindView(R.id.rl_address_default)
    RelativeLayout mRlAddressDefault;

    //是否设为默认地址
    private boolean isDefault = true;
    /**
     * Region parts sent to the server. Edit mode sets them from the intent bean, and each
     * region-picked event replaces them; a choice without a city sets city and district to null.
     */
    private String country;
    private String province;
    private String city;
    private String district;
    /**
     * Written by isAddressFormValid from the form and then passed to addAddress or updateAddress,
     * so they only hold current values after validation has run.
     */
    private String consignee;
    private String mobile;
    /**
     * Only used to check that a region was chosen; the server gets the separate country, province,
     * city and district fields instead of this joined text.
     */
    private String districtText;
    private String detailAddress;
    private String postCode;
    private UploadAgentImg agentImgEvent;
    /**
     * 1 selects edit (update) mode; 0, which is the default when the extra is missing, and any
     * other value mean add mode.
     */
    private int addressMode = 0;
    /**
     * Only set in edit mode; updateAddress sends the address id and the region keys only when this
     * is non-null.
     */
    private UserAddressListData.DataBean addressBean;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_add_address);
    }

    @Override
    public void initTopBar() {
        // Binds views here, so the layout from initViews must already be in place; the generated
        // binding throws on any bound id it cannot find.
        ButterKnife.bind(this);
        menuTextView.setText("保存");
        titleView.setText("添加地址");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    }

    @Override
    public void loadData() {
        // Registered here and unregistered in onDestroy, so region-picker events reach
        // onEventMainThread for as long as this screen exists.
        EventBus.getDefault().register(this);
        addressMode = getIntent().getIntExtra("addressTag", 0);
        if (addressMode == 1) {
            // In edit mode the caller must supply a DataBean under "useraddresslist"; the getters
            // below are called on it with no null check.
            addressBean = (UserAddressListData.DataBean) getIntent().getSerializableExtra("useraddresslist");
            country = addressBean.getCountry();
            province = addressBean.getProvince();
            city = addressBean.getCity();
            district = addressBean.getDistrict();
            //收货人
            mEdAddressContacts.setText(addressBean.getConsignee());
            //联系方式
            mEdAddressMobile.setText(addressBean.getTel());
            //省市区
            mEdAddressDistrict.setText(addressBean.getCountry() + addressBean.getProvince()
                    + addressBean.getCity() + addressBean.getDistrict());
            //详细地址
            mEdAddressDetailedness.setText(addressBean.getStreet());
            //邮编
            mEdAddressPostcode.setText("" + addressBean.getPost_code());
            //是否默认
            if (addressBean.getDefaultX() == 1) {
                // defaultX 1 marks the address as already default. This pairs the off image with
                // isDefault true and the open image with false, which is the same pairing the
                // toggle in onViewClicked keeps.
                mIvAddressDefault.setImageResource(R.mipmap.address_default_off);
                isDefault = true;
            } else {
                mIvAddressDefault.setImageResource(R.mipmap.address_default_open);
                isDefault = false;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Balances the register in loadData; without it the bus would keep a reference to this
        // finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //选择地区后的回调
    public void onEventMainThread(UploadAgentImg event) {
        // Only code 2 events are region choices for this screen; events with any other code are
        // ignored.
        if (event.getCode() == 2) {
            agentImgEvent = event;
            // A choice with no city stops at province level. City and district are nulled so
            // values from an earlier, deeper choice are not sent, and addAddress and updateAddress
            // then leave out the city and district keys. Example: picking only a country and a
            // province shows "Country.Province".
            if (TextUtils.isEmpty(event.getCity())) {
                country = event.getCountry();
                province = event.getProvince();
                city = null;
                district = null;
                mEdAddressDistrict.setText(event.getCountry() + "." + event.getProvince());
            } else {
                country = event.getCountry();
                province = event.getProvince();
                city = event.getCity();
                district = event.getDistrict();
                // This text is only for display and for the non-empty check in isAddressFormValid.
                // The edit-mode prefill in loadData joins the same parts without dots.
                mEdAddressDistrict.setText(event.getCountry() + "." + event.getProvince() + "." + event.getCity()
                        + "." + event.getDistrict());
            }
        }
    }

    // 保存、设为默认、选择地区
    @OnClick({R.id.menu_text, R.id.rl_address_default, R.id.rl_address_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_text:
                saveAddress();
                break;
            case R.id.rl_address_default:
                // The image is chosen from the old value before the flag flips. When isDefault is
                // true, a tap shows the open image and sets isDefault to false; the next tap
                // reverses both.
                mIvAddressDefault.setImageResource(isDefault ? R.mipmap.address_default_open : R.mipmap.address_default_off);
                isDefault = !isDefault;
                break;
            case R.id.rl_address_district:  //选择国家
                hideSoftKeyboard(this);
                Intent intent = new Intent(this, AddCountryActivity.class);
                // Started without a request code; the chosen region arrives through
                // onEventMainThread, not through onActivityResult.
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends an update in edit mode and an add otherwise. Both use the values collected by
     * isAddressFormValid.
     */
    private void saveAddress() {
        // Validation also fills the consignee, mobile, detailAddress and postCode fields passed
        // below, so it has to run before either request is built.
        boolean b = isAddressFormValid();
        if (b) {
            if (addressMode == 1) {
                updateAddress(consignee, mobile, country, province, city, district, detailAddress, postCode);
            } else {
                addAddress(consignee, mobile, country, province, city, district, detailAddress, postCode);
            }

        }
    }

    private boolean isAddressFormValid() {
        // Each save re-reads all five inputs, so the values sent match what is on screen at the
        // moment Save is tapped.
        consignee = StringValidator.removeSpaces(mEdAddressContacts.getText().toString());
        mobile = StringValidator.removeSpaces(mEdAddressMobile.getText().toString());
        districtText = StringValidator.removeSpaces(mEdAddressDistrict.getText().toString());
        detailAddress = StringValidator.removeSpaces(mEdAddressDetailedness.getText().toString());
        postCode = StringValidator.removeSpaces(mEdAddressPostcode.getText().toString());
        boolean b = false;
        // Checks run in the order region, detail, contact, mobile and stop at the first empty one,
        // so only that field is flagged red. The postcode is never required and may be sent empty.
        if (TextUtils.isEmpty(districtText)) {
            mEdAddressDistrict.setHintTextColor(Color.RED);
            mEdAddressDistrict.setHint(getString(R.string.address_area_hint_tip));
        } else if (TextUtils.isEmpty(detailAddress)) {
            mEdAddressDetailedness.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.hint_address_detail), getString(R.string.address_detail_hint_tip));
        } else if (TextUtils.isEmpty(consignee)) {
            mEdAddressContacts.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.hint_name), getString(R.string.address_name_hint_tip));
        } else if (TextUtils.isEmpty(mobile)) {
            mEdAddressMobile.showErrorHint(getResources().getColor(R.color.gray), Color.RED,
                    getString(R.string.hint_cell_phone), getString(R.string.address_cellphone_hint_tip));
        } else {
            b = true;
        }
        return b;
    }

    /**
     * 添加地址
     */

    private void addAddress(String consignee, String mobile, String country, String province,
                            String city, String district, String detailAddress, String postCode) {
        // Country and province are always sent. City and district are added only together, and
        // only when a city was picked.
        HashMap<String, String> params = new HashMap<>();
        //收货人姓名
        params.put("consignee", consignee);
        //联系方式
        params.put("tel", mobile);
        //国家
        params.put("country", country);
        //城市
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
            //区
            params.put("district", district);
        }
        //省份
        params.put("province", province);
        //详细地址
        params.put("detail_address", detailAddress);
        //邮编
        params.put("post_code", postCode);
        //是否设为默认地址
        if (isDefault) {
            // The server gets the default flag as the string "1" or "0".
            params.put("is_default", "1");
        } else {
            params.put("is_default", "0");
        }
        // The callback shows a loading dialog on start. On success it returns result code 1055 to
        // the caller and closes; on failure it keeps the form open and toasts the server's
        // message.
        UserApi.addUserAddress(DakaAddAddress.this, params, "https://api.auction.example/User/addUserAddress", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                setResult(1055);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast((CharSequence) strMsg);
            }
        });
    }

    /**
     * 修改地址
     */
    private void updateAddress(String consignee, String mobile, String country, String province,
                               String city, String district, String detailAddress, String postCode) {
        // Unlike addAddress, the address id and every region key are added only when addressBean
        // is set. An update without a bean sends only contact, street, postcode and the default
        // flag.
        HashMap<String, String> params = new HashMap<>();

        //收货人姓名
        params.put("consignee", consignee);
        //联系方式
        params.put("tel", mobile);
        params.put("detail_address", detailAddress);
        //邮编
        params.put("post_code", postCode);
        //是否设为默认地址
        if (isDefault) {
            params.put("is_default", "1");
        } else {
            params.put("is_default", "0");
        }
        if (addressBean != null) {
            //地址的ID
            params.put("user_address_id", addressBean.getId() + "");
            //省份
            params.put("province", province);
            //国家
            params.put("country", country);
            //城市
            if (!TextUtils.isEmpty(city)) {
                params.put("city", city);
                //区
                params.put("district", district);
            }
        }
        // Same callback flow as addAddress: result 1055 and finish on success, a toast of the
        // server message on failure.
        UserApi.updateUserAddress(DakaAddAddress.this, params, "https://api.auction.example/User/updateUserAddress", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                setResult(1055);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast((CharSequence) strMsg);
            }
        });
    }

}
