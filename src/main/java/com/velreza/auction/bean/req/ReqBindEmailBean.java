package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * email and validateNum stay null until set. type is a plain int starting at 0.
 */
public class ReqBindEmailBean extends a_2 {
    public String email;
    public String validateNum;
    public int type;
}
