/*
 * Serializable product record with no logic, used as the element type of FeatureData.product; only
 * current_price and sta are int, and every other field, even starting_price, reserve_price,
 * img_width and img_height, is a String that starts null.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class Product implements Serializable{
    public String product_id;
    public String product_name;
    public String auction_id;
    public String theme;
    public String attr_set_id;
    public String bid_user;
    public String image;
    public String img_height;
    public String img_width;
    public String artist_id;
    public String artist;
    public String start_at;
    public String stop_at;
    public String starting_price;
    public String reserve_price;
    /**
     * current_price is an int while starting_price and reserve_price are Strings, so comparing
     * them needs one side parsed first.
     */
    public int current_price;
    public String bid_times;
    public String margin_rate;
    public String margin_type;
    public String margin;
    public String valuation_from;
    public String valuation_to;
    public String lot;
    public String sort;
    public String type;
    public String handled_by;
    public String create_at;
    public String result;
    public String status;
    public String steps;
    public String principal;
    public String buyer_commission_rate;
    public String hots;
    public String seller_commission_rate;
    public String vendor_id;
    public String hot;
    public String b_status;
    public String lottery;
    public String y_status;
    public String z_status;
    public String artwork_id;
    public String enable;
    /**
     * sta is an int defaulting to 0, unlike the String status, b_status, y_status and z_status
     * fields above, which start null.
     */
    public int sta;
}
