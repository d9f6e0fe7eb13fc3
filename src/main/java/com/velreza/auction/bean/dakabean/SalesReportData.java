/*
 * Holds one sales report as a list of DataBean rows plus an untyped extra list; each row is a flat
 * set of String and int fields with plain accessors and no logic. Amounts and dates are kept as
 * Strings, so any sum or comparison across rows needs the caller to parse them.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SalesReportData extends PickerItem implements Serializable {

    /**
     * Returned as the same reference rather than a copy, so changes a caller makes to the returned
     * list show up in this object; null until setData is called.
     */
    private List<DataBean> data;
    /**
     * The wildcard element type means readers get Object elements and must cast, and Java
     * serialization of this object only succeeds if whatever the list holds is itself
     * serializable.
     */
    private List<?> extra;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getExtra() {
        return extra;
    }

    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Static so it carries no reference to an outer instance and can be created on its own;
     * Serializable because the outer list holds it.
     */
    public static class DataBean implements Serializable {

        private String order_id;
        /**
         * Amounts here are Strings, so adding or comparing them needs an explicit parse first,
         * while tax is an int.
         */
        private String sub_total;
        private String grand_total;
        /**
         * Int fields read 0 when never set, so an unset status cannot be told apart from one set
         * to 0; String fields read null instead.
         */
        private int pay_status;
        private int delivery_status;
        private String pay_agent;
        private int tax;
        private String receive_date;
        private int is_end;
        private int wallet_log_id;
        private String settlement_date;
        private String seller_amount;
        /**
         * An int holds at most 2147483647, so no larger value can be stored here.
         */
        private int create_at_ts;
        private String product_id;
        private String product_name;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSub_total() {
            return sub_total;
        }

        public void setSub_total(String sub_total) {
            this.sub_total = sub_total;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getDelivery_status() {
            return delivery_status;
        }

        public void setDelivery_status(int delivery_status) {
            this.delivery_status = delivery_status;
        }

        public String getPay_agent() {
            return pay_agent;
        }

        public void setPay_agent(String pay_agent) {
            this.pay_agent = pay_agent;
        }

        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public void setReceive_date(String receive_date) {
            this.receive_date = receive_date;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public int getWallet_log_id() {
            return wallet_log_id;
        }

        public void setWallet_log_id(int wallet_log_id) {
            this.wallet_log_id = wallet_log_id;
        }

        public String getSettlement_date() {
            return settlement_date;
        }

        public void setSettlement_date(String settlement_date) {
            this.settlement_date = settlement_date;
        }

        public String getSeller_amount() {
            return seller_amount;
        }

        public void setSeller_amount(String seller_amount) {
            this.seller_amount = seller_amount;
        }

        public int getCreate_at_ts() {
            return create_at_ts;
        }

        public void setCreate_at_ts(int create_at_ts) {
            this.create_at_ts = create_at_ts;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
