package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * addressId defaults to 0 when not set.
 */
public class ReqEbUserAddressDeleteBean extends a_2 {

    public int addressId;   // 地址ID
}
