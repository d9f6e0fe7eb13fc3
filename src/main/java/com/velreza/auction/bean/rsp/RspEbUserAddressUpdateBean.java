/*
 * Response to updating a shipping address, holding an address id.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 修改收货地址
 */
public class RspEbUserAddressUpdateBean extends PickerItem {

    public int addressId;
}
