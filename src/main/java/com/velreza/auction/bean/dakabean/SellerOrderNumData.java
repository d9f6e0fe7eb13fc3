/*
 * Holds a set of order counts nested three levels deep: data points to a DataBean, whose
 * seller_order points to a SellerOrderBean carrying int counters. Reading a count means calling
 * getData, then getSeller_order, then the counter getter. Either link can be null if never set, so
 * each step needs a null check.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SellerOrderNumData extends PickerItem implements Serializable {

    /**
     * A single object here, unlike the list-shaped data in SalesReportData and
     * SellerProductListData.
     */
    private DataBean data;
    private List<?> extra;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getExtra() {
        return extra;
    }

    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Every level is Serializable because serializing the outer object walks through this field's
     * object graph and fails on any non-serializable member.
     */
    public static class DataBean implements Serializable {

        private SellerOrderBean seller_order;

        public SellerOrderBean getSeller_order() {
            return seller_order;
        }

        public void setSeller_order(SellerOrderBean seller_order) {
            this.seller_order = seller_order;
        }

        public static class SellerOrderBean implements Serializable {

            /**
             * Each counter is an independent int. Nothing here keeps them summing to any total,
             * and each reads 0 until set.
             */
            private int pay_wait_order;
            private int delivery_wait_order;
            private int receive_wait_order;
            private int received_order;
            private int reply_wait_order;
            private int finished_order;
            private int close_order;

            public int getPay_wait_order() {
                return pay_wait_order;
            }

            public void setPay_wait_order(int pay_wait_order) {
                this.pay_wait_order = pay_wait_order;
            }

            public int getDelivery_wait_order() {
                return delivery_wait_order;
            }

            public void setDelivery_wait_order(int delivery_wait_order) {
                this.delivery_wait_order = delivery_wait_order;
            }

            public int getReceive_wait_order() {
                return receive_wait_order;
            }

            public void setReceive_wait_order(int receive_wait_order) {
                this.receive_wait_order = receive_wait_order;
            }

            public int getReceived_order() {
                return received_order;
            }

            public void setReceived_order(int received_order) {
                this.received_order = received_order;
            }

            public int getReply_wait_order() {
                return reply_wait_order;
            }

            public void setReply_wait_order(int reply_wait_order) {
                this.reply_wait_order = reply_wait_order;
            }

            public int getFinished_order() {
                return finished_order;
            }

            public void setFinished_order(int finished_order) {
                this.finished_order = finished_order;
            }

            public int getClose_order() {
                return close_order;
            }

            public void setClose_order(int close_order) {
                this.close_order = close_order;
            }
        }
    }
}
