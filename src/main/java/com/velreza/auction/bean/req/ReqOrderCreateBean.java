package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.OrderConfirm;

import dj.a_2;

/**
 * orderConfirm stays null until assigned.
 */
public class ReqOrderCreateBean extends a_2 {
    public OrderConfirm orderConfirm;
}
