/*
 * Response carrying the logKey used to verify a third-party login.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 获取第三方登录key校验登录信息 接口
 */
public class RspThirdPlatformLoginKeyBean extends PickerItem{

    public String logKey;
}
