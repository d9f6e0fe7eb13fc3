/*
 * Carries a LoginData payload and an addition string as public fields.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

/**
 * 登录返回封装类
 */

public class RspLoginBean extends PickerItem{

    public LoginData data;
    public String addition;

}
