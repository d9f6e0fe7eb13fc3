/*
 * Response carrying the customer's profile as a CustomerVO in userInfo.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.CustomerVO;

import base.PickerItem;

/**
 * 客户信息
 */
public class RspCustomerBean extends PickerItem {

	
	public CustomerVO userInfo;


}
