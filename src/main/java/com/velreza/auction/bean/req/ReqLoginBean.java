package com.velreza.auction.bean.req;

import api.JsonBody;

/**
 * country_code, user_name and password start as "".
 */
public class ReqLoginBean extends JsonBody {
	public String country_code = "";
	public String user_name = "";
	public String password = "";
}
