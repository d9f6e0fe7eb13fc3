package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * country_code and user_name start as "", and password starts as 0.
 */
public class ReqLoginBean extends a_2 {
	public String country_code = "";
	public String user_name = "";
	public int password = 0;
}
