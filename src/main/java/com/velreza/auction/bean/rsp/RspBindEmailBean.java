/*
 * Empty response type for binding an email, adding no fields to PickerItem.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspBindEmailBean extends PickerItem {

}
