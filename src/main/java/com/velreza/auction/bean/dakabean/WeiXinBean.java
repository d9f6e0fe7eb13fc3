/*
 * Holds a phone and a code as public fields, both null initially.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class WeiXinBean implements Serializable {

    public String phone;
    public String code;

    public WeiXinBean() {
    }

}
