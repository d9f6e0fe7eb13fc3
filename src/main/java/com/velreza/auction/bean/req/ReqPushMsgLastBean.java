package com.velreza.auction.bean.req;

import dj.a_2;

public class ReqPushMsgLastBean extends a_2 {
	/**
	 * Initialised to 0, so the boxed field is not null by default.
	 */
	public Integer lastId = 0;// 最后一个ID
}
