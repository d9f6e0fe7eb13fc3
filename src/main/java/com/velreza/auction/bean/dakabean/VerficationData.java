/*
 * Carries one public, mutable verification code string, initialised empty.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class VerficationData extends PickerItem implements Serializable {

    public String verfication_code = "";

}
