/*
 * JsonBody payload with one primitive long orderId, which is zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqOrderCancleBean extends JsonBody {
    public long orderId;
}
