/*
 * Carries the same token fields as LoginData without extending PickerItem; each String starts
 * empty, not null.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class RegistData implements Serializable {
    public String  user_id="";
    public String  token="";
    public String  refresh_token_expire="";
    public String  token_expire="";
    public String refresh_token="";
}
