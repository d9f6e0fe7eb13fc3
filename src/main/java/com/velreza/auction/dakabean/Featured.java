/*
 * Wraps one FeatureData payload together with an addition String, on top of PickerItem.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class Featured extends PickerItem implements Serializable {
    public FeatureData data;
    public String addition;
}
