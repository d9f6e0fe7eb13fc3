/*
 * Response to deleting a baby entry, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 删除宝宝
 */

public class RspBabyDeleteBean  extends PickerItem{

    public boolean result;
}
