/*
 * Serializable PickerItem holding login result fields, each initialised to an empty string so
 * reads see null only if a caller assigns null.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class LoginData extends PickerItem implements Serializable {
    public String user_id="";
    public String token="";
    public String photo="";
    public String username="";
    public String refresh_token_expire="";
    public String token_expire="";
    public String refresh_token="";
}
