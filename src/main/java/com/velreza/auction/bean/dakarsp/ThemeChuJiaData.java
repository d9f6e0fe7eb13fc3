/*
 * Serializable holder for bid records: the outer class wraps one DataBean, which holds two Strings
 * and a list of BidDataBean rows, each a flat record of String and int values. Every member is a
 * plain getter/setter pair with no validation, conversion or derived value. Unset Strings and
 * lists read null, and unset ints read 0, which cannot be told apart from a real 0.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID the JVM computes one from the class structure, so any field
 * change breaks reading back instances serialized before it.
 */
public class ThemeChuJiaData extends PickerItem implements Serializable {

    /**
     * Stays null until setData is called; getData does not create a default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * bid_times and bid_user are Strings, not ints, so they must be parsed before arithmetic
         * and may hold empty or non-numeric text; nothing checks them against the size of
         * bid_data.
         */
        private String bid_times;
        private String bid_user;
        /**
         * getBid_data returns this reference itself, so callers share and can mutate the stored
         * list; it is null when unset, so iterate only after a null check, and for Java
         * serialization the list instance must be Serializable.
         */
        private List<BidDataBean> bid_data;


        public String getBid_user() {
            return bid_user;
        }

        public void setBid_user(String bid_user) {
            this.bid_user = bid_user;
        }

        public String getBid_times() {
            return bid_times;
        }

        public void setBid_times(String bid_times) {
            this.bid_times = bid_times;
        }

        public List<BidDataBean> getBid_data() {
            return bid_data;
        }

        public void setBid_data(List<BidDataBean> bid_data) {
            this.bid_data = bid_data;
        }

        /**
         * Static nested, so rows can be built and serialized without an enclosing DataBean, and
         * they keep no link to a parent.
         */
        public static class BidDataBean implements Serializable {
            private String id;
            private String names;
            /**
             * single_count is an int while most of its neighbours are Strings, so the int fields
             * need no parsing but the String ones do.
             */
            private int single_count;

            private String nick_name;
            private String photo;

            /**
             * price and current_price are separate Strings with no relation enforced; comparing
             * them by value needs parsing, since String comparison is lexicographic and, for
             * example, "9" sorts after "10".
             */
            private String price;
            private String current_price;
            private String stop_at;

            private String sponsor_id;
            private String sponsor_money;
            private String sponsor_person;
            private String show_status;

            private String product_name;
            private String lot;

            /**
             * bid_status is an int but show_status is a String, so status checks use == for one
             * and equals for the other.
             */
            private int bid_status;

            private String type;
            private String reserve_price;
            /**
             * Stored and returned unchanged; no encoding or checking happens here.
             */
            private String token;
            /**
             * sum_money is an int while sponsor_money is a String, so adding them means parsing
             * sponsor_money first; an int holds at most 2147483647, so summing many rows into an
             * int can overflow silently.
             */
            private int sum_money;
            private int bid_type;

            /**
             * time is an int that defaults to 0, whereas stop_at in this class is a String.
             */
            private int time;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getLot() {
                return lot;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStop_at() {
                return stop_at;
            }

            public void setStop_at(String stop_at) {
                this.stop_at = stop_at;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getCurrent_price() {
                return current_price;
            }

            public void setCurrent_price(String current_price) {
                this.current_price = current_price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(String reserve_price) {
                this.reserve_price = reserve_price;
            }

            public String getSponsor_id() {
                return sponsor_id;
            }

            public void setSponsor_id(String sponsor_id) {
                this.sponsor_id = sponsor_id;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public int getSingle_count() {
                return single_count;
            }

            public void setSingle_count(int single_count) {
                this.single_count = single_count;
            }

            public int getBid_type() {
                return bid_type;
            }

            public void setBid_type(int bid_type) {
                this.bid_type = bid_type;
            }

            public int getBid_status() {
                return bid_status;
            }

            public void setBid_status(int bid_status) {
                this.bid_status = bid_status;
            }

            public String getShow_status() {
                return show_status;
            }

            public void setShow_status(String show_status) {
                this.show_status = show_status;
            }

            public int getSum_money() {
                return sum_money;
            }

            public void setSum_money(int sum_money) {
                this.sum_money = sum_money;
            }

            public String getSponsor_money() {
                return sponsor_money;
            }

            public void setSponsor_money(String sponsor_money) {
                this.sponsor_money = sponsor_money;
            }

            public String getSponsor_person() {
                return sponsor_person;
            }

            public void setSponsor_person(String sponsor_person) {
                this.sponsor_person = sponsor_person;
            }
        }
    }
}
