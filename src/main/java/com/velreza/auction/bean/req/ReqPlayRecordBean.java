/*
 * JsonBody payload with a single integer type selector, which is zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqPlayRecordBean extends JsonBody {
    public int type;
// 1 本月，2上月，3年龄

}
