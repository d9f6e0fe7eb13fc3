/*
 * Response to creating an order: result flag, order id, pay price, payment request data, and the
 * oosCartItems and oosGifts lists.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.GiftItem;
import cn.norlatia.bean.v5.ShoppingCartItem;
import cn.norlatia.bean.v5.WXPayReqData;

import base.PickerItem;

import java.util.List;

public class RspOrderCreateBean extends PickerItem {

	public List<ShoppingCartItem> oosCartItems;
	public List<GiftItem> oosGifts;
	public double payPrice;
	public boolean result;
	public long orderId;
	public WXPayReqData payreqData;
}
