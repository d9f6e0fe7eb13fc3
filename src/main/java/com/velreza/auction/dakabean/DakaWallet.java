/*
 * Serializable wallet record of twelve String fields with no defaults; values named for totals,
 * frozen and available sums are text, so sums or comparisons need parsing first.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class DakaWallet implements Serializable {
    public String id;
    public String user_id;
    public String create_at;
    public String update_at;
    public String wallet_type;
    public String wallet_total_amount;
    public String change_total_amount;
    public String frozen;
    public String available;
    public String frozen_total;
    public String tx_total;
    public String lucky_count;
}
