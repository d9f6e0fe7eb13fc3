/*
 * Response to submitting an order, carrying the payment request data in payreqData.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.WXPayReqData;

import base.PickerItem;

/**
 * 提交订单返回的对象（以微信支付为例）
 */
public class RspBuyPrepareBean extends PickerItem {

	
	public WXPayReqData payreqData;
	
}
