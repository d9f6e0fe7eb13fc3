/*
 * Carries an arbitrary string-to-string params map as a JsonBody payload; the map is null until
 * assigned.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

import java.util.Map;

public class DakaTestBean extends JsonBody {

    public Map<String,String> params;
}
