/*
 * Holder pairing a RegistData payload in public field data with a free-text addition string.
 */
package com.velreza.auction.bean.dakarsp;

import com.velreza.auction.dakabean.RegistData;

import base.PickerItem;

import java.io.Serializable;

public class RepRegistData extends PickerItem implements Serializable {
    public RegistData data;
    public String addition;
}
