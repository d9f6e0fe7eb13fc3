/*
 * Holds the latest push message, starting at id 0 with null text; parse overwrites all four fields
 * from the JSON and returns this bean.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

import org.json.JSONObject;

public class RspPushMsgLastBean extends PickerItem {

    public int id; // 消息id,为0时表示无新消息，
    public String content; // 消息内容
    public String title; // 消息标题
    public String redirect; // 跳转地址
    
    public RspPushMsgLastBean(){
        super();
        this.id = 0;
        this.content = null;
        this.title = null;
        this.redirect = null;
    }
    /**
     * 重写父类parse（）
     */
    @Override
    public PickerItem parse(String json) {
        try {
            JSONObject js = new JSONObject(json);
            // optInt and optString fill absent keys with 0 and empty strings, so after a
            // successful parse the text fields are not null, while invalid JSON leaves the
            // constructor defaults.
            this.id= js.optInt("id");
            this.content= js.optString("content");
            this.title = js.optString("title");
            this.redirect = js.optString("redirect");
           
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

   
}
