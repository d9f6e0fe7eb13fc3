/*
 * Holder exposing a UserData payload and an addition string as public fields.
 */
package com.velreza.auction.bean.dakarsp;

import com.velreza.auction.dakabean.UserData;

import base.PickerItem;

import java.io.Serializable;

public class UserInfoData extends PickerItem implements Serializable {
    public UserData data ;
    public String addition;
}
