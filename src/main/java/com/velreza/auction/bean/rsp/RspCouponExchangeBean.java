/*
 * Response to exchanging a coupon, carrying recomputed payment totals, the applied coupon's id,
 * name and reduction, and a message.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

//优惠券兑换
public class RspCouponExchangeBean extends PickerItem {

	public boolean result;
	public double payPrice;
	public double shipping;
	public double totalPrice;
	public double couponReduceFee;
	public String couponName;
	public String msg;
	public int useCredits;
	public int couponId;

}
