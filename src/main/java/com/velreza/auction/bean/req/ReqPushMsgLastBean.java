/*
 * JsonBody payload with one boxed Integer lastId that starts at zero rather than null.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqPushMsgLastBean extends JsonBody {
	public Integer lastId = 0;// 最后一个ID
}
