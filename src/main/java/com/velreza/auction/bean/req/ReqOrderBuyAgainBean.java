package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * Boxed, so orderId is null until set.
 */
public class ReqOrderBuyAgainBean extends a_2 {
    public Long orderId;
}
