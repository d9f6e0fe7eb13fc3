/*
 * Parses a response by reading its albumDetail entry and decoding it into an AlbumDetailVO with
 * Gson, then returns this same bean.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.AlbumDetailVO;

import com.google.gson.Gson;

import base.PickerItem;

import org.json.JSONObject;

public class RspAlbumDetailBean extends PickerItem{

    public AlbumDetailVO albumDetail;
    
    @Override
    public PickerItem parse(String json) {
        try {
            JSONObject js = new JSONObject(json);
            String gtStr = js.optString("albumDetail");
            albumDetail = new Gson().fromJson(gtStr, AlbumDetailVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

}
