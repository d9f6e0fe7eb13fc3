package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * All three fields start as "" rather than null.
 */
public class ReqFeedBackBean extends a_2 {

	public String mobile = "";

	public String email = "";

	public String content = "";

}
