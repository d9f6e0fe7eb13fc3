/*
 * Response to an immediate purchase: a result flag, a price breakdown in doubles, credits used and
 * a gift item.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.GiftItem;

import base.PickerItem;

public class RspBuyNowBean extends PickerItem{
	
	public boolean result;
	public double payPrice;
	public double shipping;
	public double totalVIPReduce;
	public double totalIkanPrice;
	public double totalPromotionReduce;
	public int useCredits;
	public GiftItem giftItem;
}
