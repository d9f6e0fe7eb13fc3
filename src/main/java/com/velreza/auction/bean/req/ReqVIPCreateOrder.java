package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqVIPCreateOrder extends JsonBody {
    public int skuCode;  // VIP sku
    /**
     * payType starts at 0, which is neither 1 nor 3 from the list.
     */
    public int payType;  // 支付类型 1. 支付宝微信支付 3. 点币支付
}
