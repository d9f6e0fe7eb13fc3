/*
 * JsonBody payload of mobile, email and content strings, each starting empty rather than null.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqFeedBackBean extends JsonBody {

	public String mobile = "";

	public String email = "";

	public String content = "";

}
