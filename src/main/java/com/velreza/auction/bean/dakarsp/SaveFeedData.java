/*
 * Serializable holder whose only own member is the public addition string.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class SaveFeedData extends PickerItem implements Serializable {

    public String addition;


}
