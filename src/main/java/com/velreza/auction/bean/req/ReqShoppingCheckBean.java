package com.velreza.auction.bean.req;

import dj.a_2;

import org.json.JSONArray;

/**
 * One checked flag applies to every cart id in ids. ids stays null until assigned.
 */
public class ReqShoppingCheckBean extends a_2 {
//    	购物车id
	public JSONArray ids;

//      是否选中
	public boolean checked;


}
