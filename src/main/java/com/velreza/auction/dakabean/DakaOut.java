/*
 * Declares no members of its own, so it carries only what PickerItem provides while also being
 * Serializable.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class DakaOut extends PickerItem implements Serializable {
}
