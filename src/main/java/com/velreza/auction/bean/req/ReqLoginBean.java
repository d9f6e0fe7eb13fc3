package com.velreza.auction.bean.req;

import api.JsonBody;

/**
 * country_code and user_name start as "", and password starts as 0.
 */
public class ReqLoginBean extends JsonBody {
	public String country_code = "";
	public String user_name = "";
	public int password = 0;
}
