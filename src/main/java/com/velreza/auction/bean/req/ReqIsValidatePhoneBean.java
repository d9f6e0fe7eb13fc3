package com.velreza.auction.bean.req;

import dj.a_2;

// 判断是否已经认证手机认证
public class ReqIsValidatePhoneBean extends a_2 {
    /**
     * phone stays null until assigned.
     */
    public String phone;
}
