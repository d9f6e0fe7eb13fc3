package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * orderId is a primitive long and defaults to 0.
 */
public class ReqOrderCancleBean extends a_2 {
    public long orderId;
}
