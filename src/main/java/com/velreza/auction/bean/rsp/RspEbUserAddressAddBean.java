/*
 * Response to adding a shipping address, returning the new address id.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 添加收获地址接口
 */
public class RspEbUserAddressAddBean extends PickerItem {

    public int addressId;
}
