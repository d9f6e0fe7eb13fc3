/*
 * Holds a list of product search results under data. Each entry carries id, favourite flag, image,
 * lot, names, material, price, bid count, status, stop time and process type. is_favorite is the
 * only field with a setter. process_type is a String here but an int in
 * HomeAllProductData.DataBean, so code shared between the two must convert it.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class HomeProductSearchData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String product_id;
        /**
         * Reads 0 when unset. The setter changes only this search result object.
         */
        private int is_favorite;
        private String image;
        private String lot;
        private String product_name;
        private String artist_name;
        private String material;
        private String current_price;
        /**
         * An int that reads 0 when absent, the same as a real count of zero.
         */
        private int bid_times;
        private int status;
        private String stop_at;
        /**
         * Declared as a String, so comparing it with an int constant needs Integer.parseInt, which
         * throws on null or non-numeric text.
         */
        private String process_type;

        public String getProduct_id() {
            return product_id;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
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

        public String getArtist_name() {
            return artist_name;
        }

        public String getMaterial() {
            return material;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public int getBid_times() {
            return bid_times;
        }

        public int getStatus() {
            return status;
        }

        public String getStop_at() {
            return stop_at;
        }

        public String getProcess_type() {
            return process_type;
        }
    }
}
