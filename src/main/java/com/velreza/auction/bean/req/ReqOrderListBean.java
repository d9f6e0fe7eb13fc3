package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqOrderListBean extends JsonBody {

	/**
	 * The constants run 0 to 4, so an unset type, which is 0, means TYPE_ORDER_ALL.
	 */
	public static final int TYPE_ORDER_ALL = 0, // 全部订单
			TYPE_ORDER_WAITING_PAY = 1, // 待付款
			TYPE_ORDER_WAITING_RECEIVE_GOODS = 2, // 待收货
			TYPE_ORDER_WAITING_COMMENT = 3, // 待评价
			TYPE_ORDER_ALREADY_CANCEL = 4; // 已取消
	public String orderTime; // 获取/Time表格的最后一项
	/**
	 * page and pageSize start at 0 until set.
	 */
	public int page;
	public int pageSize;
	public int type;   // 订单类型，取值见 TYPE_ORDER_*
	public long orderId;   //  列表排序使用
}
