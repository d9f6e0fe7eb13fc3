/*
 * Holds a reply whose data wraps an ing_data list, each entry describing one item with its image,
 * lot, names, margin and starting price as text.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class WalletFreezeData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * getIng_data returns the held list itself; it stays null, not empty, when the reply omits
         * it.
         */
        private List<IngDataBean> ing_data;

        public List<IngDataBean> getIng_data() {
            return ing_data;
        }

        public static class IngDataBean implements Serializable {
            private String image;
            private String lot;
            private String product_name;
            private String artist_name;
            /**
             * margin and starting_price are text, so any comparison or total needs the caller to
             * parse them first.
             */
            private String margin;
            private String starting_price;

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

            public String getMargin() {
                return margin;
            }

            public String getStarting_price() {
                return starting_price;
            }
        }
    }
}
