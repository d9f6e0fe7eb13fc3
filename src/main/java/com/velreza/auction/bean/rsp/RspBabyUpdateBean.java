/*
 * Response to editing a baby entry, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 编辑宝宝
 */

public class RspBabyUpdateBean extends PickerItem {

    public boolean result;
}
