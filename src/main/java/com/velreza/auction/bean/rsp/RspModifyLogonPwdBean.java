package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 修改登录密码
 */

public class RspModifyLogonPwdBean extends PickerItem {
}
