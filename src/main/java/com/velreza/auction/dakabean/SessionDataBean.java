/*
 * Serializable record of one session's fields, mostly Strings with no defaults, plus a nested list
 * of SessionImagesBean entries.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;
import java.util.List;

public class SessionDataBean implements Serializable {
    public String auction_id;
    public String auction_margin_rate;
    public String num;
    public String app_image;
    public String image;
    public String short_name;
    public String theme;
    public String intro;
    public String start_at;
    public String stop_at;
    public String type;
    public String lottery;
    public String status;
    public String vendor;
    public String address;
    public String bid_user;
    public String hot;
    public String margin_type;
    public String margin;
    public String create_at;
    public String update_at;
    public String auction_sort;
    public String steps;
    public String y_status;
    public String z_status;
    /**
     * pre_num, ing_num and imgnum are the only int fields, defaulting to 0; bid_times below is a
     * String.
     */
    public int pre_num;
    public int ing_num;
    public int imgnum;
    public String review;
    public String host;
    public String bidder;
    public String click;
    public String preview_address;
    public String preview_starttime;
    public String preview_stoptime;
    public String banner;
    public String b_status;
    public String auction_product;
    public String bid_times;//专场竞拍次数
    /**
     * Stays null, not empty, until assigned, so callers must check it before iterating.
     */
    public List<SessionImagesBean> product_images;
}
