package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * Both fields default to 0, so a request built without setting them carries zero for amount and
 * skuCode.
 */
public class ReqBuyNowBean extends a_2 {
    public int amount;
    public int skuCode;
}
