/*
 * Response to a request for an SMS code, with validate and validateNum strings.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 获取短信验证码
 */

public class RspPhoneValidateNumBean extends PickerItem {

    public String validate; 
    public String validateNum;
    
}
