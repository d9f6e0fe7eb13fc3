/*
 * Response to cancelling an order, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 取消订单
 */
public class RspOrderCancelBean extends PickerItem {

	public boolean result;

}
