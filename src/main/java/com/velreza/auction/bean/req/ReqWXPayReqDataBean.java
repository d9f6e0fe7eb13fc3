package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * orderId defaults to 0 when not set.
 */
public class ReqWXPayReqDataBean extends a_2 {
    // 订单ID
    public long orderId;
}
