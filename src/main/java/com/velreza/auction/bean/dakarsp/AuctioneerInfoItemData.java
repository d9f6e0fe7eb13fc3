/*
 * Holds a reply whose data joins one VendorBean, a list of AuctionBean entries and an is_favorite
 * value kept as text. Only is_favorite and each auction's img_num can be changed once the object
 * is filled; every other field keeps the value it received, and no field in VendorBean has a
 * setter.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AuctioneerInfoItemData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Nested beans implement Serializable too, because serializing this object also writes
         * them, and a non-Serializable field would make that fail.
         */
        private VendorBean vendor;
        private List<AuctionBean> auction;
        /**
         * Kept as text, not a boolean, so callers compare its string value; setIs_favorite
         * replaces it in place in the held object.
         */
        private String is_favorite;

        public VendorBean getVendor() {
            return vendor;
        }

        public List<AuctionBean> getAuction() {
            return auction;
        }

        public String getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(String is_favorite) {
            this.is_favorite = is_favorite;
        }

        public static class AuctionBean implements Serializable {

            /**
             * Declared with an unknown element type, so callers must cast the elements, and
             * whether this list serializes depends on what those elements are at run time.
             */
            private List<?> product_images;
            private int img_num;
            private String type;
            private String auction_id;
            private String image;
            private String theme;
            private String start_at;

            public List<?> getProduct_images() {
                return product_images;
            }

            public void setImg_num(int img_num) {
                this.img_num = img_num;
            }

            public String getType() {
                return type;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public String getImage() {
                return image;
            }

            public String getTheme() {
                return theme;
            }

            public String getStart_at() {
                return start_at;
            }
        }

        public static class VendorBean implements Serializable {

            private String logo;
            private String short_name;
            private String country;
            private String province;
            private String auction_count;
            private String product_count;

            public String getLogo() {
                return logo;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getCountry() {
                return country;
            }

            public String getProvince() {
                return province;
            }

            public String getAuction_count() {
                return auction_count;
            }

            public String getProduct_count() {
                return product_count;
            }
        }
    }
}
