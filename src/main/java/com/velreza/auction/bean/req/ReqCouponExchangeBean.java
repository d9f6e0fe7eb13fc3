package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * serialNumber stays null until assigned.
 */
public class ReqCouponExchangeBean extends a_2 {
    public String serialNumber;
}
