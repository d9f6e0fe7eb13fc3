/*
 * Returns one bound-card record holding the holder's real name, the opening bank and the card
 * number, all as read-only Strings.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class CheckBindCardData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String real_name;
        private String open_bank;
        /**
         * Kept as String, so any leading zeros or spacing in the number are preserved exactly as
         * given.
         */
        private String card_no;

        public String getReal_name() {
            return real_name;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getCard_no() {
            return card_no;
        }
    }
}
