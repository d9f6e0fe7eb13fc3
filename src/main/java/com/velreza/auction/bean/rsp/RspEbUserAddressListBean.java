/*
 * Parses a JSON array straight into a list of AddressInfo with Gson and returns this bean.
 */
package com.velreza.auction.bean.rsp;

import com.renvitro.bean.AddressInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class RspEbUserAddressListBean extends PickerItem{

    public int count = 0;
    public String ebProductListJsonString = "";
    public List<AddressInfo> ebUserAddressList = new ArrayList<AddressInfo>();
    
    @Override
    public RspEbUserAddressListBean parse(String json) {
        Gson gson =new  Gson();
        // There is no try block here, so Gson parse errors reach the caller and the earlier list
        // is kept.
        ebUserAddressList = gson.fromJson(json, new TypeToken<List<AddressInfo>>(){}.getType());
        return this;
    }

}
