/*
 * Response whose validate code tells whether a phone number is already bound.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspIsPhoneValidateBean extends PickerItem {

    public int validate; //0 手机号已经绑定  1 手机号未绑定
}
