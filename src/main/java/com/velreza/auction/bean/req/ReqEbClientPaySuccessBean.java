/*
 * JsonBody payload with one boxed Long orderId, which stays null when not set.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqEbClientPaySuccessBean extends JsonBody {

    public Long orderId;   // 订单ID(使用选择订单时)
}
