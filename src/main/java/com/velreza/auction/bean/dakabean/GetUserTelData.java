/*
 * Declares an empty Serializable subclass of PickerItem that adds no fields or methods.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class GetUserTelData extends PickerItem implements Serializable {
}
