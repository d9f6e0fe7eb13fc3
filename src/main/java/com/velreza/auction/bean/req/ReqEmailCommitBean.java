/*
 * JsonBody payload carrying a single email string that is null until assigned.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqEmailCommitBean extends JsonBody {

    public String email;
}
