/*
 * Carries a token, a user id, a second token in the rongyunToken field and an int quick_type, all
 * inside one read-only data object.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class CheckCodePhoneData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String token;
        private String user_id;
        private String rongyunToken;
        /**
         * Primitive int, so a result built without it reads 0.
         */
        private int quick_type;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getRongyunToken() {
            return rongyunToken;
        }

        public int getQuick_type() {
            return quick_type;
        }
    }
}
