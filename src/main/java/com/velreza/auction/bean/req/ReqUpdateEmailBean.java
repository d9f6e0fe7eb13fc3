package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * email and validateNum stay null and type starts at 0 until assigned.
 */
public class ReqUpdateEmailBean extends a_2 {
    public String email;
    public String validateNum;
    public int type;
}
