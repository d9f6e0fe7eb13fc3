/*
 * JsonBody payload with a phone number, its validation code and an integer type code.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqPhoneUnBindingBean extends JsonBody {
    public String phone;
    public String validateNum;
    public int type;  // 5为解绑手机消息验证码
}
