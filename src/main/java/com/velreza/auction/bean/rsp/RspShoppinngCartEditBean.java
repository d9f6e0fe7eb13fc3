/*
 * Response to editing the cart, with oos, count, result and msg fields.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

//当前站点商品是否有库存
public class RspShoppinngCartEditBean extends PickerItem {
	
	public int oos;
	public int count;
	public boolean result;
	public String msg;
}
