/*
 * JsonBody payload carrying one integer userId, which is zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqMemberBean extends JsonBody {
    public int userId;
}
