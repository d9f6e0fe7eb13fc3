/*
 * Response whose result flag reports whether the payment query data is valid.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 确认微信返回数据wap接口
 */

public class RspOrderWXPayQueryBean extends PickerItem {

    public boolean result; // true 微信返回数据有效

}
