package com.velreza.auction.bean.req;

import dj.a_2;

public class ReqBuyPrepareBean extends a_2 {

    /**
     * Boxed, so orderId stays null until assigned. payType starts at 0.
     */
    public Long orderId;
    public int payType;
}
