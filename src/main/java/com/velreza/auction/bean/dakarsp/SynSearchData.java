/*
 * Holds a reply whose data is a list of product entries, each with product_id, image, lot,
 * product_name, artist_name and current_price as text. No field has a setter, and getData returns
 * the held list itself, which is null when the reply had none.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SynSearchData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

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
