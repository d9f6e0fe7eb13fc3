/*
 * Holds a list of sell orders under data. Each order has a status, an id, buyer nickname and
 * photo, product image, lot and name, current price and several dates. status and delivery_date
 * are the only fields with setters. Time values mix types: stop_at_ts is a String while
 * pay_deadline_ts is an Object, and pay_deadline, pay_date and receive_date are separate Strings.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class MySellOrderData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reads 0 when unset. setStatus lets an order's state change in place without refetching.
         */
        private int status;
        private String id;
        /**
         * Has a setter, unlike pay_date and receive_date, so only the delivery date can be updated
         * in place.
         */
        private String delivery_date;
        private String buyer_nickname;
        private String buyer_photo;
        private String image;
        private String lot;
        private String product_name;
        private String current_price;
        private String stop_at_ts;
        /**
         * Declared as Object, so its runtime type depends on whatever filled it. Callers need an
         * instanceof check before treating it as a number or String.
         */
        private Object pay_deadline_ts;
        private String pay_date;
        private String receive_date;
        private String pay_deadline;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getDelivery_date() {
            return delivery_date;
        }

        public void setDelivery_date(String delivery_date) {
            this.delivery_date = delivery_date;
        }

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public String getBuyer_photo() {
            return buyer_photo;
        }

        public String getImage() {
            return image;
        }

        public String getLot() {
            return lot;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public String getStop_at_ts() {
            return stop_at_ts;
        }

        public Object getPay_deadline_ts() {
            return pay_deadline_ts;
        }

        public String getPay_date() {
            return pay_date;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public String getPay_deadline() {
            return pay_deadline;
        }
    }
}
