/*
 * Holds a reply whose data pairs one AuctionBean with a list of ProductBean entries, and each
 * product can carry its own list of SynIMKitData entries. The auction exposes status, lot, margin
 * and availability as text plus an int is_enroll. Each product holds its lot, status, size,
 * valuation range, margin, prices and result. Several fields have setters: the auction's is_enroll
 * and each product's imkit, status, is_enroll and next_current_price. A held room object can
 * therefore be updated in place after it is filled.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SynRoomData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * getProduct returns this list itself, so edits to an entry are seen by every holder of
         * this object.
         */
        private List<ProductBean> product;
        private AuctionBean auction;

        public List<ProductBean> getProduct() {
            return product;
        }

        public AuctionBean getAuction() {
            return auction;
        }

        public static class AuctionBean implements Serializable {

            private String sta;
            private String ing_lot;
            private String margin_type;
            /**
             * An int that reads as 0 when absent; setIs_enroll replaces it in place.
             */
            private int is_enroll;
            private String auction_margin_rate;
            private String available;
            private String auction_id;

            public String getSta() {
                return sta;
            }

            public String getIng_lot() {
                return ing_lot;
            }

            public String getMargin_type() {
                return margin_type;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public void setIs_enroll(int is_enroll) {
                this.is_enroll = is_enroll;
            }

            public String getAuction_margin_rate() {
                return auction_margin_rate;
            }

            public String getAvailable() {
                return available;
            }

            public String getAuction_id() {
                return auction_id;
            }
        }

        public static class ProductBean implements Serializable {

            private String lot;
            /**
             * The entries are SynIMKitData, which implements Serializable, as it must for the
             * product to serialize with its entries; setImkit swaps the whole list rather than
             * adding to it.
             */
            private List<SynIMKitData> imkit;
            /**
             * Text that setStatus can overwrite, so its value may differ from what the reply first
             * carried.
             */
            private String status;
            private int is_enroll;
            /**
             * Width and height are text, so any size calculation needs the caller to parse them.
             */
            private String width;
            private String height;
            private String image;
            private String product_name;
            private String artist_name;
            private String material;
            private String creation_time;
            /**
             * valuation_from and valuation_to arrive as two separate strings and are never
             * compared here.
             */
            private String valuation_from;
            private String valuation_to;
            private String starting_price;
            /**
             * Text here, unlike the long start_at in SynDesListData's auction, so the two cannot
             * be compared without parsing.
             */
            private String start_at;
            private String margin_type;
            private String margin;
            private String margin_rate;
            /**
             * Text, while next_current_price is an int, so comparing the two needs this value
             * parsed first.
             */
            private String current_price;
            private String result;
            /**
             * An int that reads as 0 when absent; setNext_current_price replaces it, so the held
             * value may be newer than the reply.
             */
            private int next_current_price;
            private String product_id;

            public String getLot() {
                return lot;
            }

            public List<SynIMKitData> getImkit() {
                return imkit;
            }

            public void setImkit(List<SynIMKitData> imkit) {
                this.imkit = imkit;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public void setIs_enroll(int is_enroll) {
                this.is_enroll = is_enroll;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }

            public String getImage() {
                return image;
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

            public String getCreation_time() {
                return creation_time;
            }

            public String getValuation_from() {
                return valuation_from;
            }

            public String getValuation_to() {
                return valuation_to;
            }

            public String getStarting_price() {
                return starting_price;
            }

            public String getStart_at() {
                return start_at;
            }

            public String getMargin_type() {
                return margin_type;
            }

            public String getMargin() {
                return margin;
            }

            public String getMargin_rate() {
                return margin_rate;
            }

            public String getCurrent_price() {
                return current_price;
            }

            public String getResult() {
                return result;
            }

            public int getNext_current_price() {
                return next_current_price;
            }

            public void setNext_current_price(int next_current_price) {
                this.next_current_price = next_current_price;
            }

            public String getProduct_id() {
                return product_id;
            }
        }
    }
}
