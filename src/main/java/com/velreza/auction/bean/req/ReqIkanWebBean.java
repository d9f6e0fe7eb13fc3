package com.velreza.auction.bean.req;

import dj.a_2;

public class ReqIkanWebBean extends a_2 {
    public String params = "";

    /**
     * Returns params unchanged in place of the inherited result, so the JSON string is whatever
     * text was put there. It is "" if params was never set.
     */
    @Override
    public String getJsonString() {
        return params;
    }
}
