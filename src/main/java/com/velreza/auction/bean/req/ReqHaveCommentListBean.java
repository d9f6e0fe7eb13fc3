package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * commentTime stays null, and page and pageSize start at 0, until set.
 */
public class ReqHaveCommentListBean extends a_2 {
    public String commentTime;
    public int page;
    public int pageSize;
}
