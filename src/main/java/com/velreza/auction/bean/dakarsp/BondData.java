/*
 * Holds a reply whose data field is a single plain string.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class BondData extends PickerItem implements Serializable {

    private String data;

    public String getData() {
        return data;
    }
}
