/*
 * Response to deleting a shipping address, holding an address id.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspEbUserAddressDeleteBean extends PickerItem{

    public int addressId;
}
