/*
 * Response to creating a VIP order, with a result flag, pay price, order id and payment request
 * data.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.WXPayReqData;

import base.PickerItem;

//返回微信支付参数，var data=JSON.parse(result);后获取
public class RspVIPCreateOrderBean extends PickerItem {

	   public boolean result;
	    public double payPrice;
	    public long orderId;
	    public WXPayReqData payreqData;
}
