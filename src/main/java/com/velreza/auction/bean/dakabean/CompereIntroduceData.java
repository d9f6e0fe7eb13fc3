/*
 * Pairs a host profile (photo, name, message, resume and manager id) with a list of auction
 * entries, each holding an auction id, theme, num, hot, status, stop time text and a list of
 * product images. Both parts sit under one data object, and every nested type is Serializable so
 * the tree can be serialized as a unit.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class CompereIntroduceData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when absent; callers should check both this and the entry list before use.
         */
        private AuctionHostInfoBean auction_host_info;
        private List<AuctionIngDataBean> auction_ing_data;

        public AuctionHostInfoBean getAuction_host_info() {
            return auction_host_info;
        }

        public List<AuctionIngDataBean> getAuction_ing_data() {
            return auction_ing_data;
        }

        public static class AuctionHostInfoBean implements Serializable {

            private String photo;
            private String name;
            /**
             * Gson maps the JSON key "message" to this field, so the Java name can change without
             * affecting parsing, while the annotation value must keep matching the key.
             */
            @SerializedName("message")
            private String messageX;
            private String resume;
            private String manager_id;

            public String getPhoto() {
                return photo;
            }

            public String getName() {
                return name;
            }

            public String getMessageX() {
                return messageX;
            }

            public String getResume() {
                return resume;
            }

            public String getManager_id() {
                return manager_id;
            }
        }

        /**
         * Same shape as the entries in the auction time list minus bid_times and sorttitle, but a
         * separate type, so the two cannot be passed in place of each other.
         */
        public static class AuctionIngDataBean implements Serializable {

            private String auction_id;
            private List<ProductsBean> products;
            private String theme;
            private String num;
            private String hot;
            private int status;
            private String stop_at_ts;

            public String getAuction_id() {
                return auction_id;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public String getTheme() {
                return theme;
            }

            public String getNum() {
                return num;
            }

            public String getHot() {
                return hot;
            }

            public int getStatus() {
                return status;
            }

            public String getStop_at_ts() {
                return stop_at_ts;
            }

            public static class ProductsBean implements Serializable {

                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
