package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * email stays null and type starts at 0 until assigned.
 */
public class ReqEmailValidateBean extends a_2 {
    public String email;
    public int type;
}
