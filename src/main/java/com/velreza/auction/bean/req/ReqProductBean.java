package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * productCode defaults to 0 when not set.
 */
public class ReqProductBean extends a_2 {
    public int productCode;
}
