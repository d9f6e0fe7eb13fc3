package com.velreza.auction.bean.req;

import api.JsonBody;

/**
 * type starts at 0, which is none of the codes 4 to 7 listed below, so it has to be set.
 */
public class ReqChangePhoneBean extends JsonBody {

    //	手机号
    public String phone;

    //		4 修改手机消息验证码;
    //		5 解绑手机消息验证码;
    //		6 绑定手机消息验证码;
    //		7 修改手机邮箱认证
    public int type;

    //验证码
    public String validateNum;
}
