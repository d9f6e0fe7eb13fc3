/*
 * Pairs an auction id with an int status that reads 0 when unset. It offers only getters and does
 * not extend PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class KitSessionStatusData implements Serializable {

    private String auction_id;
    private int status;

    public String getAuction_id() {
        return auction_id;
    }

    public int getStatus() {
        return status;
    }
}
