/*
 * Holder exposing a VerficationData payload and an addition string as public mutable fields.
 */
package com.velreza.auction.bean.dakarsp;

import com.velreza.auction.dakabean.VerficationData;

import base.PickerItem;

import java.io.Serializable;

public class VerficationCodeData extends PickerItem implements Serializable {
    public VerficationData data;
    public String addition;
}
