package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * orderTime stays null, and page and pageSize start at 0, until set.
 */
public class ReqWaitCommentListBean extends a_2 {
    public String orderTime;
    public int page;
    public int pageSize;
}
