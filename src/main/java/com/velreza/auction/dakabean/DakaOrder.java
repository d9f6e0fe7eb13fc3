/*
 * Serializable holder of order fields; three are Strings that start null while wait_shouhuo alone
 * is an int defaulting to 0.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class DakaOrder implements Serializable {
    public String wait_pay;
    public String already_shouhuo;
    public String all;
    public int wait_shouhuo;
}
