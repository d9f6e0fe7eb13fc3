/*
 * Wraps three read-only bank account strings under data. Keeping bank_account as a string
 * preserves leading zeros and long digit runs that an int or long could lose or overflow.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class OrganizationBankData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String account_name;
        private String bank_account;
        private String open_bank;

        public String getAccount_name() {
            return account_name;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getOpen_bank() {
            return open_bank;
        }
    }
}
