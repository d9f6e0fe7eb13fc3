/*
 * Holds a login result under data: a session token, the user id and a messaging token, all
 * Strings. Each is null when absent, and no setters exist.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class LoginNewData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String token;
        private String user_id;
        private String rongyunToken;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getRongyunToken() {
            return rongyunToken;
        }
    }
}
