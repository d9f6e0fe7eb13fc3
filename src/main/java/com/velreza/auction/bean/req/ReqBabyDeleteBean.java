package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * babyId defaults to 0 when not assigned.
 */
public class ReqBabyDeleteBean extends a_2 {
    // 宝宝id
    public int babyId;
}
