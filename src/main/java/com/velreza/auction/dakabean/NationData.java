/*
 * PickerItem holding one entry's id, mobile_prefix, country and area as Strings that start empty
 * rather than null.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class NationData extends PickerItem implements Serializable {
    public String id="";
    public String mobile_prefix="";
    public String country="";
    public String area="";
}
