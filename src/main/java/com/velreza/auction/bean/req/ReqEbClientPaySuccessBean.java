package com.velreza.auction.bean.req;

import dj.a_2;

public class ReqEbClientPaySuccessBean extends a_2 {

    /**
     * Boxed Long, so the id is null rather than 0 when not set.
     */
    public Long orderId;   // 订单ID(使用选择订单时)
}
