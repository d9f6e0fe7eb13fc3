package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * All three password fields start as "" rather than null.
 */
public class ReqModifyLogonPwdBean extends a_2 {

	public String oldpassword = "";

	public String password = "";

	public String password2 = "";

}
