/*
 * Response listing orders waiting for comments, with waiting and commented counts.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.OrderVO;

import base.PickerItem;

import java.util.List;

public class RspWaitCommentListBean extends PickerItem {
	public int haveCommentCount;
	public int waitCommentCount;
	public List<OrderVO> waitCommentOrders;
}
