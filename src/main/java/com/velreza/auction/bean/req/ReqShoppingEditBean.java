/*
 * JsonBody payload with an org.json id array plus amount, skuCode and a single cart id.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

import org.json.JSONArray;

public class ReqShoppingEditBean extends JsonBody {
	public JSONArray ids;

	public int amount;  // 要增加的数量

	public int skuCode;  // 要替换的skuCode

	public int id;  // 购物车id

}
