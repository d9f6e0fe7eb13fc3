/*
 * Holds a reply whose data pairs one AuctionBean with a list of ProductBean entries. The auction
 * carries text fields for status, margin, preview and address details, plus an int is_enroll and a
 * long start_at. Each product carries its id, lot, names, image, margin and starting price as
 * text. Two fields can change once the object is filled: the auction's auction_remind and each
 * product's is_enroll, and those changes stay in the held object.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SynDesListData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Serialized along with this object, which is why each nested bean implements
         * Serializable; a missing auction leaves getAuction returning null.
         */
        private AuctionBean auction;
        /**
         * getProduct returns the held list itself; a product list the reply omits stays null
         * rather than empty.
         */
        private List<ProductBean> product;

        public AuctionBean getAuction() {
            return auction;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class AuctionBean implements Serializable {

            private String margin_type;
            private String sta;
            /**
             * An int, so it reads as 0 when the reply omits it.
             */
            private int is_enroll;
            private String ing_lot;
            private String auction_remind;
            /**
             * Kept as text, so callers parse it before any calculation.
             */
            private String auction_margin_rate;
            private String theme;
            private String short_name;
            private String num;
            private String hot;
            private String preview_starttime;
            private String preview_stoptime;
            private String preview_address;
            /**
             * Held as a long, unlike the text preview_starttime and preview_stoptime, so it reads
             * as 0 when absent and can be compared without parsing.
             */
            private long start_at;
            private String address;
            private String image;
            private String vendor_id;
            private String available;

            public String getMargin_type() {
                return margin_type;
            }

            public String getSta() {
                return sta;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public String getIng_lot() {
                return ing_lot;
            }

            public String getAuction_remind() {
                return auction_remind;
            }

            /**
             * Replaces the value in place, so anyone holding this bean sees the new setting.
             */
            public void setAuction_remind(String auction_remind) {
                this.auction_remind = auction_remind;
            }

            public String getAuction_margin_rate() {
                return auction_margin_rate;
            }

            public String getTheme() {
                return theme;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getNum() {
                return num;
            }

            public String getHot() {
                return hot;
            }

            public String getPreview_starttime() {
                return preview_starttime;
            }

            public String getPreview_stoptime() {
                return preview_stoptime;
            }

            public String getPreview_address() {
                return preview_address;
            }

            public long getStart_at() {
                return start_at;
            }

            public String getAddress() {
                return address;
            }

            public String getImage() {
                return image;
            }

            public String getVendor_id() {
                return vendor_id;
            }

            public String getAvailable() {
                return available;
            }
        }

        public static class ProductBean implements Serializable {

            private String product_id;
            /**
             * Starts as the received value or 0; setIs_enroll may change it later, so getIs_enroll
             * returns the most recently set value.
             */
            private int is_enroll;
            private String margin;
            private String image;
            private String lot;
            private String product_name;
            private String artist_name;
            /**
             * Text, like margin, so a caller that needs a number must parse it and handle null.
             */
            private String starting_price;

            public String getProduct_id() {
                return product_id;
            }

            public void setIs_enroll(int is_enroll) {
                this.is_enroll = is_enroll;
            }

            public String getMargin() {
                return margin;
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

            public String getStarting_price() {
                return starting_price;
            }

            public int getIs_enroll() {
                return is_enroll;
            }
        }
    }
}
