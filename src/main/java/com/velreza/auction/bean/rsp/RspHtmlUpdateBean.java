/*
 * Response describing an HTML resource update: version strings, size, download URL, checksum and
 * numeric version.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspHtmlUpdateBean extends PickerItem {

	public String version;
	public double size;
	public String downloadUrl;
	public String md5Code;
	public int h5Version;

}
