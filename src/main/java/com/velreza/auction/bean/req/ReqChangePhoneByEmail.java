/*
 * JsonBody payload with a phone number and its validation code string, both null until assigned.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqChangePhoneByEmail extends JsonBody  {
    public String phone;
    public String validateNum;
}
