/*
 * JsonBody payload for a paged list: an orderTime string plus page and pageSize.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqWaitCommentListBean extends JsonBody {
    public String orderTime;
    public int page;
    public int pageSize;
}
