/*
 * Parses a product response by reading msg and result directly and decoding the productInfoVO
 * entry into productReturnVO with Gson.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.ProductReturnVO;

import com.google.gson.Gson;

import base.PickerItem;

import org.json.JSONObject;

/**
 * 获取商品信息接口
 */

public class RspProductBean extends PickerItem {
    public String msg;
    public boolean result;
    public ProductReturnVO productReturnVO;
    
    @Override
    public PickerItem parse(String json) {
        try {
            JSONObject js = new JSONObject(json);
            msg = js.optString("msg");
            // Defaults to true when the key is missing or not a boolean, so only an explicit false
            // marks failure.
            result = js.optBoolean("result",true);
            String gtStr = js.optString("productInfoVO");
            productReturnVO = new Gson().fromJson(gtStr, ProductReturnVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
