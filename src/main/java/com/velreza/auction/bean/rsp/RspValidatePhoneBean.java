/*
 * Response to validating a phone, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspValidatePhoneBean extends PickerItem {

    public boolean result;
	
}
