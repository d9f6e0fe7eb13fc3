/*
 * Holds a reply whose data splits into three nested parts, wallet, change and jpb, each keeping
 * its amounts as text. wallet also carries an int isset_security_password, and no field in any
 * part has a setter.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class UserMoneyData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private WalletBean wallet;
        private ChangeBean change;
        private JpbBean jpb;

        public WalletBean getWallet() {
            return wallet;
        }

        public ChangeBean getChange() {
            return change;
        }

        public JpbBean getJpb() {
            return jpb;
        }

        public static class WalletBean implements Serializable {

            /**
             * WalletBean and ChangeBean each have their own total_amount; they are separate
             * fields, and nothing here relates one to the other.
             */
            private String total_amount;
            /**
             * An int that reads as 0 when the reply omits it.
             */
            private int isset_security_password;

            public String getTotal_amount() {
                return total_amount;
            }

            public int getIsset_security_password() {
                return isset_security_password;
            }
        }

        public static class ChangeBean implements Serializable {

            private String total_amount;
            /**
             * Kept as text like total_amount and frozen_total, so the caller parses each one
             * before any sum.
             */
            private String available;
            private String frozen_total;

            public String getTotal_amount() {
                return total_amount;
            }

            public String getAvailable() {
                return available;
            }

            public String getFrozen_total() {
                return frozen_total;
            }
        }

        public static class JpbBean implements Serializable {

            private String total;
            private String frozen;

            public String getTotal() {
                return total;
            }

            public String getFrozen() {
                return frozen;
            }
        }
    }
}
