package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * The email and validateNum are returned with the flag.
 */
public class RspChangePhoneSendEamilBean extends PickerItem {

    public boolean result; //true 成功，false 失败
    public String email;
    public String validateNum;//邮箱验证码，供internal test环境用户
}
