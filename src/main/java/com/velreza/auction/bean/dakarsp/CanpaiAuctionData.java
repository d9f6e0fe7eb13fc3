/*
 * Holds one page of entries plus an addition record with total_page, filled through setters and
 * with no logic of its own. The entry class keeps margin and current_price as ints and every other
 * field as text. All three classes implement Serializable without a serialVersionUID, so the JVM
 * computes one from each class's shape, and a field change breaks reading objects written earlier.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * 参拍和参拍中
 */
public class CanpaiAuctionData extends PickerItem implements Serializable{

    private AdditionBean addition;
    /**
     * Null until setData runs; the getter returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public AdditionBean getAddition() {
        return addition;
    }

    public void setAddition(AdditionBean addition) {
        this.addition = addition;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be created on their own and serialized without an enclosing
     * CanpaiAuctionData; it is distinct from ArtAllData.DataBean despite the shared name.
     */
    public static class DataBean implements Serializable {

        private String product_id;
        private String product_name;
        private String artwork_id;
        private String artist_id;
        private String auction_id;
        private String vendor_id;
        /**
         * An int here, while ArtAllData.DataBean holds margin as a String, so copying between them
         * needs Integer.parseInt or String.valueOf.
         */
        private int margin;
        private String steps;
        /**
         * current_price is an int but starting_price is a String, so comparing them needs a parse:
         * Integer.parseInt("500") gives 500, which is comparable with a current_price of 650,
         * while a decimal string such as "500.00" throws NumberFormatException.
         */
        private int current_price;
        private String starting_price;
        private String bid_times;
        private String hot;
        private String image;
        /**
         * Start and stop times are raw text; nothing here parses them or checks that one precedes
         * the other.
         */
        private String start_at;
        private String stop_at;
        private String status;
        /**
         * status and bid_status are independent Strings; nothing in this class keeps them
         * consistent with each other.
         */
        private String bid_status;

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

        public String getArtwork_id() {
            return artwork_id;
        }

        public void setArtwork_id(String artwork_id) {
            this.artwork_id = artwork_id;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public void setArtist_id(String artist_id) {
            this.artist_id = artist_id;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public void setAuction_id(String auction_id) {
            this.auction_id = auction_id;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }

        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        public String getSteps() {
            return steps;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public int getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(int current_price) {
            this.current_price = current_price;
        }

        public String getStarting_price() {
            return starting_price;
        }

        public void setStarting_price(String starting_price) {
            this.starting_price = starting_price;
        }

        public String getBid_times() {
            return bid_times;
        }

        public void setBid_times(String bid_times) {
            this.bid_times = bid_times;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public String getStop_at() {
            return stop_at;
        }

        public void setStop_at(String stop_at) {
            this.stop_at = stop_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBid_status() {
            return bid_status;
        }

        public void setBid_status(String bid_status) {
            this.bid_status = bid_status;
        }
    }

    public static class AdditionBean implements Serializable {

        /**
         * An int that reads 0 when never set, so an unset page count cannot be told apart from a
         * real zero.
         */
        private int total_page;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }
}
