package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.ShoppingCartItem;

import dj.a_2;

import java.util.List;

/**
 * cartItems stays null until assigned. totalPrice starts at 0.0.
 */
public class ReqCouponListBean extends a_2 {
    public List<ShoppingCartItem> cartItems;
    public double totalPrice;
}
