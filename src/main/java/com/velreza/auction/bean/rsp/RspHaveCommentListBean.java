/*
 * Response listing already-commented orders with counts of orders waiting for and having comments.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.HaveCommentOrderVO;

import base.PickerItem;

import java.util.List;

public class RspHaveCommentListBean extends PickerItem {
	
	public List<HaveCommentOrderVO> haveCommentOrders;
	public int waitCommentCount;
	public int haveCommentCount;
}
