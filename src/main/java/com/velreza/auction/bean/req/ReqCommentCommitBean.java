/*
 * JsonBody payload tying one primitive long orderId to a list of CommentCommitVO entries; the list
 * stays null until assigned.
 */
package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.CommentCommitVO;

import api.JsonBody;

import java.util.List;

public class ReqCommentCommitBean extends JsonBody {

    public long orderId;
    public List<CommentCommitVO> commentCommitVOs;
}
