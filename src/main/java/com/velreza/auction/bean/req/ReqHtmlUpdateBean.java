package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * h5Version defaults to 0 when not set.
 */
public class ReqHtmlUpdateBean extends a_2 {
    public int h5Version;
}
