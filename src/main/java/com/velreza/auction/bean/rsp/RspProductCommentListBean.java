/*
 * Response for a product's comment list, with a message and a result flag.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.CommentVO;

import base.PickerItem;

import java.util.List;

/**
 * 商品评论列表
 */

public class RspProductCommentListBean extends PickerItem {

    public String msg;
    public boolean result;
    public List<CommentVO> comments;
}
