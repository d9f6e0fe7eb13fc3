/*
 * Login response holding the LoginData payload and an extra addition string.
 */
package com.velreza.auction.bean.rsp;

import com.velreza.auction.dakabean.LoginData;

import base.PickerItem;

/**
 * 登陆bean
 */
public class RspLoginBean extends PickerItem {

	public LoginData data;
	
	public String addition;
	
	
}
