/*
 * JsonBody payload carrying a single serialNumber string, which is null until set.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqCouponExchangeBean extends JsonBody {
    public String serialNumber;
}
