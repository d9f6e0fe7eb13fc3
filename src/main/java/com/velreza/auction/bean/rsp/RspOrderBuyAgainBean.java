/*
 * Response to a buy-again request, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 再次购买
 */
public class RspOrderBuyAgainBean extends PickerItem {

	public boolean result;
}
