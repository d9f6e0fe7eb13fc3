/*
 * Holds four separate lists of CouponItem, set together through the four-argument constructor or
 * one by one through setters, and read back through matching getters. Each getter returns the same
 * list object that was stored, so changes a caller makes to a returned list show up in this object
 * too.
 */
package cn.norlatia.bean.v5;

import java.util.List;

/**
 * 优惠券
 * 
 *         V5设计的新对象
 * 
 */
public class CouponVO {
	/**
	 * 可用并能减免运费的优惠券
	 */
	private List<CouponItem> reduceCoupons;
	/**
	 * 现金券
	 */
	private List<CouponItem> cashCoupons;
	/**
	 * 不可用并能减免运费的优惠券
	 */
	private List<CouponItem> unableReduceCoupons;
	/**
	 * 不可用并且不是减免运费的优惠券
	 */
	private List<CouponItem> unableCashCoupons;

	public List<CouponItem> getReduceCoupons() {
		return reduceCoupons;
	}

	public void setReduceCoupons(List<CouponItem> reduceCoupons) {
		this.reduceCoupons = reduceCoupons;
	}

	public List<CouponItem> getCashCoupons() {
		return cashCoupons;
	}

	public void setCashCoupons(List<CouponItem> cashCoupons) {
		this.cashCoupons = cashCoupons;
	}

	public List<CouponItem> getUnableReduceCoupons() {
		return unableReduceCoupons;
	}

	public void setUnableReduceCoupons(List<CouponItem> unableReduceCoupons) {
		this.unableReduceCoupons = unableReduceCoupons;
	}

	public List<CouponItem> getUnableCashCoupons() {
		return unableCashCoupons;
	}

	public void setUnableCashCoupons(List<CouponItem> unableCashCoupons) {
		this.unableCashCoupons = unableCashCoupons;
	}

	/**
	 * Argument order matches field order, so swapping two of these same-typed lists still compiles
	 * but stores them under the wrong names; null arguments are kept as null.
	 */
	public CouponVO(List<CouponItem> reduceCoupons,
			List<CouponItem> cashCoupons,
			List<CouponItem> unableReduceCoupons,
			List<CouponItem> unableCashCoupons) {
		super();
		this.reduceCoupons = reduceCoupons;
		this.cashCoupons = cashCoupons;
		this.unableReduceCoupons = unableReduceCoupons;
		this.unableCashCoupons = unableCashCoupons;
	}

	/**
	 * Leaves every list null until its setter runs.
	 */
	public CouponVO() {
		super();
	}
}
