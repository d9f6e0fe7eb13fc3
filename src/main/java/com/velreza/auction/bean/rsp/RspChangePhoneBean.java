package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * Holds only the result flag described beside it.
 */
public class RspChangePhoneBean extends PickerItem {

    public boolean result; //true 成功，false 失败
}
