/*
 * Holds only a list of boxed Integers. Unboxing a null element to int throws.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SellerProductNumData extends PickerItem implements Serializable {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
