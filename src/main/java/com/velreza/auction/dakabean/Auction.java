/*
 * Serializable auction record used as the element type of FeatureData.auction; its fields are
 * public and mutable, mixing Strings that start null with ints such as bid_times, sale_price and
 * hot that default to 0.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class Auction implements Serializable{
    public String auction_id;
    public String theme;
    public String type;
    public String short_name;
    public String status;
    public String cha_time;
    public String cha_remark;
    public int bid_times;
    public int sale_price;
    public String start_at;
    public String num;
    public String image;
    public String stop_at;
    public int time;
    public int start_at1;
    public int stop_at1;
    public int hot;
    public String start_stop;
    public String app_image;
}
