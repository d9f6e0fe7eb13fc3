package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 支付成功后记录次数接口
 */
public class RspOrderClientPaySuccess extends PickerItem{

}
