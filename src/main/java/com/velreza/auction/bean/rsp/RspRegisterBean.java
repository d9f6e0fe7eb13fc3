/*
 * Response to user registration, carrying the new uid, which starts at 0.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 应答用户注册接口
 */
public class RspRegisterBean extends PickerItem {
	
	public int uid;

	public RspRegisterBean(){
		super();
		uid = 0;
	}

}
