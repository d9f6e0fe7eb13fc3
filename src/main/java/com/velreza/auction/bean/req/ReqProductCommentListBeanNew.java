/*
 * JsonBody payload for a paged comment query on one product, with a comment id, a count and a
 * filter type.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqProductCommentListBeanNew extends JsonBody {

	public int commentId;// 评论id;
	public int commentNum;// 查看评论 5条
	public int commentType;// 0全部1有内容，2有图片
	public int page;
	public int productCode;


}
