/*
 * Serializable pair of code and phone Strings, both null until assigned.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class WeiXinBean implements Serializable {
    public String code;
    public String phone;
}
