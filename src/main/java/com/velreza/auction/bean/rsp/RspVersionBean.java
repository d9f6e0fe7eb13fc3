/*
 * Version-check response; every field starts at an empty string or zero, so a fresh bean has no
 * null fields.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 版本检测
 */
public class RspVersionBean extends PickerItem {

	public String version = "";
	public double size = 0;
	public String updateTime = "";
	public String lang = "";
	public String storeUrl = "";
	public String downloadUrl = "";
	public String resolution = "";
	public String mobileType = "";
	public int updateType = 0;
	public String description = "";
}
