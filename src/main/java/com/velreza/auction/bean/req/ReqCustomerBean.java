package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * Declares no fields of its own.
 */
public class ReqCustomerBean extends a_2 {
}
