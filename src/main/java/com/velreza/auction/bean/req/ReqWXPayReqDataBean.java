/*
 * JsonBody payload carrying one primitive long orderId, which is zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqWXPayReqDataBean extends JsonBody {
    // 订单ID
    public long orderId;
}
