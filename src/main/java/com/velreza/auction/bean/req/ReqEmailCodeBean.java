/*
 * JsonBody payload pairing an email with a validation code and an integer type.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqEmailCodeBean extends JsonBody {
    public String email;
    public String validateNum;
    public int type;
}
