/*
 * Carries one product's id, description, name, signature and artist name as read-only Strings
 * under a single data object.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class DakaTranslateData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Null until filled; getData returns it directly, so callers should check for null before
     * reading any of the five fields.
     */
    public static class DataBean implements Serializable {

        private String product_id;
        private String description;
        private String product_name;
        private String signature;
        private String artist_name;

        public String getProduct_id() {
            return product_id;
        }

        public String getDescription() {
            return description;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSignature() {
            return signature;
        }

        public String getArtist_name() {
            return artist_name;
        }
    }
}
