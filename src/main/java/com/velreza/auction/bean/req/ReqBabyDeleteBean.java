/*
 * JsonBody payload that names one baby record by its integer id; the id is zero if unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqBabyDeleteBean extends JsonBody {
    // 宝宝id
    public int babyId;
}
