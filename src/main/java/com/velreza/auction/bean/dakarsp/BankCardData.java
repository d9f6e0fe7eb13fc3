/*
 * Holds a reply whose data reports whether a card is set, as the int is_set_card, together with a
 * username and a country_code.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class BankCardData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 when the reply omits it.
         */
        private int is_set_card;
        private String username;
        private String country_code;

        public int getIs_set_card() {
            return is_set_card;
        }

        public String getUsername() {
            return username;
        }

        public String getCountry_code() {
            return country_code;
        }
    }
}
