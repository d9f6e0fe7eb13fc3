/*
 * JsonBody payload carrying a single phone string that stays null until assigned.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

// 判断是否已经认证手机认证
public class ReqIsValidatePhoneBean extends JsonBody {
    public String phone;
}
