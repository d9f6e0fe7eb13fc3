package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 会员剩余米粒
 */
public class RspPointBean extends PickerItem{

}
