/*
 * Wraps a list of bank card records, each carrying a card number, bank name and abbreviation, a
 * numeric id, type text and a holder name, under a single data object.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class BankCardListData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when no card list was given; callers should check it before iterating, since
         * getCard_info hands back this same reference.
         */
        private List<CardInfoBean> card_info;

        public List<CardInfoBean> getCard_info() {
            return card_info;
        }

        public static class CardInfoBean implements Serializable {

            private String card_no;
            private String bank_name;
            /**
             * Primitive int, so a record built without an id reads 0 rather than null.
             */
            private int id;
            private String type;
            private String bank_abbr;
            private String name;

            public String getCard_no() {
                return card_no;
            }

            public String getBank_name() {
                return bank_name;
            }

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getBank_abbr() {
                return bank_abbr;
            }

            public String getName() {
                return name;
            }
        }
    }
}
