/*
 * Response for the user's coupon list, wrapped in a single CouponVO.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.CouponVO;

import base.PickerItem;

/**
 * 我的优惠券，包含兑换的优惠券和抽到的优惠券
 */
public class RspCouponListBean extends PickerItem{

    public CouponVO couponVO;
}
