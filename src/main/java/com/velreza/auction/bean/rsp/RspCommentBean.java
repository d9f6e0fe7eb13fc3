/*
 * Parses a content array of product images into a map keyed by productCode, each value mapping
 * sortNum to imageUrl; parse fills this bean's map and returns the same instance, and repeated
 * calls add to the map rather than replacing it.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评论bean
 */
public class RspCommentBean extends PickerItem {
	
	private HashMap<String, Map<String, String>> map = new HashMap<String, Map<String, String>>();
	
	@Override
	public RspCommentBean parse(String json) {
		try {
			JSONObject jb = new JSONObject(json);
			JSONArray arr = jb.getJSONArray("content");
			int len = arr.length();
			String productCode = null;
			String sortNum = null;
			String imageUrl = null;
			JSONObject obj = null;
			for (int i = 0; i < len; i++) {
				obj = arr.getJSONObject(i);
				productCode = obj.optString("productCode");
				sortNum = obj.optString("sortNum");
				imageUrl = obj.optString("imageUrl");
				// Groups rows by product: rows (A,1,u1), (A,2,u2), (B,1,u3) give {A:{1:u1,2:u2},
				// B:{1:u3}}, and a repeated sortNum keeps the last imageUrl.
				if (map.containsKey(productCode)) {
					map.get(productCode).put(sortNum, imageUrl);
				} else {
					Map<String, String> m = new HashMap<String, String>();
					m.put(sortNum, imageUrl);
					map.put(productCode, m);
				}
			}
			return this;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
}
