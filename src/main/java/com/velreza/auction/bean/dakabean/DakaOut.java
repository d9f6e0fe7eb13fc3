/*
 * Adds no fields or methods of its own; everything is inherited from PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class DakaOut extends PickerItem implements Serializable{
}
