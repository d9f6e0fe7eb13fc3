package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * email stays null until assigned.
 */
public class ReqEmailCommitBean extends a_2 {

    public String email;
}
