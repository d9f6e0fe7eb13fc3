package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * userId defaults to 0 when not set.
 */
public class ReqMemberBean extends a_2 {
    public int userId;
}
