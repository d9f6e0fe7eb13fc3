package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * orderId defaults to 0 when not set.
 */
public class ReqOrderCompleteBean extends a_2 {
    public long orderId;
}
