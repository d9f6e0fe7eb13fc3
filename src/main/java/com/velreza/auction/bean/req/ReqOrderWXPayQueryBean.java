/*
 * JsonBody payload with one primitive long orderId that is zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqOrderWXPayQueryBean extends JsonBody {
    public long orderId;
}
