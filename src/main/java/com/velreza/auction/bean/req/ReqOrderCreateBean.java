/*
 * JsonBody payload wrapping one OrderConfirm object, which is null until assigned.
 */
package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.OrderConfirm;

import api.JsonBody;

public class ReqOrderCreateBean extends JsonBody {
    public OrderConfirm orderConfirm;
}
