/*
 * Carries five public String fields for sharing, read and written directly without accessors; each
 * is null until assigned.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class DakaShareData extends PickerItem implements Serializable{
    public String name;
    public String title;
    public String text;
    public String shareurl;
    public String imageUrl;
}
