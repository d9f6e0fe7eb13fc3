package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * email and validateNum stay null until set. type starts at 0.
 */
public class ReqEmailCodeBean extends a_2 {
    public String email;
    public String validateNum;
    public int type;
}
