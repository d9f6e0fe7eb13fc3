/*
 * Serializable holder of eight String fields with no logic; even those named for profit or balance
 * are text, so any arithmetic needs parsing first.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class DakaJpb implements Serializable {
    public String yesterday_profit;
    public String total_profit;
    public String balance;
    public String total;
    public String frozen;
    public String wfsy;
    public String is_created;
    public String qrnh;
}
