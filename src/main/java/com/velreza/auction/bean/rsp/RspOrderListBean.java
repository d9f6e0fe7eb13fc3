/*
 * Holds the user's orders in a list that starts empty; parse skips blank input and otherwise
 * delegates to JsonBeanParser.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.OrderVO;

import base.PickerItem;

import json.JsonBeanParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class RspOrderListBean extends PickerItem {

	
	public List<OrderVO> myOrders = new ArrayList<OrderVO>();

	   /**
     * 重写父类parse（）
     */
    @Override
    public PickerItem parse(String json) {
        // Null, empty and the literal text null all return this bean with myOrders unchanged.
        if (json == null || "".equals(json) || "null".equals(json)) {
            return this;
        }
        
        // Returns JsonBeanParser's result for this class after replaceChar, not necessarily this
        // instance.
        return JsonBeanParser.parse(replaceChar(json), this.getClass());
    }
}
