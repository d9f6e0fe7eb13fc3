/*
 * Response to a cart check, holding only a success flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 请求结果
 */
public class RspShoppinngCartCheckBean extends PickerItem{

	public boolean result;
}
