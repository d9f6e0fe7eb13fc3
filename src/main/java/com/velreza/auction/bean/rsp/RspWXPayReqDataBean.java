/*
 * Response carrying the payment request data in payreqData.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.WXPayReqData;

import base.PickerItem;

/**
 * 微信支付
 */
public class RspWXPayReqDataBean extends PickerItem {

	
	public WXPayReqData payreqData;
	
	
}
