/*
 * Holds a list of order entries, each with its own nested history record, all filled through
 * setters. The outer class and both nested classes implement Serializable, so the whole tree can
 * be written with Java serialization as long as every nested object is serializable too. None of
 * them declares serialVersionUID, so the JVM derives one from each class's shape, and adding or
 * removing a field makes objects written earlier unreadable.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * 全部订单
 */
public class AllOrderData extends PickerItem implements Serializable{

    /**
     * Null until setData runs; iterating the result of getData before then throws
     * NullPointerException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it needs no enclosing AllOrderData instance and carries no hidden reference to
     * one; serializing a DataBean therefore does not pull its outer object along.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field below except history and isreviews is text, so using grand_total as a number
         * needs parsing: Double.parseDouble("12.50") gives 12.5, while null throws
         * NullPointerException and "abc" throws NumberFormatException.
         */
        private String order_id;
        private String status;
        private String update_at;
        private String expiration_time;
        private String expiration_time_format;
        /**
         * May be null when never set, so chaining getHistory().getShipped() needs a null check
         * first.
         */
        private HistoryBean history;
        private String product_name;
        private String product_id;
        private String grand_total;
        private String pay_offline;
        private String base_image;
        private String image;
        /**
         * An int, so an entry whose value was never set reads 0 and cannot be told apart from an
         * explicit 0.
         */
        private int isreviews;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }

        public String getExpiration_time_format() {
            return expiration_time_format;
        }

        public void setExpiration_time_format(String expiration_time_format) {
            this.expiration_time_format = expiration_time_format;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public void setHistory(HistoryBean history) {
            this.history = history;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }

        public String getPay_offline() {
            return pay_offline;
        }

        public void setPay_offline(String pay_offline) {
            this.pay_offline = pay_offline;
        }

        public String getBase_image() {
            return base_image;
        }

        public void setBase_image(String base_image) {
            this.base_image = base_image;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsreviews() {
            return isreviews;
        }

        public void setIsreviews(int isreviews) {
            this.isreviews = isreviews;
        }

        /**
         * Five independent text fields, each null until its setter runs; nothing here links one
         * field's value to another.
         */
        public static class HistoryBean implements Serializable {

            private String wait_ship;
            private String shipped;
            private String pendind_review;
            private String reviced_and_order_done;
            private String review_done;

            public String getWait_ship() {
                return wait_ship;
            }

            public void setWait_ship(String wait_ship) {
                this.wait_ship = wait_ship;
            }

            public String getShipped() {
                return shipped;
            }

            public void setShipped(String shipped) {
                this.shipped = shipped;
            }

            public String getPendind_review() {
                return pendind_review;
            }

            public void setPendind_review(String pendind_review) {
                this.pendind_review = pendind_review;
            }

            public String getReviced_and_order_done() {
                return reviced_and_order_done;
            }

            public void setReviced_and_order_done(String reviced_and_order_done) {
                this.reviced_and_order_done = reviced_and_order_done;
            }

            public String getReview_done() {
                return review_done;
            }

            public void setReview_done(String review_done) {
                this.review_done = review_done;
            }
        }
    }
}
