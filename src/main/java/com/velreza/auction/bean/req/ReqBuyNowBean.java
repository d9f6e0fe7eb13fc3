/*
 * JsonBody payload with an integer amount and an integer skuCode; both are zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqBuyNowBean extends JsonBody {
    public int amount;
    public int skuCode;
}
