/*
 * Response listing available cash and reduction coupons, with a count for each list.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.CouponItem;

import base.PickerItem;

import java.util.List;

//用作订单详情页面获取可用优惠券列表(全部可用的），以及订单列表页面 可用优惠券个数（现金券优先）
public class RspMineCouponAvailableBean extends PickerItem {

	public List<CouponItem> cashCoupons;
	public int cashNum;
	public int reducNum;//现金券和满减券
	public List<CouponItem> reduceCoupons;
	
}
