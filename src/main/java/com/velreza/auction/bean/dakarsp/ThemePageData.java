/*
 * Holds a reply whose data pairs one AuctionBean with a list of ProductBean entries. The auction
 * keeps its type, vendor, status, theme, count and time fields all as text. Each product keeps its
 * id, image, lot, names and current price as text. Only the auction's auction_sms_status can be
 * changed once the object is filled.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class ThemePageData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A missing auction leaves getAuction returning null, so callers check for null before
         * reading its fields.
         */
        private AuctionBean auction;
        /**
         * getProduct returns the held list itself, which is null rather than empty when the reply
         * omits it.
         */
        private List<ProductBean> product;

        public AuctionBean getAuction() {
            return auction;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class AuctionBean implements Serializable {

            private String type;
            private String vendor_id;
            /**
             * The one field with a setter, so its value may be a later local setting rather than
             * the one received.
             */
            private String auction_sms_status;
            private String status;
            private String theme;
            private String short_name;
            /**
             * Kept as its own text field beside start_at and stop_at; nothing here derives it from
             * them.
             */
            private String start_stop;
            private String num;
            private String hot;
            private String image;
            /**
             * start_at and stop_at are text here, unlike the long start_at in SynDesListData, so
             * ordering them needs parsing first.
             */
            private String start_at;
            private String stop_at;

            public String getType() {
                return type;
            }

            public String getVendor_id() {
                return vendor_id;
            }

            public String getAuction_sms_status() {
                return auction_sms_status;
            }

            public void setAuction_sms_status(String auction_sms_status) {
                this.auction_sms_status = auction_sms_status;
            }

            public String getStatus() {
                return status;
            }

            public String getTheme() {
                return theme;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getStart_stop() {
                return start_stop;
            }

            public String getNum() {
                return num;
            }

            public String getHot() {
                return hot;
            }

            public String getImage() {
                return image;
            }

            public String getStart_at() {
                return start_at;
            }

            public String getStop_at() {
                return stop_at;
            }
        }

        public static class ProductBean implements Serializable {

            private String product_id;
            private String image;
            private String lot;
            private String product_name;
            private String artist_name;
            private String current_price;

            public String getProduct_id() {
                return product_id;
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

            public String getCurrent_price() {
                return current_price;
            }
        }
    }
}
