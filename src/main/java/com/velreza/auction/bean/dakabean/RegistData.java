/*
 * Holds six public text fields, each starting as an empty string and assigned directly with no
 * validation.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class RegistData implements Serializable {
    public String user_id = "";
    public String token = "";
    public String refresh_token_expire = "";
    public String token_expire = "";
    public String refresh_token = "";
    public String rongyunToken = "";
}
