/*
 * Response to adding a baby entry, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 添加宝宝
 */

public class RspBabySaveBean extends PickerItem {

    public boolean result;
}
