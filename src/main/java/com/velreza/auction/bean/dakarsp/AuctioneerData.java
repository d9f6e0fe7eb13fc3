/*
 * Holds a reply whose data is a list of entries, each with id, logo, short_name and intro as text;
 * getData returns the held list itself, so changes made through it show in this object.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AuctioneerData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String logo;
        private String short_name;
        private String intro;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getIntro() {
            return intro;
        }
    }
}
