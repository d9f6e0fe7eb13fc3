/*
 * Carries a photo, nickname and creation time string under one data object, all read-only from
 * outside.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class DakaRegistLoginData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String photo;
        private String nick_name;
        /**
         * The creation time stays a String, so it needs parsing before any comparison.
         */
        private String create_at;

        public String getPhoto() {
            return photo;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
