/*
 * JsonBody payload with a boxed Long orderId, null when unset, and an integer payType.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqBuyPrepareBean extends JsonBody {

    public Long orderId;
    public int payType;
}
