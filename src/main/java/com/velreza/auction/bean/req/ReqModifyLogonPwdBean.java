/*
 * JsonBody payload with the old password and two new-password fields, all three starting empty.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqModifyLogonPwdBean extends JsonBody {

	public String oldpassword = "";

	public String password = "";

	public String password2 = "";

}
