/*
 * JsonBody payload carrying a single integer h5Version, which is zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqHtmlUpdateBean extends JsonBody {
    public int h5Version;
}
