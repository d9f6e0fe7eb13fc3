/*
 * Pairs a product id string with an int status. Unlike most beans here, it does not extend
 * PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class RoomProductEndData implements Serializable {

    private String product_id;
    private int status;

    public String getProduct_id() {
        return product_id;
    }

    public int getStatus() {
        return status;
    }
}
