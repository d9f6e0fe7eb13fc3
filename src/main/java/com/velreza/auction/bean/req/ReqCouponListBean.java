/*
 * JsonBody payload pairing a list of ShoppingCartItem entries with a double totalPrice; the list
 * starts out null.
 */
package com.velreza.auction.bean.req;

import cn.norlatia.bean.v5.ShoppingCartItem;

import api.JsonBody;

import java.util.List;

public class ReqCouponListBean extends JsonBody {
    public List<ShoppingCartItem> cartItems;
    public double totalPrice;
}
