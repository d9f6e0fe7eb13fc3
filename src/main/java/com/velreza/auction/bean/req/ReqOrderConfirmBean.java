/*
 * JsonBody payload holding a list of ShoppingCartItem entries and a list of GiftItem entries; both
 * lists start null until assigned.
 */
package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.GiftItem;
import cn.norlatia.bean.v5.ShoppingCartItem;

import api.JsonBody;

import java.util.List;

public class ReqOrderConfirmBean extends JsonBody {

    public List<ShoppingCartItem> cartItems;
    public List<GiftItem> gifts;
}
