/*
 * Describes one bank record with an availability string, id, card number and opening bank, plus a
 * nested card_info object holding its own card number, bank name and int id. Only the nested card
 * object has setters, so a caller can edit its values while the outer fields stay as received.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class DefaultBankInfoData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String available;
        private CardInfoBean card_info;
        private String id;
        /**
         * The outer card_no and the nested card_info card_no are separate fields, and nothing here
         * keeps them in step.
         */
        private String card_no;
        private String open_bank;

        public String getAvailable() {
            return available;
        }

        public CardInfoBean getCard_info() {
            return card_info;
        }

        public String getId() {
            return id;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public static class CardInfoBean implements Serializable {

            private String card_no;
            private String bank_name;
            /**
             * This id is an int while the outer record's id is a String, so comparing the two
             * needs a conversion.
             */
            private int id;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
