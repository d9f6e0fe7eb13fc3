/*
 * Models a list of auction entries, each holding a bid count, theme, status, stop time text, a
 * sort title and a list of product images, all reached from the outer object through getData().
 * Every nested type implements Serializable, so the whole tree can be Java-serialized together as
 * long as the runtime list implementations are Serializable too.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AuctionTimeData extends PickerItem implements Serializable {

    /**
     * Null until filled; getData returns this reference itself rather than a copy, so changes made
     * through the returned list change this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ProductsBean> products;
        private int bid_times;
        private String num;
        private String hot;
        private String theme;
        private int status;
        private String stop_at_ts;
        private String sorttitle;
        private String auction_id;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public int getBid_times() {
            return bid_times;
        }

        public String getNum() {
            return num;
        }

        public String getHot() {
            return hot;
        }

        public String getTheme() {
            return theme;
        }

        public int getStatus() {
            return status;
        }

        public String getStop_at_ts() {
            return stop_at_ts;
        }

        public String getSorttitle() {
            return sorttitle;
        }

        /**
         * sorttitle is the only DataBean field with a setter, so it is the one value a caller can
         * replace on an entry after the entry is built.
         */
        public void setSorttitle(String sorttitle) {
            this.sorttitle = sorttitle;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public static class ProductsBean implements Serializable {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
