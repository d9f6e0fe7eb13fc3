/*
 * Holds wallet values under data: available balance, wallet total, card_num, an unreturned count
 * and a flag for whether a security password is set. isset_security_pwd is the only field with a
 * setter.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class MoneyBagData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String available;
        private int not_return_num;
        /**
         * Declared as Object, so its runtime type depends on whatever filled it, and callers must
         * check with instanceof before casting.
         */
        private Object card_num;
        /**
         * An int flag that reads 0 when unset. The setter lets a caller update it in place without
         * reloading the bean.
         */
        private int isset_security_pwd;
        private String wallet_total;

        public String getAvailable() {
            return available;
        }

        public int getNot_return_num() {
            return not_return_num;
        }

        public Object getCard_num() {
            return card_num;
        }

        public int getIsset_security_pwd() {
            return isset_security_pwd;
        }

        public void setIsset_security_pwd(int isset_security_pwd) {
            this.isset_security_pwd = isset_security_pwd;
        }

        public String getWallet_total() {
            return wallet_total;
        }
    }
}
