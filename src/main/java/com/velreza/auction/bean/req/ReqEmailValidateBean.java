/*
 * JsonBody payload with an email and an integer type, but no validation code.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqEmailValidateBean extends JsonBody {
    public String email;
    public int type;
}
