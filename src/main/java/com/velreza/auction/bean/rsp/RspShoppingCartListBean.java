/*
 * Response with the shopping cart contents and a shippingRule string.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.ShoppingCartVO;

import base.PickerItem;

/**
 * 非vip不要运费标识
 */
public class RspShoppingCartListBean extends PickerItem {
	
	
	public ShoppingCartVO shoppingCartVO;
	public String shippingRule;
}
