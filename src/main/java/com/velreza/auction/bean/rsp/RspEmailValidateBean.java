/*
 * Response carrying the email verification number in validateNum.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspEmailValidateBean extends PickerItem {

    public String validateNum;
}
