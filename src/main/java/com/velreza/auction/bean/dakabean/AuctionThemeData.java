/*
 * Auction themes grouped under a theme name. Each group lists sessions with counts, a heat value,
 * bid times, an auction id and product images. Two extra ints in each session have setters and are
 * for the caller to fill after parsing.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AuctionThemeData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One named group and its sessions.
     */
    public static class DataBean implements Serializable {

        private String theme_name;
        private List<ListBean> list;

        public String getTheme_name() {
            return theme_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String theme;
            /**
             * Counts and heat come as strings, so they must be parsed before any comparison or
             * sum.
             */
            private String num;
            private String hot;
            private String bid_times;
            private List<ProductsBean> products;
            /**
             * A string id.
             */
            private String auction_id;
            /**
             * The two setter-backed ints below can hold state a screen sets after parsing, such as
             * which category a row belongs to.
             */
            private int categoryPosition;
            private int yesandno;

            public String getTheme() {
                return theme;
            }

            public String getNum() {
                return num;
            }

            public String getHot() {
                return hot;
            }

            public String getBid_times() {
                return bid_times;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public int getCategoryPosition() {
                return categoryPosition;
            }

            public void setCategoryPosition(int categoryPosition) {
                this.categoryPosition = categoryPosition;
            }

            public int getYesandno() {
                return yesandno;
            }

            public void setYesandno(int yesandno) {
                this.yesandno = yesandno;
            }

            /**
             * Each product carries only its image path.
             */
            public static class ProductsBean implements Serializable {

                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
