/*
 * JsonBody payload pairing an email address with a validation code and an integer type code.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqBindEmailBean extends JsonBody {
    public String email;
    public String validateNum;
    public int type;
}
