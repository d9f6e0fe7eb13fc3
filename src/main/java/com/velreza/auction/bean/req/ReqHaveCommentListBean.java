/*
 * JsonBody payload for a paged comment list: a commentTime string plus page and pageSize.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqHaveCommentListBean extends JsonBody {
    public String commentTime;
    public int page;
    public int pageSize;
}
