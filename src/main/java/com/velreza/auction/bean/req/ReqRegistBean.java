package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * All six fields start as "" rather than null.
 */
public class ReqRegistBean extends a_2 {
	public String account = "";

	public String password = "";

	public String password2 = "";

	public String phone = "";

	public String email = "";

	public String nick = "";
}
