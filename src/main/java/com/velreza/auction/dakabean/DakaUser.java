/*
 * Serializable holder of twenty user fields, all Strings with no defaults, so any field not
 * assigned stays null.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class DakaUser implements Serializable {
    public String id;
    public String unionid;
    public String username;
    public String wechat_id;
    public String sex;
    public String photo;
    public String password;
    public String nick_name;
    public String country_code;
    public String tel;
    public String type;
    public String ip;
    public String login_at;
    /**
     * credit_score, trade_points and level are Strings too, so comparing them numerically needs
     * parsing first.
     */
    public String credit_score;
    public String trade_points;
    public String create_at;
    public String update_at;
    public String level;
    public String status;
    public String email;
}
