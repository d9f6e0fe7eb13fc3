/*
 * JsonBody payload carrying one integer productCode, which defaults to zero.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqProductBean extends JsonBody {
    public int productCode;
}
