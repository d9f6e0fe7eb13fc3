/*
 * Response carrying one order's details as an OrderVO.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.OrderVO;

import base.PickerItem;

public class RspOrderDetailBean extends PickerItem {

	public OrderVO orderDetail;
}
