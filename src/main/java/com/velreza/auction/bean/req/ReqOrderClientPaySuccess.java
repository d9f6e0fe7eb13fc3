/*
 * JsonBody payload with one boxed Long orderId that stays null until set.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqOrderClientPaySuccess extends JsonBody {


    public Long orderId;
}
