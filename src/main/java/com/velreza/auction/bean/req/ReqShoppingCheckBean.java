/*
 * JsonBody payload with an org.json JSONArray of cart ids and one checked flag.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

import org.json.JSONArray;

public class ReqShoppingCheckBean extends JsonBody {
//    	购物车id
	public JSONArray ids;

//      是否选中
	public boolean checked;


}
