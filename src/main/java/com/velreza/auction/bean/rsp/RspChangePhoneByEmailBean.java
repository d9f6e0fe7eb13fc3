package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * The validate field separates the failure cases that result alone cannot tell apart.
 */
public class RspChangePhoneByEmailBean extends PickerItem {

    public boolean result; //true 成功，false 失败
    public int validate; // 0 邮箱修改成功 1 邮箱验证码已过期，2 邮箱验证码不匹配 3 ，修改失败
}
