/*
 * Response to unbinding a phone, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspPhoneUnBindingBean extends PickerItem {

    public boolean result;
    
}
