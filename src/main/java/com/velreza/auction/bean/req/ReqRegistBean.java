/*
 * JsonBody payload of six strings (account, two passwords, phone, email and nick), each of which
 * starts empty.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqRegistBean extends JsonBody {
	public String account = "";

	public String password = "";

	public String password2 = "";

	public String phone = "";

	public String email = "";

	public String nick = "";
}
