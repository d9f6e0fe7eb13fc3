/*
 * JsonBody payload with a phone number, its validation code and an integer type whose values are
 * listed beside it.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqValidatePhoneBean extends JsonBody {
    public String phone;
    public String validateNum;
    public int type;  // 	2为修改手机消息验证码，3为修改手机邮箱认证，5为解绑手机消息验证码，6为绑定手机消息验证码
}
