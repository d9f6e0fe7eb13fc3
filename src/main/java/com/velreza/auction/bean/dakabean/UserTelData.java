/*
 * Reports a user's phone number with an int country code and two int flags for whether two outside
 * accounts are linked.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class UserTelData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, so any leading zero or plus sign is not kept.
         */
        private int country_code;
        private String tel;
        /**
         * Both linking flags are ints, not booleans, and read 0 when absent.
         */
        private int is_binding_wechat;
        private int is_binding_weibo;

        public int getCountry_code() {
            return country_code;
        }

        public String getTel() {
            return tel;
        }

        public int getIs_binding_wechat() {
            return is_binding_wechat;
        }

        public int getIs_binding_weibo() {
            return is_binding_weibo;
        }
    }
}
