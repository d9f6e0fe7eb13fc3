/*
 * Empty Serializable subtype of PickerItem that adds no fields or methods.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class AllOrderData extends PickerItem implements Serializable {

}
