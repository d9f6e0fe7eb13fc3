package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * Both fields stay null until assigned.
 */
public class ReqChangePhoneByEmail extends a_2  {
    public String phone;
    public String validateNum;
}
