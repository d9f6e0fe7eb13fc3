/*
 * Response with membership type, end time and credits, the two numbers starting at zero.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * vip实体以及分数
 */
public class RspMemberBean extends PickerItem {

	public int memberType= 0;
	public String endTime;
	public int credits= 0;
}
