/*
 * Wraps one RegistData and an addition string; both start as null.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class RepRegistData extends PickerItem implements Serializable {
    public RegistData data ;
    public String addition;
}
