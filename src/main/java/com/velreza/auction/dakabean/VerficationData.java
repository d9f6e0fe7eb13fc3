/*
 * PickerItem carrying a single verfication_code String that starts empty.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class VerficationData extends PickerItem implements Serializable {
    public String verfication_code="";
}
