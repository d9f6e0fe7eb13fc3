package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.GiftItem;
import cn.norlatia.bean.v5.ShoppingCartItem;

import dj.a_2;

import java.util.List;

/**
 * Both lists stay null until assigned.
 */
public class ReqOrderConfirmBean extends a_2 {

    public List<ShoppingCartItem> cartItems;
    public List<GiftItem> gifts;
}
