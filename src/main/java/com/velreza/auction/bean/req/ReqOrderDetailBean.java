/*
 * JsonBody payload with a single primitive long orderId that defaults to zero.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqOrderDetailBean extends JsonBody {
    public long orderId;
}
