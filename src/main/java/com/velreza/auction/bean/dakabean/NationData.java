/*
 * Holds four public text fields that start as empty strings, so unset ones read as "" rather than
 * null.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class NationData extends PickerItem implements Serializable {
    public String id = "";
    public String mobile_prefix = "";
    public String country = "";
    public String area = "";
}
