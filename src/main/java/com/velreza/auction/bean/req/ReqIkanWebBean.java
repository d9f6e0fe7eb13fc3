/*
 * getJsonString returns the params string unchanged, so the body is whatever raw text was set,
 * empty by default.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqIkanWebBean extends JsonBody {
    public String params = "";

    @Override
    public String getJsonString() {
        return params;
    }
}
