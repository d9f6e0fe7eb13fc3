/*
 * Holds a reply whose data is a list of wallet entries, each with type, wallet_log_type, amount
 * and create_at as text plus an int id; getData returns the held list itself, not a copy.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class WalletDetailsData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String type;
        private String wallet_log_type;
        /**
         * Kept as text, so any sum or comparison needs the caller to parse it first.
         */
        private String amount;
        private String create_at;
        private int id;

        public String getType() {
            return type;
        }

        public String getWallet_log_type() {
            return wallet_log_type;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_at() {
            return create_at;
        }

        public int getId() {
            return id;
        }
    }
}
